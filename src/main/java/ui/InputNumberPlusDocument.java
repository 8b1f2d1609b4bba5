/*
 * Character and length rules for a number input document that accepts the characters in
 * validValuesPlus.
 */
package ui;

public class InputNumberPlusDocument extends InputNumberAbstractDocument {
	
	InputNumberPlusDocument(int limit) {
		super(limit);
	}

	
	private final String validValuesPlus = "0123456789-,";
	
	/** (メソッド) 有効な字でなければ-1を戻す */
	@Override
	protected int indexOfValidValues(char ch) {
		return validValuesPlus.indexOf(ch);
	}
	
	/** (メソッド) 文字数チェック */
	@Override
	protected boolean checkLength(String str) {
		// Ignores str and compares the current document length with limit, e.g. limit 10 accepts
		// at length 9.
		if(super.getLength() < limit) return true;
		return false;
	}
}
