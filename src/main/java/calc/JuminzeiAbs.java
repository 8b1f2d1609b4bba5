/*
 * Computes one share of a resident tax in stages, and each stage reads a total stored by an
 * earlier one, so the public calc methods must run in order. calcShotokuwariGaku multiplies each
 * kind of income by its rate and stores the sum. calcChouseiKoujoGaku subtracts the adjustment
 * credit from that sum, and calcZeigakuKoujo then subtracts the dividend and housing-loan credits.
 * calcKifukinKoujoGaku subtracts the donation credit and rounds down to 100 yen. Subclasses supply
 * every rate, split and cap through the abstract getters, while the staged totals live in private
 * fields that the getters and toString read back. calcJougenKifukinTokureiKoujo inverts the
 * special donation credit formula, using the adjusted tax from the second stage.
 */
package calc;

/**
 * 住民税計算の抽象クラス
 */
public abstract class JuminzeiAbs
{
	/** 指定都市か否か (true : 指定都市, false : それ以外)*/
	protected boolean isShiteiToshi;
	
	//----------------------------------------------------------------------------------
	// 税額計算結果 --- （各所得の金額に税率を乗じて計算）
	//----------------------------------------------------------------------------------
	
	/** 課税総所得金額に対する税額 */
	private long zeigakuSou;
	/** 山林所得の金額に対する税額 */
	private long zeigakuSanrin;
	/** 短期譲渡所得の金額に対する税額 */
	private long zeigakuTankiJouto;
	/** 長期譲渡所得の金額に対する税額 */
	private long zeigakuChoukiJouto;
	/** 上場株式等の配当所得の金額に対する税額 */
	private long zeigakuJoujouHaitou;
	/** 上場株式等以外の株式等譲渡所得の金額に対する税額 */
	private long zeigakuIppanKabushikiJouto;
	/** 上場株式等の譲渡所得の金額に対する税額 */
	private long zeigakuJoujouKabushikiJouto;
	/** 先物取引に係る雑所得等の金額に対する税額 */
	private long zeigakuSakimonoTorihiki;

	/** 課税総所得金額に対する税率（％） */
	private int zeiritsuSou;
	/** 山林所得の金額に対する税率（％） */
	private int zeiritsuSanrin;
	/** 短期譲渡所得の金額に対する税率（％） */
	private float zeiritsuTankiJoutoFloat;
	/** 長期譲渡所得の金額に対する税率（％） */
	private int zeiritsuChoukiJouto;
	/** 上場株式等の配当所得の金額に対する税率（％） */
	private int zeiritsuJoujouHaitou;
	/** 上場株式等以外の株式等譲渡所得の金額に対する税率（％） */
	private int zeiritsuIppanKabushikiJouto;
	/** 上場株式等の譲渡所得の金額に対する税率（％） */
	private int zeiritsuJoujouKabushikiJouto;
	/** 先物取引に係る雑所得等の金額に対する税率（％） */
	private int zeiritsuSakimonoTorihiki;
	
	//----------------------------------------------------------------------------------
	// 控除
	//----------------------------------------------------------------------------------
	
	/** 調整控除前の総額 */
	private long zeigakuChouseiKoujoMae;
	/** 調整控除額 */
	private long chouseiKoujoGaku;
	/** 調整控除後の総額 */
	private long zeigakuChouseiKoujoGo;
	/** 配当控除額 */
	private long haitouKoujoGaku;
	/** 住宅借入金等特別控除額 */
	private long jutakuKariirekinKoujoGaku;
	/** 寄付金税額控除額 */
	private long kifukinKoujoGaku;
	/** 配当控除、住宅借入金等特別控除後の税額 */
	private long zeigakuZeigakuKoujoGo;
	/** 寄付金税額控除後の合計金額 */
	private long zeigakuKifukinKoujoGo;
	
	//----------------------------------------------------------------------------------
	// 境界値
	//----------------------------------------------------------------------------------
	
	/** 配当控除の率が変わる課税所得の境界（1000万円） */
	private static final long HaitouKoujoKyoukai = 10000000l;
	/** 住宅借入金等特別控除の所得上限（3000万円以下） */
	private static final long JutakuKariirekinKoujoShotokuJougen = 30000000l;
	
	
	//----------------------------------------------------------------------------------
	// 抽象メソッド --- 子クラスにより定義
	//----------------------------------------------------------------------------------
	
	/** 寄付金税額控除の率を取得する。*/
	abstract double getKifukinZeigakuKoujoRitsu();
	/** 寄付金特例控除の住民税別の割合を取得する。*/
	abstract double getKifukinTokureiKoujoJuminzeiBetsuWariai();
	
