/*
 * Holds the amounts of every income deduction for one person and formats them as a text statement.
 * The constructor takes raw payments, incomes, flags and counts, turns them into amounts once, and
 * stores both. The medical amount and the income limits are worked out here. The other amounts
 * come from abstract calc methods that subclasses supply, and subclasses also define the total.
 * toString prints each amount, the life insurance breakdown, and the total, with hooks where
 * subclasses can add lines.
 */
package calc;

public abstract class KoujoAbs {
	
	/**
	 * Total income, set first in the constructor because the medical, eligibility and kiso steps
	 * all read it.
	 */
	private long goukeiShotokuKingaku;
	
	protected long zasson;
	
	/**
	 * The protected long fields hold the final deduction amounts that toString and
	 * getGoukeiWithoutKifu read; the private ones beside them keep the raw inputs, some only for
	 * the printed breakdown.
	 */
	protected long iryouhi;
	private long iryouhiShiharai;
	private long sotcKounyu;
	
	protected long shakaiHokenryou;
	
	protected long shoukiboKigyoukyousaitouKakekin;
	
	protected long seimeiHokenryou;
	private long shinSeimeiHokenryou;
	private long kyuSeimeiHokenryou;
	private long shinNenkinHokenryou;
	private long kyuNenkinHokenryou;
	private long kaigoHokenryou;
	
	protected long jishinHokenryou;
	private long jishin;
	private long chouki;
	private long ryohouJishin;
	private long ryohouChouki;
	
	protected long shougaisha;
	
	protected long kafu;
	
	protected long hitoriOya;
	
	protected long kinrougakusei;
	
	protected long haigusha;
	
	protected long haigushaTokubetsu;
	
	protected long fuyou;
	
	protected long kiso;
	
	private boolean isKafu;
	private boolean isHitoriOya;
	private boolean isKinrouGakusei;
	
	private boolean isHonninShougaisha;
	private boolean isHonninShougaishaTokubetsu;
	private int numberShinzokuShougaisha;
	private int numberShinzokuShougaishaTokubetsu;
	private int numberDoukyoTokubetsuShougaisha;
	
	private boolean haveKoujoTaishouHaigusha;
	private boolean haveHaigushaTokubetsuKoujo;
	private boolean isRoujinHaigusha;
	private long shotokuHaigusha;
	private int numberKoujoTaishouFuyouShinzoku;
	private int numberTokuteiFuyouShinzoku;
	private int numberRoujinFuyouShinzoku;
	private int numberDoukyoRoushinTou;
	
	/**
	 * indexHitoriOya counts as hitori oya only when it equals one of these two values; any other
	 * value gives no deduction.
	 */
	public static final int indexHitoriOyaChichi = 2;
	public static final int indexHitoriOyaHaha = 3;
	public static final int indexHonninShougaishaIppan = 1;
	public static final int indexHonninShougaishaTokubetsu = 2;
	
	//医療費
	public static final float iryouhiBasicRate = 0.05f;
	/**
	 * The income-based deduction for medical costs is capped at iryouhiBasicKagen, and the result
	 * at iryouhiBasicJougen.
	 */
	public static final long iryouhiBasicKagen = 100000L;
	public static final long iryouhiBasicJougen = 2000000L;
	/**
	 * Purchases count only above iryouhiSelfMedKagen, and the result is capped at
	 * iryouhiSelfMedJougen.
	 */
	public static final long iryouhiSelfMedKagen = 12000L;
	public static final long iryouhiSelfMedJougen = 88000L;
	
	//寡婦
	private static final long kafuGoukeiShotokuKingakuJougen = 5000000L;
	
	//ひとり親
	private static final long hitoriOyaGoukeiShotokuKingakuJougen = 5000000L;
	
	//勤労学生
	private static final long kinrougakuseiGoukeiShotokuKingakuJougen = 750000L;
	
	//配偶者控除（扶養親族控除）の適用
	private static final long koujoTaishouHaigushaShotokuJougen = 480000L;
	private static final long koujoTaishouHaigushaHonninShotokuJougen = 10000000L;
	
	//配偶者特別控除
	private static final long haigushaTokubetsuKoujoShotokuJougen = 1330000L;
	private static final long haigushaTokubetsuKoujoHonninShotokuJougen = 10000000L;

