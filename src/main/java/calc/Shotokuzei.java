/*
 * Computes an income tax amount from a full set of income, deduction and household inputs, all
 * inside the constructor. The constructor passes the inputs to the superclass, builds a deduction
 * object from total income, and derives taxable income from it. It then taxes each income
 * category, subtracts a dividend credit and a capped housing-loan credit, adds a 2.1% surtax and
 * truncates to hundreds. Static helpers compute salary income, public-pension income,
 * miscellaneous income and income totals, and toString(boolean) renders the whole breakdown as
 * text.
 */
package calc;

public class Shotokuzei extends ZeiAbs {

	/**
	 * Deduction breakdown built once in the constructor from total income; toString prints it as
	 * its own section.
	 */
	private KoujoShotokuzei koujo;
	/**
	 * Surtax: 21/1000 of the tax left after credits, truncated. For example, 100,000 gives 2,100.
	 */
	private long fukkouzei;

	private static final long jufukuKoujo = 100000;

	/**
	 * Flat rates in percent for the separately taxed categories, applied as amount * rate / 100
	 * with integer truncation.
	 */
	private static final int zeiritsuTankiJouto = 30;
	private static final int zeiritsuChoukiJouto = 15;
	private static final int zeiritsuJoujouHaitou = 15;
	private static final int zeiritsuJoujouKabushikiJouto = 15;
	private static final int zeiritsuIppanKabushikiJouto = 15;
	private static final int zeiritsuSakimonoTorihiki = 15;

