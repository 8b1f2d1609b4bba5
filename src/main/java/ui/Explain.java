/*
 * Opens a separate window showing the given calculation text, read-only and scrollable. Closing it
 * disposes only this window, so the main program keeps running.
 */
package ui;

import java.awt.Container;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Explain {

	// GUI定義
	private JFrame jf;
	private Container con;
	private JTextArea jta;
	private JScrollPane jsp;
	// コンストラクタ
	public Explain(String strExplain) {
		
		jf = new JFrame("ふるさと納税 計算過程");

		// コンテナ取得
		con = jf.getContentPane();
		// 計算過程の表示
		jta = new JTextArea(strExplain);
		jta.setEditable(false);
		jta.setFont(new Font("ＭＳ ゴシック", Font.PLAIN, 14));
		jsp = new JScrollPane(jta);
		con.add(jsp);
		
		// フレーム表示
		jf.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		jf.setSize(600, 700);
		jf.setVisible(true);
	}

}
