/*
 * Turns one set of income, deduction and household inputs into the tax reduction from a
 * hometown-tax donation (furusato nouzei), the donation ceiling, and an optional plain-text
 * explanation. The entry point is the long accumulate: it splits each listed-stock gain, specified
 * interest and listed dividend into Shotokuzei and Juminzei slots by the chosen index. It then
 * derives salary, pension and miscellaneous income, and builds a Shotokuzei pair and a Juminzei
 * pair, each without and with the donation. It stores the reductions and the ceiling in fields
 * that the getters and the explain methods read, so those fields hold results only after
 * accumulate has run. Subclasses supply the panel-specific accumulate, write and read, and use the
 * save and load helpers, which write and read "item,value" records.
 */
package ui;

import calc.Juminzei;
import calc.KazeiShotoku;
import calc.ShotokuKingaku;
import calc.Shotokuzei;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedList;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

////////////////////////////////////////////////////////////////////////////////
// 所得・所得控除金額の総括
public abstract class InputPanel {
    static final protected  int MaxColumnShotoku = 10;      // 所得の列数
    static final protected  int MaxColumnKoujo   =  8;      // 控除の列数
    
    /**
     * Shared fonts for subclasses: the Title and Label sets are plain and the Data set is bold,
     * and the suffix orders the sizes, for example fTitleSS 8, fTitleS 10, fTitleM 11, fTitle 12,
     * fTitleL 16, and fDataS 10 up to fDataLL 24.
     */
    static final protected	Font fTitle  = new Font( "ＭＳ ゴシック", Font.PLAIN, 12 );
    static final protected	Font fTitleL = new Font( "ＭＳ ゴシック", Font.PLAIN, 16 );
    static final protected	Font fTitleM = new Font( "ＭＳ ゴシック", Font.PLAIN, 11 );
    static final protected	Font fTitleS = new Font( "ＭＳ ゴシック", Font.PLAIN, 10 );
    static final protected	Font fTitleSS= new Font( "ＭＳ ゴシック", Font.PLAIN,  8 );
    static final protected	Font fData   = new Font( "ＭＳ ゴシック", Font.BOLD , 16 );
    static final protected	Font fDataLL = new Font( "ＭＳ ゴシック", Font.BOLD , 24 );
    static final protected	Font fDataL  = new Font( "ＭＳ ゴシック", Font.BOLD , 18 );
    static final protected	Font fDataM  = new Font( "ＭＳ ゴシック", Font.BOLD , 12 );
    static final protected	Font fDataS  = new Font( "ＭＳ ゴシック", Font.BOLD , 10 );
    static final protected	Font fLabel  = new Font( "ＭＳ ゴシック", Font.PLAIN, 12 );
    static final protected	Font fLabelL = new Font( "ＭＳ ゴシック", Font.PLAIN, 16 );
    static final protected	Font fLabelS = new Font( "ＭＳ ゴシック", Font.PLAIN, 10 );
    
    static final protected int scale = 5;
    
    /**
     * Both borders are black with rounded corners (the third argument is true); they differ only
     * in thickness, 2 pixels for borderBold and 1 for borderThin.
     */
    static final protected LineBorder borderBold = new LineBorder(
            Color.BLACK,
            2,
            true);
    static final protected LineBorder borderThin = new LineBorder(
            Color.BLACK,
            1,
            true);
        
    /**
     * getPanel returns this panel as it stands; this class never assigns it.
     */
    protected JPanel jp;
    /**
     * Explanation text: accumulateSet resets it to an empty string, each explain method appends to
     * it, and getExplain returns it; it is null until accumulateSet first runs.
     */
    protected String strExplain;

    // 所得金額のインスタンスを保存
    protected ShotokuKingaku shotokuKingaku;
    // 寄付金控除（ふるさと納税を含む）
    protected long kifukinKoujoFurusatoNouzeiKomi; // 【寄付金控除】総額
    /**
     * Read only by explainKifuKoujo, together with the total above; this class assigns neither
     * field, so both keep their default 0 unless a subclass sets them.
     */
    protected long kifukinKoujoSagaku; // 【寄付金控除】差額

    // 所得税のインスタンスを保存
    protected Shotokuzei shotokuzeiFurusatoNashi; // ふるさと納税なし
    /**
     * Built from the same inputs as the field above, except that its donation deduction argument
     * is kifukin plus furusatoNouzeigaku; accumulate replaces both objects on every call.
     */
    protected Shotokuzei shotokuzeiFurusatoAri; // ふるさと納税あり
    // 住民税のインスタンスを保存
    protected Juminzei juminzeiKifuNashi; // ふるさと納税なし
    /**
     * Built with furusatoNouzeigaku as its donation argument; its calcJougenKifukin result becomes
     * jougen, and its getters feed the ceiling lines of explainFurusatoNouzei.
     */
    protected Juminzei juminzeiKifuAri; // ふるさと納税あり
    
    // 入力データ
    protected long furusatoNouzeigaku; // ふるさと納税額
    // 算出データ
    protected long keigenShotokuzei; // 【所得税】軽減額＝所得税額（控除なし）−所得税額（控除あり）
    /**
     * Both reductions are "without minus with" differences of getZeigaku results, set in
     * accumulate; for example, 300,000 without and 290,000 with gives 10,000.
     */
    protected long keigenJuminzei; // 【住民税】軽減額＝住民税額（控除なし）−住民税額（控除あり）
    /**
     * Set from juminzeiKifuAri.calcJougenKifukin() near the end of accumulate, so it is still 0
     * before the first call.
     */
    protected long jougen; // 【住民税】寄付金上限額
        
    // 常に使うコンポーネントはここに置いておく
    protected LinkedList<Component> listComponent;