	public Shotokuzei(long rishiShotoku, long haitouShotoku, long fudousanShotoku,
			long jigyouShotoku, long kyuyoShotoku, long sougouTankiShotoku, long sougouChoukiShotoku,
			long ichijiShotoku, long zatsuShotoku, long taishokuShotoku, long sanrinShotoku,
			long bunriTankiShotoku, long bunriChoukiShotoku, long ippanKabushikiJoutoShotoku,
			long joujouKabushikiJoutoShotoku, long joujouHaitouShotoku, long sakimonoShotoku,
			long zassonKoujo, long iryouhiShiharai, long sotcKounyu, long shakaiHokenryouKoujo,
			long shoukiboKigyoukyousaitouKakekinKoujo, long kaigo, long kyuSeimei, long shinSeimei,
			long kyuNenkin, long shinNenkin, long jishinHoken, long choukiSongai,
			long jishinHokenRyouhou, long choukiSongaiRyouhou, long kifukin,
			int indexKafuHitoriOya, boolean isKinrouGakusei,
			boolean haveHaigusha, long haigushaShotoku, boolean isRoujin,
			int indexShougaishaHonnin, int indexShougaishaHaigusha,
			int shougaishaFuyou, int tokubetsuShougaishaFuyou, int doukyoTokubetsuShougaishaFuyou,
			int fuyouIppan, int fuyouTokutei, int fuyouRoujin, int fuyouDoukyoRoushin,
			long haitouHalf, long haitouQuater, long haitouZero, long jutakuKoujoGendo,
			boolean flagHeisei19_20, boolean flagTokuteiWarimashi)
	{
		// The superclass takes joujouHaitouShotoku ahead of the two stock-transfer amounts, and
		// the short- and long-term transfer amounts after them, so this argument order follows the
		// superclass signature, not this constructor's; kifukin is not passed here and reaches
		// only the deduction object.
		super(rishiShotoku, haitouShotoku, fudousanShotoku, jigyouShotoku,
				kyuyoShotoku, sougouTankiShotoku, sougouChoukiShotoku,
				ichijiShotoku, zatsuShotoku, taishokuShotoku, sanrinShotoku,
				joujouHaitouShotoku, ippanKabushikiJoutoShotoku, joujouKabushikiJoutoShotoku,
				bunriTankiShotoku, bunriChoukiShotoku, sakimonoShotoku,
				zassonKoujo, iryouhiShiharai, sotcKounyu, shakaiHokenryouKoujo,
				shoukiboKigyoukyousaitouKakekinKoujo, kaigo,
				kyuSeimei, shinSeimei, kyuNenkin, shinNenkin,
				jishinHoken, choukiSongai, jishinHokenRyouhou, choukiSongaiRyouhou,
				indexKafuHitoriOya, isKinrouGakusei, haveHaigusha, haigushaShotoku, isRoujin, 
				indexShougaishaHonnin, indexShougaishaHaigusha,
				shougaishaFuyou, tokubetsuShougaishaFuyou, doukyoTokubetsuShougaishaFuyou,
				fuyouIppan, fuyouTokutei, fuyouRoujin, fuyouDoukyoRoushin,
				haitouHalf, haitouQuater, haitouZero, jutakuKoujoGendo,
				flagHeisei19_20, flagTokuteiWarimashi);

		// Reads total income from shotokuKingaku, which is used here after super has run. The
		// household index is turned into a yes/no widow flag by comparing it with indexKafu, and
		// the own-disability index into two flags: special and ordinary.
		koujo = new KoujoShotokuzei(
				shotokuKingaku.calcGoukeiShotokuKingaku(), zassonKoujo, iryouhiShiharai, sotcKounyu,
				shakaiHokenryouKoujo, shoukiboKigyoukyousaitouKakekinKoujo,
				kyuSeimei, shinSeimei, kyuNenkin, shinNenkin, kaigo,
				jishinHoken, choukiSongai, jishinHokenRyouhou, choukiSongaiRyouhou, kifukin,
				indexKafuHitoriOya == indexKafu, indexKafuHitoriOya,  isKinrouGakusei,
				indexShougaishaHonnin == KoujoAbs.indexHonninShougaishaTokubetsu,
				indexShougaishaHonnin == KoujoAbs.indexHonninShougaishaIppan,
				doukyoTokubetsuShougaishaFuyou, tokubetsuShougaishaFuyou, shougaishaFuyou,
				haveHaigusha, isRoujin, haigushaShotoku,
				fuyouTokutei, fuyouDoukyoRoushin, fuyouRoujin, fuyouIppan);

		long koujoGaku = koujo.getGoukei();

		// Taxable income is derived from the income amounts together with the deduction total, so
		// the deduction object must exist before this line.
		kazeiShotoku = new KazeiShotoku(shotokuKingaku, koujoGaku);

		// Both the gross tax and the dividend credit read kazeiShotoku, so they can only run after
		// it is assigned above.
		zeigakuHaitouKoujoMae = calcKazeiShotokuNiTaisuruZeigaku();
		haitouKoujoGaku = calcHaitouKoujo();

		zeigakuZeigakuKoujoGo = zeigakuHaitouKoujoMae - haitouKoujoGaku;
		// The dividend credit can exceed the gross tax; the result is floored at zero rather than
		// going negative.
		if (zeigakuZeigakuKoujoGo<0){
			zeigakuZeigakuKoujoGo = 0;
		}

		jutakuKoujoGaku = calcJutakuKoujo();
		// The housing credit is capped at the remaining tax. For example, remaining tax 150,000
		// and limit 200,000 take the else branch: the recorded credit becomes 150,000 and the tax
		// 0. Equal amounts give the same result through either branch.
		if (jutakuKoujoGaku < zeigakuZeigakuKoujoGo){
			zeigakuZeigakuKoujoGo = zeigakuZeigakuKoujoGo - jutakuKoujoGaku;
		} else {
			jutakuKoujoGaku = zeigakuZeigakuKoujoGo;
			zeigakuZeigakuKoujoGo = 0;
		}

		// 復興特別所得税
		fukkouzei = zeigakuZeigakuKoujoGo * 21 / 1000;

		long zeigaku = zeigakuZeigakuKoujoGo + fukkouzei;

		// Truncates the final tax to hundreds: 123,456 becomes 123,400.
		this.zeigaku = zeigaku/100*100;
	}



