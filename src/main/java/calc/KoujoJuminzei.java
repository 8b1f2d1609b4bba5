/*
 * Computes resident-tax (住民税) deduction amounts by overriding the per-deduction hooks of KoujoAbs
 * with resident-tax tables, and totals the 人的控除差調整額 when the object is built. The constructor
 * hands every input to KoujoAbs first, then reads the inherited results kafu, hitoriOya,
 * kinrougakusei and haigusha to decide which adjustment items apply. The adjustment total is kept
 * in a field read by getJintekiKoujosaChouseigaku and toStringJintekiKoujosaChouseigaku. The
 * life-insurance deduction combines per-category bracket helpers for the new and old schemes. The
 * spouse deductions share the isDouitsuSeikeiHaigusha income test and the 9,000,000 / 9,500,000 /
 * 10,000,000 income tiers.
 */
package calc;

public class KoujoJuminzei extends KoujoAbs {
	
	/**
	 * The adjustment lines below read fields set during super(), so they must stay after the super
	 * call. jintekiKoujosaChouseigaku starts at 0 and only grows through the += steps.
	 */
	public KoujoJuminzei(long goukeiShotokuKingaku, long _zasson, long iryouhiShiharai, long sotcKounyu, long _shakaiHokenryou, long shoukibo, long kyuSeimei, long shinSeimei,
			long kyuNenkin, long shinNenkin, long kaigo, long jishin, long chouki, long ryohouJishin, long ryohouChouki, boolean isKafu, int indexHitoriOya, boolean kinrou,
			boolean honninTokubetsu, boolean honninSonota, int tokubetsuDoukyo, int tokubetsuShogai, int sonotaShogai, boolean haveHaigusha, boolean isRoujinHaigusha, long shotokuHaigusha,
			int tokutei, int roujinDoukyo, int roujinFuyo, int sonotaFuyo) {
		super(goukeiShotokuKingaku, _zasson,  iryouhiShiharai, sotcKounyu, _shakaiHokenryou, shoukibo, kyuSeimei, shinSeimei,
				kyuNenkin, shinNenkin, kaigo, jishin, chouki, ryohouJishin, ryohouChouki, isKafu, indexHitoriOya, kinrou,
				honninTokubetsu, honninSonota, tokubetsuDoukyo, tokubetsuShogai, sonotaShogai, haveHaigusha, isRoujinHaigusha, shotokuHaigusha,
				tokutei, roujinDoukyo, roujinFuyo, sonotaFuyo);
		// Records whether the 寡婦・ひとり親 choice equals the mother index that KoujoAbs defines.
		isHitoriOyaHaha = (indexHitoriOya==indexHitoriOyaHaha);

		// 人的控除差調整額（寡婦・ひとり親・勤労学生・配偶者は、その控除が適用される場合だけ）
		jintekiKoujosaChouseigaku += calcShougaishaJintekikoujosa(honninTokubetsu, honninSonota, tokubetsuDoukyo, tokubetsuShogai, sonotaShogai);
		// kafu > 0 means the widow deduction came out positive in KoujoAbs, so the 10000
		// adjustment follows the deduction rather than the raw isKafu flag.
		jintekiKoujosaChouseigaku += calcKafuJintekikoujosa(kafu > 0);
		// The indexes are those of the 寡婦・ひとり親 choice, so at most one of the three flags is
		// true. The first flag is never read by the callee, so the 寡婦 index adds nothing here
		// (calcKafuJintekikoujosa covers it). Father gives 10000 and mother gives 50000.
		jintekiKoujosaChouseigaku += calcHitoriOyaJintekikoujosa(indexHitoriOya==indexHitoriOyaKafu, hitoriOya > 0 && indexHitoriOya==indexHitoriOyaChichi, hitoriOya > 0 && indexHitoriOya==indexHitoriOyaHaha);
		// Adds 10000 only when the student deduction produced a positive amount.
		jintekiKoujosaChouseigaku += calcKinrougakuseiJintekikoujosa(kinrougakusei > 0);
		// Gated on the spouse deduction actually applying. The taxpayer's total income picks the
		// tier, e.g. 9,200,000 with a non-elderly spouse adds 40000.
		jintekiKoujosaChouseigaku += calcHaigushaKoujoJintekikoujosa(haigusha > 0, isRoujinHaigusha, goukeiShotokuKingaku);

		jintekiKoujosaChouseigaku += calcHaigushaTokubetsuKoujoJintekikoujosa(haveHaigusha, shotokuHaigusha, goukeiShotokuKingaku);
		// Counts are taken as given, e.g. 1 特定 and 1 other dependant add 180000 + 50000 = 230000.
		jintekiKoujosaChouseigaku += calcFuyoJintekikoujosa(tokutei, roujinDoukyo, roujinFuyo, sonotaFuyo);
		// The basic-deduction item is always added, so the total is at least 50000.
		jintekiKoujosaChouseigaku += calcKisoJintekikoujosa();
	}


	
	/**
	 * 住民税では、寄付金かつ５控除まで適用のため、元の合計値から寄付金を引き直す
	 */
	@Override
	public long getGoukei() {
		// The total comes from KoujoAbs.getGoukeiWithoutKifu, which replaces the parent's
		// getGoukei result for this subclass.
		long goukei = super.getGoukeiWithoutKifu();
		return goukei;
	}
	
