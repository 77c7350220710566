/*
 * Hosts one pnXML panel in a frame. The panel supplies the frame's menu bar and fills its center,
 * and XML text given to the frame becomes a new sample tab in the panel. The standalone entry
 * point sets the system look and feel, centers the frame on screen, then reads a classpath
 * resource line by line and adds it as the first sample.
 */
package Sight.tools.xXML;

import Sight.Agents.util.Pind;
import Sight.tools.xCreator.frmResponseAnalysisFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.UIManager;

/**
 * Wrapper frame for pnXML.
 *
 */

public class frmXML extends frmResponseAnalysisFrame  {
  pnXML pnXML;

  public  frmXML(){
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private  void jbInit() throws Exception {
    this.pnXML = new pnXML();
    // The panel's getForm goes through this back-reference, so it is set before the panel is
    // placed in the frame.
    this.pnXML.parent=this;
    this.setJMenuBar(pnXML.getMenu());
    getContentPane().add(pnXML, BorderLayout.CENTER);
  }

  public void addXMLResponse(String xml){
       pnXML.addXMLResponse(xml);
  }

  public static  void main(String[] args) {
    try {
      Pind.EliminateFontDifferences();
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch(Exception exc) {
      if(exc!=null)
        System.out.println(exc.getMessage());
      exc.printStackTrace();
    }
    frmXML frame = new frmXML();

    frame.pack();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    // Clamping first keeps the centering offsets non-negative; e.g. a frame 2000 pixels wide on a
    // 1920-wide screen counts as 1920 wide and is placed at x = 0.
    if(frameSize.height > screenSize.height)
      frameSize.height = screenSize.height;
    if(frameSize.width > screenSize.width)
      frameSize.width = screenSize.width;
    frame.setLocation( (screenSize.width - frameSize.width) / 2,
                      (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
    // for test purposes, use this code:
    try {
      StringBuffer b = new StringBuffer(2000);
      BufferedReader reader = new BufferedReader(
              new InputStreamReader(
                frmXML.class.getResourceAsStream("KV8_1.xml")));
      try {
        String s;
        while ((s = reader.readLine())!=null) {
          b.append(s);
          b.append('\n');
        }
      }
      finally {
        reader.close();
      }
      // addSample ignores base, so null is accepted. Any failure while loading, including a
      // missing resource (a null stream makes InputStreamReader throw), is silently dropped and
      // leaves the frame without a sample.
      frame.addSample(b, null);
    } catch (Exception e) {}; // ignore;
  }

    public void addSample(CharSequence text, String base) {
        addXMLResponse(text.toString());
    }



}
