package Sight.tools.xCreator;

import Sight.Generators.Form;

import javax.swing.JFrame;

/**
 * Frame of a tool that analyses the responses to a Form. Closing it disposes it, so a standalone
 * run ends with its last window.
 */
public class frmResponseAnalysisFrame extends JFrame {
  /**
   * Each frame starts with its own Form, named xml_robot with an empty action.
   */
  private Form form = new Form();

  public frmResponseAnalysisFrame() {
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  public Form getForm() {
    return form;
  }
}
