package calc;

/**
 * 所得税の控除額計算集計クラス
 *
 */
public class KoujoShotokuzei extends KoujoAbs {
	private long kifukinKoujo;		// 寄附金控除。基本的なデータは以下のprivateな静的定数で定義される。
	
	/*
	 *  いわゆる"寄附金税額控除"での「（特定寄附金の額の合計額）- ２千円」での「２千円」のこと。
	 */
	private static final long kifukinKagen				=	  2_000L;
	
	/**
	 * 障害者控除の一般障害者の場合の控除額
	 */
	private static final long shougaishaKoujoGakuIppan		=	270_000L;
	
	/**
	 * 障害者控除の特別障害者（本人以外・同居でない場合）の場合の控除額
	 */
	private static final long shougaishaKoujoGakuTokubetsu	=	400_000L;
	
	/**
	 * 障害者控除の特別障害者（同居の場合）の場合の控除額
	 */
	private static final long shougaishaKoujoGakuDokukyo	=	750_000L;

	/**
	 * 寡婦の場合の控除額
	 */
	private static final long kafuKoujoGaku			=	270_000L;
	
	/**
	 * ひとり親の場合の控除額
	 */
	private static final long hitorioyaKoujoGaku	= 	350_000L;
	
	/**
	 * 勤労学生の場合の控除額
	 */
	private static final long kinrougakuseiKoujoGaku	=	270_000L;
	
	/**
	 * 扶養控除の場合の一般の扶養親族の場合の控除額
	 */
	private static final long	fuyouKoujoIppan	=	380_000L;

	/**
	 * 扶養控除の場合の特定扶養親族の場合の控除額
	 */
	private static final long	fuyouKoujoTokutei	=	630_000L;

	/**
	 * 扶養控除の場合の老人扶養親族の場合の控除額
	 */
	private static final long fuyouKoujoRoujin = 	480_000L;
	
	/**
	 * 	扶養控除の場合の老人扶養親族で同居している場合の加算額
	 */
	private static final long fuyouKoujoDoukyoKasan = 	100_000L;
	
	/**
	 * メインコンストラクタ
	 * 
	 * @param goukeiShotokuKingaku  総所得金額
	 * @param _zasson  雑損控除
	 * @param iryouhiShiharai  医療費支払額
	 * @param sotcKounyu  特定支出控除のための支出額
	 * @param _shakaiHokenryou  社会保険料控除
	 * @param shoukibo  小規模企業共済掛金等
	 * @param kyuSeimei  (旧契約の)生命保険料の支払額
	 * @param shinSeimei  (新契約の)生命保険料の支払額
	 * @param kyuNenkin  (旧契約の)個人年金保険料の支払額
	 * @param shinNenkin  (新契約の)個人年金保険料の支払額
	 * @param kaigo  介護医療保険料の支払額
	 * @param jishin  地震保険料の支払額
	 * @param chouki  長期損害保険料の支払額
	 * @param ryohouJishin  旧長期損害保険料の支払額
	 * @param ryohouChouki  旧長期損害保険料の支払額
	 * @param kifukin  寄附金
	 * @param isKafu  寡婦である
	 * @param indexHitoriOya  ひとり親の条件を満たしているかどうかのindex
	 * @param kinrou  勤労学生である
	 * @param honninTokubetsu  本人が特別障害者である
	 * @param honninSonota  本人がその他の障害者である
	 * @param tokubetsuDoukyo  同居特別障害者の人数
	 * @param tokubetsuShogai  同居以外を含めた特別障害者の人数
	 * @param sonotaShogai  その他の障害者の人数
	 * @param ariHaigusha  配偶者がいる
	 * @param roujinHaigusha  配偶者が老人である 
	 * @param shotokuHaigusha  配偶者の所得額
	 * @param tokutei  特定扶養対象の数
	 * @param roujinDoukyo  老人同居の数
	 * @param roujinFuyo  老人の数
	 * @param sonotaFuyo  その他扶養の数
	 */
	public KoujoShotokuzei(long goukeiShotokuKingaku,
	long _zasson,
	long iryouhiShiharai,
	long sotcKounyu,
	long _shakaiHokenryou,
	long shoukibo,
	long kyuSeimei,
	long shinSeimei,long kyuNenkin, 
	long shinNenkin, long kaigo,
	long jishin,long chouki,long ryohouJishin,long ryohouChouki,
	long kifukin,
	boolean isKafu,int indexHitoriOya,
	boolean kinrou,
	boolean honninTokubetsu,boolean honninSonota,
	int tokubetsuDoukyo,int tokubetsuShogai,int sonotaShogai,
	boolean ariHaigusha,boolean roujinHaigusha,long shotokuHaigusha,
	int tokutei, int roujinDoukyo,int roujinFuyo,int sonotaFuyo) {
		super(goukeiShotokuKingaku, _zasson, iryouhiShiharai, sotcKounyu,
				_shakaiHokenryou, shoukibo, kyuSeimei, shinSeimei, kyuNenkin,
				shinNenkin, kaigo,jishin,chouki,ryohouJishin,ryohouChouki, isKafu, indexHitoriOya, kinrou, honninTokubetsu,
				honninSonota, tokubetsuDoukyo, tokubetsuShogai, sonotaShogai,
				ariHaigusha, roujinHaigusha, shotokuHaigusha, tokutei, roujinDoukyo, roujinFuyo,sonotaFuyo);
		// This is computed once at construction, with the total income, and getGoukei only reads
		// the stored value.
		kifukinKoujo=calcKifukinKoujo(kifukin, goukeiShotokuKingaku);
	}