	/** 所得割の税率を取得する。 */
	abstract double getShotokuWariZeiritsu();
	/** 各所得の金額に対する税率を取得する。 */
	abstract double getJoujouHaitouZeiritsu();
	/**
	 * Each rate is a fraction of the amount, not a percent: calcShotokuwariGaku multiplies it in
	 * directly and multiplies it by 100 for the stored percentage fields.
	 */
	abstract double getChoukiJoutoZeiritsu();
	abstract double getTankiJoutoZeiritsu();
	abstract double getIppanKabushikiJoutoZeiritsu();
	abstract double getJoujouKabushikiJoutoZeiritsu();
	abstract double getSakimonoTorihikiZeiritsu();
	
	/** 調整控除の割合を取得する。 */
	abstract double getChouseiKoujoWariai();
	
	/** 配当控除の率を取得する。 */
	abstract double getHaitouKoujoNormalIka();
	/**
	 * The Ika rates apply to the part of a dividend kind at or under the 10,000,000 boundary, and
	 * the Chou rates to the part over it, as split in calcHaitouKoujo.
	 */
	abstract double getHaitouKoujoNormalChou();
	abstract double getHaitouKoujoToushinIka();
	abstract double getHaitouKoujoToushinChou();
	abstract double getHaitouKoujoGaikadateIka();
	abstract double getHaitouKoujoGaikadateChou();
	/** 住宅借入金等特別控除の割合を取得する。 */
	abstract double getJutakuKariirekinKoujoWariai();
	/** 住宅借入金等特別控除の上限率、上限額を取得する。 */
	abstract double getJutakuKariirekinKoujoRitsu(boolean isTokuteiWarimashi);
	/**
	 * The ratio multiplies the income-tax taxable income and this yen amount caps that product;
	 * both depend on isTokuteiWarimashi.
	 */
	abstract long getJutakuKariirekinKoujoGendoGaku(boolean isTokuteiWarimashi);
	
	
	//----------------------------------------------------------------------------------
	// 初期化メソッド
	//----------------------------------------------------------------------------------
	
	/**
	 * 住民税クラスを生成する
	 * @param isShiteiToshi 指定都市か否か
	 */
	public JuminzeiAbs(boolean isShiteiToshi)
	{
		this.isShiteiToshi = isShiteiToshi;
	}
	
	//----------------------------------------------------------------------------------
	// 税額計算メソッド
	//----------------------------------------------------------------------------------

	/**
	 * 寄付金特例控除が上限に達する寄付金の額を求める。
	 * @param tokureiKoujoZeiritsuWariai 住民税での寄付金税額控除の割合
	 * @return 寄付金特例控除が上限に達する寄付金の額
	 */
	public long calcJougenKifukinTokureiKoujo(double tokureiKoujoZeiritsuWariai)
	{
		// Inverts the special credit formula: the credit (K − floor) × split × ratio reaches its
		// cap when K = cap ÷ (ratio × split) + floor, with the cap truncated to whole yen before
		// dividing and the quotient truncated again. For example, an adjusted tax of 124,200 with
		// a 0.2 cap share gives 24,840; with split 0.4 and ratio 0.7979 that is 24,840 ÷ 0.31916 ≈
		// 77,829, and adding 2,000 gives 79,829. zeigakuChouseiKoujoGo must already be set by
		// calcChouseiKoujoGaku, and while it is zero only the floor amount comes back.
		double kifukinTokureiKoujoJuminzeiBetsuWariai = getKifukinTokureiKoujoJuminzeiBetsuWariai();
		
		//--- 特例控除の上限（調整控除後の税額の2割）から寄付金の額を逆算し、2000を加える ---//
		long jougen =
			(long)((long)(zeigakuChouseiKoujoGo * Juminzei.TokureiKoujoGakuJougenWariai)
			/ (tokureiKoujoZeiritsuWariai * kifukinTokureiKoujoJuminzeiBetsuWariai))
			+ Juminzei.KifukinKagenGaku
		;
		
		return jougen;
	}
	