    // 上場等株式等の種類    
    static final public int indexJoujouJouto_fuyou_fuyou     = 0;
    /**
     * Combined index: the first part names the choice for the Shotokuzei slot and the second the
     * Juminzei slot, encoded as first + 2 × second with fuyou = 0 and shinkoku = 1; for example,
     * fuyou_shinkoku = 0 + 2 × 1 = 2.
     */
    static final public int indexJoujouJouto_shinkoku_fuyou  = 1;
    static final public int indexJoujouJouto_fuyou_shinkoku  = 2;
    static final public int indexJoujouJouto_shinkoku_shinkoku= 3;
    // 特定の利子
    static final public int indexTokuteiRishi_fuyou_fuyou     = 0;
    /**
     * The same encoding as the listed-stock constants: first + 2 × second, so shinkoku_shinkoku =
     * 1 + 2 × 1 = 3.
     */
    static final public int indexTokuteiRishi_shinkoku_fuyou  = 1;
    static final public int indexTokuteiRishi_fuyou_shinkoku  = 2;
    static final public int indexTokuteiRishi_shinkoku_shinkoku= 3;
    // 上場等配当等の種類
    static final public int indexJoujouHaitou_fuyou_fuyou     = 0;
    /**
     * Three choices per side (fuyou 0, sougou 1, bunri 2), encoded as first + 3 × second; for
     * example, bunri_sougou = 2 + 3 × 1 = 5 and sougou_bunri = 1 + 3 × 2 = 7.
     */
    static final public int indexJoujouHaitou_sougou_fuyou    = 1;
    static final public int indexJoujouHaitou_bunri_fuyou     = 2;
    static final public int indexJoujouHaitou_fuyou_sougou    = 3;
    static final public int indexJoujouHaitou_sougou_sougou   = 4;
    static final public int indexJoujouHaitou_bunri_sougou   = 5;
    static final public int indexJoujouHaitou_fuyou_bunri     = 6;
    static final public int indexJoujouHaitou_sougou_bunri     = 7;
    static final public int indexJoujouHaitou_bunri_bunri      = 8;

    // 選択したコンボボックスの番号    
    static final public int indexJoujouJoutoFuyou     = 0;
    /**
     * Single-side positions; each Number constant equals the count of choices (2, 2 and 3), so any
     * combined index above equals first + Number × second.
     */
    static final public int indexJoujouJoutoShinkoku  = 1;
    static final public int indexJoujouJoutoNumber    = 2;
    static final public int indexTokuteiRishiFuyou    = 0;
    static final public int indexTokuteiRishiShinkoku = 1;
    static final public int indexTokuteiRishiNumber   = 2;
    static final public int indexJoujouHaitouFuyou    = 0;
    static final public int indexJoujouHaitouSougou   = 1;
    static final public int indexJoujouHaitouBunri    = 2;
    static final public int indexJoujouHaitouNumber   = 3;

    public JPanel getPanel() {
        return jp;
    }
    // ふるさと納税額上限
    public long getJougen() {
        // Valid only after accumulate; before that it returns 0.
        return jougen;
    }
    // ふるさと納税で軽減される所得税
    public long getKeigenShotokuzei() {
        return keigenShotokuzei;
    }
    // ふるさと納税で軽減される住民税
    public long getKeigenJuminzei() {
        return keigenJuminzei;
    }

    // 所得税：申告不要分 = aKingaku[0]
    //         申告分     = aKingaku[1]
    private long[] getJoujouJoutoShotokuzei( long kingaku, int index ) {
        // Java zero-fills the array, so exactly one slot carries kingaku and the other stays 0,
        // and the caller can add slots without checking which one was chosen.
        long aKingaku[] = new long[ 2 ];
        // Only the first (Shotokuzei) part of the combined index matters here: indices 0 and 2 go
        // to slot 0 and indices 1 and 3 go to slot 1.
        switch( index ) {
        case indexJoujouJouto_fuyou_fuyou:
        case indexJoujouJouto_fuyou_shinkoku:
            aKingaku[ 0 ] = kingaku;
            break;
        case indexJoujouJouto_shinkoku_fuyou:
        case indexJoujouJouto_shinkoku_shinkoku:
            aKingaku[ 1 ] = kingaku;
            break;
        default:
            // An out-of-range index raises AssertionError only when assertions are enabled;
            // otherwise both slots stay 0 and the amount drops out of every total.
            assert( false );
        }
        return aKingaku;
    }
    // 住民税：申告不要分 = aKingaku[0]
    //         申告分     = aKingaku[1]
    private long[] getJoujouJoutoJuminzei( long kingaku, int index ) {
        // Here the second (Juminzei) part decides; for example, index 1 (shinkoku_fuyou) puts the
        // amount in slot 1 for Shotokuzei but in slot 0 here.
        long aKingaku[] = new long[ 2 ];
        switch( index ) {
        case indexJoujouJouto_fuyou_fuyou:
        case indexJoujouJouto_shinkoku_fuyou:
            aKingaku[ 0 ] = kingaku;
            break;
        case indexJoujouJouto_fuyou_shinkoku:
        case indexJoujouJouto_shinkoku_shinkoku:
            aKingaku[ 1 ] = kingaku;
            break;
        default:
            assert( false );
        }
        return aKingaku;
    }
    // 所得税：申告不要分 = aKingaku[0]
    //         申告分     = aKingaku[1]
    private long[] getTokuteiRishiShotokuzei( long kingaku, int index ) {
        // Same split as the listed-stock version, for the specified-interest amount: the first
        // part of the index picks the slot.
        long aKingaku[] = new long[ 2 ];
        switch( index ) {
        case indexTokuteiRishi_fuyou_fuyou:
        case indexTokuteiRishi_fuyou_shinkoku:
            aKingaku[ 0 ] = kingaku;
            break;
        case indexTokuteiRishi_shinkoku_fuyou:
        case indexTokuteiRishi_shinkoku_shinkoku:
            aKingaku[ 1 ] = kingaku;
            break;
        default:
            assert( false );
        }
        return aKingaku;
    }
    // 住民税：申告不要分 = aKingaku[0]
    //         申告分     = aKingaku[1]
    private long[] getTokuteiRishiJuminzei( long kingaku, int index ) {
        // The second part of the index picks the slot, so indices 0 and 1 land in slot 0 and
        // indices 2 and 3 in slot 1.
        long aKingaku[] = new long[ 2 ];
        switch( index ) {
        case indexTokuteiRishi_fuyou_fuyou:
        case indexTokuteiRishi_shinkoku_fuyou:
            aKingaku[ 0 ] = kingaku;
            break;
        case indexTokuteiRishi_fuyou_shinkoku:
        case indexTokuteiRishi_shinkoku_shinkoku:
            aKingaku[ 1 ] = kingaku;
            break;
        default:
            assert( false );
        }
        return aKingaku;
    }
    // 所得税：申告不要分 = aKingaku[ 0 ]
    //         総合課税分 = aKingaku[ 1 ]
    //         分離課税分 = aKingaku[ 2 ]
    private long[] getJoujouHaitouShotokuzei( long kingaku, int index ) {
        // Three slots, and the first part of the index picks one: 0, 3 and 6 go to slot 0, 1, 4
        // and 7 to slot 1, and 2, 5 and 8 to slot 2.
        long aKingaku[] = new long[ 3 ];
        switch( index ) {
        case indexJoujouHaitou_fuyou_fuyou:
        case indexJoujouHaitou_fuyou_sougou:
        case indexJoujouHaitou_fuyou_bunri:
            aKingaku[ 0 ] = kingaku;
            break;
        case indexJoujouHaitou_sougou_fuyou:
        case indexJoujouHaitou_sougou_sougou:
        case indexJoujouHaitou_sougou_bunri:
            aKingaku[ 1 ] = kingaku;
            break;
        case indexJoujouHaitou_bunri_fuyou:
        case indexJoujouHaitou_bunri_sougou:
        case indexJoujouHaitou_bunri_bunri:
            aKingaku[ 2 ] = kingaku;
            break;
        default:
            assert( false );
        }
        return aKingaku;
    }
    // 住民税：申告不要分 = aKingaku[ 0 ]
    //         総合課税分 = aKingaku[ 1 ]
    //         分離課税分 = aKingaku[ 2 ]
    private long[] getJoujouHaitouJuminzei( long kingaku, int index ) {
        // The second part picks the slot: indices 0 to 2 go to slot 0, 3 to 5 to slot 1, and 6 to
        // 8 to slot 2; for example, index 5 lands in slot 2 for Shotokuzei but in slot 1 here.
        long aKingaku[] = new long[ 3 ];
        switch( index ) {
        case indexJoujouHaitou_fuyou_fuyou:
        case indexJoujouHaitou_sougou_fuyou:
        case indexJoujouHaitou_bunri_fuyou:
            aKingaku[ 0 ] = kingaku;
            break;
        case indexJoujouHaitou_fuyou_sougou:
        case indexJoujouHaitou_sougou_sougou:
        case indexJoujouHaitou_bunri_sougou:
            aKingaku[ 1 ] = kingaku;
            break;
        case indexJoujouHaitou_fuyou_bunri:
        case indexJoujouHaitou_sougou_bunri:
        case indexJoujouHaitou_bunri_bunri:
            aKingaku[ 2 ] = kingaku;
            break;
        default:
            assert( false );
        }
        return aKingaku;
    }

