/*
 * Computes a resident tax as the sum of a prefectural part and a municipal part. The constructor
 * first lets the superclass build the income figures, then builds deductions with KoujoJuminzei
 * and taxable income with KazeiShotoku. It then has JuminzeiDoufuken and JuminzeiShichoson
 * compute, in turn, the tax before adjustment, the adjustment deduction, the tax credits and the
 * donation credits, adding the two parts into fields of this object.
 * calcTokureiKoujoZeiritsuWariai and calcJougenKifukin also leave intermediate values in fields
 * for the getters, and toString turns everything into a text report.
 */
package calc;

public class Juminzei extends ZeiAbs {

	/**
	 * These four donation amounts are assigned only near the end of the constructor, just before
	 * calcZeigaku reads them. The common furusato and sonota amounts go to both parts, while each
	 * jourei amount is added only to its own part.
	 */
	private long furusatoKifukinGaku;
	private long sonotaKifukinGaku;
	private long joureiKifukinGakuDoufuken;
	private long joureiKifukinGakuShichoson;

	private KoujoJuminzei koujo;
	/**
	 * Comes from KoujoJuminzei. It feeds each part's adjustment deduction and is subtracted from
	 * taxable total income when the special-credit ratio is chosen.
	 */
	private long jintekiKoujoSaChouseiGaku;
	private JuminzeiDoufuken juminzeiDoufuken;
	private JuminzeiShichoson juminzeiShichoson;
	private long juminzeiKifukinKoujoGaku;
	private long chouseiKoujoGaku;

	private long jutakuKoujoShotokuzei;
	private long kazeiShotokuKingakuShotokuzei;

	/**
	 * Side effects of the ratio lookups: kasouShotoku is the amount last looked up and
	 * kasouZeiritsu the rate percentage last chosen, so they reflect whichever of calcZeigaku or
	 * calcJougenKifukin ran most recently.
	 */
	private long kasouShotoku;
	private int kasouZeiritsu;

	// 特例控除額の上限割合
	private double jougenWariai;
	// 特例控除の税率割合
	private double wariaiForJougen;
	// 上限の対象となる税額（調整控除後）
	private long jougenTaishouGaku;

	private long zeigakuChouseiKoujoGo;
	private long zeigakuChouseiKoujoMae;

	/**
	 * 30% of total income is the base of the per-part donation limits in calcJougenKifukin.
	 */
	public static final double KifukinJougenWariai = 0.3;
	public static final long KifukinKagenGaku = 2000;
	public static final double TokureiKoujoGakuJougenWariai = 0.2;

	/**
	 * These four constants are read only by calcChouseiKoujoGakuGoukei, and all amounts are in
	 * yen.
	 */
	private static final long chouseiKoujoKyoukai = 2000000;	// 調整控除適用所得境界の基準
	private static final long chouseiKoujoSashihikiGaku = 2000000;	// 課税所得から差し引かれる基準
	private static final long chouseiKoujoSaiteiGaku = 50000;	// 調整控除最低額
	private static final long chouseiKoujoTekiyouShotokuJougen = 25000000;	// 調整控除を適用する所得上限

