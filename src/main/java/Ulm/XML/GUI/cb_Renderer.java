/*
 * Renders a tree row from the TreeCell that XMLRenderer produces: it copies the two labels into a
 * TreeCellCBX and adds the row's mark. The mark is the xnode's flags masked with GROUP, ITEM and
 * ANCHOR. Take names the mark only when exactly one of these bits is set, and the cell shows as
 * selected whenever any of them is set.
 */
package Ulm.XML.GUI;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Draws each row as XMLRenderer does, followed by the name of the row's mark.
 */
public class cb_Renderer extends XMLRenderer {
  public static int GROUP  = 1;
  public static int ITEM   = 2;
  public static int ANCHOR = 4;

  public Component getTreeCellRendererComponent(JTree tree,
      Object value,
      boolean sel,
      boolean expanded,
      boolean leaf,
      int row,
      boolean hasFocus) {
    Component c = super.getTreeCellRendererComponent(tree, value, sel,
        expanded, leaf, row, hasFocus);
    // Components other than a TreeCell are returned unchanged.
    if (!(c instanceof TreeCell)) return c;
    TreeCell plain = (TreeCell) c;
    xnode x = (xnode) ((DefaultMutableTreeNode) value).getUserObject();
    TreeCellCBX cell = new TreeCellCBX();
    cell.L1.setText(plain.L1.getText());
    cell.L1.setIcon(plain.L1.getIcon());
    cell.L2.setText(plain.L2.getText());
    // With flags 5 (GROUP and ANCHOR) the mark is 5: Take gets no text here, but the cell still
    // shows as selected.
    long mark = x.flags & (GROUP | ITEM | ANCHOR);
    if (mark == GROUP) cell.Take.setText("Group");
    else if (mark == ITEM) cell.Take.setText("Item");
    else if (mark == ANCHOR) cell.Take.setText("Anchor");
    cell.setSelected(mark != 0);
    return cell;
  }
}
