/*
 * Checks the staged resident tax calculation on small fixed cases, building prefectural and
 * municipal instances for both designated-city settings and comparing returned or stored amounts
 * with hand-worked yen figures. The helper runs the first three stages in their required order
 * with no dividend or housing-loan input, so the donation tests start from the adjusted tax alone.
 * Other tests check the adjustment total and the personal-deduction difference directly.
 */
package calc;

import org.junit.Assert;
import org.junit.Test;

/**
 * 住民税（都道府県民税・市町村民税）の計算のＪUnitテスト
 */
public class JuminzeiAbsTest {

	/** 課税総所得金額 3,130,000 円、人的控除差 50,000 円で調整控除まで計算する */
	private static JuminzeiAbs newJuminzei(JuminzeiAbs juminzei) {
		// calcZeigakuKoujo gets all-zero dividend and housing inputs, so both credits come out 0
		// and the tax after credits equals the adjusted tax.
		KazeiShotoku kazeiShotoku = new KazeiShotoku(3_130_000, 0, 0);
		juminzei.calcShotokuwariGaku(kazeiShotoku);
		juminzei.calcChouseiKoujoGaku(50_000, kazeiShotoku);
		juminzei.calcZeigakuKoujo(0, 0, 0, 0, 0, 0, false, false,
				new ShotokuKingaku(3_560_000, 0, 0, 0, 0, 0, 0, 0, 0), kazeiShotoku, 3_080_000);
		return juminzei;
	}

	/** 所得割（指定都市とそれ以外） */
	@Test
	public final void testCalcShotokuwariGaku() {
		KazeiShotoku kazeiShotoku = new KazeiShotoku(3_130_000, 0, 0, 0, 0, 1_000_000, 0, 0, 0);
		// The designated-city pair moves part of the prefectural share to the municipal one while
		// keeping the same total: 161,200 + 241,800 = 80,600 + 322,400 = 403,000.
		Assert.assertEquals(125_200 + 36_000, new JuminzeiDoufuken(false).calcShotokuwariGaku(kazeiShotoku));
		Assert.assertEquals(187_800 + 54_000, new JuminzeiShichoson(false).calcShotokuwariGaku(kazeiShotoku));
		Assert.assertEquals(62_600 + 18_000, new JuminzeiDoufuken(true).calcShotokuwariGaku(kazeiShotoku));
		Assert.assertEquals(250_400 + 72_000, new JuminzeiShichoson(true).calcShotokuwariGaku(kazeiShotoku));
	}

	/** 調整控除（指定都市とそれ以外、所得の区分） */
	@Test
	public final void testCalcChouseiKoujoGaku() {
		// Each expected value is 1,000, 1,500, 500 or 2,000 below the 125,200, 187,800, 62,600 and
		// 250,400 levies, so each setting splits a 2,500 adjustment in the same proportion as the
		// levy.
		Assert.assertEquals(124_200, newJuminzei(new JuminzeiDoufuken(false)).getZeigakuChouseiKoujoGo());
		Assert.assertEquals(186_300, newJuminzei(new JuminzeiShichoson(false)).getZeigakuChouseiKoujoGo());
		Assert.assertEquals(62_100, newJuminzei(new JuminzeiDoufuken(true)).getZeigakuChouseiKoujoGo());
		Assert.assertEquals(248_400, newJuminzei(new JuminzeiShichoson(true)).getZeigakuChouseiKoujoGo());
		// 200万円以下は人的控除差と課税所得の少ない方、2,500万円超は適用なし
		Assert.assertEquals(30_000, Juminzei.calcChouseiKoujoGakuGoukei(50_000, new KazeiShotoku(30_000, 0, 0)));
		Assert.assertEquals(0, Juminzei.calcChouseiKoujoGakuGoukei(50_000, new KazeiShotoku(25_001_000, 0, 0)));
	}

	/** 寄附金税額控除：2,000円の適用下限、所得の３割の上限、特例控除の２割の上限 */
	@Test
	public final void testCalcKifukinKoujoGaku() {
		JuminzeiAbs doufuken = newJuminzei(new JuminzeiDoufuken(false));
		// 基本控除 1,120 円＋特例控除 8,936 円
		Assert.assertEquals(10_056, doufuken.calcKifukinKoujoGaku(30_000, 30_000, 3_560_000, 0.7979));
		// 124,200 − 10,056 = 114,144, rounded down to 114,100.
		Assert.assertEquals(114_100, doufuken.getZeigakuKifukinKoujoGo());
		// 2,000 minus the 2,000 floor leaves nothing, so neither credit applies.
		Assert.assertEquals(0, doufuken.calcKifukinKoujoGaku(2_000, 2_000, 3_560_000, 0.7979));
		// 寄附金は合計所得金額 100,000 円の３割まで
		Assert.assertEquals(1_120, doufuken.calcKifukinKoujoGaku(50_000, 0, 100_000, 0.7979));
		// 特例控除は調整控除後の所得割 124,200 円の２割まで
		Assert.assertEquals(39_920 + 24_840, doufuken.calcKifukinKoujoGaku(1_000_000, 1_000_000, 3_560_000, 0.7979));
	}