	/**
	 * Only the constructor writes the returned value, so it is fixed once the object is built.
	 */
	public long getJintekiKoujosaChouseigaku() {
		return jintekiKoujosaChouseigaku;
	}
	
	
	

	
	
	// 寡婦・ひとり親の選択（なし=0, 寡婦=1, ひとり親(父)=2, ひとり親(母)=3）：父・母はKoujoAbsの定数を使う
	private static final int indexHitoriOyaKafu = 1;
	
	
	private boolean isHitoriOyaHaha;
	
	/**
	 * Sum of every 人的控除差調整額 item added in the constructor.
	 */
	private long jintekiKoujosaChouseigaku;
	
/**
	 * 【控除】生命保険料(住民税)
	 * 
	 * @param ippanKyu 	 		一般生命保険料の金額(旧制度)
	 * @param ippanShin 	 	一般生命保険料の金額(新制度)
	 * @param nenkinKyu 	 	個人年金保険料の金額(旧制度)
	 * @param nenkinShin 	 	個人年金保険料の金額(新制度)
	 * @param kaigo 	 		介護保険料等の金額
	 * @return
	 */
	@Override
	public long calcSeimeiHokenryouKoujo(long ippanKyu, long ippanShin, long nenkinKyu, long nenkinShin, long kaigo) {
		long koujo;

		// Each category is merged from its new and old amounts by calcSeimeihokenryoKoujoSouhou,
		// so each is at most 35000.
		koujo = calcSeimeihokenryoKoujoSouhou(ippanShin, ippanKyu);		// 一般生命保険料の控除額
		
		koujo += calcSeimeihokenryoKoujoSouhou(nenkinShin, nenkinKyu);		// 個人年金生命保険料の控除額

		// Care insurance exists only under the new scheme, so it uses the new-scheme brackets
		// alone, capped at 28000.
		koujo += calcSeimeihokenryoKoujoShin(kaigo);		// 介護医療保険料の控除額


		// Example: three categories at 28000 each give 84000, which is cut to 70000.
		if ( koujo > seimeiHokenryouKoujoJougen ) {				// 控除の上限
			koujo = seimeiHokenryouKoujoJougen;
		}
		
		
		return koujo;
	}
	
	
	// *****
	// 生命保険料控除金額の計算
	// *****
	
	private final static long seimeiHokenryouKoujoJougen = 70000;	// 生命保険料控除の上限

	/**
	 * Upper limits of the new-scheme premium brackets; premiums above the third limit get the flat
	 * top amount.
	 */
	private final static long seimeiHokenryouShinKugiri1 = 12000;
	private final static long seimeiHokenryouShinKugiri2 = 32000;
	private final static long seimeiHokenryouShinKugiri3 = 56000;

	/**
	 * In calcSeimeihokenryoKoujoShin, Kiso1 is subtracted as the bracket-2 base and Kiso2 is added
	 * as the bracket-3 starting amount. Kiso3 is the flat top amount of 28000.
	 */
	private final static long seimeiHokenryouShinKiso1 = 12000;
	private final static long seimeiHokenryouShinKiso2 = 22000;
	private final static long seimeiHokenryouShinKiso3 = 28000;

	/**
	 * Koujo1 is added as the bracket-2 starting amount and Koujo2 is subtracted as the bracket-3
	 * base. Each equals the lower limit of its bracket.
	 */
	private final static long seimeiHokenryouShinKoujo1 = 12000;
	private final static long seimeiHokenryouShinKoujo2 = 32000;


	/**
	 * Old-scheme counterparts of the new-scheme constants, with the same roles and higher values
	 * (top amount 35000).
	 */
	private final static long seimeiHokenryouKyuKugiri1 = 15000;
	private final static long seimeiHokenryouKyuKugiri2 = 40000;
	private final static long seimeiHokenryouKyuKugiri3 = 70000;
	
	private final static long seimeiHokenryouKyuKiso1 = 15000;
	private final static long seimeiHokenryouKyuKiso2 = 27500;
	private final static long seimeiHokenryouKyuKiso3 = 35000;

	private final static long seimeiHokenryouKyuKoujo1 = 15000;
	private final static long seimeiHokenryouKyuKoujo2 = 40000;
	
	/**
	 * Cap for the new plus old sum when both kinds of premium are present.
	 */
	private final static long seimeiHokenryouKoujoSouhouJougen = 28000;		// 控除総合上限

	
	