	public Juminzei(long rishiShotoku, long haitouShotoku, long fudousanShotoku,
			long jigyouShotoku, long kyuyoShotoku, long sougouTankiShotoku, long sougouChoukiShotoku,
			long ichijiShotoku, long zatsuShotoku, long sanrinShotoku,
			long bunriTankiShotoku, long bunriChoukiShotoku,
			long ippanKabushikiJoutoShotoku, long joujouKabushikiJoutoShotoku, long joujouHaitouShotoku,
			long sakimonoShotoku,
			long zassonKoujo,
			long iryouhiShiharai,
			long sotcKounyu,
			long shakaiHokenryouKoujo,
			long shoukiboKigyoukyousaitouKakekinKoujo,
			// 生命保険料・地震保険料控除 (住民税)
			long kaigo, long kyuSeimei, long shinSeimei, long kyuNenkin,
			long shinNenkin, long jishinHoken, long choukiSongai, long jishinHokenRyouhou,
			long choukiSongaiRyouhou,

			// 控除を知るために必要なもの
			int indexKafuHitoriOya, boolean isKinrouGakusei, boolean haveHaigusha,
			long haigushaShotoku, boolean isRoujin,
			int indexShougaishaHonnin, int indexShougaishaHaigusha,
			int shougaishaFuyou, int tokubetsuShougaishaFuyou,
			int doukyoTokubetsuShougaishaFuyou, int fuyouIppan, int fuyouTokutei,
			int fuyouRoujin, int fuyouDoukyoRoushin,
			// 配当控除を算出するために必要なもの
			long haitouHalf, long haitouQuater, long haitouZero,
			// 住宅借入金特別控除
			long jutakuKoujoGendo,
			boolean flagHeisei19_20,
			boolean flagTokuteiWarimashi,
			// 住宅借入金等特別税額控除
			long jutakuKoujoShotokuzei,
			// 課税所得金額 住宅借入金等特別税額控除を算出するために使う
			long kazeiShotokuKingakuShotokuzei,
			// 寄附金控除
			long furusatoKifukinGaku, long sonotaKifukinGaku, long joureiKifukinGakuDoufuken, long joureiKifukinGakuShichoson,
			// 指定都市かどうか
			boolean isShiteiToshi) {
		super(rishiShotoku, haitouShotoku, fudousanShotoku, jigyouShotoku, kyuyoShotoku, sougouTankiShotoku, sougouChoukiShotoku, ichijiShotoku, zatsuShotoku, 0,
				sanrinShotoku, joujouHaitouShotoku, ippanKabushikiJoutoShotoku, joujouKabushikiJoutoShotoku,
				bunriTankiShotoku, bunriChoukiShotoku, sakimonoShotoku, zassonKoujo, iryouhiShiharai, sotcKounyu,
				shakaiHokenryouKoujo, shoukiboKigyoukyousaitouKakekinKoujo,
				kaigo, kyuSeimei, shinSeimei, kyuNenkin, shinNenkin, jishinHoken, choukiSongai, jishinHokenRyouhou, choukiSongaiRyouhou, indexKafuHitoriOya, isKinrouGakusei, haveHaigusha,
				haigushaShotoku, isRoujin,
				indexShougaishaHonnin, indexShougaishaHaigusha,
				shougaishaFuyou, tokubetsuShougaishaFuyou, doukyoTokubetsuShougaishaFuyou, fuyouIppan,
				fuyouTokutei, fuyouRoujin,
				fuyouDoukyoRoushin,
				haitouHalf, haitouQuater, haitouZero,
				jutakuKoujoGendo,
				flagHeisei19_20, flagTokuteiWarimashi);

		// Total income is taken from shotokuKingaku, which the superclass has already built. The
		// single-parent index is turned into a widow flag by comparing it with indexKafu, and the
		// disability index into special and ordinary flags.
		koujo = new KoujoJuminzei(shotokuKingaku.calcGoukeiShotokuKingaku(), zassonKoujo,
				iryouhiShiharai, sotcKounyu, shakaiHokenryouKoujo, shoukiboKigyoukyousaitouKakekinKoujo,
				kyuSeimei, shinSeimei, kyuNenkin, shinNenkin,
				kaigo, jishinHoken, choukiSongai, jishinHokenRyouhou, choukiSongaiRyouhou,
				(indexKafuHitoriOya == indexKafu),
				indexKafuHitoriOya, isKinrouGakusei,
				indexShougaishaHonnin == KoujoAbs.indexHonninShougaishaTokubetsu,
				indexShougaishaHonnin == KoujoAbs.indexHonninShougaishaIppan,
				doukyoTokubetsuShougaishaFuyou, tokubetsuShougaishaFuyou, shougaishaFuyou,
				haveHaigusha, isRoujin,
				haigushaShotoku, fuyouTokutei, fuyouDoukyoRoushin, fuyouRoujin, fuyouIppan);
		jintekiKoujoSaChouseiGaku = koujo.getJintekiKoujosaChouseigaku();
		long koujoGaku = koujo.getGoukei();
		kazeiShotoku = new KazeiShotoku(shotokuKingaku, koujoGaku);

		juminzeiDoufuken = new JuminzeiDoufuken(isShiteiToshi);
		juminzeiShichoson = new JuminzeiShichoson(isShiteiToshi);
		// Fills this object's per-category tax and rate fields before the adjustment deductions
		// are computed, and each part's post-adjustment tax is read only after its
		// calcChouseiKoujoGaku call.
		calcZeigakuKoujoMae();
		long chouseiKoujoGakuDoufuken = juminzeiDoufuken.calcChouseiKoujoGaku(
				jintekiKoujoSaChouseiGaku, kazeiShotoku);
		long chouseiKoujoGakuShichoson = juminzeiShichoson.calcChouseiKoujoGaku(
				jintekiKoujoSaChouseiGaku, kazeiShotoku);
		chouseiKoujoGaku = chouseiKoujoGakuDoufuken + chouseiKoujoGakuShichoson;
		zeigakuChouseiKoujoGo = juminzeiDoufuken.getZeigakuChouseiKoujoGo()
				+ juminzeiShichoson.getZeigakuChouseiKoujoGo();

		// Assigned only after the adjustment steps. calcZeigaku must stay after these assignments,
		// because if it ran earlier it would see the default 0 for every donation and housing
		// input.
		this.jutakuKoujoShotokuzei = jutakuKoujoShotokuzei;
		this.kazeiShotokuKingakuShotokuzei = kazeiShotokuKingakuShotokuzei;

		this.furusatoKifukinGaku = furusatoKifukinGaku;
		this.sonotaKifukinGaku = sonotaKifukinGaku;
		this.joureiKifukinGakuDoufuken = joureiKifukinGakuDoufuken;
		this.joureiKifukinGakuShichoson = joureiKifukinGakuShichoson;
		// calcZeigaku also stores the same total in zeigakuZeigakuKoujoGo.
		zeigaku = calcZeigaku();
	}

