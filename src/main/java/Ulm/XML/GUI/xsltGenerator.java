package Ulm.XML.GUI;

import Sight.tools.xCreator.codeGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.tree.DefaultMutableTreeNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Generates the code from a tree model.
 */
public class xsltGenerator
extends codeGenerator
{

  public String getTemplateName()
  {
    return "xslt_Agent.xsl";
  }
  public xsltGenerator()
  {
  }
  /**
   * The main group and each subgroup receive the anchors and members whose findGroup result is
   * their path. The main group's members go to the template as outer_items, the rest as subgroups
   * sorted by path.
   */
  public String getXSLT(XML_view xml)
  {
    // Results of preprocess are kept in fields that are never cleared, so a second call adds to
    // the first one's.
    preprocess(xml);
    // select full list of recognized and infered groups
    Collection allGroups=new TreeSet();
    allGroups.add(hGroup);
    allGroups.addAll(subgroups);
    
    Map groups=new TreeMap();
    for(Iterator iter=allGroups.iterator();iter.hasNext();)
    {
      String g=(String)iter.next();
      Group G=new Group();
      G.path=g;
      // found anchors for this group
      for(Iterator iter1=anchors.iterator();iter1.hasNext();)
      {
        Anchor a=(Anchor)iter1.next();
        if (a.findGroup(allGroups).equals(g))
        {
          G.anchors.add(a);
        }
      }
      groups.put(g,G);
    }
    
    
    // assign each member to its group
    for(Iterator iter=members.iterator();iter.hasNext();)
    {
      Member m=(Member)iter.next();
      String g=m.findGroup(allGroups);
      Group G=(Group)groups.get(g);
      G.items.add(m);
    }
    // extract the main group
    Group HGroup=(Group)groups.get(hGroup);
    super.context.put("hGroup",HGroup);
    super.context.put("outer_items",HGroup.items);
    // Removed so that only subgroups remain; the TreeMap keeps them sorted by path.
    groups.remove(hGroup);
    // the remaining must be parent-related
    // follow the order
    ArrayList pgroups=new ArrayList(groups.size());
    for(Iterator iter=groups.entrySet().iterator();iter.hasNext();)
    {
      Map.Entry m=(Map.Entry)iter.next();
      Group G=(Group)m.getValue();
      G.setPathRelated(hGroup);
      pgroups.add(G);
    }
    super.context.put("subgroups",pgroups);
    return super.getGeneratedCode();
  }
  String hGroup="";
  
  /**
   * List of the paths, relative to the headed group, of the items of interest.
   */
  Collection items=new TreeSet();
  /**
   * Human readable names for those items.
   */
  Collection names=new TreeSet();
  
  /**
   * Goes over tree and extracts the list of paths to the marked nodes.
   */
  void preprocess(XML_view xml)
  {
    System.out.println("Showing pathes to selected objects");
    DefaultMutableTreeNode n=xml.root;
    // Breadth-first order sees parents before children, so the highest group mark becomes hGroup
    // before any deeper group is checked against it.
    Enumeration en=n.breadthFirstEnumeration();
    see(n);
    while(en.hasMoreElements())
    {
      DefaultMutableTreeNode v=(DefaultMutableTreeNode)en.nextElement();
      see(v);
    }
  }
  
  
  /**
   * Scans each node of the tree and checks what a mark there is.
   */
  void see(DefaultMutableTreeNode n)
  {
    xnode node=(xnode)n.getUserObject();
    if (node==null) return;
    if ((node.flags&cb_Renderer.GROUP)!=0)
    {
      String w=node.getFullPath();
      if (hGroup.length()==0) hGroup=w;
      else if (w.equals(hGroup))  System.out.println("Re-defining the same group, ok.");
      else if (w.startsWith(hGroup+"/"))
      {
        String subgroup=w;
        subgroups.add(subgroup); // I collect the groups as full paths.
        System.out.println("Subgroup: ".concat(subgroup));
      }
      else
      {
        System.out.println("Group structure violoation: ".concat(w));
        
      }
    }
    else if ((node.flags&cb_Renderer.ITEM)!=0)
    {
      String w=node.getFullPath();
      if (hGroup.length()==0||!(w+"/").startsWith(hGroup+"/"))
      {
        System.out.println("Warning: item outside the main group: ".concat(w));
        // set the first tag as a group, because as far as analyzed, we are in the root.
        System.out.println("Assuming the first xml tag as the main group.");
        // With no usable group, the first path segment becomes the main group: "root/a/b" gives
        // "root", and "root" itself stays "root". A main group found before becomes a subgroup, and
        // the paths taken relative to it are made relative to the new one.
        int p=w.indexOf("/");
        String old=hGroup;
        hGroup=p<0?w:w.substring(0,p);
        if (old.length()>0)
        {
          subgroups.add(old);
          String step=old.substring(hGroup.length()+1)+"/";
          for(Iterator iter=members.iterator();iter.hasNext();)
          {
            Anchor a=(Anchor)iter.next();
            a.path=step+a.path;
          }
          for(Iterator iter=anchors.iterator();iter.hasNext();)
          {
            Anchor a=(Anchor)iter.next();
            a.path=step+a.path;
          }
        }
      }
      // With hGroup "root/rec" and w "root/rec/name/text()", item becomes "name/text()".
      String item=w.substring(hGroup.length()); // compose a chunk as selected
      if (item.startsWith("/")) item=item.substring(1);
      if (item.length()==0) item="."; // the item is the group element itself
      items.add(item); // I collect the members as relative paths.
      Member m=new Member();
      m.name=suggestItemName(item.equals(".")?w:item);
      m.path=item;
      m.fullPath=w;
      members.add(m);
    }
    if ((node.flags&cb_Renderer.ANCHOR)!=0)
    {
      // find for which group this anchor works.
      String w=node.getFullPath();
      // Anchors found before the main group, or outside it, are dropped.
      if (hGroup.length()==0 || !(w+"/").startsWith(hGroup+"/"))
      {
        System.out.println("ERROR: anchor outside the group: ".concat(w));
        return;
      }
      String item=w.substring(hGroup.length());
      if (item.startsWith("/")) item=item.substring(1);
      // sometimes I see items like @id that do not have parent nodes, but belong to the group already.
      String anchor_value="";
      String anchor=item;
      Node dn=node.node;
      // Attributes and text nodes give their own value. For an element, the value comes from its
      // last text child that is not blank, and the path is pointed at text().
      if (dn.getNodeType()==Node.ATTRIBUTE_NODE) anchor_value=dn.getNodeValue();
      else if (dn.getNodeType()==Node.TEXT_NODE) anchor_value=dn.getNodeValue();
      else
      {
        NodeList childs=dn.getChildNodes();
        for(int i=0;i<childs.getLength();i++)
        { 
          Node nx=childs.item(i);
          if (nx.getNodeType()==Node.TEXT_NODE && nx.getNodeValue().trim().length()>0)
          {
            anchor_value=nx.getNodeValue();
            anchor=item+"/text()";
          }
        }
      }
      Anchor a=new Anchor();
      a.fullPath=w;
      a.path=anchor;
      a.value=anchor_value;
      anchors.add(a);
    }
  }
  
  /**
   * List of the members.
   */
  Collection members=new ArrayList();
  
  /**
   * Subgroups, using their full paths.
   */
  Collection subgroups=new TreeSet();
  
  
  /**
   * Anchors. During code generation, the group marked by the anchor must contain it.
   */
  Collection anchors=new ArrayList();
  
  String suggestItemName(String path)
  {
    String rt="?";
    try
    {
      if (path.indexOf("/@")>0)
      {
        int p=path.lastIndexOf("/@");
        String name=path.substring(p+2);
        // upper first letter
        if (name.length()>1) name=Character.toUpperCase(name.charAt(0))+name.substring(1);
        else name=name.toUpperCase();
        int q=path.lastIndexOf("/",p-1);
        String parent=path.substring(q+1,p);
        rt=parent+"_p"+name;
      }
      else if (path.endsWith("text()"))
      {
        if (path.equals("text()")) rt=("text");
        else
        {
          int p=path.length();
          int q=path.lastIndexOf("/",p-"/text()".length());
          int r=path.lastIndexOf("/",q-1);
          rt=path.substring(r+1,q)+"_t";
        }
      }
      else
      {
        int q=path.lastIndexOf("/");
        rt=path.substring(q+1);
      }
    }
    catch(Exception exc)
    {
      rt=path;
    }
    rt=rt.replaceAll("[/#@:.#]","_");
    
    return rt;
  }

  
}