	/**
	 * The abstract calc methods run here while the superclass is still being built, so overrides
	 * can use only their parameters and static data, not subclass instance fields.
	 */
	public KoujoAbs(long goukeiShotokuKingaku, long zasson, long iryouhiShiharai, long sotcKounyu,
			long shakaiHokenryou,
			long shoukiboKigyoukyousaitouKakekin, 
			long kyuSeimei, long shinSeimei, long kyuNenkin, long shinNenkin, long kaigo, 
			long jishin, long chouki, long ryohouJishin, long ryohouChouki, 
			boolean isKafu, int indexHitoriOya, boolean kinrou 
			, boolean honninTokubetsu, boolean honninSonota, int tokubetsuDoukyo, int tokubetsuShogai, int sonotaShogai 
			, boolean haveHaigusha, boolean roujinHaigusha, long shotokuHaigusha 
			, int tokutei, int roujinDoukyo, int roujinFuyo, int sonotaFuyo) {
		
		this.goukeiShotokuKingaku = goukeiShotokuKingaku; 
		
		this.zasson = zasson;
		
		this.iryouhiShiharai = iryouhiShiharai;
		this.sotcKounyu = sotcKounyu;
		// Set before any other amount because it depends only on the payments and total income.
		this.iryouhi = KoujoAbs.calcIryouhiKoujo(iryouhiShiharai, sotcKounyu, this.goukeiShotokuKingaku);
		
		this.shakaiHokenryou = shakaiHokenryou;
		this.shoukiboKigyoukyousaitouKakekin = shoukiboKigyoukyousaitouKakekin;
		
		this.shinSeimeiHokenryou = shinSeimei;
		this.kyuSeimeiHokenryou = kyuSeimei;
		this.shinNenkinHokenryou = shinNenkin;
		this.kyuNenkinHokenryou = kyuNenkin;
		this.kaigoHokenryou = kaigo;
		this.seimeiHokenryou = calcSeimeiHokenryouKoujo(kyuSeimei, shinSeimei, kyuNenkin, shinNenkin, kaigo);
		
		this.jishin = jishin;
		this.chouki = chouki;
		this.ryohouJishin = ryohouJishin;
		this.ryohouChouki = ryohouChouki;
		this.jishinHokenryou = calcJishinHokenryouKoujo(jishin, chouki, ryohouJishin, ryohouChouki);
		
		// If both disability flags are true, the person is treated as tokubetsu, because the call
		// below sends honninSonota as false whenever isHonninShougaishaTokubetsu is true.
		this.isHonninShougaisha = honninTokubetsu || honninSonota;
		this.isHonninShougaishaTokubetsu = honninTokubetsu;
		// The total counts both kinds of relatives, so the last argument below subtracts tokubetsu
		// again to give the sonota count alone.
		this.numberShinzokuShougaisha = sonotaShogai + tokubetsuShogai;
		this.numberShinzokuShougaishaTokubetsu = tokubetsuShogai;
		this.numberDoukyoTokubetsuShougaisha = tokubetsuDoukyo;
		this.shougaisha = calcShougaishaKoujo(isHonninShougaishaTokubetsu, (isHonninShougaishaTokubetsu==true) ? false: isHonninShougaisha, numberDoukyoTokubetsuShougaisha, numberShinzokuShougaishaTokubetsu, numberShinzokuShougaisha - numberShinzokuShougaishaTokubetsu);
		
		// Above the income limit, the caller's flag is dropped, isKafu is stored as false, and
		// calcKafuKoujo is never called.
		if( judgeKafuGoukeiShotokuKingaku(this.goukeiShotokuKingaku) ) {
			this.isKafu = isKafu;
			this.kafu = calcKafuKoujo(this.isKafu);
		} else {
			this.isKafu = false;
			this.kafu = 0;
		}
		
		if( judgeHitoriOyaGoukeiShotokuKingaku(this.goukeiShotokuKingaku) ) {
			// For example, an index of 3 sets the flag and an index of 1 does not, even when
			// income is under the limit.
			this.isHitoriOya = (indexHitoriOya == KoujoAbs.indexHitoriOyaChichi || indexHitoriOya == KoujoAbs.indexHitoriOyaHaha );
			this.hitoriOya = calcHitorioyaKoujo(this.isHitoriOya);
		} else {
			this.isHitoriOya = false;
			this.hitoriOya = 0;
		}
		
		// The income limit here is 750,000, much lower than the 5,000,000 used for kafu and hitori
		// oya.
		if( judgeKinrougakuseiGoukeiShotokuKingaku(this.goukeiShotokuKingaku) ) {
			this.isKinrouGakusei = kinrou;
			this.kinrougakusei = calcKinrougakuseiKoujo(this.isKinrouGakusei);
		} else {
			this.isKinrouGakusei = false;
			this.kinrougakusei = 0;
		}
		
		this.isRoujinHaigusha = roujinHaigusha;
		this.shotokuHaigusha = shotokuHaigusha;
		// The two flags cannot both be true: judgeHaigushaTokubetsuKoujo requires
		// judgeKoujoTaishouHaigusha to be false. The calc methods below get the raw inputs, not
		// these flags.
		this.haveKoujoTaishouHaigusha = judgeKoujoTaishouHaigusha(haveHaigusha, this.shotokuHaigusha, this.goukeiShotokuKingaku);
		this.haveHaigushaTokubetsuKoujo = judgeHaigushaTokubetsuKoujo(haveHaigusha, this.shotokuHaigusha, this.goukeiShotokuKingaku);
		this.haigusha = calcHaigushaKoujo(haveHaigusha, isRoujinHaigusha, this.shotokuHaigusha, this.goukeiShotokuKingaku);
		this.haigushaTokubetsu = calcHaigushaTokubetsuKoujo(haveHaigusha, this.shotokuHaigusha, this.goukeiShotokuKingaku);
		
		// roujinDoukyo is not added to the total; it is passed separately, and the last argument
		// below comes back to sonotaFuyo.
		this.numberKoujoTaishouFuyouShinzoku = tokutei + roujinFuyo + sonotaFuyo; 
		this.numberTokuteiFuyouShinzoku = tokutei;
		this.numberRoujinFuyouShinzoku = roujinFuyo;
		this.numberDoukyoRoushinTou = roujinDoukyo;
		this.fuyou = calcFuyouKoujo(numberTokuteiFuyouShinzoku, numberDoukyoRoushinTou, numberRoujinFuyouShinzoku, numberKoujoTaishouFuyouShinzoku - numberTokuteiFuyouShinzoku - numberRoujinFuyouShinzoku);
		
		this.kiso = calcKisoKoujo(goukeiShotokuKingaku);
	}
	
