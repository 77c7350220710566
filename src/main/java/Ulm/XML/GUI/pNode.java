/*
 * Builds a merged outline of a DOM: element children with the same name share one pNode, and their
 * attributes and trimmed values accumulate as named arguments. The static st is one cursor shared
 * by all instances. push leaves st on the found or new child, pop moves it to that child's parent,
 * and text nodes attach to st rather than to the receiver.
 */
package Ulm.XML.GUI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class pNode
{
  String header=null;
  pNode parent=null;
  public static pNode st=null;
  Collection childs=null;
  Map args=null;
  pTextNode text_node=null;
  
  void push(Node N)
  {
    if (N.getNodeType()==Node.TEXT_NODE)
    {
      pushTextNode(N);
      return;
    }
    
    // check whether this node already exists.
    
    String name=N.getNodeName();
    // Strips a leading '#', so "#comment" is stored as "comment".
    if (name.startsWith("#")) name=name.substring(1);
    pNode n=null;
    if (childs != null) for(Iterator iter=childs.iterator(); iter.hasNext();)
    {
      pNode x=(pNode)iter.next();
      if (name.equals(x.header)) 
      {
        n=x;
        break;
      }
    }
    
    // If this not found so far, then create a node.
    if (n==null)
    {
      n=new pNode();
      n.header=name;
      n.parent=this;
      if (childs==null) childs=new ArrayList(5);
      childs.add(n);
    }
    // Push attributes of this document node to the just found or created logical node.
    NamedNodeMap attr=N.getAttributes();
    if (attr != null) 
    {
      for(int i_attr=0; i_attr < attr.getLength(); i_attr++)
      {
        Node Ni=attr.item(i_attr);
        n.argument(Ni.getNodeName(), Ni.getNodeValue());
      }
    }
    
    String nv=N.getNodeValue();
    if (nv!=null)
    {
      // Line breaks become slashes, so " a\nb " is stored as "a/b".
      nv=nv.trim().replace('\n','/').replace('\r','/').trim();
      if (nv.length()>0) n.argument("value", nv);
    }
    st=n;
  }
  void pop()
  {
    st=st.parent;
  }
  
  void pushTextNode(Node N)
  {
    String t=N.getNodeValue();
    // Blank text still creates the text node and moves st into it; see then skips only the null
    // value.
    if (t!=null && t.trim().length()==0) t=null; // only interested in actual text
    if (st.text_node==null)
    {
      st.text_node=new pTextNode();
      st.text_node.parent=st;
    }
    st.text_node.text.see(t);
    st=st.text_node;
  }
  void argument(String name, String value)
  {
    if (args==null) args=new TreeMap();
    // lookup for the argument
    argument a=(argument)args.get(name);
    if (a==null) args.put(name, new argument(name, value));
    else a.see(name, value);
  }
 
  
}
