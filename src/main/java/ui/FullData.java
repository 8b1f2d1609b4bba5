/*
 * Collects all the figures of an individual tax return in one Swing panel: income by kind, the
 * filing choices for listed share gains, specified bond interest and listed dividends, income
 * deductions, personal circumstances, dependants and the housing loan credit. initComponentByGroup
 * builds one input widget per figure on a panel with no layout manager and records each widget in
 * listComponent. accumulate reads every widget and passes the values, with a furusato nouzei
 * amount, to the inherited many-argument accumulate. write saves the values as a sequence of
 * records, and read checks a file, then fills the same widgets through readOld or readNow
 * depending on the file's version. The widgets are the only state, so a new field has to be
 * created in initComponentByGroup and handled in accumulate, write and readNow in step.
 */
package ui;

import java.awt.Color;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.LinkedList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Uses jp, listComponent, the fonts fTitle, fTitleS, fData and fDataS, the widths MaxColumnShotoku
 * and MaxColumnKoujo, the write and read helpers and the long accumulate overload without
 * declaring any of them, so all of these are inherited.
 */
public class FullData extends InputPanel {
	//============================================================================
	public static final String strTitle   = "全データ";
	public static final String strToolTip = "必要な全てのデータを元に計算します。"
			+ "軽減税率、一部の損益通算など対応していない場合があります。";
	
	//=====================================================================================
	// 収入
	protected InputFieldNumberMinus ifmJigyouShotoku;			// 事業所得
	/**
	 * Real estate income is entered as a net figure; its tooltip asks for the amount after the
	 * blue-return deduction, as for business income above.
	 */
	protected InputFieldNumberMinus ifmFudousanShotoku;
	protected InputFieldNumberPlus ifnRishiShotoku;				// 利子所得
	
	protected InputFieldNumberPlus ifnKyuyoShunyu;				// 給与所得
	/**
	 * Its tooltip limits this flag to taxpayers with salary income who are, or support, a
	 * specially disabled person or a dependant under 23; accumulate passes it on right beside the
	 * salary figure.
	 */
	protected InputFieldCheck ifcKosodateKaigoSetai;
	
	protected InputFieldNumberPlus ifnKoutekinenkinShunyu;		// 公的年金等
	/**
	 * Marks a public pension recipient as 65 or over; accumulate passes it right after
	 * ifnKoutekinenkinShunyu.
	 */
	protected InputFieldCheck ifcKoureisha;

	protected InputFieldNumberMinus ifmZatsuSashihiki; 	// 雑所得（その他）
	protected InputFieldNumberMinus ifmSougouTankiShotoku; 	// 総合譲渡 短期
	protected InputFieldNumberMinus ifmSougouChoukiShotoku; // 総合譲渡 長期
	protected InputFieldNumberMinus ifmIchijiShotoku; 	// 一時所得
	protected InputFieldNumberMinus ifmBunriTankiShotoku;	// 分離課税短期譲渡所得
	/**
	 * Long-term separately taxed gains, entered after any special deduction; saved and read
	 * directly after the short-term figure.
	 */
	protected InputFieldNumberMinus ifmBunriChoukiShotoku;
	protected InputFieldNumberPlus ifnSakimonoShotoku;	// 先物取引（マイナス不可）
	/**
	 * Forestry income, entered after its special deduction according to its tooltip.
	 */
	protected InputFieldNumberMinus ifmSanrinShotoku;
	protected InputFieldNumberPlus ifnTaishokuShotoku;		// 退職所得

	//-----------------------------------------------------------------------------
	protected InputFieldNumberPlus ifnIppanKabushikiJoutoShotoku;
	
	protected InputFieldNumberMinus ifmJoujouKabushikiJoutoShotoku;	// 上場株式等の譲渡所得
	protected InputFieldSelect ifsJoujouKabushikiJouto;	// 所得税・住民税の申告方法

	protected InputFieldNumberPlus ifnTokuteiRishi;		// 特定公社債
	/**
	 * Uses the same four-entry option list as ifsJoujouKabushikiJouto; the selected index is what
	 * is saved and what accumulate receives.
	 */
	protected InputFieldSelect ifsTokuteiRishi;
	
	// 上場株式等配当--------------------------------------------------------------
	protected InputFieldNumberMinus ifmHijoujouHaitou;
	/**
	 * How these dividends are taxed for income tax and for resident tax is chosen separately in
	 * ifsJoujouHaitou.
	 */
	protected InputFieldNumberMinus ifmJoujouHaitou;	 
	/**
	 * Holds a nine-way choice that combines income tax (not filed, aggregate, separate) with
	 * resident tax (the same three), stored and passed as the bare index.
	 */
	protected InputFieldSelect ifsJoujouHaitou;

	/**
	 * Dividend breakdown for the dividend credit: the part credited at one half, from specified
	 * securities investment trusts other than foreign-currency ones.
	 */
	protected InputFieldNumberPlus ifnHaitouHalf;
	/**
	 * The part credited at one quarter, from foreign-currency-type investment trusts.
	 */
	protected InputFieldNumberPlus ifnHaitouQuater;
	/**
	 * The part excluded from the dividend credit, such as REITs and foreign shares according to
	 * its tooltip.
	 */
	protected InputFieldNumberPlus ifnHaitouZero;
	
	// 所得控除 -------------------------------
	protected InputFieldNumberPlus ifnZassonKoujo;
	/**
	 * A gross payment net of insurance reimbursements, not a deduction amount; ifnZassonKoujo, by
	 * contrast, takes the deduction itself.
	 */
	protected InputFieldNumberPlus ifnIryouhi;
	/**
	 * The part of ifnIryouhi spent on switch OTC drugs, so it is contained in the medical figure
	 * and not added to it.
	 */
	protected InputFieldNumberPlus ifnKounyuhi;
	protected InputFieldNumberPlus ifnShakaihoken;
	protected InputFieldNumberPlus ifnShoukibo;

	// 生命保険料 
	protected InputFieldNumberPlus ifnSeimeiKaigo;
	/**
	 * The four old and new life and pension premiums stay separate because accumulate takes each
	 * as its own argument, along with the care premium.
	 */
	protected InputFieldNumberPlus ifnSeimeiKyuSeimei;
	protected InputFieldNumberPlus ifnSeimeiKyuNenkin;
	protected InputFieldNumberPlus ifnSeimeiShinSeimei;
	protected InputFieldNumberPlus ifnSeimeiShinNenkin;
	
	// 地震保険料 長期損害保険料
	protected InputFieldNumberPlus ifnJishinHoken;
	protected InputFieldNumberPlus ifnChoukiSongai;
	/**
	 * Earthquake premium of a single contract that also carries an old long-term damage premium;
	 * it is entered apart from ifnJishinHoken.
	 */
	protected InputFieldNumberPlus ifnJishinHokenRyouhou;
	/**
	 * The long-term damage part of such a combined contract, kept apart from ifnChoukiSongai.
	 */
	protected InputFieldNumberPlus ifnChoukiSongaiRyouhou;

	// 寄附金 
	protected InputFieldNumberPlus ifnKifukin;
	protected InputFieldNumberPlus ifnKifukinJuminzei;	// 住民税
	/**
	 * Designated city flag, saved and read between the resident-tax donation amounts.
	 */
	protected InputFieldCheck ifcShiteiToshi;
	/**
	 * Donations designated by prefectural ordinance; the next field holds those designated by
	 * municipal ordinance.
	 */
	protected InputFieldNumberPlus ifnKifukinJuminJoureiDoufuken;
	protected InputFieldNumberPlus ifnKifukinJuminJoureiShichoson;

	protected InputFieldSelect ifsKafuHitoriOya;		// 寡婦・ひとり親
	
	// 勤労学生・障害者・控除対象配偶者 -----------------------------------
	protected InputFieldCheck ifcKinrouGakusei;
	/**
	 * Taxpayer's own disability as an index into astrShougaisha: 0 none, 1 disabled, 2 specially
	 * disabled.
	 */
	protected InputFieldSelect ifsShougaisha;
	/**
	 * Gates the spouse data: accumulate adds the spouse's disability to the dependant counts only
	 * while this is checked.
	 */
	protected InputFieldCheck ifcHaigusha;
	/**
	 * Spouse's total income, entered with the income column width MaxColumnShotoku rather than the
	 * deduction width.
	 */
	protected InputFieldNumberPlus ifnHaigushaShotoku;
	protected InputFieldCheck ifcHaigushaRoujin;
	/**
	 * Same three-entry list as ifsShougaisha; index 1 or 2 raises the dependant disability counts
	 * inside accumulate.
	 */
	protected InputFieldSelect ifsHaigushaShougaisha;
		
	// 控除対象扶養親族 -------------------------------------------------
	protected InputFieldNumberPlus ifnFuyouIppan;
	protected InputFieldNumberPlus ifnFuyouTokutei;
	/**
	 * Dependants aged 70 or over, including those also counted in ifnFuyouDoukyoRoushin according
	 * to its tooltip, so the cohabiting count is a subset of this one.
	 */
	protected InputFieldNumberPlus ifnFuyouRoujin;
	protected InputFieldNumberPlus ifnFuyouDoukyoRoushin;
	protected InputFieldNumberPlus ifnFuyouShougaisha;
	/**
	 * Specially disabled dependants, including those also counted in
	 * ifnFuyouDoukyoTokubetsuShougaisha; that count is a subset of this one.
	 */
	protected InputFieldNumberPlus ifnFuyouTokubetsuShougaisha;
	protected InputFieldNumberPlus ifnFuyouDoukyoTokubetsuShougaisha;

