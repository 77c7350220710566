/*
 * A tree cell panel like the plain one, plus a third, empty label with a fixed 42x17 preferred
 * size after the two text labels. Its shared layout uses a 4px gap.
 */
package Ulm.XML.GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TreeCellCBX extends JPanel {
	public static Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
	public JLabel L1 = new JLabel();
	public JLabel L2 = new JLabel();
 	static FlowLayout flowLayout=new FlowLayout();
  JLabel Take=new JLabel();

  static {
    flowLayout.setHgap(4);
    flowLayout.setVgap(0);
  }

  public TreeCellCBX() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

	private void jbInit() throws Exception {
		L1.setFont(defaultFont);
		L2.setFont(defaultFont);
		L2.setForeground(Color.blue);
		setLayout(flowLayout);
		setOpaque(false);
    Take.setPreferredSize(cellDim);
		add(L1, null);
		add(L2, null);
    add(Take, null);
	}

  private static Dimension cellDim=new Dimension(42,17);

    /**
     * Only stored and returned; nothing in this class changes what is drawn from it.
     */
    private boolean selected = false;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