	/**
	 * 寄付金税額控除額を算出する。
	 * @param kifukinGoukeiGaku 寄付金の金額
	 * @param tokureiKoujoTaishouKifukinGaku 住民税からの特例控除に加算される寄付金の金額
	 * @param goukeiShotokuKingaku 合計所得金額
	 * @param tokureiKoujoZeiritsuWariai 住民税での寄付金税額控除の割合
	 * @return 寄付金税額控除額
	 */
	public long calcKifukinKoujoGaku(long kifukinGoukeiGaku,
			long tokureiKoujoTaishouKifukinGaku, long goukeiShotokuKingaku, double tokureiKoujoZeiritsuWariai)
	{
		// The donation counts only up to a share of total income: with 100,000 of income and a 0.3
		// share, a 50,000 donation is cut to 30,000. tokureiKoujoTaishouKifukinGaku is passed on
		// as given.
		long kifukinJougenGo = kifukinGoukeiGaku;
		// 寄付金の額は合計所得金額の3割を上限とする
		if(kifukinGoukeiGaku > (long)(goukeiShotokuKingaku * Juminzei.KifukinJougenWariai)) {
			kifukinJougenGo = (long)(goukeiShotokuKingaku * Juminzei.KifukinJougenWariai);
		}
		long koujo = 0;
		// The floor amount is subtracted here. When the capped donation does not exceed it, the
		// result is zero or negative and both credits stay 0, even if a special-credit amount was
		// passed.
		long kifukinKoujoGo = kifukinJougenGo - Juminzei.KifukinKagenGaku;
		if(kifukinKoujoGo > 0) {
			// 寄付金から2000引いた額に寄付金税額控除の率を乗じる
			koujo = (long)(kifukinKoujoGo * getKifukinZeigakuKoujoRitsu());
			// The special credit is added only when its own donation amount exceeds the floor,
			// because calcKifukinTokureiKoujoGaku subtracts that floor itself. For example, 28,000
			// at a 0.04 rate gives a basic credit of 1,120 before this step.
			if(tokureiKoujoTaishouKifukinGaku > Juminzei.KifukinKagenGaku){
				long tokureiKoujoGaku = calcKifukinTokureiKoujoGaku(tokureiKoujoTaishouKifukinGaku, tokureiKoujoZeiritsuWariai);
				// 特例控除額を寄付金税額控除額に加算
				koujo += tokureiKoujoGaku;
			}
		}
		
		// 控除額は配当控除等の税額控除後の税額を上限とする
		if(koujo > zeigakuZeigakuKoujoGo) {
			// The cap is the tax left after the dividend and housing-loan credits, which
			// calcZeigakuKoujo stores. If that stage has not run, the field is still 0 and any
			// positive credit is cut to 0.
			koujo = zeigakuZeigakuKoujoGo;
		}
			
		// Stored for toString; every call overwrites both this field and the total below.
		kifukinKoujoGaku = koujo;
		
		// 寄付金控除後の合計税額を設定して終了（100円未満切り捨て）
		zeigakuKifukinKoujoGo = zeigakuZeigakuKoujoGo - koujo;
		
		// Integer division truncates toward zero, so for the non-negative total here this rounds
		// down to a multiple of 100: 124,200 − 10,056 = 114,144 becomes 114,100. The returned
		// credit itself is not rounded.
		zeigakuKifukinKoujoGo = zeigakuKifukinKoujoGo / 100 * 100;
				
		return koujo;
	}
	
	/**
	 * 寄付金特例控除額を算出する。
	 * @param tokureiKoujoTaishouKifukinGaku 住民税からの特例控除に加算される寄付金の金額
	 * @param tokureiKoujoZeiritsuWariai 住民税での寄付金税額控除の割合
	 * @return 寄付金特例控除額
	 */
	public long calcKifukinTokureiKoujoGaku(long tokureiKoujoTaishouKifukinGaku, double tokureiKoujoZeiritsuWariai){
		
		// Both products are truncated to whole yen in turn, first after the split and then after
		// the ratio: (30,000 − 2,000) × 0.4 = 11,200, and × 0.7979 = 8,936.48, which becomes
		// 8,936. A donation at or below the floor gives zero or a negative amount here, which is
		// why calcKifukinKoujoGaku checks it before calling.
		long tokureiKoujoGaku =
			// （特例控除対象の寄付金合計 - 2000）× 住民税別の割合 × 税率の割合
			(long)((long)((tokureiKoujoTaishouKifukinGaku - Juminzei.KifukinKagenGaku)
			* (getKifukinTokureiKoujoJuminzeiBetsuWariai()))
			* tokureiKoujoZeiritsuWariai);
		
		// 調整控除後の税額の2割を上限とする
		if(tokureiKoujoGaku > (long)(zeigakuChouseiKoujoGo * Juminzei.TokureiKoujoGakuJougenWariai)) {
			// The cap uses the tax after the adjustment credit, not after the dividend and housing
			// credits, so it depends on calcChouseiKoujoGaku having run; for example 124,200 × 0.2
			// = 24,840.
			tokureiKoujoGaku = (long)(zeigakuChouseiKoujoGo * Juminzei.TokureiKoujoGakuJougenWariai);
		}

		return tokureiKoujoGaku;
	}
	