	/**
	 * 保険料に対する新制度の控除額を計算する
	 * @param hokenryo
	 * @return
	 */
	private static long calcSeimeihokenryoKoujoShin(long hokenryo) {
		// Four brackets. A premium up to 12000 is deducted in full, and anything over 56000 gets
		// 28000; e.g. 10000 gives 10000 and 60000 gives 28000.
		long koujo;
		
		if ( hokenryo <= seimeiHokenryouShinKugiri1 ) {
			koujo = hokenryo;
		} else if ( hokenryo <= seimeiHokenryouShinKugiri2) {
			assert (hokenryo > seimeiHokenryouShinKugiri1);
			// The part above 12000 is passed with 2 to KoujoAbs.kiriageWarizan and added to 12000.
			koujo = seimeiHokenryouShinKoujo1 + KoujoAbs.kiriageWarizan(hokenryo - seimeiHokenryouShinKiso1, 2);
		} else if ( hokenryo <= seimeiHokenryouShinKugiri3 ) {
			assert ( hokenryo > seimeiHokenryouShinKugiri2 );
			// The part above 32000 is passed with 4 to kiriageWarizan and added to 22000.
			koujo = seimeiHokenryouShinKiso2  + KoujoAbs.kiriageWarizan(hokenryo - seimeiHokenryouShinKoujo2, 4);
		} else {
			assert ( hokenryo > seimeiHokenryouShinKugiri3 );
			koujo = seimeiHokenryouShinKiso3;
		}
		
		return koujo;
	}
	
	
	/**
	 * 保険料に対する旧制度の控除額を計算する
	 * @param hokenryo
	 * @return
	 */
	private static long calcSeimeihokenryoKoujoKyu(long hokenryo) {
		// Same four-bracket shape as the new scheme with old-scheme limits: up to 15000 in full,
		// and over 70000 a flat 35000.
		long koujo;
		
		if ( hokenryo <= seimeiHokenryouKyuKugiri1 ) {
			koujo = hokenryo;
		} else if ( hokenryo <= seimeiHokenryouKyuKugiri2) {
			assert (hokenryo > seimeiHokenryouKyuKugiri1);
			// The part above 15000 is passed with 2 to kiriageWarizan and added to 15000.
			koujo = seimeiHokenryouKyuKoujo1 + KoujoAbs.kiriageWarizan(hokenryo - seimeiHokenryouKyuKiso1, 2);
		} else if ( hokenryo <= seimeiHokenryouKyuKugiri3 ) {
			assert ( hokenryo > seimeiHokenryouKyuKugiri2 );
			// The part above 40000 is passed with 4 to kiriageWarizan and added to 27500.
			koujo = seimeiHokenryouKyuKiso2  + KoujoAbs.kiriageWarizan(hokenryo - seimeiHokenryouKyuKoujo2, 4);
		} else {
			assert ( hokenryo > seimeiHokenryouKyuKugiri3 );
			koujo = seimeiHokenryouKyuKiso3;
		}
		
		return koujo;
	}
	
	/**
	 * 保険料に対する旧制度と新制度の両方を含む場合の控除額を計算する
	 * @param shin
	 * @param kyu
	 * @return
	 */
	private static long calcSeimeihokenryoKoujoSouhou(long shin, long kyu) {
		// When both amounts are zero, the first branch returns calcSeimeihokenryoKoujoShin(0),
		// which is 0.
		long koujo;
		
		if ( kyu == 0 ) {		// 保険金の旧制度分がないとき
			koujo = calcSeimeihokenryoKoujoShin(shin);
		} else if ( shin == 0 ) {		// 保険金の新制度分がないとき
			koujo = calcSeimeihokenryoKoujoKyu(kyu);
		} else {		// 新旧制度の両方のときは、次のうち最大の金額
			// Both schemes present: the two bracket results are summed first and then capped.
			koujo = calcSeimeihokenryoKoujoShin(shin) + calcSeimeihokenryoKoujoKyu(kyu);
			
			// The 28000 cap applies only to the combined sum, never to a single scheme.
			if ( koujo > seimeiHokenryouKoujoSouhouJougen ) {
				koujo = seimeiHokenryouKoujoSouhouJougen;
			}
			// The old amount alone can exceed the capped sum. Example: old 100000 gives 35000 and
			// new 100000 gives 28000; the sum 63000 is capped to 28000, and the old-only 35000 is
			// returned.
			long koujoJitsumu = calcSeimeihokenryoKoujoKyu(kyu);		// 実務上望ましい方の控除額
			if ( koujoJitsumu > koujo ) {
				koujo = koujoJitsumu;
			}
		}

		return koujo;
	}
	
	
	

	// *****
	// 【控除】地震保険料
	// *****


	
	
	/**
	 * 【控除】地震保険料控除
	 * @return 地震保険料控除額
	 */
	@Override
	long calcJishinHokenryouKoujo(long jishin, long chouki, long ryohouJishin, long ryohouChouki){
		
		// The two-type (ryohou) amounts are counted once, either on the earthquake side (method A)
		// or on the long-term side (method B). The larger result wins.
		long a_jishin = jishin;
		long b_ryouhouJishin = ryohouJishin;
		long c_ryouhouChouki = ryohouChouki;
		long d_Chouki = chouki;
		
		// jishinSum feeds method A, and choukiSum feeds method B.
		long jishinSum = (a_jishin + b_ryouhouJishin);
		long choukiSum = (c_ryouhouChouki + d_Chouki);
		
		
		// (地震保険料を高いほうにまとめる)
		// もし、地震保険料をすべて地震保険料支払額に合算した場合の
		// 支払い金の合計を計算(aの金額)
		long choukiKoujoA;
		// Method A: only the pure long-term premium goes through the long-term formula.
		if(d_Chouki <= 5000){
			choukiKoujoA = d_Chouki;
		} else {
			// The cast drops the fraction before 2500 is added. From 15000 upward the result
			// reaches the 10000 cap.
			choukiKoujoA = (long) (d_Chouki * 0.5) + 2500;
			if (choukiKoujoA > 10000) {
				choukiKoujoA = 10000;
			}
		}
		
		// Integer division halves the earthquake total, and the combined amount is capped at
		// 25000.
		long jishinKoujoA = jishinSum/2 + choukiKoujoA;
		if (jishinKoujoA > 25000) {
			jishinKoujoA = 25000;
		}
		
		// もし、地震保険料をすべて支払保険料に合算した場合の
		// 控除額の合計を計算(bの金額)
		long choukiKoujoB;
		// Method B: the two-type premium joins the long-term side, and only the pure earthquake
		// premium is halved.
		if(choukiSum <= 5000){
			choukiKoujoB = choukiSum;
		} else {
			choukiKoujoB = (long) (choukiSum * 0.5) + 2500;
			if(choukiKoujoB > 10000){
				choukiKoujoB = 10000;
			}
		}

		long jishinKoujoB = a_jishin/2 +choukiKoujoB;
		if (jishinKoujoB > 25000) {
			jishinKoujoB = 25000;
		}
		
		//(a とbの金額比較して高いほうを地震保険料の額とする。)
		long koujo = (jishinKoujoA > jishinKoujoB)? jishinKoujoA : jishinKoujoB;
		return koujo;
	}
	
