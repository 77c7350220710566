/*
 * Renders tree nodes whose user object is an xnode as a TreeCell, with the header and type icon on
 * the left and the blue text on the right. Icons are loaded once into a static array indexed by
 * the xnode's diType.
 */
package Ulm.XML.GUI;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class XMLRenderer extends DefaultTreeCellRenderer {
	// icons indexed by display type
	public static ImageIcon icons[] = null;

	/**
	 * Each display type is also an index into icons, so a type must stay below 42, and a type with
	 * no image loaded shows no icon.
	 */
	public static int NONE         = 0;
	public static int NODE         = 1;
	public static int COMMENT      = 2;
	public static int ATTR         = 3;
	public static int NuT          = 4;
  public static int NuA          = 5;
  public static int NuN          = 6;

	public void loadIcons() {
              // Loaded once for the class. If a load throws, the remaining icons stay null and are
              // not retried, because the array already exists.
              if(icons==null)
                try{
                        icons = new ImageIcon[42];
			icons[NONE] =
				new ImageIcon(ClassLoader.getSystemResource("io/GUI/Images/none.gif"));
			icons[NODE] =
				new ImageIcon(ClassLoader.getSystemResource("io/GUI/Images/none.gif"));
			icons[COMMENT] =
				new ImageIcon(ClassLoader.getSystemResource("io/GUI/Images/comment.gif"));
			// Attribute rows get no icon and show only their blue text.
			icons[ATTR] = null;
			icons[NuN] =
				new ImageIcon(ClassLoader.getSystemResource("io/GUI/Images/NuN.gif"));
			icons[NuT] =
				new ImageIcon(ClassLoader.getSystemResource("io/GUI/Images/NuT.gif"));
			icons[NuA] =
				new ImageIcon(ClassLoader.getSystemResource("io/GUI/Images/NuA.gif"));
		} catch(Exception exc) {
      exc.printStackTrace();
    }
	}

	public XMLRenderer() {
		loadIcons();
	}

	  /**
	   * An xnode that carries a component returns that component; otherwise a new TreeCell is
	   * built on each call. This renderer's own icon and text are set as well, but the renderer
	   * itself is returned only when the user object is null, showing what the superclass set.
	   */
	  public Component getTreeCellRendererComponent(JTree tree,
			Object value,
			boolean sel,
			boolean expanded,
			boolean leaf,
			int row,
			boolean hasFocus) {

		super.getTreeCellRendererComponent(tree, value, sel,
				expanded, leaf, row, hasFocus);
		xnode x = (xnode) ((DefaultMutableTreeNode)value).getUserObject();
	    if(x!=null) {
                if(x.component!=null) return x.component;
		TreeCell cell=new TreeCell();
	        cell.L1.setText(x.header);
	        cell.L1.setIcon(icons[x.diType]);
	        if(x.blue!=null) {
	                cell.L2.setText(x.blue);
	        }
	        setIcon(icons[x.diType]);
	        setText(x.header);
		return cell;
	    } else return this;
	}

}
