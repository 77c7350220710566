/*
 * Builds a form row for a Field by reflection. setField adds a label and a text field for each
 * public String member, and getField writes the texts back into that same Field object before
 * returning it. members and texts are parallel lists, matched index for index, so setField must
 * run before getField.
 */
package Sight.tools.xCreator.swing;

import Sight.tools.xCreator.Field;

import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * One row of the Fields list: a label and a text field for each public String member of the
 * field.
 */
public class pnField extends JPanel {
  private Field field;
  private ArrayList members = new ArrayList();
  private ArrayList texts = new ArrayList();
  FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEFT);

  public pnField() {
    setLayout(flowLayout1);
  }

  public void setField(Field field) {
    this.field = field;
    java.lang.reflect.Field[] f = field.getClass().getFields();
    for (int i = 0; i < f.length; i++) {
      // Members of any other type, such as an int, get no row and are never written back.
      if (f[i].getType() != String.class) continue;
      Object value = null;
      try {
        value = f[i].get(field);
      }
      catch (IllegalAccessException exc) {
        exc.printStackTrace();
      }
      // A null member shows as an empty text, and getField then stores "" in it, not null.
      JTextField t = new JTextField(value == null ? "" : (String) value, 20);
      add(new JLabel(f[i].getName()));
      add(t);
      members.add(f[i]);
      texts.add(t);
    }
  }

  public Field getField() {
    for (int i = 0; i < members.size(); i++) {
      try {
        ((java.lang.reflect.Field) members.get(i)).set(field, ((JTextField) texts.get(i)).getText());
      }
      catch (IllegalAccessException exc) {
        exc.printStackTrace();
      }
    }
    return field;
  }
}