	/**
	 * Salary income after the employment deduction, reduced further when pension income is also
	 * present. For example, 3,000,000 falls in the 30% band: deduction 980,000, income 2,020,000.
	 * Above 8,500,000 the isKosodateKaigo flag keeps the 10% + 1,100,000 formula below 10,000,000
	 * and then fixes the deduction at 2,100,000; otherwise it is fixed at 1,950,000.
	 */
	public static long calcKyuyoShotoku(long shunyu, boolean isKosodateKaigo,
			long nenkinShunyu, boolean isKoureisha, long igainoGoukeiShotokuKingaku){
		long koujogaku;
		// Below 550,000 the deduction equals the income, so the result is zero.
		if (shunyu < 550000){
			koujogaku = shunyu;
		} else if (shunyu <= 1625000){
			koujogaku = 550000;
		} else if (shunyu <= 1800000){
			// The bands join at their edges: 1,625,000 * 4 / 10 - 100,000 = 550,000, matching the
			// flat band below it.
			koujogaku = shunyu * 4 / 10 - 100000;
		} else if (shunyu <= 3600000){
			koujogaku = shunyu * 3 / 10 + 80000;
		} else if (shunyu <= 6600000){
			koujogaku = shunyu * 2 / 10 + 440000;
		} else if (shunyu <= 8500000){
			koujogaku = shunyu * 1 / 10 + 1100000;
		} else {
			if (isKosodateKaigo){
				// 子育て・介護世帯
				if (shunyu < 10000000){
					koujogaku = shunyu * 1 / 10 + 1100000;
				} else {
					koujogaku = 2100000;
				}
			} else {
				koujogaku = 1950000;
			}
		}

		long shotoku = shunyu - koujogaku;

		// Pension income is computed with this salary income added to the other income, because
		// that sum picks the pension deduction band.
		long nenkinShotoku =
			calcKoutekinenkinKoujogo(nenkinShunyu, isKoureisha, igainoGoukeiShotokuKingaku + shotoku);

		// When both incomes are positive and together exceed 100,000, salary income drops by
		// min(salary, 100,000) + min(pension, 100,000) - 100,000. With salary 500,000 and pension
		// 300,000 it drops by 100,000; with 60,000 and 50,000 it drops by 10,000.
		if (shotoku > 0 &&	nenkinShotoku > 0){
			if (shotoku + nenkinShotoku > 100000){
				long koujogoKyuyo = shotoku > 100000 ? 100000 : shotoku;
				long koutekiNenkinZatsu = 	nenkinShotoku > 100000 ? 100000 : nenkinShotoku;
				long zangaku = koujogoKyuyo + koutekiNenkinZatsu - 100000;
				shotoku -= zangaku;
			}
		}

		return shotoku;
	}

	/**
	 * 特別控除を考慮しない
	 */
	public static long calcKyuyoShotokuGensoku(long shunyu){
		// Same bands as calcKyuyoShotoku, but above 8,500,000 the deduction is always 1,950,000,
		// and pension income is not considered.
		long koujogaku;
		if (shunyu < 550000){
			koujogaku = shunyu;
		} else if (shunyu <= 1625000){
			koujogaku = 550000;
		} else if (shunyu <= 1800000){
			koujogaku = shunyu * 4 / 10 - 100000;
		} else if (shunyu <= 3600000){
			koujogaku = shunyu * 3 / 10 + 80000;
		} else if (shunyu <= 6600000){
			koujogaku = shunyu * 2 / 10 + 440000;
		} else if (shunyu <= 8500000){
			koujogaku = shunyu * 1 / 10 + 1100000;
		} else {
			koujogaku = 1950000;
		}

		long shotoku = shunyu - koujogaku;

		return shotoku;
	}


	/**
	 * Pension income after its deduction. The deduction is a base of 400,000, 300,000 or 200,000
	 * (other income up to 10,000,000, up to 20,000,000, or above) plus a variable part, raised to
	 * a minimum that is higher for the elderly flag. Example: not elderly, other income 5,000,000,
	 * pension 2,000,000: 400,000 + 375,000 = 775,000, income 1,225,000.
	 */
	public static long calcKoutekinenkinKoujogo(long shunyu,
			boolean isKoureisha, long igainoGoukeiShotoku){
		long koujo;

		if (!isKoureisha){
			if(igainoGoukeiShotoku <= 10000000){
				koujo = 400000 + calcKoutekiNenkinKoujogakuIchibu(shunyu);
				if (koujo < 600000){
					koujo = 600000;
				}
			} else if (igainoGoukeiShotoku <= 20000000){
				koujo = 300000 + calcKoutekiNenkinKoujogakuIchibu(shunyu);
				if (koujo < 500000){
					koujo = 500000;
				}
			} else {
				assert igainoGoukeiShotoku > 20000000;
				koujo = 200000 + calcKoutekiNenkinKoujogakuIchibu(shunyu);
				if (koujo < 400000){
					koujo = 400000;
				}
			}
		} else {
			if(igainoGoukeiShotoku <= 10000000){
				koujo = 400000 + calcKoutekiNenkinKoujogakuIchibu(shunyu);
				if (koujo < 1100000){
					koujo = 1100000;
				}
			} else if (igainoGoukeiShotoku <= 20000000){
				koujo = 300000 + calcKoutekiNenkinKoujogakuIchibu(shunyu);
				if (koujo < 1000000){
					koujo = 1000000;
				}
			} else {
				assert igainoGoukeiShotoku > 20000000;
				koujo = 200000 + calcKoutekiNenkinKoujogakuIchibu(shunyu);
				if (koujo < 900000){
					koujo = 900000;
				}
			}
		}

		long shotoku = shunyu - koujo;
		// A deduction larger than the income yields zero; for example, elderly with pension
		// 1,000,000 gets the 1,100,000 minimum.
		if (shotoku < 0){
			shotoku = 0;
		}
		return shotoku;
	}