	/**
	 * Subtracts an amount derived from the old long-term premium from the first argument, using
	 * three brackets. The result is not floored at zero.
	 */
	public static long calcJishinhokenryo(long jishinhokenKoujoShotoku, long kyuChoukiSongai) {
		long jishinHokenryo;
	
		// Up to 10000, the whole premium is subtracted.
		if ( kyuChoukiSongai <= 10000) {	// 旧長期損害保険料の金額が1万円までの場合
			jishinHokenryo = jishinhokenKoujoShotoku - kyuChoukiSongai;
		} else if (kyuChoukiSongai <= 20000) {		// 1万円を超え2万円までの場合
			// Example: 16000 subtracts 16000/2 + 5000 = 13000. Above 20000, a fixed 15000 is
			// subtracted.
			jishinHokenryo = jishinhokenKoujoShotoku - (kyuChoukiSongai / 2 + 5000);
		} else {		// 2万円を超える場合
			jishinHokenryo = jishinhokenKoujoShotoku - 15000;
		}
		
		return jishinHokenryo;
	}


		
	// *****
	// 【控除】障害者控除(住民税)
	// *****

	/**
	 * 障害者控除(住民税)
	 * @param isHonninShogaishaTokubetsu 		本人が特別障害者か 
	 * @param isHonninShogaishaSonota 			本人が一般障害者か
	 * @param doukyoTokubetsuShogaisha 			同居特別障害者の数
	 * @param tokubetsuShogaisha 				特別障害者の数
	 * @param shogaisha 						一般障害者の数
	 * @return 控除額
	 */
	@Override
	long calcShougaishaKoujo(boolean isHonninShogaishaTokubetsu, boolean isHonninShogaishaSonota, int doukyoTokubetsuShogaisha, int tokubetsuShogaisha, int shogaisha) {
		
		// Self amounts are exclusive: the special flag wins over the general one when both are
		// set.
		long shougaishaKoujo = 0L;

		if ( isHonninShogaishaTokubetsu ) {
			shougaishaKoujo += 300000;
		} else if ( isHonninShogaishaSonota ) {
			shougaishaKoujo += 260000;
		}

//		家族に障害者がいる場合、その人数の分だけ控除額を加える
		shougaishaKoujo += doukyoTokubetsuShogaisha * 530000;
		// tokubetsuShogaisha must include the cohabiting ones. Example: 2 special, of whom 1
		// cohabits, plus 1 general give 530000 + 300000 + 260000 = 1,090,000.
		shougaishaKoujo += (tokubetsuShogaisha - doukyoTokubetsuShogaisha) * 300000;	// 特別障害者全体からみると、同居分は引く
		shougaishaKoujo += shogaisha * 260000;	
		
		return shougaishaKoujo;		
	}
	
	
	// *****
	// 【控除】勤労学生控除(住民税)
	// *****	
	
	/**
	 * 【控除】寡婦控除
	 * @param isKafu 寡婦であること
	 * @return 控除額
	 */
	@Override
	long calcKafuKoujo(boolean isKafu) {
		
		long koujo = 0L;
		
		if ( isKafu ) {
			koujo = 260000;
		}

		return koujo;
	}
	
	/**
	 * 【控除】ひとり親控除
	 * @param isHitorioya ひとり親であること
	 * @return 控除額
	 */
	@Override
	long calcHitorioyaKoujo(boolean isHitorioya) {
		long koujo = 0L;
		
		if ( isHitorioya ) {
			koujo = 300000;
		}
		return koujo;
	}
	
	/**
	 * 【控除】勤労学生控除(住民税)
	 * @param isKinrouGakusei 本人が勤労学生であること
	 * @return 控除額
	 */
	@Override
	long calcKinrougakuseiKoujo(boolean isKinrouGakusei) {
		
		long kinrougakuseiKoujo = 0L;
		
		if ( isKinrouGakusei ) {
			kinrougakuseiKoujo = 260000;
		}		
		
		return kinrougakuseiKoujo;
	}
	
	
	
