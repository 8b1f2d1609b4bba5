/*
 * Turns raw income amounts by category into post-offset amounts and holds the tax fields that
 * subclasses work from. The constructor calls setShotokuKingaku, which runs three static offset
 * routines for the general, listed-stock and separate land categories and wraps their results in a
 * ShotokuKingaku. It also stores the dividend breakdown, the housing limit and two flags.
 * setKazeiShotoku builds KazeiShotoku from shotokuKingaku, so it depends on the constructor having
 * run. getZeigaku and calcZeigaku both return the zeigaku field, which this class never assigns.
 */
package calc;

public abstract class ZeiAbs {
	protected ShotokuKingaku shotokuKingaku;
	protected long haitouShotoku;
	protected long haitouTokuteiToushin;
	protected long haitouGaikadate;
	protected long haitouTaishougai;
	protected KazeiShotoku kazeiShotoku;
	protected long zeigakuSou;				//	総合課税分
	protected long zeigakuSanrin;			//	山林分の税額
	protected long zeigakuTaishoku;			//	退職分の税額
	protected long zeigakuTanki;			//	土地建物譲渡分短期分の税額
	protected long zeigakuChouki;			//	土地建物譲渡分長期分の税額
	protected long zeigakuHaitou;			//	配当の税額
	protected long zeigakuKabu;				//	上場株式の税額
	protected long zeigakuKabuHikoukai;		//	非公開株式の税額
	protected long zeigakuSakimono;			//	先物取引に係る雑所得等の税額
	protected int zeiritsuSou;
	protected int zeiritsuSanrin;
	protected int zeiritsuTaishoku;
	protected float zeiritsuTankiFloat;
	protected int zeiritsuChouki;
	protected int zeiritsuHaitou;
	protected int zeiritsuKabu;
	protected int zeiritsuKabuHikoukai;
	protected int zeiritsuSakimono;
	protected long zeigakuHaitouKoujoMae;		//	 配当所得 控除前の税額

	protected long haitouKoujoGaku;				//	税額控除のうち配当所得に係る額
	protected long jutakuKoujoGendo;
	protected boolean flagHeisei19_20;				//	平成19,20年用の特別控除をするか
	protected boolean flagTokuteiWarimashi;		//	特定割増退職金

	protected long jutakuKoujoGaku;		//	住宅借入れ等税額控除可能額
	protected long zeigakuZeigakuKoujoGo;	//	税額控除後の税額
	protected long zeigaku;					//	税額

	protected static final int indexKafu = 1;
	protected static final int indexHitoriOyaChichi = 2;
	protected static final int indexHitoriOyaHaha = 3;

	static private final long sougouJoutoTokubetsuKoujoGaku = 500_000;

	// 一時所得50万円特別控除
	static private final long ichijiShotokuTokubetsuKoujoGaku = 500_000;