	/**
	 * 公的年金収入のうち５０万円を超えた部分の金額をもとに計算
	 */
	private static long calcKoutekiNenkinKoujogakuIchibu(long shunyu){
		// Below 500,000 of income this part is negative, and the caller's minimum floor then
		// decides the deduction.
		long zangaku = shunyu -500000;
		long koujo;
		// Bands are continuous: 25% reaches 900,000 at 3,600,000, adding 15% reaches 1,440,000 at
		// 7,200,000, and adding 5% reaches 1,555,000 at 9,500,000, which then stays fixed.
		if (zangaku <= 3600000){
			koujo = zangaku * 25 / 100;
		} else if (zangaku <= 7200000){
			koujo = 900000 + (zangaku - 3600000) * 15 / 100;
		} else if (zangaku <= 9500000){
			koujo = 1440000 + (zangaku - 7200000) * 5 / 100;
		} else {
			assert zangaku > 9500000;
			koujo = 1555000;
		}

		return koujo;
	}

	public static long calcZatsuShotokuKingaku(long koutekinenkinShunyu, boolean isKoureisha,
			long zatsuSashihiki, long igainoGoukeiShotoku){
		// Pension income after deduction plus the other miscellaneous net amount; a negative net
		// amount offsets pension income, and the sum is floored at zero.
		long koutekinenkinKoujogo = calcKoutekinenkinKoujogo(koutekinenkinShunyu, isKoureisha, igainoGoukeiShotoku);

		long zatsuShotoku = koutekinenkinKoujogo + zatsuSashihiki;

		if (zatsuShotoku < 0){
			zatsuShotoku = 0;
		}
		assert zatsuShotoku >= 0;
		return zatsuShotoku;
	}


	public static long calcSoushotokuKingaku(long rishiShotoku, long haitouShotoku,
			long fudousanShotoku, long jigyouShotoku, long kyuyoShotoku,
			long sougouTankiShotoku, long sougouChoukiShotoku, long ichijiShotoku,
			long zatsuShotoku){
		// Calls calcSonekiTsusan with the last two amounts, the positions that hold forestry and
		// retirement income in the overload below, set to zero, and keeps only the first element.
		long souShotokuTou[] = calcSonekiTsusan(rishiShotoku, haitouShotoku,
				fudousanShotoku, jigyouShotoku, kyuyoShotoku,
				sougouTankiShotoku, sougouChoukiShotoku, ichijiShotoku, zatsuShotoku, 0, 0);

		return souShotokuTou[0];

	}

