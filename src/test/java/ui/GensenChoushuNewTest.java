package ui;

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
		gensen.accumulate(30_000);
		Assert.assertEquals(2_300, gensen.getKeigenShotokuzei());
		Assert.assertEquals(25_200, gensen.getKeigenJuminzei());
		Assert.assertEquals(53_334, gensen.getJougen());
	}
}