	/**
	 * Returns the smallest of four limits: two based on total income, one per part, and two from
	 * each part's special-credit limit using the current ratio. Example for the income limit with
	 * total income 5,000,000, sonota 100,000 and jourei 0: 1,500,000 − 100,000 + 2,000 =
	 * 1,402,000. As side effects it records the ratio, the 0.2 cap share and the summed
	 * post-adjustment tax for the getters, and it overwrites kasouShotoku and kasouZeiritsu.
	 */
	@Override
	public long calcJougenKifukin() {
		// 総所得金額等の3割が上限
		long goukeiShotokuKingaku = shotokuKingaku.calcGoukeiShotokuKingaku();
		// The cast truncates the fractional yen of the 30% product before the subtraction.
		long jougen1 = (long) (goukeiShotokuKingaku * KifukinJougenWariai)
				- (sonotaKifukinGaku + joureiKifukinGakuDoufuken) + KifukinKagenGaku;
		long jougen2 = (long) (goukeiShotokuKingaku * KifukinJougenWariai)
				- (sonotaKifukinGaku + joureiKifukinGakuShichoson) + KifukinKagenGaku;

		// 特例控除額による上限
		double tokureiKoujoZeiritsuWariai = calcTokureiKoujoZeiritsuWariai();
		long jougen3 = juminzeiDoufuken.calcJougenKifukinTokureiKoujo(tokureiKoujoZeiritsuWariai);
		long jougen4 = juminzeiShichoson.calcJougenKifukinTokureiKoujo(tokureiKoujoZeiritsuWariai);
		long jougen12 = Math.min(jougen1, jougen2);
		long jougen34 = Math.min(jougen3, jougen4);
		long jougen = Math.min(jougen12, jougen34);
		wariaiForJougen = tokureiKoujoZeiritsuWariai;
		jougenWariai = TokureiKoujoGakuJougenWariai;

		jougenTaishouGaku = juminzeiDoufuken.getZeigakuChouseiKoujoGo()
				+ juminzeiShichoson.getZeigakuChouseiKoujoGo();
		return jougen;
	}


