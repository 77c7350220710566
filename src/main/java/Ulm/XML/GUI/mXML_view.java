/*
 * Extends the XML tree view with a "Mark as" panel of four radio buttons at the bottom of the main
 * panel, tagging the selected tree node as group, item, group anchor or ignored. A button's action
 * writes that choice into the selected xnode's flag bits and repaints the tree, and
 * selectedNodeChanged reads the bits back into the buttons. cb_Renderer supplies both the flag
 * constants and the drawing. The panel starts hidden, and the structure tab is filled with another
 * instance of this class.
 */
package Ulm.XML.GUI;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public  class mXML_view
extends XML_view 
{

  public XMLRenderer getRenderer()
  {
    return new cb_Renderer();
  }
  
  public mXML_view()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  JPanel pnMarkPath=new JPanel();
  JRadioButton cbGroup=new JRadioButton();
  JRadioButton cbItem=new JRadioButton();
  JRadioButton cbAnchor=new JRadioButton();
  JRadioButton cbNone=new JRadioButton();
  ButtonGroup Mode=new ButtonGroup();
  JLabel lbTakeAs=new JLabel();

  private void jbInit() throws Exception
  {

    
    cbGroup.setToolTipText("Group marks the record boundary. Only one such marking is supported.");
    cbGroup.setText("Group");
    cbGroup.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        nodeModeChanged(e);
      }
    }
    );
    cbItem.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    cbItem.setBorder(BorderFactory.createEtchedBorder());
    cbItem.setToolTipText("Item that must be extracted. All items must be located inside the group.");
    cbItem.setBorderPainted(true);
    cbItem.setText(" Item ");
    cbItem.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        nodeModeChanged(e);
      }
    }
    );
    cbNone.setToolTipText("Leave this information without attention.");
    cbNone.setSelected(true);
    cbNone.setText("Ignore");
    cbNone.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        nodeModeChanged(e);
      }
    }
    );
    cbAnchor.setToolTipText("Item that must have the current value to be the group accepted.");
    cbAnchor.setSelected(true);
    cbAnchor.setText("Group anchor");
    cbAnchor.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        nodeModeChanged(e);
      }
    }
    );
    // Anchor ends up unselected, so Ignore is the only selected button when the group is formed
    // below.
    cbAnchor.setSelected(false);
    lbTakeAs.setText("Mark as:");
    pnMarkPath.add(lbTakeAs, null);
    jMainPanel.add(pnMarkPath, BorderLayout.SOUTH);
    pnMarkPath.add(cbItem, null);
    pnMarkPath.add(cbNone, null);
    pnMarkPath.add(cbGroup, null);
    pnMarkPath.add(cbAnchor, null);
   
    Mode.add(cbItem);
    Mode.add(cbNone);
    Mode.add(cbGroup);
    Mode.add(cbAnchor);
    
    // Runs after the field initializers, so markPathVisible ends up false and the panel stays
    // hidden until setMarkPathVisible(true) is called.
    setMarkPathVisible(false);
  }
  void nodeModeChanged(ActionEvent e)
  {
    xnode x=getSelectedNode();
    long mode=0;
    if (cbGroup.isSelected()) mode=cb_Renderer.GROUP;
    if (cbItem.isSelected())  mode=cb_Renderer.ITEM;
    if (cbAnchor.isSelected()) mode=cb_Renderer.ANCHOR;
    // Clears all three mark bits first so a node never keeps two marks while its other flag bits
    // are kept; Ignore leaves mode at 0 and so only clears.
    x.flags&=~(cb_Renderer.GROUP|cb_Renderer.ITEM|cb_Renderer.ANCHOR);
    x.flags|=mode;
    jScroll.repaint();
  }
  public void selectedNodeChanged(xnode node)
  {
    // Only the low eight bits are compared, and any value that equals none of the three marks
    // exactly shows Ignore.
    long mode=node.flags&0xFF;
    if (mode==cb_Renderer.GROUP)  cbGroup.setSelected(true); 
    else if (mode==cb_Renderer.ITEM)   cbItem.setSelected(true); 
    else if (mode==cb_Renderer.ANCHOR)  cbAnchor.setSelected(true); 
    else  cbNone.setSelected(true);
  }
  
  
  public void setStructureVisible(boolean newStructureVisible)
  {
    structureVisible = newStructureVisible;
    if (structureVisible)
    {
      // A fresh pane is built each time the tab is shown, and the settings are copied into it
      // before the tab is added.
      structure=getStructurePane();      
      structure.setAutoExpand(isAutoExpand());
      structure.setSimplify(false);
      transferSettingsToStructurePanel();
      addTab("Structure", structure);
      updateOtherTabs();
    }
    else
    {
      // Hiding drops every child, including the tab container, and puts the main panel back alone
      // at the center.
      this.removeAll();
      add("Center", jMainPanel);
      repaint();
      structure = null;
    }
  }
  public XML_view getStructurePane()
  {
    // Returning this class gives the structure tab its own marking panel, which is hidden by
    // default.
    mXML_view m=new mXML_view();
    return m;
  }
  
  private boolean startExpanded=true;
  public void setStartExpanded(boolean startExpanded)
  {
    this.startExpanded = startExpanded;
  }


  public boolean isStartExpanded()
  {
    return startExpanded;
  }
  public void refreshTree()
  {
    super.refreshTree();
    // Expansion runs only after the base refresh has rebuilt the tree under root.
    if (isStartExpanded()) Expand(root);
  }
  private boolean markPathVisible=true;
  public void setMarkPathVisible(boolean markPathVisible)
  {
    this.markPathVisible = markPathVisible;
    pnMarkPath.setVisible(markPathVisible);
  }
  public boolean isMarkPathVisible()
  {
    return markPathVisible;
  }

  
  
}
