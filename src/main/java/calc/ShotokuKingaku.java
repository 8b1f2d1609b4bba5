/*
 * Holds the nine income amounts left after loss offsetting, for later tax steps and for a printed
 * breakdown. The constructor stores them and floors two of them at zero. calcGoukeiShotokuKingaku
 * passes all nine to Shotokuzei to get one combined amount. toString builds a labelled text block
 * with one line per amount. No field changes after construction.
 */
package calc;

public class ShotokuKingaku
{
	private long souShotokuKingaku;				//	総所得金額
	private long sanrinShotokuKingaku;			//	山林所得金額
	private long taishokuShotokuKingaku;		//	退職所得金額
	private long joujouHaitoushotokuKingaku;	//	上場配当所得金額
	private long tankiJoutoShotokuKingaku;		//	短期譲渡所得金額
	private long choukiJoutoShotokuKingaku;		//	長期譲渡所得金額
	private long ippanKabushikiJoutoShotokuKingaku;			//	一般株式等に係る譲渡所得等の金額
	private long joujouKabushikiJoutoShotokuKingaku;		//	上場株式等に係る譲渡所得等の金額
	private long sakimonoTorihikiZatsuShotokuKingaku;		//	先物取引に係る雑所得等の金額

	/**
	 * Parameter order differs from field order: the listed-stock amount comes before the
	 * general-stock amount, so callers must pass them in that order, as ZeiAbs.setShotokuKingaku
	 * does.
	 */
	public ShotokuKingaku(long souShotokuKingaku, long sanrinShotokuKingaku, long taishokuShotokuKingaku,
						  long joujouHaitouShotokuKingaku, long tankiJoutoShotokuKingaku, long choukiJoutoShotokuKingaku,
						  long joujouKabushikiJoutoShotokuKingaku, long ippanKabushikiJoutoShotokuKingaku,
						  long sakimonoTorihikiShotokuKingaku){
		assert(souShotokuKingaku >= 0);
		assert(sanrinShotokuKingaku >= 0);
		assert(taishokuShotokuKingaku >= 0);
		assert(joujouHaitouShotokuKingaku >= 0);
		assert(tankiJoutoShotokuKingaku >= 0);
		assert(choukiJoutoShotokuKingaku >= 0);
		assert(joujouKabushikiJoutoShotokuKingaku >= 0);

		this.souShotokuKingaku = souShotokuKingaku;
		this.sanrinShotokuKingaku = sanrinShotokuKingaku;
		this.taishokuShotokuKingaku = taishokuShotokuKingaku;
		this.joujouHaitoushotokuKingaku = joujouHaitouShotokuKingaku;
		this.tankiJoutoShotokuKingaku = tankiJoutoShotokuKingaku;
		this.choukiJoutoShotokuKingaku = choukiJoutoShotokuKingaku;
		this.joujouKabushikiJoutoShotokuKingaku = joujouKabushikiJoutoShotokuKingaku;
		// The general-stock and futures amounts are floored rather than asserted, so a loss such
		// as -200,000 is stored as 0 and cannot lower any other amount.
		this.ippanKabushikiJoutoShotokuKingaku = ippanKabushikiJoutoShotokuKingaku > 0 ? ippanKabushikiJoutoShotokuKingaku : 0;
		this.sakimonoTorihikiZatsuShotokuKingaku= sakimonoTorihikiShotokuKingaku > 0 ? sakimonoTorihikiShotokuKingaku : 0;
	}

	public long calcGoukeiShotokuKingaku(){
		// Arguments follow Shotokuzei's own order, which puts the two land amounts before the
		// stock amounts and the dividend amount near the end, not the constructor's order.
		long goukeiShotokuKingaku = Shotokuzei.calcGoukeiShotokuKingaku(souShotokuKingaku,
				sanrinShotokuKingaku, taishokuShotokuKingaku,
				tankiJoutoShotokuKingaku, choukiJoutoShotokuKingaku,
				joujouKabushikiJoutoShotokuKingaku, ippanKabushikiJoutoShotokuKingaku,
				joujouHaitoushotokuKingaku, sakimonoTorihikiZatsuShotokuKingaku);

		return goukeiShotokuKingaku;
	}

	public long getSoushotokuKingaku(){ return souShotokuKingaku; }
	public long getSanrinshotokuKingaku() { return sanrinShotokuKingaku; }
	public long getTaishokushotokuKingaku() { return taishokuShotokuKingaku; }
	public long getShinkokuHaitoushotokuKingaku() { return joujouHaitoushotokuKingaku; }
	public long getChoukijotoshotokuKingaku(){ return choukiJoutoShotokuKingaku; }
	public long getTankijotoshotokuKingaku(){ return tankiJoutoShotokuKingaku; }
	public long getKabushikijotoshotokuKingaku() {return joujouKabushikiJoutoShotokuKingaku; }
	public long getKabushikiHikoukaijotoshotokuKingaku() {return ippanKabushikiJoutoShotokuKingaku; }
	public long getSakimonozatsushotokuKingaku() {return sakimonoTorihikiZatsuShotokuKingaku; }

	/**
	 * With bMeisai true every line is printed, zeros included; with false, zero lines are dropped.
	 * The retirement line appears only when isShotokuzei is true, and a trailing blank line ends
	 * the block.
	 */
	public String toString(boolean bMeisai, boolean isShotokuzei){
		String str = "【所得金額】\n";
		str += toString(bMeisai, souShotokuKingaku, "［総所得金額］                           ");
		str += toString(bMeisai, tankiJoutoShotokuKingaku, "［土地建物等の短期譲渡所得の金額］       ");
		str += toString(bMeisai, choukiJoutoShotokuKingaku, "［土地建物等の長期譲渡所得の金額］       ");
		str += toString(bMeisai, ippanKabushikiJoutoShotokuKingaku, "［一般株式等に係る譲渡所得等の金額］     ");
		str += toString(bMeisai, joujouKabushikiJoutoShotokuKingaku, "［上場株式等に係る譲渡所得等の金額］     ");
		str += toString(bMeisai, joujouHaitoushotokuKingaku, "［上場株式等に係る配当所得等の金額］     ");
		str += toString(bMeisai, sakimonoTorihikiZatsuShotokuKingaku, "［先物取引に係る雑所得等の金額］         ");
		str += toString(bMeisai, sanrinShotokuKingaku, "［山林所得の金額］                       ");
		if(isShotokuzei)	//	 所得税の時のみ退職所得
			str += toString(bMeisai, taishokuShotokuKingaku, "［退職所得の金額］                       ");
		str += "\n";

		return str;
	}

	private String toString(boolean bMeisai, long shotokuKingaku, String strItem){
		String str = "";
		// The value is right-aligned in 14 characters with grouping commas, so 1234567 prints as
		// the label followed by "     1,234,567 円"; with bMeisai false, 0 yields an empty string.
		if(bMeisai || shotokuKingaku != 0)
			str = "  " + strItem + String.format("%1$,14d 円\n", shotokuKingaku);
		return  str;
	}
}