    // 所得金額・所得控除額を積算する
    // tokuteiRishi  ...  特定の利子
    // joujouHaitou  ...  上場等配当所得
    // furusatoNouzeigaku ... ふるさと寄付金
    public void accumulate(
            long furusatoNouzeigaku,
            long rishiShotoku,
            long fudousanShotoku,
            long jigyouShotoku,
            long kyuyoShunyu, boolean isKosodateKaigoSetai,
            long sougouTankiShotoku,
            long sougouChoukiShotoku,
            long ichijiShotoku,
            long koutekinenkinShunyu, boolean isKoureisha,
            long zatsuSonotaShotoku,
            long taishokuShotoku,
            long sanrinShotoku,
            long bunriTankiShotoku,
            long bunriChoukiShotoku,
            long sakimonoShotoku,
            long ippanKabushikiJoutoShotoku,
            long joujouKabushikiJoutoShotoku, 
            int  indexJoujouKabushikiJoutoShotoku,
            long tokuteiRishi, 
            int  indexTokuteiRishi,
            long hijoujouHaitou,
            long joujouHaitou,
            int  indexJoujouHaitou,
            long zassonKoujo,
            long iryouhi,
            long kounyuhi,
            long shakaiHokenryouKoujo,
            long shoukiboKigyoukyousaitouKakekinKoujo,
            long kaigo,
            long kyuSeimei,
            long shinSeimei,
            long kyuNenkin,
            long shinNenkin,
            long jishinHoken,
            long choukiSongai,
            long jishinHokenRyouhou,
            long choukiSongaiRyouhou,
            long kifukin,
    		int indexKafuHitoriOya, 
            boolean isKinrouGakusei,
            boolean haveHaigusha, long haigushaShotoku, boolean isRoujin,
            int  indexShougaishaHonnin,
            int  indexShougaishaHaigusha,
            int  shougaishaFuyou,
            int  tokubetsuShougaishaFuyou,
            int  doukyoTokubetsuShougaishaFuyou,
            int  fuyouIppan,
            int  fuyouTokutei,
            int  fuyouRoujin,
            int  fuyouDoukyoRoushin,
            long kifukinJumin,
            boolean isShiteiToshi,
            long kifukinJuminJoureiDoufuken,
            long kifukinJuminJoureiShichoson,
            long   haitouHalf,
            long   haitouQuater,
            long   haitouZero,
            long jutakuKoujoGendo,
            boolean flagHeisei19_20,
            boolean flagTokuteiWarimashi
            ) {

        // ふるさと納税額の設定
        accumulateSet( furusatoNouzeigaku );

        // 上場等株式等から課税所得を求める
        long aJoujouJoutoShotokuzei[] = getJoujouJoutoShotokuzei( 
                joujouKabushikiJoutoShotoku, indexJoujouKabushikiJoutoShotoku );
        // 上場等株式等から個人住民税の課税所得を求める
        long aJoujouJoutoJuminzei[] = getJoujouJoutoJuminzei( 
                joujouKabushikiJoutoShotoku, indexJoujouKabushikiJoutoShotoku );
        // 特定の利子から課税所得を求める（国税）
        long aTokuteiRishiShotokuzei[] = getTokuteiRishiShotokuzei( 
                tokuteiRishi, indexTokuteiRishi );
        // 特定の利子から課税所得を求める（住民税）
        long aTokuteiRishiJuminzei[] = getTokuteiRishiJuminzei( 
                tokuteiRishi, indexTokuteiRishi );
        // 上場株式等配当から課税所得を求める（国税）
        long aJoujouHaitouShotokuzei[] = getJoujouHaitouShotokuzei(
                joujouHaitou, indexJoujouHaitou);
        // 上場株式等配当から課税所得を求める（住民税）
        long aJoujouHaitouJuminzei[] = getJoujouHaitouJuminzei(
                joujouHaitou, indexJoujouHaitou);

        // 申告が必要とみなされる場合の収入金額
        long sougouHaitouShotokuzei = hijoujouHaitou
                + aJoujouHaitouShotokuzei[ 1 ];
        // Only the declared slot is taxed; slot 0 of each split array (the fuyou part) is read
        // nowhere, so that amount leaves every total.
        long joujouKabushikiJoutoShotokuzei = aJoujouJoutoShotokuzei[ 1 ];
        // The separately taxed stream adds the declared specified interest to the bunri dividend
        // slot; the sougou dividend slot instead joins hijoujouHaitou in sougouHaitouShotokuzei.
        long shinkokuHaitouShotokuzei = aTokuteiRishiShotokuzei[ 1 ]
                + aJoujouHaitouShotokuzei[ 2 ];
        // 配当所得等の負担軽減
        // 課税された場合のみ評価
        long haitouKoujoHalfShotokuzei = aJoujouHaitouShotokuzei[ 1 ] != 0 ? haitouHalf : 0;
        // The three dividend amounts reach Shotokuzei only when the sougou dividend slot is
        // nonzero; for example, with index 2 (bunri_fuyou) the dividend sits in slot 2, so all
        // three pass as 0.
        long haitouKoujoQuaterShotokuzei = aJoujouHaitouShotokuzei[ 1 ] != 0 ? haitouQuater : 0;
        long haitouKoujoZeroShotokuzei = aJoujouHaitouShotokuzei[ 1 ] != 0 ? haitouZero : 0;

        // The Juminzei totals use the second half of the index, so one dividend can join the
        // sougou total on one side only; for example, index 3 gives Shotokuzei slot 0 but Juminzei
        // slot 1.
        long sougouHaitouJuminzei = hijoujouHaitou
                + aJoujouHaitouJuminzei[ 1 ];
        long joujouKabushikiJoutoJuminzei = aJoujouJoutoJuminzei[ 1 ];
        long shinkokuHaitouJuminzei = aTokuteiRishiJuminzei[ 1 ]
                + aJoujouHaitouJuminzei[ 2 ];

        // The same gating for the Juminzei side, keyed on its own sougou slot, so each side gets
        // the three amounts independently.
        long haitouKoujoHalfJuminzei = aJoujouHaitouJuminzei[ 1 ] != 0 ? haitouHalf : 0;
        long haitouKoujoQuaterJuminzei = aJoujouHaitouJuminzei[ 1 ] != 0 ?haitouQuater : 0;
        long haitouKoujoZeroJuminzei = aJoujouHaitouJuminzei[ 1 ] != 0 ? haitouZero : 0;
        
        // 給与所得の計算
        long kyuyoShotokuKari = Shotokuzei.calcKyuyoShotokuGensoku(
                kyuyoShunyu );
        // 仮の給与所得を含めた合計所得金額
        long igainoGoukeiShotoku = Shotokuzei.calcGoukeiShotokuKingaku( 
                rishiShotoku, sougouHaitouShotokuzei, fudousanShotoku, 
                jigyouShotoku, kyuyoShotokuKari,
                sougouTankiShotoku, sougouChoukiShotoku, ichijiShotoku,
                zatsuSonotaShotoku, sanrinShotoku, taishokuShotoku,
                bunriTankiShotoku, bunriChoukiShotoku,
                joujouKabushikiJoutoShotokuzei,
                ippanKabushikiJoutoShotoku, shinkokuHaitouShotokuzei,
                sakimonoShotoku );
        // Order matters: the provisional salary from calcKyuyoShotokuGensoku feeds the
        // calcGoukeiShotokuKingaku total, and only that total then goes into the final salary,
        // pension and miscellaneous calculations below.
        long kyuyoShotoku = Shotokuzei.calcKyuyoShotoku( 
                kyuyoShunyu, isKosodateKaigoSetai, koutekinenkinShunyu, isKoureisha,
                igainoGoukeiShotoku );            
        
        // 公的年金等の計算
        long koutekinenkinKoujogo = Shotokuzei.calcKoutekinenkinKoujogo( 
                koutekinenkinShunyu, isKoureisha,
                igainoGoukeiShotoku );

        // 雑所得の計算
        long zatsuShotoku = Shotokuzei.calcZatsuShotokuKingaku(
                koutekinenkinShunyu, isKoureisha,       	
                zatsuSonotaShotoku, 
                igainoGoukeiShotoku );
        
        // ふるさと納税がない場合
        shotokuzeiFurusatoNashi = new Shotokuzei( 
                rishiShotoku, sougouHaitouShotokuzei, fudousanShotoku, 
                jigyouShotoku, kyuyoShotoku,
                sougouTankiShotoku, sougouChoukiShotoku, ichijiShotoku,
                zatsuShotoku, taishokuShotoku, sanrinShotoku, 
                bunriTankiShotoku, bunriChoukiShotoku,
                ippanKabushikiJoutoShotoku, joujouKabushikiJoutoShotokuzei,
                shinkokuHaitouShotokuzei, sakimonoShotoku,
                zassonKoujo, iryouhi, kounyuhi,
                shakaiHokenryouKoujo, shoukiboKigyoukyousaitouKakekinKoujo,
                kaigo, kyuSeimei, shinSeimei, kyuNenkin,
                shinNenkin, jishinHoken, choukiSongai,
                jishinHokenRyouhou, choukiSongaiRyouhou,
                kifukin,
                indexKafuHitoriOya,
                isKinrouGakusei,
                haveHaigusha, haigushaShotoku, isRoujin,
                indexShougaishaHonnin, indexShougaishaHaigusha,
                shougaishaFuyou, tokubetsuShougaishaFuyou,
                doukyoTokubetsuShougaishaFuyou,
                fuyouIppan, fuyouTokutei, fuyouRoujin,
                fuyouDoukyoRoushin,
                haitouKoujoHalfShotokuzei,
                haitouKoujoQuaterShotokuzei,
                haitouKoujoZeroShotokuzei,
                jutakuKoujoGendo, 
                flagHeisei19_20,
                flagTokuteiWarimashi
                );
        // ふるさと納税がある場合
        shotokuzeiFurusatoAri = new Shotokuzei( 
                rishiShotoku, sougouHaitouShotokuzei, fudousanShotoku, 
                jigyouShotoku, kyuyoShotoku,
                sougouTankiShotoku, sougouChoukiShotoku, ichijiShotoku,
                zatsuShotoku, taishokuShotoku, sanrinShotoku, 
                bunriTankiShotoku, bunriChoukiShotoku,
                ippanKabushikiJoutoShotoku, joujouKabushikiJoutoShotokuzei,
                shinkokuHaitouShotokuzei, sakimonoShotoku,
                zassonKoujo, iryouhi, kounyuhi,
                shakaiHokenryouKoujo, shoukiboKigyoukyousaitouKakekinKoujo,
                kaigo, kyuSeimei, shinSeimei, kyuNenkin,
                shinNenkin, jishinHoken, choukiSongai,
                jishinHokenRyouhou, choukiSongaiRyouhou,
                kifukin + furusatoNouzeigaku, // 寄附金にふるさと納税額を加える
                indexKafuHitoriOya,
                isKinrouGakusei,
                haveHaigusha, haigushaShotoku, isRoujin,
                indexShougaishaHonnin, indexShougaishaHaigusha,
                shougaishaFuyou, tokubetsuShougaishaFuyou,
                doukyoTokubetsuShougaishaFuyou,
                fuyouIppan, fuyouTokutei, fuyouRoujin,
                fuyouDoukyoRoushin, 
                haitouKoujoHalfShotokuzei,
                haitouKoujoQuaterShotokuzei,
                haitouKoujoZeroShotokuzei,
                jutakuKoujoGendo, 
                flagHeisei19_20, 
                flagTokuteiWarimashi
                );
        
        // 減税額
        long shotokuzeiGakuFurusatoNashi = shotokuzeiFurusatoNashi.getZeigaku();
        // Both objects are built first and read only here, so the two tax amounts come from inputs
        // that differ only in the donation added to kifukin.
        long shotokuzeiGakuFurusatoAri = shotokuzeiFurusatoAri.getZeigaku();
        // A positive value means the donation lowered the Shotokuzei amount; explainShotokuzei
        // prints this field, so it must be set before that call.
        keigenShotokuzei = shotokuzeiGakuFurusatoNashi - shotokuzeiGakuFurusatoAri;
        
        // 説明の作成
        explainTitle();
        // The explanation receives the Shotokuzei-side amounts (sougouHaitouShotokuzei and the
        // others), not the Juminzei-side ones computed above.
        explainShotoku( jigyouShotoku, fudousanShotoku, rishiShotoku, sougouHaitouShotokuzei,
                kyuyoShunyu, kyuyoShotoku, 
                koutekinenkinShunyu, koutekinenkinKoujogo, zatsuShotoku,
                sougouTankiShotoku, sougouChoukiShotoku, ichijiShotoku,
                bunriTankiShotoku, bunriChoukiShotoku, joujouKabushikiJoutoShotokuzei,
                ippanKabushikiJoutoShotoku, shinkokuHaitouShotokuzei, sakimonoShotoku,
                sanrinShotoku, taishokuShotoku
                );
        // Runs after both Shotokuzei objects and keigenShotokuzei exist, because it prints all
        // three.
        explainShotokuzei();

        // The housing amount passed to the Juminzei without the donation comes from the Shotokuzei
        // without it, keeping each pair consistent.
        long jutakuKoujoShotokuzeiNashi = shotokuzeiFurusatoNashi.getJutakuKoujoGaku();
        // Passes 0 as the donation amount, and also receives the taxable income of
        // shotokuzeiFurusatoNashi.
        juminzeiKifuNashi = new Juminzei(  // ふるさと納税なし
                rishiShotoku, sougouHaitouJuminzei, fudousanShotoku, 
                jigyouShotoku, kyuyoShotoku,
                sougouTankiShotoku, sougouChoukiShotoku, ichijiShotoku,
                zatsuShotoku, sanrinShotoku, 
                bunriTankiShotoku, bunriChoukiShotoku,
                ippanKabushikiJoutoShotoku, joujouKabushikiJoutoJuminzei,
                shinkokuHaitouJuminzei, sakimonoShotoku,
                zassonKoujo, iryouhi, kounyuhi,
                shakaiHokenryouKoujo, shoukiboKigyoukyousaitouKakekinKoujo,
                kaigo, kyuSeimei, shinSeimei, kyuNenkin,
                shinNenkin, jishinHoken, choukiSongai,
                jishinHokenRyouhou, choukiSongaiRyouhou,
                indexKafuHitoriOya,
                isKinrouGakusei,
                haveHaigusha, haigushaShotoku, isRoujin,
                indexShougaishaHonnin, indexShougaishaHaigusha,
                shougaishaFuyou, tokubetsuShougaishaFuyou,
                doukyoTokubetsuShougaishaFuyou,
                fuyouIppan, fuyouTokutei, fuyouRoujin,
                fuyouDoukyoRoushin, 
                haitouKoujoHalfJuminzei,
                haitouKoujoQuaterJuminzei,
                haitouKoujoZeroJuminzei,
                jutakuKoujoGendo, 
                flagHeisei19_20, 
                flagTokuteiWarimashi,
                jutakuKoujoShotokuzeiNashi,
                shotokuzeiFurusatoNashi.getKazeiShotokuKingaku(),
                0,              // ふるさと納税なし
                kifukinJumin,
                kifukinJuminJoureiDoufuken,
                kifukinJuminJoureiShichoson, 
                isShiteiToshi
                );
        // Read before the second Juminzei is built; the reduction below is this value minus the
        // with-donation amount.
        long juminzeiGakuKifuNashi = juminzeiKifuNashi.getZeigaku();
        
        // The housing amount comes from the with-donation Shotokuzei, but the taxable income
        // passed below still comes from the without-donation one, as the inline comment there
        // notes.
        long jutakuKoujoShotokuzeiAri = shotokuzeiFurusatoAri.getJutakuKoujoGaku();        
        juminzeiKifuAri = new Juminzei( // ふるさと納税あり
                rishiShotoku, sougouHaitouJuminzei, fudousanShotoku, 
                jigyouShotoku, kyuyoShotoku,
                sougouTankiShotoku, sougouChoukiShotoku, ichijiShotoku,
                zatsuShotoku, sanrinShotoku, 
                bunriTankiShotoku, bunriChoukiShotoku,
                ippanKabushikiJoutoShotoku, joujouKabushikiJoutoJuminzei,
                shinkokuHaitouJuminzei, sakimonoShotoku,
                zassonKoujo, iryouhi, kounyuhi,
                shakaiHokenryouKoujo, shoukiboKigyoukyousaitouKakekinKoujo,
                kaigo, kyuSeimei, shinSeimei, kyuNenkin,
                shinNenkin, jishinHoken, choukiSongai,
                jishinHokenRyouhou, choukiSongaiRyouhou,
                indexKafuHitoriOya,
                isKinrouGakusei,
                haveHaigusha, haigushaShotoku, isRoujin,
                indexShougaishaHonnin, indexShougaishaHaigusha,
                shougaishaFuyou, tokubetsuShougaishaFuyou,
                doukyoTokubetsuShougaishaFuyou,
                fuyouIppan, fuyouTokutei, fuyouRoujin,
                fuyouDoukyoRoushin,
                haitouKoujoHalfJuminzei,
                haitouKoujoQuaterJuminzei,
                haitouKoujoZeroJuminzei,
                jutakuKoujoGendo, 
                flagHeisei19_20, 
                flagTokuteiWarimashi,
                jutakuKoujoShotokuzeiAri, 
                shotokuzeiFurusatoNashi.getKazeiShotokuKingaku(), // ふるさと納税なしの時の課税所得を渡す
                furusatoNouzeigaku, 
                kifukinJumin,
                kifukinJuminJoureiDoufuken,
                kifukinJuminJoureiShichoson, 
                isShiteiToshi
                );
        long juminzeiGakuKifuAri = juminzeiKifuAri.getZeigaku();
        // Same sign rule as keigenShotokuzei; for example, 400,000 without and 362,000 with gives
        // 38,000.
        keigenJuminzei = juminzeiGakuKifuNashi - juminzeiGakuKifuAri;
        // Must follow this line and the one above, because it prints both Juminzei objects and
        // keigenJuminzei.
        explainJuminzei();
        
        //　ふるさと納税限度額
        jougen = juminzeiKifuAri.calcJougenKifukin();
        // Must run after jougen is set on the line above, because the ceiling line prints that
        // field.
        explainFurusatoNouzei();
    }

