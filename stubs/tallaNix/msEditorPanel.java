// Stand-in for the maker's msEditorPanel: a JEditTextArea under a tool bar.
package tallaNix;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.syntax.jedit.JEditTextArea;

public class msEditorPanel extends JPanel implements ActionListener {
  public JEditTextArea jE = new JEditTextArea();
  JToolBar toolBar = new JToolBar();
  JButton bSelectAll = new JButton("Select all");

  public msEditorPanel() {
    setLayout(new BorderLayout());
    String[] commands = {"Cut", "Copy", "Paste"};
    for (int i = 0; i < commands.length; i++) {
      JButton b = new JButton(commands[i]);
      b.addActionListener(this);
      toolBar.add(b);
    }
    bSelectAll.addActionListener(this);
    toolBar.add(bSelectAll);
    add(toolBar, BorderLayout.NORTH);
    add(jE, BorderLayout.CENTER);
  }

  public void actionPerformed(ActionEvent e) {
    String c = e.getActionCommand();
    if (c.equals("Cut")) jE.cut();
    else if (c.equals("Copy")) jE.copy();
    else if (c.equals("Paste")) jE.paste();
    else jE.selectAll();
  }

  public void setToolBarVisible(boolean visible) {
    toolBar.setVisible(visible);
  }

  public void setMarkControlsVisible(boolean visible) {
    bSelectAll.setVisible(visible);
  }

  public void setText(String text) {
    jE.setText(text);
  }

  public String getText() {
    return jE.getText();
  }

  public void paste() {
    jE.paste();
  }

  /** Also called by JPanel's constructor, before jE exists. */
  public void setFont(Font font) {
    super.setFont(font);
    if (jE != null) jE.getPainter().setFont(font);
  }
}
