// Stand-in for the maker's JEditTextArea editor component: a plain JTextArea.
package jxEdit;

import javax.swing.JTextArea;

public class JEditTextArea extends JTextArea {
}
