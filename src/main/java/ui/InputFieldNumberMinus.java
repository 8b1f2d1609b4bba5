package ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;

/**
 * Numeric input field whose document and focus handling use the Minus variants, built from the
 * same layout arguments as the base.
 */
public class InputFieldNumberMinus extends InputFieldNumberAbstract {

	/**
	 * This initializer runs after the super constructor, so column already holds the passed digit
	 * limit.
	 */
	private InputNumberMinusDocument indData = new InputNumberMinusDocument(this.column);
	private InputNumberMinusFocusListener inlData;

	// コンストラクタ
	InputFieldNumberMinus(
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

		// Replaces the default document, so any text set before this point is lost.
		jtData.setDocument(indData);
		inlData = new InputNumberMinusFocusListener();
		// Added after the document swap so the listener works on the restricting document.
		jtData.addFocusListener(inlData);
	}
}
