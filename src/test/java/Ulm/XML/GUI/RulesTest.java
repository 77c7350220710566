/*
 * Checks the rules behind the sample trees and the generated XSLT by feeding small XML strings
 * through the structure summary, the tree views and the name and XSLT generators. The XSLT tests
 * set row flags through row, then search the generated text for fragments. Each test builds its
 * own objects, so no state is shared.
 */
package Ulm.XML.GUI;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import Sight.tools.xCreator.codeGenerator;

/** The rules that the sample trees and the XSLT rest on. */
class RulesTest {

  static Document parse(String xml) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
  }

  /**
   * Child i must be a DefaultMutableTreeNode that holds an xnode, or a cast throws
   * ClassCastException; an index out of range throws from getChildAt.
   */
  static xnode row(DefaultMutableTreeNode parent, int i) {
    return (xnode) ((DefaultMutableTreeNode) parent.getChildAt(i)).getUserObject();
  }

  @Test
  void structureKeepsDistinctAlternativesAndCountsTheOverflow() throws Exception {
    StringBuilder xml = new StringBuilder("<r>");
    // Eleven e elements: n runs v0 to v10, all distinct, while the text alternates between t&0 and
    // t&1, since &amp; parses to a plain ampersand.
    for (int i = 0; i < 11; i++) xml.append("<e n=\"v").append(i).append("\">t&amp;").append(i % 2).append("</e>");
    String out = new Structure().analyseDocument(parse(xml.append("</r>").toString()));

    Element e = (Element) parse(out).getElementsByTagName("e").item(0);
    assertEquals(1, parse(out).getElementsByTagName("e").getLength());
    // Nine of the eleven distinct values are kept, then "...11" gives the full count; the two text
    // values fit without overflow.
    assertEquals("v0|v1|v2|v3|v4|v5|v6|v7|v8|...11", e.getAttribute("n"));
    assertEquals("t&0|t&1", e.getTextContent());
  }

  @Test
  void echoSimplifiesFoldsAndFilters() throws Exception {
    Document d = parse("<r><w><e a=\"1\" b=\"2\"><n>x</n></e><f a=\"1\" b=\"2\" c=\"3\"/></w></r>");
    XML_view v = new XML_view();
    v.setDocument(d);
    xnode w = row(v.root, 0);
    // By default the chain of single children r and w folds into one row; with simplify off the
    // top row reads plain r.
    assertEquals("r/w", w.header);
    DefaultMutableTreeNode rw = (DefaultMutableTreeNode) v.root.getChildAt(0);
    assertEquals("a=1 b=2", row(rw, 0).blue);
    assertEquals("\"x\"", row((DefaultMutableTreeNode) rw.getChildAt(0), 0).blue);
    assertEquals(XMLRenderer.NuT, row((DefaultMutableTreeNode) rw.getChildAt(0), 0).diType);
    // The second child of w keeps its three attributes as separate rows, while the first shows its
    // two in its label.
    assertEquals(3, rw.getChildAt(1).getChildCount());
    assertEquals("r/w/f/@c", row((DefaultMutableTreeNode) rw.getChildAt(1), 2).getFullPath());

    v.setSimplify(false);
    v.refreshTree();
    assertEquals("r", row(v.root, 0).header);

    // Cleared first so that the count below holds only what echo adds for these arguments.
    v.root.removeAllChildren();
    new Echo(v).echo(d, "N", 1);
    assertEquals(1, v.root.getChildCount());
    assertEquals("e", row(v.root, 0).header);
  }

  @Test
  void findGroupTakesTheLongestGroupThatHoldsTheAnchor() {
    Anchor a = new Anchor();
    a.fullPath = "r/o/l/@id";
    // Both r/o and r/o/l are prefixes of r/o/l/@id, and the longer one wins; the null entry is
    // passed over.
    assertEquals("r/o/l", a.findGroup(Arrays.asList("r/o", "r/o/l", null)));
    a.fullPath = "r/o/s/text()";
    // r/o/l is not a prefix of r/o/s/text(), so r/o wins; with no match the result is "/".
    assertEquals("r/o", a.findGroup(Arrays.asList("r/o", "r/o/l")));
    assertEquals("/", a.findGroup(Arrays.asList("x")));
  }

  @Test
  void anchorsOfAGroupAndOfASubgroupBecomePredicates() throws Exception {
    mXML_view v = new mXML_view();
    v.setXML("<r><o id=\"1\" s=\"x\" t=\"b\"><k>7</k><l><q>1</q><p>z</p></l></o></r>");
    DefaultMutableTreeNode o = (DefaultMutableTreeNode) v.root.getChildAt(0);
    row(v.root, 0).flags = cb_Renderer.GROUP;
    row(o, 2).flags = cb_Renderer.ANCHOR;
    row(o, 3).flags = cb_Renderer.ANCHOR;
    DefaultMutableTreeNode l = (DefaultMutableTreeNode) o.getChildAt(4);
    row(o, 4).flags = cb_Renderer.GROUP;
    row(l, 0).flags = cb_Renderer.ANCHOR;
    row(l, 1).flags = cb_Renderer.ITEM;
    String xslt = new xsltGenerator().getXSLT(v);

    // The group's two anchors are joined with "and" under /r/o, and the subgroup's anchor gives a
    // select relative to o.
    assertTrue(xslt.contains("select=\"/r/o[@t='b' and k/text()='7']\""), xslt);
    assertTrue(xslt.contains("select=\"l[q/text()='1']\""), xslt);
    assertTrue(xslt.contains("<p><xsl:value-of select=\"p\"/></p>"), xslt);
  }

  @Test
  void itemsOutsideTheGroupMakeTheRootTheMainGroup() throws Exception {
    mXML_view v = new mXML_view();
    v.setXML("<r><o><k>1</k><m>a</m></o><ox><z>2</z></ox></r>");
    DefaultMutableTreeNode r = (DefaultMutableTreeNode) v.root.getChildAt(0);
    row(r, 0).flags = cb_Renderer.GROUP;
    row((DefaultMutableTreeNode) r.getChildAt(0), 0).flags = cb_Renderer.ITEM;
    // z lies under ox, outside group o, so r becomes the main group: z is selected as ox/z and o
    // becomes an inner for-each.
    row((DefaultMutableTreeNode) r.getChildAt(1), 0).flags = cb_Renderer.ITEM;
    String xslt = new xsltGenerator().getXSLT(v);
    assertTrue(xslt.contains("select=\"/r\""), xslt);
    assertTrue(xslt.contains("<z><xsl:value-of select=\"ox/z\"/></z>"), xslt);
    assertTrue(xslt.contains("<xsl:for-each select=\"o\">"), xslt);
    assertTrue(xslt.contains("<k><xsl:value-of select=\"k\"/></k>"), xslt);

    // With no group left, an item on the root element is read with ".".
    row(r, 0).flags = 0;
    row(v.root, 0).flags = cb_Renderer.ITEM;
    xslt = new xsltGenerator().getXSLT(v);
    assertTrue(xslt.contains("<r><xsl:value-of select=\".\"/></r>"), xslt);
  }

  @Test
  void itemNamesAndJavaNames() {
    xsltGenerator g = new xsltGenerator();
    // An attribute gives the parent name plus _p and the capitalised attribute name, and text()
    // gives the parent plus _t, or "text" when it stands alone.
    assertEquals("b_pC", g.suggestItemName("a/b/@c"));
    assertEquals("price_pCurrency", g.suggestItemName("price/@currency"));
    assertEquals("b_t", g.suggestItemName("a/b/text()"));
    assertEquals("text", g.suggestItemName("text()"));
    assertEquals("name", g.suggestItemName("a/name"));
    // An ampersand becomes an underscore, and a leading digit gets an underscore in front.
    assertEquals("item_price", codeGenerator.jNameStat("item&price"));
    assertEquals("_1st", codeGenerator.jNameStat("1st"));
  }
}