	/**
	 * Adds the fourteen stored amounts; no other amount is included.
	 */
	protected long getGoukeiWithoutKifu() {
		long goukei		= zasson
						+ iryouhi
						+ shakaiHokenryou 
						+ shoukiboKigyoukyousaitouKakekin
						+ seimeiHokenryou
						+ jishinHokenryou
						+ shougaisha
						+ kafu
						+ hitoriOya
						+ kinrougakusei
						+ haigusha
						+ haigushaTokubetsu
						+ fuyou
						+ kiso
						;
		return goukei;
	}
	
	/**
	 * Subclasses define this total. toString prints it as the overall total.
	 */
	abstract long getGoukei();
	
	/**
	 * Divides and rounds up when the dividend is not negative and the divisor is positive; for
	 * example, 10 and 3 give (10+2)/3 = 4.
	 */
	protected static long kiriageWarizan( long dividend, int divisor ) {
		long ans = (dividend + divisor - 1) / divisor;
		return ans;
	}
	
	abstract long calcSeimeiHokenryouKoujo(long kyuSeimei, long shinSeimei, long kyuNenkin, long shinNenkin, long kaigo);
	
	abstract long calcJishinHokenryouKoujo(long jishin, long chouki, long ryohouJishin, long ryohouChouki);
	
	abstract long calcShougaishaKoujo(boolean honninTokubetsu, boolean honninSonota, int numberDoukyoTokubetsuShougaisha, int numberShinzokuShougaishaTokubetsu, int numberShinzokuShougaishaIppan);
	
	abstract long calcKafuKoujo(boolean isKafu);
	
	abstract long calcHitorioyaKoujo(boolean isHitoriOya);
	
	abstract long calcKinrougakuseiKoujo(boolean isKinrouGakusei);
	
	abstract long calcHaigushaKoujo(boolean haveHaigusha, boolean isRoujinHaigusha, long shotokuHaigusha, long goukeiShotokuKingaku);
	
	abstract long calcHaigushaTokubetsuKoujo(boolean haveHaigusha, long shotokuHaigusha, long goukeiShotokuKingaku);
	
	abstract long calcFuyouKoujo(int numberTokuteiFuyouShinzoku, int numberDoukyoRoushinTou, int numberRoujinFuyouShinzoku, int numberIppanFuyouShinzoku);
	
