package Sight.Agents.util;

import java.awt.Font;

import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/**
 * Look-and-feel helpers for the standalone start.
 */
public class Pind {

  /**
   * Puts one plain Dialog 12 font under every font key of the UI defaults. The values go to the
   * developer defaults, so they stay when the look and feel is set afterwards.
   */
  public static void EliminateFontDifferences() {
    // One shared instance is used for every key, so all components get the same plain 12-point
    // Dialog face.
    FontUIResource font = new FontUIResource("Dialog", Font.PLAIN, 12);
    // The keys are copied to an array first, because the loop writes into the same defaults table
    // it reads.
    Object[] keys = UIManager.getDefaults().keySet().toArray();
    for (int i = 0; i < keys.length; i++) {
      // Only keys whose value is currently a Font are replaced; colours, borders and other entries
      // keep theirs.
      if (UIManager.get(keys[i]) instanceof Font) UIManager.put(keys[i], font);
    }
  }
}
