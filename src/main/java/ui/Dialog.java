/*
 * Builds the program's single main window and keeps its parts in static fields that other code in
 * the package reads and writes. main lays out a menu bar, a tabbed input area holding the FullData
 * and GensenChoushuNew panels, and an output strip below with the donation input, five result
 * fields, two calculation buttons and two option check boxes. Switching tabs clears the results,
 * so figures from one tab are never shown under another. The explain flags are static state that
 * the calculation reads; the tests toggle them directly.
 */
package ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Dialog {

	// バージョン
	final static float version = 4.0f;
	final static int year = 2020;
	
	// GUI定義
	private static JFrame jf;
	private static Container con;
    static JTabbedPane jtpInput;
	private static JPanel jpOutput;
	
	// 表示オプションフラグ
    public static boolean bExplain=false;
    public static boolean bJuminzei=false;
    public static boolean bMeisai=false;
    
    static FullData fullData;
    static GensenChoushuNew gensenChoushuNew;
	
	// 各テキストフィールドの最大桁数
	final static int MaxColumnShotoku=10;	// 所得金額
	final static int MaxColumnKoujo=8;		// 控除金額
	final static int MaxColumnFuyo=1;		// 扶養人数
	final static int MaxColumnKifu=10;		// 寄付金額
	/**
	 * Maximum digit counts passed as the column limit of the input fields, for example
	 * MaxColumnKifu for the donation amount.
	 */
	final static int GapY_H28 = 10;
	
	// 出力部品定義
    static InputFieldNumberPlus ifnFurusatoNouzeigaku;	// ふるさと納税額
	static OutputFieldNumber ofnKeigengakuShotoku;		// 所得税軽減額
	static OutputFieldNumber ofnKeigengakuJumin;			// 住民税軽減額
	static OutputFieldNumber ofnKeigengakuGoukei;		// 軽減額合計
	static OutputFieldNumber ofnJikofutan;				// 自己負担額
	static OutputFieldNumber ofnUpper;					// ふるさと納税額の上限目安
	private static JButton jbAccumulate;				// 計算ボタン（合計計算のみ）
	private static JButton jbExplain;					// 計算過程表示ボタン（合計計算＋計算式表示）

	// 入力部品定義
	protected static InputFieldCheck ifcJuminzei;
	protected static InputFieldCheck ifcZeroMeisai;
    
	/**
	 * メイン
	 */
	public static void main(String[] args) {

		// フレーム生成
		jf = new JFrame("ふるさと納税" + Integer.toString(year) + "年版" + String.format(" (ver%1$2.2f)", version));
		// Closing this window ends the whole program, unlike the explanation windows.
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// パネル取得
		con = jf.getContentPane();

		// アイコン設定
		ImageIcon icon = new ImageIcon("furusato.png");
		// The icon file name is resolved against the working directory, not the classpath.
		jf.setIconImage(icon.getImage());
	
		// レイアウト設定
		con.setLayout(null);
		
		// データクラスのインスタンス生成
		fullData = new FullData();
		// Both data objects must exist before the tabs are built, because each supplies the panel
		// shown in its tab.
		gensenChoushuNew = new GensenChoushuNew();
		
		// 税金計算部パネル作成
		{
			// タブを用意
			jtpInput = new JTabbedPane();
			// The tabs start at y=22, just below the 20-pixel menu bar, and end at 537 where the
			// output panel begins.
			jtpInput.setBounds(0, 22, 1000, 515);
			// タブを追加
			jtpInput.addTab(FullData.strTitle, null, fullData.getPanel(), FullData.strToolTip);
			jtpInput.addTab(GensenChoushuNew.strTitle, null, gensenChoushuNew.getPanel(), GensenChoushuNew.strToolTip);
		}
		
		// 寄付計算結果部分作成（ふるさと納税）
		{
			// 寄付計算結果部分パネル生成
			jpOutput = new JPanel();
			jpOutput.setLayout(null);
			jpOutput.setBounds(0, 537, 1000, 150);
			
			// ふるさと納税計算結果部分
			createOutputPanel(jpOutput);
		}
		
		// タブ変更時の処理
		jtpInput.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// Clears only the results; the donation amount the user typed is kept.
				clearOutput();
			}
		});
		
		// メニュー（読込・保存用）
		JMenuBar menuBar = new JMenuBar();			
		JMenu menuFile = new JMenu("ファイル");
		JMenuItem miRead = new JMenuItem("読込");
		JMenuItem miSave = new JMenuItem("保存");
		menuFile.add(miRead);
		menuFile.add(miSave);
		menuBar.add(menuFile);
		menuBar.setBounds(0, 0, 1000, 20);
		// リスナ登録
		actionListenerSave alFile = new actionListenerSave();
		miRead.addActionListener(alFile);
		miSave.addActionListener(alFile);

		// コンテナに追加
		con.add(menuBar);
		con.add(jtpInput);
		con.add(jpOutput);
		
		// タブ順指定
		MyFocusPolicy fp = new MyFocusPolicy();
		fp.addList(fullData.getListComponent());
		fp.addList(gensenChoushuNew.getListComponent());
		jf.setFocusTraversalPolicy(fp);

		// フレーム表示
		jf.setSize(1015, 722);
		jf.setVisible(true);
	}

	/**
	 * ふるさと納税出力パネル作成
	 * 
	 * @param jp 対象パネル
	 */
	private static void createOutputPanel(JPanel jp) {
		
		// Both fonts are shared by every field in the output strip.
		final Font fTitle = new Font("ＭＳ ゴシック", Font.BOLD, 12);
		final Font fData = new Font("ＭＳ ゴシック", Font.BOLD, 20);

		// ふるさと納税額
		ifnFurusatoNouzeigaku = new InputFieldNumberPlus(jp,
				"ふるさと納税額", MaxColumnKifu, 5,
				4, 0, 31, 5, Color.RED, fTitle,
				0, 0, 4, 5,
				31, 6, Color.RED, fData,
				3, false, false, 0, "予定している ふるさと納税の額を入力");
		
		// 所得税軽減額
		ofnKeigengakuShotoku = new OutputFieldNumber(jp,
				"所得税軽減額", 5,
				40, 0, 31, 5, Color.BLACK, fTitle,
				0, 0, 40, 5,
				31, 6, Color.BLACK, fData,
				3, "ふるさと納税により 減少する所得税額を表示します。");
		
		// 住民税軽減額
		ofnKeigengakuJumin = new OutputFieldNumber(jp,
				"住民税軽減額", 5,
				76, 0, 31, 5, Color.BLACK, fTitle,
				0, 0, 76, 5,
				31, 6, Color.BLACK, fData,
				3, "ふるさと納税により 減少する住民税額を表示します。");
		
		// 軽減額合計
		ofnKeigengakuGoukei = new OutputFieldNumber(jp,
				"軽減額合計", 5,
				112, 0, 31, 5, Color.BLACK, fTitle,
				0, 0, 112, 5,
				31, 6, Color.BLACK, fData,
				3, "ふるさと納税により 減少する合計税額を表示します。");
		
		// 自己負担額
		ofnJikofutan = new OutputFieldNumber(jp,
				"自己負担額", 5,
				148, 0, 31, 5, Color.BLACK, fTitle,
				0, 0, 148, 5,
				31, 6, Color.BLACK, fData,
				3, "「ふるさと納税額－軽減額合計」を表示します。");

		// ふるさと納税上限額
		ofnUpper = new OutputFieldNumber(jp,
				"ふるさと納税上限額", 5,
				4, 15, 31, 5, Color.RED, fTitle,
				0, 0, 4, 20,
				31, 6, Color.RED, fData,
				3, "自己負担額が少なくなる ふるさと納税額の上限（概算）を表示します。");

		// 計算ボタン
		jbAccumulate = new JButton("計算");
		// Unlike the fields, button bounds are given in pixels, not scaled units.
		buttonListenerAccumulate blAccumulate = new buttonListenerAccumulate();
		jbAccumulate.addActionListener(blAccumulate);
		jbAccumulate.setBounds(900, 25, 75, 25);
		jbAccumulate.setToolTipText("適当なタブを選択し金額等を入力後、押してください。　税金軽減額・自己負担額、ふるさと納税上限額が計算できます。");
		jp.add(jbAccumulate);
		
		// 計算ボタン（エクスプレイン付き）
		jbExplain = new JButton("計算（過程表示あり）");
		buttonListenerExplain blExplain = new buttonListenerExplain();
		jbExplain.addActionListener(blExplain);
		jbExplain.setBounds(800, 100, 175, 25);
		jbExplain.setToolTipText("計算過程も表示します。");
		jp.add(jbExplain);

		////////////////////////////////
		// オプション
		////////////////////////////////
		// 道府県市町村民税も表示する
		ifcJuminzei = new InputFieldCheck(jp,
				"県・市別の住民税を表示",
				5, 80, 20, 50, 5, Color.black, fTitle,
				0, 2, 110, 20,
				5, 5, 0, "計算過程に都道府県・市町村別の住民税も表示する");
		// ０円の明細も表示
		ifcZeroMeisai = new InputFieldCheck(jp,
				"０円の明細行を表示",
				5, 125, 20, 40, 5, Color.black, fTitle,
				0, 2, 150, 20,
				5, 5, 0, "計算過程に０円の明細行を含めて表示する");
	}
    
    /**
     * 出力部のクリア
     */
    public static void clearOutput() {
		// All five result fields are cleared; the input field and option boxes stay as they are.
		ofnKeigengakuShotoku.clearData();
		ofnKeigengakuJumin.clearData();
		ofnKeigengakuGoukei.clearData();
		ofnJikofutan.clearData();
		ofnUpper.clearData();
    }
}