    /**
     * ふるさと納税額の設定と説明文の初期化
     * @param _furusatoNouzeigaku  ふるさと納税
     */
    protected void accumulateSet( long _furusatoNouzeigaku ) {
        // 納税額等の設定
        furusatoNouzeigaku = _furusatoNouzeigaku;
        // 説明文初期化
        strExplain = "";
    }
    
    // リストコンポーネント
    public LinkedList<Component> getListComponent() {
        // Returned as it stands; this class never assigns or fills the list.
        return listComponent;
    }
    
    
    /**
     * 参考に総括メッセージ
     */
    private void explainTitle() {
        // With explanations off, the text stays empty after accumulateSet and none of the later
        // explain steps add to it, because each one checks the same flag.
        if( Dialog.bExplain == false ) {
            return;
        }
        // The header is the year, then the version with two decimals: a version of 1.5 gives "
        // (ver. 1.50)".
        strExplain += Integer.toString( Dialog.year ) + "年 ";
        // バージョンも埋め込む
        strExplain += String.format(
                " (ver. %1$2.2f)\n", Dialog.version );
    }

    /**
     * 参考に課税所得の計算
     * @param jigyouShotoku 事業所得
     * @param fudousanShotoku   不動産所得
     * @param rishiShotoku  利子所得
     * @param haitouShotoku     配当所得
     * @param sakimonoTorihiki  先物取引
     */
    private void explainShotoku(
            long jigyouShotoku, long fudousanShotoku, long rishiShotoku, 
            long haitouShotoku, 
            long kyuyoShunyu, long kyuyoShotoku,
            long koutekinenkinShunyu, long koutekinenkinKoujogo,
            long zatsuShotoku,
            long tankiJoutoShotoku,
            long choukiJoutoShotoku,
            long ichijiShotoku,
            long bunriTankiJouto,
            long bunriChoukiJouto,
            long joujouKabushikiJouto,
            long ippanKabushikiJouto,
            long joujouHaitoutou,
            long sakimonoTorihiki,
            long sanrinShotoku,
            long taishokuShotoku
            ) {
        // The rows below follow a fixed order, and each label is padded so the amount columns line
        // up.
        if( Dialog.bExplain == false ) {
            return;
        }
        
        // Each one-amount row prints the label and a grouped amount, and each two-amount row
        // prints income (shunyu) and result; the next two helpers decide which rows are skipped.
        strExplain += "【各種計算等】\n";
        explainShotoku( jigyouShotoku,
                "［事業所得］                              " );
        explainShotoku( fudousanShotoku,
                "［不動産所得］                            " );
        explainShotoku( rishiShotoku,
                "［利子所得］                              " );
        explainShotoku( haitouShotoku,
                "［配当所得］                              " );
        // Salary and pension use the two-amount overload, and the row is kept or dropped on the
        // income figure, not the computed amount.
        explainShotoku( kyuyoShunyu, kyuyoShotoku,
                "［給与所得］  " );
        explainShotoku( koutekinenkinShunyu, koutekinenkinKoujogo,
                "［公的年金等］" );
        explainShotoku( zatsuShotoku,
                "［雑所得（公的年金等含む）］              " );
        explainShotoku( tankiJoutoShotoku,
                "［総合譲渡　短期］                        " );
        explainShotoku( choukiJoutoShotoku,
                "［総合譲渡　長期］                        " );
        explainShotoku( ichijiShotoku,
                "［一時所得（特別控除前）］                " );
        explainShotoku( bunriTankiJouto,
                "［分離譲渡　短期］                        " );
        explainShotoku( bunriChoukiJouto,
                "［分離譲渡　長期］                        " );
        explainShotoku( ippanKabushikiJouto,
                "［一般株式等の譲渡］                      " );
        explainShotoku( joujouKabushikiJouto,
                "［上場株式等の譲渡］                      " );
        explainShotoku( joujouHaitoutou,
                "［上場株式等の配当等］                    " );
        explainShotoku( sakimonoTorihiki,
                "［先物取引］                              " );
        explainShotoku( sanrinShotoku,
                "［山林所得］                              " );
        explainShotoku( taishokuShotoku,
                "［退職所得］                              " );

        // The blank line separates this block from the Shotokuzei section that explainShotokuzei
        // appends next.
        strExplain += "\n";
    }
    