	public static long calcGoukeiShotokuKingaku(long rishiShotoku, long haitouShotoku,
			long fudousanShotoku, long jigyouShotoku, long kyuyoShotoku,
			long sougouTankiShotoku, long sougouChoukiShotoku, long ichijiShotoku,
			long zatsuShotoku, long sanrinShotoku, long taishokuShotoku,
			long tankiJoutoShotoku, long choukiJoutoShotoku,
			long joujouKabushikiJoutoShotoku, long _hikoukaiKabushikiJoutoShotoku,
			long shinkokuHaitou, long _sakimonoShotoku){

		// Adds the first three elements from calcSonekiTsusan, both elements from each of the two
		// separate loss-offset helpers, and the unlisted-stock and futures amounts, which count as
		// zero when negative instead of lowering the total.
		long[] souShotokuKingakuTou = calcSonekiTsusan(rishiShotoku, haitouShotoku,
				fudousanShotoku, jigyouShotoku, kyuyoShotoku,
				sougouTankiShotoku, sougouChoukiShotoku, ichijiShotoku, zatsuShotoku, sanrinShotoku, taishokuShotoku);

		long[] bunriJoutoShotokuKingaku = calcSonekiTsusanBunriJouto(tankiJoutoShotoku, choukiJoutoShotoku);
		long[] joujouKabushikiJoutoTo = calcSonekiTsusanKabushiki(joujouKabushikiJoutoShotoku, shinkokuHaitou);
		long hikoukaiKabushikiJoutoShotoku = _hikoukaiKabushikiJoutoShotoku > 0 ? _hikoukaiKabushikiJoutoShotoku : 0;
		long sakimonoShotoku = _sakimonoShotoku > 0 ? _sakimonoShotoku : 0;

		long goukeiShotokuKingaku =
			souShotokuKingakuTou[0]
	            + souShotokuKingakuTou[1]
                + souShotokuKingakuTou[2]
                + bunriJoutoShotokuKingaku[0]
             	+ bunriJoutoShotokuKingaku[1]
              	+ joujouKabushikiJoutoTo[0]
       	        + hikoukaiKabushikiJoutoShotoku
        	    + joujouKabushikiJoutoTo[1]
        	    + sakimonoShotoku;

		return goukeiShotokuKingaku;
	}

	/**
	 * Same total as the overload above, but from an already computed souShotoku; forestry and
	 * retirement income are added directly rather than passed through calcSonekiTsusan.
	 */
	public static long calcGoukeiShotokuKingaku(long souShotoku,
			long sanrinShotoku, long taishokuShotoku,
			long tankiJoutoShotoku, long choukiJoutoShotoku,
			long joujouKabushikiJoutoShotoku, long _hikoukaiKabushikiJoutoShotoku,
			long shinkokuHaitou, long _sakimonoShotoku){

		long[] bunriJoutoShotokuKingaku = calcSonekiTsusanBunriJouto(tankiJoutoShotoku, choukiJoutoShotoku);
		long[] joujouKabushikiJoutoTo = calcSonekiTsusanKabushiki(joujouKabushikiJoutoShotoku, shinkokuHaitou);
		long hikoukaiKabushikiJoutoShotoku = _hikoukaiKabushikiJoutoShotoku > 0 ? _hikoukaiKabushikiJoutoShotoku : 0;
		long sakimonoShotoku = _sakimonoShotoku > 0 ? _sakimonoShotoku : 0;

		long goukeiShotokuKingaku =
			          souShotoku
          + sanrinShotoku
          + taishokuShotoku
                + bunriJoutoShotokuKingaku[0]
             	+ bunriJoutoShotokuKingaku[1]
              	+ joujouKabushikiJoutoTo[0]
       	        + hikoukaiKabushikiJoutoShotoku
        	    + joujouKabushikiJoutoTo[1]
        	    + sakimonoShotoku;

		return goukeiShotokuKingaku;
	}



	private long calcKazeiShotokuNiTaisuruZeigaku() {
		return calcZeigakuSub();
	}