	/**
	 * 所得割金額を求める。
	 * @param kazeiShotoku 課税所得クラス
	 * @return 調整控除前総額
	 */
	public long calcShotokuwariGaku(KazeiShotoku kazeiShotoku) {
		
		// 課税総所得金額等の額
		long sou = kazeiShotoku.getKazeiSoushotokuKingaku();
		// Each amount is multiplied by a fractional rate and truncated to whole yen, for example
		// 3,130,000 × 0.04 = 125,200. The total and timber amounts share the income-levy rate, and
		// each other kind uses its own getter.
		zeigakuSou = (long)(sou * getShotokuWariZeiritsu());
		// The rate is kept as a whole percentage for display, truncated by the int cast; 0.04
		// gives 4.
		zeiritsuSou = (int)(getShotokuWariZeiritsu() * 100d);
		// 山林所得金額
		long sanrin = kazeiShotoku.getKazeiSanrinshotokuKingaku();
		zeigakuSanrin = (long)(sanrin * getShotokuWariZeiritsu());
		zeiritsuSanrin = (int)(getShotokuWariZeiritsu() * 100d);
		// 短期譲渡所得金額
		long tankiJouto = kazeiShotoku.getTankijotoshotokuKingaku();
		zeigakuTankiJouto = (long)(tankiJouto * getTankiJoutoZeiritsu());
		// Only the short-term rate is kept as a float, so a fractional percentage such as 5.4
		// survives for toStringFloat.
		zeiritsuTankiJoutoFloat = (float)(getTankiJoutoZeiritsu() * 100d);
		// 長期譲渡所得金額
		long choukiJouto = kazeiShotoku.getChoukijotoshotokuKingaku();
		zeigakuChoukiJouto = (long)(choukiJouto * getChoukiJoutoZeiritsu());
		zeiritsuChoukiJouto = (int)(getChoukiJoutoZeiritsu() * 100d);
		// 上場株式等の配当所得金額
		long joujouHaitou = kazeiShotoku.getShinkokuHaitoushotokuKingaku();
		zeigakuJoujouHaitou = (long)(joujouHaitou * getJoujouHaitouZeiritsu());
		zeiritsuJoujouHaitou = (int)(getJoujouHaitouZeiritsu() * 100d);
		// 一般株式等の譲渡所得金額
		long ippanKabushikiJouto = kazeiShotoku.getKabushikiHikoukaijotoshotokuKingaku();
		zeigakuIppanKabushikiJouto = (long)(ippanKabushikiJouto * getIppanKabushikiJoutoZeiritsu());
		zeiritsuIppanKabushikiJouto = (int)(getIppanKabushikiJoutoZeiritsu() * 100d);
		// 上場株式等の譲渡所得金額
		long joujouKabushikiJouto = kazeiShotoku.getKabushikijotoshotokuKingaku();
		zeigakuJoujouKabushikiJouto = (long)(joujouKabushikiJouto * getJoujouKabushikiJoutoZeiritsu());
		zeiritsuJoujouKabushikiJouto = (int)(getJoujouKabushikiJoutoZeiritsu() * 100d);
		// 先物取引に係る雑所得金額
		long sakimonoTorihiki = kazeiShotoku.getSakimonozatsushotokuKingaku();
		zeigakuSakimonoTorihiki = (long)(sakimonoTorihiki * getSakimonoTorihikiZeiritsu());
		zeiritsuSakimonoTorihiki = (int)(getSakimonoTorihikiZeiritsu() * 100d);
		
		// 控除前合計
		zeigakuChouseiKoujoMae = zeigakuSou + zeigakuSanrin + zeigakuJoujouHaitou + zeigakuTankiJouto + zeigakuChoukiJouto + zeigakuIppanKabushikiJouto + zeigakuJoujouKabushikiJouto + zeigakuSakimonoTorihiki;
		// The sum is also stored as zeigakuChouseiKoujoMae, the input that calcChouseiKoujoGaku
		// reads next. All eight per-kind fields are overwritten on each call.
		return zeigakuChouseiKoujoMae;
	}
	
	/**
	 * 調整控除額を求める。
	 * @param jintekiKoujosa 人的控除額の差の合計額
	 * @param kazeiShotoku 課税所得クラス
	 * @return 調整控除額
	 */
	public long calcChouseiKoujoGaku(long jintekiKoujosa, KazeiShotoku kazeiShotoku) {
		
		// 調整控除額の合計に調整控除の割合を乗じる
		long chouseiGakuGoukei = Juminzei.calcChouseiKoujoGakuGoukei(jintekiKoujosa, kazeiShotoku);
		// Juminzei.calcChouseiKoujoGakuGoukei gives the combined adjustment amount, and this
		// subclass takes its share of it, truncated; for example 2,500 × 0.4 = 1,000.
		long chouseiGaku = (long)(chouseiGakuGoukei * getChouseiKoujoWariai());
		
		// 調整控除合計額
		chouseiKoujoGaku = chouseiGaku;
		
		// 調整控除後の税額（0未満は0）
		zeigakuChouseiKoujoGo = zeigakuChouseiKoujoMae - chouseiGaku;
		// Clamped at zero, so a credit larger than the levy never yields a negative tax. This
		// field is the base for calcZeigakuKoujo and for both donation-credit caps.
		if(zeigakuChouseiKoujoGo < 0) {
			zeigakuChouseiKoujoGo = 0;
		}
		
		return chouseiGaku;
	}
	
