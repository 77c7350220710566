package Ulm.XML.GUI;

import java.util.Collection;
import java.util.Iterator;

public class Anchor {
  public String path;  // path to elem.
  public String fullPath; 
  public String value;
  
        /**
         * Returns the longest path from groups that is this anchor's element
         * path or a whole-step prefix of it, or "/" if none matches.
         * @param groups
         * @return String path of group
         */
        public String findGroup(Collection groups) {
                // Strip a trailing "/@attr" or "/text()" step so attribute and text anchors match
                // their element's group, e.g. "/a/b/@id" becomes "/a/b".
                String fp=fullPath;
                int p=fp.lastIndexOf("/@");
                if(p>0) fp=fp.substring(0,p);
                p=fp.lastIndexOf("/text()");
                if(p>0) fp=fp.substring(0,p);
                Iterator iter=groups.iterator();
                String found="/";
                while(iter.hasNext()) {
                        String group = (String) iter.next();
                        if( (group!=null) &&
                            (fp+"/").startsWith(group+"/") &&
                            ((found.length()) <= (group.length()) )){
                                found = group;
                           }
                }
                return found;
        }

  public void setPathRelated(String p) {  // path becomes relative to p
          if(!path.startsWith(p))
            { System.out.println("Unable to set "+path+" related to "+p);
              System.out.println("In "+this.getClass().getName());

            }
          // Cuts p.length() characters even when the prefix check failed, e.g. "/a/b/c" with "/a"
          // gives "b/c".
          path = path.substring(p.length());
          if(path.startsWith("/")) path=path.substring(1);
        }
}
