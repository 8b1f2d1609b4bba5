/*
 * Unit tests that check the income-tax deduction class against hand-worked amounts, mostly at the
 * edges of each income band. Most tests build an all-zero instance with newDummy and call one
 * package-private calc method directly, so the result does not depend on the instance's stored
 * totals. Only testKinrougakusei goes through the constructor and getGoukei. Tests come in pairs
 * on each side of a limit, such as 480,000 and 480,001, so a wrong <= or < comparison makes one
 * test of the pair fail.
 */
package calc;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class KoujoShotokuzeiTest {

	/**
	 * All four JUnit fixture methods are empty, and no state is shared between tests because each
	 * one builds its own instance.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	/**
	 * Builds an instance whose amounts, counts and flags are all zero or false. Its donation
	 * deduction is calcKifukinKoujo(0, 0): the 40% cap is 0, and 0 minus 2,000 is clamped back to
	 * 0. The arguments are positional and follow the constructor's 31 parameters in order, so
	 * adding or moving a parameter there means editing this list.
	 */
	private KoujoShotokuzei newDummy(){
		KoujoShotokuzei koujoShotokuzei=new KoujoShotokuzei(
				0,					// 総所得金額
				0,					// zasson				雑損控除
				0,					// iryouhiShiharai 	医療費
				0,					// sotcKounyu 		特定支出等
					
				0,					// _shakaiHokenryou 社会保険料控除
				0,					// long shoukibo					小規模企業共済等掛金控除
							
				0,			// long kyuSeimei
				0,			// long shinSeimei
				0,			// long kyuNenkin
				0,			// long shinNenkin
				0,			// long kaigo
				
				0,			// long jishin
				0,			// long chouki
				0,			// long ryohouJishin
				0,			// long ryohouChouki
				
				0,					// kifukin					寄附金
							
				false,					// isKafu
				0,					// indexHitoriOya,					ひとり親の条件を満たしているかどうかのindex
				false,					// kinrou
							
				false,				// honnin―Tokubetsu
				false,				// honninSonota
				
				0,					// int tokubetsuDoukyo		同居の特別障害者
				0,					// int tokubetsuShogai	（同居じゃない分も含めた）特別障害者
				0,					// int sonotaShogai				障害者（その他）
				false,				// arihaigusha
				false,				// roujinhaigusha
				0,					// shotokuHaigusha
				0,					// int tokutei
				0,					// int roujinDoukyo
				0,					// int roujinfuyo
				0					// int sonotafuyo
				
				);
		return koujoShotokuzei;
	}
	
	/** 生命保険料控除：一般・年金・介護医療の合計は 120,000 円まで */
	@Test
	public final void testCalcSeimeiHokenryouKoujo() {
		// Old-contract life premium 100,000 gives 100,000/4+25,000 = 50,000, which beats the
		// 40,000 pair cap and is kept as the larger old amount. Pension works the same way and
		// also gives 50,000. Care 80,000 gives 80,000/4+20,000 = 40,000. The sum of 140,000 is
		// then cut to the 120,000 ceiling.
		Assert.assertEquals(120_000, newDummy().calcSeimeiHokenryouKoujo(100_000, 0, 100_000, 0, 80_000));
	}

	/** 勤労学生控除：合計所得金額 750,000 円まで（基礎控除 480,000 円との合計） */
	@Test
	public final void testKinrougakusei() {
		// The two cases differ only in total income, so the 270,000 student amount is expected to
		// disappear once income passes 750,000, while calcKisoKoujo still gives 480,000 for both.
		// The donation part adds nothing because 0 minus 2,000 is clamped to 0.
		Assert.assertEquals(480_000 + 270_000, new KoujoShotokuzei(750_000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				false, 0, true, false, false, 0, 0, 0, false, false, 0, 0, 0, 0, 0).getGoukei());
		Assert.assertEquals(480_000, new KoujoShotokuzei(750_001, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				false, 0, true, false, false, 0, 0, 0, false, false, 0, 0, 0, 0, 0).getGoukei());
	}

	@Test
	public final void testCalcHaigushaKoujo() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		// The arguments are (spouse exists, spouse elderly, spouse income, own income). With own
		// income 0 the first band applies, so a non-elderly spouse gives 380,000.
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, false, 0, 0);
		Assert.assertEquals(380_000, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo1() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		// With no spouse the method returns 0 before it looks at any income.
		long koujo=koujoShotokuzei.calcHaigushaKoujo(false, false, 0, 0);
		Assert.assertEquals(0, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo2() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, false, 380_001, 0);
		Assert.assertEquals(380_000, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo3() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		// 480,000 is the last spouse income that still qualifies, because the check uses <=.
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, false, 480_000, 0);
		Assert.assertEquals(380_000, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo4() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		// One yen more falls into the special-deduction range, which this method leaves to
		// calcHaigushaTokubetsuKoujo, so the result is 0.
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, false, 480_001, 0);
		Assert.assertEquals(0, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo5() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		// An elderly spouse in the first own-income band gives 480,000 instead of 380,000.
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, true, 380_001, 0);
		Assert.assertEquals(480_000, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo6() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, true, 480_000, 0);
		Assert.assertEquals(480_000, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo7() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, true, 480_001, 0);
		Assert.assertEquals(0, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo8() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, false, 480_000, 9_000_000);
		Assert.assertEquals(380_000, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo9() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		// 9,000,001 is just past the first own-income band, so the amount is 260,000. The next
		// test shows that 9,500,000 still belongs to that band.
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, false, 380_001, 9_000_001);
		Assert.assertEquals(260_000, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo10() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, false, 4_000, 9_500_000);
		Assert.assertEquals(260_000, koujo);
	}
	@Test
	public final void testCalcHaigushaKoujo11() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, false, 380_000, 9_500_001);
		// Above 9,500,000 the third band gives 130,000, and the following test shows this holds up
		// to and including 10,000,000.
		Assert.assertEquals(130_000, koujo);
	}
	@Test
	public final void testCalcHaigushaKoujo12() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, false, 380_000, 10_000_000);
		Assert.assertEquals(130_000, koujo);
	}
	@Test
	public final void testCalcHaigushaKoujo13() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		// Above 10,000,000 the public method returns 0 itself, so the private helper and its
		// assert are never reached.
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, false, 380_000, 10_000_001);
		Assert.assertEquals(0, koujo);
	}

	@Test
	public final void testCalcHaigushaKoujo14() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, true, 480_000, 9_000_000);
		Assert.assertEquals(480_000, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo15() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, true, 380_001, 9_000_001);
		// The elderly bands give 320,000 and 160,000, at the same own-income limits as the
		// non-elderly 260,000 and 130,000.
		Assert.assertEquals(320_000, koujo);
	}
	
	@Test
	public final void testCalcHaigushaKoujo16() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, true, 4_000, 9_500_000);
		Assert.assertEquals(320_000, koujo);
	}
	@Test
	public final void testCalcHaigushaKoujo17() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, true, 380_000, 9_500_001);
		Assert.assertEquals(160_000, koujo);
	}
	@Test
	public final void testCalcHaigushaKoujo18() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, true, 380_000, 10_000_000);
		Assert.assertEquals(160_000, koujo);
	}
	@Test
	public final void testCalcHaigushaKoujo19() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaKoujo(true, true, 380_000, 10_000_001);
		Assert.assertEquals(0, koujo);
	}
	
	
	@Test
	public final void testCalcHaigushaTokubetsuKoujo0() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		// With no spouse the special deduction is 0 whatever the incomes are.
		long koujo=koujoShotokuzei.calcHaigushaTokubetsuKoujo(false, 0,0);
		Assert.assertEquals(0, koujo);
	}

	@Test
	public final void testCalcHaigushaTokubetsuKoujo1() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		// 480,000 fails the strict > 480,000 check, so no spouse income earns both this deduction
		// and the ordinary spouse deduction.
		long koujo=koujoShotokuzei.calcHaigushaTokubetsuKoujo(true, 480_000, 0);
		Assert.assertEquals(0, koujo);
	}

	@Test
	public final void testCalcHaigushaTokubetsuKoujo2() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		// From 480,001 up to 950,000 of spouse income, with own income at most 9,000,000, the
		// special deduction is 380,000.
		long koujo=koujoShotokuzei.calcHaigushaTokubetsuKoujo(true, 480_001, 9_000_000);
		Assert.assertEquals(380_000, koujo);
	}

	@Test
	public final void testCalcHaigushaTokubetsuKoujo3() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaTokubetsuKoujo(true, 950_000, 9_000_000);
		Assert.assertEquals(380_000, koujo);
	}

	@Test
	public final void testCalcHaigushaTokubetsuKoujo4() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		// Above 950,000 the amount falls at each 50,000 step of spouse income: up to 1,000,000
		// gives 360,000, the next step 310,000, then 260,000. The remaining tests check both ends
		// of each step.
		long koujo=koujoShotokuzei.calcHaigushaTokubetsuKoujo(true, 950_001, 9_000_000);
		Assert.assertEquals(360_000, koujo);
	}

	
	@Test
	public final void testCalcHaigushaTokubetsuKoujo5() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaTokubetsuKoujo(true, 1_000_000, 9_000_000);
		Assert.assertEquals(360_000, koujo);
	}
	@Test
	public final void testCalcHaigushaTokubetsuKoujo6() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaTokubetsuKoujo(true, 1_000_001, 9_000_000);
		Assert.assertEquals(310_000, koujo);
	}
	@Test
	public final void testCalcHaigushaTokubetsuKoujo7() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaTokubetsuKoujo(true, 1_050_000, 9_000_000);
		Assert.assertEquals(310_000, koujo);
	}
	@Test
	public final void testCalcHaigushaTokubetsuKoujo8() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaTokubetsuKoujo(true, 1_050_001, 9_000_000);
		Assert.assertEquals(260_000, koujo);
	}
	@Test
	public final void testCalcHaigushaTokubetsuKoujo9() {
		KoujoShotokuzei koujoShotokuzei=newDummy();
		
		long koujo=koujoShotokuzei.calcHaigushaTokubetsuKoujo(true, 1_100_000, 9_000_000);
		Assert.assertEquals(260_000, koujo);
	}
	

}
