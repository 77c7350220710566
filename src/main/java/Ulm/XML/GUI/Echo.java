/*
 * Builds a Swing tree of DefaultMutableTreeNode objects, each holding an xnode, from a DOM subtree
 * and hangs it under out.root. A stack holds the tree node that new children go into. echo pushes
 * an element, recurses over its children and then pops it. When out.isSimplify() is true the tree
 * is compacted in three ways: an element whose only child is text becomes one leaf, one or two
 * attributes go into the owner's label, and push merges a child into a parent whose xnode reports
 * nchilds==1.
 */
package Ulm.XML.GUI;

import java.util.Stack;

import javax.swing.tree.DefaultMutableTreeNode;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Echo {
        /**
         * Top is the tree node now receiving children; out.root sits at the bottom after
         * construction or a reset.
         */
        Stack stack;
        XML_view out;
        public boolean brief=true;
        public Echo(XML_view out)
        { this.out=out;
          stack=new Stack();
          stack.push(out.root);
        }
        
        String filter=null;
        
        /**
         * A null filter echoes n directly. Otherwise every descendant of n is searched
         * depth-first, and each one whose node name or local name equals the filter, ignoring
         * case, is handled in turn. For each match the stack is reset to out.root and the node
         * parents steps up is echoed: parents=1 echoes the match's parent element with all its
         * content, and parents=0 echoes the match itself. If the walk passes the top of the DOM,
         * that match adds nothing.
         */
        public void echo(Node n, String _filter, int parents) {
                if(_filter==null) {echo(n); return;}
                filter=_filter;
                new Object() {
                        void traverse(Node n, int depth) {
                                Node node;
                                for( node = n.getFirstChild(); node != null; node = node.getNextSibling()) {
                                        try {
                                                // Any exception from matching or echoing is
                                                // swallowed, and the descent into this node still
                                                // follows.
                                                if (node.getNodeName().equalsIgnoreCase(filter) ||
                                                                node.getLocalName().equalsIgnoreCase(filter)) {
                                                        stack.clear();
                                                        stack.push(out.root);
                                                        Node np=node;
                                                        for(int k=0;k<parents;k++) {
                                                                np=np.getParentNode();
                                                                if(np==null) break;
                                                        }
                                                        if(np!=null) echo(np);
                                                }
                                        } catch(Exception exx) {}
                                        // Descent continues below a match, so a match nested
                                        // inside another is found and echoed again.
                                        traverse(node, depth + 1);
                                }
                        }
                }.traverse(n, 0);
                
        }

        /**
         * Resets the stack so the result goes directly under the root tree node.
         */
        public void echo_Root(Node node) {
                stack.clear();
                stack.push(out.root);
                echo(node);
        }
        
        private final String basicIndent="  ";
        public void echo(Node n) { 
                if(n==null) return;
                if(n.getNodeType()==Node.TEXT_NODE) {  // text node: skip blank ones
                        if(n.getNodeValue()==null) return;
                        if(n.getNodeValue().trim().length()==0) return;
                }
                try{
                        // An element with exactly one child, that child text, and no attributes
                        // becomes a single leaf: <title>Hi</title> shows as title with "Hi". Any
                        // failure in this check is ignored, and the node is then handled normally.
                        if(out.isSimplify()) {
                                if( (n.getChildNodes().getLength() == 1)
                                    &&
                                    ((   n.getAttributes() ==null) ||
                                     (   n.getAttributes().getLength()==0)) )
                                 if(n.getFirstChild().getNodeName().equals("#text")) {
                                        textElement(n);
                                        return;
                                 }
                        }
                } catch(Exception exx){}
                
                // Push before the attributes so that attributesInLabel and attribute write to this
                // node, or to the parent it was merged into.
                push(n);
                
                NamedNodeMap attr=n.getAttributes();
                if(attr!=null) { 
                        // In simplified mode one or two attributes are folded into the label. With
                        // three or more, or without simplify, each attribute becomes its own child
                        // node.
                        if( (attr.getLength()<=2) &&
                            out.isSimplify() ) {  // print attribute
                           if(attr.getLength()>0)
                                attributesInLabel(attr,n);
                        } else for(int i_attr=0;
                               i_attr<attr.getLength();
                               i_attr++) {
                                Node attrNode=attr.item(i_attr);
                                attribute(attrNode, n);
                        }
                }
                
                Node child;
                if( (child=n.getFirstChild())!=null ) {
                        for(;child!=null;
                            child=child.getNextSibling()) {
                                echo(child);
                        }
                }
                // Every push is paired with this pop; textElement returns before pushing.
                pop();
        }

        void attribute(Node n, Node parent) {
                DefaultMutableTreeNode nt=createAttr(n, parent);
                ((DefaultMutableTreeNode)stack.peek()).add(nt);
                
        }

        /**
         * Marks the top node as NuA and replaces its blue text with the pairs, so a merged parent
         * keeps only the latest element's pairs.
         */
        void attributesInLabel(NamedNodeMap n, Node parent) {
          if(n==null) return;
          xnode xn=(xnode)((DefaultMutableTreeNode)stack.peek()).getUserObject();
          StringBuffer sb=new StringBuffer();
          for(int i=0;i<n.getLength();i++)
          {
            xn.diType=XMLRenderer.NuA;
            // Pairs are separated by a space, e.g. a=1 and b=2 give "a=1 b=2".
            if(i>0) sb.append(' ');
            sb.append(""+n.item(i).getNodeName()+"="+
                         n.item(i).getNodeValue()
            );
          }
          xn.blue=sb.toString();
        }

        /**
         * With simplify on and the top node's xnode at nchilds==1, the element is merged in
         * through withChild and the same tree node is pushed again. The matching pop then removes
         * only that duplicate. Otherwise a new node is added under the top and becomes the top. A
         * top node with a null user object always takes the second path.
         */
        void push(Node n) {
                DefaultMutableTreeNode p=(DefaultMutableTreeNode)stack.peek();
                xnode np=(xnode)p.getUserObject();
                if(out.isSimplify() && np!=null && np.nchilds==1)
                {
                  np.withChild(n);
                  stack.push(p);
                }
                else
                {
                  DefaultMutableTreeNode nt=createNode(n);
                  p.add(nt);
                  stack.push(nt);
                }
        }

        /**
         * Adds the leaf without pushing it, so echo returns without a pop.
         */
        void textElement(Node n) {
                String h=n.getNodeName();
                String h2="\""+crText(n.getFirstChild().getNodeValue())+"\"";
                DefaultMutableTreeNode nt=
                new DefaultMutableTreeNode(new xnode(n, h, XMLRenderer.NuT, h2));
                ((DefaultMutableTreeNode)stack.peek()).add(nt);
                
        }

        void pop() {
                stack.pop();
        }

        /**
         * A text node shows its flattened value in quotes. A comment shows its raw text with type
         * COMMENT. Any other node shows its name with type NODE.
         */
        public DefaultMutableTreeNode createNode(Node n) {
                int dt=XMLRenderer.NODE;
                String h=n.getNodeName();
                if(h.equals("#text")) {
                        h="\""+crText(n.getNodeValue())+"\"";  
                }
               
                if(h.equals("#comment")) {
                        dt=XMLRenderer.COMMENT;
                        h=n.getNodeValue();
                };
                DefaultMutableTreeNode nt=
                new DefaultMutableTreeNode(new xnode(n, h, dt));
                return nt;
        }

        /**
         * The header is empty and the pair goes to the blue text, e.g. id=7. The owning element is
         * recorded through setParent.
         */
        public DefaultMutableTreeNode createAttr(Node n, Node parent) {
                String h=n.getNodeName()+"="+n.getNodeValue();
                xnode xn=new xnode(n, "", XMLRenderer.ATTR, h);
                xn.setParent(parent);
                DefaultMutableTreeNode nt=new DefaultMutableTreeNode(
                        xn
                );
                return nt;
        }

        /**
         * Newlines become CR_SYMBOL and then the ends are trimmed: "\n a\nb \n" gives "a b" with
         * the default space.
         */
        public String crText(String x) {
                return x.replace('\n',CR_SYMBOL).trim();
        }

        /**
         * Public and mutable; a change affects only nodes built afterwards.
         */
        public char CR_SYMBOL = ' ';
}
