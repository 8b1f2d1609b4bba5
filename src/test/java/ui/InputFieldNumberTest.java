/*
 * Tests the number input fields on FullData. One test checks which characters and how many digits
 * the document lets through. The other checks how the text is reformatted and parsed when focus is
 * lost.
 */
package ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.text.Document;

import org.junit.Assert;
import org.junit.Test;

/**
 * 金額入力欄（プラス・マイナス）のＪUnitテスト
 */
public class InputFieldNumberTest {

	/** 一字ずつ入力する */
	private static void type(JTextField jtf, String str) throws Exception {
		Document doc = jtf.getDocument();
		// Each character goes in as its own insertion because the document drops a whole string on
		// one bad character. Typing one at a time keeps the valid characters, as a user's
		// keystrokes would.
		for (char ch : str.toCharArray()) {
			doc.insertString(doc.getLength(), String.valueOf(ch), null);
		}
	}

	/** 入力してからフォーカスを失う */
	private static String leave(InputFieldNumberAbstract ifn, String str) {
		ifn.jtData.setText(str);
		// Each registered listener is called directly, so no window or real focus change is
		// needed.
		for (FocusListener fl : ifn.jtData.getFocusListeners()) {
			fl.focusLost(new FocusEvent(ifn.jtData, FocusEvent.FOCUS_LOST));
		}
		return ifn.jtData.getText();
	}

	@Test
	public final void testDocument() throws Exception {
		FullData fullData = new FullData();
		JTextField jtfPlus = fullData.ifnKyuyoShunyu.jtData;
		type(jtfPlus, "1a2b");
		Assert.assertEquals("12", jtfPlus.getText());
		// Starting from "12", only the digits up to ten in total are kept, giving "1234567890".
		type(jtfPlus, "345678901234");
		Assert.assertEquals("1234567890", jtfPlus.getText());

		JTextField jtfMinus = fullData.ifmJigyouShotoku.jtData;
		// This field keeps '-' and ',' but drops 'x'.
		type(jtfMinus, "-1,2x");
		Assert.assertEquals("-1,2", jtfMinus.getText());
		// 扶養人数は２桁まで
		JTextField jtfFuyou = fullData.ifnFuyouIppan.jtData;
		type(jtfFuyou, "123");
		Assert.assertEquals("12", jtfFuyou.getText());
	}

	@Test
	public final void testFocusLost() {
		FullData fullData = new FullData();
		Assert.assertEquals("1,234,567", leave(fullData.ifnKyuyoShunyu, "1234567"));
		// A negative entry in this field becomes "0" on focus loss, while the other field keeps
		// "-500".
		Assert.assertEquals("0", leave(fullData.ifnKyuyoShunyu, "-500"));
		Assert.assertEquals("0", leave(fullData.ifnKyuyoShunyu, "1-2"));
		Assert.assertEquals("-500", leave(fullData.ifmJigyouShotoku, "-500"));
		Assert.assertEquals("0", leave(fullData.ifmJigyouShotoku, ""));
		leave(fullData.ifmJigyouShotoku, "-1234");
		// getData returns the parsed integer, not the formatted text.
		Assert.assertEquals(-1_234, fullData.ifmJigyouShotoku.getData());
	}
}