	/**
	 * 配当控除、住宅借入金等特別控除を引き、控除後税金を求める
	 * @param haitouShotoku 配当所得
	 * @param haitouTokuteiToushin 特定株式投資信託控除額
	 * @param haitouGaikadate 外貨建等証券投資信託控除額
	 * @param haitouTaishougai 配当控除非対象所得
	 * @param koujoKanougaku 控除可能額
	 * @param shotokuzeiKoujogaku 所得税控除可能額
	 * @param isHeisei19_20 平成19年または20年の取得であるか否か
	 * @param isTokuteiWarimashi 特定割増し控除が適用されるかどうか
	 * @param shotokuKingaku 所得金額
	 * @param kazeiShotoku 課税所得金額
	 * @param shotokuzeiKazeiShotokuKingaku 所得税の課税所得金額
	 * @return 控除額の配列（[0] 合計, [1] 配当控除額, [2] 住宅借入金等特別控除額）
	 */
	public long[] calcZeigakuKoujo(
			long haitouShotoku,
			long haitouTokuteiToushin,
			long haitouGaikadate,
			long haitouTaishougai,
			long koujoKanougaku,
			long shotokuzeiKoujogaku,
			boolean isHeisei19_20,
			boolean isTokuteiWarimashi,
			ShotokuKingaku shotokuKingaku,
			KazeiShotoku kazeiShotoku,
			long shotokuzeiKazeiShotokuKingaku)
	{

		// 配当控除を算定する
		long haitouKoujo = calcHaitouKoujo(
				haitouShotoku,
				haitouTokuteiToushin,
				haitouGaikadate,
				haitouTaishougai,
				kazeiShotoku);
		
	
		// 住宅借入金等特別控除を算定する
		long jutakuKoujo = calcJutakuKariirekinKoujo(
				koujoKanougaku,
				shotokuzeiKoujogaku,
				isHeisei19_20,
				isTokuteiWarimashi,
				shotokuKingaku,
				shotokuzeiKazeiShotokuKingaku
		);
		// Index 0 holds the sum, 1 the dividend credit and 2 the housing-loan credit; callers read
		// the pieces by these positions.
		long[] aKoujo = new long[3];
		aKoujo[0] = haitouKoujo + jutakuKoujo;
		aKoujo[1] = haitouKoujo;
		aKoujo[2] = jutakuKoujo;
	
		// 調整控除後の税額から配当控除、住宅借入金等特別控除を引く（0未満は0）
		zeigakuZeigakuKoujoGo = zeigakuChouseiKoujoGo  - aKoujo[0];
		// Clamped at zero; calcKifukinKoujoGaku uses this value as the ceiling for the donation
		// credit.
		if(zeigakuZeigakuKoujoGo < 0) {
			zeigakuZeigakuKoujoGo = 0;
		}
		
		return aKoujo;
	}