	/**
	 * Stores each category's tax and rate in inherited fields for toString to print, then returns
	 * their sum as the tax before the dividend credit.
	 */
	private long calcZeigakuSub() {
		long zeigaku;
		long soushotoku = kazeiShotoku.getKazeiSoushotokuKingaku();
		zeigakuSou = calcChoukaRuishin(soushotoku);
		zeiritsuSou = calcRitsuChoukaRuishin(soushotoku);

		// Forestry income is taxed by dividing by five, applying the progressive table and
		// multiplying by five. For example, 10,000,000 gives 2,000,000, which is taxed 102,500, so
		// the forestry tax is 512,500.
		long sanrin1_5 = kazeiShotoku.getKazeiSanrinshotokuKingaku()/5;
		long gaku1_5 = calcChoukaRuishin(sanrin1_5);

		zeigakuSanrin = gaku1_5 * 5;
		zeiritsuSanrin = calcRitsuChoukaRuishin(sanrin1_5);

		long taishoku = kazeiShotoku.getKazeiTaishokushotokuKingaku();
		// Retirement income goes through the progressive table on its full amount, without the
		// five-way split.
		zeigakuTaishoku = calcChoukaRuishin(taishoku);
		zeiritsuTaishoku = calcRitsuChoukaRuishin(taishoku);

		long tanki = kazeiShotoku.getTankijotoshotokuKingaku();
		zeigakuTanki = tanki * zeiritsuTankiJouto / 100;
		zeiritsuTankiFloat = zeiritsuTankiJouto;
		long chouki = kazeiShotoku.getChoukijotoshotokuKingaku();
		zeigakuChouki = chouki * zeiritsuChoukiJouto / 100;
		zeiritsuChouki = zeiritsuChoukiJouto;

		long haitou = kazeiShotoku.getShinkokuHaitoushotokuKingaku();
		zeigakuHaitou =	haitou * zeiritsuJoujouHaitou / 100;
		zeiritsuHaitou = zeiritsuJoujouHaitou;

		long kabu =	kazeiShotoku.getKabushikijotoshotokuKingaku();
		zeigakuKabu =	kabu * zeiritsuJoujouKabushikiJouto / 100;
		zeiritsuKabu = zeiritsuJoujouKabushikiJouto;

		long kabuHikoukai =	kazeiShotoku.getKabushikiHikoukaijotoshotokuKingaku();
		zeigakuKabuHikoukai = kabuHikoukai * zeiritsuIppanKabushikiJouto/100;
		zeiritsuKabuHikoukai = zeiritsuIppanKabushikiJouto;

		long sakimono = kazeiShotoku.getSakimonozatsushotokuKingaku();
		zeigakuSakimono = sakimono * zeiritsuSakimonoTorihiki / 100;
		zeiritsuSakimono = zeiritsuSakimonoTorihiki;

		zeigaku = zeigakuSou + zeigakuSanrin + zeigakuTaishoku
			+ zeigakuTanki + zeigakuChouki
			+ zeigakuHaitou + zeigakuKabu
			+ zeigakuKabuHikoukai + zeigakuSakimono;

		return zeigaku;
	}

	public long calcHaitouKoujo(){
		return calcHaitouKoujo(haitouShotoku, haitouTokuteiToushin, haitouGaikadate, haitouTaishougai, kazeiShotoku);
	}

	/**
	 * Returns the housing credit limit as given, or zero when total income exceeds 30,000,000; the
	 * constructor then caps it at the remaining tax.
	 */
	private long calcJutakuKoujo(){
		long goukeiShotokuKingaku = shotokuKingaku.calcGoukeiShotokuKingaku();
		if (goukeiShotokuKingaku > 30000000){
			return 0;
		} else {
			return jutakuKoujoGendo;
		}
	}