	// 住宅借入金等特別控除
	protected InputFieldNumberPlus ifnJutakuKoujo;	// 控除額
	/**
	 * Marks a home first occupied in Heisei 19 or 20 for the housing loan credit.
	 */
	protected InputFieldCheck ifcJutakuKyoju1920;
	/**
	 * Marks occupancy between H26 and R3 with consumption tax at 8% or 10%.
	 */
	protected InputFieldCheck ifcJutakuTokuteiWarimashi;

	//==========================================================================
	public FullData() {
		super();

		// Every widget field is assigned here; accumulate, write and read all dereference these
		// fields, so none of them may run before this call.
		initComponentByGroup();
	}
		
	//==========================================================================
	private void initComponentByGroup(){
		// With a null layout manager nothing is arranged automatically, so each widget placed on
		// jp has to get explicit bounds.
		jp = new JPanel();
		jp.setLayout(null);
		jp.setBounds(0, 0, 1000, 430);
		// A fresh list, so listComponent holds only this panel's widgets, in the order they are
		// created below.
		listComponent = new LinkedList<>();
		
		// 収入 *******************************************************
		ifmJigyouShotoku = new InputFieldNumberMinus(jp,
				"事業所得　　　　　　　　　　　　所得金額",		MaxColumnShotoku, 5, 0, 0, 50, 4, Color.BLUE, fTitle, 0, 2,	50, 0, 25, 4, Color.BLUE, fData, 2,	false, false, 0,
				"青色申告の場合は、青色申告控除後の金額");
		// Each input widget registers its component here right after construction; the
		// caption-only LabelField objects created further down are never added.
		listComponent.add(ifmJigyouShotoku.getComponent());
		ifmFudousanShotoku = new InputFieldNumberMinus(jp,
				"不動産所得　　　　　　　　　　　所得金額",		MaxColumnShotoku, 5, 0, 5, 50, 4, Color.BLUE, fTitle, 0, 2,	50, 5, 25, 4,  Color.BLUE, fData, 2, false, false, 0,
				"青色申告の場合は、青色申告控除後の金額");
		listComponent.add(ifmFudousanShotoku.getComponent());
		ifnRishiShotoku = new InputFieldNumberPlus(jp, 
				"利子所得　　　　　　　　　　　　所得金額",		MaxColumnShotoku, 5, 0, 10, 50, 4, Color.GRAY, fTitle, 0, 2, 50, 10, 25, 4,  Color.BLUE, fData, 1, false, false, 0,
				"総合課税となる国外の預金利子など");
		listComponent.add(ifnRishiShotoku.getComponent());
		
		// Salary is entered as gross receipts before the employment income deduction, unlike the
		// business and real estate lines above, which take net income.
		ifnKyuyoShunyu = new InputFieldNumberPlus(jp, "給与所得　収入金額",				MaxColumnShotoku, 5, 0, 15, 25, 4,  Color.BLUE, fTitle, 0, 2,  25, 15, 25, 4,  Color.BLUE, fData, 2, false, false, 0,
				"給与・賞与などの収入金額（給与所得控除前）");
		listComponent.add(ifnKyuyoShunyu.getComponent());
		ifcKosodateKaigoSetai = new InputFieldCheck(jp, "子育て介護", 5, 55, 15, 12, 4, Color.BLACK, fTitle, 0, 4, 67, 15, 6, 4, 0,
				"給与収入がある場合に、本人が特別障害者又は２３歳未満の扶養親族若しくは特別障害者である同一生計配偶者・扶養親族を有する場合はチェック");
		listComponent.add(ifcKosodateKaigoSetai.getComponent());
		
		// 公的年金等の雑所得
		ifnKoutekinenkinShunyu = new InputFieldNumberPlus(jp, "公的年金等収入金額",		MaxColumnShotoku, 5, 0, 20, 25, 4, Color.BLUE, fTitle, 0, 2,  25, 20, 25, 4,  Color.BLUE, fData, 2, false, false, 0,
				"公的年金等の収入金額");
		listComponent.add(ifnKoutekinenkinShunyu.getComponent());
		ifcKoureisha = new InputFieldCheck(jp, "６５歳以上", 5, 55, 20, 12, 4, Color.BLUE, fTitle, 0, 4, 67, 20, 6, 4, 0,
				"公的年金等がある場合に、６５歳以上のときはチェック");
		listComponent.add(ifcKoureisha.getComponent());

		ifmZatsuSashihiki = new InputFieldNumberMinus(jp, "雑所得（その他）　　　　　　　　差引金額",		MaxColumnShotoku, 5, 0, 25, 50, 4, Color.BLUE, fTitle, 0, 2, 50, 25, 25, 4, Color.BLUE, fData, 2, false, false, 0,
				"公的年金等以外の雑所得の「収入金額－必要経費」");
		listComponent.add(ifmZatsuSashihiki.getComponent());
		ifmSougouTankiShotoku = new InputFieldNumberMinus(jp, "総合譲渡　短期　　　　　　　　　所得金額",		MaxColumnShotoku, 5, 0, 30, 50, 4, Color.BLACK, fTitle, 0, 2,	50, 30, 25, 4, Color.BLUE, fData, 1, false, false, 0,
				"特別控除前の金額");
		listComponent.add(ifmSougouTankiShotoku.getComponent());
		ifmSougouChoukiShotoku = new InputFieldNumberMinus(jp, "総合譲渡　長期　　　　　　　　　所得金額",		MaxColumnShotoku, 5, 0, 35, 50, 4, Color.BLACK, fTitle, 0, 2,	50, 35, 25, 4, Color.BLUE, fData, 1, false, false, 0,
				"特別控除前の金額");
		listComponent.add(ifmSougouChoukiShotoku.getComponent());
		ifmIchijiShotoku = new InputFieldNumberMinus(jp, "一時所得　　　　　　　　　　　　所得金額",		MaxColumnShotoku, 5, 0, 40, 50, 4, Color.BLUE, fTitle, 0, 2,	50, 40, 25, 4, Color.BLUE, fData, 2, false, false, 0,
				"特別控除前の金額");
		listComponent.add(ifmIchijiShotoku.getComponent());
		
		ifmBunriTankiShotoku = new InputFieldNumberMinus(jp, "分離課税　短期譲渡所得　　　　　所得金額",	MaxColumnShotoku, 5, 0, 45, 50, 4, Color.BLACK, fTitle, 0, 2,	50, 45, 25, 4, Color.BLUE, fData, 1, false, false, 0,
				"特別控除がある場合は、特別控除後の金額");
		listComponent.add(ifmBunriTankiShotoku.getComponent());
		ifmBunriChoukiShotoku = new InputFieldNumberMinus(jp, "分離課税　長期譲渡所得　　　　　所得金額",	MaxColumnShotoku, 5, 0, 50, 50, 4, Color.BLACK, fTitle, 0, 2,	50, 50, 25, 4, Color.BLUE, fData, 1, false, false, 0,
				"特別控除がある場合は、特別控除後の金額");
		listComponent.add(ifmBunriChoukiShotoku.getComponent());
		ifnSakimonoShotoku = new InputFieldNumberPlus(jp, "先物取引　　　　　　　　　　　　所得金額",		MaxColumnShotoku, 5, 0, 55, 50, 4, Color.BLUE, fTitle, 0, 2,	50, 55, 25, 4, Color.BLUE, fData, 2, false, false, 0,
				"申告分離課税となる先物取引等の雑所得等");
		listComponent.add(ifnSakimonoShotoku.getComponent());
		ifmSanrinShotoku = new InputFieldNumberMinus(jp, "山林所得　　　　　　　　　　　　所得金額",		MaxColumnShotoku, 5, 0, 60, 50, 4, Color.GRAY, fTitle, 0, 2,	50, 60, 25, 4, Color.BLUE, fData, 1, false, false, 0,
				"特別控除がある場合は、特別控除後の金額");
		listComponent.add(ifmSanrinShotoku.getComponent());
		// Retirement income is entered after the retirement deduction and halving, except for
		// specified officer payments, which are not halved, so accumulate receives a finished
		// income figure.
		ifnTaishokuShotoku = new InputFieldNumberPlus(jp, "退職所得　　　　　　　　　　　　所得金額",		MaxColumnShotoku, 5, 0, 65, 50, 4, Color.BLACK, fTitle, 0, 2,	50, 65, 25, 4, Color.BLUE, fData, 1, false, false, 0,
				"退職所得控除額の控除後の２分の１（特定役員退職手当等は２分の１せず）");
		listComponent.add(ifnTaishokuShotoku.getComponent());

		// 一般株式等
		ifnIppanKabushikiJoutoShotoku = new InputFieldNumberPlus(jp, "一般株譲渡等所得金額", MaxColumnShotoku, 5, 0, 70, 50, 4, Color.gray, fTitle, 0, 2,	25, 70, 25, 4, Color.gray, fData, 1, false, false, 0,
				"一般株式等の譲渡所得");
		listComponent.add(ifnIppanKabushikiJoutoShotoku.getComponent());
		
		// 上場株式
		ifmJoujouKabushikiJoutoShotoku = new InputFieldNumberMinus(jp, "上場株譲渡所得金額", MaxColumnShotoku, 5, 0, 75, 50, 4, Color.RED, fTitle, 0, 2,	25, 75, 25, 4, Color.RED, fData, 2, false, false, 0,
				"上場株式等（特定公社債等含む）の譲渡所得");
		listComponent.add(ifmJoujouKabushikiJoutoShotoku.getComponent());
		// The index encodes two choices: income-tax choice + 2 × resident-tax choice, with 0 for
		// not filing and 1 for filing, so "所 申告・住 不要" is 1 + 2×0 = 1. Reordering the entries
		// changes what every saved file and accumulate mean by each index.
		String[] astrJoujouKabushikiJouto = {
				"所 不要・住 不要",
				"所 申告・住 不要",
				"所 不要・住 申告",
				"所 申告・住 申告",
		};
		
		// The selector has an empty caption; its tooltip is the only description of the choice.
		ifsJoujouKabushikiJouto = new InputFieldSelect(jp, "",		5, 50, 75, 0,  0, Color.BLACK, fTitle, 0, 2,	52, 75, 25, 4, astrJoujouKabushikiJouto, Color.BLACK, fDataS,
				"上場株式等の譲渡所得の所得税・住民税それぞれの申告方法（申告不要、申告する）を選択する");
		listComponent.add(ifsJoujouKabushikiJouto.getComponent());
		
		// 特定公社債等の利子
		ifnTokuteiRishi = new InputFieldNumberPlus(jp, "特定公社債利子等",	MaxColumnShotoku, 5, 0, 80, 50, 4, Color.BLACK, fTitle, 0, 2,	25, 80, 25, 4, Color.BLACK, fData, 2, false, false, 0,
				"特定公社債等に係る利子");
		listComponent.add(ifnTokuteiRishi.getComponent());

		// Same four-entry encoding as astrJoujouKabushikiJouto, so index 3 means filing for both
		// taxes.
		String[] astrTokuteiRishi = {
				"所 不要・住 不要",
				"所 申告・住 不要",
				"所 不要・住 申告",
				"所 申告・住 申告",
		};
		
		ifsTokuteiRishi = new InputFieldSelect(jp, "",		5, 50, 80, 0,  0, Color.BLACK, fTitle, 0, 2,	52, 80, 25, 4, astrTokuteiRishi, Color.BLACK, fDataS,
				"特定公社債等に係る利子所得の所得税・住民税それぞれの申告方法（申告不要、申告する）を選択する");
		listComponent.add(ifsTokuteiRishi.getComponent());

		ifmJoujouHaitou = new InputFieldNumberMinus(jp, "上場株式等の配当",	MaxColumnShotoku, 5, 0, 85, 50, 4, Color.RED, fTitle, 0, 2,	25, 85, 25, 4, Color.RED, fData, 2, false, false, 0,
				"上場株式等に係る配当所得");
		listComponent.add(ifmJoujouHaitou.getComponent());

		// Nine entries: income-tax choice + 3 × resident-tax choice, each choice being 0 not
		// filed, 1 aggregate or 2 separate. For example, "所 分離・住 総合" is 2 + 3×1 = 5, and the index
		// 8 that readOld forces means separate taxation for both.
		String[] astrJoujouHaitou = {
				"所 不要・住 不要",
				"所 総合・住 不要",
				"所 分離・住 不要",
				"所 不要・住 総合",
				"所 総合・住 総合",
				"所 分離・住 総合",
				"所 不要・住 分離",
				"所 総合・住 分離",
				"所 分離・住 分離",
		};
		
		ifsJoujouHaitou = new InputFieldSelect(jp, "",		5, 50, 85, 0,  0, Color.BLACK, fTitle, 0, 2,	52, 85, 25, 4, astrJoujouHaitou, Color.BLACK, fDataS,
				"上場株式等に係る配当所得の所得税・住民税それぞれの申告方法（申告不要、総合課税、申告分離）を選択する");
		listComponent.add(ifsJoujouHaitou.getComponent());
		// Created after the listed dividend selector, matching its place in write and readNow;
		// readOld finds this value much earlier, right after interest income.
		ifmHijoujouHaitou = new InputFieldNumberMinus(jp, "非上場株式等の配当",	MaxColumnShotoku, 5, 0, 90, 50, 4, Color.GRAY, fTitle, 0, 2,	25, 90, 25, 4, Color.GRAY, fData, 2, false, false, 0,
				"総合課税となる非上場株式等に係る配当");
		listComponent.add(ifmHijoujouHaitou.getComponent());
		
		// ************************************************************************************		
		//============================= 所得控除  ================================================
		ifnZassonKoujo = new InputFieldNumberPlus(jp, 		"雑損控除　　　　　　　　　　　　　　　　　控除額",		MaxColumnKoujo, 5,  80,   0, 60,	4, Color.BLACK, fTitle, 0, 2,	140,  0, 20, 4, Color.BLUE, fData, 1, false, false, 0,
				"雑損控除の控除額（損失額ではありません）");
		listComponent.add(ifnZassonKoujo.getComponent());
		ifnIryouhi = new InputFieldNumberPlus(jp, 			"医療費控除　　　　　　　　支払額",		MaxColumnKoujo, 5,  80,   5, 40,	4, Color.BLUE, fTitle, 0, 2,	120,  5, 20, 4, Color.BLUE, fData, 2, false, false, 0,
				"医療費の支払額（保険金等を差引いた金額）");
		listComponent.add(ifnIryouhi.getComponent());
		// Sits on the medical row as a sub-amount of the payment rather than as a deduction of its
		// own.
		ifnKounyuhi = new InputFieldNumberPlus(jp, 			"うちスイッチOTC",			MaxColumnKoujo, 5, 145,   5, 20,	4, Color.BLUE, fTitle, 0, 2,	170,  5, 20, 4, Color.BLUE, fData, 2, false, false, 0,
				"医療費支払額のうちスイッチＯＴＣ購入額");
		listComponent.add(ifnKounyuhi.getComponent());
		ifnShakaihoken = new InputFieldNumberPlus(jp, 		"社会保険料控除　　　　　　支払額",		MaxColumnKoujo, 5,  80,  10, 40,	4, Color.BLUE, fTitle, 0, 2,	120, 10, 20, 4, Color.BLUE, fData, 2, false, false, 0,
				"社会保険料の支払額");
		listComponent.add(ifnShakaihoken.getComponent());
		ifnShoukibo = new InputFieldNumberPlus(jp, 			"小規模企業共済等掛金控除　支払額",		MaxColumnKoujo, 5,  80,  15, 40,	4, Color.BLACK, fTitle, 0, 2,	120, 15, 20, 4, Color.BLUE, fData, 1, false, false, 0,
				"小規模企業共済などの掛金の支払額");
		listComponent.add(ifnShoukibo.getComponent());
	
		// 生命保険料控除 ------------------------------
		new LabelField(jp,			"生命保険料控除",	5,  80,   20, 20, 4, Color.BLUE, fTitle, 0, 2);
		// Saved and read in the order new life, old life, new pension, old pension, care, while
		// accumulate takes them as care, old life, new life, old pension, new pension, so each
		// list keeps its own order.
		ifnSeimeiShinSeimei = new InputFieldNumberPlus(jp,	"新生命保険料",		MaxColumnKoujo, 5, 100,  20, 20, 4, Color.BLUE, fTitle, 0, 2,	120, 20, 20, 4, Color.BLUE, fData, 2, false, false, 0,
				"新生命保険料の支払額");
		listComponent.add(ifnSeimeiShinSeimei.getComponent());
		ifnSeimeiKyuSeimei = new InputFieldNumberPlus(jp,	"旧生命保険料",		MaxColumnKoujo, 5, 145,  20, 20, 4, Color.BLUE, fTitle, 0, 2,	170, 20, 20, 4, Color.BLUE, fData, 2, false, false, 0,
				"旧生命保険料の支払額");
		listComponent.add(ifnSeimeiKyuSeimei.getComponent());
		ifnSeimeiShinNenkin = new InputFieldNumberPlus(jp,	"新個人年金保険料",	MaxColumnKoujo, 5, 100,  25, 25, 4, Color.BLUE, fTitle, 0, 2,	120, 25, 20, 4, Color.BLUE, fData, 2, false, false, 0,
				"新個人年金保険料の支払額");
		listComponent.add(ifnSeimeiShinNenkin.getComponent());
		ifnSeimeiKyuNenkin = new InputFieldNumberPlus(jp,	"旧個人年金保険料",	MaxColumnKoujo, 5, 145,  25, 25, 4, Color.BLUE, fTitle, 0, 2,	170, 25, 20, 4, Color.BLUE, fData, 2, false, false, 0,
				"旧個人年金保険料の支払額");
		listComponent.add(ifnSeimeiKyuNenkin.getComponent());
		ifnSeimeiKaigo = new InputFieldNumberPlus(jp,		"介護保険料",		MaxColumnKoujo, 5, 100,  30, 20, 4, Color.BLUE, fTitle, 0, 2,	120, 30, 20, 4, Color.BLUE, fData, 2, false, false, 0,
				"介護医療保険料の支払額");
		listComponent.add(ifnSeimeiKaigo.getComponent());

		// 地震保険料控除
		new LabelField(jp,			"地震保険料控除",	5,  80,  35, 20, 4, Color.BLUE, fTitle, 0, 2);
		
		ifnJishinHoken = new InputFieldNumberPlus(jp,		"地震保険料",		MaxColumnKoujo, 5, 100,  35, 20, 4, Color.BLUE, fTitle, 0, 2,	120, 35, 20, 4, Color.BLUE, fData, 2, false, false, 0,
				"地震保険料の支払額");
		listComponent.add(ifnJishinHoken.getComponent());
		ifnChoukiSongai = new InputFieldNumberPlus(jp,		"長期損害保険料",	MaxColumnKoujo, 5, 145,  35, 25, 4, Color.BLACK, fTitle, 0, 2,	170, 35, 20, 4, Color.BLUE, fData, 1, false, false, 0,
				"(旧)長期損害保険料の支払額");
		listComponent.add(ifnChoukiSongai.getComponent());
		
		// Caption for the combined-contract row; as a plain label it is not put into
		// listComponent.
		new LabelField(jp,	"　両方ある場合",	5,  80,  40, 20, 4, Color.GRAY, fTitle, 0, 2);
		ifnJishinHokenRyouhou = new InputFieldNumberPlus(jp,		"（両）地震保険料",			MaxColumnKoujo, 5, 100,  40, 20, 4, Color.GRAY, fTitle, 0, 2,	120, 40, 20, 4, Color.BLUE, fData, 1, false, false, 0,
				"１契約に地震保険料と（旧）長期損害保険料の両方がある場合の地震保険料の支払額");
		listComponent.add(ifnJishinHokenRyouhou.getComponent());
		ifnChoukiSongaiRyouhou = new InputFieldNumberPlus(jp, 	"（両）長期損害保険料",	MaxColumnKoujo, 5, 145,  40, 25, 4, Color.GRAY, fTitle, 0, 2, 170, 40, 20, 4, Color.BLUE, fData, 1, false, false, 0,
				"１契約に地震保険料と（旧）長期損害保険料の両方がある場合の(旧)長期損害保険料の支払額");
		listComponent.add(ifnChoukiSongaiRyouhou.getComponent());
		
		// 寄付金控除 --------------
		ifnKifukin = new InputFieldNumberPlus(jp,				"寄附金控除　　　　　　　　支払額",	MaxColumnKoujo, 5,  80,  45, 40,	4, Color.BLACK, fTitle, 0, 2,	120, 45, 20, 4, Color.BLUE, fData, 1, false, false, 0,
				"寄附金の支払額　ふるさと納税の寄附金は左下の欄に入力");
		listComponent.add(ifnKifukin.getComponent());

		// The furusato nouzei amount is not one of these widgets; it reaches this class only as
		// the argument of accumulate.
		new LabelField(jp,	"ふるさと納税分は含めない　ふるさと納税は左下の欄に入力", 
				5, 140, 45, 60, 4, Color.RED, fTitleS, 0, 2);
		// Donations that qualify only for the resident-tax credit, for example community chest
		// donations according to the tooltip.
		ifnKifukinJuminzei = new InputFieldNumberPlus(jp, "住民税税額控除の対象の支払額",	MaxColumnKoujo, 5, 80,  50, 40,	4, Color.GRAY, fTitleS, 0, 4,	120, 50, 20, 4, Color.BLUE, fData, 1, false, false, 0,
				"住民税の寄附金税額控除対象となる寄附金の支払額（共同募金会、日本赤十字社など）");
		listComponent.add(ifnKifukinJuminzei.getComponent());
		ifcShiteiToshi = new InputFieldCheck(jp, "政令指定都市",		5, 145,  50, 25, 4, Color.RED, fTitle, 0, 2,	170, 50, 6, 4, 0,
				"政令指定都市に在住の場合はチェック");
		listComponent.add(ifcShiteiToshi.getComponent());

		ifnKifukinJuminJoureiDoufuken = new InputFieldNumberPlus(jp, "条例指定寄附金（都道府県）",	MaxColumnKoujo, 5,  80,  55, 40,	4, Color.GRAY, fTitleS, 0, 4,	120, 55, 20, 4, Color.BLUE, fData, 1, false, false, 0,
				"在住している都道府県の条例で指定された寄附金の支払額");
		listComponent.add(ifnKifukinJuminJoureiDoufuken.getComponent());
		ifnKifukinJuminJoureiShichoson = new InputFieldNumberPlus(jp, "条例指定寄附金（市町村）",	MaxColumnKoujo, 5, 130,  55, 40,	4, Color.GRAY, fTitleS, 0, 4, 170, 55, 20, 4, Color.BLUE, fData, 1, false, false, 0,
				"在住している市町村の条例で指定された寄附金の支払額");
		listComponent.add(ifnKifukinJuminJoureiShichoson.getComponent());
		
		// 寡婦・ひとり親控除 -------------------------------
		String[] astrKafuHitoriOya = {"なし", "寡婦", "ひとり親(父)", "ひとり親(母)"};
		// Index 0 none, 1 widow, 2 single parent (father), 3 single parent (mother); the index is
		// what write stores and accumulate receives.
		ifsKafuHitoriOya = new InputFieldSelect(jp, "寡婦・ひとり親",		5,  80,  60, 30, 4, Color.BLACK, fTitle, 0, 2,	100, 60, 20, 4, astrKafuHitoriOya, Color.BLACK, fDataS,
				"ひとり親控除の場合父か母を選択　該当しなければ、「なし」を選択");
		listComponent.add(ifsKafuHitoriOya.getComponent());

		// 勤労学生・障害者 -------------------------------------------------------------
		ifcKinrouGakusei = new InputFieldCheck(jp, "勤労学生",		5, 130,  60, 10, 4, Color.GRAY, fTitle, 0, 2,	140, 60, 6, 4, 0,
				"勤労学生に該当する場合はチェック");
		listComponent.add(ifcKinrouGakusei.getComponent());
		// Same entries in the same order as astrHaigushaShougaisha, so index 2 means specially
		// disabled for both selectors, which the spouse adjustment in accumulate relies on.
		String[] astrShougaisha = {"なし", "障害者", "特別障害者"};
		ifsShougaisha = new InputFieldSelect(jp, "本人が障害者",		5, 150,  60, 20, 4, Color.BLACK, fTitle, 0, 2,	170, 60, 20, 4, astrShougaisha, Color.BLACK, fDataS,
				"本人が障害者、特別障害者の場合は選択　該当しなければ「なし」を選択");
		listComponent.add(ifsShougaisha.getComponent());

		// 控除対象配偶者
		ifcHaigusha = new InputFieldCheck(jp, "配偶者",		5, 80,  65, 10, 4, Color.BLUE, fTitle, 0, 2,	90, 65, 6, 4, 0,
				"生計一の配偶者（事業専従者除く）がいる場合はチェック");
		listComponent.add(ifcHaigusha.getComponent());
		ifnHaigushaShotoku = new InputFieldNumberPlus(jp, "合計所得金額",	MaxColumnShotoku, 5, 100, 65, 20, 4, Color.BLUE, fTitle, 0, 2, 120, 65, 20, 4, Color.BLUE, fData, 2, false, false, 0,
				"配偶者の合計所得金額");
		listComponent.add(ifnHaigushaShotoku.getComponent());
		ifcHaigushaRoujin = new InputFieldCheck(jp, "老人", 5, 145, 65, 5, 4, Color.BLUE, fTitle, 0, 2, 150, 65, 6, 4, 0,
				"配偶者の年齢が７０歳以上の場合はチェック");
		listComponent.add(ifcHaigushaRoujin.getComponent());
		String[] astrHaigushaShougaisha = {"なし", "障害者", "特別障害者"};
		ifsHaigushaShougaisha = new InputFieldSelect(jp, "障害者",	5, 160, 65, 10, 4, Color.BLACK, fTitle, 0, 2,	170, 65, 20, 4, astrHaigushaShougaisha, Color.BLACK, fDataS,
				"配偶者が障害者、特別障害者の場合は選択　該当しなければ「なし」を選択");
		listComponent.add(ifsHaigushaShougaisha.getComponent());

		// 控除対象扶養親族 -------------------------------------------------
		ifnFuyouIppan = new InputFieldNumberPlus(jp, 			"扶養親族　　一般",				2, 5,  80, 75, 20,	4, Color.BLUE, fTitle, 0, 2,	100, 75, 6, 4, Color.BLUE, fData, 2, false, false, 0,
				"１６～１８歳、２３～６９歳の扶養親族の人数");
		listComponent.add(ifnFuyouIppan.getComponent());
		ifnFuyouTokutei = new InputFieldNumberPlus(jp, 			"特定", 						2, 5, 110, 75, 6,	4, Color.BLUE, fTitle, 0, 2,	116, 75, 6, 4, Color.BLUE, fData, 2, false, false, 0,
				"１９～２２歳の扶養親族の人数");
		listComponent.add(ifnFuyouTokutei.getComponent());
		ifnFuyouRoujin = new InputFieldNumberPlus(jp, 			"老人",						2, 5, 132, 75, 6,	4, Color.BLUE, fTitle, 0, 4,	140, 75, 6, 4, Color.BLUE, fData, 2, false, false, 0,
				"７０歳以上の扶養親族の人数　［同居老親等含む］");
		listComponent.add(ifnFuyouRoujin.getComponent());
		// A subset of the 70-or-over count, not an addition to it.
		ifnFuyouDoukyoRoushin = new InputFieldNumberPlus(jp, 	"うち同居老親等",			2, 5, 146, 75, 24,	4, Color.BLUE, fTitle, 0, 2,	170, 75, 6, 4, Color.BLUE, fData, 2, false, false, 0,
				"７０歳以上の扶養親族のうち、本人・配偶者の直系尊属で、同居をしている方の人数");
		listComponent.add(ifnFuyouDoukyoRoushin.getComponent());
		ifnFuyouShougaisha = new InputFieldNumberPlus(jp, 		"障害者", 				2, 5, 106, 80, 10,	4, Color.BLUE, fTitle, 0, 4,	116, 80, 6, 4, Color.BLUE, fData, 2, false, false, 0,
				"扶養親族のうち障害者の人数（特別障害者を除く）　（１６歳未満も含む、配偶者除く）");
		listComponent.add(ifnFuyouShougaisha.getComponent());
		ifnFuyouTokubetsuShougaisha = new InputFieldNumberPlus(jp, 	"特別障害者", 		2, 5, 126, 80, 14,	4, Color.BLUE, fTitle, 0, 4,	140, 80, 6, 4, Color.BLUE, fData, 2, false, false, 0,
				"扶養親族のうち特別障害者の人数　（１６歳未満も含む、配偶者除く）［同居特別障害者含む］");
		listComponent.add(ifnFuyouTokubetsuShougaisha.getComponent());
		ifnFuyouDoukyoTokubetsuShougaisha = new InputFieldNumberPlus(jp, 	"うち同居特別障害者",2, 5, 146, 80, 24,	4, Color.BLUE, fTitle, 0, 2,	170, 80, 6, 4, Color.BLUE, fData, 2, false, false, 0,
				"扶養親族である特別障害者のうち、本人・配偶者と同居をしている方の人数　（１６歳未満も含む、配偶者除く）");
		listComponent.add(ifnFuyouDoukyoTokubetsuShougaisha.getComponent());
		
		// 住宅借入金等特別控除
		// ***********************************************************************************
		ifnJutakuKoujo = new InputFieldNumberPlus(jp, "住宅ローン控除額",				6, 5, 80,  86, 20,	4, Color.BLUE, fTitle, 0, 2,	100, 86, 15, 4, Color.BLUE, fData, 2, false, false, 0,
				"住宅借入金等特別控除額（100円未満切捨）");
		// The housing credit is entered as a finished amount, truncated below 100 yen according to
		// its tooltip, and passed to accumulate as jutakuKoujoGendo.
		listComponent.add(ifnJutakuKoujo.getComponent());

		// The two period flags are saved right after the credit amount, at positions 61 and 62 in
		// readNow.
		ifcJutakuKyoju1920 = new InputFieldCheck(jp, "居住が平成19,20年", 5, 120,  86, 20, 4, Color.BLACK, fTitleS, 0, 2, 138, 86, 6, 4, 0,
				"住宅借入金等特別控除の対象の住宅の居住が平成19年または平成20年の場合はチェック");
		listComponent.add(ifcJutakuKyoju1920.getComponent());
		ifcJutakuTokuteiWarimashi = new InputFieldCheck(jp, "居住がH26～R3年・消費税8%,10%", 5, 150,  86, 35, 4, Color.BLUE, fTitle, 0, 2, 185, 86, 6, 4, 0,
				"居住が平成26年～令和3年かつ消費税8%,10%の場合はチェック");
		listComponent.add(ifcJutakuTokuteiWarimashi.getComponent());

		// 配当控除の区分 -----------------------------------------------
		ifnHaitouHalf = new InputFieldNumberPlus(jp, "上場株式等の配当のうち外貨建等以外の特定証券投信",	MaxColumnShotoku,
				5, 52,  92, 50,	4, Color.gray, fTitleS, 0, 2,	102, 92, 15, 4, Color.gray, fDataS, 1, false, false, 0,
				"上場株式等の配当のうち外貨建等証券投資信託以外の特定証券投資信託の配当(配当控除1/2)");
		// The dividend breakdown rows are created last, and their values are also the last three
		// in a saved file.
		listComponent.add(ifnHaitouHalf.getComponent());
		ifnHaitouQuater = new InputFieldNumberPlus(jp, "外貨建等特定証券投信",			MaxColumnShotoku, 5, 119,  92, 20,	4, Color.gray, fTitleS, 0, 2,	140, 92, 15, 4, Color.gray, fDataS, 1, false, false, 0,
				"配当所得（総合）のうち外貨建等証券投資信託の配当(配当控除1/4)");
		listComponent.add(ifnHaitouQuater.getComponent());
		ifnHaitouZero = new InputFieldNumberPlus(jp, "配当控除対象外",			MaxColumnShotoku, 5, 157,  92, 25,	4, Color.gray, fTitleS, 0, 2,	172, 92, 15, 4, Color.gray, fDataS, 1, false, false, 0,
				"配当所得（総合）のうちREIT、外国株式など配当控除の対象外");
		listComponent.add(ifnHaitouZero.getComponent());
	}
	// **************************************************************************************************************************************