    /**
     * 参考に所得計算
     * @param shotoku   所得
     * @param str       説明文
     */
    private void explainShotoku(
            long shotoku, String str
            ) {
		// A zero row is skipped unless Dialog.bMeisai is set; nonzero rows, negative ones
		// included, are always printed.
		if( Dialog.bMeisai == false
		        && shotoku == 0 ) {
		    return;
		}
		strExplain += "  " + str;
		// "%,14d" groups thousands and right-aligns in 14 characters, so 1234567 prints as "
		// 1,234,567".
		strExplain += String.format(
		        "所得金額   %1$,14d 円\n", shotoku );
	}

    /**
     * 参考に所得計算
     * @param shunyu    収入
     * @param shotoku   所得
     * @param str       説明文
     */
    private void explainShotoku(
            long shunyu, long shotoku, String str
            ) {
		// The test looks only at shunyu, so a row with zero income is dropped even when its
		// computed amount is nonzero.
		if( Dialog.bMeisai == false
		        && shunyu == 0 ) {
		    return;
		}
		strExplain += "  " + str;
		// Both figures use the same 14-wide grouped format as the one-amount rows, so the columns
		// line up with them.
		strExplain += String.format(
		        "収入金額 %1$,14d 円  所得金額   %2$,14d 円\n",
		        shunyu, shotoku );
	}

