/*
 * A Swing text document that accepts an insertion only when every inserted character is valid and
 * the length check passes; otherwise it silently drops the whole insertion. Subclasses supply the
 * character rule and the length rule.
 */
package ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** 金額入力欄のドキュメント（入力できる字と桁数を制限する） */
public abstract class InputNumberAbstractDocument extends PlainDocument {
	
	/**
	 * Subclasses read this in checkLength; the base class never checks it itself.
	 */
	protected int limit;	// 最大桁数
	
	InputNumberAbstractDocument(int limit) {
		this.limit = limit;
	}
	
	/** (メソッド) 有効な字でなければ-1を戻す */
	protected abstract int indexOfValidValues(char ch);
	
	/** (メソッド) 文字数チェック */
	protected abstract boolean checkLength(String str);
	
	/** 有効な字だけを、桁数の範囲で挿入する */
	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if(str == null) return;
		for(char ch : str.toCharArray()) {
			// A single invalid character rejects the whole string, so pasting "1a" inserts
			// nothing.
			if(indexOfValidValues(ch) == -1) return;
		}
		// Only the inserted text is passed here; whether the current content counts is up to the
		// subclass.
		if(!checkLength(str)) return;
		super.insertString(offs, str, a);
	}
}
