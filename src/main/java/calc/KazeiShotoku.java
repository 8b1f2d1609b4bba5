/*
 * Holds nine taxable amounts, each a long, and reports them as sums or as a text listing. Values
 * come in three ways: passed straight to the nine-argument constructor, given as the first three
 * with the other six set to zero, or derived from a ShotokuKingaku by taking a deduction off its
 * amounts in a fixed order and truncating each result to a multiple of 1000. Fields are assigned
 * only in constructors, so an instance does not change after creation, and the two sum methods and
 * toString all read the same fields.
 */
package calc;

public class KazeiShotoku {
    /**
     * These three amounts are the ones every constructor sets from its arguments or from the
     * deduction pass.
     */
    private long	kazeiSoushotokuKingaku;
    private long	kazeiSanrinshotokuKingaku;
    private long	kazeiTaishokushotokuKingaku;

    /**
     * These six are zero when the three-argument constructor is used.
     */
    private long	shinkokuHaitoushotokuKingaku;
    private long	choukijotoshotokuKingaku;
    private long	tankijotoshotokuKingaku;
    private long	kabushikijotoshotokuKingaku;
    private long	kabushikiHikoukaijotoshotokuKingaku;
    private long	sakimonozatsushotokuKingaku;

    /**
     * Stores the arguments unchanged, with no rounding to 1000, unlike the ShotokuKingaku
     * constructor.
     */
    public KazeiShotoku( long KazeiSoushotokuKingaku , long KazeiSanrinshotokuKingaku , long KazeiTaishokushotokuKingaku
                                    , long ShinkokuHaitoushotokuKingaku , long ChoukijotoshotokuKingaku , long TankijotoshotokuKingaku , long KabushikijotoshotokuKingaku
                                    , long KabushikiHikoukaijotoshotokuKingaku 		 			, long SakimonozatsushotokuKingaku ) {
        this.kazeiSoushotokuKingaku  				= KazeiSoushotokuKingaku;
        this.kazeiSanrinshotokuKingaku  			= KazeiSanrinshotokuKingaku;
        this.kazeiTaishokushotokuKingaku 			= KazeiTaishokushotokuKingaku;

        this.shinkokuHaitoushotokuKingaku   	        = ShinkokuHaitoushotokuKingaku;
        this.choukijotoshotokuKingaku  	     	        = ChoukijotoshotokuKingaku;
        this.tankijotoshotokuKingaku  		  	        = TankijotoshotokuKingaku;
        this.kabushikijotoshotokuKingaku  	  	        = KabushikijotoshotokuKingaku;
        this.kabushikiHikoukaijotoshotokuKingaku        = KabushikiHikoukaijotoshotokuKingaku;
        this.sakimonozatsushotokuKingaku  	  	        = SakimonozatsushotokuKingaku;
    }

    public KazeiShotoku( long KazeiSoushotokuKingaku , long KazeiSanrinshotokuKingaku , long KazeiTaishokushotokuKingaku) {
        this.kazeiSoushotokuKingaku  	    = KazeiSoushotokuKingaku;
        this.kazeiSanrinshotokuKingaku      = KazeiSanrinshotokuKingaku;
        this.kazeiTaishokushotokuKingaku    = KazeiTaishokushotokuKingaku;

        // With these six at zero, getKazeiShotokuGoukei reduces to the three arguments and
        // getKazeiShotokuGoukeiWithoutTaishokuSanrin to kazeiSoushotokuKingaku alone.
        this.shinkokuHaitoushotokuKingaku   	    = 0;
        this.choukijotoshotokuKingaku  	            = 0;
        this.tankijotoshotokuKingaku  	            = 0;
        this.kabushikijotoshotokuKingaku  	        = 0;
        this.kabushikiHikoukaijotoshotokuKingaku    = 0;
        this.sakimonozatsushotokuKingaku  	        = 0;
    }