	// 特例控除の税率割合を課税所得の区分から求める
	private double calcTokureiKoujoZeiritsuWariai() {
		double wariai = 0;
		long kazeiSoushotokuKingaku = kazeiShotoku.getKazeiSoushotokuKingaku();
		// Taxable total income less the personal-deduction difference. If taxable total income is
		// positive and this is not negative, the bracket table is used. If taxable total income is
		// positive but this is negative, or it is exactly zero, the separate-income path is used
		// whatever the forest income is. Example: 4,000,000 − 50,000 = 3,950,000 falls in the
		// 6,950,000 bracket and gives 0.6958 with rate 20.
		long koujoGo = kazeiSoushotokuKingaku - jintekiKoujoSaChouseiGaku;
		long kazeiSanrinShotokuKingaku = kazeiShotoku.getKazeiSanrinshotokuKingaku();
		if (kazeiSoushotokuKingaku > 0 && koujoGo >= 0) {
			wariai = accumulateKoujoWariaiGensoku(koujoGo);
		}
		if (kazeiSoushotokuKingaku > 0 && koujoGo < 0) {
			assert(koujoGo < 0);
			if (kazeiSanrinShotokuKingaku == 0) {
				wariai = accumulateTokureiKoujoWariaiBunri();
			}
		}
		if (kazeiSoushotokuKingaku > 0 && koujoGo < 0 || kazeiSoushotokuKingaku == 0) {
			if (kazeiSanrinShotokuKingaku > 0) {
				wariai = accumulateTokureiKoujoWariaiBunri();
			}
		}
		if (kazeiSoushotokuKingaku == 0 && kazeiSanrinShotokuKingaku == 0) {
			wariai = accumulateTokureiKoujoWariaiBunri();
		}
		// This assertion holds only when assertions are enabled. If no separate income is present,
		// the separate path returns 0.9.
		assert(wariai != 0);
		return wariai;
	}

	/**
	 * Looks the amount up in a bracket table whose upper bounds are inclusive, so 1,950,000 gives
	 * 0.84895 with rate 5 and 1,950,001 gives 0.7979 with rate 10. It records the amount and the
	 * rate percentage as side effects.
	 */
	private double accumulateKoujoWariaiGensoku(long ShotokuKingaku) {
		kasouShotoku = ShotokuKingaku;
		if (ShotokuKingaku <= 1950000) {
			kasouZeiritsu = 5;
			return 0.84895;
		} else if (ShotokuKingaku <= 3300000) {
			kasouZeiritsu = 10;
			return 0.7979;
		} else if (ShotokuKingaku <= 6950000) {
			kasouZeiritsu = 20;
			return 0.6958;
		} else if (ShotokuKingaku <= 9000000) {
			kasouZeiritsu = 23;
			return 0.66517;
		} else if (ShotokuKingaku <= 18000000) {
			kasouZeiritsu = 33;
			return 0.56307;
		} else if (ShotokuKingaku <= 40000000) {
			kasouZeiritsu = 40;
			return 0.49160;
		} else {
			kasouZeiritsu = 45;
			return 0.44055;
		}
	}

	/**
	 * 山林所得・分離課税所得がある場合の特例控除割合を求める。
	 * 該当する区分のうち最も小さい割合を採用する（該当がなければ90%）。
	 */
	private double accumulateTokureiKoujoWariaiBunri() {
		double wariai = 0.9;
		if (kazeiShotoku.getKazeiSanrinshotokuKingaku() > 0) {
			// Integer division by 5 before the table lookup. For example, forest income of
			// 10,000,000 is looked up as 2,000,000, which gives 0.7979, and kasouShotoku then
			// holds the fifth, not the full amount.
			long sanrin5_1 = kazeiShotoku.getKazeiSanrinshotokuKingaku() / 5;
			double wariaiSanrin = accumulateKoujoWariaiGensoku(sanrin5_1);
			if (wariaiSanrin < wariai) {
				wariai = wariaiSanrin;
			}
		}
		// Each later check can only lower the ratio, so the result is the minimum over the
		// categories that apply, and kasouZeiritsu follows the last lowering. If no category
		// applies, kasouZeiritsu keeps its earlier value.
		if (kazeiShotoku.getTankijotoshotokuKingaku() > 0 &&
				wariai > 0.5937) {
			wariai = 0.5937;
			kasouZeiritsu = 30;
		}
		if ((kazeiShotoku.getChoukijotoshotokuKingaku() > 0
				|| kazeiShotoku.getShinkokuHaitoushotokuKingaku() > 0
				|| kazeiShotoku.getKabushikijotoshotokuKingaku() > 0
				|| kazeiShotoku.getKabushikiHikoukaijotoshotokuKingaku() > 0
				|| kazeiShotoku.getSakimonozatsushotokuKingaku() > 0)
				&& wariai > 0.74685) {
			wariai = 0.74685;
			kasouZeiritsu = 15;
		}
		return wariai;
	}