	/**
	 * Splits dividends into ordinary, investment-trust and foreign-currency parts, leaving out the
	 * non-eligible amount. Each part gets a full rate (10%, 5%, 2.5%) on the share that sits
	 * within the first 10,000,000 of taxable income, and half that rate above. For layering,
	 * foreign-currency dividends sit on top, then trust dividends, then ordinary dividends.
	 */
	private static long calcHaitouKoujo(long haitouShotoku, long haitouTokuteiToushin, long haitouGaikadate, long haitouTaishougai,
			KazeiShotoku kazeiShotoku){

		long kazeiGoukei = kazeiShotoku.getKazeiShotokuGoukeiWithoutTaishokuSanrin();
		long ippanHaitou = haitouShotoku - haitouTokuteiToushin - haitouGaikadate - haitouTaishougai;
		long tokuteiHaitou = haitouTokuteiToushin;
		long gaikadateHaitou = haitouGaikadate;

		long ippanKoujo10 = 0;
		long ippanKoujo5 = 0;
		if (ippanHaitou > 0){
			// The taxable income other than trust and foreign dividends that exceeds 10,000,000 is
			// attributed to ordinary dividends first. Example: taxable 12,000,000, ordinary
			// 3,000,000: 2,000,000 excess, 1,000,000 at 10% and 2,000,000 at 5%, credit 200,000.
			long tokuteiZangaku =  kazeiGoukei - tokuteiHaitou - gaikadateHaitou - 10000000;
			if (tokuteiZangaku < 0){
				tokuteiZangaku = 0;
			}
			long ippanTaishou = ippanHaitou - tokuteiZangaku;
			if (ippanTaishou < 0){
				ippanTaishou = 0;
			}
			// The 10% part is truncated by the cast, while every other part is rounded up with
			// Math.ceil.
			ippanKoujo10 = (long)(ippanTaishou * 0.1);
			ippanKoujo5 = (long)Math.ceil((ippanHaitou - ippanTaishou) * 0.05);
		}
		long tokuteiKoujo5 = 0, tokuteiKoujo2_5 = 0;
		if (tokuteiHaitou > 0){
			// Only foreign dividends sit above trust dividends, so only they are removed before
			// measuring the excess over 10,000,000.
			long zangaku2 = kazeiGoukei - gaikadateHaitou - 10000000;
			if (zangaku2 < 0){
				zangaku2 = 0;
			}
			long tokuteiTaishou = tokuteiHaitou - zangaku2;
			if (tokuteiTaishou < 0){
				tokuteiTaishou = 0;
			}
			tokuteiKoujo5 = (long)Math.ceil(tokuteiTaishou * 0.05);
			tokuteiKoujo2_5 = (long)Math.ceil((tokuteiHaitou - tokuteiTaishou) * 0.025);
		}
		long gaikaKoujo2_5 = 0, gaikaKoujo1_25 = 0;
		if (gaikadateHaitou > 0){
			// Foreign dividends are the top layer, so all taxable income above 10,000,000 is
			// attributed to them first.
			long zangaku3 = kazeiGoukei - 10000000;
			if (zangaku3 < 0){
				zangaku3 = 0;
			}
			long gaikaTaishou = gaikadateHaitou - zangaku3;
			if (gaikaTaishou < 0){
				gaikaTaishou = 0;
			}

			gaikaKoujo2_5 = (long)Math.ceil(gaikaTaishou * 0.025);
			gaikaKoujo1_25 = (long)Math.ceil((gaikadateHaitou - gaikaTaishou) * 0.0125);
		}

		long haitouKoujogaku =
			ippanKoujo10 +
			ippanKoujo5 +
			tokuteiKoujo5 +
			tokuteiKoujo2_5 +
			gaikaKoujo2_5 +
			gaikaKoujo1_25;

		return haitouKoujogaku;
	}


	/**
	 * Quick table: the rate applied to income truncated to hundreds, minus a fixed amount that
	 * keeps the bands continuous. For example, 5,000,000 gives 50,000 * 20 - 427,500 = 572,500.
	 */
	public static long calcChoukaRuishin(long shotoku){
		long koujo;
		long ritsu;
		if (shotoku <= 1950000){
			ritsu = 5;
			koujo = 0;
		} else if (shotoku <= 3300000){
			ritsu = 10;
			koujo = 97500;
		} else if (shotoku <= 6950000){
			ritsu = 20;
			koujo = 427500;
		} else if (shotoku <= 9000000){
			ritsu = 23;
			koujo = 636000;
		} else if (shotoku <= 18000000){
			ritsu = 33;
			koujo = 1536000;
		} else if (shotoku <= 40000000){
			ritsu = 40;
			koujo = 2796000;
		} else {
			ritsu = 45;
			koujo = 4796000;
		}
		long zeigaku = shotoku/100 * ritsu - koujo;

		return zeigaku;
	}

	/**
	 * Marginal rate for display; exactly zero income reports 0, and any other amount up to
	 * 1,950,000 reports 5.
	 */
	public static int calcRitsuChoukaRuishin(long shotoku){
		int ritsu;

		if (shotoku == 0){
			ritsu = 0;
		} else if (shotoku <= 1950000){
			ritsu = 5;
		} else if (shotoku <= 3300000){
			ritsu = 10;
		} else if (shotoku <= 6950000){
			ritsu = 20;
		} else if (shotoku <= 9000000){
			ritsu = 23;
		} else if (shotoku <= 18000000){
			ritsu = 33;
		} else if (shotoku <= 40000000){
			ritsu = 40;
		} else {
			ritsu = 45;
		}
		return ritsu;
	}

	/**
	 * @return shotokuKingaku
	 */
	public ShotokuKingaku getShotokuKingaku() {
		return shotokuKingaku;
	}

	/**
	 * @return kazeiShotoku
	 */
	public KazeiShotoku getKazeiShotoku() {
		return kazeiShotoku;
	}

	/**
	 * 課税所得金額
	 */
	public long getKazeiShotokuKingaku(){
		// Delegates to the taxable-income object's combined total.
		return kazeiShotoku.getKazeiShotokuGoukei();
	}

