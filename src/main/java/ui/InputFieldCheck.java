/*
 * Pairs a bordered title label with a check box on a panel whose layout is null, using positions
 * and sizes given in units multiplied by one scale factor. The two constructors do the same work,
 * except that only the first sets a tooltip on the check box. After construction the object
 * exposes just the box's state and the box itself as the component that takes focus.
 */
package ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class InputFieldCheck {

	// タイトル部
	private String strTitle;		// タイトル文字列
	/**
	 * Multiplies every coordinate and size, so a title at x=80 with scale 5 lands at pixel 400.
	 */
	private int scale;			// 全体寸法倍率

	private JLabel jlTitle;				// タイトルラベル
	private int xTitle, yTitle;			// X,Y座標
	private int wTitle, hTitle;			// タイトル幅、高さ
	private Color cTitle;				// タイトル文字色
	private Font fTitle;				// タイトルフォント
	/**
	 * Width of the title's frame line; 0 draws no visible line.
	 */
	private int bTitle;					// タイトル枠幅
	private LineBorder lbTitle;			// タイトル枠
	private int aTitle;					// タイトル水平方向整列

	// チェック部
	private JCheckBox jcbCheck;			// チェックボックス
	private int xCheck, yCheck;			// X,Y座標
	private int wCheck, hCheck;			// チェック部幅、高さ
	private int bCheck;					// チェック部枠幅
	private LineBorder lbCheck;			// チェック部枠

	// コンストラクタ（詳細指定用）
	InputFieldCheck(
			// 親パネル
			JPanel jp,
			// 以下タイトル部用
			String strTitle,			// 入力行タイトル
			int scale,
			int xTitle, int yTitle,		// タイトル部座標
			int wTitle, int hTitle,		// タイトル部寸法（幅、高さ）
			Color cTitle,				// タイトル文字色
			Font fTitle,				// タイトルフォント
			int bTitle,					// タイトル枠幅
			int aTitle,					// タイトルの水平方向整列
			// 以下チェック部用
			int xCheck, int yCheck,		// チェック部座標
			int wCheck, int hCheck,		// チェック部寸法（幅、高さ）
			int bCheck,					// チェック部枠幅
			// 以下オプション
			String strToolTip			// ツールチップ
			) {
		
		// タイトル部
		this.strTitle = strTitle;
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
		// Bounds are unit values times the scale, for example 50 by 5 units becomes 250 by 25
		// pixels.
		jlTitle.setBounds(this.xTitle * this.scale, this.yTitle * this.scale, this.wTitle * this.scale, this.hTitle * this.scale);
		jlTitle.setForeground(this.cTitle);
		// The last argument makes the frame's corners rounded.
		lbTitle = new LineBorder(Color.BLACK, this.bTitle, true);
		jlTitle.setBorder(lbTitle);
		this.aTitle = aTitle; 
		// The value goes straight to JLabel, so it must be a SwingConstants alignment such as 0
		// for CENTER or 2 for LEFT; JLabel rejects any other value with an exception.
		jlTitle.setHorizontalAlignment(this.aTitle);
		jp.add(jlTitle);
		
		// 以下チェックボックス
		this.xCheck = xCheck;
		this.yCheck = yCheck;
		this.wCheck = wCheck;
		this.hCheck = hCheck;
		this.bCheck = bCheck;
		jcbCheck = new JCheckBox();
		// Centers the tick inside the bordered area rather than placing it in the top-left corner.
		jcbCheck.setHorizontalAlignment(SwingConstants.CENTER);	// ボタンの位置
		jcbCheck.setVerticalAlignment(SwingConstants.CENTER);
		jcbCheck.setBounds(this.xCheck * this.scale, this.yCheck * this.scale, this.wCheck * this.scale, this.hCheck * this.scale);
		// A JCheckBox does not paint its border by default, so without this the LineBorder set
		// below would not show.
		jcbCheck.setBorderPainted(true);
		lbCheck = new LineBorder(Color.BLACK, this.bCheck, true);
		jcbCheck.setBorder(lbCheck);
		jcbCheck.setToolTipText(strToolTip);
		jp.add(jcbCheck);
	}

	// コンストラクタ（ツールチップなし）
	InputFieldCheck(
			// 親パネル
			JPanel jp,
			// 以下タイトル部用
			String strTitle,			// 入力行タイトル
			int scale,
			int xTitle, int yTitle,		// タイトル部座標
			int wTitle, int hTitle,		// タイトル部寸法（幅、高さ）
			Color cTitle,				// タイトル文字色
			Font fTitle,				// タイトルフォント
			int bTitle,					// タイトル枠幅
			int aTitle,					// タイトルの水平方向整列
			// 以下チェック部用
			int xCheck, int yCheck,		// チェック部座標
			int wCheck, int hCheck,		// チェック部寸法（幅、高さ）
			int bCheck					// チェック部枠幅
			) {
		
		// タイトル部
		this.strTitle = strTitle;
		// Same steps as the constructor above, but without a tooltip.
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
		
		// 以下チェックボックス
		this.xCheck = xCheck;
		this.yCheck = yCheck;
		this.wCheck = wCheck;
		this.hCheck = hCheck;
		this.bCheck = bCheck;
		jcbCheck = new JCheckBox();
		jcbCheck.setHorizontalAlignment(SwingConstants.CENTER);	// ボタンの位置
		jcbCheck.setVerticalAlignment(SwingConstants.CENTER);
		jcbCheck.setBounds(this.xCheck * this.scale, this.yCheck * this.scale, this.wCheck * this.scale, this.hCheck * this.scale);
		jcbCheck.setBorderPainted(true);
		lbCheck = new LineBorder(Color.BLACK, this.bCheck, true);
		jcbCheck.setBorder(lbCheck);
		jp.add(jcbCheck);
	}

	/**
	 * チェックのオンオフ
	 * 
	 * @param b True オン
	 */
	public void setSelected(boolean b) {
		// Lets loaded or default settings set the box state without any user click.
		jcbCheck.setSelected(b);
	}
	
	/**
	 * チェックチェック
	 * 
	 * @return True オンの場合
	 */
	public boolean isSelected() {
		return jcbCheck.isSelected();
	}

	/**
	 * コンポーネント取得（ウィンドウ用）
	 * 
	 * @return コンポーネント
	 */
	public Component getComponent() {
		// Returns the box, not the label, so focus traversal lists only the part the user can
		// operate.
		return jcbCheck;
	}
}