	public void accumulate(long furusatoNouzeigaku) {
		// Reads every widget into a local, adjusts the dependant disability counts for a disabled
		// spouse, then calls the long accumulate overload with furusatoNouzeigaku first. The
		// overload's parameters are positional and many share the type long or int, so swapping
		// two arguments in that call still compiles but feeds the wrong figure.
		long rishiShotoku = ifnRishiShotoku.getData();
		long fudousanShotoku = ifmFudousanShotoku.getData();
		long jigyouShotoku = ifmJigyouShotoku.getData();
		long kyuyoShunyu = ifnKyuyoShunyu.getData();
		// Check boxes are read with isSelected, selectors with getSelected as an index into their
		// option array, and number widgets with getData as a long.
		boolean isKosodateKaigoSetai= ifcKosodateKaigoSetai.isSelected();
		
		long sougouTankiShotoku = ifmSougouTankiShotoku.getData();
		long sougouChoukiShotoku = ifmSougouChoukiShotoku.getData();
		long ichijiShotoku = ifmIchijiShotoku.getData();
		long koutekinenkinShunyu = ifnKoutekinenkinShunyu.getData();
		boolean isKoureisha = ifcKoureisha.isSelected();
		long zatsuSonotaShotoku = ifmZatsuSashihiki.getData();	// 「収入」ー必要経費
		long taishokuShotoku = ifnTaishokuShotoku.getData();
		long sanrinShotoku = ifmSanrinShotoku.getData();
		long bunriTankiShotoku = ifmBunriTankiShotoku.getData();
		
		long bunriChoukiShotoku = ifmBunriChoukiShotoku.getData();
		long sakimonoShotoku = ifnSakimonoShotoku.getData();
		
		long ippanKabushikiJoutoShotoku = ifnIppanKabushikiJoutoShotoku.getData();	// 一般
		long joujouKabushikiJoutoShotoku = ifmJoujouKabushikiJoutoShotoku.getData();	// 上場
		// The raw selector index is passed on, so its meaning depends on the order of
		// astrJoujouKabushikiJouto.
		int indexJoujouKabushikiJoutoShotoku = ifsJoujouKabushikiJouto.getSelected();

		long tokuteiRishi = ifnTokuteiRishi.getData();				// 特定公社債
		int indexTokuteiRishi = ifsTokuteiRishi.getSelected();
		long hijoujouHaitou = ifmHijoujouHaitou.getData();
		long joujouHaitou = ifmJoujouHaitou.getData();
		int indexJoujouHaitou = ifsJoujouHaitou.getSelected();
		
		long haitouHalf = ifnHaitouHalf.getData();
		long haitouQuater = ifnHaitouQuater.getData();
		long haitouZero = ifnHaitouZero.getData();
		
		// 所得控除
		long zassonKoujo 						=
		ifnZassonKoujo.getData();					// 雑損控除控除額
		long iryouhi 							=
		ifnIryouhi.getData();							// 医療費控除支払額
		// The switch OTC amount follows the medical payment because it is a part of that payment.
		long kounyuhi = ifnKounyuhi.getData();
		long shakaiHokenryouKoujo 				= 
				ifnShakaihoken.getData();					// 社会保険料控除支払額
		long shoukiboKigyoukyousaitouKakekinKoujo 	= 
				ifnShoukibo.getData();			// 小規模企業共済等控除支払額
		
		long kaigo 					= ifnSeimeiKaigo.getData();
		long kyuSeimei 				=	ifnSeimeiKyuSeimei.getData();
		long shinSeimei 			= ifnSeimeiShinSeimei.getData();
		long kyuNenkin 				= ifnSeimeiKyuNenkin.getData();
		long shinNenkin				= ifnSeimeiShinNenkin.getData();
		
		long jishinHoken	 		= ifnJishinHoken.getData();
		long choukiSongai 			= ifnChoukiSongai.getData();
		long jishinHokenRyouhou		= ifnJishinHokenRyouhou.getData();
		long choukiSongaiRyouhou 	= ifnChoukiSongaiRyouhou.getData();
		
		long kifukin 				=	ifnKifukin.getData();
		long kifukinJumin 			= ifnKifukinJuminzei.getData();
		boolean isShiteiToshi		= ifcShiteiToshi.isSelected();
		long kifukinJuminJoureiDoufuken = ifnKifukinJuminJoureiDoufuken.getData();
		long kifukinJuminJoureiShichoson = ifnKifukinJuminJoureiShichoson.getData();
		
		int indexKafuHitoriOya 					= 
		ifsKafuHitoriOya.getSelected();
		
		boolean isKinrouGakusei 				= 
		ifcKinrouGakusei.isSelected();				// 勤労学生
				
		boolean haveHaigusha 					= 
		ifcHaigusha.isSelected();						// 配偶者
		long haigushaShotoku 				=
		ifnHaigushaShotoku.getData();				// 配偶者合計所得金額
		boolean isRoujin 						= 
		ifcHaigushaRoujin.isSelected();
		
		
		int indexShougaishaHonnin 				= 
		ifsShougaisha.getSelected();
		
		
		int indexShougaishaHaigusha 			=
		ifsHaigushaShougaisha.getSelected();
		
		// Narrowed to int; the three disability counts are read before the spouse adjustment below
		// because they are the only values it changes.
		int shougaishaFuyou 					=
		(int) ifnFuyouShougaisha.getData();
		int tokubetsuShougaishaFuyou 			=
		(int) ifnFuyouTokubetsuShougaisha.getData();
		int doukyoTokubetsuShougaishaFuyou 		=
		(int) ifnFuyouDoukyoTokubetsuShougaisha.getData();

		// 配偶者が障害者の場合は扶養親族の障害者の人数に加える
		if(haveHaigusha){
		
		// Index 2 is the specially disabled entry: the spouse counts once as a specially disabled
		// dependant and once as a cohabiting one. With the spouse box checked, index 2 selected
		// and both counts entered as 0, accumulate receives 1 and 1. Only the locals change, so
		// the widgets keep the user's counts and a later save does not repeat the adjustment.
		if( indexShougaishaHaigusha == 2 ){ 
			doukyoTokubetsuShougaishaFuyou ++;
			tokubetsuShougaishaFuyou ++;
		}
		// Index 1, an ordinary disability, adds one to shougaishaFuyou only; index 0, or an
		// unchecked spouse box, leaves all three counts as entered.
		if(indexShougaishaHaigusha == 1 ){
			shougaishaFuyou ++;
		}
		}
		
		// The remaining dependant counts are narrowed from long to int and passed without change.
		int fuyouIppan						=
		(int) ifnFuyouIppan.getData();
		int fuyouTokutei 				=
		(int) ifnFuyouTokutei.getData();
		int fuyouRoujin 				=
		(int) ifnFuyouRoujin.getData();
		int fuyouDoukyoRoushin				=
		(int) ifnFuyouDoukyoRoushin.getData();

		// Named as a limit but taken directly from the entered credit amount.
		long jutakuKoujoGendo				=
				ifnJutakuKoujo.getData();					// 控除額
		boolean flagHeisei19_20 = 
				ifcJutakuKyoju1920.isSelected();
		boolean flagTokuteiWarimashi = 
				ifcJutakuTokuteiWarimashi.isSelected();
				
		// Argument order must match the overload's parameter list exactly. haigushaShotoku and
		// isRoujin are passed whether or not the spouse box is checked.
		accumulate(
				furusatoNouzeigaku,
				rishiShotoku, fudousanShotoku, jigyouShotoku, kyuyoShunyu, isKosodateKaigoSetai, 
				sougouTankiShotoku, sougouChoukiShotoku, ichijiShotoku, koutekinenkinShunyu,isKoureisha, 
				zatsuSonotaShotoku, taishokuShotoku, sanrinShotoku, bunriTankiShotoku, bunriChoukiShotoku,
				sakimonoShotoku, 
				ippanKabushikiJoutoShotoku,
				joujouKabushikiJoutoShotoku, indexJoujouKabushikiJoutoShotoku,
				tokuteiRishi, indexTokuteiRishi, 
				hijoujouHaitou,  joujouHaitou,  indexJoujouHaitou, 
				zassonKoujo, iryouhi, kounyuhi, shakaiHokenryouKoujo, shoukiboKigyoukyousaitouKakekinKoujo, 
				kaigo, kyuSeimei, shinSeimei, kyuNenkin, shinNenkin, 
				jishinHoken, choukiSongai, jishinHokenRyouhou, choukiSongaiRyouhou,
				kifukin, indexKafuHitoriOya, 
				isKinrouGakusei, 
				haveHaigusha, haigushaShotoku, isRoujin, indexShougaishaHonnin, indexShougaishaHaigusha,
				shougaishaFuyou, tokubetsuShougaishaFuyou ,doukyoTokubetsuShougaishaFuyou,
				fuyouIppan, fuyouTokutei, fuyouRoujin, fuyouDoukyoRoushin, 
				kifukinJumin, isShiteiToshi, kifukinJuminJoureiDoufuken, kifukinJuminJoureiShichoson,
				haitouHalf, haitouQuater, haitouZero,
				jutakuKoujoGendo, flagHeisei19_20, flagTokuteiWarimashi);
	}

