/*
 * Turns a Form and the rows of a fields panel into entries of the Velocity context, from which the
 * template builds a robot's Java source. Each write method opens a named section, appends indented
 * lines with p, and stores the text under that name with closeSection. Only one section can be
 * built at a time, because all of them share sectionName and section, and p must not be called
 * before openSection. getGeneratedCode adds the import list before rendering, and store writes the
 * result out.
 */
package Sight.tools.xSignature;

import Sight.Generators.Form;
import Sight.tools.xCreator.Field;
import Sight.tools.xCreator.codeGenerator;
import Sight.tools.xCreator.swing.pnField;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of the robot makers: writes the parts of a robot's source that every kind of robot has,
 * each as a named section of the template's context.
 */
public abstract class rMaker extends codeGenerator {
  /** Indentation, in spaces, of the lines that p writes. */
  protected int ident = 2;
  private String sectionName;
  private StringBuffer section;

  public abstract Container getPanelContainingFields();

  /**
   * Each component of the panel must be a pnField. getField first copies the row's typed texts
   * into its field, so each call reflects the current texts.
   */
  public Field[] getFieldArray() {
    Component[] c = getPanelContainingFields().getComponents();
    Field[] f = new Field[c.length];
    for (int i = 0; i < c.length; i++) {
      f[i] = ((pnField) c[i]).getField();
    }
    return f;
  }

  public void openSection(String name) {
    sectionName = name;
    section = new StringBuffer(1000);
  }

  public void closeSection() {
    context.put(sectionName, section.toString());
  }

  public void p(String line) {
    // With ident 2, p("}") appends "  }\n".
    for (int i = 0; i < ident; i++) section.append(' ');
    section.append(line);
    section.append('\n');
  }

  public void writeDeclarations(Form form) {
    context.put("className", form.name);
    openSection("declarations");
    Field[] f = getFieldArray();
    for (int i = 0; i < f.length; i++) {
      p("public String " + f[i].name + ";");
    }
    closeSection();
  }

  public void writeRequestSubmissionPart(Form form) {
    openSection("request");
    p("public String getURL() {");
    p("  return \"" + form.action + "\";");
    p("}");
    closeSection();
  }

  public void writeResultDataStructure() {
    openSection("result");
    Field[] f = getFieldArray();
    StringBuffer names = new StringBuffer();
    for (int i = 0; i < f.length; i++) {
      // For fields a and b this builds "a", "b", so the generated line reads return new String[]
      // {"a", "b"};.
      if (i > 0) names.append(", ");
      names.append("\"" + f[i].name + "\"");
    }
    p("public String[] getFieldNames() {");
    p("  return new String[] {" + names + "};");
    p("}");
    closeSection();
  }

  public void writeReportGenerator() {
    openSection("report");
    p("public String toString() {");
    p("  StringBuffer b = new StringBuffer();");
    Field[] f = getFieldArray();
    for (int i = 0; i < f.length; i++) {
      // For a field named town this writes b.append("town=" + town + "\n");. The doubled backslash
      // keeps \n an escape inside the generated source.
      p("  b.append(\"" + f[i].name + "=\" + " + f[i].name + " + \"\\n\");");
    }
    p("  return b.toString();");
    p("}");
    closeSection();
  }

  /**
   * Adds nothing here. Subclasses put their imports into the collection, which the template
   * receives as imports.
   */
  public void addImportStatements(Collection x) {
  }

  public String getGeneratedCode() {
    Collection imports = new ArrayList();
    addImportStatements(imports);
    // The list is put into the context before super renders, since the template reads it.
    context.put("imports", imports);
    return super.getGeneratedCode();
  }

  /**
   * Writes the code to "form name".java in the working directory.
   */
  public void store(String code, Form form) {
    try {
      File file = new File(form.name + ".java");
      PrintStream p = new PrintStream(new FileOutputStream(file));
      p.print(code);
      p.close();
      System.out.println("Robot stored in " + file.getAbsolutePath());
    }
    catch (Exception exc) {
      // A failed write is only printed, and the caller gets no sign of it.
      exc.printStackTrace();
    }
  }
}