	/**
	 * 同一生計配偶者の所得要件を満たすかどうか
	 * @param shotokuKingakuHaigusha
	 * @return
	 */
	private static boolean isDouitsuSeikeiHaigusha(long shotokuKingakuHaigusha) {
		
		// Spouses at or below this income count as 同一生計配偶者; both spouse deductions branch on this
		// test.
		final long haigushaShotokuJougen = 480000;	// 48万円以下

		if ( shotokuKingakuHaigusha <= haigushaShotokuJougen ) {
			return true;
		}
		return false;
	}
	
	/**
	 * 【控除】基本配偶者控除
	 * @param isExist 配偶者がいること
	 * @param isRoujin 　老人配偶者かどうか
	 * @param shotokuKingakuHaigusha 　配偶者の合計所得金額
	 * @param shotokuKingakuHonnin　 　基本配偶者控除防止の為の所得金額
	 * @return 控除額
	 */
	@Override
	long calcHaigushaKoujo(boolean isExist, boolean isRoujin, long shotokuKingakuHaigusha, long shotokuKingakuHonnin) {
		
		// Three conditions must hold together: a spouse exists, the spouse's income is at most
		// 480000, and the taxpayer's income is at most 10,000,000. Otherwise the result is 0.
		if ( isExist && isDouitsuSeikeiHaigusha(shotokuKingakuHaigusha) && (shotokuKingakuHonnin <= haigushaKoujoHonninShotokuJougen) ) {
			return calcHaigushaKoujo(isRoujin, shotokuKingakuHonnin);
		}

		return 0;		
	}
	/**
	 * Taxpayer income ceiling shared by the spouse deduction and its adjustment item.
	 */
	private final static long haigushaKoujoHonninShotokuJougen = 10000000;
	/**
	 * Lower spouse-income bound asserted by the special-deduction helper; its value matches the
	 * limit inside isDouitsuSeikeiHaigusha.
	 */
	private final static long haigushaKoujoHaigushaShotokuJougen = 480000;
	