	abstract long calcKisoKoujo(long goukeiShotokuKingaku);
	
	/**
	 * Returns the larger of the two methods, so a person never gets both. For example, basic
	 * 125,000 and selfMed 38,000 give 125,000.
	 */
	public static long calcIryouhiKoujo(long iryouhi, long kounyuhi, long goukeiShotokuKingaku) {
		long basic = calcIryouhiKoujoBasic(iryouhi, goukeiShotokuKingaku);
		long selfMed = calcIryouhiKoujoSelfMed(kounyuhi);
		long koujo = (basic > selfMed) ? basic: selfMed;
		
		return koujo;
	}
	
	/**
	 * For example, income 1,500,000 gives 75,000 as 5 percent (the cast drops fractions), which is
	 * below 100,000. Payments of 200,000 then give 125,000. Payments below the threshold give 0,
	 * and the cap is 2,000,000.
	 */
	private static long calcIryouhiKoujoBasic(long iryouhi, long goukeiShotokuKingaku) {
		long min = (long)(goukeiShotokuKingaku * iryouhiBasicRate);
		long sashihiki = (min > iryouhiBasicKagen) ? iryouhiBasicKagen: min;
		long koujo = iryouhi - sashihiki;
		if( koujo < 0 )  {
			koujo = 0;
		}
		if(koujo > iryouhiBasicJougen) {
			koujo = iryouhiBasicJougen;
		}
		
		return koujo;
	}

	/**
	 * For example, purchases of 50,000 give 38,000, while purchases of 100,000 or more hit the
	 * 88,000 cap. Amounts of 12,000 or less give 0.
	 */
	private static long calcIryouhiKoujoSelfMed(long kounyuhi) {
		long koujo = 0;
		if(kounyuhi > iryouhiSelfMedKagen) {
			koujo = kounyuhi - iryouhiSelfMedKagen;
		}
		if(koujo > iryouhiSelfMedJougen) {
			koujo = iryouhiSelfMedJougen;
		}
		
		return koujo;
	}
	
	/**
	 * The limit is inclusive: income of exactly 5,000,000 still qualifies.
	 */
	private static boolean judgeKafuGoukeiShotokuKingaku(long goukeiShotokuKingaku) {
		if( goukeiShotokuKingaku <= kafuGoukeiShotokuKingakuJougen) {
			return true;
		}
		return 	false; //else
	}
	
	private static boolean judgeHitoriOyaGoukeiShotokuKingaku(long goukeiShotokuKingaku) {
		if( goukeiShotokuKingaku <= hitoriOyaGoukeiShotokuKingakuJougen) {
			return true;
		}
		return 	false; //else
	}
	
	private static boolean judgeKinrougakuseiGoukeiShotokuKingaku(long goukeiShotokuKingaku) {
		if( goukeiShotokuKingaku <= kinrougakuseiGoukeiShotokuKingakuJougen) {
			return true;
		}
		return 	false; //else
	}
	
	/**
	 * All three conditions must hold: a spouse exists, the spouse's income is at most 480,000, and
	 * the person's own income is at most 10,000,000; every limit is inclusive.
	 */
	private static boolean judgeKoujoTaishouHaigusha(boolean haveHaigusha, long haigushaGoukeiShotokuKingaku, long honninGoukeiShotokuKingaku) {
		boolean judge = false;
		
		if( 
				haveHaigusha &&
				//配偶者所得要件
				( 
						//要配偶者が控除対象配偶者だった場合 
						//控除対象配偶者の所得要件
						haigushaGoukeiShotokuKingaku <= koujoTaishouHaigushaShotokuJougen
				)
				 && 
				 //本人の合計所得要件
				 (
						 honninGoukeiShotokuKingaku <= koujoTaishouHaigushaHonninShotokuJougen
				 )
		) {
			judge = true;
		}
		
		return judge;
	}
	
