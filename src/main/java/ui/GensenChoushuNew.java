/*
 * Builds a Swing input panel laid out like the withholding slip (源泉徴収票) issued after year-end
 * adjustment, turns its entries into arguments for the inherited accumulate overload, and saves or
 * restores those entries as text. The constructor places every widget on one absolutely positioned
 * JPanel and keeps each input widget both in its own field and in listComponent. accumulate(long)
 * only reads those widgets, folds check boxes into the codes the calculation expects, and fills
 * every slot the slip has no field for with zero or false. write and read walk the inputs in the
 * same order, so a saved file comes back correctly only while both keep that order in step.
 */
package ui;

import calc.KoujoAbs;
import calc.KoujoJuminzei;

import java.awt.Color;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.LinkedList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * jp, listComponent, the fonts fTitle, fTitleS, fData, fDataS and the limits MaxColumnShotoku and
 * MaxColumnKoujo are not declared here, so they come from InputPanel, which this constructor fills
 * in.
 */
public class GensenChoushuNew extends InputPanel {
    /**
     * Also passed to writeTitle in write, so it heads every saved file.
     */
    public static final String strTitle = "源泉徴収票";
    /**
     * The tool tip limits the form to salary-only income with no medical expense deduction, and
     * accumulate matches that by passing zero for every other income and deduction slot.
     */
    public static final String strToolTip = "年末調整後に会社から受取る源泉徴収票を元に計算します。見込額でも計算できます。" +
            "給与所得以外の所得や医療費控除などがある場合は使えません。　（平成２８年以後の様式）";
    
    /**
     * Each widget field below is assigned once in the constructor; accumulate and write read them
     * through getData or isSelected, and read sets them through readNumber or readCheck.
     */
    InputFieldNumberPlus ifnShiharaiKingaku;
    InputFieldCheck ifcKosodateKaigoSetai;
    InputFieldCheck ifcHaigusha;
    InputFieldCheck ifcHaigushaRoujin;
    InputFieldNumberPlus ifnHaigushaTokubetsukoujo;
    InputFieldNumberPlus ifnTokutei;
    InputFieldNumberPlus ifnRoujinDoukyo;
    InputFieldNumberPlus ifnRoujin;
    InputFieldNumberPlus ifnSonota;
    InputFieldNumberPlus ifnShougaishaTokubetsuDoukyo;
    InputFieldNumberPlus ifnShougaishaTokubetsu;
    InputFieldNumberPlus ifnShougaishaSonota;
    InputFieldNumberPlus ifnShakaiHokenryo;
    InputFieldNumberPlus ifnJishinHokenryoKoujo;
    InputFieldNumberPlus ifnJutakuKariirekinntouTokubetuKoujo;
    InputFieldNumberPlus ifnSeimeihokenShin;
    InputFieldNumberPlus ifnSeimeihokenKyu;
    InputFieldNumberPlus ifnKaigohoken;
    InputFieldNumberPlus ifnNenkinhokenShin;
    InputFieldNumberPlus ifnNenkinhokenKyu;
    InputFieldNumberPlus ifnHaigushaShotoku;
    InputFieldNumberPlus ifnKyuChokiSongai;
    InputFieldCheck ifcHoninShogaishaTokubetsu;
    InputFieldCheck ifcHoninShogaishaSonota;
    InputFieldCheck ifcHitoriOyaChichi;
    InputFieldCheck ifcHitoriOyaHaha;
    InputFieldCheck ifcKafu;
    InputFieldCheck ifcKinrouGakusei;