	/**
	 * 控除額を計算する。
	 * @param isRoujin
	 * @param shotokuKingakuHonnin
	 * @return
	 */
	private static long calcHaigushaKoujo(boolean isRoujin, long shotokuKingakuHonnin) {
		
		// The public overload checks the ceiling before calling, so reaching here with a higher
		// income breaks that precondition.
		assert (shotokuKingakuHonnin <= haigushaKoujoHonninShotokuJougen);
		
		long koujo = 0;
		final long shotokuKingakuHonninJougen1 = 9000000;
		final long shotokuKingakuHonninJougen2 = 9500000;

		// Tiers by taxpayer income, elderly/other: up to 9,000,000 gives 380000/330000, up to
		// 9,500,000 gives 260000/220000, and up to 10,000,000 gives 130000/110000.
		if ( shotokuKingakuHonnin <= shotokuKingakuHonninJougen1 ) {
			koujo = isRoujin ? 380000 : 330000;
		} else if ( shotokuKingakuHonnin <= shotokuKingakuHonninJougen2 ) {
			koujo = isRoujin ? 260000 : 220000;
		} else {
			assert (shotokuKingakuHonnin <= haigushaKoujoHonninShotokuJougen);
			koujo = isRoujin ? 130000 : 110000;
		}

		return koujo;
	}
	
	
	/**
	 * 【控除】配偶者特別控除
	 * @param isExist 配偶者がいること
	 * @param shotokuKingakuHaigusha 　配偶者の合計所得金額
	 * @param shotokuKingakuHonnin　 　基本配偶者控除防止の為の所得金額
	 * @return 控除額
	 */
	@Override
	long calcHaigushaTokubetsuKoujo(boolean isExist, long shotokuKingakuHaigusha, long shotokuKingakuHonnin) {
		
		// The special deduction covers only spouse incomes in (480000, 1330000]. Incomes of 480000
		// or less go to calcHaigushaKoujo instead, so the two never both apply.
		final long shotokuKingakuHaigushaJougen = 1330000;			//　配偶者の所得は133万円以下である
		long koujo = 0;
		
		if ( isExist && (shotokuKingakuHaigusha <= shotokuKingakuHaigushaJougen) ) {
			// The !isDouitsuSeikeiHaigusha test supplies the lower bound that the helper's first
			// assert requires.
			if ( !isDouitsuSeikeiHaigusha(shotokuKingakuHaigusha) && shotokuKingakuHonnin <= haigushaTokubetsuKoujoHonninShotokuJougen) {
				koujo = calcHaigushaTokubetsuKoujo(shotokuKingakuHaigusha, shotokuKingakuHonnin);
			}
		}

		return koujo;		
	}
	/**
	 * Upper spouse-income bound of the table; asserted in the helper.
	 */
	private final static long haigushaTokubetsuKoujoHaigushaShotokuJougen = 1330000;
	private final static long haigushaTokubetsuKoujoHonninShotokuJougen = 10000000;
	/**
	 * Exclusive upper spouse income for the special-deduction adjustment item: only 480001 to
	 * 549999 yield an amount.
	 */
	private final static long haigushaTokubetsuKoujoJintekiKoujoSaShotokuJougen = 550000;	// 人的控除差調整のしきい値

	
	private static long calcHaigushaTokubetsuKoujo(long shotokuKingakuHaigusha, long shotokuKingakuHonnin) {
		
		assert (shotokuKingakuHaigusha > haigushaKoujoHaigushaShotokuJougen);
		assert (shotokuKingakuHaigusha <= haigushaTokubetsuKoujoHaigushaShotokuJougen);
		assert (shotokuKingakuHonnin <= haigushaTokubetsuKoujoHonninShotokuJougen);
		
		long koujo;
		final long shotokuKingakuHonninJougen1 = 9000000;
		final long shotokuKingakuHonninJougen2 = 9500000;

		// The outer tier is chosen by taxpayer income, and the inner steps by spouse income in
		// 50000 increments. Example: taxpayer 5,000,000 and spouse 1,120,000 give 210000.
		if ( shotokuKingakuHonnin <= shotokuKingakuHonninJougen1 ) {	// 900万円以下のとき
			// Spouse incomes up to 1,000,000 give the same top amount through two separate
			// branches.
			if ( shotokuKingakuHaigusha <= 950000 ) {
				koujo = 330000;
			} else if ( shotokuKingakuHaigusha <= 1300000 ){
				if ( shotokuKingakuHaigusha <= 1000000 ) {
					koujo = 330000;
				} else if ( shotokuKingakuHaigusha <= 1050000 ) {
					koujo = 310000;
				} else if ( shotokuKingakuHaigusha <= 1100000 ) {
					koujo = 260000;
				} else if ( shotokuKingakuHaigusha <= 1150000 ) {
					koujo = 210000;
				} else if ( shotokuKingakuHaigusha <= 1200000 ) {
					koujo = 160000;
				} else if ( shotokuKingakuHaigusha <= 1250000 ) {
					koujo = 110000;
				} else {
					koujo = 60000;
				}
			} else {
				assert (shotokuKingakuHaigusha <= haigushaTokubetsuKoujoHaigushaShotokuJougen);
				koujo = 30000;
			}
		} else if ( shotokuKingakuHonnin <= shotokuKingakuHonninJougen2 ) {	// 900万円を超え950万円以下のとき
			if ( shotokuKingakuHaigusha <= 950000 ) {
				koujo = 220000;
			} else if ( shotokuKingakuHaigusha <= 1300000 ){
				if ( shotokuKingakuHaigusha <= 1000000 ) {
					koujo = 220000;
				} else if ( shotokuKingakuHaigusha <= 1050000 ) {
					koujo = 210000;
				} else if ( shotokuKingakuHaigusha <= 1100000 ) {
					koujo = 180000;
				} else if ( shotokuKingakuHaigusha <= 1150000 ) {
					koujo = 140000;
				} else if ( shotokuKingakuHaigusha <= 1200000 ) {
					koujo = 110000;
				} else if ( shotokuKingakuHaigusha <= 1250000 ) {
					koujo = 80000;
				} else {
					koujo = 40000;
				}
			} else {
				assert (shotokuKingakuHaigusha <= haigushaTokubetsuKoujoHaigushaShotokuJougen);
				koujo = 20000;
			}
		} else {		// 950万円を超え1000万円以下のとき
			assert (shotokuKingakuHonnin <= haigushaTokubetsuKoujoHonninShotokuJougen);
			// In the top taxpayer tier, spouse incomes up to 1,050,000 all give 110000.
			if ( shotokuKingakuHaigusha <= 950000 ) {
				koujo = 110000;
			} else if ( shotokuKingakuHaigusha <= 1300000 ){
				if ( shotokuKingakuHaigusha <= 1000000 ) {
					koujo = 110000;
				} else if ( shotokuKingakuHaigusha <= 1050000 ) {
					koujo = 110000;
				} else if ( shotokuKingakuHaigusha <= 1100000 ) {
					koujo = 90000;
				} else if ( shotokuKingakuHaigusha <= 1150000 ) {
					koujo = 70000;
				} else if ( shotokuKingakuHaigusha <= 1200000 ) {
					koujo = 60000;
				} else if ( shotokuKingakuHaigusha <= 1250000 ) {
					koujo = 40000;
				} else {
					koujo = 20000;
				}
			} else {
				assert (shotokuKingakuHaigusha <= haigushaTokubetsuKoujoHaigushaShotokuJougen);
				koujo = 10000;
			}
		}
		
		return koujo;
	}
	
	
	// *****
	// 【控除】扶養控除
	// *****	

	/**
	 * 【控除】扶養控除
	 * @param tokuteiFuyou 特定扶養親族の人数
	 * @param roujinDoukyo 同居老親等の人数
	 * @param roujin 老人扶養親族の人数
	 * @param sonotaFuyou その他の扶養親族の人数
	 * @return 控除額
	 */
	@Override
	long calcFuyouKoujo(int tokuteiFuyou, int roujinDoukyo, int roujin, int sonotaFuyou) {		
		
		// roujin must include roujinDoukyo. Example: 1 特定 plus 2 elderly dependants, 1 of them
		// cohabiting, give 450000 + 450000 + 380000 = 1,280,000.
		long fuyoKoujotou = tokuteiFuyou * 450000;
		
		fuyoKoujotou += roujinDoukyo * 450000;
		fuyoKoujotou += (roujin - roujinDoukyo) * 380000;	// 同居分を引く
		
		fuyoKoujotou += sonotaFuyou * 330000;
		
		return fuyoKoujotou;
	}
	
	
	// *****
	// 【控除】基礎控除
	// *****	