    // The deduction is taken from each income in turn; whatever is left carries over to the next one.
    public KazeiShotoku( ShotokuKingaku shotokuKingaku , long shotokuKoujogaku ){
        // koujo holds the part of the deduction not yet used; once an income absorbs it, it stays
        // 0 and later incomes are only truncated.
        long koujo = shotokuKoujogaku;
        long   value;
        // Incomes are used in this order: Sou, Tanki, Chouki, ShinkokuHaitou, KabushikiHikoukai,
        // Kabushiki, Sakimono, Sanrin, Taishoku; reordering the blocks changes which amounts
        // absorb the deduction. Example: a deduction of 1,500,000 with Sou 1,200,000 leaves Sou 0
        // and koujo 300,000; a Tanki of 500,500 then becomes 200,500, stored as 200,000.
        value = shotokuKingaku.getSoushotokuKingaku();
        if ( value >= koujo ) {
            value -= koujo;
            koujo = 0;
        }
        else {
            koujo -= value;
            value = 0;
        }
        // Truncation happens after the subtraction and does not touch koujo, so the remainder
        // under 1000 that is dropped here is not passed on to the next amount.
        this.kazeiSoushotokuKingaku = rounddown(value , 1000);

        value = shotokuKingaku.getTankijotoshotokuKingaku();
        if ( value >= koujo ) {
            value -= koujo;
            koujo = 0;
        }
        else {
            koujo -= value;
            value = 0;
        }
        this.tankijotoshotokuKingaku = rounddown(value , 1000);

        value = shotokuKingaku.getChoukijotoshotokuKingaku();
        if ( value >= koujo ) {
            value -= koujo;
            koujo = 0;
        }
        else {
            koujo -= value;
            value = 0;
        }
        this.choukijotoshotokuKingaku = rounddown(value , 1000);

        value = shotokuKingaku.getShinkokuHaitoushotokuKingaku();
        if ( value >= koujo ) {
            value -= koujo;
            koujo = 0;
        }
        else {
            koujo -= value;
            value = 0;
        }
        this.shinkokuHaitoushotokuKingaku = rounddown(value , 1000);

        value = shotokuKingaku.getKabushikiHikoukaijotoshotokuKingaku();
        if ( value >= koujo ) {
            value -= koujo;
            koujo = 0;
        }
        else {
            koujo -= value;
            value = 0;
        }
        this.kabushikiHikoukaijotoshotokuKingaku = rounddown(value , 1000);

        value = shotokuKingaku.getKabushikijotoshotokuKingaku();
        if ( value >= koujo ) {
            value -= koujo;
            koujo = 0;
        }
        else {
            koujo -= value;
            value = 0;
        }
        this.kabushikijotoshotokuKingaku = rounddown(value , 1000);

        value = shotokuKingaku.getSakimonozatsushotokuKingaku();
        if ( value >= koujo ) {
            value -= koujo;
            koujo = 0;
        }
        else {
            koujo -= value;
            value = 0;
        }
        this.sakimonozatsushotokuKingaku = rounddown(value , 1000);

        // Sanrin and Taishoku come last, so they are reduced only by deduction still left after
        // all seven amounts above reached zero.
        value = shotokuKingaku.getSanrinshotokuKingaku();
        if ( value >= koujo ) {
            value -= koujo;
            koujo = 0;
        }
        else {
            koujo -= value;
            value = 0;
        }
        this.kazeiSanrinshotokuKingaku = rounddown(value , 1000);

        value = shotokuKingaku.getTaishokushotokuKingaku();
        if ( value >= koujo ) {
            value -= koujo;
            koujo = 0;
        }
        else {
            koujo -= value;
            value = 0;
        }
        this.kazeiTaishokushotokuKingaku = rounddown(value , 1000);
    }

    /**
     * Integer division truncates toward zero, so rounddown(12345, 1000) gives 12000 and a negative
     * input such as -1500 gives -1000; r must be non-zero or the division throws
     * ArithmeticException.
     */
    private static long rounddown( long org , long r ){
        long	ans = (org/r)*r;
        return ans;
    }

    public long getKazeiSoushotokuKingaku() {
        return kazeiSoushotokuKingaku;
    }

    public long getKazeiSanrinshotokuKingaku() {
        return kazeiSanrinshotokuKingaku;
    }