	// ファイル ==============================================================
	
	public void write(File file){
		// The order of these writes defines the indexes used by readNow; adding, removing or
		// moving a line shifts every later field and breaks reading of files saved earlier.
		// If a write throws, the writer is closed and the partially written file is left behind;
		// the user sees the error dialog.
		try (FileWriter wr = new FileWriter(file)) {
			// The title record comes first; the 63 values after it correspond to readNow's
			// positions 3 through 65.
			writeTitle(wr, strTitle, "1");

			writeInt(wr, "事業所得　所得金額",	ifmJigyouShotoku.getData()	);
			writeInt(wr, "不動産所得　所得金額",	ifmFudousanShotoku.getData()	);
			writeInt(wr, "利子所得　所得金額",	ifnRishiShotoku.getData()	);
			
			writeInt(wr, "給与所得　収入金額",		ifnKyuyoShunyu.getData()	);	
			// Check boxes and selectors are stored with writeCheck and writeSelect, so readNow has
			// to use readCheck and readSelect at the matching positions.
			writeCheck(wr, "子育て介護",		ifcKosodateKaigoSetai.isSelected());
			
			writeInt(wr, "公的年金等収入金額",	ifnKoutekinenkinShunyu.getData()	);
			writeCheck(wr, "６５歳以上",		ifcKoureisha.isSelected());
			
			writeInt(wr, "雑所得（その他）　差引金額",		ifmZatsuSashihiki.getData()	);

			writeInt(wr, "総合譲渡　短期　所得金額",		ifmSougouTankiShotoku.getData()	);
			writeInt(wr, "総合譲渡　長期　所得金額",		ifmSougouChoukiShotoku.getData()	);	// 特別控除前
			writeInt(wr, "一時所得　所得金額",			ifmIchijiShotoku.getData()	);
			writeInt(wr, "分離課税　短期譲渡所得　所得金額",	ifmBunriTankiShotoku.getData()	);   // 特別控除後の金額
			writeInt(wr, "分離課税　長期譲渡所得　所得金額",	ifmBunriChoukiShotoku.getData()	);   
			
			writeInt(wr, "先物取引　所得金額",	ifnSakimonoShotoku.getData()	);
			writeInt(wr, "山林所得　所得金額",	ifmSanrinShotoku.getData()	); // 特別控除後の金額
			writeInt(wr, "退職所得　所得金額",	ifnTaishokuShotoku.getData()	);

			writeInt(wr, "一般株譲渡等所得金額", ifnIppanKabushikiJoutoShotoku.getData());
			writeInt(wr, "上場株譲渡等所得金額", ifmJoujouKabushikiJoutoShotoku.getData());
					  // The filing choice follows its amount directly, which puts the selector
					  // index at position 21 in readNow.
					  writeSelect(wr, "上場株譲渡等　申告方法", ifsJoujouKabushikiJouto.getSelected());


			writeInt(wr, "特定公社債利子等", ifnTokuteiRishi.getData());
					  // Position 23, directly after the bond interest amount at 22.
					  writeSelect(wr, "特定公社債利子等　申告方法", ifsTokuteiRishi.getSelected());

			writeInt(wr, "上場株式等の配当", ifmJoujouHaitou.getData());
					  // Position 25; the unlisted dividends follow at 26, closing the share and
					  // bond group.
					  writeSelect(wr, "上場株式等の配当　申告方法", ifsJoujouHaitou.getSelected());
			writeInt(wr, "非上場株式等の配当", ifmHijoujouHaitou.getData());
			
			writeInt(wr, "雑損控除　控除額", ifnZassonKoujo.getData());
			writeInt(wr, "医療費控除　支払額", ifnIryouhi.getData());		
			writeInt(wr, "うちスイッチＯＴＣ", ifnKounyuhi.getData());		
			
			writeInt(wr, "社会保険料控除　支払額", ifnShakaihoken.getData());		
			writeInt(wr, "小規模企業共済等控除　支払額", ifnShoukibo.getData());		

			writeInt(wr, "新生命保険料", 		ifnSeimeiShinSeimei.getData());		
			writeInt(wr, "旧生命保険料", 		ifnSeimeiKyuSeimei.getData());		
			writeInt(wr, "新個人年金保険料", 	ifnSeimeiShinNenkin.getData());

			writeInt(wr, "旧個人年金保険料", 	ifnSeimeiKyuNenkin.getData());		
			writeInt(wr, "介護保険料", 			ifnSeimeiKaigo.getData());		
			writeInt(wr, "地震保険料", ifnJishinHoken.getData());		
			writeInt(wr, "長期損害保険料", ifnChoukiSongai.getData());		
			writeInt(wr, "(両)地震保険料", ifnJishinHokenRyouhou.getData());		
			writeInt(wr, "(両)長期損害保険料", ifnChoukiSongaiRyouhou.getData());		
			
			writeInt(wr, "寄附金控除　支払額", ifnKifukin.getData());

			         // The resident-tax donation group fills positions 42 to 45.
			         writeInt(wr, "住民税税額控除の対象の支払額", ifnKifukinJuminzei.getData());
			         writeCheck(wr, "政令指定都市", ifcShiteiToshi.	isSelected());
			         writeInt(wr, "条例指定寄附金（都道府県）", ifnKifukinJuminJoureiDoufuken.getData());
			         writeInt(wr, "条例指定寄附金（市町村）", ifnKifukinJuminJoureiShichoson.getData());
			
					  // Position 46, the first item of readNow's personal deduction group.
					  writeSelect(wr, "寡婦・ひとり親", ifsKafuHitoriOya.getSelected());

			writeCheck(wr, "勤労学生", ifcKinrouGakusei.isSelected());
			         writeSelect(wr, "本人が障害者", ifsShougaisha.		getSelected());
			writeCheck(wr, "配偶者", ifcHaigusha.isSelected());
			         writeInt(wr, "合計所得金額", ifnHaigushaShotoku.getData());
			         writeCheck(wr, "老人", ifcHaigushaRoujin.	isSelected());
			         writeSelect(wr, "障害者", ifsHaigushaShougaisha.getSelected());

			writeInt(wr, "扶養親族　一般", ifnFuyouIppan.getData());
			writeInt(wr, "扶養親族　特定", ifnFuyouTokutei.getData());
			writeInt(wr, "扶養親族　老人", ifnFuyouRoujin.getData());
			writeInt(wr, "扶養親族　うち同居老親等", ifnFuyouDoukyoRoushin.getData());		
			writeInt(wr, "扶養親族　障害者", ifnFuyouShougaisha.getData());		
			writeInt(wr, "扶養親族　特別障害者", ifnFuyouTokubetsuShougaisha.getData());
			writeInt(wr, "扶養親族　うち同居特別障害者", ifnFuyouDoukyoTokubetsuShougaisha.getData());	

			writeInt(wr, "住宅ローン控除額", ifnJutakuKoujo.getData());
			// readNow is given a position and never a label, so label text such as the full-width
			// comma here does not have to match the on-screen caption.
			writeCheck(wr, "居住が平成19，20年", ifcJutakuKyoju1920.isSelected());
			writeCheck(wr, "居住がH26～R3年・消費税8%，10%", ifcJutakuTokuteiWarimashi.isSelected());
			
			writeInt(wr, "上場株式等の配当のうち外貨建等以外の特定証券投信", ifnHaitouHalf.getData());
			writeInt(wr, "外貨建等特定証券投信", ifnHaitouQuater.getData());
			// The label differs from the caption 配当控除対象外 with no effect on reading, for the same
			// reason; this is the last value, at position 65.
			writeInt(wr, "配当控除外", ifnHaitouZero.getData());
		} catch (Exception e) {
			// The dialog has a null parent, so Swing centres it on the screen; write returns
			// normally either way, so a caller cannot tell from it whether the save succeeded.
			JOptionPane.showMessageDialog(null, 
					"ファイルに書き込めませんでした。", "ふるさと納税", JOptionPane.ERROR_MESSAGE);
		}
	}

