package ui;

import org.junit.Assert;
import org.junit.Test;

/**
 * フルデータ入力クラスのＪUnitテスト
 * 
 */
public class FullDataTest {

	/** 
	 * ライトメソッドテスト
	 */
	@Test
	public void testWrite() {
		// Both tests always fail until they are written.
		Assert.fail("まだ実装されていません");
	}

	/**
	 * リードメソッドテスト
	 */
	@Test
	public void testRead() {
		Assert.fail("まだ実装されていません");
	}

}