	/**
	 * Income arguments may be negative to carry a loss, except the interest, salary and retirement
	 * amounts, which are asserted non-negative further down.
	 */
	public ZeiAbs(long rishiShotoku, long haitouShotoku, long fudousanShotoku, long jigyouShotoku, long kyuyoShotoku,
			long sougouTankiShotoku, long sougouChoukiShotoku, long ichijiShotoku, long zatsuShotoku, long taishokuShotoku, long sanrinShotoku,
			long joujouHaitouShotoku, long ippanKabushikiJoutoShotoku, long joujouKabushikiJoutoShotoku,
			long bunriTankiShotoku, long bunriChoukiShotoku, long sakimonoShotoku,	// 所得金額
			long zassonKoujo, long iryouhi, long kounyuhi, long shakaiHokenryouKoujo, long shoukiboKigyoukyousaitouKakekinKoujo, long kaigo, // 所得控除額の合計額
			long kyuSeimei, long shinSeimei, long kyuNenkin, long shinNenkin, long jishinHoken, long choukiSongai, // 保険料控除
			long jishinHokenRyouhou, long choukiSongaiRyouhou,
			int indexKafuHitoriOya, boolean isKinrouGakusei, boolean haveHaigusha, long haigushaShotoku,
			boolean isRoujin, int indexShougaishaHonnin, int indexShougaishaHaigusha, int shougaishaFuyou, int tokubetsuShougaishaFuyou,
			int doukyoTokubetsuShougaishaFuyou, int fuyouIppan, int fuyouTokutei, int fuyouRoujin, int fuyouDoukyoRoushin,
			long haitouHalf, long haitouQuater, long haitouZero, // 配当所得の内訳
			long jutakuKoujoGendo, boolean flagHeisei19_20, boolean flagTokuteiWarimashi){

		setShotokuKingaku(rishiShotoku, haitouShotoku, fudousanShotoku, jigyouShotoku, kyuyoShotoku,
				sougouTankiShotoku, sougouChoukiShotoku, ichijiShotoku, zatsuShotoku, taishokuShotoku, sanrinShotoku,
				joujouHaitouShotoku, ippanKabushikiJoutoShotoku, joujouKabushikiJoutoShotoku,
				bunriTankiShotoku, bunriChoukiShotoku, sakimonoShotoku);
		// Kept apart from the offset result and floored at zero, so a dividend loss of -100,000 is
		// stored as 0.
		this.haitouShotoku = haitouShotoku > 0 ? haitouShotoku : 0;

		assert(haitouHalf >= 0);
		assert(haitouQuater >= 0);
		assert(haitouZero >= 0);

		haitouTokuteiToushin = haitouHalf;
		haitouGaikadate = haitouQuater;
		haitouTaishougai =  haitouZero;

		assert(jutakuKoujoGendo >= 0);
		this.jutakuKoujoGendo = jutakuKoujoGendo;

		this.flagHeisei19_20 = flagHeisei19_20;
		this.flagTokuteiWarimashi = flagTokuteiWarimashi;
	}

	/**
	 * Reads shotokuKingaku, which the constructor always sets before any subclass code can call
	 * this; shotokuKoujoGaku is the deduction amount the caller supplies.
	 */
	protected void setKazeiShotoku(long shotokuKoujoGaku){
		kazeiShotoku = new KazeiShotoku(shotokuKingaku, shotokuKoujoGaku);
	}

	public long getZeigaku(){
		return zeigaku;
	}

	// 税額（住民税は再計算する）
	public long calcZeigaku(){
		return zeigaku;
	}

	// ふるさと納税の上限額（住民税で求める）
	public long calcJougenKifukin(){
		return 0;
	}

	private void setShotokuKingaku(long rishiShotoku, long haitouShotoku, long fudousanShotoku, long jigyouShotoku,
								  long kyuyoShotoku, long sougouTankiShotoku, long sougouChoukiShotoku, long ichijiShotoku,
								  long zatsuShotoku, long taishokuShotoku, long sanrinShotoku, long joujouHaitouShotoku,
								  long ippanKabushikiJoutoShotoku, long joujouKabushikiJoutoShotoku,
								  long bunriTankiShotoku, long bunriChoukiShotoku, long sakimonoShotoku){
		assert(rishiShotoku >= 0);
		assert(kyuyoShotoku >= 0);
		assert(taishokuShotoku >= 0);

		// Argument order ends with sanrin then taishoku, the reverse of this method's parameters,
		// to match calcSonekiTsusan's signature.
		long[] shotoku = calcSonekiTsusan(
		 rishiShotoku,  haitouShotoku,  fudousanShotoku,  jigyouShotoku,  kyuyoShotoku,
		 sougouTankiShotoku,  sougouChoukiShotoku,  ichijiShotoku,  zatsuShotoku,  sanrinShotoku,  taishokuShotoku);

		assert(shotoku[0] >= 0);
		assert(shotoku[1] >= 0);
		assert(shotoku[2] >= 0);

		// kabu[0] is the listed-stock transfer amount and kabu[1] the listed dividend amount, so
		// below they go crossed into ShotokuKingaku's fourth and seventh slots.
		long[] kabu = calcSonekiTsusanKabushiki(joujouKabushikiJoutoShotoku, joujouHaitouShotoku);
		assert(kabu[0] >= 0);
		assert(kabu[1] >= 0);

		long[] bunriJouto = calcSonekiTsusanBunriJouto(bunriTankiShotoku, bunriChoukiShotoku);
		assert(bunriJouto[0] >= 0);
		assert(bunriJouto[1] >= 0);

		// ippanKabushikiJoutoShotoku and sakimonoShotoku go in without any offset; ShotokuKingaku
		// floors them at zero.
		shotokuKingaku = new ShotokuKingaku(shotoku[0], shotoku[1], shotoku[2],
											kabu[1], bunriJouto[0], bunriJouto[1], kabu[0], ippanKabushikiJoutoShotoku,
											sakimonoShotoku);
	}