	//==========================================================================================
	public void read(File file){
		// The buffer is sized from the file's length in bytes; a multibyte encoding decodes to
		// fewer chars, and the unused tail of aCh stays as NUL chars at the end of the string.
		int length = (int) file.length();
		try {
			FileReader fr = new FileReader(file);
			char aCh[] = new char[length + 2];
			fr.read(aCh);
			fr.close();

			String str = String.valueOf(aCh);
			// Commas and newlines split alike, so the array is one flat list with no record
			// boundaries; a carriage return from CRLF line ends is not a separator and stays
			// inside its token.
			String[] aString = str.split("[,\\n]");
			// Token 5 must parse as the integer 1 or the file is refused as the wrong kind; a
			// non-numeric token throws instead and leads to the other message in the catch.
			if (Integer.valueOf(aString[5]) != 1)
				JOptionPane.showMessageDialog(null, "ファイルが異なります。", "ふるさと納税", JOptionPane.ERROR_MESSAGE);
			else {
				// Token 3 is the file version; anything below 4.0 takes the older layout, so 3.9
				// goes to readOld and 4.0 or higher to readNow.
				float versionFile = Float.valueOf(aString[3]);
				if (versionFile < 4.0F)
					readOld(versionFile, aString);
				else
					readNow(aString);
			}
		} catch (Exception ex) {
			// Any failure ends here, including a file with fewer than six tokens; widgets filled
			// before the failure keep their new values.
			JOptionPane.showMessageDialog(null, "ファイルが読めませんでした。", "ふるさと納税", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	//==========================================================================
	//***************************************************************
	private void readOld(float _version, String aString[]) {
		// Older files have no filing selectors and no specified bond interest, so positions run
		// only from 3 to 61, and the missing items get fixed values below. Unlisted dividends sit
		// at position 6, right after interest income.
		int indexShotokuSougou = 3;
		readNumber(aString, indexShotokuSougou++, ifmJigyouShotoku);
		readNumber(aString, indexShotokuSougou++, ifmFudousanShotoku);
		readNumber(aString, indexShotokuSougou++, ifnRishiShotoku);
		readNumber(aString, indexShotokuSougou++, ifmHijoujouHaitou);
		
		readNumber(aString, indexShotokuSougou++, ifnKyuyoShunyu);
		readCheck(aString, indexShotokuSougou++, ifcKosodateKaigoSetai);
		readNumber(aString, indexShotokuSougou++, ifnKoutekinenkinShunyu);
		readCheck(aString, indexShotokuSougou++, ifcKoureisha);
		readNumber(aString, indexShotokuSougou++, ifmZatsuSashihiki);

		readNumber(aString, indexShotokuSougou++, ifmSougouTankiShotoku);
		readNumber(aString, indexShotokuSougou++, ifmSougouChoukiShotoku);
		readNumber(aString, indexShotokuSougou++, ifmIchijiShotoku);
		// 15 equals where the previous counter stopped (3 + 12 items); this literal has to move if
		// a read is added above it.
		int indexShotokuBunri = 15;
		readNumber(aString, indexShotokuBunri++, ifmBunriTankiShotoku);
		readNumber(aString, indexShotokuBunri++, ifmBunriChoukiShotoku);
		readNumber(aString, indexShotokuBunri++, ifmJoujouKabushikiJoutoShotoku);
		// Old files hold no filing choice for listed share gains, so index 3, filing for both
		// taxes, is assumed.
		ifsJoujouKabushikiJouto.setSelected(3);
		readNumber(aString, indexShotokuBunri++, ifnIppanKabushikiJoutoShotoku);
		readNumber(aString, indexShotokuBunri++, ifmJoujouHaitou);
		// The listed dividend choice is likewise set to index 8, separate taxation for both taxes.
		ifsJoujouHaitou.setSelected(8);
		// 旧形式には特定公社債利子の項目がない
		ifnTokuteiRishi.setData(0);
		// Set explicitly so that values left from an earlier load are cleared; index 0 means
		// filing for neither tax.
		ifsTokuteiRishi.setSelected(0);
		
		readNumber(aString, indexShotokuBunri++, ifnSakimonoShotoku);
		readNumber(aString, indexShotokuBunri++, ifmSanrinShotoku);
		readNumber(aString, indexShotokuBunri++, ifnTaishokuShotoku);

		// 23 = 15 + 8 items of the previous group, which also holds the two share gains and the
		// listed dividends.
		int indexKoujoHokenryouTou = 23;
		readNumber(aString, indexKoujoHokenryouTou++, ifnZassonKoujo);
		readNumber(aString, indexKoujoHokenryouTou++, ifnIryouhi);
		readNumber(aString, indexKoujoHokenryouTou++, ifnKounyuhi);
		
		readNumber(aString, indexKoujoHokenryouTou++, ifnShakaihoken);
		
		readNumber(aString, indexKoujoHokenryouTou++, ifnShoukibo);
		
		readNumber(aString, indexKoujoHokenryouTou++, ifnSeimeiShinSeimei);
		readNumber(aString, indexKoujoHokenryouTou++, ifnSeimeiKyuSeimei);
		readNumber(aString, indexKoujoHokenryouTou++, ifnSeimeiShinNenkin);
		readNumber(aString, indexKoujoHokenryouTou++, ifnSeimeiKyuNenkin);
		readNumber(aString, indexKoujoHokenryouTou++, ifnSeimeiKaigo);
		readNumber(aString, indexKoujoHokenryouTou++, ifnJishinHoken);
		readNumber(aString, indexKoujoHokenryouTou++, ifnChoukiSongai);
		readNumber(aString, indexKoujoHokenryouTou++, ifnJishinHokenRyouhou);
		readNumber(aString, indexKoujoHokenryouTou++, ifnChoukiSongaiRyouhou);
		
		readNumber(aString, indexKoujoHokenryouTou++, ifnKifukin);
		
		readNumber(aString, indexKoujoHokenryouTou++, ifnKifukinJuminzei);
		readCheck(aString, indexKoujoHokenryouTou++, ifcShiteiToshi);
		readNumber(aString, indexKoujoHokenryouTou++, ifnKifukinJuminJoureiDoufuken);
		readNumber(aString, indexKoujoHokenryouTou++, ifnKifukinJuminJoureiShichoson);
		
		// 42 = 23 + 19 deduction items.
		int indexKoujoJinteki = 42;
		readSelect(aString, indexKoujoJinteki++, ifsKafuHitoriOya);
		readCheck(aString, indexKoujoJinteki++, ifcKinrouGakusei);
		readSelect(aString, indexKoujoJinteki++, ifsShougaisha);
		readCheck(aString, indexKoujoJinteki++, ifcHaigusha);
		readNumber(aString, indexKoujoJinteki++, ifnHaigushaShotoku);
		readCheck(aString, indexKoujoJinteki++, ifcHaigushaRoujin);
		readSelect(aString,indexKoujoJinteki++, ifsHaigushaShougaisha);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouIppan);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouTokutei);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouRoujin);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouDoukyoRoushin);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouShougaisha);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouTokubetsuShougaisha);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouDoukyoTokubetsuShougaisha);
		
		// 56 = 42 + 14; the last item, ifnHaitouZero, lands at position 61.
		int indexZeigakuKoujo = 56;
		readNumber(aString, indexZeigakuKoujo++ , ifnJutakuKoujo);
		readCheck(aString, indexZeigakuKoujo++ , ifcJutakuKyoju1920);
		readCheck(aString, indexZeigakuKoujo++ , ifcJutakuTokuteiWarimashi);
		
		readNumber(aString, indexZeigakuKoujo++ , ifnHaitouHalf);
		readNumber(aString, indexZeigakuKoujo++ , ifnHaitouQuater);
		readNumber(aString, indexZeigakuKoujo++ , ifnHaitouZero);
	}
	
	//***************************************************************
	private void readNow(String aString[]) {
		// Positions 3 to 65 match write one to one. Each group counter restarts from a literal
		// equal to where the previous group ended, so adding a field means moving every later
		// literal as well as writing it at the same point in write.
		int indexShotokuSougou = 3;
		readNumber(aString, indexShotokuSougou++, ifmJigyouShotoku);
		readNumber(aString, indexShotokuSougou++, ifmFudousanShotoku);
		readNumber(aString, indexShotokuSougou++, ifnRishiShotoku);
		readNumber(aString, indexShotokuSougou++, ifnKyuyoShunyu);
		readCheck(aString, indexShotokuSougou++, ifcKosodateKaigoSetai);
		readNumber(aString, indexShotokuSougou++, ifnKoutekinenkinShunyu);
		readCheck(aString, indexShotokuSougou++, ifcKoureisha);
		readNumber(aString, indexShotokuSougou++, ifmZatsuSashihiki);

		readNumber(aString, indexShotokuSougou++, ifmSougouTankiShotoku);
		readNumber(aString, indexShotokuSougou++, ifmSougouChoukiShotoku);
		readNumber(aString, indexShotokuSougou++, ifmIchijiShotoku);
		// 14 = 3 + 11 general income items.
		int indexShotokuBunri = 14;
		readNumber(aString, indexShotokuBunri++, ifmBunriTankiShotoku);
		readNumber(aString, indexShotokuBunri++, ifmBunriChoukiShotoku);
		
		readNumber(aString, indexShotokuBunri++, ifnSakimonoShotoku);
		readNumber(aString, indexShotokuBunri++, ifmSanrinShotoku);
		readNumber(aString, indexShotokuBunri++, ifnTaishokuShotoku);
				
		// 19 = 14 + 5; this group holds eight items, three of which are selector indexes.
		int indexShotokuKabushiki = 19;
		readNumber(aString, indexShotokuKabushiki++, ifnIppanKabushikiJoutoShotoku);
		readNumber(aString, indexShotokuKabushiki++, ifmJoujouKabushikiJoutoShotoku);
		readSelect(aString, indexShotokuKabushiki++, ifsJoujouKabushikiJouto);
		readNumber(aString, indexShotokuKabushiki++, ifnTokuteiRishi);
		readSelect(aString, indexShotokuKabushiki++, ifsTokuteiRishi);
		readNumber(aString, indexShotokuKabushiki++, ifmJoujouHaitou);
		readSelect(aString, indexShotokuKabushiki++, ifsJoujouHaitou);
		readNumber(aString, indexShotokuKabushiki++, ifmHijoujouHaitou);
		
		// 27 = 19 + 8.
		int indexKoujoHokenryouTou = 27;
		readNumber(aString, indexKoujoHokenryouTou++, ifnZassonKoujo);
		readNumber(aString, indexKoujoHokenryouTou++, ifnIryouhi);
		readNumber(aString, indexKoujoHokenryouTou++, ifnKounyuhi);
		
		readNumber(aString, indexKoujoHokenryouTou++, ifnShakaihoken);
		
		readNumber(aString, indexKoujoHokenryouTou++, ifnShoukibo);
		
		readNumber(aString, indexKoujoHokenryouTou++, ifnSeimeiShinSeimei);
		readNumber(aString, indexKoujoHokenryouTou++, ifnSeimeiKyuSeimei);
		readNumber(aString, indexKoujoHokenryouTou++, ifnSeimeiShinNenkin);
		readNumber(aString, indexKoujoHokenryouTou++, ifnSeimeiKyuNenkin);
		readNumber(aString, indexKoujoHokenryouTou++, ifnSeimeiKaigo);
		
		readNumber(aString, indexKoujoHokenryouTou++, ifnJishinHoken);
		readNumber(aString, indexKoujoHokenryouTou++, ifnChoukiSongai);
		readNumber(aString, indexKoujoHokenryouTou++, ifnJishinHokenRyouhou);
		readNumber(aString, indexKoujoHokenryouTou++, ifnChoukiSongaiRyouhou);
		
		readNumber(aString, indexKoujoHokenryouTou++, ifnKifukin);
		
		readNumber(aString, indexKoujoHokenryouTou++, ifnKifukinJuminzei);
		readCheck(aString, indexKoujoHokenryouTou++, ifcShiteiToshi);
		readNumber(aString, indexKoujoHokenryouTou++, ifnKifukinJuminJoureiDoufuken);
		readNumber(aString, indexKoujoHokenryouTou++, ifnKifukinJuminJoureiShichoson);
		
		// 46 = 27 + 19 deduction items.
		int indexKoujoJinteki = 46;
		readSelect(aString, indexKoujoJinteki++, ifsKafuHitoriOya);
		readCheck(aString, indexKoujoJinteki++, ifcKinrouGakusei);
		readSelect(aString, indexKoujoJinteki++, ifsShougaisha);
		readCheck(aString, indexKoujoJinteki++, ifcHaigusha);
		readNumber(aString, indexKoujoJinteki++, ifnHaigushaShotoku);
		readCheck(aString, indexKoujoJinteki++, ifcHaigushaRoujin);
		readSelect(aString,indexKoujoJinteki++, ifsHaigushaShougaisha);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouIppan);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouTokutei);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouRoujin);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouDoukyoRoushin);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouShougaisha);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouTokubetsuShougaisha);
		readNumber(aString, indexKoujoJinteki++, ifnFuyouDoukyoTokubetsuShougaisha);
		
		// 60 = 46 + 14; reading ends at position 65 with ifnHaitouZero.
		int indexZeigakuKoujo = 60;
		readNumber(aString, indexZeigakuKoujo++ , ifnJutakuKoujo);
		readCheck(aString, indexZeigakuKoujo++ , ifcJutakuKyoju1920);
		readCheck(aString, indexZeigakuKoujo++ , ifcJutakuTokuteiWarimashi);
		
		readNumber(aString, indexZeigakuKoujo++ , ifnHaitouHalf);
		readNumber(aString, indexZeigakuKoujo++ , ifnHaitouQuater);
		readNumber(aString, indexZeigakuKoujo++ , ifnHaitouZero);
	}
	
}
