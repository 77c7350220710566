package Sight.tools.xXML;

import org.w3c.dom.Node;

/**
 * Visits a DOM subtree depth-first, parents before their children.
 */
public abstract class traverser {

  /**
   * The argument is not used.
   */
  public traverser(Object param) {
  }

  public abstract void action_before(Node n, int level);

  /**
   * Recursion goes as deep as the tree; each generation is one level above its parent, starting
   * from the level given for n.
   */
  public void traverse(Node n, int level) {
    action_before(n, level);
    for (Node child = n.getFirstChild(); child != null; child = child.getNextSibling()) {
      traverse(child, level + 1);
    }
  }
}
