/*
 * Supplies the prefecture-side tax rates, deduction ratios and housing-loan caps that JuminzeiAbs
 * reads through the getters it declares. JuminzeiShichoson supplies the municipal side in the same
 * way. Each getter picks an Ippan or a ShiteiToshi constant from the inherited isShiteiToshi flag,
 * which the constructor passes to the superclass; this class keeps no state of its own. The two
 * housing-loan getters also branch on the caller's isTokutei argument, which gives four cases.
 * Each constant here adds with its JuminzeiShichoson twin to the same total in both cases, so a
 * change to one side needs the matching change on the other.
 */
package calc;

public class JuminzeiDoufuken extends JuminzeiAbs{
	/**
	 * Ippan values apply when isShiteiToshi is false and ShiteiToshi values when it is true. Each
	 * pair sums with JuminzeiShichoson's to a fixed total: the income-split rate gives 0.04 + 0.06
	 * = 0.02 + 0.08 = 0.10, and the short-term transfer rate gives 0.036 + 0.054 = 0.018 + 0.072 =
	 * 0.09.
	 */
	private static final double KifukinZeigakuKoujoRitsuIppan                 = 0.04;
	private static final double KifukinZeigakuKoujoRitsuShiteiToshi           = 0.02;
	/**
	 * These are shares of a whole rather than tax rates: 0.4 here plus 0.6 in JuminzeiShichoson,
	 * or 0.2 plus 0.8, makes 1.0 in both cases.
	 */
	private static final double KifukinTokureiKoujoJuminzeiBetsuWariaiIppan   = 0.4;
	private static final double KifukinTokureiKoujoJuminzeiBetsuWariaiShiteiToshi = 0.2;
	private static final double ShotokuWariZeiritsuIppan                      = 0.04;
	private static final double ShotokuWariZeiritsuShiteiToshi                = 0.02;
	private static final double JoujouHaitouZeiritsuIppan                     = 0.02;
	private static final double JoujouHaitouZeiritsuShiteiToshi               = 0.01;
	private static final double ChoukiJoutoZeiritsuIppan                      = 0.02;
	private static final double ChoukiJoutoZeiritsuShiteiToshi                = 0.01;
	private static final double TankiJoutoZeiritsuIppan                       = 0.036;
	private static final double TankiJoutoZeiritsuShiteiToshi                 = 0.018;
	private static final double IppanKabushikiJoutoZeiritsuIppan              = 0.02;
	private static final double IppanKabushikiJoutoZeiritsuShiteiToshi        = 0.01;
	private static final double JoujouKabushikiJoutoZeiritsuIppan             = 0.02;
	private static final double JoujouKabushikiJoutoZeiritsuShiteiToshi       = 0.01;
	private static final double SakimonoTorihikiZeiritsuIppan                 = 0.02;
	private static final double SakimonoTorihikiZeiritsuShiteiToshi           = 0.01;
	private static final double ChouseiKoujoWariaiIppan                       = 0.02;
	private static final double ChouseiKoujoWariaiShiteiToshi                 = 0.01;
	/**
	 * Dividend deduction rates by category. In each case the Chou rate is half the Ika rate, for
	 * example 0.012 and 0.006, or 0.0056 and 0.0028. With JuminzeiShichoson the pairs sum to
	 * 0.028, 0.014, 0.014, 0.007, 0.007 and 0.0035, whichever case applies.
	 */
	private static final double HaitouKoujoNormalIkaIppan                     = 0.012;
	private static final double HaitouKoujoNormalChouIppan                    = 0.006;
	private static final double HaitouKoujoToushinIkaIppan                    = 0.006;
	private static final double HaitouKoujoToushinChouIppan                   = 0.003;
	private static final double HaitouKoujoGaikadateIkaIppan                  = 0.003;
	private static final double HaitouKoujoGaikadateChouIppan                 = 0.0015;
	private static final double HaitouKoujoNormalIkaShiteiToshi               = 0.0056;
	private static final double HaitouKoujoNormalChouShiteiToshi              = 0.0028;
	private static final double HaitouKoujoToushinIkaShiteiToshi              = 0.0028;
	private static final double HaitouKoujoToushinChouShiteiToshi             = 0.0014;
	private static final double HaitouKoujoGaikadateIkaShiteiToshi            = 0.0014;
	private static final double HaitouKoujoGaikadateChouShiteiToshi           = 0.0007;
	/**
	 * The Tokutei loan rate is 1.4 times the Gensoku rate in both cases (0.02 becomes 0.028, and
	 * 0.01 becomes 0.014). The Wariai share matches the other 0.4/0.2 shares above.
	 */
	private static final double JutakuKariirekinKoujoWariaiIppan              = 0.4;
	private static final double JutakuKariirekinKoujoWariaiShiteiToshi        = 0.2;
	private static final double JutakuKariirekinKoujoRitsuIppanGensoku        = 0.02;
	private static final double JutakuKariirekinKoujoRitsuShiteiToshiGensoku  = 0.01;
	private static final double JutakuKariirekinKoujoRitsuIppanTokutei        = 0.028;
	private static final double JutakuKariirekinKoujoRitsuShiteiToshiTokutei  = 0.014;
	/**
	 * Caps are whole yen, held as long to match the return type. Gensoku caps pair with
	 * JuminzeiShichoson's to 97,500 in both cases (39,000 + 58,500 = 19,500 + 78,000), and Tokutei
	 * caps to 136,500 (54,600 + 81,900 = 27,300 + 109,200).
	 */
	private static final long JutakuKariirekinKoujoGendoGakuIppanGensoku       = 39000;
	private static final long JutakuKariirekinKoujoGendoGakuShiteiToshiGensoku = 19500;
	private static final long JutakuKariirekinKoujoGendoGakuIppanTokutei       = 54600;
	private static final long JutakuKariirekinKoujoGendoGakuShiteiToshiTokutei = 27300;
	