    /**
     * Creates the widgets in visual order, adding a widget to listComponent right after it is
     * built so the list follows the same order.
     */
    public GensenChoushuNew() {
        jp = new JPanel();
        // With a null layout nothing is resized or rearranged; each widget sits at the position
        // and size given by its own numeric arguments, inside a 1000 by 400 panel.
        jp.setLayout(null);
        jp.setBounds(0, 0, 1000, 400);
        // Only input widgets are added to this list; the LabelFields are neither listed nor
        // stored, so nothing in this class changes their text after construction, including the
        // blank grey cells.
        listComponent = new LinkedList<>();
        
        ifnShiharaiKingaku = new InputFieldNumberPlus(jp, "支払金額", MaxColumnShotoku, 5, 20, 8, 22, 6, Color.BLUE, fTitle, 2, 
                0, 20, 14, 22, 6, Color.BLUE, fData, 2, false, false, 0, 
                "「支払金額」を入力、または、給与賞与の見込額を入力");
        listComponent.add(ifnShiharaiKingaku.getComponent());
        new LabelField(jp, "給与所得控除後", 5, 42, 8, 20, 6, Color.GRAY, fTitle, 1, 0);
        // An empty grey cell placed beside the 給与所得控除後 heading; it keeps its empty text because no
        // reference to it is kept.
        new LabelField(jp, "", 5, 42, 14, 20, 6, Color.GRAY, fData, 1, 4);
        ifcKosodateKaigoSetai = new InputFieldCheck(jp, "<HTML>子育て・<BR>介護世帯<HTML>", 5, 62, 8, 15, 6, Color.BLACK, fTitleS, 0, 
                0, 62, 14, 15, 6, 0, "子育て・介護世帯の場合にチェック");
        listComponent.add(ifcKosodateKaigoSetai.getComponent());
        new LabelField(jp, "所得控除合計", 5, 77, 8, 18, 6, Color.GRAY, fTitle, 1, 0);
        new LabelField(jp, "", 5, 77, 14, 18, 6, Color.GRAY, fData, 1, 4);
        new LabelField(jp, "源泉徴収税額", 5, 95, 8, 19, 6, Color.GRAY, fTitle, 1, 0);
        new LabelField(jp, "", 5, 95, 14, 19, 6, Color.GRAY, fData, 1, 4);
        new LabelField(jp, "<html>控除対象<br>配偶者<html>", 5, 0, 20, 18, 6, Color.BLUE, fTitle, 1, 0);
        // 有 and 老人 are separate boxes for a spouse under and over seventy; accumulate treats
        // either one as a spouse being present and also passes 老人 on by itself.
        ifcHaigusha = new InputFieldCheck(jp, "有", 5, 0, 26, 6, 4, Color.BLUE, fTitle, 2, 0, 0, 30, 6, 4, 2, "「控除対象配偶者の有無等」「有」　控除対象配偶者が７０歳未満の場合にチェック");
        listComponent.add(ifcHaigusha.getComponent());
        new LabelField(jp, "従有", 5, 6, 26, 6, 4, Color.GRAY, fTitle, 1, 0);
        new LabelField(jp, "", 5, 6, 30, 6, 4, Color.BLACK, fTitle, 1, 0);
        ifcHaigushaRoujin = new InputFieldCheck(jp, "老人", 5, 12, 26, 6, 4, Color.BLUE, fTitle, 2, 0, 12, 30, 6, 4, 2, "「控除対象配偶者の有無等」「老人」　控除対象配偶者が７０歳以上の場合にチェック");
        listComponent.add(ifcHaigushaRoujin.getComponent());
        // A non-zero amount here also marks a spouse as present in accumulate, even when neither
        // spouse box is checked.
        ifnHaigushaTokubetsukoujo = new InputFieldNumberPlus(jp, "<html>配偶者特別<br>控除の額<html>", 6, 5, 18, 20, 14, 10, Color.BLUE, fTitle, 2, 
                0, 18, 30, 14, 4, Color.BLUE, fData, 2, false, false, 0, "「配偶者特別控除の額」を入力");
        listComponent.add(ifnHaigushaTokubetsukoujo.getComponent());
        new LabelField(jp, "<html>控除対象扶養親族の数<br>（配偶者を除く。）<html>", 5, 32, 20, 49, 5, Color.BLUE, fTitle, 1, 0);
        new LabelField(jp, "特定", 5, 32, 25, 14, 3, Color.BLUE, fTitle, 2, 0);
        ifnTokutei = new InputFieldNumberPlus(jp, "人", 2, 5, 32, 28, 7, 3, Color.BLUE, fTitle, 2, 
                4, 32, 31, 7, 3, Color.BLUE, fData, 2, false, false, 0, "「控除対象扶養親族の数（配偶者を除く。）」「特定」「人」　１９歳以上２３歳未満の扶養親族の人数");
        listComponent.add(ifnTokutei.getComponent());
        new LabelField(jp, "従人", 5, 39, 28, 7, 3, Color.GRAY, fTitle, 1, 4);
        new LabelField(jp, "", 5, 39, 31, 7, 3, Color.BLACK, fTitle, 1, 0);
        new LabelField(jp, "老人", 5, 46, 25, 21, 3, Color.BLUE, fTitle, 2, 0);
        ifnRoujinDoukyo = new InputFieldNumberPlus(jp, "内", 2, 5, 46, 28, 7, 3, Color.BLUE, fTitle, 2, 
                4, 46, 31, 7, 3, Color.BLUE, fData, 2, false, false, 0, "「控除対象扶養親族の数（配偶者を除く。）」「老人」「内」　７０歳以上の扶養親族のうち直系尊属で同居している者の人数");
        listComponent.add(ifnRoujinDoukyo.getComponent());
        // The tool tip says this count includes the 同居 count to its left, so 老人 人 is expected to
        // be at least 老人 内; nothing in this class checks that.
        ifnRoujin = new InputFieldNumberPlus(jp, "人", 2, 5, 53, 28, 7, 3, Color.BLUE, fTitle, 2, 
                4, 53, 31, 7, 3, Color.BLUE, fData, 2, false, false, 0, "「控除対象扶養親族の数（配偶者を除く。）」「老人」「人」　７０歳以上の扶養親族の人数　（左の人数を含む）");
        listComponent.add(ifnRoujin.getComponent());
        new LabelField(jp, "従人", 5, 60, 28, 7, 3, Color.GRAY, fTitle, 1, 4);
        new LabelField(jp, "", 5, 60, 31, 7, 3, Color.BLACK, fTitle, 1, 0);
        new LabelField(jp, "その他", 5, 67, 25, 14, 3, Color.BLUE, fTitle, 2, 0);
        ifnSonota = new InputFieldNumberPlus(jp, "人", 2, 5, 67, 28, 7, 3, Color.BLUE, fTitle, 2,
                4, 67, 31, 7, 3, Color.BLUE, fData, 2, false, false, 0, "「控除対象扶養親族の数（配偶者を除く。）」「その他」「人」　１６歳以上１９歳未満、２３歳以上７０歳未満の扶養親族の人数");
        listComponent.add(ifnSonota.getComponent());
        new LabelField(jp, "従人", 5, 74, 28, 7, 3, Color.GRAY, fTitle, 1, 4);
        new LabelField(jp, "", 5, 74, 31, 7, 3, Color.BLACK, fTitle, 1, 0);
        new LabelField(jp, "<html>16歳未<br>満扶養<br>親族の<br>数<html>", 5, 81, 20, 8, 11, Color.GRAY, fTitle, 1, 0);
        new LabelField(jp, "", 5, 81, 31, 8, 3, Color.GRAY, fTitle, 1, 0);
        new LabelField(jp, "<html>障害者の数<br>（本人を除く。）<html>", 5, 89, 20, 25, 5, Color.BLACK, fTitle, 1, 0);
        new LabelField(jp, "特別", 5, 89, 25, 14, 3, Color.BLACK, fTitle, 2, 0);
        new LabelField(jp, "その他", 5, 103, 25, 11, 3, Color.BLACK, fTitle, 2, 0);
        ifnShougaishaTokubetsuDoukyo = new InputFieldNumberPlus(jp, "内", 2, 5, 89, 28, 7, 3, Color.BLACK, fTitle, 2,
                4, 89, 31, 7, 3, Color.BLACK, fData, 2, false, false, 0, "「障害者の数」「特別」「内」　特別障害者である控除対象配偶者や扶養親族（１６歳未満含む）で同居している者の人数");
        listComponent.add(ifnShougaishaTokubetsuDoukyo.getComponent());
        // As with the elderly dependants, this total is described as including the 同居 count beside
        // it, and no check here keeps the two consistent.
        ifnShougaishaTokubetsu = new InputFieldNumberPlus(jp, "人", 2, 5, 96, 28, 7, 3, Color.BLACK, fTitle, 2,
                4, 96, 31, 7, 3, Color.BLACK, fData, 2, false, false, 0, "「障害者の数」「特別」「人」　特別障害者である控除対象配偶者や扶養親族（１６歳未満含む）の人数　（左の人数を含む）");
        listComponent.add(ifnShougaishaTokubetsu.getComponent());
        ifnShougaishaSonota = new InputFieldNumberPlus(jp, "人", 2, 5, 103, 28, 11, 3, Color.BLACK, fTitle, 2, 
                4, 103, 31, 11, 3, Color.BLACK, fData, 2, false, false, 0, "「障害者の数」「その他」「人」　障害者である控除対象配偶者や扶養親族（１６歳未満含む）の人数　（特別障害者を除く）");
        listComponent.add(ifnShougaishaSonota.getComponent());
        // Takes the slip's social insurance amount or an estimate; accumulate passes it straight
        // through as the social insurance deduction.
        ifnShakaiHokenryo = new InputFieldNumberPlus(jp, "社会保険料等の額", MaxColumnKoujo, 5, 0, 34, 28, 3, 
                Color.BLUE, fTitle, 2, 0, 0, 37, 28, 6, Color.BLUE, fData, 2, false, false, 0, "「社会保険料等の額」を入力、または、社会保険料・小規模企業共済等掛金の見込額を入力");
        listComponent.add(ifnShakaiHokenryo.getComponent());
        new LabelField(jp, "生命保険料の控除額", 5, 28, 34, 28, 3, Color.BLACK, fTitle, 1, 0);
        new LabelField(jp, "", 5, 28, 37, 28, 6, Color.BLACK, fData, 1, 4);
        ifnJishinHokenryoKoujo = new InputFieldNumberPlus(jp, "地震保険料の控除額", 6, 5, 56, 34, 28, 3, 
                Color.BLUE, fTitle, 2, 0, 56, 37, 28, 6, Color.BLUE, fData, 2, false, false, 0, "「地震保険料の控除額」を入力");
        listComponent.add(ifnJishinHokenryoKoujo.getComponent());
        new LabelField(jp, "住宅借入金等特別控除の額", 5, 84, 34, 30, 3, Color.GRAY, fTitle, 1, 0);
        // The housing loan credit has only a label reading サポート外 and no input widget, so the
        // slip's amount for it cannot be entered on this form.
        new LabelField(jp, "サポート外", 5, 84, 37, 30, 6, Color.GRAY, fDataS, 1, 4);
        new LabelField(jp, "<html>生命保険料<br>の控除額の<br>内訳<html>", 5, 0, 44, 14, 9, Color.BLACK, fTitle, 2, 0);
        ifnSeimeihokenShin = new InputFieldNumberPlus(jp, "<html>新生命<br>保険料<br>の金額<html>", 6, 5, 14, 44, 8, 9, Color.BLUE, fTitle, 2, 
                0, 22, 44, 12, 9, Color.BLUE, fData, 2, false, false, 0, "「新生命保険料の金額」を入力、または、見込額を入力");
        listComponent.add(ifnSeimeihokenShin.getComponent());
        ifnSeimeihokenKyu = new InputFieldNumberPlus(jp, "<html>旧生命<br>保険料<br>の金額<html>", 6, 5, 34, 44, 8, 9, Color.BLUE, fTitle, 2, 
                0, 42, 44, 12, 9, Color.BLUE, fData, 2, false, false, 0, "「旧生命保険料の金額」を入力、または、見込額を入力");
        listComponent.add(ifnSeimeihokenKyu.getComponent());
        ifnKaigohoken = new InputFieldNumberPlus(jp, "<html>介護<br>医療<br>保険料<html>", 6, 5, 54, 44, 8, 9, Color.BLUE, fTitle, 2, 
                0, 62, 44, 12, 9, Color.BLUE, fData, 2, false, false, 0, "「介護医療保険料の金額」を入力、または、見込額を入力");
        listComponent.add(ifnKaigohoken.getComponent());        
        ifnNenkinhokenShin = new InputFieldNumberPlus(jp, "<html>新個人<br>年金<br>保険料<html>", 6, 5, 74, 44, 8, 9, Color.BLUE, fTitle, 2, 
                0, 82, 44, 12, 9, Color.BLUE, fData, 2, false, false, 0, "「新個人年金保険料の金額」を入力、または、見込額を入力");
        listComponent.add(ifnNenkinhokenShin.getComponent());
        ifnNenkinhokenKyu = new InputFieldNumberPlus(jp, "<html>旧個人<br>年金<br>保険料<html>", 6, 5, 94, 44, 8, 9, Color.BLUE, fTitle, 2, 
                0, 102, 44, 12, 9, Color.BLUE, fData, 2, false, false, 0, "「旧個人年金保険料の金額」を入力、または、見込額を入力");
        listComponent.add(ifnNenkinhokenKyu.getComponent());
        // Spouse income is passed to the calculation unchanged, next to the spouse-present flag.
        ifnHaigushaShotoku = new InputFieldNumberPlus(jp, "<html>配偶者<br>の合計<br>所得<html>", 7, 5, 52, 54, 8, 9, Color.BLUE, fTitle, 2, 
                0, 60, 54, 14, 9, Color.BLUE, fData, 2, false, false, 0, "「配偶者の合計所得」を入力、または、見込額を入力");
        listComponent.add(ifnHaigushaShotoku.getComponent());
        // The national pension premium is shown as a label and an empty cell only, with no input
        // behind it.
        new LabelField(jp, "<html>国民<br>年金<br>保険料<html>", 5, 74, 54, 8, 9, Color.GRAY, fTitle, 1, 0);
        new LabelField(jp, "", 5, 82, 54, 12, 9, Color.BLACK, fTitle, 1, 0);
        
        // This premium is used twice in accumulate: once to compute the earthquake insurance
        // figure and once as its own argument.
        ifnKyuChokiSongai = new InputFieldNumberPlus(jp, "<html>旧長期<br>損害<br>保険料<html>", 6, 5, 94, 54, 8, 9, Color.BLUE, fTitle, 2, 
                0, 102, 54, 12, 9, Color.BLUE, fData, 2, false, false, 0, "「旧長期損害保険料の金額」を入力、または、見込額を入力");
        listComponent.add(ifnKyuChokiSongai.getComponent());
        new LabelField(jp, "<html>本人が<br>障害者<html>", 5, 16, 65, 12, 6, Color.BLACK, fTitle, 2, 0);
        ifcHoninShogaishaTokubetsu = new InputFieldCheck(jp, "<html>特<br>別<html>", 5, 16, 71, 6, 8, Color.BLACK, fTitle, 2, 
                0, 16, 79, 6, 4, 2, "「本人が障害者」「特別」　本人が特別障害者の場合にチェック");
        listComponent.add(ifcHoninShogaishaTokubetsu.getComponent());
        ifcHoninShogaishaSonota = new InputFieldCheck(jp, "<html>そ<br>の<br>他<html>", 5, 22, 71, 6, 8, Color.BLACK, fTitle, 2, 
                0, 22, 79, 6, 4, 2, "「本人が障害者」「その他」　本人が障害者の場合にチェック　（特別障害者の場合を除く）");
        listComponent.add(ifcHoninShogaishaSonota.getComponent());
        new LabelField(jp, "ひとり親", 5, 28, 65, 12, 6, Color.BLACK, fTitle, 2, 0);
        ifcHitoriOyaChichi = new InputFieldCheck(jp, "<html>父<html>", 5, 28, 71, 6, 8, Color.BLACK, fTitle, 2, 
                0, 28, 79, 6, 4, 2, "ひとり親（父）の場合にチェック");
        listComponent.add(ifcHitoriOyaChichi.getComponent());
        ifcHitoriOyaHaha = new InputFieldCheck(jp, "<html>母<html>", 5, 34, 71, 6, 8, Color.BLACK, fTitle, 2, 
                0, 34, 79, 6, 4, 2, "ひとり親（母）の場合にチェック");
        listComponent.add(ifcHitoriOyaHaha.getComponent());
        ifcKafu = new InputFieldCheck(jp, "<html>寡<br>　<br>婦<html>", 5, 40, 65, 6, 14, Color.BLACK, fTitle, 2, 
                0, 40, 79, 6, 4, 2, "寡婦の場合にチェック");
        listComponent.add(ifcKafu.getComponent());
        ifcKinrouGakusei = new InputFieldCheck(jp, "<html>勤<br>労<br>学<br>生<html>", 5, 46, 65, 6, 14, Color.BLACK, fTitle, 2, 
                0, 46, 79, 6, 4, 2, "「勤労学生」　勤労学生の場合にチェック");
        listComponent.add(ifcKinrouGakusei.getComponent());
    }