	/**
	 * トータルの控除額を取得する。
	 * 実装クラスごとに国民健康保険用、住民税用、所得税用がある。
	 * @return	トータルの控除額を返す。
	 */
	@Override
	public long getGoukei() {
		// The donation deduction is kept out of the parent's total and added here.
		long goukei=super.getGoukeiWithoutKifu()+kifukinKoujo;
		return goukei;
	}

	/**
	 * 生命保険に関する控除額(総合計)は以下の三つの合計値で計算される。
	 *	①一般生命保険料控除
	 *	②個人年金保険料控除
	 *	③介護医療保険料控除
	 *	各控除額はこのメソッドでは計算しない。
	 * @param kyuSeimei  (旧契約の)生命保険料の支払額
	 * @param shinSeimei  (新契約の)生命保険料の支払額
	 * @param kyuNenkin  (旧契約の)個人年金保険料の支払額
	 * @param shinNenkin  (新契約の)個人年金保険料の支払額
	 * @param kaigo 介護医療保険料の支払額
	 * @return	計算結果の控除額を返す。
	 */
	@Override
	long calcSeimeiHokenryouKoujo(long kyuSeimei,
			long shinSeimei, long kyuNenkin, long shinNenkin,long kaigo) {
		// kyuSeimei shinSeimei などは実際の支払額
		// kyuSeimeiKoujo　　　shinSeimeiKoujo　などは支払額から所得控除額を計算したもの（しかし、上限の4万円いっていないので本来の控除額ではない）
		// kyuNenkinKoujo			　shinNenkinKoujo　　などは同上

		long kyuSeimeiKoujo=calcSeimeiHokenryouKoujoKyu(	kyuSeimei);
		// The pension amounts use the same tiered formulas as life insurance, so each one is
		// computed on its own before the old and new amounts are combined.
		long kyuNenkinKoujo=calcSeimeiHokenryouKoujoKyu(	kyuNenkin);
		long shinSeimeiKoujo=calcSeimeiHokenryouKoujoShin(		shinSeimei);
		long shinNenkinKoujo=calcSeimeiHokenryouKoujoShin(		shinNenkin);
		long shinKaigoKoujo=calcSeimeiHokenryouKoujoShin(		kaigo);

		long seimeiKoujoSum=kyuSeimeiKoujo+shinSeimeiKoujo; // 旧・新生命保険料
		if(seimeiKoujoSum>40_000L){
			seimeiKoujoSum=40_000;
		}
		// Old and new life insurance together are capped at 40,000, but if the old-contract amount
		// alone is larger (it can reach 50,000), that amount is used instead. Example: old 50,000
		// and new 0 gives a sum of 50,000, which is capped to 40,000, then raised back to 50,000.
		if(kyuSeimeiKoujo>seimeiKoujoSum)seimeiKoujoSum=kyuSeimeiKoujo; // セットで最大の4万円とする。無理ならMAX(旧、新)
		
		long nenkinKoujoSum=kyuNenkinKoujo+shinNenkinKoujo; // 旧・新の個人年金保険料
		if(nenkinKoujoSum>40_000L){
			nenkinKoujoSum=40_000;
		}
		// Same rule as for life insurance: the combined pension amount is capped at 40,000 unless
		// the old-contract amount alone is higher.
		if(kyuNenkinKoujo>nenkinKoujoSum)nenkinKoujoSum=kyuNenkinKoujo; // セットで最大の4万円とする。無理ならMAX(旧、新)

		// The care/medical part comes only from the new-contract formula, so it is at most 40,000.
		long koujoGaku=seimeiKoujoSum+nenkinKoujoSum+shinKaigoKoujo;
		if(koujoGaku>120_000L){
			koujoGaku=120_000; // 合計で最大12万円
		}
		
		return koujoGaku;
	}
	