	/**
	 * 【控除】基礎控除
	 * @return 控除額
	 */
	@Override
	long calcKisoKoujo(long goukeiShotokuKingaku) {

		// Above 25,000,000 no branch matches, so the deduction stays 0.
		long koujo = 0;
		final long shotokuKingakuHonninJougen1 = 24000000;
		final long shotokuKingakuHonninJougen2 = 24500000;

		if ( goukeiShotokuKingaku <= shotokuKingakuHonninJougen1 ) {
			koujo = 430000;		// 43万円
		} else if ( goukeiShotokuKingaku <= shotokuKingakuHonninJougen2 ) {
			koujo = 290000;		// 29万円
		} else if ( goukeiShotokuKingaku <= 25000000 ) {
			koujo = 150000;		// 15万円
		}
		
		return koujo;
	}


	// *****
	// 人的控除差調整額
	// *****
	
	/**
	 * 住民税の人的控除差調整額 障害者用
	 * @param isHonninShogaishaTokubetsu 本人が特別障害者であること
	 * @param isHonninShogaishaSonota 本人が一般障害者であること
	 * @param doukyoTokubetsuShogaisha 同居特別障害者の数
	 * @param tokubetsuShogaisha 特別障害者の数
	 * @param shogaisha 一般障害者の数
	 * @return 人的控除差調整額
	 */
	public static long calcShougaishaJintekikoujosa(boolean isHonninShogaishaTokubetsu, boolean isHonninShogaishaSonota, int doukyoTokubetsuShogaisha, int tokubetsuShogaisha, int shogaisha) {
		
		// Mirrors calcShougaishaKoujo with adjustment amounts in place of deduction amounts, and
		// the same rule that tokubetsuShogaisha includes the cohabiting ones.
		long jintekiKoujosaChouseigaku = 0L;

		if ( isHonninShogaishaTokubetsu ) {
			jintekiKoujosaChouseigaku += 100000;
		} else if ( isHonninShogaishaSonota ) {
			jintekiKoujosaChouseigaku += 10000;
		}

		//家族に障害者がいる場合、その人数の分だけ控除額を加える
		jintekiKoujosaChouseigaku += doukyoTokubetsuShogaisha * 220000;
		// Example: 2 special, of whom 1 cohabits, give 220000 + 100000 = 320000.
		jintekiKoujosaChouseigaku += (tokubetsuShogaisha - doukyoTokubetsuShogaisha) * 100000;	// 特別障害者全体からみると、同居分は引く
		jintekiKoujosaChouseigaku += shogaisha * 10000;	
		
		return jintekiKoujosaChouseigaku;		
	}
	
	/**
	 * 住民税の人的控除差調整額 寡婦用
	 * @param isKafu 寡婦であること
	 * @return 人的控除差調整額
	 */
	public static long calcKafuJintekikoujosa(boolean isKafu) {
		
		long jintekiKoujosaChouseigaku = 0L;
		
		if ( isKafu ) {
			jintekiKoujosaChouseigaku = 10000;
		}

		return jintekiKoujosaChouseigaku;
	}
	

	/**
	 * 住民税の人的控除差調整額 ひとり親用
	 * @param isnot 未使用
	 * @param isChichi 父親であること
	 * @param isHaha 母親であること
	 * @return 人的控除差調整額
	 */
	public static long calcHitoriOyaJintekikoujosa(boolean isnot, boolean isChichi, boolean isHaha) {
		
		// The flags are assigned, not added; if both are true, the mother amount 50000 is the
		// result.
		long jintekiKoujosaChouseigaku = 0L;
		
		if ( isChichi ) {
			jintekiKoujosaChouseigaku = 10000;
		}
		
		if ( isHaha ) {
			jintekiKoujosaChouseigaku = 50000;
		}

		return jintekiKoujosaChouseigaku;
	}
	
	
	/**
	 * 住民税の人的控除差調整額 勤労学生用
	 * @param isKinrouGakusei 本人が勤労学生であること
	 * @return 人的控除差調整額
	 */
	public static long calcKinrougakuseiJintekikoujosa(boolean isKinrouGakusei) {
		
		long jintekiKoujosaChouseigaku = 0L;
		
		if ( isKinrouGakusei ) {
			jintekiKoujosaChouseigaku = 10000;
		}		
		
		return jintekiKoujosaChouseigaku;
	}
	
	


	/**
	 * 住民税の人的控除差調整額　基本配偶者控除用
	 * @param isHaigusha 配偶者がいること
	 * @param isHaigushaRoujin　配偶者が老人配偶者であること
	 * @param shotokuKingakuHonnin　基本配偶者控除防止の為の所得金額
	 * @return 人的控除差調整額
	 */
	public static long calcHaigushaKoujoJintekikoujosa(boolean isHaigusha, boolean isHaigushaRoujin, long shotokuKingakuHonnin) {
		
		// The spouse-income test is left to the caller; the constructor gates on haigusha > 0
		// instead.
		if ( isHaigusha && (shotokuKingakuHonnin <= haigushaKoujoHonninShotokuJougen) ) {

			return calcHaigushaKoujoJintekikoujosa(isHaigushaRoujin, shotokuKingakuHonnin);
		}

		return 0;
	}
	