	@Override
	public long calcZeigaku() {
		//+++++++++++
		// 税額控除（配当控除・住宅借入金等特別控除）
		//+++++++++++
		long[] aKoujoDoufuken = juminzeiDoufuken.
				calcZeigakuKoujo(haitouShotoku, haitouTokuteiToushin, haitouGaikadate, haitouTaishougai,
						jutakuKoujoGendo, jutakuKoujoShotokuzei, flagHeisei19_20, flagTokuteiWarimashi,
						shotokuKingaku, kazeiShotoku, kazeiShotokuKingakuShotokuzei);
		long[] aKoujoShichoson = juminzeiShichoson.
				calcZeigakuKoujo(haitouShotoku, haitouTokuteiToushin, haitouGaikadate, haitouTaishougai,
						jutakuKoujoGendo, jutakuKoujoShotokuzei, flagHeisei19_20, flagTokuteiWarimashi,
						shotokuKingaku, kazeiShotoku, kazeiShotokuKingakuShotokuzei);
		// [1]: 配当控除, [2]: 住宅借入金等特別控除
		haitouKoujoGaku = aKoujoDoufuken[1] + aKoujoShichoson[1];
		jutakuKoujoGaku = aKoujoDoufuken[2] + aKoujoShichoson[2];
		// 寄附金の合計に条例指定分を加算
		long kifukinGoukei = furusatoKifukinGaku + sonotaKifukinGaku;
		long kifukinDoufuken = kifukinGoukei + joureiKifukinGakuDoufuken;
		long kifukinShichoson = kifukinGoukei + joureiKifukinGakuShichoson;
		long goukeiShotokuKingaku = shotokuKingaku.calcGoukeiShotokuKingaku();
		// Recomputed here rather than taken from calcJougenKifukin. This call also overwrites
		// kasouShotoku and kasouZeiritsu.
		double tokureiKoujoZeiritsuWariai = calcTokureiKoujoZeiritsuWariai();
		long kifukinKoujoDoufuken = juminzeiDoufuken.calcKifukinKoujoGaku( kifukinDoufuken, furusatoKifukinGaku,
				goukeiShotokuKingaku, tokureiKoujoZeiritsuWariai);
		long kifukinKoujoShichoson = juminzeiShichoson.calcKifukinKoujoGaku( kifukinShichoson, furusatoKifukinGaku,
				goukeiShotokuKingaku, tokureiKoujoZeiritsuWariai);
		juminzeiKifukinKoujoGaku = (kifukinKoujoDoufuken + kifukinKoujoShichoson);

		long zeigakuDoufuken = juminzeiDoufuken.getZeigakuKifukinKoujoGo();
		long zeigakuShichoson = juminzeiShichoson.getZeigakuKifukinKoujoGo();
		// 100円未満切り捨て
		long zeigakuDoufukenKirisute = zeigakuDoufuken / 100 * 100;
		long zeigakuShichosonKirisute = zeigakuShichoson / 100 * 100;
		long zeigaku = zeigakuDoufukenKirisute + zeigakuShichosonKirisute;

		zeigakuZeigakuKoujoGo = zeigaku;
		return zeigaku;
	}

	/**
	 * 調整控除額計算
	 * @param jintekiKoujosa
	 * @param kazeiShotoku
	 * @return 調整控除額
	 */
	public static long calcChouseiKoujoGakuGoukei(long jintekiKoujosa, KazeiShotoku kazeiShotoku) {
		// Returns a base amount with no rate applied. Above 25,000,000 of total taxable income it
		// is 0. Up to 2,000,000 it is the smaller of the difference and the income. Between those
		// it is the difference minus the income above 2,000,000, floored at 50,000. Examples: an
		// income of 3,000,000 with a difference of 250,000 gives −750,000, raised to 50,000, and
		// an income of 1,500,000 with a difference of 50,000 gives 50,000.
		long chousei = 0;
		long goukeiKazeiShotokuKingaku = kazeiShotoku.getKazeiShotokuGoukei();
		if (goukeiKazeiShotokuKingaku <= chouseiKoujoTekiyouShotokuJougen) {
			if (goukeiKazeiShotokuKingaku <= chouseiKoujoKyoukai) {
				if (jintekiKoujosa < goukeiKazeiShotokuKingaku) {
					chousei = jintekiKoujosa;
				} else {
					chousei = goukeiKazeiShotokuKingaku;
				}
			} else {
				chousei = jintekiKoujosa - (goukeiKazeiShotokuKingaku - chouseiKoujoSashihikiGaku);
				if (chousei < chouseiKoujoSaiteiGaku) {
					chousei = chouseiKoujoSaiteiGaku;
				}
			}
		}
		return chousei;
	}