	/**
	 * 旧生命保険料に対する控除額を計算する。
	 * @param hokenryo
	 * @return
	 */
	private static long calcSeimeiHokenryouKoujoKyu(long hokenryo){
		long koujoGaku=0;
		// Tiers for old contracts: up to 25,000 is taken in full. Up to 50,000 gives half plus
		// 12,500, so 50,000 gives 37,500. Above that gives a quarter plus 25,000, capped at
		// 50,000, so 100,000 gives 50,000.
		if(hokenryo<=25_000L){
			koujoGaku=hokenryo; // 全部OK
		}else if(hokenryo<=50_000L){
			koujoGaku=(hokenryo/2L)+12_500L;
		}else{
			koujoGaku=(hokenryo/4L)+25_000L;
			if(koujoGaku>50_000L){
				koujoGaku=50_000L;
			}
		}
		return koujoGaku;
	}
	
	/**
	 * 新生命保険料に対する控除額を計算する。
	 * @param hokenryo
	 * @return
	 */
	private static long calcSeimeiHokenryouKoujoShin(long hokenryo){
		long koujoGaku=0;
		// Tiers for new contracts: up to 20,000 is taken in full. Up to 40,000 gives half plus
		// 10,000, so 40,000 gives 30,000. Above that gives a quarter plus 20,000, capped at
		// 40,000, so 80,000 gives 40,000.
		if(hokenryo<=20_000L){
			koujoGaku=hokenryo; // 全部OK
		}else if(hokenryo<=40_000L){
			koujoGaku=(hokenryo/2L)+10_000L;
		}else{
			koujoGaku=(hokenryo/4L)+20_000L;
			if(koujoGaku>40_000L){
				koujoGaku=40_000L;
			}
		}
		return koujoGaku;
	}

