/*
 * Generates the source of a robot whose base class is xml_based_agent, working from a pnXML panel.
 * create_robot records the panel, puts the base class and the field list into the template
 * context, then writes the sections in a fixed order and stores and returns the assembled code.
 * Fields come from the panel's jFields container, and the XSLT text is embedded in a tagged
 * comment block that the generated getXSLT asks for by that tag.
 */
package Sight.tools.xXML;

import Sight.Generators.Form;
import Sight.tools.xCreator.Field;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

/**
 * Generates the code of an xml_based_agent robot
 * from the fields and the XSLT defined in pnXML.
 */

public class rMaker extends Sight.tools.xSignature.rMaker {

  private pnXML m;
  private Form form;


  public void writeXSLTtransform() {
    String xsltTag = "Sight:xml-xsl-insert-1";
    this.openSection("XSLT");
    String xslt = m.jXSLT.getText().trim();
    if (xslt.length() == 0) {
      p("/* This robot does not transform the received document. */");
      this.closeSection();
      return;
    }
    p("public String getXSLT() {");
    p("   return getXMLFromSelf(\"" + xsltTag + "\");");
    p("};");
    // Indentation is turned off so the XSLT lines are copied at column zero, then restored. The
    // tokenizer treats runs of \n and \r as one separator, so blank lines are dropped.
    int wident = ident;
    ident = 0;
    p("// This insert will be loaded runtime:");
    p("/* <" + xsltTag + ">");
    for (StringTokenizer st = new StringTokenizer(xslt, "\n\r");
         st.hasMoreTokens(); ) {
      String s = st.nextToken();
      p(s);
    }
    p("</" + xsltTag + "> */");
    ident = wident;
    this.closeSection();
  }


  public String create_robot(Object m) {
    // Set first, because writeXSLTtransform and getPanelContainingFields read the panel.
    this.m = (pnXML) m;
    context.put("baseClass", "Sight.Agents.Prototypes.xml_based_agent");
    Field[] f = getFieldArray();
    ArrayList all = new ArrayList(f.length);
    for(int i=0;i<f.length;i++){
      all.add(f[i]);
      System.out.println(f[i].getClass().getName());
    }
    // Every field from the panel goes into the context in panel order, for the template to use.
    context.put("allFields", all);

    form = this.m.getForm();
    writeDeclarations(form);
    writeRequestSubmissionPart(form);
    writeResultDataStructure();
    writeReportGenerator();
    writeXSLTtransform();
    writeConstructor(form);
    String s = getGeneratedCode();
    store(s, form);
    return s;
  }


    @Override
  public void addImportStatements(Collection x) {
    super.addImportStatements(x);
    x.add("org.w3c.dom.*");
    x.add("Sight.Agents.Redirectors.*");
  }

  public String getTemplateName() {return "xml_Agent.jt";}

  public Container getPanelContainingFields(){
    return m.jFields;
  }

  public void writeConstructor(Form f) {
    this.openSection("constructor");
    this.closeSection();
  }
}
