package Sight.tools.xCreator;

import java.io.InputStreamReader;
import java.io.StringWriter;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

/**
 * Base of the code generators: subclasses fill the context, and the Velocity template named by
 * getTemplateName, read beside the concrete class, turns it into code.
 */
public abstract class codeGenerator {
  protected VelocityContext context = new VelocityContext();

  public abstract String getTemplateName();

  /**
   * A new engine is made and configured on every call, so no state carries over between
   * generations.
   */
  public String getGeneratedCode() {
    VelocityEngine engine = new VelocityEngine();
    // Templates read the public fields of Group, Anchor and Member as well as getters.
    engine.setProperty("introspector.uberspect.class",
        "org.apache.velocity.util.introspection.UberspectImpl,"
        + "org.apache.velocity.util.introspection.UberspectPublicFields");
    engine.init();
    StringWriter w = new StringWriter(4000);
    // The template is a resource looked up relative to the concrete subclass's package, and its
    // name also labels errors from the evaluation.
    engine.evaluate(context, w, getTemplateName(),
        new InputStreamReader(getClass().getResourceAsStream(getTemplateName())));
    return w.toString();
  }

  /**
   * A Java identifier made from any name: "item&price" gives "item_price", "1st" gives "_1st".
   */
  public static String jNameStat(String name) {
    // One extra character of room covers the single '_' that may be put in front.
    StringBuffer b = new StringBuffer(name.length() + 1);
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      // Only the first character can cause a prefix; a character that may continue but not start a
      // name, such as a digit, is kept after the '_'.
      if (i == 0 && !Character.isJavaIdentifierStart(c)) b.append('_');
      b.append(Character.isJavaIdentifierPart(c) ? c : '_');
    }
    return b.toString();
  }
}
