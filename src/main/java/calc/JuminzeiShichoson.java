/*
 * Supplies the municipal-side tax rates, deduction ratios and housing-loan caps that JuminzeiAbs
 * reads through the getters it declares, alongside the prefecture-side JuminzeiDoufuken. Every
 * getter picks an Ippan or a ShiteiToshi constant from the isShiteiToshi flag passed to the
 * superclass constructor. The housing-loan rate and cap getters also take isTokutei from the
 * caller. Here the ShiteiToshi values are the larger of each pair, taking the share that
 * JuminzeiDoufuken gives up, so each combined total stays the same.
 */
package calc;

public class JuminzeiShichoson extends JuminzeiAbs{
	/**
	 * The flag raises this side's rates: the donation and income-split rates go from 0.06 to 0.08,
	 * and short-term transfer from 0.054 to 0.072. JuminzeiDoufuken's values fall by the same
	 * amounts.
	 */
	private static final double KifukinZeigakuKoujoRitsuIppan                 = 0.06;
	private static final double KifukinZeigakuKoujoRitsuShiteiToshi           = 0.08;
	/**
	 * These shares pair with JuminzeiDoufuken's 0.4 or 0.2 to make 1.0, so they are portions of a
	 * combined amount, not rates.
	 */
	private static final double KifukinTokureiKoujoJuminzeiBetsuWariaiIppan   = 0.6;
	private static final double KifukinTokureiKoujoJuminzeiBetsuWariaiShiteiToshi = 0.8;
	private static final double ShotokuWariZeiritsuIppan                      = 0.06;
	private static final double ShotokuWariZeiritsuShiteiToshi                = 0.08;
	private static final double JoujouHaitouZeiritsuIppan                     = 0.03;
	private static final double JoujouHaitouZeiritsuShiteiToshi               = 0.04;
	private static final double ChoukiJoutoZeiritsuIppan                      = 0.03;
	private static final double ChoukiJoutoZeiritsuShiteiToshi                = 0.04;
	private static final double TankiJoutoZeiritsuIppan                       = 0.054;
	private static final double TankiJoutoZeiritsuShiteiToshi                 = 0.072;
	private static final double IppanKabushikiJoutoZeiritsuIppan              = 0.03;
	private static final double IppanKabushikiJoutoZeiritsuShiteiToshi        = 0.04;
	private static final double JoujouKabushikiJoutoZeiritsuIppan             = 0.03;
	private static final double JoujouKabushikiJoutoZeiritsuShiteiToshi       = 0.04;
	private static final double SakimonoTorihikiZeiritsuIppan                 = 0.03;
	private static final double SakimonoTorihikiZeiritsuShiteiToshi           = 0.04;
	private static final double ChouseiKoujoWariaiIppan                       = 0.03;
	private static final double ChouseiKoujoWariaiShiteiToshi                 = 0.04;
	/**
	 * Dividend deduction rates by category. In each case the Chou rate halves the Ika rate: 0.016
	 * and 0.008 normally, and 0.0224 and 0.0112 when the flag is set. The Toushin Ika rate equals
	 * the Normal Chou rate.
	 */
	private static final double HaitouKoujoNormalIkaIppan                     = 0.016;
	private static final double HaitouKoujoNormalChouIppan                    = 0.008;
	private static final double HaitouKoujoToushinIkaIppan                    = 0.008;
	private static final double HaitouKoujoToushinChouIppan                   = 0.004;
	private static final double HaitouKoujoGaikadateIkaIppan                  = 0.004;
	private static final double HaitouKoujoGaikadateChouIppan                 = 0.002;
	private static final double HaitouKoujoNormalIkaShiteiToshi               = 0.0224;
	private static final double HaitouKoujoNormalChouShiteiToshi              = 0.0112;
	private static final double HaitouKoujoToushinIkaShiteiToshi              = 0.0112;
	private static final double HaitouKoujoToushinChouShiteiToshi             = 0.0056;
	private static final double HaitouKoujoGaikadateIkaShiteiToshi            = 0.0056;
	private static final double HaitouKoujoGaikadateChouShiteiToshi           = 0.0028;
	/**
	 * The Tokutei loan rate is again 1.4 times the Gensoku rate: 0.03 becomes 0.042, and 0.04
	 * becomes 0.056.
	 */
	private static final double JutakuKariirekinKoujoWariaiIppan              = 0.6;
	private static final double JutakuKariirekinKoujoWariaiShiteiToshi        = 0.8;
	private static final double JutakuKariirekinKoujoRitsuIppanGensoku        = 0.03;
	private static final double JutakuKariirekinKoujoRitsuShiteiToshiGensoku  = 0.04;
	private static final double JutakuKariirekinKoujoRitsuIppanTokutei        = 0.042;
	private static final double JutakuKariirekinKoujoRitsuShiteiToshiTokutei  = 0.056;
	/**
	 * These caps are int, and the getter widens them to long on return. Gensoku caps add with the
	 * prefecture's to 97,500 in both cases, and Tokutei caps to 136,500.
	 */
	private static final int JutakuKariirekinKoujoGendoGakuIppanGensoku       = 58500;
	private static final int JutakuKariirekinKoujoGendoGakuShiteiToshiGensoku = 78000;
	private static final int JutakuKariirekinKoujoGendoGakuIppanTokutei       = 81900;
	private static final int JutakuKariirekinKoujoGendoGakuShiteiToshiTokutei = 109200;
	
	/**
	 * Only passes the flag up; all per-instance state lives in JuminzeiAbs.
	 */
	public JuminzeiShichoson( boolean isShiteiToshi ){
		super( isShiteiToshi );
	}

	/**
	 * Returns 0.06, or 0.08 when isShiteiToshi is true. The getters down to the dividend ones
	 * repeat this two-way choice, each with its own constant pair.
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

	/**
	 * Short-term transfers use 0.054 or 0.072, which is 0.6 or 0.8 of the combined 0.09.
	 */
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
	 * Returns 0.03, or 0.04 with the flag set; with JuminzeiDoufuken's value this totals 0.05
	 * either way.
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
	 * Returns 0.016 normally and 0.0224 with the flag set, which is 0.8 of the combined 0.028.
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
	 * The four branches cover every flag combination, so the initial 0 never survives. Example:
	 * isShiteiToshi true and isTokutei false matches the second test and returns 0.04.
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
			// Only reachable with both flags true, so the asserts hold. They run only when
			// assertions are enabled.
			assert isShiteiToshi;
			assert isTokutei;
			jutakuKariirekinKoujoRitsu = JutakuKariirekinKoujoRitsuShiteiToshiTokutei;
		}
		return jutakuKariirekinKoujoRitsu;
	}

	/**
	 * Uses the same four-way selection as the rate getter. Example: both flags true skips the
	 * first three tests and yields 109,200, which added to JuminzeiDoufuken's 27,300 gives
	 * 136,500.
	 */
	@Override
	long getJutakuKariirekinKoujoGendoGaku( boolean isTokutei ) {
		int jutakuKariirekinKoujoGendoGaku=0;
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
	 * Writes this level's bracketed heading before the shared body from JuminzeiAbs. When both
	 * classes are printed one after the other, the leading newline separates the sections.
	 */
	@Override
	public String toString(boolean bMeisai) {
		String str = String.format("\n〔市町村民税〕\n");
		str += super.toString(bMeisai);
		return str;
	}

	
}