	/**
	 * 損害保険料の控除額を計算する。
	 * (2)の地震保険料控除と(3)の損害保険契約等に係る保険料控除は、重複する場合は合計して最高50,000円である。
	 * <ol>
	 * <li>・地震保険だけある場合は最大50,000<br>旧長期だけの場合は旧10,000と同じ
	 * <li>・地震保険と新長期のみ　jishin + min(jishin+chouki,50,000)=>max 50,000<br>
	 *　　旧長期だけの場合に置き換えれば旧10,000と同じ<br>
	 *　　min(jishin+chouki,50,000) <br>
	 * <li>・地震保険と旧長期／新長期両方　jishin+min(jishin+ryohouChouki,50000)=>max 50,000<br>
	 * 旧長期だけの場合	jishin+min(jishin+ryohoChouki,50000)	<br />
	 * 新長期だけの場合	jishin+min(jishin+chouki,50000)	<br />
	 * 両方の場合ではjishin+min(jishin+ryohoChouki+chouki,50000)	<br />
	 * では(3)のmaxが各々で10000だが、どう算出して総合計50000にするのか？<br/>
	 * (1)地震保険　＋　(2)「（旧長期のみ+新長期のみ）か、旧長期のみ、新長期のみのうち大きい方」<br/>
	 * でよいか。
	 * </ol>
	 * 
	 * @param jishin  地震保険料の支払額
	 * @param chouki  長期損害保険料の支払額
	 * @param ryohouJishin  旧長期損害保険料の支払額
	 * @param ryohouChouki  旧長期損害保険料の支払額
	 *
	 * @return	計算結果の控除額を返す。
	 */
	@Override
	long calcJishinHokenryouKoujo(long jishin, long chouki,long ryohouJishin,long ryohouChouki) {
		long jishinGaku=jishin;
		long ryohouJishinGaku=ryohouJishin;
		long ryohouChoukiGaku=ryohouChouki;
		long choukiGaku=chouki;

		// ryohouJishin is added to jishin in full, before any cap, for the first candidate only.
		long jishinRyohouGaku=jishinGaku+ryohouJishinGaku;
		long choukiRyohouGaku=ryohouChoukiGaku+choukiGaku;
		long choukiKoujo;
		// Long-term tier: up to 10,000 is taken in full, otherwise half plus 5,000, capped at
		// 15,000. Example: 20,000 gives 15,000.
		if(choukiGaku<=10_000L){
			choukiKoujo=choukiGaku;
		}else{
			choukiKoujo=(choukiGaku/2L)+5_000L;
			if(choukiKoujo>15_000L){
				choukiKoujo=15_000L;
			}
		}
		// jishinGaku+choukiKoujoでの控除額計算
		long jishinRyohouKoujo=jishinRyohouGaku+choukiKoujo;
		// The earthquake part plus the long-term part is capped at 50,000 in total.
		if(jishinRyohouKoujo>50_000L){		// 地震保険料と長期保険料を足して大丈夫か
			jishinRyohouKoujo=50_000L;
		}
		
		// jishinGaku+ryohouChoukiKoujoでの控除額計算
		long ryohouChoukiKoujo;
		// Second candidate: the two long-term amounts are summed first and then put through the
		// same tier. Example: 6,000 + 6,000 = 12,000 gives 11,000.
		if(choukiRyohouGaku<=10_000L){
			ryohouChoukiKoujo=choukiRyohouGaku;
		}else{
			ryohouChoukiKoujo=(choukiRyohouGaku/2L)+5_000L;
			if(ryohouChoukiKoujo>15_000L){
				ryohouChoukiKoujo=15_000L;
			}
		}
		long jishinKoujoWithRyohouChouki=jishinGaku+ryohouChoukiKoujo;
		if(jishinKoujoWithRyohouChouki>50_000L){		// 地震保険料と長期保険料を足して大丈夫か
			jishinKoujoWithRyohouChouki=50_000L;
		}

		// いずれか大きい方の方を取る。
		long koujo=(jishinRyohouKoujo>jishinKoujoWithRyohouChouki)?jishinRyohouKoujo:jishinKoujoWithRyohouChouki;
		return  koujo;
	}
	
	/**
	 * 寄附金の控除額の計算のアルゴリズムとしてAとBのうち小さい値がとられる。
	 * <OL>
	 * <li>(1)寄付金の合計額　<br>
	 * <li>(2)所得金額の 40%　<br>
	 *
	 *</OL>
	 * 加えて「いわゆる寄附金税額控除」のアルゴリズムを使うために
	 * さらにAの寄付金の合計額からCである kifukinKagen(2千円) を差し引く。
	 * <p>
	 * @param _kifukin 特定寄付金の合計
	 * @param goukeiShotokuKingaku 所得金額
	 * @return 寄附金控除のAとしてのデータ
	 */
	public static long calcKifukinKoujo(long _kifukin,long goukeiShotokuKingaku) {
		long kifukin=_kifukin; 
		// The donation is capped at 40% of total income before the 2,000 is taken off. Integer
		// division truncates, so an income of 1,005 gives a cap of 402.
		if(kifukin>goukeiShotokuKingaku*4/10){
			kifukin=goukeiShotokuKingaku*4/10;
		}
		// The result is clamped at 0, so donations of 2,000 or less (or zero income) give no
		// deduction.
		kifukin=kifukin-kifukinKagen;
		if(kifukin<0){
			kifukin=0;
		}
		return kifukin;
	}