    public  long getKazeiTaishokushotokuKingaku() {
        return kazeiTaishokushotokuKingaku;
    }

    public long getShinkokuHaitoushotokuKingaku() {
        return shinkokuHaitoushotokuKingaku;
    }

    public long getChoukijotoshotokuKingaku() {
        return choukijotoshotokuKingaku;
    }

    public long getTankijotoshotokuKingaku() {
        return tankijotoshotokuKingaku;
    }

    public long getKabushikijotoshotokuKingaku() {
        return kabushikijotoshotokuKingaku;
    }

    public long getKabushikiHikoukaijotoshotokuKingaku() {
        return kabushikiHikoukaijotoshotokuKingaku;
    }

    public long getSakimonozatsushotokuKingaku() {
        return sakimonozatsushotokuKingaku;
    }

    /**
     * Adds all nine fields; after the deduction constructor each term is a multiple of 1000, so
     * the total is one as well.
     */
    public long getKazeiShotokuGoukei() {
        return kazeiSoushotokuKingaku
              + shinkokuHaitoushotokuKingaku
              + choukijotoshotokuKingaku
              + tankijotoshotokuKingaku
              + kabushikijotoshotokuKingaku
              + kabushikiHikoukaijotoshotokuKingaku
              + sakimonozatsushotokuKingaku
              + kazeiSanrinshotokuKingaku
              + kazeiTaishokushotokuKingaku;
    }

    /**
     * The same sum without the Sanrin and Taishoku amounts, which leaves the seven fields the
     * deduction pass visits first.
     */
    public long getKazeiShotokuGoukeiWithoutTaishokuSanrin() {
        return kazeiSoushotokuKingaku
              + shinkokuHaitoushotokuKingaku
              + choukijotoshotokuKingaku
              + tankijotoshotokuKingaku
              + kabushikijotoshotokuKingaku
              + kabushikiHikoukaijotoshotokuKingaku
              + sakimonozatsushotokuKingaku;
    }

    /**
     * Lines appear in a fixed order that differs from the deduction order, with KabushikiHikoukai
     * and Kabushiki listed before ShinkokuHaitou. The header line always appears and a blank line
     * closes the block, even when no amount line is printed.
     */
    public String toString( boolean bMeisai ) {
        String str = "【課税所得金額】                                            （千円未満切捨）\n";
        str += toString( bMeisai , kazeiSoushotokuKingaku 		     ,"［課税総所得金額］                       " );
        str += toString( bMeisai , tankijotoshotokuKingaku 	     ,"［課税短期譲渡所得金額］                 " );
        str += toString( bMeisai , choukijotoshotokuKingaku 	     ,"［課税長期譲渡所得金額］                 " );
        str += toString( bMeisai , kabushikiHikoukaijotoshotokuKingaku  ,"［一般株式等に係る課税譲渡所得等の金額］ " );
        str += toString( bMeisai , kabushikijotoshotokuKingaku 	     ,"［上場株式等に係る課税譲渡所得等の金額］ " );
        str += toString( bMeisai , shinkokuHaitoushotokuKingaku       ,"［上場株式等に係る課税配当所得等の金額］ " );
        str += toString( bMeisai , sakimonozatsushotokuKingaku        ,"［先物取引に係る課税雑所得等の金額］     " );
        str += toString( bMeisai , kazeiSanrinshotokuKingaku       ,"［課税山林所得の金額］                   " );
        str += toString( bMeisai , kazeiTaishokushotokuKingaku        ,"［課税退職所得の金額］                   " );
        str += "\n";
        return str;
    }

    private String toString( boolean bMeisai , long kazeiShotoku , String strItem ) {
        String str = "";
        // With bMeisai false, zero amounts produce an empty string and are skipped; with true,
        // every item prints, zeros included.
        if ( bMeisai || ( kazeiShotoku != 0 ) ) {
            // %1$,14d right-aligns the amount in 14 characters with the default locale's grouping
            // separators, so 1234000 prints as 1,234,000 padded on the left.
            str = "  " + strItem + String.format("%1$,14d 円\n" ,kazeiShotoku );
        }
        return str;
    }
}
