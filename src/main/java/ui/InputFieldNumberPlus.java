package ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;

/**
 * Numeric input field whose document and focus handling use the Plus variants; the donation amount
 * field uses it.
 */
public class InputFieldNumberPlus extends InputFieldNumberAbstract {

	/**
	 * Runs after the super constructor, so column already has the digit limit passed in, e.g. 10
	 * for the donation field.
	 */
	private InputNumberPlusDocument indData = new InputNumberPlusDocument(this.column);
	private InputNumberPlusFocusListener inlData;

	// コンストラクタ
	InputFieldNumberPlus(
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
			boolean isAuto,				// 自動計算 可能
			boolean isOmmision,			// 省略 可能
			int xCheck,

			// 以下オプション
			String strToolTip			// ツールチップ
			) {

		super(
				jp,
				strTitle,
				column,
				scale,
				xTitle, yTitle,
				wTitle, hTitle,
				cTitle,
				fTitle,
				bTitle,
				aTitle,

				xData, yData,
				wData, hData,
				cData,
				fData,
				bData,

				// 以下オプション（オートモード設定用）
				isAuto,				// 自動計算 可能
				isOmmision,			// 省略 可能
				xCheck,

				// 以下オプション
				strToolTip			// ツールチップ
				);

		// Any text set on the field before this call is dropped with the old document.
		jtData.setDocument(indData);
		inlData = new InputNumberPlusFocusListener();
		// Registered after the document swap so focus handling works on the restricting document.
		jtData.addFocusListener(inlData);
	}
}