	/**
	 * 配当控除額を算出する。
	 * @param haitouShotoku 配当所得
	 * @param haitouTokuteiToushin 特定株式投資信託所得
	 * @param haitouGaikadate 外貨建証券投資信託所得
	 * @param haitouTaishougai 配当控除非対象所得
	 * @param kazeiShotoku 課税所得
	 * @return 配当控除額
	 */
	private long calcHaitouKoujo(
			long haitouShotoku,
			long haitouTokuteiToushin,
			long haitouGaikadate,
			long haitouTaishougai,
			KazeiShotoku kazeiShotoku)
	{

		// 課税所得
		long kazeiShotokuGoukei = kazeiShotoku.getKazeiShotokuGoukei();
		// 一般の配当等の額（配当所得から特定株式投資信託、外貨建、非対象分を除く）
		long normalHaitou = haitouShotoku - haitouTokuteiToushin - haitouGaikadate - haitouTaishougai;
		// Normal dividends are what remains after removing the investment-trust, foreign-currency
		// and non-eligible parts. If those parts exceed haitouShotoku the result is zero or
		// negative and the normal branch is skipped.
		long toushinHaitou = haitouTokuteiToushin;
		long gaikadateHaitou = haitouGaikadate;
		
		// 1.一般の配当等
		long normalKoujo = 0;
		long normalChouKoujo = 0;
		// The part of normal dividends treated as over the boundary is the taxable income above
		// 10,000,000, measured after removing the two trust kinds, up to the whole dividend. For
		// example, taxable income of 12,000,000 with 3,000,000 of normal dividends gives 2,000,000
		// over and 1,000,000 at or under, and each part is multiplied by its own rate.
		if(normalHaitou > 0)
		{
			// 課税所得のうち境界を超える部分（投信、外貨建の分を除く）
			long normalGendo = kazeiShotokuGoukei - toushinHaitou - gaikadateHaitou - HaitouKoujoKyoukai;
			if(normalGendo < 0) {
				normalGendo = 0;
			}
			// 境界以下の部分の配当等の額
			long normalIkaGaku = normalHaitou - normalGendo;
			// This goes negative when the excess is larger than the dividends, meaning all of the
			// dividends lie above the boundary.
			if(normalIkaGaku < 0) {
				normalIkaGaku = 0;
			}
			normalKoujo = (long)(normalIkaGaku * getHaitouKoujoNormalIka());
			// The over part is the dividend minus the under part, so the two parts always add up
			// to normalHaitou.
			normalChouKoujo = (long)((normalHaitou - normalIkaGaku) * getHaitouKoujoNormalChou());
		}
		

		// 2.特定株式投資信託の配当等
		long toushinIkaKoujo = 0;
		long toushinChouKoujo = 0;
		// Investment-trust dividends use the same split, but the excess is measured after removing
		// only the foreign-currency dividends, so normal dividends count toward it.
		if(toushinHaitou > 0)
		{
			// 課税所得のうち境界を超える部分（外貨建の分を除く）
			long toushinGendo = kazeiShotokuGoukei - gaikadateHaitou - HaitouKoujoKyoukai;
			if(toushinGendo < 0) {
				toushinGendo = 0;
			}
			// 境界以下の部分の配当等の額
			long toushinIkaGaku = toushinHaitou - toushinGendo;
			if(toushinIkaGaku < 0) {
				toushinIkaGaku = 0;
			}
			toushinIkaKoujo = (long)(toushinIkaGaku * getHaitouKoujoToushinIka());
			toushinChouKoujo = (long)((toushinHaitou - toushinIkaGaku) * getHaitouKoujoToushinChou());
		}

		// 3.外貨建証券投資信託の配当等
		long gaikadateIkaKoujo = 0;
		long gaikadateChouKoujo = 0;
		// For foreign-currency dividends the excess is measured on the whole taxable income.
		if(gaikadateHaitou > 0)
		{
			// 課税所得のうち境界を超える部分
			long gaikadateGendo = kazeiShotokuGoukei - HaitouKoujoKyoukai;
			if(gaikadateGendo < 0) {
				gaikadateGendo = 0;
			}
			// 境界以下の部分の配当等の額
			long gaikadateIkaGaku = gaikadateHaitou - gaikadateGendo;
			if(gaikadateIkaGaku < 0) {
				gaikadateIkaGaku = 0;
			}
			gaikadateIkaKoujo = (long)(gaikadateIkaGaku * getHaitouKoujoGaikadateIka());
			gaikadateChouKoujo = (long)((gaikadateHaitou - gaikadateIkaGaku) * getHaitouKoujoGaikadateChou());
		}

		// 3つの配当控除の額
		long koujogaku = normalKoujo + normalChouKoujo + toushinIkaKoujo + toushinChouKoujo + gaikadateIkaKoujo + gaikadateChouKoujo;

		// 配当控除額
		haitouKoujoGaku = koujogaku;
		
		// Also stored in haitouKoujoGaku for toString. The credit is not capped against the tax
		// here; calcZeigakuKoujo clamps the remaining tax instead.
		return koujogaku;
	}