	private void calcZeigakuKoujoMae() {
		// Each part computes its income-based tax from the same KazeiShotoku, and the sum is the
		// pre-adjustment total shown in the report.
		long zeigakuChouseiKoujoMaeDoufuken = juminzeiDoufuken.calcShotokuwariGaku(kazeiShotoku);
		long zeigakuChouseiKoujoMaeShichoson = juminzeiShichoson.calcShotokuwariGaku(kazeiShotoku);
		zeigakuChouseiKoujoMae = zeigakuChouseiKoujoMaeDoufuken + zeigakuChouseiKoujoMaeShichoson;

		// 区分ごとの税額と税率を道府県民税・市町村民税で合算
		zeigakuSou = juminzeiDoufuken.getZeigakuSou() + juminzeiShichoson.getZeigakuSou();
		zeiritsuSou = juminzeiDoufuken.getZeiritsuSou() + juminzeiShichoson.getZeiritsuSou();
		zeigakuSanrin = juminzeiDoufuken.getZeigakuSanrin() + juminzeiShichoson.getZeigakuSanrin();
		zeiritsuSanrin = juminzeiDoufuken.getZeiritsuSanrin() + juminzeiShichoson.getZeiritsuSanrin();
		zeigakuTanki = juminzeiDoufuken.getZeigakuTankiJouto() + juminzeiShichoson.getZeigakuTankiJouto();
		// Cast to int at display in toString, so any fractional part of the summed short-term rate
		// is dropped there.
		zeiritsuTankiFloat = juminzeiDoufuken.getZeiritsuTankiJouto() + juminzeiShichoson.getZeiritsuTankiJouto();
		zeigakuChouki = juminzeiDoufuken.getZeigakuChoukiJouto() + juminzeiShichoson.getZeigakuChoukiJouto();
		zeiritsuChouki = juminzeiDoufuken.getZeiritsuChoukiJouto() + juminzeiShichoson.getZeiritsuChoukiJouto();
		zeigakuHaitou = juminzeiDoufuken.getZeigakuJoujouHaitou() + juminzeiShichoson.getZeigakuJoujouHaitou();
		zeiritsuHaitou = juminzeiDoufuken.getZeiritsuJoujouHaitou() + juminzeiShichoson.getZeiritsuJoujouHaitou();
		zeigakuKabu = juminzeiDoufuken.getZeigakuJoujouKabushikiJouto() + juminzeiShichoson.getZeigakuJoujouKabushikiJouto();
		zeiritsuKabu = juminzeiDoufuken.getZeiritsuJoujouKabushikiJouto() + juminzeiShichoson.getZeiritsuJoujouKabushikiJouto();
		zeigakuKabuHikoukai = juminzeiDoufuken.getZeigakuIppanKabushikiJouto() + juminzeiShichoson.getZeigakuIppanKabushikiJouto();
		zeiritsuKabuHikoukai = juminzeiDoufuken.getZeiritsuIppanKabushikiJouto() + juminzeiShichoson.getZeiritsuIppanKabushikiJouto();
		zeigakuSakimono = juminzeiDoufuken.getZeigakuSakimonoTorihiki() + juminzeiShichoson.getZeigakuSakimonoTorihiki();
		zeiritsuSakimono = juminzeiDoufuken.getZeiritsuSakimonoTorihiki() + juminzeiShichoson.getZeiritsuSakimonoTorihiki();
	}

	public KazeiShotoku getKazeiShotoku() {
		return kazeiShotoku;
	}

	public long getKasouShotoku() {
		return kasouShotoku;
	}

	public int getKasouZeiritsu() {
		return kasouZeiritsu;
	}

