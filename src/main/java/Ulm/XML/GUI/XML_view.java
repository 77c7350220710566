/*
 * Shows a DOM document in a JTree whose hidden root gets the rows that Echo builds. setXML parses
 * a string and hands the result to setDocument. setDocument stores the document, rebuilds the tree
 * and, when a structure view is attached, gives that view the structure that Structure derives.
 * Selecting a row passes its xnode to selectedNodeChanged, a hook that does nothing here. addTab
 * puts the tree into a tabbed pane the first time another view is added.
 */
package Ulm.XML.GUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.StringReader;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Shows an XML document as a tree. Further views of the same document, such as its structure,
 * go into tabs beside the tree.
 */
public class XML_view extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jMainPanel = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScroll = new JScrollPane();
  /** Root of the tree; it has no user object and is not shown. */
  DefaultMutableTreeNode root = new DefaultMutableTreeNode();
  DefaultTreeModel treeModel = new DefaultTreeModel(root);
  JTree jTree = new JTree(treeModel);
  JTabbedPane jTabs = null;

  private Document document = null;
  private boolean simplify = true;
  private boolean autoExpand = false;
  boolean structureVisible = false;
  XML_view structure = null;

  public XML_view() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jMainPanel.setLayout(borderLayout2);
    jTree.setRootVisible(false);
    jTree.setShowsRootHandles(true);
    jTree.setCellRenderer(getRenderer());
    // The adapter forwards each selection change to jTree_valueChanged.
    jTree.addTreeSelectionListener(new XML_view_jTree_treeSelectionAdapter(this));
    this.add(jMainPanel, BorderLayout.CENTER);
    jMainPanel.add(jScroll, BorderLayout.CENTER);
    jScroll.getViewport().add(jTree, null);
  }

  public XMLRenderer getRenderer() {
    return new XMLRenderer();
  }

  public void setXML(String xml) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness keeps prefixes and namespace URIs apart in the parsed DOM.
    factory.setNamespaceAware(true);
    setDocument(factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))));
  }

  /**
   * The field is assigned first because both following steps read it. refreshTree needs a non-null
   * document.
   */
  public void setDocument(Document document) {
    this.document = document;
    refreshTree();
    updateOtherTabs();
  }

  public Document getDocument() {
    return document;
  }

  public void refreshTree() {
    // Old rows are removed first, so repeated calls do not pile up. reload then tells the JTree
    // that the whole model changed.
    root.removeAllChildren();
    new Echo(this).echo_Root(document.getDocumentElement());
    treeModel.reload();
    // Expansion runs after reload, so the paths it expands are already in the new model.
    if (isAutoExpand()) Expand(root);
  }

  /**
   * Expands every row below n.
   */
  public void Expand(DefaultMutableTreeNode n) {
    // The depth-first enumeration includes n itself, and only nodes with children are expanded,
    // because leaves have nothing to open.
    for (Enumeration en = n.depthFirstEnumeration(); en.hasMoreElements(); ) {
      DefaultMutableTreeNode v = (DefaultMutableTreeNode) en.nextElement();
      if (!v.isLeaf()) jTree.expandPath(new TreePath(v.getPath()));
    }
  }

  public boolean isSimplify() {
    return simplify;
  }

  public void setSimplify(boolean simplify) {
    this.simplify = simplify;
  }

  public boolean isAutoExpand() {
    return autoExpand;
  }

  public void setAutoExpand(boolean autoExpand) {
    this.autoExpand = autoExpand;
  }

  /**
   * The xnode of the selected row, or null when no row is selected.
   */
  public xnode getSelectedNode() {
    TreePath path = jTree.getSelectionPath();
    // With no selection the method returns null instead of reading a path.
    if (path == null) return null;
    return (xnode) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
  }

  public void selectedNodeChanged(xnode node) {
  }

  void jTree_valueChanged(TreeSelectionEvent e) {
    xnode node = getSelectedNode();
    // When the selection is cleared, node is null and the hook is not called.
    if (node != null) selectedNodeChanged(node);
  }

  public void transferSettingsToStructurePanel() {
    // structure must be set. Only the auto-expand setting is copied.
    structure.setAutoExpand(isAutoExpand());
  }

  /**
   * The first call moves the tree into a tab of its own, titled "Tree".
   */
  public void addTab(String title, Component c) {
    // A tabbed pane is made on the first call, or again when the existing one is no longer in this
    // panel. Adding jMainPanel to it moves the tree out of this panel into the "Tree" tab, and the
    // tabbed pane then takes the center region.
    if (jTabs == null || jTabs.getParent() != this) {
      jTabs = new JTabbedPane();
      jTabs.add(jMainPanel, "Tree");
      this.add(jTabs, BorderLayout.CENTER);
    }
    jTabs.add(c, title);
  }

  /**
   * Shows the structure of the document in the structure pane, where there is one.
   */
  public void updateOtherTabs() {
    // Nothing is done until both a structure view and a document exist.
    if (structure == null || document == null) return;
    try {
      // The structure is passed on as an XML string that the view parses again. If that fails, the
      // error is only printed and the view keeps its old content.
      structure.setXML(new Structure().analyseDocument(document));
    }
    catch (Exception exc) {
      exc.printStackTrace();
    }
  }
}

/**
 * Swing listener that passes tree selection events back to the XML_view that owns the tree.
 */
class XML_view_jTree_treeSelectionAdapter
    implements javax.swing.event.TreeSelectionListener {
  XML_view adaptee;

  XML_view_jTree_treeSelectionAdapter(XML_view adaptee) {
    this.adaptee = adaptee;
  }

  public void valueChanged(TreeSelectionEvent e) {
    adaptee.jTree_valueChanged(e);
  }
}
