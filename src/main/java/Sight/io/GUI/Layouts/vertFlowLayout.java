/*
 * Lays out a container's children in one column. preferredLayoutSize sums the children's preferred
 * heights, takes the widest preferred width and adds the insets. layoutContainer then places each
 * child below the one before, in component order. Constraint names are ignored because the layout
 * keeps no state, and the minimum size is the same as the preferred size.
 */
package Sight.io.GUI.Layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the components from the top at their preferred heights, each as wide as the container.
 */
public class vertFlowLayout implements LayoutManager {

  public void addLayoutComponent(String name, Component comp) {}

  public void removeLayoutComponent(Component comp) {}

  public Dimension preferredLayoutSize(Container parent) {
    Insets in = parent.getInsets();
    Dimension d = new Dimension(0, 0);
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Dimension c = parent.getComponent(i).getPreferredSize();
      d.width = Math.max(d.width, c.width);
      // Heights add up while widths take the largest: children of 100x20 and 80x30 with zero
      // insets give 100x50.
      d.height += c.height;
    }
    d.width += in.left + in.right;
    d.height += in.top + in.bottom;
    return d;
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    // Each child gets the container's actual inner width, not its own preferred width.
    int width = parent.getWidth() - in.left - in.right;
    int y = in.top;
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component c = parent.getComponent(i);
      int height = c.getPreferredSize().height;
      c.setBounds(in.left, y, width, height);
      y += height;
    }
  }
}