	/**
	 * 障害者控除額を計算する。
	 * @param isHonninTokubetsu 本人特別
	 * @param isHonninSonota 本人その他
	 * @param tokubetsuDoukyo 同居特別
	 * @param tokubetsu 特別
	 * @param sonota その他
	 * @return
	 */
	@Override
	long calcShougaishaKoujo(
			boolean isHonninTokubetsu,
			boolean isHonninSonota,
			int tokubetsuDoukyo,
			int tokubetsu,
			int sonota) {
		long koujo=0;
		if(isHonninTokubetsu){
			koujo+=shougaishaKoujoGakuTokubetsu;
		}
		if(isHonninSonota){
			koujo+=shougaishaKoujoGakuIppan;
		}
		// The int count times a long constant is computed in long.
		koujo+=tokubetsuDoukyo*shougaishaKoujoGakuDokukyo;
		// tokubetsu counts the special cases including those living together, so the
		// living-together ones are subtracted to avoid counting them twice. This relies on
		// tokubetsu >= tokubetsuDoukyo, since otherwise this term is negative.
		koujo+=(tokubetsu-tokubetsuDoukyo)*shougaishaKoujoGakuTokubetsu;
		koujo+=sonota*shougaishaKoujoGakuIppan;

		return koujo;
	}

	/**
	 * 寡婦控除を計算する。
	 * @param kafu 寡婦かどうか
	 * @return
	 */
	@Override
	long calcKafuKoujo(boolean kafu) {
		long koujo=0;
		if(kafu){
			koujo=kafuKoujoGaku;
		}

		return koujo;
	}

	/**
	 * ひとり親控除を計算する。
	 * @param hitorioya  ひとり親控除かどうか
	 * @return
	 */
	@Override
	long calcHitorioyaKoujo(boolean hitorioya) {
		long koujo=0;
		if(hitorioya){
			koujo=hitorioyaKoujoGaku;
		}

		return koujo;
	}

	/**
	 * 勤労学生控除を計算する。
	 * @param kinrou 勤労学生かどうか
	 * @return
	 */
	@Override
	long calcKinrougakuseiKoujo(boolean kinrou) {
		long koujo=kinrou?kinrougakuseiKoujoGaku:0;
		return koujo;
	}

	/**
	 * 配偶者控除を計算する。
	 * @param isExist	配偶者が存在するかどうか
	 * @param isRoujin	配偶者が70歳以上かどうか
	 * @param shotokuKingakuHaigusha 配偶者の所得金額
	 * @param shotokuKingakuHonnin	本人の所得金額
	 * @return
	 */
	@Override
	long calcHaigushaKoujo(boolean isExist,boolean isRoujin,long shotokuKingakuHaigusha,long shotokuKingakuHonnin) {
		if(isExist){
			// A spouse income of 480,000 is the upper limit for this deduction. Above it, the
			// special deduction method handles the case, so the two never both pay out.
			if(shotokuKingakuHaigusha<=480_000L){
				// The taxpayer's income is checked here because the private overload asserts it is
				// at most 10,000,000.
				if(shotokuKingakuHonnin<=10_000_000L){
					return calcHaigushaKoujo(isRoujin, shotokuKingakuHonnin);
				}else{
					return 0;
				}
			}else{	// ここから特別控除領域
				return 0;
			}
		}else{
			return 0;
		}
	}