	/** 特例控除が上限に達する寄附金の額 */
	@Test
	public final void testCalcJougenKifukinTokureiKoujo() {
		// 24,840 ÷ (0.7979 × 0.4) ≈ 77,829, plus 2,000. The municipal instance gives the same
		// result because its larger cap and larger split cancel out.
		Assert.assertEquals(79_829, newJuminzei(new JuminzeiDoufuken(false)).calcJougenKifukinTokureiKoujo(0.7979));
		Assert.assertEquals(79_829, newJuminzei(new JuminzeiShichoson(false)).calcJougenKifukinTokureiKoujo(0.7979));
	}

	/** 人的控除差調整額：寡婦・ひとり親の選択（なし=0, 寡婦=1, 父=2, 母=3） */
	@Test
	public final void testJintekiKoujosaHitoriOya() {
		long[] aJintekiKoujosa = new long[4];
		// Indices 0 to 3 are passed as the int selector, and index 1 also sets the boolean just
		// before it.
		for (int index = 0; index < 4; index++) {
			aJintekiKoujosa[index] = new KoujoJuminzei(3_000_000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
					index == 1, index, false, false, false, 0, 0, 0, false, false, 0, 0, 0, 0, 0)
					.getJintekiKoujosaChouseigaku();
		}
		Assert.assertEquals(50_000, aJintekiKoujosa[0]);
		Assert.assertEquals(50_000 + 10_000, aJintekiKoujosa[1]);
		Assert.assertEquals(50_000 + 10_000, aJintekiKoujosa[2]);
		Assert.assertEquals(50_000 + 50_000, aJintekiKoujosa[3]);
	}

	/** 人的控除差調整額：控除が適用されない配偶者控除・勤労学生・ひとり親には加えない */
	@Test
	public final void testJintekiKoujosaTekiyouNashi() {
		// 配偶者の所得 500,000 円は配偶者特別控除（人的控除差 30,000 円）だけ
		Assert.assertEquals(50_000 + 30_000, new KoujoJuminzei(3_000_000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				false, 0, false, false, false, 0, 0, 0, true, false, 500_000, 0, 0, 0, 0).getJintekiKoujosaChouseigaku());
		// 合計所得金額 800,000 円では勤労学生控除はない
		Assert.assertEquals(50_000, new KoujoJuminzei(800_000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				false, 0, true, false, false, 0, 0, 0, false, false, 0, 0, 0, 0, 0).getJintekiKoujosaChouseigaku());
		// 合計所得金額 5,000,001 円ではひとり親控除はない
		Assert.assertEquals(50_000, new KoujoJuminzei(5_000_001, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				false, 3, false, false, false, 0, 0, 0, false, false, 0, 0, 0, 0, 0).getJintekiKoujosaChouseigaku());
	}

	/** 住宅借入金等特別控除（特定取得）：住民税全体で 136,500 円まで */
	@Test
	public final void testCalcZeigakuKoujoJutaku() {
		long jutakuKoujo = 0;
		for (JuminzeiAbs juminzei : new JuminzeiAbs[] {
				new JuminzeiDoufuken(false), new JuminzeiShichoson(false),
				new JuminzeiDoufuken(true), new JuminzeiShichoson(true) }) {
			// Each instance first goes through newJuminzei; then calcZeigakuKoujo runs again with
			// housing-loan inputs and element 2, the housing-loan credit, is added up. Each
			// designated-city setting splits one 136,500 total, hence twice that amount.
			jutakuKoujo += newJuminzei(juminzei).calcZeigakuKoujo(0, 0, 0, 0, 400_000, 130_000, false, true,
					new ShotokuKingaku(3_560_000, 0, 0, 0, 0, 0, 0, 0, 0), new KazeiShotoku(3_130_000, 0, 0), 3_080_000)[2];
		}
		Assert.assertEquals(136_500 * 2, jutakuKoujo);
	}
}