	/**
	 * The flag is handed straight to JuminzeiAbs, and every getter below reads it back from there,
	 * so one class covers both cases.
	 */
	public JuminzeiDoufuken( boolean isShiteiToshi ){
		super( isShiteiToshi );
	}
	
	/**
	 * Starts from the Ippan value and replaces it only when isShiteiToshi is true, returning 0.04
	 * or 0.02. The single-flag getters that follow use the same two-way choice.
	 */
	@Override
	double getKifukinZeigakuKoujoRitsu() {
		double ritsu = KifukinZeigakuKoujoRitsuIppan;
		if( isShiteiToshi ){
			ritsu = KifukinZeigakuKoujoRitsuShiteiToshi;
		}
		return ritsu;
	}

	@Override
	double getKifukinTokureiKoujoJuminzeiBetsuWariai() {
		double wariai = KifukinTokureiKoujoJuminzeiBetsuWariaiIppan;
		if( isShiteiToshi ){
			wariai = KifukinTokureiKoujoJuminzeiBetsuWariaiShiteiToshi;
		}
		return wariai;
	}

	/**
	 * The income-split rate, 0.04 or 0.02, is 0.4 or 0.2 of the combined 0.10, the same split as
	 * the Wariai shares.
	 */
	@Override
	double getShotokuWariZeiritsu() {
		double zeiritsu = ShotokuWariZeiritsuIppan;
		if( isShiteiToshi ){
			zeiritsu = ShotokuWariZeiritsuShiteiToshi;
		}
		return zeiritsu;
	}

	@Override
	double getJoujouHaitouZeiritsu() {
		double zeiritsu = JoujouHaitouZeiritsuIppan;
		if( isShiteiToshi ){
			zeiritsu = JoujouHaitouZeiritsuShiteiToshi;
		}
		return zeiritsu;
	}

	@Override
	double getTankiJoutoZeiritsu() {
		double zeiritsu = TankiJoutoZeiritsuIppan;
		if( isShiteiToshi ){
			zeiritsu = TankiJoutoZeiritsuShiteiToshi;
		}
		return zeiritsu;
	}

	@Override
	double getChoukiJoutoZeiritsu() {
		double zeiritsu = ChoukiJoutoZeiritsuIppan;
		if( isShiteiToshi ){
			zeiritsu = ChoukiJoutoZeiritsuShiteiToshi;
		}
		return zeiritsu;
	}

	@Override
	double getIppanKabushikiJoutoZeiritsu() {
		double zeiritsu = IppanKabushikiJoutoZeiritsuIppan;
		if( isShiteiToshi ){
			zeiritsu = IppanKabushikiJoutoZeiritsuShiteiToshi;
		}
		return zeiritsu;
	}

	@Override
	double getJoujouKabushikiJoutoZeiritsu() {
		double zeiritsu = JoujouKabushikiJoutoZeiritsuIppan;
		if( isShiteiToshi ){
			zeiritsu = JoujouKabushikiJoutoZeiritsuShiteiToshi;
		}
		return zeiritsu;
	}

	@Override
	double getSakimonoTorihikiZeiritsu() {
		double zeiritsu = SakimonoTorihikiZeiritsuIppan;
		if( isShiteiToshi ){
			zeiritsu = SakimonoTorihikiZeiritsuShiteiToshi;
		}
		return zeiritsu;
	}
	
	/**
	 * Reads the flag through this, which makes no difference here. It returns 0.02, or 0.01 when
	 * the flag is set.
	 */
	@Override
	double getChouseiKoujoWariai() {
		double wariai = ChouseiKoujoWariaiIppan;
		if( this.isShiteiToshi ){
			wariai = ChouseiKoujoWariaiShiteiToshi;
		}
		return wariai;
	}

	/**
	 * With the flag set, this first of the six dividend getters drops from 0.012 to 0.0056. The
	 * rest follow the constants table in the same order.
	 */
	@Override
	double getHaitouKoujoNormalIka() {
		double haitouKoujoWariai = HaitouKoujoNormalIkaIppan;
		if( this.isShiteiToshi ){
			haitouKoujoWariai = HaitouKoujoNormalIkaShiteiToshi;
		}
		return haitouKoujoWariai;
	}