	/**
	 * 配偶者控除の額を計算する。
	 *	（パートナーの70歳以上とそれ以外に対しそれぞれ 控除）<br>
	 *	（本人の所得金額による場合分け）
	 * @param isRoujin	
	 * @param shotokuKingakuHonnin
	 * @return
	 */
	private static long calcHaigushaKoujo(boolean isRoujin,long shotokuKingakuHonnin) {
		assert shotokuKingakuHonnin<=10_000_000L; // そうじゃない時は使ってはいけない
		long koujo=0;
		// Bands for the taxpayer's income: up to 9,000,000, up to 9,500,000, and up to 10,000,000.
		// Elderly spouses get the higher amount in each band.
		if(shotokuKingakuHonnin<=9_000_000L){
			if(isRoujin){
				koujo=480_000L;
			}else{
				koujo=	380_000L;
			}
		}else if(shotokuKingakuHonnin<=9_500_000L){
			if(isRoujin){
				koujo=320_000L;
			}else{
				koujo=260_000L;
			}
		}else{
			if(isRoujin){
				koujo=160_000L;
			}else{
				koujo=130_000L;
			}
		}
		return koujo;
	}
	
	/**
	 * 配偶者特別控除を計算する。
	 * @param isExist	パートナーが存在するかどうか
	 * @param shotokuKingakuHaigusha　配偶者の所得金額
	 * @param shotokuKingakuHonnin 本人の所得金額
	 * @return
	 */
	@Override
	long calcHaigushaTokubetsuKoujo(boolean isExist,long shotokuKingakuHaigusha,long shotokuKingakuHonnin) {
		long koujo=0;
		if(isExist){
			// The range 480,000 < spouse income <= 1,330,000 starts exactly where
			// calcHaigushaKoujo stops, so a given spouse income qualifies for at most one of the
			// two.
			if(shotokuKingakuHaigusha<=1_330_000L
					&& shotokuKingakuHaigusha>480_000L ){
				if(shotokuKingakuHonnin<=10_000_000L){
					koujo=calcHaigushaTokubetsuKoujo(shotokuKingakuHaigusha, shotokuKingakuHonnin);
				}
			}
		}
		return koujo;
	}
	
	/**
	 * 配偶者特別控除の額を計算する
	 * @param shotokuKingakuHaigusha　配偶者の所得金額
	 * @param shotokuKingakuHonnin　本人の所得金額
	 * @return
	 */
	private static long calcHaigushaTokubetsuKoujo(long shotokuKingakuHaigusha,long shotokuKingakuHonnin) {
		long koujo=0;
		
		if(shotokuKingakuHaigusha>480_000L){ 
			// ここでの判定は要らない。すでにこの関数はそういう場合にだけしか資格が発生しないことを確認した上で呼び出されている。
			if(shotokuKingakuHonnin<=9_000_000L){
				// 本人の所得額=900万円以下
				if(shotokuKingakuHaigusha<= 950_000L){
					// 配偶者の所得額=〜95万円
					koujo=380_000;
				}else if(shotokuKingakuHaigusha<=1_300_000L){
					// 配偶者の所得額=95-130万円
					if(shotokuKingakuHaigusha<= 1_000_000L){
						koujo=360_000;
					}else if(shotokuKingakuHaigusha<= 1_050_000L){
						koujo=310_000;
					}else if(shotokuKingakuHaigusha<= 1_100_000L){
						koujo=260_000;
					}else if(shotokuKingakuHaigusha<= 1_150_000L){
						koujo=210_000;
					}else if(shotokuKingakuHaigusha<= 1_200_000L){
						koujo=160_000;
					}else if(shotokuKingakuHaigusha<= 1_250_000L){
						koujo=110_000;
					}else{
						koujo=60_000;
					}
				}else{
					assert shotokuKingakuHaigusha<=1_330_000L; // 使用がすでにチェックされているのでこいつなはず
					// 配偶者の所得額=130-133万円
					koujo=30_000;
				}
			}else if(shotokuKingakuHonnin<=9_500_000L){
				// 本人の所得額=900万円超950万円以下
				if(shotokuKingakuHaigusha<= 950_000L){
					// 配偶者の所得額=〜95万円
					koujo=260_000;
				}else if(shotokuKingakuHaigusha<=1_300_000L){
					// 配偶者の所得額=95-130万円
					if(shotokuKingakuHaigusha<= 1_000_000L){
						koujo=240_000;
					}else if(shotokuKingakuHaigusha<= 1_050_000L){
						koujo=210_000;
					}else if(shotokuKingakuHaigusha<= 1_100_000L){
						koujo=180_000;
					}else if(shotokuKingakuHaigusha<= 1_150_000L){
						koujo=140_000;
					}else if(shotokuKingakuHaigusha<= 1_200_000L){
						koujo=110_000;
					}else if(shotokuKingakuHaigusha<= 1_250_000L){
						koujo=80_000;
					}else{
						koujo=40_000;
					}
				}else{
					assert shotokuKingakuHaigusha<=1_330_000L; // 使用がすでにチェックされているのでこいつなはず
					// 配偶者の所得額=130-133万円
					koujo=20_000;
				}
			}else{
				assert shotokuKingakuHonnin<=10_000_000L; // そうでもなければ本人の所得が1000万円以下なはず。
				
				// 本人の所得額=950万円超1,000万円以下
				if(shotokuKingakuHaigusha<= 950_000L){
					// 配偶者の所得額=〜95万円
					koujo=130_000;
				}else if(shotokuKingakuHaigusha<=1_300_000L){
					// 配偶者の所得額=95-130万円
					if(shotokuKingakuHaigusha<= 1_000_000L){
						koujo=120_000;
					}else if(shotokuKingakuHaigusha<= 1_050_000L){
						koujo=110_000;
					}else if(shotokuKingakuHaigusha<= 1_100_000L){
						koujo=90_000;
					}else if(shotokuKingakuHaigusha<= 1_150_000L){
						koujo=70_000;
					}else if(shotokuKingakuHaigusha<= 1_200_000L){
						koujo=60_000;
					}else if(shotokuKingakuHaigusha<= 1_250_000L){
						koujo=40_000;
					}else{
						koujo=20_000;
					}
				}else{
					assert shotokuKingakuHaigusha<=1_330_000L; // 使用がすでにチェックされているのでこいつなはず
					// 配偶者の所得額=130-133万円
					koujo=10_000;
				}
			}
		}
		
		return koujo;
	}