	 /**
	  * Offsets gains and losses in a fixed order and returns {general total, forest, retirement}.
	  * Each step pits a loss against one gain. If the gain exceeds the loss, the gain absorbs it
	  * and the loss becomes 0; otherwise the loss absorbs the gain and the gain becomes 0. Any
	  * leftover loss carries to later steps and is dropped at the end. Each step reads the buckets
	  * the earlier ones left, so reordering them changes the results.
	  */
	 protected static long[] calcSonekiTsusan(long _rishiShotoku, long _haitouShotoku, long _fudousanShotoku,
								 long _jigyouShotoku, long _kyuyoShotoku, long _sougouTankiShotoku, long _sougouChoukiShotoku,
								 long _ichijiShotoku, long _zatsuShotoku, long _sanrinShotoku, long _taishokuShotoku){
		assert(_rishiShotoku >= 0);
		assert(_kyuyoShotoku >= 0);
		assert(_taishokuShotoku >= 0);

		long keijouShotoku = 0;				//	計(損益通算前の経常所得金額)　＝　利子＋配当＋不動産＋事業＋給与＋雑
		keijouShotoku += _rishiShotoku;
		// Dividend and zatsu losses are floored out here, while fudousan and jigyou losses flow
		// into keijouShotoku and can make it negative.
		keijouShotoku += _haitouShotoku > 0 ? _haitouShotoku : 0;	 //	課税配当の足し込み
		keijouShotoku += _fudousanShotoku;
		keijouShotoku += _jigyouShotoku;
		keijouShotoku += _kyuyoShotoku;
		keijouShotoku += _zatsuShotoku > 0 ? _zatsuShotoku : 0;

		// 引数をローカル変数へ
		long sougouTankiShotoku = _sougouTankiShotoku;
		long sougouChoukiShotoku = _sougouChoukiShotoku;
		long ichijiShotoku = _ichijiShotoku > 0 ? _ichijiShotoku : 0;
		long sanrinShotoku = _sanrinShotoku;
		long taishokuShotoku = _taishokuShotoku;

		// 短期と長期の損益通算
		if(sougouTankiShotoku < 0){
			if(sougouChoukiShotoku > - sougouTankiShotoku) {
				sougouChoukiShotoku += sougouTankiShotoku;
				sougouTankiShotoku = 0;
			}else{
				sougouTankiShotoku += sougouChoukiShotoku;
				sougouChoukiShotoku = 0;
			}
		}
		if(sougouChoukiShotoku < 0){
			if(sougouTankiShotoku > -sougouChoukiShotoku){
				sougouTankiShotoku += sougouChoukiShotoku;
				sougouChoukiShotoku = 0;
			}else{
				sougouChoukiShotoku += sougouTankiShotoku;
				sougouTankiShotoku = 0;
			}
		}

		// 総合譲渡の50万円特別控除（短期から先に差し引く）
		if(sougouTankiShotoku > 0 || sougouChoukiShotoku > 0){
			if(sougouTankiShotoku + sougouChoukiShotoku < sougouJoutoTokubetsuKoujoGaku){
				sougouTankiShotoku = 0;
				sougouChoukiShotoku = 0;
			}else{
				long koujoGaku = sougouJoutoTokubetsuKoujoGaku;
				if(sougouTankiShotoku > koujoGaku){
					sougouTankiShotoku -= koujoGaku; koujoGaku = 0;
				}else{
					koujoGaku -= sougouTankiShotoku; sougouTankiShotoku = 0;
				}
				if(sougouChoukiShotoku > koujoGaku){
					sougouChoukiShotoku -= koujoGaku;  koujoGaku = 0;
				}else{
					koujoGaku -= sougouChoukiShotoku; sougouChoukiShotoku = 0;
				}
			}
		}

		// 一時所得 50万円特別控除と総合譲渡の損益通算
		if(ichijiShotoku > ichijiShotokuTokubetsuKoujoGaku)
			ichijiShotoku -= ichijiShotokuTokubetsuKoujoGaku;
		else
			ichijiShotoku = 0;
		if(sougouTankiShotoku < 0){
			if(ichijiShotoku > -sougouTankiShotoku){
				ichijiShotoku += sougouTankiShotoku;
				sougouTankiShotoku = 0;
			}else{
				sougouTankiShotoku += ichijiShotoku;
				ichijiShotoku = 0;
			}
		}
		if(sougouChoukiShotoku < 0){
			if(ichijiShotoku > -sougouChoukiShotoku){
				ichijiShotoku += sougouChoukiShotoku;
				sougouChoukiShotoku = 0;
			}else{
				sougouChoukiShotoku += ichijiShotoku;
				ichijiShotoku = 0;
			}
		}

		// 経常所得の損失を短期、長期、一時の順に相殺
		if(keijouShotoku < 0){
			if(sougouTankiShotoku > - keijouShotoku){
				sougouTankiShotoku += keijouShotoku;
				keijouShotoku = 0;
			}else{
				keijouShotoku += sougouTankiShotoku;
				sougouTankiShotoku = 0;
				if(sougouChoukiShotoku > -keijouShotoku){
					sougouChoukiShotoku += keijouShotoku;
					keijouShotoku = 0;
				}else{
					keijouShotoku += sougouChoukiShotoku;
					sougouChoukiShotoku = 0;
					if(ichijiShotoku > -keijouShotoku){
						ichijiShotoku += keijouShotoku;
						keijouShotoku = 0;
					}else{
						keijouShotoku += ichijiShotoku;
						ichijiShotoku = 0;
					}
				}
			}
		}

		// 譲渡損失を経常所得から差し引く
		if(keijouShotoku > 0){
			if(sougouTankiShotoku < 0){
				if(keijouShotoku  > - sougouTankiShotoku) {
					keijouShotoku += sougouTankiShotoku;
					sougouTankiShotoku = 0;
				}else{
					sougouTankiShotoku += keijouShotoku;
					keijouShotoku = 0;
				}
			}
			if(sougouChoukiShotoku < 0) {
				if (keijouShotoku > -sougouChoukiShotoku) {
					keijouShotoku += sougouChoukiShotoku;
					sougouChoukiShotoku = 0;
				} else {
					sougouChoukiShotoku += keijouShotoku;
					keijouShotoku = 0;
				}
			}
		}

		// 山林所得と経常所得との損益通算
		if(keijouShotoku < 0 && sanrinShotoku > 0){
			if(sanrinShotoku > -keijouShotoku){
				sanrinShotoku += keijouShotoku;
				keijouShotoku = 0;
			}else{
				keijouShotoku += sanrinShotoku;
				sanrinShotoku = 0;
			}
		}

		// 短期、長期と山林の損益通算
		if(sougouTankiShotoku < 0){
			if(sanrinShotoku > -sougouTankiShotoku) {
				sanrinShotoku += sougouTankiShotoku;
				sougouTankiShotoku = 0;
			}else{
				sougouTankiShotoku += sanrinShotoku;
				sanrinShotoku = 0;
			}
		}
		if(sougouChoukiShotoku < 0){
			if(sanrinShotoku > - sougouChoukiShotoku){
				sanrinShotoku += sougouChoukiShotoku;
				sougouChoukiShotoku = 0;
			}else{
				sougouChoukiShotoku += sanrinShotoku;
				sanrinShotoku = 0;
			}
		}

		// 山林所得の損失を経常所得、一時所得と損益通算
		if(sanrinShotoku < 0){
			if(keijouShotoku > - sanrinShotoku){
				keijouShotoku += sanrinShotoku;
				sanrinShotoku = 0;
			}else{
				sanrinShotoku += keijouShotoku;
				keijouShotoku = 0;
				if(ichijiShotoku < 0){
					if(sanrinShotoku > -ichijiShotoku){
						sanrinShotoku += ichijiShotoku;
						ichijiShotoku = 0;
					}else{
						ichijiShotoku += sanrinShotoku;
						sanrinShotoku = 0;
					}
				}
			}
		}

		// 退職所得との損益通算
		if(taishokuShotoku > 0){
			if(keijouShotoku < 0){
				if(taishokuShotoku > - keijouShotoku){
					taishokuShotoku += keijouShotoku;
					keijouShotoku = 0;
				}else{
					keijouShotoku += taishokuShotoku;
					taishokuShotoku = 0;
				}
			}
			if(sougouTankiShotoku < 0){
				if(taishokuShotoku > -sougouTankiShotoku){
					taishokuShotoku += sougouTankiShotoku;
					sougouTankiShotoku = 0;
				}else{
					sougouTankiShotoku += taishokuShotoku;
					taishokuShotoku = 0;
				}
			}
			if(sougouChoukiShotoku < 0){
				if(taishokuShotoku > -sougouChoukiShotoku){
					taishokuShotoku += sougouChoukiShotoku;
					sougouChoukiShotoku = 0;
				}else{
					sougouChoukiShotoku += taishokuShotoku;
					taishokuShotoku = 0;
				}
			}
		}

		long[] ret = new long[3];
		// Long-term and ichiji are halved together with integer division, which truncates.
		// Example: keijou 3,000,000, tanki 0, chouki 1,000,000 and ichiji 200,001 give 3,000,000 +
		// 600,000 = 3,600,000.
		ret[0] = keijouShotoku + sougouTankiShotoku + ((sougouChoukiShotoku + ichijiShotoku) / 2);
		ret[1] = sanrinShotoku;
		ret[2] = taishokuShotoku;

		// Losses still unabsorbed are dropped by the floor at zero. ret[2] needs no floor because
		// retirement starts non-negative and each step stops it at zero.
		if(ret[0] < 0) ret[0] = 0;
		if(ret[1] < 0) ret[1] = 0;

		return ret;
	}

