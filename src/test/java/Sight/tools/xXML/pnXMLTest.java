/*
 * UI tests of pnXML. Each builds a frmXML, loads samples, presses menu items and buttons directly,
 * and checks the tabs, trees, generated XSLT, fields and robot source. Dialogs are answered
 * through reply, which starts a thread that polls the open windows, runs the job, and hands the
 * first matching component to a consumer on the event thread. After each test, cleanUp deletes the
 * robot file and disposes all windows, so tests do not see each other's frames or files.
 */
package Sight.tools.xXML;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import Sight.tools.xCreator.swing.pnField;
import Ulm.XML.GUI.XML_view;
import Ulm.XML.GUI.xnode;

/** The jobs of the window, driven through pnXML as frmXML joins it. */
class pnXMLTest {
  /**
   * The robot's class name defaults to xml_robot, so store writes the source to this file in the
   * working directory.
   */
  static final File ROBOT = new File("xml_robot.java");

  @AfterEach
  void cleanUp() {
    ROBOT.delete();
    // Disposes every window still open, including editor frames and dialogs, so the window
    // searches in the next test start fresh.
    for (Window w : Window.getWindows()) w.dispose();
  }

  /** A frame given the bundled sample, as frmXML.main does. */
  static pnXML start() throws Exception {
    frmXML frame = new frmXML();
    // KV8_1.xml is read from the class path beside frmXML and decoded as UTF-8.
    frame.addSample(new String(frmXML.class.getResourceAsStream("KV8_1.xml").readAllBytes(), "UTF-8"), null);
    return frame.pnXML;
  }

