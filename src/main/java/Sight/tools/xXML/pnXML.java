/*
 * Builds an editor for XML-based robots: tabs for sample documents, a paste-and-add area, an XSLT
 * editor and a scrollable list of field editors, plus the menu bar that the host frame installs.
 * Samples arrive through addXMLResponse as pnSample tabs. The XSLT is typed, loaded from a file or
 * produced by xsltGenerator from the selected sample's view, and Test transform applies it to
 * every sample. Create fields walks each sample's expected-result node and adds one pnField per
 * distinct element or element&attribute name. Create robot needs at least one field and hands this
 * panel to rMaker.
 */
package Sight.tools.xXML;

import Sight.Generators.Form;
import Sight.io.GUI.Layouts.vertFlowLayout;
import Sight.tools.xCreator.codeGenerator;
import Sight.tools.xCreator.javaEditors.multiEdit;
import Sight.tools.xCreator.swing.pnField;

import Ulm.XML.GUI.XML_view;
import Ulm.XML.GUI.xsltGenerator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.xml.transform.Source;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

import tallaNix.msEditorPanel;

import org.syntax.jedit.JEditTextArea;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class pnXML extends JPanel {
  /**
   * Set by frmXML right after construction; getForm dereferences it.
   */
  frmXML parent = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane jTabs = new JTabbedPane();
  /**
   * Holds the note tab until the first sample arrives, then one pnSample per added document.
   */
  JTabbedPane jSamples = new JTabbedPane();
  msEditorPanel jXSLT = new msEditorPanel();
  JPanel pnAddSample = new JPanel();
  msEditorPanel msXMLSample = new msEditorPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel addSampleButtons = new JPanel();
  JButton bPaste = new JButton();
  JButton bAdd = new JButton();
  private Form form;
  JMenuBar jMenu = new JMenuBar();
  JMenu mnGenerate = new JMenu();
  JMenuItem mnTestTransform = new JMenuItem();
  JMenuItem mnCreate = new JMenuItem();
  JMenu mnSamples = new JMenu();
  JMenuItem mnDeleteCurrentSample = new JMenuItem();
  JMenuItem mnDeleteAllSamples = new JMenuItem();
  JMenu mnXSLT = new JMenu();
  JMenuItem mnGenerateXSLT = new JMenuItem();
  JMenuItem mXSLTSaveAs = new JMenuItem();
  JMenuItem mXSLTOpen = new JMenuItem();
  JMenuItem mXSLTSave = new JMenuItem();

  /**
   * Path of the XSLT file last opened or chosen with Save as. It stays null until then, and save
   * falls through to save_as while it is null.
   */
  private String fileName;
  JPanel pnFields = new JPanel();
  JScrollPane spFields = new JScrollPane();
  JMenu mnFields = new JMenu();
  JMenuItem mnExtraField = new JMenuItem();
  GridLayout gridLayout1 = new GridLayout();
  /**
   * Holds the pnField editors in the order they were added; rMaker reads them through
   * getPanelContainingFields.
   */
  JPanel jFields = new JPanel();
  vertFlowLayout verticalFlowLayout1 = new vertFlowLayout();
  JMenuItem mnCreateFields = new JMenuItem();
  JMenuItem mnRemoveFields = new JMenuItem();
  /**
   * Shown as the only Samples tab until a sample arrives; addXMLResponse removes it and nulls this
   * so the removal happens once.
   */
  JTextField jNote = new JTextField();

  public pnXML() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jXSLT.setMarkControlsVisible(false);
    jXSLT.setToolBarVisible(false);
    jXSLT.setText("");
    jXSLT.setFont(new Font("Monospaced", Font.PLAIN, 12));
    pnAddSample.setLayout(borderLayout2);
    msXMLSample.setToolBarVisible(false);
    msXMLSample.setText("  <!--Paste your XML sample here -->");
    msXMLSample.setFont(new Font("Monospaced", Font.PLAIN, 12));
    bPaste.setText("Paste");
    bPaste.addActionListener(new pnXML_bPaste_actionAdapter(this));
    bAdd.setText("Add this document");
    bAdd.addActionListener(new pnXML_bAdd_actionAdapter(this));
    mnGenerate.setText("Generate");
    mnTestTransform.setText("Test transform");
    mnTestTransform.setAccelerator(
        KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0, false));
    mnTestTransform.addActionListener(new pnXML_mnTestTransform_actionAdapter(this));
    mnCreate.setToolTipText("Generate robot (mark items and generate XSLT first)");
    mnCreate.setText("Create robot");
    mnCreate.addActionListener(new pnXML_mnCreate_actionAdapter(this));
    mnSamples.setText("Samples");
    mnDeleteCurrentSample.setText("Delete current sample");
    mnDeleteCurrentSample.addActionListener(new
        pnXML_mnDeleteCurrentSample_actionAdapter(this));
    mnDeleteAllSamples.setText("Delete all samples");
    mnDeleteAllSamples.addActionListener(new
                                           pnXML_mnDeleteAllSamples_actionAdapter(this));
    mnXSLT.setText("XSLT");
    mnGenerateXSLT.setText("Generate XSLT");
    mnGenerateXSLT.addActionListener(new pnXML_mnGenerateXSLT_actionAdapter(this));
    mXSLTSaveAs.setText("Save as");
    mXSLTSaveAs.addActionListener(new pnXML_mXSLTSaveAs_actionAdapter(this));
    mXSLTOpen.setText("Open");
    mXSLTOpen.addActionListener(new pnXML_mXSLTOpen_actionAdapter(this));
    mXSLTSave.setText("Save");
    mXSLTSave.addActionListener(new pnXML_mXSLTSave_actionAdapter(this));

    pnFields.setLayout(gridLayout1);
    spFields.setVerticalScrollBarPolicy(
        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    spFields.setPreferredSize(new Dimension(640, 480));
    mnFields.setText("Fields");
    mnExtraField.setText("Add extra field");
    mnExtraField.addActionListener(new pnXML_mnExtraField_actionAdapter(this));
    // The scroll pane's viewport scrolls over this fixed 4000-pixel height, not over the fields'
    // own total height.
    jFields.setPreferredSize(new Dimension(100, 4000));
    jFields.setLayout(verticalFlowLayout1);
    mnCreateFields.setText("Create fields");
    mnCreateFields.addActionListener(new pnXML_mnCreateFields_actionAdapter(this));
    mnRemoveFields.setText("Remove fields");
    mnRemoveFields.addActionListener(new
        pnXML_mnRemoveFields_actionAdapter(this));
    jNote.setText("Parsing XML document, please wait several minutes...");
    this.add(jTabs, BorderLayout.CENTER);
    jTabs.add(jSamples, "Samples");
    jSamples.add(jNote,"Note");
    jTabs.add(pnAddSample, "Add sample");
    pnAddSample.add(msXMLSample, BorderLayout.CENTER);
    pnAddSample.add(addSampleButtons, BorderLayout.SOUTH);
    addSampleButtons.add(bPaste, null);
    addSampleButtons.add(bAdd, null);
    jTabs.add(jXSLT, "XSLT");
    jTabs.add(pnFields, "Fields");
    pnFields.add(spFields, null);
    spFields.getViewport().add(jFields, null);
    jMenu.add(mnGenerate);
    jMenu.add(mnSamples);
    jMenu.add(mnXSLT);
    jMenu.add(mnFields);
    mnGenerate.add(mnCreate);
    mnSamples.add(mnDeleteCurrentSample);
    mnSamples.add(mnDeleteAllSamples);
    mnXSLT.add(mnGenerateXSLT);
    mnXSLT.add(mnTestTransform);
    mnXSLT.addSeparator();
    mnXSLT.add(mXSLTOpen);
    mnXSLT.add(mXSLTSave);
    mnXSLT.add(mXSLTSaveAs);
    mnFields.add(mnCreateFields);
    mnFields.addSeparator();
    mnFields.add(mnExtraField);
    mnFields.add(mnRemoveFields);
    ( (JEditTextArea) jXSLT.jE).setEditable(true);
    ( (JEditTextArea) msXMLSample.jE).setEditable(true);
  }

  void bPaste_actionPerformed(ActionEvent e) {
    // Cleared first so the clipboard text replaces the hint text instead of being inserted into
    // it.
    msXMLSample.setText("");
    msXMLSample.paste();
  }

  void bAdd_actionPerformed(ActionEvent e) {
    addXMLResponse(msXMLSample.getText());
    // addXMLResponse appends the new tab, so the last index is the sample just added.
    jSamples.setSelectedIndex(jSamples.getComponentCount()-1);
    jTabs.setSelectedComponent(jSamples);
  }

  public void addXMLResponse(String xml) {
    System.out.println("AddXML called.");
    pnSample p = new pnSample();
    p.parent = this;
    p.setSample(xml);
    // the placeholder note is removed when the first sample arrives
    if (this.jNote!=null){
        jSamples.remove(this.jNote);
        this.jNote=null;
    }
    // The number is taken from the tab count before adding, after the note is removed; e.g. with
    // two samples present the new tab is "Sample 3", and the first ever is "Sample 1".
    jSamples.addTab("Sample " + (jSamples.getComponentCount() + 1), p);
    jSamples.setSelectedComponent(p);
  }

  void bClearSample_actionPerformed(ActionEvent e) {
    Component sc = jSamples.getSelectedComponent();
    // Nothing is selected when the tab pane is empty, e.g. after Delete all samples, and then
    // nothing happens.
    if (sc != null) {
      jSamples.remove(sc);
    }
  }

  /**
   * Blank or whitespace-only XSLT only shows a hint. In both branches the Samples tab is brought
   * forward. One resolver instance serves every sample; the placeholder note tab is skipped.
   */
  void bTransform_actionPerformed(ActionEvent e) {
    String XSLT = jXSLT.getText().trim();
    if (XSLT.length() == 0) {
      JOptionPane.showMessageDialog(this,
          "If you want to use XML transform, define it in XSLT tab first.");
    }
    else {
      resolver r = new resolver();
      for(int i = 0; i < jSamples.getComponentCount(); i++){
        if (!(jSamples.getComponentAt(i) instanceof pnSample)) continue;
        pnSample s = (pnSample) jSamples.getComponentAt(i);
        // Every sample gets the same trimmed XSLT text and the same resolver; the result handling
        // is inside pnSample.doTransform.
        s.doTransform(XSLT, r);
      }
    }
    jTabs.setSelectedComponent(jSamples);
  }

  /** Resolves every referenced URI to an empty document. */
  public class resolver implements URIResolver {
    public resolver() {}

    public Source resolve(String href, String base) {
      // A fresh reader is made on each call, because a StreamSource reader is consumed when it is
      // read.
      StreamSource s = new StreamSource(new StringReader(""));

      return s;
    }
  }

  void bCreate_actionPerformed(ActionEvent e) {
    // rMaker takes its fields from jFields, so an empty panel stops here with a hint instead of
    // generating.
    if (jFields.getComponentCount() == 0){
         JOptionPane.showMessageDialog(this,"You need to create and adjust\nthe response fields first.\nPlease use Fields|Create fields from menu");
         return;
    }
    rMaker r = new rMaker();
    String g=r.create_robot(this);
    // create_robot returns the generated source, which is opened in a code editor together with
    // the host frame's form.
    multiEdit.launch_form(this.getForm(), g);
  }

  /**
   * A new generator each time, since a generator keeps what it collected. Does nothing until a
   * sample has been added.
   */
  void mnGenerateXSLT_actionPerformed(ActionEvent e) {
    if (!(jSamples.getSelectedComponent() instanceof pnSample)) return;
    jXSLT.setText(new xsltGenerator().getXSLT(getView()));
    jTabs.setSelectedComponent(jXSLT);
  }

  void mnTestTransform_actionPerformed(ActionEvent e) {
    bTransform_actionPerformed(e);
  }

  void mnCreate_actionPerformed(ActionEvent e) {
    bCreate_actionPerformed(e);
  }

  void mnDeleteCurrentSample_actionPerformed(ActionEvent e) {
    bClearSample_actionPerformed(e);
  }

  void mnDeleteAllSamples_actionPerformed(ActionEvent e) {
    // Removes the note tab too if it is still there; the next sample added is numbered "Sample 1"
    // again because the count is zero.
    jSamples.removeAll();
  }


  public JMenuBar getMenu() {
    return jMenu;
  }

  void mXSLTSave_actionPerformed(ActionEvent e) {
    save();
  }

  void save_as() {
    String jF = getFileName();

    JFileChooser chooser = new JFileChooser(jF);
    int returnVal = chooser.showOpenDialog(null);
    // Cancelling leaves fileName as it was and writes nothing.
    if (returnVal != JFileChooser.APPROVE_OPTION) return;
    String readFile = chooser.getSelectedFile().getAbsolutePath();
    File file;

    file = new File(readFile);
    // Stored before writing, so a later Save goes straight to this path even if this write fails.
    setFileName(file.getAbsolutePath());
    _save();
  }

  void save() {
    if (fileName != null) {
      _save();
    }
    else {
      save_as();
    }
  }

  /**
   * Writes the XSLT editor text to fileName. Any exception, or a write error that the stream
   * reports, ends in the "Unable to save." message.
   */
  void _save() {
    try {
      // FileOutputStream creates the file or truncates an existing one, so the editor text fully
      // replaces the old content.
      PrintStream p = new PrintStream(new FileOutputStream(fileName));
      p.print(jXSLT.getText());
      p.flush();
      p.close();
      if (p.checkError()) JOptionPane.showMessageDialog(this, "Unable to save.");
    }
    catch (Exception exc) {
      JOptionPane.showMessageDialog(this, "Unable to save.");
    }
  }

  void _load() {
    try {
      File f = new File(fileName);
      // The file length only sizes the buffer. Lines are rejoined with '\n', so line endings
      // become LF and a newline follows the last line; e.g. "a\r\nb" loads as "a\nb\n".
      StringBuffer b = new StringBuffer((int) f.length());
      BufferedReader reader = new BufferedReader(
          new FileReader(f));
      try {
        String s;
        while ( (s = reader.readLine()) != null) {
          b.append(s);
          b.append('\n');
        }
      }
      finally {
        // Closing in finally releases the file even when a read fails; the failure still reaches
        // the catch below and shows "Unable to load.".
        reader.close();
      }
      jXSLT.setText(b.toString());
    }
    catch (Exception exc) {
      JOptionPane.showMessageDialog(this, "Unable to load.");
    }
  }

  void load() {
    String jF = getFileName();

    JFileChooser chooser = new JFileChooser(jF);
    int returnVal = chooser.showOpenDialog(null);
    if (returnVal != JFileChooser.APPROVE_OPTION) return;
    String readFile = chooser.getSelectedFile().getAbsolutePath();
    File file;
    file = new File(readFile);
    // A typed name that does not exist is rejected before fileName changes, so the previous path
    // is kept.
    if (!file.exists()) {
      JOptionPane.showMessageDialog(null, file.getAbsolutePath() + " not found.");
      return;
    }
    setFileName(file.getAbsolutePath());
    _load();
  }

  public void setFileName(String newFileName) {
    fileName = newFileName;
  }

  public String getFileName() {
    return fileName;
  }

  void mXSLTSaveAs_actionPerformed(ActionEvent e) {
    save_as();
  }

  void mXSLTOpen_actionPerformed(ActionEvent e) {
    load();
  }

  public Form getForm() {
    // parent must already be set, as frmXML does.
    return parent.getForm();
  }

  void addField(xmlField field) {
    pnField p = new pnField();
    p.setField(field);
    // Appended at the end of the vertical flow, so the panel keeps the order in which names were
    // found.
    jFields.add(p);
  }

  void mnExtraField_actionPerformed(ActionEvent e) {
    try {
      // The blank field starts with xml unset; only its pnField editor gives it content.
      addField(new xmlField());
    }
    catch (Exception exc) {
      if (exc != null)
        System.out.println(exc.getMessage());
      exc.printStackTrace();
    }
  }

  /**
   * Visits the subtree under v through traverser's action_before callback and adds a field for
   * each node name and each node&attribute name, e.g. element item with attribute id gives "item"
   * and "item&id". A node named "errors" gets no field itself. known is shared across all samples,
   * so a name found in an earlier sample is not added again.
   */
  void createFields(Node v, final Set known) {
    if (v == null) return;

    new traverser(null) {
      public void action_before(Node n, int level) {
        if (n == null || n.getNodeName().equals("errors")) return;
        addField(n.getNodeName(), known);
        NamedNodeMap attr = n.getAttributes();
        // In DOM, non-element nodes such as text return null here, and their "#" names are also
        // skipped by addField.
        if (attr == null)return;
        for (int i_attr = 0; i_attr < attr.getLength(); i_attr++) {
          Node arg = attr.item(i_attr);
          addField(n.getNodeName() + "&" + arg.getNodeName(), known);
        }
      }
    }
    .traverse(v, 0);
  }

  /**
   * Same naming and deduplication as createFields, but only the direct children of v get fields,
   * not deeper levels or v itself.
   */
  void createFieldsForThis(Node v, Set known) {
    if (v == null) return;

    for (Node iter = v.getFirstChild(); iter != null; iter = iter.getNextSibling()) {
      addField(iter.getNodeName(), known);
      if (iter != null) {
        NamedNodeMap attr = iter.getAttributes();
        if (attr != null) {
          for (int i_attr = 0; i_attr < attr.getLength(); i_attr++) {
            Node arg = attr.item(i_attr);
            addField(iter.getNodeName() + "&" + arg.getNodeName(), known);
          }
        }
      }
    }
  }

  private void addField(String name, Set known) {
    // Names starting with "#" are the DOM names of text, comment, CDATA-section and document
    // nodes, which get no field.
    if (name.startsWith("#"))return;
    if (known.contains(name))return;
    System.out.println("Add name " + name);
    xmlField f = new xmlField();
    f.xml = name;
    // xml keeps the raw XML name that the generated getXMLField call uses; name is a Java
    // identifier made from it by codeGenerator.jNameStat.
    f.name = codeGenerator.jNameStat(name);
    addField(f);
    // Deduplication is by raw XML name, recorded once the editor is in the panel.
    known.add(name);
  }

  void mnCreateFields_actionPerformed(ActionEvent e) {
    createFields();
  }

  public void createFields() {
    // Rebuilding discards every existing field, including extra fields added by hand.
    jFields.removeAll();
    // Only membership matters here; the panel order follows the traversal, not the set's sort
    // order.
    SortedSet known = new TreeSet();
    for (Iterator iter = getCurrentXMLResponses().iterator(); iter.hasNext(); ) {
      createFields( (Node) iter.next(), known);
    }
    // Enabled even when no field was found; bCreate checks for an empty panel itself.
    mnCreate.setEnabled(true);
    jTabs.setSelectedComponent(pnFields);
    if (jFields.getComponentCount() == 0){
         JOptionPane.showMessageDialog(
           this,
           "The fields cannot be created.\n"+
           "Please be sure that you marked\n"+
           "the needed items and generated XSLT transform."
                                     );

    }
  }

  /**
   * One entry per sample tab, in tab order, taken from getExpectedResult. The placeholder note
   * tab is skipped.
   */
  public Collection getCurrentXMLResponses(){
    Collection c=new ArrayList(jSamples.getComponentCount()+1);
    for(int i=0;i<jSamples.getComponentCount();i++){
      if (!(jSamples.getComponent(i) instanceof pnSample)) continue;
      pnSample s=(pnSample) jSamples.getComponent(i);
      // createFields casts each entry to Node and returns at once for a null entry, so a sample
      // without a result adds no fields.
      c.add(s.getExpectedResult());
    }
    return c;
  }

  public XML_view getView() {
    // The cast needs the selected tab to be a pnSample; mnGenerateXSLT checks this before calling.
    // With nothing selected, the first tab is used.
    pnSample s = (pnSample)jSamples.getSelectedComponent();
    if (s == null) {
      s = (pnSample)jSamples.getComponentAt(0);
    }
      return s.msXML;

  }

  void mnRemoveFields_actionPerformed(ActionEvent e) {
    // Clears the same panel that createFields rebuilds; until fields are added again, Create robot
    // stops with its hint.
    jFields.removeAll();
    jFields.repaint();
  }

}

