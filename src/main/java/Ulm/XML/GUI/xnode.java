package Ulm.XML.GUI;

import javax.swing.JComponent;

import org.w3c.dom.Node;

/**
 * This object is using in the tree of the parsed data
 * object holds as an userObject of DefaultMutableTreeNode objects of the tree model.<p>
 * 
 * @see XMLRenderer 
 */
public  class xnode
{
  public xnode(Node n, JComponent c)
  {
    component=c;
    node=n;
  }
  /**
   * header defaults to the DOM name and nchilds to the non-text child count. The (Node,
   * JComponent) constructor sets neither, leaving "" and 0.
   */
  public xnode(Node n)
  {
    node=n;
    header=node.getNodeName();
    nchilds=countChilds(n);
  }
  public xnode(Node n, String h)
  {
    this(n);
    header=h;
  }
  public xnode(Node n, String h, int dt)
  {
    this(n,h); diType=dt;
  }
  public xnode(Node n, String h, int dt, String _blue)
  {
    this(n,h); diType=dt; blue=_blue;
  }
  public String getFullPath()
  {
    if (node==null) return "";
    StringBuffer b=new StringBuffer(300);
    Node f=node;
    // insert the name of the node
    b.insert(0, f.getNodeName());
    // choose proper separator
    if (f!=null && f.getNodeType()==Node.ATTRIBUTE_NODE) b.insert(0, "/@"); else b.insert(0, "/");   
    // insert parent path
    f=getParent();
    do
    {
      b.insert(0, f.getNodeName());
      b.insert(0, '/');
      f=f.getParentNode();
    }
    while (f!=null && f.getNodeType()!=Node.DOCUMENT_NODE);
  
    if (b.charAt(0)=='/') b.delete(0,1);
    if (b.charAt(b.length()-1)=='/') b.setLength(b.length()-1);
    String p=b.toString(); 
    if (p.startsWith("#document/")) p=p.substring("#document/".length());
    p=p.replaceAll("#text","text()");
    return p;
  }
  
  /**
   * Folds a single child into this entry: the header gains "/childName" and the entry then stands
   * for the child.
   */
  public void withChild(Node n)
  {
    header=header+"/"+n.getNodeName();
    diType=XMLRenderer.NuN;
    nchilds=countChilds(n);
    node=n;
  }
  public String header="";
  public String blue=null;
  public Node node=null;
  public long flags;
  /** NuN for people who want to display the legend*/
  public int diType=0;
  /** how many childs this node has.*/
  public int nchilds=0;
  
  public JComponent component=null;
  /**
   * Counts the child nodes, text nodes excluded.
   */
  public static int countChilds(Node node)
  {
    int nc=0;
    if (node != null)
    {
      Node Ci=node.getFirstChild();
      while (Ci!=null)
      {
        switch(Ci.getNodeType())
        {
          // All text nodes are skipped, whitespace ones included; comments and other node types
          // are counted.
          case Node.TEXT_NODE: 
          break;
          default:
          {
            nc++;
          }
        }

        Ci=Ci.getNextSibling();
      }
    }
    return nc;
  }
  public String toString()
  {
    return header;
  }
  
  public void setParent(Node parent)
  {
    this.parent = parent;
  }
  
  /**
   * Returns node.getParentNode if possible. If given node is not attached to the
   * XML as a child, the user can assign the parent node by setParent.
   */
  public Node getParent()
  {
    Node n=node.getParentNode();
    if (n!=null) return n;
    return parent;
  }

  private Node parent;
  
}