	@Override
	double getHaitouKoujoNormalChou() {
		double haitouKoujoWariai = HaitouKoujoNormalChouIppan;
		if( this.isShiteiToshi ){
			haitouKoujoWariai = HaitouKoujoNormalChouShiteiToshi;
		}
		return haitouKoujoWariai;
	}

	@Override
	double getHaitouKoujoToushinIka() {
		double haitouKoujoWariai = HaitouKoujoToushinIkaIppan;
		if( this.isShiteiToshi ){
			haitouKoujoWariai = HaitouKoujoToushinIkaShiteiToshi;
		}
		return haitouKoujoWariai;
	}

	@Override
	double getHaitouKoujoToushinChou() {
		double haitouKoujoWariai = HaitouKoujoToushinChouIppan;
		if( this.isShiteiToshi ){
			haitouKoujoWariai = HaitouKoujoToushinChouShiteiToshi;
		}
		return haitouKoujoWariai;
	}

	@Override
	double getHaitouKoujoGaikadateIka() {
		double haitouKoujoWariai = HaitouKoujoGaikadateIkaIppan;
		if( this.isShiteiToshi ){
			haitouKoujoWariai = HaitouKoujoGaikadateIkaShiteiToshi;
		}
		return haitouKoujoWariai;
	}

	@Override
	double getHaitouKoujoGaikadateChou() {
		double haitouKoujoWariai = HaitouKoujoGaikadateChouIppan;
		if( this.isShiteiToshi ){
			haitouKoujoWariai = HaitouKoujoGaikadateChouShiteiToshi;
		}
		return haitouKoujoWariai;
	}

	@Override
	double getJutakuKariirekinKoujoWariai() {
		double jutakuKariirekinKoujoWariai = JutakuKariirekinKoujoWariaiIppan;
		if( this.isShiteiToshi ){
			jutakuKariirekinKoujoWariai = JutakuKariirekinKoujoWariaiShiteiToshi;
		}
		return jutakuKariirekinKoujoWariai;
	}

	/**
	 * Picks one of four rates from the flag pair. The four branches cover every combination, so
	 * the starting 0 is always replaced. Example: isShiteiToshi false and isTokutei true fails the
	 * first two tests, matches the third and returns 0.028.
	 */
	@Override
	double getJutakuKariirekinKoujoRitsu( boolean isTokutei ) {
		double jutakuKariirekinKoujoRitsu=0;
		if( !isShiteiToshi && !isTokutei ){
			jutakuKariirekinKoujoRitsu = JutakuKariirekinKoujoRitsuIppanGensoku;
		}else if( isShiteiToshi && !isTokutei ){
			jutakuKariirekinKoujoRitsu = JutakuKariirekinKoujoRitsuShiteiToshiGensoku;
		}else if( !isShiteiToshi && isTokutei ){
			jutakuKariirekinKoujoRitsu = JutakuKariirekinKoujoRitsuIppanTokutei;
		}else{
			// Only reachable when both flags are true, so these asserts hold. They are checked
			// only when the JVM runs with assertions enabled.
			assert isShiteiToshi;
			assert isTokutei;
			jutakuKariirekinKoujoRitsu = JutakuKariirekinKoujoRitsuShiteiToshiTokutei;
		}
		return jutakuKariirekinKoujoRitsu;
	}

	/**
	 * Uses the same four-way choice as the rate getter but returns a whole-yen cap. Example:
	 * isShiteiToshi true with isTokutei false gives 19,500.
	 */
	@Override
	long getJutakuKariirekinKoujoGendoGaku( boolean isTokutei ) {
		long jutakuKariirekinKoujoGendoGaku=0;
		if( !isShiteiToshi && !isTokutei ){
			jutakuKariirekinKoujoGendoGaku = JutakuKariirekinKoujoGendoGakuIppanGensoku;
		}else if( isShiteiToshi && !isTokutei ){
			jutakuKariirekinKoujoGendoGaku = JutakuKariirekinKoujoGendoGakuShiteiToshiGensoku;
		}else if( !isShiteiToshi && isTokutei ){
			jutakuKariirekinKoujoGendoGaku = JutakuKariirekinKoujoGendoGakuIppanTokutei;
		}else{
			assert isShiteiToshi;
			assert isTokutei;
			jutakuKariirekinKoujoGendoGaku = JutakuKariirekinKoujoGendoGakuShiteiToshiTokutei;
		}
		return jutakuKariirekinKoujoGendoGaku;
	}
	
	/**
	 * Puts a bracketed heading line for this tax level first and then appends what JuminzeiAbs
	 * renders for bMeisai. The format string has no specifiers, so String.format returns it as
	 * written.
	 */
	@Override
	public String toString(boolean bMeisai) {
		String str = String.format("\n〔都道府県民税〕\n");
		str += super.toString(bMeisai);
		return str;
	}

	
}
