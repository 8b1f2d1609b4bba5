/*
 * Tests GensenChoushuNew in three ways: the amounts accumulate produces from filled-in fields,
 * restoring fields through a write/read round trip, and refusing files from another form. The last
 * test also checks that FullData refuses a GensenChoushuNew file. Fields are set directly through
 * their input components, with no user interaction.
 */
package ui;

import java.awt.HeadlessException;
import java.io.File;

import org.junit.Assert;
import org.junit.Test;

/**
 * 源泉徴収票入力クラスのＪUnitテスト
 */
public class GensenChoushuNewTest {

	/**
	 * 計算：支払金額500万円、社会保険料70万円、新生命保険料5万円、配偶者あり、ふるさと納税3万円
	 */
	@Test
	public void testAccumulate() {
		GensenChoushuNew gensen = new GensenChoushuNew();
		gensen.ifnShiharaiKingaku.setData(5_000_000);
		gensen.ifnShakaiHokenryo.setData(700_000);
		gensen.ifnSeimeihokenShin.setData(50_000);
		gensen.ifcHaigusha.setSelected(true);
		// Only the checked amounts are asserted here. They come from the given inputs and the
		// argument of 30,000, and are compared with exact yen values.
		gensen.accumulate(30_000);
		Assert.assertEquals(2_300, gensen.getKeigenShotokuzei());
		Assert.assertEquals(25_200, gensen.getKeigenJuminzei());
		Assert.assertEquals(53_334, gensen.getJougen());
	}

	/**
	 * 保存したファイルを読み込むと同じ入力に戻る
	 */
	@Test
	public void testWriteRead() throws Exception {
		GensenChoushuNew gensen = new GensenChoushuNew();
		gensen.ifnShiharaiKingaku.setData(6_000_000);
		gensen.ifnShougaishaSonota.setData(1);
		gensen.ifcHitoriOyaHaha.setSelected(true);
		gensen.ifcKinrouGakusei.setSelected(true);
		// Each test writes to its own temporary file, removed when the JVM exits, so runs do not
		// share state.
		File file = File.createTempFile("gensen", ".txt");
		file.deleteOnExit();
		gensen.write(file);

		GensenChoushuNew gensenRead = new GensenChoushuNew();
		gensenRead.read(file);
		Assert.assertEquals(6_000_000, gensenRead.ifnShiharaiKingaku.getData());
		Assert.assertEquals(1, gensenRead.ifnShougaishaSonota.getData());
		// A field that was never set must read back as 0, so the file restores defaults as well as
		// set values.
		Assert.assertEquals(0, gensenRead.ifnShougaishaTokubetsu.getData());
		// A checkbox that was never selected must read back as unselected, alongside the two that
		// were selected.
		Assert.assertFalse(gensenRead.ifcHitoriOyaChichi.isSelected());
		Assert.assertTrue(gensenRead.ifcHitoriOyaHaha.isSelected());
		Assert.assertFalse(gensenRead.ifcKafu.isSelected());
		Assert.assertTrue(gensenRead.ifcKinrouGakusei.isSelected());
	}

	/**
	 * 他のタブのファイルは読まない（エラー表示はヘッドレスでは例外になる）
	 */
	@Test
	public void testReadOtherForm() throws Exception {
		FullData fullData = new FullData();
		fullData.ifmJigyouShotoku.setData(789);
		File fileFullData = File.createTempFile("fulldata", ".txt");
		fileFullData.deleteOnExit();
		fullData.write(fileFullData);
		GensenChoushuNew gensen = new GensenChoushuNew();
		gensen.ifnShiharaiKingaku.setData(6_000_000);
		File fileGensen = File.createTempFile("gensen", ".txt");
		fileGensen.deleteOnExit();
		gensen.write(fileGensen);

		// If read returns normally, the file was accepted, and Assert.fail marks the test as
		// failed.
		try {
			gensen.read(fileFullData);
			Assert.fail();
		} catch (HeadlessException e) {
		}
		// The rejected read must leave the value set before it unchanged.
		Assert.assertEquals(6_000_000, gensen.ifnShiharaiKingaku.getData());
		try {
			fullData.read(fileGensen);
			Assert.fail();
		} catch (HeadlessException e) {
		}
		// The check also runs the other way: FullData keeps its own value after refusing a
		// GensenChoushuNew file.
		Assert.assertEquals(789, fullData.ifmJigyouShotoku.getData());
	}
}
