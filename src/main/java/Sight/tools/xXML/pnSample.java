package Sight.tools.xXML;

import Ulm.XML.GUI.XML_view;
import Ulm.XML.GUI.mXML_view;

import java.awt.BorderLayout;
import java.io.StringReader;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * One sample tab of pnXML: the sample's tree, where the user marks it, above the result that the
 * XSLT gives for it.
 */
class pnSample extends JPanel {
  pnXML parent = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JSplitPane jSplit = new JSplitPane();
  mXML_view msXML = new mXML_view();
  XML_view xResult = new XML_view();
  private Document result = null;

  public pnSample() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    // The structure pane shows up as a tab beside the sample's tree.
    msXML.setMarkPathVisible(true);
    msXML.setStructureVisible(true);
    jSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
    // The tree gets 70 percent of any extra height and the result the rest.
    jSplit.setResizeWeight(0.7);
    this.add(jSplit, BorderLayout.CENTER);
    jSplit.add(msXML, JSplitPane.TOP);
    jSplit.add(xResult, JSplitPane.BOTTOM);
  }

  /**
   * A document that is not well-formed only shows the parser's message.
   */
  public void setSample(String xml) {
    try {
      msXML.setXML(xml);
    }
    catch (Exception exc) {
      // Parsing fails before the document is replaced, so the view keeps its previous document.
      JOptionPane.showMessageDialog(this, exc.getMessage());
    }
  }

  void doTransform(String xslt, URIResolver r) {
    try {
      TransformerFactory factory = TransformerFactory.newInstance();
      // On the factory the resolver serves imports and includes while the stylesheet compiles; on
      // the transformer it serves document() calls while it runs.
      factory.setURIResolver(r);
      Transformer t = factory.newTransformer(new StreamSource(new StringReader(xslt)));
      t.setURIResolver(r);
      // Without a node of its own, the DOMResult receives a new Document from the transformer.
      DOMResult out = new DOMResult();
      t.transform(new DOMSource(msXML.getDocument()), out);
      result = (Document) out.getNode();
      xResult.setDocument(result);
    }
    catch (Exception exc) {
      // When a transform fails, result keeps its previous value, so getExpectedResult goes on
      // returning the sample or the last good result.
      JOptionPane.showMessageDialog(this, exc.getMessage());
    }
  }

  /**
   * The result of the last transform, or the sample itself while none has run.
   */
  public Document getExpectedResult() {
    if (result == null) return msXML.getDocument();
    return result;
  }
}