    /**
     * 所得金額の説明
     */
    protected void explainShotokuKingaku() {
		if( Dialog.bExplain == false ) {
		    return;
		}
	}

    /**
     * 所得控除の説明
     */
    protected void explainKoujo() {
		if( Dialog.bExplain == false ) {
		    return;
		}
	}
    
    /**
     * 寄附金控除の説明
     */
    protected void explainKifuKoujo() {
        if( Dialog.bExplain == false ) {
            return;
        }
        // Prints the total deduction including the donation and the difference in grouped columns
        // of 14 and 13 characters.
        strExplain += String.format(
                " ［ふるさと納税額を含めた寄附控除］        %1$,14d 円（差額   %2$,13d 円)\n ",
                kifukinKoujoFurusatoNouzeiKomi,
                kifukinKoujoSagaku );
    }

    /**
     * 所得税計算の説明
     */
    protected void explainShotokuzei() {
        // Reads both Shotokuzei objects and keigenShotokuzei, so it may only be called after
        // accumulate has assigned them.
        if( Dialog.bExplain == false ) {
            return;
        }
        strExplain += "\n≪所得税の計算≫\n";
        // This local shadows the shotokuKingaku field, so the field is not changed; the breakdown
        // comes from the without-donation object only.
        ShotokuKingaku shotokuKingaku = shotokuzeiFurusatoNashi.getShotokuKingaku();
		// The same breakdown serves both cases because both Shotokuzei objects were built from
		// identical income arguments.
		strExplain += shotokuKingaku.toString( Dialog.bMeisai, true );
        
        strExplain += "※ふるさと納税を含めない\n";
        // Each case prints its own toString with the detail flag, without-donation first, so a
        // reader can compare the two.
        strExplain += shotokuzeiFurusatoNashi.toString( Dialog.bMeisai );

        strExplain += "※ふるさと納税を含めた\n";
        strExplain += shotokuzeiFurusatoAri.toString( Dialog.bMeisai );

        strExplain += String.format(
                "【所得税軽減額】        %1$,14d 円\n",
                keigenShotokuzei );
		
    }
    
