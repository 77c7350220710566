/*
 * An Anchor that also holds nested anchors and a sorted set of Members, so the whole group can be
 * rebased to relative paths in one call.
 */
package Ulm.XML.GUI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

public class Group extends Anchor {
  public final Collection anchors = new ArrayList();  // > anchor
  public final Collection items   = new TreeSet();  // > member

  /**
   * Rebases this group first, then rebases its children against the group's new relative path, not
   * against p.
   */
  public void setPathRelated(String p) {
      super.setPathRelated(p);
      Iterator iter=anchors.iterator();
      while(iter.hasNext()) {
        Anchor anchor = (Anchor)iter.next();
        anchor.setPathRelated(path);
      }
      iter=items.iterator();
      while(iter.hasNext()) {
        Member m = (Member)iter.next();
        m.setPathRelated(path);
      }

  } 

  public Boolean noAnchors() {
    return anchors.isEmpty() ? Boolean.TRUE: Boolean.FALSE;
  }
}
