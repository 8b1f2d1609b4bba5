/*
 * JUnit 4 tests for FullData: saving and reloading values, reading the older file layout, two
 * calculation results, write failures reaching the caller, and how the Dialog display flags change
 * the explanation text. Because those flags are static, any test that sets them relies on tearDown
 * to put them back for the next test.
 */
package ui;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

/**
 * フルデータ入力クラスのＪUnitテスト
 * 
 */
public class FullDataTest {

	@After
	public void tearDown() {
		// Resets the static flags so a test that turns them on cannot change the output checked by
		// a later test.
		Dialog.bExplain = false;
		Dialog.bJuminzei = false;
		Dialog.bMeisai = false;
	}

	/** 
	 * ライトメソッドテスト
	 */
	@Test
	public void testWrite() throws Exception {
		FullData fullData = new FullData();
		// A negative value checks that signed amounts survive writing and reading.
		fullData.ifmJigyouShotoku.setData(-1_234_567);
		fullData.ifnKyuyoShunyu.setData(5_000_000);
		fullData.ifcKoureisha.setSelected(true);
		fullData.ifsJoujouHaitou.setSelected(5);
		fullData.ifnHaitouZero.setData(777);
		File file = File.createTempFile("fulldata", ".txt");
		file.deleteOnExit();
		fullData.write(file);

		FullData fullDataRead = new FullData();
		fullDataRead.read(file);
		Assert.assertEquals(-1_234_567, fullDataRead.ifmJigyouShotoku.getData());
		Assert.assertEquals(5_000_000, fullDataRead.ifnKyuyoShunyu.getData());
		Assert.assertTrue(fullDataRead.ifcKoureisha.isSelected());
		// A box never set must load as unchecked, so reading must not carry state over between
		// boxes.
		Assert.assertFalse(fullDataRead.ifcKosodateKaigoSetai.isSelected());
		Assert.assertEquals(5, fullDataRead.ifsJoujouHaitou.getSelected());
		Assert.assertEquals(777, fullDataRead.ifnHaitouZero.getData());
	}

	/**
	 * リードメソッドテスト（版4.0より前の形式）
	 */
	@Test
	public void testRead() throws Exception {
		// 旧形式：3から61まで、非上場配当は利子の次、特定公社債利子はない
		long[] aData = new long[62];
		aData[3] = -100;		// 事業所得
		aData[6] = 200;			// 非上場株式等の配当
		aData[7] = 5_000_000;	// 給与所得　収入金額
		aData[17] = 300;		// 上場株譲渡
		aData[22] = 400;		// 退職所得
		aData[61] = 500;		// 配当控除対象外
		File file = File.createTempFile("fulldata-old", ".txt");
		file.deleteOnExit();
		try (FileWriter wr = new FileWriter(file)) {
			wr.write("年,2019\n版,3.0\n全データ,1\n");
			// Starts at 3 because indexes 0 to 2 are left for the header rows.
			for (int i = 3; i < aData.length; i++) {
				wr.write("項目" + i + "," + aData[i] + "\n");
			}
		}

		FullData fullData = new FullData();
		fullData.read(file);
		Assert.assertEquals(-100, fullData.ifmJigyouShotoku.getData());
		Assert.assertEquals(200, fullData.ifmHijoujouHaitou.getData());
		Assert.assertEquals(5_000_000, fullData.ifnKyuyoShunyu.getData());
		Assert.assertEquals(300, fullData.ifmJoujouKabushikiJoutoShotoku.getData());
		Assert.assertEquals(3, fullData.ifsJoujouKabushikiJouto.getSelected());
		Assert.assertEquals(8, fullData.ifsJoujouHaitou.getSelected());
		Assert.assertEquals(400, fullData.ifnTaishokuShotoku.getData());
		Assert.assertEquals(500, fullData.ifnHaitouZero.getData());
	}

	/**
	 * 計算：給与収入500万円、ふるさと納税3万円
	 */
	@Test
	public void testAccumulate() {
		FullData fullData = new FullData();
		fullData.ifnKyuyoShunyu.setData(5_000_000);
		// The reductions are 2,900 plus 25,200, 28,100 in total, so the user's own share of the
		// 30,000 donation is 1,900.
		fullData.accumulate(30_000);
		Assert.assertEquals(2_900, fullData.getKeigenShotokuzei());
		Assert.assertEquals(25_200, fullData.getKeigenJuminzei());
		Assert.assertEquals(79_829, fullData.getJougen());
		// With bExplain false the calculation produces no step text.
		Assert.assertEquals("", fullData.getExplain());
	}

	/**
	 * 課税総所得金額が人的控除差調整額に満たないとき、特例控除の割合は90%
	 */
	@Test
	public void testAccumulateTokureiKoujoWariai() {
		FullData fullData = new FullData();
		// A salary of 1,010,000 gives taxable income below the personal-deduction difference,
		// which is the case the test name refers to.
		fullData.ifnKyuyoShunyu.setData(1_010_000);
		fullData.accumulate(10_000);
		Assert.assertEquals(2_333, fullData.getJougen());
	}

	/**
	 * 書込みの失敗は呼び出し元へ伝わる
	 */
	@Test(expected = java.io.IOException.class)
	public void testWriteIntFailure() throws Throwable {
		File file = File.createTempFile("fulldata", ".txt");
		file.deleteOnExit();
		// The writer is closed before use, so the write inside writeInt must fail.
		FileWriter wr = new FileWriter(file);
		wr.close();
		try {
			new FullData().writeInt(wr, "給与所得　収入金額", 5_000_000);
		} catch (java.io.UncheckedIOException e) {
			// Unwraps the IOException so the expected exception matches; a plain IOException
			// thrown directly would also pass.
			throw e.getCause();
		}
	}

	/**
	 * 計算過程の表示と、その表示オプション
	 */
	@Test
	public void testExplain() {
		FullData fullData = new FullData();
		fullData.ifnKyuyoShunyu.setData(5_000_000);
		Dialog.bExplain = true;
		fullData.accumulate(30_000);
		String str = fullData.getExplain();
		Assert.assertTrue(str.contains("≪所得税の計算≫"));
		Assert.assertTrue(str.contains("≪住民税の計算≫"));
		Assert.assertTrue(str.contains("【ふるさと納税上限額】"));
		Assert.assertTrue(str.contains("79,829"));
		// By default the prefecture and municipality split is hidden, as is the business-income
		// row, which is zero here.
		Assert.assertFalse(str.contains("〔都道府県民税〕"));
		Assert.assertFalse(str.contains("［事業所得］"));

		// Turning both options on must add the split sections and the zero-yen rows to the same
		// calculation.
		Dialog.bJuminzei = true;
		Dialog.bMeisai = true;
		fullData.accumulate(30_000);
		str = fullData.getExplain();
		Assert.assertTrue(str.contains("〔都道府県民税〕"));
		Assert.assertTrue(str.contains("〔市町村民税〕"));
		Assert.assertTrue(str.contains("［事業所得］"));
	}

}