	/**
	 * wariaiForJougen, jougenWariai and jougenTaishouGaku are set only by calcJougenKifukin and
	 * stay at their defaults until it is called.
	 */
	public double getWariai() {
		return wariaiForJougen;
	}

	public double getJougenWariai() {
		return jougenWariai;
	}

	public long getJougenTaishouGaku() {
		return jougenTaishouGaku;
	}

	// 表示系
	public String toString(boolean bJuminzei, boolean bMeisai) {
		String text = "";

		// The report order is fixed: income, deductions and taxable income, then the tax lines.
		// bJuminzei adds each part's own breakdown and the total heading, and bMeisai also prints
		// the lines whose amount is zero.
		text += shotokuKingaku.toString(bMeisai, false);
		text += koujo.toString(bMeisai, false);
		text += kazeiShotoku.toString(bMeisai);
		text += "【税金の計算】\n";
		if (bJuminzei) {
			text += juminzeiDoufuken.toString(bMeisai);
			text += juminzeiShichoson.toString(bMeisai);
		}
		text += toString(bMeisai, zeigakuSou, zeiritsuSou,
				"［課税総所得金額に対する税額］           ");
		text += toString(bMeisai, zeigakuTanki, (int)zeiritsuTankiFloat,
				"［短期譲渡所得の金額に対する税額］       ");
		text += toString(bMeisai, zeigakuChouki, zeiritsuChouki,
				"［長期譲渡所得の金額に対する税額］       ");
		text += toString(bMeisai, zeigakuKabuHikoukai, zeiritsuKabuHikoukai,
				"［一般株式等譲渡等の金額に対する税額］   ");
		text += toString(bMeisai, zeigakuKabu, zeiritsuKabu,
				"［上場株式等譲渡等の金額に対する税額］   ");
		text += toString(bMeisai, zeigakuHaitou, zeiritsuHaitou,
				"［上場配当所得の金額に対する税額］       ");
		text += toString(bMeisai, zeigakuSakimono, zeiritsuSakimono,
				"［先物取引雑等の金額に対する税額］       ");
		text += toString(bMeisai, zeigakuSanrin, zeiritsuSanrin,
				"［課税山林所得金額に対する税額］         ");

		if (bJuminzei) {
			text += "\n〔住民税合計〕\n";
		}
		// The pre-credit total, adjustment, post-adjustment, donation and final lines use the
		// overload without bMeisai, so they print even when the amount is 0, while the dividend
		// and housing lines are dropped when they are 0 and bMeisai is false.
		text += toString(zeigakuChouseiKoujoMae,
				"［税額合計（税額控除前）］               ");
		text += "\n";
		text += toString(chouseiKoujoGaku,
				"［調整控除］                             ");
		text += toString(zeigakuChouseiKoujoGo,
				"［調整控除後の税額］                     ");
		text += toString(bMeisai, haitouKoujoGaku,
				"［配当控除］                             ");
		text += toString(bMeisai, jutakuKoujoGaku,
				"［住宅取得借入金等特別控除額］           ");
		text += toString(juminzeiKifukinKoujoGaku,
				"［寄附金税額控除］                       ");
		text += toString(zeigakuZeigakuKoujoGo,
				"［税額控除後の税額］                     ");
		text += "\n";
		return text;
	}
	/**
	 * Prints nothing unless bMeisai is true or the tax is nonzero. The amount is comma-grouped and
	 * right-aligned in 14 characters, so 1234567 at rate 10 appears as "     1,234,567 円（税率10
	 * ％）".
	 */
	public static String toString(boolean bMeisai, long zeigaku, int zeiritsu, String strItem) {
		String text = "";
		if (bMeisai || zeigaku != 0) {
			text = "  " + strItem + String.format("%1$,14d 円（税率%2$2d  ％）\n", zeigaku, zeiritsu);
		}
		return text;
	}
	public static String toString(boolean bMeisai, long kingaku, String strItem) {
		String text = "";
		if (bMeisai || kingaku != 0) {
			text = "  " + strItem + String.format("%1$,14d 円\n",	kingaku);
		}
		return text;
	}
	/**
	 * Unlike the two overloads above, this one prints the line even for an amount of 0.
	 */
	public static String toString(long kingaku, String strItem) {
		String text = "  " + strItem + String.format("%1$,14d 円\n",	kingaku);
		return text;
	}
}