    /**
     * Collects every value on the slip and forwards it, with furusatoNouzeigaku, to the inherited
     * many-argument accumulate; apart from the earthquake figure, the spouse flag and the status
     * codes it does no arithmetic of its own.
     */
    @Override
    public void accumulate(long furusatoNouzeigaku) {
        long shunyuKingaku = ifnShiharaiKingaku.getData();
        boolean isKosodateKaigoSetai = ifcKosodateKaigoSetai.isSelected();
        long shakaiHokenryouKoujo = ifnShakaiHokenryo.getData();
        long shinSeimei = ifnSeimeihokenShin.getData();
        long kyuSeimei = ifnSeimeihokenKyu.getData();
        long kaigo = ifnKaigohoken.getData();
        long shinNenkin = ifnNenkinhokenShin.getData();
        long kyuNenkin = ifnNenkinhokenKyu.getData();
        long jishinhokenKoujoShotoku = ifnJishinHokenryoKoujo.getData();
        long choukiSongai = ifnKyuChokiSongai.getData();
        
        // The only converted amount: KoujoJuminzei.calcJishinhokenryo receives the earthquake
        // deduction copied from the slip and the old long-term premium, and its result fills the
        // earthquake slot, while choukiSongai also goes unchanged into the slot after it.
        long jishinHoken = KoujoJuminzei.calcJishinhokenryo(jishinhokenKoujoShotoku, choukiSongai);
        // When more than one of 寡婦, ひとり親（父） and ひとり親（母） is checked, the call below keeps only the
        // first in that order, so 寡婦 and 母 both checked yield code 1.
        boolean isKafu = ifcKafu.isSelected();
        boolean isHitoriOyaChichi = ifcHitoriOyaChichi.isSelected();
        boolean isHitoriOyaHaha = ifcHitoriOyaHaha.isSelected();
        boolean isKinrouGakusei = ifcKinrouGakusei.isSelected();
        // Likewise 特別 wins over その他 when both personal disability boxes are checked, giving
        // KoujoAbs.indexHonninShougaishaTokubetsu.
        boolean isHonninShougaishaTokubetsu = ifcHoninShogaishaTokubetsu.isSelected();
        boolean isHonninShougaishaSonota = ifcHoninShogaishaSonota.isSelected();
        // Head counts are narrowed from long to int by a plain cast, so a value past the int range
        // would wrap around instead of raising an error.
        int doukyoTokubetsuShougaishaFuyou = (int)ifnShougaishaTokubetsuDoukyo.getData();
        int tokubetsuShougaishaFuyou = (int)ifnShougaishaTokubetsu.getData();
        int shougaishaFuyou = (int)ifnShougaishaSonota.getData();
        boolean isHaigusha = ifcHaigusha.isSelected();
        boolean isRoujin = ifcHaigushaRoujin.isSelected();
        long haigushaShotoku = ifnHaigushaShotoku.getData();
        long haigushaTokubetsuKoujo = ifnHaigushaTokubetsukoujo.getData();
        // A spouse counts as present when either box is checked or any special spouse deduction is
        // entered; for example, both boxes clear with 配偶者特別控除 set to 380000 still gives true.
        boolean haveHaigusha = isHaigusha || isRoujin || (haigushaTokubetsuKoujo != 0);
        int fuyouTokutei = (int)ifnTokutei.getData();
        int fuyouDoukyoRoushin = (int)ifnRoujinDoukyo.getData();
        int fuyouRoujin = (int)ifnRoujin.getData();
        int fuyouIppan = (int)ifnSonota.getData();
        
        // Arguments are matched purely by position, so each zero or false stands for a slot the
        // slip does not carry, and shifting any argument by one would silently feed a value into a
        // different deduction.
        accumulate(furusatoNouzeigaku, 
                        0, 0, 0, 
                        shunyuKingaku, isKosodateKaigoSetai,
                        0, 0, 0, 
                        0, false, 0, 0, 
                        0, 0, 0, 
                        0, 0, 0, 
                        0, 0, 0, 
                        0, 0, 0, 
                        0, 0, 0, 
                        shakaiHokenryouKoujo, 0, 
                        kaigo,
                        kyuSeimei, shinSeimei,
                        kyuNenkin, shinNenkin,
                        jishinHoken, choukiSongai,
                        0, 0, 0, 
                        // 寡婦=1, ひとり親（父）=2, ひとり親（母）=3, 該当なし=0
                        isKafu ? 1 : (
                        isHitoriOyaChichi ? KoujoAbs.indexHitoriOyaChichi : (
                        isHitoriOyaHaha ? KoujoAbs.indexHitoriOyaHaha : 0)), 
                        isKinrouGakusei, haveHaigusha, haigushaShotoku,
                        isRoujin, 
                        // 特別障害者=2, 障害者=1, 該当なし=0
                        isHonninShougaishaTokubetsu ? KoujoAbs.indexHonninShougaishaTokubetsu : (
                        isHonninShougaishaSonota ? KoujoAbs.indexHonninShougaishaIppan : 0), 
                        0, shougaishaFuyou, tokubetsuShougaishaFuyou, doukyoTokubetsuShougaishaFuyou,
                        fuyouIppan, fuyouTokutei, fuyouRoujin, fuyouDoukyoRoushin, 0,
                        false, 0, 0, 0, 0, 0, 0, false, false);
    }
    
