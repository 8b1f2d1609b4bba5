/*
 * JUnit 4 checks of Shotokuzei's static salary, pension and progressive-rate helpers, of whole
 * Shotokuzei instances built from salary and donation alone, and of the retirement step in
 * ZeiAbs.calcSonekiTsusan. Every test asserts fixed yen amounts, so a change to any bracket or
 * rate those helpers apply shows up here as a failed assertion.
 */
package calc;

import org.junit.Assert;
import org.junit.Test;

/**
 * 所得税の計算のＪUnitテスト
 */
public class ShotokuzeiTest
{
	/** 給与所得と寄附金だけの所得税 */
	private static Shotokuzei newShotokuzei(long kyuyoShotoku, long kifukin) {
		// Salary is the fifth argument and the donation the thirty-second; every other amount is 0
		// and every flag false.
		return new Shotokuzei(0, 0, 0, 0, kyuyoShotoku, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, kifukin,
				0, false, false, 0, false, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, false, false);
	}

	/** 給与所得控除の区分と、子育て・介護世帯の所得金額調整控除 */
	@Test
	public final void testCalcKyuyoShotoku() {
		Assert.assertEquals(0, Shotokuzei.calcKyuyoShotoku(549_999, false, 0, false, 0));
		Assert.assertEquals(450_000, Shotokuzei.calcKyuyoShotoku(1_000_000, false, 0, false, 0));
		Assert.assertEquals(3_560_000, Shotokuzei.calcKyuyoShotoku(5_000_000, false, 0, false, 0));
		Assert.assertEquals(7_050_000, Shotokuzei.calcKyuyoShotoku(9_000_000, false, 0, false, 0));
		// Per these two asserts, setting the second argument to true lowers the 9,000,000 result
		// from 7,050,000 to 7,000,000.
		Assert.assertEquals(7_000_000, Shotokuzei.calcKyuyoShotoku(9_000_000, true, 0, false, 0));
		Assert.assertEquals(9_900_000, Shotokuzei.calcKyuyoShotoku(12_000_000, true, 0, false, 0));
		// 特別控除を考慮しない場合
		Assert.assertEquals(7_050_000, Shotokuzei.calcKyuyoShotokuGensoku(9_000_000));
	}

	/** 給与所得と公的年金等の両方がある場合の調整 */
	@Test
	public final void testCalcKyuyoShotokuNenkin() {
		// 給与 2,020,000 と年金 1,225,000 から 100,000 を差し引く
		Assert.assertEquals(1_920_000, Shotokuzei.calcKyuyoShotoku(3_000_000, false, 2_000_000, false, 0));
		// 年金の所得がない場合は調整しない
		Assert.assertEquals(2_020_000, Shotokuzei.calcKyuyoShotoku(3_000_000, false, 500_000, false, 0));
		// ６５歳以上は最低 1,100,000 を控除
		Assert.assertEquals(400_000, Shotokuzei.calcKoutekinenkinKoujogo(1_500_000, true, 0));
		// Same pension input with the flag false: 850,000 here against 400,000 with true, a
		// difference of 450,000.
		Assert.assertEquals(850_000, Shotokuzei.calcKoutekinenkinKoujogo(1_500_000, false, 0));
	}

	/** 超過累進税率 */
	@Test
	public final void testCalcChoukaRuishin() {
		Assert.assertEquals(97_500, Shotokuzei.calcChoukaRuishin(1_950_000));
		Assert.assertEquals(210_500, Shotokuzei.calcChoukaRuishin(3_080_000));
		Assert.assertEquals(572_500, Shotokuzei.calcChoukaRuishin(5_000_000));
		Assert.assertEquals(17_704_000, Shotokuzei.calcChoukaRuishin(50_000_000));
		Assert.assertEquals(0, Shotokuzei.calcRitsuChoukaRuishin(0));
		// 1,950,001 is one yen above the amount whose tax is checked at the start of this test.
		Assert.assertEquals(10, Shotokuzei.calcRitsuChoukaRuishin(1_950_001));
	}

	/** 所得税額（復興特別所得税を含み百円未満切捨）、寄附金控除あり・なし */
	@Test
	public final void testShotokuzei() {
		Shotokuzei nashi = newShotokuzei(3_560_000, 0);
		Assert.assertEquals(3_080_000, nashi.getKazeiShotokuKingaku());
		Assert.assertEquals(214_900, nashi.getZeigaku());
		Shotokuzei ari = newShotokuzei(3_560_000, 30_000);
		// The 30,000 donation lowers taxable income by 28,000 and tax by 2,900 compared with the
		// case without it.
		Assert.assertEquals(3_052_000, ari.getKazeiShotokuKingaku());
		Assert.assertEquals(212_000, ari.getZeigaku());
	}

	/** 損益通算：総合譲渡（長期）の損失は退職所得から差し引く */
	@Test
	public final void testCalcSonekiTsusanTaishoku() {
		// Only the seventh argument (long-term) and the last (retirement) are nonzero, so no other
		// bucket absorbs the loss before the retirement step.
		long[] shotoku = ZeiAbs.calcSonekiTsusan(0, 0, 0, 0, 0, 0, -300_000, 0, 0, 0, 1_000_000);
		Assert.assertEquals(0, shotoku[0]);
		Assert.assertEquals(700_000, shotoku[2]);
	}
}