	/**
	 * @return jutakuKoujoGaku
	 */
	public long getJutakuKoujoGaku() {
		return jutakuKoujoGaku;
	}


	/**
	 * With bMeisai false, zero-valued category rows are left out. Gross tax, tax after credits,
	 * surtax and final tax always print, through the two-argument toStringKingaku or a direct
	 * format call.
	 */
	public String toString(boolean bMeisai){
		String str = "";

		str += shotokuKingaku.toString(bMeisai, true);
		str += koujo.toString(bMeisai, true);
		str += kazeiShotoku.toString(bMeisai);

		str += "【税金の計算】\n";
		if (bMeisai || zeigakuSou != 0){
			str += "  ［課税総所得金額に対する税額］           " + String.format("%1$,14d 円（税率%2$2d％ 超過累進）\n", zeigakuSou, zeiritsuSou);
		}
		str += toStringZeigaku(bMeisai, zeigakuTanki, (int)zeiritsuTankiFloat,  "［短期譲渡所得の金額に対する税額］       ");
		str += toStringZeigaku(bMeisai, zeigakuChouki, zeiritsuChouki,    "［長期譲渡所得の金額に対する税額］       ");
		str += toStringZeigaku(bMeisai, zeigakuKabuHikoukai, zeiritsuKabuHikoukai,
				              "［一般株式等譲渡等の金額に対する税額］   ");
		str += toStringZeigaku(bMeisai, zeigakuKabu, zeiritsuKabu,  "［上場株式等譲渡等の金額に対する税額］   ");
		str += toStringZeigaku(bMeisai, zeigakuHaitou, zeiritsuHaitou,
				              "［上場配当所得の金額に対する税額］       ");
		str += toStringZeigaku(bMeisai, zeigakuSakimono, zeiritsuSakimono,
				                                          "［先物取引雑等の金額に対する税額］       ");

		str += toStringZeigaku(bMeisai, zeigakuSanrin, zeiritsuSanrin,
	              "［課税山林所得金額に対する税額］         ");
		str += toStringZeigaku(bMeisai,	zeigakuTaishoku, zeiritsuTaishoku,
		          "［課税退職所得金額に対する税額］         ");

		str += toStringKingaku(zeigakuHaitouKoujoMae,    "［税額合計］                             ");
		str += "\n";
		str += toStringKingaku(bMeisai,	haitouKoujoGaku, "［配当控除］                             ");

		// The housing row also appears when the limit is nonzero but the credit granted is zero,
		// so it shows both the amount granted and the limit.
		if (bMeisai || jutakuKoujoGaku != 0 || jutakuKoujoGendo != 0){
			str += "  " + String.format("［住宅借入金等特別税額控除］             %1$,14d 円（可能額%2$,6d円）\n", jutakuKoujoGaku, jutakuKoujoGendo);
		}
		str += toStringKingaku(zeigakuZeigakuKoujoGo, "［税額控除後の税額］                     ");
		str += "\n";

		str += toStringKingaku( fukkouzei, "［復興特別所得税額］                     ");
		str += "\n";


		str += "  " + String.format("［所得税額］                             %1$,14d 円（百円未満切捨）\n", zeigaku);
		str += "\n";

		return str;
	}

	/**
	 * One category row with amount and rate, or an empty string when the amount is zero and
	 * bMeisai is false.
	 */
	private String toStringZeigaku(boolean bMeisai, long zeigaku, int zeiritsu, String strItem){
		String str = "";

		if (bMeisai || zeigaku != 0){
			str = "  " +  strItem +
			                           String.format("%1$,14d 円（税率%2$2d  ％）\n", zeigaku, zeiritsu);
		}
		return str;
	}


	/**
	 * Amount row without a rate, left out under the same zero rule as toStringZeigaku.
	 */
	private String toStringKingaku(boolean bMeisai, long kingaku, String strItem){
		String str = "";

		if (bMeisai || kingaku != 0){
			str = "  " +  strItem +
                    String.format("%1$,14d 円\n", kingaku);
		}
		return str;
	}


	/**
	 * Amount row that always prints, used for totals that should appear even when zero.
	 */
	private String toStringKingaku(long kingaku, String strItem){
		String str = "  " +  strItem +
             String.format("%1$,14d 円\n", kingaku);
		return str;
	}

}
