/*
 * Base class for a labeled number entry: a bordered title label, a right-aligned text field and,
 * optionally, an "auto" check box, all added to a panel with a null layout at unit positions
 * multiplied by a scale. Values are written with grouping separators and read back by removing
 * commas and parsing as a long. Subclasses only add the document and focus listener to jtData
 * after this constructor has built it.
 */
package ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public abstract class InputFieldNumberAbstract {

	// タイトル部
	private String strTitle;		// タイトル文字列
	/**
	 * Protected so subclasses can read it; their field initializers run after this constructor
	 * returns, so they see the value assigned here.
	 */
	protected int column;				// 最大桁数
	private int scale;				// 全体寸法倍率

	private JLabel jlTitle;			// タイトルラベル
	private int xTitle, yTitle;		// X,Y座標
	private int wTitle, hTitle;		// タイトル幅、高さ
	private Color cTitle;			// タイトル文字色
	private Font fTitle;			// タイトルフォント
	private int bTitle;				// タイトル枠幅
	private LineBorder lbTitle;		// タイトル枠
	private int aTitle;				// タイトル水平方向整列

	// データ部
	protected JTextField jtData;	// 入力テキストフィールド

	private int xData, yData;		// X,Y座標
	private int wData, hData;		// データ幅、高さ
	private Color cData;			// データ文字色
	private Font fData;				// データフォント
	private int bData;				// データ枠幅
	private LineBorder lbData;		// データ枠

	private boolean isAuto;			// 自動計算可能オプション
	private JCheckBox jcbAuto;		// 自動計算チェック部
	private JLabel jlAuto;			// 自動計算ラベル

	/**
	 * Horizontal offset, in units, of the auto label and box from the data field's left edge.
	 */
	private int xCheck;

	// コンストラクタ（詳細指定用）
	InputFieldNumberAbstract(
			// 親パネル
			JPanel jp,
			// 以下タイトル部用
			String strTitle,			// 入力行タイトル
			int column,					// 最大桁数
			int scale,
			int xTitle, int yTitle,		// タイトル部座標
			int wTitle, int hTitle,		// タイトル部寸法（幅、高さ）
			Color cTitle,				// タイトル文字色
			Font fTitle,				// タイトルフォント
			int bTitle,					// タイトル枠幅
			int aTitle,					// タイトルの水平方向整列

			// 以下データ部用
			int xData, int yData,		// データ部座標
			int wData, int hData,		// データ部寸法（幅、高さ）
			Color cData,				// データ文字色
			Font fData,					// データフォント
			int bData,					// データ枠幅
			// 以下オプション（オートモード設定用）
			boolean isAuto,			// 自動計算 可能
			boolean isOmmision,			// 省略 可能
			int xCheck,
			// 以下オプション
			String strToolTip			// ツールチップ
			) {
		
		// タイトル部
		this.strTitle = strTitle;
		this.column = column;
		this.scale = scale;
		this.xTitle = xTitle;
		this.yTitle = yTitle;
		this.wTitle = wTitle;
		this.hTitle = hTitle;
		this.cTitle = cTitle;
		this.fTitle = fTitle;
		this.bTitle = bTitle;
		jlTitle = new JLabel(this.strTitle);
		jlTitle.setFont(this.fTitle);
		jlTitle.setBounds(this.xTitle * this.scale, this.yTitle * this.scale, this.wTitle * this.scale, this.hTitle * this.scale);
		jlTitle.setForeground(this.cTitle);
		lbTitle = new LineBorder(Color.BLACK, this.bTitle, true);
		jlTitle.setBorder(lbTitle);
		this.aTitle = aTitle; 
		jlTitle.setHorizontalAlignment(this.aTitle);
		jp.add(jlTitle);
		
		// 以下、データ入力部
		this.xData = xData;
		this.yData = yData;
		this.wData = wData;
		this.hData = hData;
		this.cData = cData;
		this.fData = fData;
		this.bData = bData;
		jtData = new JTextField();
		jtData.setFont(this.fData);
		// Numbers are right-aligned so their digits line up in the column.
		jtData.setHorizontalAlignment(JTextField.RIGHT);
		jtData.setBounds(this.xData * this.scale, this.yData * this.scale, this.wData * this.scale, this.hData * this.scale);
		jtData.setForeground(this.cData);
		lbData = new LineBorder(Color.BLACK, this.bData, true);
		jtData.setBorder(lbData);
		jtData.setToolTipText(strToolTip);
		jp.add(jtData);

		// 自動計算チェックの設定
		this.isAuto = isAuto;
		this.xCheck = xCheck;
		// The auto controls are created only when requested; otherwise jcbAuto and jlAuto stay
		// null. With scale 5, xData 4, xCheck 0 and yData 5, the label is at (20,20) and the box
		// at (20,30), both 15 pixels high and the box 17 wide.
		if (this.isAuto) {
			jlAuto = new JLabel("自動");
			jlAuto.setFont(new Font("ＭＳ ゴシック", Font.PLAIN, 7));
			jlAuto.setBounds(
					(this.xData + this.xCheck) * this.scale, (this.yData - 1) * this.scale,
					3 * this.scale, 3 * this.scale);
			jp.add(jlAuto);
			jcbAuto = new JCheckBox();
			jcbAuto.setBounds(
					(this.xData + this.xCheck) * this.scale, (this.yData + 1) * this.scale,
					3 * this.scale + 2, 3 * this.scale);
			jcbAuto.setToolTipText("自動計算する場合はチェックしてください");
			jp.add(jcbAuto);
		}
	}

	/**
	 * データの設定(数値）
	 * 
	 * @param value データ値
	 */
	public void setData(long value) {
		// Formats with the default locale's grouping, for example 1234567 becomes "1,234,567"
		// where commas are used; getData removes only commas, so the two round-trip only with that
		// separator.
		String str = String.format("%,d", value);
		jtData.setText(str);
	}
	/**
	 * データの取得
	 * 
	 * @return データ値
	 */
	public long getData() {
		// 金額
		String str = jtData.getText();
		// カンマを除去し、""を0に変換（未入力を0として扱う）
		str = str.replace(",", "");
		// An empty field counts as 0, and "-1,234" gives -1234; any other text that is not a whole
		// number makes parseLong throw NumberFormatException.
		long data = (str.isEmpty() == true) ? 0 : Long.parseLong(str);
		return data;
	}

	/**
	 * チェックチェック
	 * 
	 * @return True オンの場合
	 */
	public boolean isSelected() {
		// Returns false without touching jcbAuto, which is null when the field was built without
		// the auto option.
		if (!isAuto) {
			return false;
		} else {
			return jcbAuto.isSelected();
		}
	}

	/**
	 * コンポーネント取得（ウィンドウ用）
	 * 
	 * @return コンポーネント
	 */
	public Component getComponent() {
		// Returns the text field, the part that takes focus, for the tab-order list.
		return jtData;
	}
}