	/**
	 * Public, so callers can skip the ceiling check; the assert is the only guard here. The same
	 * income tiers as the deduction give elderly 100000/60000/30000 and other 50000/40000/20000.
	 */
	public static long calcHaigushaKoujoJintekikoujosa(boolean isHaigushaRoujin, long shotokuKingakuHonnin) {
		
		assert (shotokuKingakuHonnin <= haigushaKoujoHonninShotokuJougen);
		long jintekiKoujosaChouseigaku = 0L;
		
		if ( isHaigushaRoujin ) {
			if ( shotokuKingakuHonnin <= 9000000 ) {
				jintekiKoujosaChouseigaku = 100000;
			} else if ( shotokuKingakuHonnin <= 9500000 ) {
				jintekiKoujosaChouseigaku = 60000;
			} else {
				jintekiKoujosaChouseigaku = 30000;
			}	
		} else {
			if ( shotokuKingakuHonnin <= 9000000 ) {
				jintekiKoujosaChouseigaku = 50000;
			} else if ( shotokuKingakuHonnin <= 9500000 ) {
				jintekiKoujosaChouseigaku = 40000;
			} else {
				jintekiKoujosaChouseigaku = 20000;
			}
		}
		
		return jintekiKoujosaChouseigaku;
	}
		
	
	/**
	 * 住民税の人的控除差調整額　配偶者特別控除用
	 * @param isHaigusha 配偶者がいること
	 * @param haigushaShotoku　配偶者の所得額
	 * @param shotokuKingakuHonnin　基本配偶者控除防止の為の所得金額
	 * @return 人的控除差調整額額差
	 */
	public static long calcHaigushaTokubetsuKoujoJintekikoujosa(boolean isHaigusha, long haigushaShotoku, long shotokuKingakuHonnin) {
		
		// Only the taxpayer ceiling is checked here. The spouse-income window is tested inside the
		// two-argument overload.
		if(isHaigusha && (shotokuKingakuHonnin <= haigushaTokubetsuKoujoHonninShotokuJougen) ) {
			return calcHaigushaTokubetsuKoujoJintekikoujosa(haigushaShotoku, shotokuKingakuHonnin);
		}
		return 0;
	}

	
	public static long calcHaigushaTokubetsuKoujoJintekikoujosa(long haigushaShotoku, long shotokuKingakuHonnin) {
		
		assert (shotokuKingakuHonnin <= haigushaTokubetsuKoujoHonninShotokuJougen);
		long jintekiKoujosaChouseigaku = 0L;
		
		// Spouse income must be over 480000 and under 550000, otherwise 0 is returned.
		if ( !isDouitsuSeikeiHaigusha(haigushaShotoku) && (haigushaShotoku < haigushaTokubetsuKoujoJintekiKoujoSaShotokuJougen)  ) {
			// Spouse income of 480001 to 499999 uses the higher row. Example: spouse 520000 with
			// taxpayer 8,000,000 gives 30000.
			if ( haigushaShotoku < 500000 ) {
				if ( shotokuKingakuHonnin <= 9000000 ) {
					jintekiKoujosaChouseigaku = 50000;
				} else if ( shotokuKingakuHonnin <= 9500000 ) {
					jintekiKoujosaChouseigaku = 40000;
				} else {
					jintekiKoujosaChouseigaku = 20000;
				}
			} else {
				if ( shotokuKingakuHonnin <= 9000000 ) {
					jintekiKoujosaChouseigaku = 30000;
				} else if ( shotokuKingakuHonnin <= 9500000 ) {
					jintekiKoujosaChouseigaku = 20000;
				} else {
					jintekiKoujosaChouseigaku = 10000;
				}
			}			
		}
		
		return jintekiKoujosaChouseigaku;
	}
	
	
	/**
	 * 住民税の人的控除差調整額　扶養控除用
	 * @param tokuteiFuyo　特定扶養親族の数
	 * @param roujinDoukyo　同居老親等が扶養親族の数
	 * @param roujin　老人扶養親族の数
	 * @param sonotaFuyo　それ以外の扶養親族の数
	 * @return 人的控除差調整額
	 */
	public static long calcFuyoJintekikoujosa(int tokuteiFuyo, int roujinDoukyo, int roujin, int sonotaFuyo) {
		
		// Example: 1 特定, 2 elderly of whom 1 cohabits, and 1 other give 180000 + 130000 + 100000 +
		// 50000 = 460000.
		long jintekiKoujosaChouseigaku = tokuteiFuyo * 180000;
		
		jintekiKoujosaChouseigaku += roujinDoukyo * 130000;
		jintekiKoujosaChouseigaku += (roujin - roujinDoukyo) * 100000;	// 同居分を引く
		
		jintekiKoujosaChouseigaku += sonotaFuyo * 50000;
		
		return jintekiKoujosaChouseigaku;
	}
	
	/**
	 *　住民税の人的控除差調整額　基礎控除用
	 * @return 人的控除差調整額
	 */
	public static long calcKisoJintekikoujosa() {
		// Fixed amount with no income tiers; the constructor always adds it.
		return 50000;
	}
	
	

	
	@Override
	protected String toStringJintekiKoujosaChouseigaku() {
		
		String str;
		// The %1$,11d format groups digits with commas in an 11-wide field, after fixed padding,
		// and the string ends with a newline.
		str = String.format("                                                （人的控除差調整差額 %1$,11d 円)\n", jintekiKoujosaChouseigaku); 
		return str;
	}

}