	/**
	 * 住宅借入金等特別控除額を算出する。
	 * @param koujoKanougaku 控除可能額
	 * @param shotokuzeiKoujogaku 所得税控除可能額
	 * @param isHeisei19_20 平成19年または20年の取得であるか否か
	 * @param isTokuteiWarimashi 特定割増し控除が適用されるかどうか
	 * @param shotokuKingaku 所得金額
	 * @param shotokuzeiKazeiShotokuKingaku 所得税の課税所得金額
	 * @return 住宅借入金等特別控除額
	 */
	private long calcJutakuKariirekinKoujo(
			long koujoKanougaku,
			long shotokuzeiKoujogaku,
			boolean isHeisei19_20,
			boolean isTokuteiWarimashi,
			ShotokuKingaku shotokuKingaku,
			long shotokuzeiKazeiShotokuKingaku)
	{
		
		// 平成19, 20年の取得は対象外とする。
		if(isHeisei19_20) {
			return 0;
		}
		
		// 合計所得金額が3000万円を超える場合は住宅借入金等特別控除を適用しない。
		long goukeiShotokuKingaku = shotokuKingaku.calcGoukeiShotokuKingaku();
		// Total income comes from calcGoukeiShotokuKingaku. Exactly 30,000,000 still qualifies,
		// because the test is strictly greater than.
		if(goukeiShotokuKingaku > JutakuKariirekinKoujoShotokuJougen) {
			return 0;
		}
		
		// 所得税で控除しきれなかった額（0未満は0）
		long sagaku = koujoKanougaku - shotokuzeiKoujogaku;
		// Only the part the income tax could not absorb carries over: 400,000 available with
		// 130,000 used gives 270,000, which is then multiplied by this subclass's share.
		if(sagaku < 0) {
			sagaku = 0;
		}
		
		long koujogaku = (long)(sagaku * getJutakuKariirekinKoujoWariai());
		
		// 所得税の課税所得金額に上限率を乗じて控除上限額を算出
		long koujoGendogaku = (long)(shotokuzeiKazeiShotokuKingaku * getJutakuKariirekinKoujoRitsu(isTokuteiWarimashi));
		
		// 控除上限額は上限額を超えない
		if(koujoGendogaku > getJutakuKariirekinKoujoGendoGaku(isTokuteiWarimashi)) {
			// The ceiling is the smaller of the income-tax taxable income times the ratio and the
			// fixed yen limit, both selected by isTokuteiWarimashi.
			koujoGendogaku = getJutakuKariirekinKoujoGendoGaku(isTokuteiWarimashi);
		}
		
		// 控除額は控除上限額までとする
		if(koujogaku > koujoGendogaku) {
			// The credit is the smaller of the carried-over share and that ceiling.
			koujogaku = koujoGendogaku;
		}
		
		jutakuKariirekinKoujoGaku = koujogaku;
		return koujogaku;
	}
	

	//----------------------------------------------------------------------------------
	// ゲッターメソッド
	//----------------------------------------------------------------------------------
	
	/** 課税総所得金額に対する税額を取得する。 */
	public long getZeigakuSou() {
		return zeigakuSou;
	}
	/** 課税総所得金額に対する税率を取得する。 */
	public int getZeiritsuSou() {
		return zeiritsuSou;
	}
	/** 山林所得の金額に対する税額を取得する。 */
	public long getZeigakuSanrin() {
		return zeigakuSanrin;
	}
	/** 山林所得の金額に対する税率を取得する。 */
	public int getZeiritsuSanrin() {
		return zeiritsuSanrin;
	}
	/** 短期譲渡所得の金額に対する税額を取得する。 */
	public long getZeigakuTankiJouto() {
		return zeigakuTankiJouto;
	}
	/** 短期譲渡所得の金額に対する税率を取得する。 */
	public float getZeiritsuTankiJouto() {
		// Returns a float percentage, unlike the other rate getters, which return int.
		return zeiritsuTankiJoutoFloat;
	}
	/** 長期譲渡所得の金額に対する税額を取得する。 */
	public long getZeigakuChoukiJouto() {
		return zeigakuChoukiJouto;
	}
	/** 長期譲渡所得の金額に対する税率を取得する。 */
	public int getZeiritsuChoukiJouto() {
		return zeiritsuChoukiJouto;
	}
	/** 上場株式等の配当所得の金額に対する税額を取得する。 */
	public long getZeigakuJoujouHaitou() {
		return zeigakuJoujouHaitou;
	}
	/** 上場株式等の配当所得の金額に対する税率を取得する。 */
	public int getZeiritsuJoujouHaitou() {
		return zeiritsuJoujouHaitou;
	}
	/** 一般株式等譲渡所得の金額に対する税額を取得する。 */
	public long getZeigakuIppanKabushikiJouto() {
		return zeigakuIppanKabushikiJouto;
	}
	/** 一般株式等譲渡所得の金額に対する税率を取得する。 */
	public int getZeiritsuIppanKabushikiJouto() {
		return zeiritsuIppanKabushikiJouto;
	}
	/** 上場株式等の譲渡所得の金額に対する税額を取得する。 */
	public long getZeigakuJoujouKabushikiJouto() {
		return zeigakuJoujouKabushikiJouto;
	}
	/** 上場株式等の譲渡所得の金額に対する税率を取得する。 */
	public int getZeiritsuJoujouKabushikiJouto() {
		return zeiritsuJoujouKabushikiJouto;
	}
	/** 先物取引所得の金額に対する税額を取得する。 */
	public long getZeigakuSakimonoTorihiki() {
		return zeigakuSakimonoTorihiki;
	}
	/** 先物取引所得の金額に対する税率を取得する。 */
	public int getZeiritsuSakimonoTorihiki() {
		return zeiritsuSakimonoTorihiki;
	}

