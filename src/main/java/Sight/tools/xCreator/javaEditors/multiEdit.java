package Sight.tools.xCreator.javaEditors;

import Sight.Generators.Form;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JFrame;

import tallaNix.msEditorPanel;

/**
 * Editor windows for generated sources.
 */
public class multiEdit {

  /**
   * Opens the code in a frame of its own; closing it disposes only that frame.
   */
  public static void launch_form(Form form, String code) {
    // The title matches the file name that rMaker.store writes for the same form.
    JFrame frame = new JFrame(form.name + ".java");
    msEditorPanel editor = new msEditorPanel();
    editor.setFont(new Font("Monospaced", Font.PLAIN, 12));
    editor.setText(code);
    frame.getContentPane().add(editor, BorderLayout.CENTER);
    // Disposing rather than exiting keeps the rest of the application running.
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.setSize(700, 500);
    frame.setVisible(true);
  }
}