	// 上場株式返し
	protected static long[] calcSonekiTsusanKabushiki(long joujouJouto, long joujouHaitou){
		long[] ret = new long[2];
		if(joujouJouto < 0){
			ret[0] = 0;
			if(joujouHaitou > 0){
				ret[1] = (joujouHaitou > -joujouJouto) ? joujouHaitou + joujouJouto : 0;
			}else{
				ret[1] = 0;
			}
		}
		else{
			ret[0] = joujouJouto;
			ret[1] = joujouHaitou > 0 ? joujouHaitou : 0;
		}
		return ret;
	}

	// 長期短期分離譲渡返し
	protected static long[] calcSonekiTsusanBunriJouto(long tankiJouto, long choukiJouto){
		long[] ret = new long[2];

		if(tankiJouto < 0 && choukiJouto < 0){
			ret[0] = 0;
			ret[1] = 0;
		}
		else if(tankiJouto >= 0 && choukiJouto >= 0){
			ret[0] = tankiJouto;
			ret[1] = choukiJouto;
		}
		else if(tankiJouto >= 0){
			assert(choukiJouto < 0);
			ret[0] = (tankiJouto > -choukiJouto) ? tankiJouto + choukiJouto : 0;
			ret[1] = 0;
		}
		else{
			assert(tankiJouto < 0);
			assert(choukiJouto >= 0);
			ret[0] = 0;
			ret[1] = (choukiJouto > -tankiJouto) ? choukiJouto + tankiJouto : 0;
		}
		return ret;
	}
}