/**
 * Each adapter below keeps its panel and forwards actionPerformed to one handler; jbInit attaches
 * one instance per button or menu item.
 */
class pnXML_bPaste_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_bPaste_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.bPaste_actionPerformed(e);
  }
}

class pnXML_bAdd_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_bAdd_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.bAdd_actionPerformed(e);
  }
}

class pnXML_mnTestTransform_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_mnTestTransform_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mnTestTransform_actionPerformed(e);
  }
}

class pnXML_mnGenerateXSLT_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_mnGenerateXSLT_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mnGenerateXSLT_actionPerformed(e);
  }
}

class pnXML_mnCreate_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_mnCreate_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mnCreate_actionPerformed(e);
  }
}

class pnXML_mnDeleteCurrentSample_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_mnDeleteCurrentSample_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mnDeleteCurrentSample_actionPerformed(e);
  }
}

class pnXML_mnDeleteAllSamples_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_mnDeleteAllSamples_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mnDeleteAllSamples_actionPerformed(e);
  }
}

class pnXML_mXSLTSave_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_mXSLTSave_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mXSLTSave_actionPerformed(e);
  }
}

class pnXML_mXSLTSaveAs_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_mXSLTSaveAs_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mXSLTSaveAs_actionPerformed(e);
  }
}

class pnXML_mXSLTOpen_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_mXSLTOpen_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mXSLTOpen_actionPerformed(e);
  }
}

class pnXML_mnExtraField_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_mnExtraField_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mnExtraField_actionPerformed(e);
  }
}

class pnXML_mnCreateFields_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_mnCreateFields_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mnCreateFields_actionPerformed(e);
  }
}

class pnXML_mnRemoveFields_actionAdapter
    implements java.awt.event.ActionListener {
  pnXML adaptee;

  pnXML_mnRemoveFields_actionAdapter(pnXML adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mnRemoveFields_actionPerformed(e);
  }
}