    /**
     * 住民税計算の説明
     */
    protected void explainJuminzei() {
        // Needs both Juminzei objects and keigenJuminzei, so it must follow their assignment in
        // accumulate.
        if( Dialog.bExplain == false ) {
            return;
        }
        strExplain += "\n≪住民税の計算≫\n";
        strExplain += "※ふるさと納税を含めない\n";
        // For each case, the taxable income from getKazeiShotoku is printed before the tax itself.
        KazeiShotoku kazeiShotokuNashi = juminzeiKifuNashi.getKazeiShotoku();
        strExplain += kazeiShotokuNashi.toString( Dialog.bMeisai );
        // Dialog.bJuminzei is passed on together with the detail flag; what it selects is decided
        // by Juminzei.toString.
        strExplain += juminzeiKifuNashi.toString( 
                Dialog.bJuminzei, Dialog.bMeisai );
        
        strExplain += "※ふるさと納税を含めた\n";
        KazeiShotoku kazeiShotoku = juminzeiKifuAri.getKazeiShotoku();
        strExplain += kazeiShotoku.toString( Dialog.bMeisai );
        strExplain += juminzeiKifuAri.toString( 
                Dialog.bJuminzei, Dialog.bMeisai );

        // The reduction is printed after both cases, in the same 14-wide grouped format as the
        // Shotokuzei reduction.
        strExplain += String.format(
                "\n【住民税軽減額】        %1$,14d 円\n",
                keigenJuminzei );
		
    }
    