	/**
	 * In practice, this is true only when the spouse's income is from 480,001 to 1,330,000 and the
	 * person's own income is at most 10,000,000, because lower spouse incomes already pass
	 * judgeKoujoTaishouHaigusha.
	 */
	private static boolean judgeHaigushaTokubetsuKoujo(boolean haveHaigusha, long haigushaGoukeiShotokuKingaku, long honninGoukeiShotokuKingaku) {
		boolean judge = false;
		
		if( 
				haveHaigusha &&
				//配偶者所得要件
				( 
						//要配偶者が控除対象配偶者ではなかった場合
						//配偶者特別控除の所得要件
						haigushaGoukeiShotokuKingaku <= haigushaTokubetsuKoujoShotokuJougen 
				)
				&&  
				//配偶者が控除対象配偶者ではない場合
				!judgeKoujoTaishouHaigusha(haveHaigusha, haigushaGoukeiShotokuKingaku, honninGoukeiShotokuKingaku) 
				&&
				//本人の合計所得要件
				(
						honninGoukeiShotokuKingaku <= haigushaTokubetsuKoujoHonninShotokuJougen
				) 
		) {
			judge = true;
		}
		
		return judge;
	}
	
	/**
	 * 控除額を表す文字列を返す
	 * @param bMeisai 0の明細も表示するかどうか
	 * @param isShotokuzei 所得税かどうか（falseなら人的控除差調整額も表示）
	 * @return 控除額を表す文字列
	 */
	public String toString(boolean bMeisai, boolean isShotokuzei) {
		// Lines appear in a fixed order, and subclass hook output lands at the toStringKifukin and
		// toStringJintekiKoujosaChouseigaku positions.
		String str = "【所得控除】\n";
		
		str += toString(bMeisai, zasson, "［雑損控除］                                ");
		str += toString(bMeisai, iryouhi, "［医療費控除］                              ");
		str += toString(bMeisai, shakaiHokenryou, "［社会保険料控除］                          ");
		str += toString(bMeisai, shoukiboKigyoukyousaitouKakekin, "［小規模企業共済等掛金控除］                ");
		str += toString(bMeisai, seimeiHokenryou, "［生命保険料控除］                          ");
		// The five breakdown lines are always printed, even when they are zero and bMeisai is
		// false.
		str += toStringSeimeiHokenryo(shinSeimeiHokenryou, "新生命");
		str += toStringSeimeiHokenryo(kyuSeimeiHokenryou, "旧生命");
		str += toStringSeimeiHokenryo(shinNenkinHokenryou, "新年金");
		str += toStringSeimeiHokenryo(kyuNenkinHokenryou, "旧年金");
		str += toStringSeimeiHokenryo(kaigoHokenryou, "介　護");
		str += toString(bMeisai, jishinHokenryou, "［地震保険料控除］                          ");
		str += toStringKifukin(bMeisai);
		str += toString(bMeisai, shougaisha, "［障害者控除］                              ");
		str += toString(bMeisai, kafu, "［寡婦控除］                                ");
		str += toString(bMeisai, hitoriOya, "［ひとり親控除］                            ");
		str += toString(bMeisai, kinrougakusei, "［勤労学生控除］                            ");
		str += toString(bMeisai, haigusha, "［配偶者控除］                              ");
		str += toString(bMeisai, haigushaTokubetsu, "［配偶者特別控除］                          ");
		str += toString(bMeisai, fuyou, "［扶養控除］                                ");
		str += toString(bMeisai, kiso, "［基礎控除］                                ");
	
		str += toString(bMeisai, getGoukei(), "［控除額合計］                              ");
		// The adjustment hook is added only when isShotokuzei is false.
		if( !isShotokuzei ) {
			str += toStringJintekiKoujosaChouseigaku();
		}
		
		str += "\n";
	
		return str;
	}
	
	/**
	 * Returns nothing here, so the base statement has no line between the jishin and shougaisha
	 * items unless a subclass overrides this.
	 */
	protected String toStringKifukin(boolean bMeisai) {
		return "";
	}
	
	protected String toStringJintekiKoujosaChouseigaku() {
		return "";
	}

	/**
	 * Skips zero amounts unless bMeisai is set. For example, 1234567 is printed right-aligned in
	 * 11 columns as "  1,234,567 円".
	 */
	protected String toString(boolean bMeisai, long koujo, String strItem) {
		String str = "";
		if(bMeisai || koujo != 0) {
			str += "  " + strItem + String.format("%1$,11d 円\n", koujo);
		}
		return str;
	}
	
	
	
	/**
	 * Indented sub-line with an 8-column, comma-grouped amount, narrower than the 11 columns used
	 * for the main items.
	 */
	private String toStringSeimeiHokenryo(long hokenryo, String strItem) {
		String str = "          （" + strItem + "）" + String.format("%1$,8d 円\n", hokenryo);
		
		return str;
	}
	
}