  static <T> T find(Component c, Class<T> type, String text) {
    // The search is depth-first and the first match wins. When text is given, type must be a
    // button type, because the match is cast to AbstractButton to read its text.
    if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) return type.cast(c);
    if (c instanceof Container) for (Component child : ((Container) c).getComponents()) {
      T found = find(child, type, text);
      if (found != null) return found;
    }
    return null;
  }

  interface Job { void run() throws Exception; }

  /** Runs job; the first dialog it shows that holds a component of type goes to reply on the event thread. */
  static <T> void reply(Class<T> type, Consumer<T> reply, Job job) throws Exception {
    // The watcher starts before the job because a modal dialog shown by the job blocks job.run
    // until the dialog is closed. It polls every 100 ms for up to 100 rounds, about ten seconds,
    // and then gives up.
    Thread watcher = new Thread(() -> {
      for (int i = 0; i < 100; i++) {
        for (Window w : Window.getWindows()) {
          // Only windows that are showing are searched, so dialogs disposed earlier are not
          // matched again.
          T c = w.isShowing() ? find(w, type, null) : null;
          // The reply runs on the event thread, as Swing requires. The watcher stops after its
          // first match, so each call answers only one dialog.
          if (c != null) { SwingUtilities.invokeLater(() -> reply.accept(c)); return; }
        }
        try { Thread.sleep(100); } catch (InterruptedException e) { return; }
      }
    });
    watcher.start();
    job.run();
    // join makes sure the watcher does not outlive this call.
    watcher.join();
  }

  /** The message of the dialog that job shows, which is then closed. */
  static String message(Job job) throws Exception {
    // A one-slot array lets the lambda hand the message back. Disposing the dialog is what lets a
    // blocked job.run return.
    String[] text = {null};
    reply(JOptionPane.class, pane -> {
      text[0] = String.valueOf(pane.getMessage());
      SwingUtilities.getWindowAncestor(pane).dispose();
    }, job);
    return text[0];
  }

  static void choose(File file, Job job) throws Exception {
    // approveSelection closes the chooser as if the user had picked file.
    reply(JFileChooser.class, chooser -> {
      chooser.setSelectedFile(file);
      chooser.approveSelection();
    }, job);
  }

  static pnSample sample(pnXML p, int i) {
    // Sample tabs hold pnSample panels in order, with index 0 being "Sample 1".
    return (pnSample) p.jSamples.getComponentAt(i);
  }

  /** Selects the first row shown as label (its header or its blue text) and presses the mark button. */
  static void mark(pnXML p, String label, String button) {
    // The depth-first search reaches the tree in the "Tree" tab before the one in the "Structure"
    // tab, which comes after it.
    JTree tree = find(sample(p, 0).msXML, JTree.class, null);
    for (int row = 0; row < tree.getRowCount(); row++) {
      xnode x = (xnode) ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject();
      // A row matches on its header or its blue text, for example "id=1". getRowCount counts only
      // visible rows, so the row must be showing.
      if (label.equals(x.header) || label.equals(x.blue)) {
        tree.setSelectionRow(row);
        // Button labels must match exactly, including the spaces around " Item ".
        find(sample(p, 0).msXML, JRadioButton.class, button).doClick();
        return;
      }
    }
    fail("no row " + label);
  }

  /** The marks of the XSLT job: order is the group with anchor type=book, line a subgroup. */
  static pnXML markedAndGenerated() throws Exception {
    pnXML p = start();
    // Marks are applied in this order on the first sample. Each call selects its row and then
    // presses a button.
    mark(p, "order", "Group");
    mark(p, "customer", " Item ");
    mark(p, "city", " Item ");
    mark(p, "id=1", " Item ");
    mark(p, "type=book", "Group anchor");
    mark(p, "line", "Group");
    mark(p, "sku", " Item ");
    p.mnGenerateXSLT.doClick();
    return p;
  }

  @Test
  void startShowsTheBundledSampleAsSample1() throws Exception {
    pnXML p = start();
    assertEquals("Sample 1", p.jSamples.getTitleAt(0));
    assertEquals(1, p.jSamples.getTabCount());
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) find(sample(p, 0).msXML, JTree.class, null).getModel().getRoot();
    assertEquals("response/orders", root.getFirstChild().toString());
    assertEquals(4, p.getMenu().getMenuCount());
  }

  @Test
  void addSampleAddsATabAndAMalformedOneShowsTheParserMessage() throws Exception {
    pnXML p = start();
    p.msXMLSample.setText("<a x=\"1\"><b>one</b></a>");
    p.bAdd.doClick();
    assertEquals("Sample 2", p.jSamples.getTitleAt(1));
    // Adding a sample switches the outer tabs to the sample list.
    assertSame(p.jSamples, p.jTabs.getSelectedComponent());
    assertEquals("a", sample(p, 1).msXML.getDocument().getDocumentElement().getTagName());

    // The malformed sample still gets a tab, making three in all. Only the parser's message is
    // shown, which here contains "must be terminated".
    String text = message(() -> p.addXMLResponse("<a><b></a>"));
    assertTrue(text.contains("must be terminated"), text);
    assertEquals(3, p.jSamples.getTabCount());
  }

  @Test
  void markDrawsTheMarkAndReselectingShowsItsButton() throws Exception {
    pnXML p = start();
    mark(p, "order", "Group");
    mark(p, "customer", " Item ");
    JTree tree = find(sample(p, 0).msXML, JTree.class, null);
    // Renders row 1, the order row, directly. The label at index 2 of the cell is where the mark
    // is drawn.
    Container cell = (Container) tree.getCellRenderer().getTreeCellRendererComponent(
        tree, tree.getPathForRow(1).getLastPathComponent(), false, true, false, 1, false);
    assertEquals("Group", ((JLabel) cell.getComponent(2)).getText());

    // Selecting a marked row again turns on the radio button that matches its mark.
    tree.setSelectionRow(1);
    assertTrue(find(sample(p, 0).msXML, JRadioButton.class, "Group").isSelected());
    // Ignore clears the mark, leaving flags at 0.
    mark(p, "order", "Ignore");
    assertEquals(0, sample(p, 0).msXML.getSelectedNode().flags);
  }

  @Test
  void structureTabListsEachPathWithItsAlternatives() throws Exception {
    pnXML p = start();
    JTabbedPane tabs = find(sample(p, 0).msXML, JTabbedPane.class, null);
    assertEquals("Structure", tabs.getTitleAt(1));
    Document s = ((XML_view) tabs.getComponentAt(1)).getDocument();
    // One order element stands for every order in the sample, and its type attribute lists the
    // distinct values joined with '|'.
    assertEquals(1, s.getElementsByTagName("order").getLength());
    Element order = (Element) s.getElementsByTagName("order").item(0);
    assertEquals("book|music", order.getAttribute("type"));
    assertEquals("Anna Berg|Jan Novak|Lea Marin", s.getElementsByTagName("customer").item(0).getTextContent());
  }

  @Test
  void beforeTheFirstSampleTheNoteTabIsSkipped() throws Exception {
    // A frame with no sample: generating and testing an XSLT must not fail, and the outer tabs
    // stay on the sample list.
    pnXML p = new frmXML().pnXML;
    p.mnGenerateXSLT.doClick();
    p.jXSLT.setText("<xsl:stylesheet/>");
    p.mnTestTransform.doClick();
    assertSame(p.jSamples, p.jTabs.getSelectedComponent());
    assertTrue(message(() -> p.mnCreateFields.doClick()).startsWith("The fields cannot be created."));
  }

  @Test
  void deleteCurrentAndDeleteAllRemoveSampleTabs() throws Exception {
    pnXML p = start();
    // Deleting the current sample removes the one just added and leaves "Sample 1".
    p.addXMLResponse("<a/>");
    p.mnDeleteCurrentSample.doClick();
    assertEquals(1, p.jSamples.getTabCount());
    assertEquals("Sample 1", p.jSamples.getTitleAt(0));
    p.mnDeleteAllSamples.doClick();
    assertEquals(0, p.jSamples.getTabCount());
  }

  @Test
  void generateXsltAndTestTransformOnEverySample() throws Exception {
    pnXML p = markedAndGenerated();
    assertSame(p.jXSLT, p.jTabs.getSelectedComponent());
    // The anchor type=book becomes a predicate on the group's select path.
    assertTrue(p.jXSLT.getText().contains("select=\"/response/orders/order[@type='book']\""), p.jXSLT.getText());

    // This second sample has a music order and a book order. Only the book order matches the
    // anchor, so its result below has a single order.
    p.addXMLResponse("<response><orders><order type=\"music\"/><order id=\"9\" type=\"book\">"
        + "<customer>Ola</customer></order></orders></response>");
    p.mnTestTransform.doClick();
    Document first = sample(p, 0).getExpectedResult();
    assertEquals(2, first.getElementsByTagName("order").getLength());
    Element order = (Element) first.getElementsByTagName("order").item(0);
    assertEquals("Anna Berg", order.getElementsByTagName("customer").item(0).getTextContent());
    assertEquals("1", order.getElementsByTagName("_id").item(0).getTextContent());
    assertEquals(2, order.getElementsByTagName("sku").getLength());
    Document second = sample(p, 1).getExpectedResult();
    assertEquals(1, second.getElementsByTagName("order").getLength());
    assertEquals("Ola", second.getElementsByTagName("customer").item(0).getTextContent());
  }

  @Test
  void testTransformWithBlankOrBrokenXslt() throws Exception {
    pnXML p = start();
    // XSLT made only of whitespace counts as blank and gets this notice instead of a transform.
    p.jXSLT.setText("  \n");
    assertEquals("If you want to use XML transform, define it in XSLT tab first.",
        message(() -> p.mnTestTransform.doClick()));
    p.jXSLT.setText("<xsl:stylesheet/>");
    // The stylesheet fails, so some message is shown. Because no result is stored, the expected
    // result stays the sample document itself.
    assertNotNull(message(() -> p.mnTestTransform.doClick()));
    assertSame(sample(p, 0).msXML.getDocument(), sample(p, 0).getExpectedResult());
  }

  @Test
  void saveAsThenOpenGivesBackTheText(@org.junit.jupiter.api.io.TempDir File dir) throws Exception {
    pnXML p = start();
    File file = new File(dir, "t.xsl");
    p.jXSLT.setText("<xsl:stylesheet/>\n");
    // Save As and Open each show a file chooser, and choose answers it with file.
    choose(file, () -> p.mXSLTSaveAs.doClick());
    p.jXSLT.setText("");
    choose(file, () -> p.mXSLTOpen.doClick());
    assertEquals("<xsl:stylesheet/>\n", p.jXSLT.getText());

    File missing = new File(dir, "none.xsl");
    // choose is nested inside message, so two watchers run at once, each looking for its own
    // component type: the chooser first, then the message dialog.
    assertEquals(missing.getAbsolutePath() + " not found.",
        message(() -> choose(missing, () -> p.mXSLTOpen.doClick())));
  }

  /** The text field beside the label of a member of the row's field. */
  static JTextField text(pnField row, String member) {
    // The loop stops one short of the last component because the text field comes right after its
    // label.
    for (int i = 0; i < row.getComponentCount() - 1; i++)
      if (row.getComponent(i) instanceof JLabel && ((JLabel) row.getComponent(i)).getText().equals(member))
        return (JTextField) row.getComponent(i + 1);
    return null;
  }

  static String[] fieldNames(pnXML p) {
    String[] names = new String[p.jFields.getComponentCount()];
    // getField copies the row texts into the field, so the names include any edits.
    for (int i = 0; i < names.length; i++) names[i] = ((pnField) p.jFields.getComponent(i)).getField().name;
    return names;
  }

  @Test
  void createFieldsSkipsHashNodesAndErrors() throws Exception {
    pnXML p = start();
    p.mnDeleteAllSamples.doClick();
    // Only r and item become element fields here, item once although it occurs twice. & cannot
    // appear in a Java name, so the id attribute of item gets the field name item_id while its xml
    // path stays item&id.
    p.addXMLResponse("<r><!--c--><errors>bad</errors><item id=\"1\">t</item><item>u</item></r>");
    p.mnCreateFields.doClick();
    assertArrayEquals(new String[] {"r", "item", "item_id"}, fieldNames(p));
    assertEquals("item&id", ((xmlField) ((pnField) p.jFields.getComponent(2)).getField()).xml);
  }

  @Test
  void extraFieldRemoveFieldsAndTheMessagesWithoutFields() throws Exception {
    pnXML p = start();
    // Extra field adds one row with an empty field.
    p.mnExtraField.doClick();
    assertEquals(1, p.jFields.getComponentCount());
    pnField row = (pnField) p.jFields.getComponent(0);
    assertEquals("", text(row, "name").getText());
    text(row, "name").setText("typed");
    // The typed text reaches the field only when getField is called.
    text(row, "xml").setText("a&b");
    assertEquals("typed", row.getField().name);
    assertEquals("a&b", ((xmlField) row.getField()).xml);

    p.mnRemoveFields.doClick();
    assertEquals(0, p.jFields.getComponentCount());
    // With no fields, Create shows only a message and writes no file.
    assertTrue(message(() -> p.mnCreate.doClick()).startsWith("You need to create"));
    assertFalse(ROBOT.exists());

    p.mnDeleteAllSamples.doClick();
    // Without any sample, creating fields shows a message too.
    assertTrue(message(() -> p.mnCreateFields.doClick()).startsWith("The fields cannot be created."));
  }

  @Test
  void createRobotWritesTheSourceAndOpensIt() throws Exception {
    pnXML p = markedAndGenerated();
    p.mnTestTransform.doClick();
    p.mnCreateFields.doClick();
    int city = java.util.Arrays.asList(fieldNames(p)).indexOf("city");
    // Renaming city to town checks that the robot's code uses the field name town, while
    // getXMLField still reads the xml name city.
    text((pnField) p.jFields.getComponent(city), "name").setText("town");
    p.mnCreate.doClick();

    String code = Files.readString(ROBOT.toPath());
    assertTrue(code.contains("public class xml_robot extends Sight.Agents.Prototypes.xml_based_agent {"), code);
    assertTrue(code.contains("  public String town;"), code);
    assertTrue(code.contains("public String getURL()"), code);
    assertTrue(code.contains("\"result\", \"order\", \"customer\", \"town\""), code);
    assertTrue(code.contains("    town = getXMLField(\"city\", xml);"), code);
    assertTrue(code.contains("b.append(\"town=\" + town + \"\\n\");"), code);
    assertTrue(code.contains("/* <Sight:xml-xsl-insert-1>\n<?xml version=\"1.0\" encoding=\"UTF-8\"?>"), code);
    boolean shown = false;
    // The source also opens in a frame titled xml_robot.java.
    for (Frame f : Frame.getFrames()) shown |= f.isShowing() && f.getTitle().equals("xml_robot.java");
    assertTrue(shown);

    // With the XSLT cleared, Create writes the robot again without a stylesheet.
    p.jXSLT.setText("");
    p.mnCreate.doClick();
    code = Files.readString(ROBOT.toPath());
    assertTrue(code.contains("/* This robot does not transform the received document. */"), code);
    assertFalse(code.contains("getXSLT"), code);
  }
}