	/** 調整控除後の税額を取得する。*/
	public long getZeigakuChouseiKoujoGo() {
		// Stays zero until calcChouseiKoujoGaku has run.
		return zeigakuChouseiKoujoGo;
	}
	/** 寄付金税額控除後の金額を取得する。*/
	public long getZeigakuKifukinKoujoGo() {
		// Stays zero until calcKifukinKoujoGaku has run; the value is already rounded down to 100
		// yen.
		return zeigakuKifukinKoujoGo;
	}
	
	/**
	 * 税額計算した各項目を文字列に展開する。
	 * @param bMeisai 項目に計上されていないものも表示するか否か
	 * @return 本クラスでの計算結果を含む文字列
	 */
	public String toString(boolean bMeisai)
	{
		// Builds the report only from the stored fields, so it shows whatever the last calc calls
		// left. The per-kind lines and the three credits pass bMeisai on; the totals and the
		// adjustment credit use the overload without it.
		String str = "";
		str += Juminzei.toString(bMeisai, zeigakuSou, zeiritsuSou,       "［課税総所得金額に対する税額］           ");
		// The short-term line goes through toStringFloat so that its fractional rate is printed.
		// The line order differs from the field order.
		str += toStringFloat(bMeisai, zeigakuTankiJouto, zeiritsuTankiJoutoFloat,   "［短期譲渡所得の金額に対する税額］       ");
		str += Juminzei.toString(bMeisai, zeigakuChoukiJouto, zeiritsuChoukiJouto,     "［長期譲渡所得の金額に対する税額］       ");
		str += Juminzei.toString(bMeisai, zeigakuIppanKabushikiJouto, zeiritsuIppanKabushikiJouto, "［一般株式等譲渡等の金額に対する税額］   ");
		str += Juminzei.toString(bMeisai, zeigakuJoujouKabushikiJouto, zeiritsuJoujouKabushikiJouto, "［上場株式等譲渡等の金額に対する税額］   ");
		str += Juminzei.toString(bMeisai, zeigakuJoujouHaitou, zeiritsuJoujouHaitou,     "［上場配当所得の金額に対する税額］       ");
		str += Juminzei.toString(bMeisai, zeigakuSakimonoTorihiki, zeiritsuSakimonoTorihiki,"［先物取引雑等の金額に対する税額］       ");
		str += Juminzei.toString(bMeisai, zeigakuSanrin, zeiritsuSanrin,             "［課税山林所得金額に対する税額］         ");
		str += Juminzei.toString(zeigakuChouseiKoujoMae,      "［税額合計（税額控除前）］               ");
		str += "\n";
		str += Juminzei.toString(chouseiKoujoGaku,            "［調整控除］                             ");
		str += Juminzei.toString(zeigakuChouseiKoujoGo,       "［調整控除後の税額］                     ");
		str += Juminzei.toString(bMeisai, haitouKoujoGaku,             "［配当控除］                             ");
		str += Juminzei.toString(bMeisai, jutakuKariirekinKoujoGaku,   "［住宅取得借入金等特別控除額］           ");
		str += Juminzei.toString(bMeisai, kifukinKoujoGaku,            "［寄附金税額控除］                       ");
		str += Juminzei.toString(zeigakuKifukinKoujoGo,       "［税額控除後の税額］                     ");
		str += "\n";
		
		return str;
	}
	
	/**
	 * 税額計算した項目を文字列に展開する（税率が小数のもの）。
	 * @param bMeisai 項目に計上されていないものも表示するか否か
	 * @param zeigaku 表示する値
	 * @param zeiritsu 計算に利用した税率
	 * @param strItem 項目の名前を含む文字列
	 * @return 項目名に計算結果を付けた文字列
	 */
	private static String toStringFloat(boolean bMeisai, long zeigaku, float zeiritsu, String strItem)
	{
		String str = "";

		// Zero amounts are left out unless bMeisai asks for every item.
		if(bMeisai || (zeigaku != 0)) {
			// The amount is right-aligned in 14 columns with thousands separators, and the rate
			// has one decimal in four columns, so 5.4 prints as " 5.4".
			str = "  " + strItem + String.format("%1$,14d 円（税率%2$4.1f％）\n", zeigaku, zeiritsu);
		}
		
		return str;
	}
}