	/**
	 * 	扶養控除の場合の計算する。
	 * @param tokutei 	16歳以上の 特定扶養の数
	 * @param roujinDoukyo 	16歳以上の 老人扶養同居の数
	 * @param roujin 	 16歳以上の 老人扶養の数
	 * @param sonota 	16歳以上の その他扶養の数
	 * @return
	 */
	@Override
	long calcFuyouKoujo(int tokutei, int roujinDoukyo,
			int roujin, int sonota) {
		long koujo=0;

		koujo+=tokutei*fuyouKoujoTokutei;
		koujo+=roujinDoukyo*(fuyouKoujoRoujin+fuyouKoujoDoukyoKasan);
		// roujin includes the living-together elderly, so they are subtracted here because the
		// line above already counts them with the 100,000 extra. Example: roujin 2 and
		// roujinDoukyo 1 gives 580,000 + 480,000.
		koujo+=(roujin-roujinDoukyo)*(fuyouKoujoRoujin);
		koujo+=sonota*(fuyouKoujoIppan);
		return koujo;
	}

	/**
	 * 所得税における基礎控除の収入金額による判定額を参照し金額にして返す。
	 * ただし住民税のそれとの値が異なる。
	 * @param goukeiShotokuKingaku 	所得金額による判定額
	 * @return
	 */
	@Override
	long calcKisoKoujo(long goukeiShotokuKingaku) {
		long koujo=0;
		
		// Above 25,000,000 no branch matches, so the basic deduction stays 0.
		if(goukeiShotokuKingaku<=24_000_000L){
			koujo=480_000;
		}else if(goukeiShotokuKingaku<=24_500_000L){
			koujo=320_000;
		}else if(goukeiShotokuKingaku<=25_000_000L){
			koujo=160_000;
		}
		
		return koujo;
	}


	@Override
	protected String toStringKifukin(boolean bMeisai) {
		return super.toString(bMeisai,kifukinKoujo,"\uff3b\u5bc4\u9644\u91d1\u63a7\u9664\uff3d                              ");
	}
	
	
	
}
