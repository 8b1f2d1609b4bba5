/*
 * Reformats a text field when it loses focus: signed whole numbers get grouping separators,
 * anything else becomes 0.
 */
package ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

/** フォーカス遷移を検知する */
class InputNumberMinusFocusListener implements FocusListener {
	/** 取得したとき */
	@Override
	public void focusGained(FocusEvent e) {
	}
	
	/** 失ったとき */
	@Override
	public void focusLost(FocusEvent e) {
		JTextField jtf= (JTextField)e.getSource();
		String strIn= jtf.getText();
		strIn= strIn.replace(",", "");
		// 負の符号をつけられるようにした
		if(strIn.matches("[-]?[0-9]+")) {
			long data= strIn.isEmpty() ? 0 : Long.parseLong(strIn);
			String strOut= String.format("%,d", data);
			jtf.setText(strOut);
		}
		else {
			jtf.setText("0");
		}
	}
}
