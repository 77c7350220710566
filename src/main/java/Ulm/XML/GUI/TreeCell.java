/*
 * A tree cell panel showing a plain label and a blue label side by side in 12pt Dialog, with no
 * background painted.
 */
package Ulm.XML.GUI;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TreeCell extends JPanel {
	public static Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
	public JLabel L1 = new JLabel();
	public JLabel L2 = new JLabel();
 	/**
 	 * Created on the first construction with a 5px horizontal and no vertical gap, then shared by
 	 * every cell.
 	 */
 	static FlowLayout flowLayout = null;

  public TreeCell() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

	private void jbInit() throws Exception {
                if(flowLayout==null)  {
                        flowLayout=new FlowLayout();
                        flowLayout.setHgap(5);
                        flowLayout.setVgap(0);
                }
		L1.setFont(defaultFont);
		L2.setFont(defaultFont);
		L2.setForeground(Color.blue);
		setLayout(flowLayout);
		setOpaque(false);
		add(L1, null);
		add(L2, null);
	}
}