    /**
     * Writes a title line and then one labelled entry per input, in exactly the order read
     * expects; inserting or moving a line here means shifting every later index in read.
     */
    @Override
    public void write(File file) {
        // The try-with-resources block closes the writer even when a write fails; any exception at
        // any step ends in the single error dialog below, and entries written before the failure
        // may remain in the file.
        try (FileWriter wr = new FileWriter(file)) {
            // The "2" passed here matches the value read later requires in fields[5] before it
            // loads anything.
            writeTitle(wr, strTitle, "2");            
            writeInt(wr, "支払金額", ifnShiharaiKingaku.getData());
            writeCheck(wr, "子育て・介護世帯", ifcKosodateKaigoSetai.isSelected());
            writeInt(wr, "社会保険料等の額", ifnShakaiHokenryo.getData());
            writeInt(wr, "新生命保険料の金額", ifnSeimeihokenShin.getData());
            writeInt(wr, "旧生命保険料の金額", ifnSeimeihokenKyu.getData());
            writeInt(wr, "介護医療保険料", ifnKaigohoken.getData());
            writeInt(wr, "新個人年金保険料", ifnNenkinhokenShin.getData());
            writeInt(wr, "旧個人年金保険料", ifnNenkinhokenKyu.getData());
            writeInt(wr, "地震保険料の控除額", ifnJishinHokenryoKoujo.getData());
            writeInt(wr, "旧長期損害保険料", ifnKyuChokiSongai.getData());
            writeCheck(wr, "控除対象配偶者　有", ifcHaigusha.isSelected());
            writeCheck(wr, "控除対象配偶者　老人", ifcHaigushaRoujin.isSelected());
            writeInt(wr, "配偶者特別控除の額", ifnHaigushaTokubetsukoujo.getData());
            writeInt(wr, "控除対象扶養親族の数　特定　人", ifnTokutei.getData());
            writeInt(wr, "控除対象扶養親族の数　老人　内", ifnRoujinDoukyo.getData());
            writeInt(wr, "控除対象扶養親族の数　老人　人", ifnRoujin.getData());
            writeInt(wr, "控除対象扶養親族の数　その他　人", ifnSonota.getData());
            writeInt(wr, "障害者の数　特別　内", ifnShougaishaTokubetsuDoukyo.getData());
            writeInt(wr, "障害者の数　特別　人", ifnShougaishaTokubetsu.getData());
            writeInt(wr, "障害者の数　その他　人", ifnShougaishaSonota.getData());
            writeCheck(wr, "本人が障害者　特別", ifcHoninShogaishaTokubetsu.isSelected());
            writeCheck(wr, "本人が障害者　その他", ifcHoninShogaishaSonota.isSelected());
            writeCheck(wr, "ひとり親　父", ifcHitoriOyaChichi.isSelected());
            writeCheck(wr, "ひとり親　母", ifcHitoriOyaHaha.isSelected());
            writeCheck(wr, "寡婦", ifcKafu.isSelected());
            writeCheck(wr, "勤労学生", ifcKinrouGakusei.isSelected());
        } catch (Exception e) {
            // Reports the failure and returns normally, so callers cannot tell whether the save
            // succeeded.
            JOptionPane.showMessageDialog(null, 
                "ファイルに書き込めませんでした。",
                "ふるさと納税", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Loads the whole file as one string, checks its marker, then copies each entry into its
     * widget by position.
     */
    @Override
    public void read(File file) {
        int lengthFile = (int)file.length();
        try {
            FileReader fr = new FileReader(file);
            char[] chars = new char[lengthFile + 2];
            fr.read(chars);
            fr.close();
            String text = String.valueOf(chars);
            // Commas and newlines both separate fields, so indices count across line breaks and
            // the title line's pieces take up the first positions of the array.
            String[] fields = text.split("[,\\n]");
            // A marker that is not numeric throws NumberFormatException and a file too short to
            // have a sixth field throws ArrayIndexOutOfBoundsException; both end in the read-error
            // dialog below instead of this one.
            if (Integer.valueOf(fields[5]) != 2) {
                JOptionPane.showMessageDialog(null,
                        "ファイルが異なります。",
                        "ふるさと納税", JOptionPane.ERROR_MESSAGE);
                // Returning here leaves every widget holding whatever it held before the call.
                return;
            }
            // Each readNumber or readCheck call takes the split array, an index that rises by one
            // per entry in the same order write uses, and the widget to fill.
            readNumber(fields, 3, ifnShiharaiKingaku);  // 支払金額
            readCheck(fields, 4, ifcKosodateKaigoSetai);  // 子育て・介護世帯

            readNumber(fields, 5, ifnShakaiHokenryo);  // 社会保険料
            readNumber(fields, 6, ifnSeimeihokenShin);  // 新生命保険料
            readNumber(fields, 7, ifnSeimeihokenKyu);  // 旧生命保険料
            readNumber(fields, 8, ifnKaigohoken);  // 介護保険料
            readNumber(fields, 9, ifnNenkinhokenShin);  // 新個人年金保険料
            readNumber(fields, 10, ifnNenkinhokenKyu);  // 旧個人年金保険料
            readNumber(fields, 11, ifnJishinHokenryoKoujo);  // 地震保険料控除
            readNumber(fields, 12, ifnKyuChokiSongai);  // 旧長期損害保険料

            // Check boxes and number fields share one run of indices, so 13 here comes straight
            // after the 12 used for the old long-term premium.
            readCheck(fields, 13, ifcHaigusha);  // 配偶者等
            readCheck(fields, 14, ifcHaigushaRoujin);  // 配偶者等老人
            readNumber(fields, 15, ifnHaigushaTokubetsukoujo);  // 配偶者特別控除
            readNumber(fields, 16, ifnTokutei);  // 扶養特定
            readNumber(fields, 17, ifnRoujinDoukyo);  // 扶養老人同居老親
            readNumber(fields, 18, ifnRoujin);  // 扶養老人
            readNumber(fields, 19, ifnSonota);  // 扶養その他
            readNumber(fields, 20, ifnShougaishaTokubetsuDoukyo);  // 特別障害者同居
            readNumber(fields, 21, ifnShougaishaTokubetsu);  // 特別障害者
            readNumber(fields, 22, ifnShougaishaSonota);  // 障害者
            readCheck(fields, 23, ifcHoninShogaishaTokubetsu);  // 本人が特別障害者
            readCheck(fields, 24, ifcHoninShogaishaSonota);  // 本人が障害者
            readCheck(fields, 25, ifcHitoriOyaChichi); // ひとり親（父）
            readCheck(fields, 26, ifcHitoriOyaHaha); // ひとり親（母）
            readCheck(fields, 27, ifcKafu);  // 寡婦
            // The last index, 28, corresponds to the last entry written, 勤労学生; adding an input
            // means extending both this run and write.
            readCheck(fields, 28, ifcKinrouGakusei);  // 勤労学生
            
        } catch (Exception e) {
            // Any failure after reading begins ends here, and widgets already set by earlier
            // readNumber or readCheck calls keep their new values.
            JOptionPane.showMessageDialog(null, 
                    "ファイルが読めませんでした。",
                    "ふるさと納税", JOptionPane.ERROR_MESSAGE);
        }
    }
}