    /**
     * ふるさと納税の説明
     */
    protected void explainFurusatoNouzei() {
        if( Dialog.bExplain == false ) {
            return;
        }
        // Uses only values already computed by accumulate; nothing is recalculated here.
        strExplain += "\n【ふるさと納税】\n";
        strExplain += String.format( "［ふるさと納税額］      %1$,14d 円\n",
                furusatoNouzeigaku );
        // The total reduction is the sum of the two fields, for example 10,000 + 38,000 = 48,000.
        strExplain += String.format( "［税額軽減額］          %1$,14d 円\n"
                + "                     （所得税        %2$,10d 円＋住民税    %3$,10d 円）\n",
                keigenShotokuzei + keigenJuminzei, keigenShotokuzei, keigenJuminzei );
        // Own cost is the donation minus the total reduction: 50,000 donated with a reduction of
        // 48,000 gives 2,000; the value is not clamped, so a larger reduction prints a negative
        // cost.
        strExplain += String.format( "［自己負担額］          %1$,14d 円\n"
                + "                     （ふるさと納税額%2$,10d 円－税額軽減額%3$,10d 円）\n\n",
                furusatoNouzeigaku - ( keigenShotokuzei + keigenJuminzei ), furusatoNouzeigaku, keigenShotokuzei+keigenJuminzei );
        strExplain += String.format( "【ふるさと納税上限額】  %1$,14d 円\n", 
                jougen );
        // Both values come from the with-donation Juminzei, which holds the figures that the
        // ceiling calculation used.
        strExplain += String.format( "［仮想の所得税率]                   %1$2d ％  ［仮想の課税所得］ %2$,11d 円\n",
                juminzeiKifuAri.getKasouZeiritsu(),
                juminzeiKifuAri.getKasouShotoku() );
        // getWariai is shown as a percentage with four decimals, so 0.5 prints as 50.0000.
        strExplain += String.format( "［特例控除額の計算時の割合]    %1$3.4f ％\n",
                juminzeiKifuAri.getWariai() * 100.0 );    
        // The cast to int drops any fraction instead of rounding, so a ratio of 0.2 prints as 20.
        strExplain += String.format( "［特例控除額の上限割合]             %1$2d ％  ［対象住民税額]     %2$,10d 円\n",
                (int)(juminzeiKifuAri.getJougenWariai() * 100.0),
                juminzeiKifuAri.getJougenTaishouGaku() );    
    }


    public String getExplain() {
        // Holds the text from the latest accumulate only, since accumulateSet clears it at the
        // start of each run.
        return strExplain;
    }
    
    // 各パネルで入力値から積算する
    public abstract void accumulate( long furusatoNouzeigaku );
    // 各パネルの入力値の保存・読込
    public abstract void write( File file );
    public abstract void read( File file );
    
    ////////// セーブ・ロードのための処理
    protected void writeTitle( FileWriter wr, String strTitle, String strKind ) {
	    // Each record is written as "item,value" on its own line.
	    String strYear = Integer.toString( Dialog.year );
        // Writes three records: the year, the version, and the caller's title with its kind value.
        writeString( wr, "年", strYear );
        // Float.toString keeps the shortest form, so a version of 1.5 is written as "1.5", not
        // "1.50".
        String strVersion = Float.toString( Dialog.version );
        writeString( wr, "版", strVersion );
        // 入力画面の種類（全データ＝1、源泉徴収票＝2）：読込時に確認する
        writeString( wr, strTitle, strKind );
    }
    
    /**
     * A write failure is passed on as UncheckedIOException, so the caller's save reports it.
     */
    protected void writeInt( FileWriter wr, String strItem, long data ) {
        // The plain decimal form, with no grouping separators.
        writeString( wr, strItem, Long.toString( data ) );
    }

    protected void writeCheck( FileWriter wr, String strItem, boolean is ) {
        // A boolean is stored as 1 or 0; readCheck treats only 1 as checked.
        writeInt( wr, strItem, is ? 1 : 0 );
    }

    protected void writeSelect( FileWriter wr, String strItem, int index ) {
        // The selection index is stored as a plain number, and readSelect passes it back to
        // setSelected unchanged.
        writeInt( wr, strItem, index );
    }
    
    protected void writeString( FileWriter wr, String strItem, String strData) {
        // Each record is the item, a comma, the value and a newline, written by four separate
        // calls.
        try {
            wr.write( strItem );
            wr.write( "," );
            wr.write( strData );
            wr.write( "\n" );
        } catch( IOException e ) {
            // Wrapping lets every write helper run in methods without a throws clause; if a later
            // call fails, the parts of the record already written stay in the writer.
            throw new UncheckedIOException( e );
        }
    }
    
    protected void readNumber( String[] aStr, int index, InputFieldNumberPlus ifn ) {
        // The array holds item and value alternately, so record index n reads aStr[2n + 1], and
        // index 3 reads aStr[7]; a non-numeric value throws NumberFormatException and a short
        // array throws ArrayIndexOutOfBoundsException.
        long number = Long.valueOf( aStr[index*2+1] );
        ifn.setData( number );
    }
    
    protected void readNumber( String[] aStr, int index, InputFieldNumberMinus ifn ) {
        // Same layout and parsing as the overload above, for the field type that holds negative
        // numbers.
        long number = Long.valueOf( aStr[index*2+1] );
        ifn.setData( number );
    }
    
    protected void readCheck( String[] aStr, int index, InputFieldCheck ifc ) {
        // Only the stored value 1 checks the box; 0, or any other number, leaves it unchecked.
        int number = Integer.valueOf( aStr[index*2+1] );
        ifc.setSelected( number == 1 );
    }
    
    protected void readSelect( String[] aStr, int index, InputFieldSelect ifs ) {
        // The stored number goes to setSelected as is, so it must be a position that the select
        // field offers.
        int number = Integer.valueOf( aStr[index*2+1] );
        ifs.setSelected( number );
    }

}
