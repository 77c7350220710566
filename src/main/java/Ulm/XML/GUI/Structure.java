/*
 * Turns a DOM tree into an XML summary. analyseDocument copies numberOfAlternatives into argument
 * and creates a root pNode labelled structure. It then walks every node into the pNode tree
 * through the static pNode.st, and serializes that tree.
 */
package Ulm.XML.GUI;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Node;

class Structure {
    public int numberOfAlternatives = 9;
    pNode root;

    /**
     * argument.numberOfAlternatives and pNode.st are static and set on each call, while
     * synchronized only serializes calls on this instance. A write failure prints the error and
     * ends the JVM with status 99.
     */
    public synchronized String
            analyseDocument(org.w3c.dom.Node Root) {
        argument.numberOfAlternatives = numberOfAlternatives;
        root = new pNode();
        root.header = "structure";
        pNode.st = root;
        addPath(Root);
    
        StringWriter w = new StringWriter(2000);

        w.write("<?xml version=\"1.0\"?>");

        try {
          printNodeXML(root, w);
        } catch (Exception exc) {
          if (exc != null) {
            System.out.println(exc.getMessage());
          }
          exc.printStackTrace();
          System.exit(99);
        }
        return w.toString();
    }

    /**
     * For each child the parent is pushed before recursing and popped after, so a node with k
     * children is pushed k times. A leaf is pushed and popped once.
     */
    void addPath(org.w3c.dom.Node v) {
      new Object() {
        void traverse(org.w3c.dom.Node n) {
          org.w3c.dom.Node node = n.getFirstChild();
          if (node != null) {
            while (node != null) {
              pNode.st.push(n);
              traverse(node);

              node = node.getNextSibling();
              pNode.st.pop();
            }
          }
          else {
             pNode.st.push(n);
             pNode.st.pop();
          }
        }
      }.traverse(v);
    }

    void printNode(pNode n) {
      System.out.println(n.header);
      Iterator iter = n.childs.iterator();
      while (iter.hasNext()) {
        printNode( (pNode) iter.next());
      }
    }

    /**
     * Writes the start tag with each argument after a space, then the children depth-first, then
     * any text, then the end tag and a newline. A node a with child b gives <a><b></b>\n</a>\n.
     */
    void printNodeXML(pNode n, Writer out) throws IOException {
      out.write("<" + n.header);
      if (n.args!=null) {
        Iterator iter = n.args.entrySet().iterator();
        while (iter.hasNext()) {
          Map.Entry x = (Map.Entry)iter.next();
          out.write(' ');
          out.write(((argument)x.getValue()).toXML());
        }
      }
      out.write(">");
      if (n.childs!=null) {
        Iterator iter = n.childs.iterator();
        while (iter.hasNext()) {
          printNodeXML( (pNode) iter.next(), out);
        }
      }
      if(n.text_node!=null) {
        out.write(n.text_node.text.toXML());
      }
      out.write("</" + n.header + ">\n");

    }
}
