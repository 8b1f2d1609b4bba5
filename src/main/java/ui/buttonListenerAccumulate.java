/*
 * Runs the calculation for the model on the selected tab, using the amount from
 * Dialog.ifnFurusatoNouzeigaku. It then shows both reductions, their total, the amount left after
 * the total and the upper limit in Dialog's output fields.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 合計 */
class buttonListenerAccumulate implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent ae) {
		long furusatoNouzeigaku= Dialog.ifnFurusatoNouzeigaku.getData();
		
		// The flag is written before accumulate runs, so code reading it during the calculation
		// sees false.
		Dialog.bExplain= false;
		long keigenShotokuzei= 0;
		long keigenJuminzei= 0;
		long jogen= 0;
		int index= Dialog.jtpInput.getSelectedIndex();
		// Tab 0 uses fullData and tab 1 gensenChoushuNew; any other tab leaves all three values at
		// 0.
		switch(index) {
		case 0:
			Dialog.fullData.accumulate(furusatoNouzeigaku);
			keigenShotokuzei= Dialog.fullData.getKeigenShotokuzei();
			keigenJuminzei= Dialog.fullData.getKeigenJuminzei();
			jogen= Dialog.fullData.getJougen();
			break;
		case 1:
			Dialog.gensenChoushuNew.accumulate(furusatoNouzeigaku);
			keigenShotokuzei= Dialog.gensenChoushuNew.getKeigenShotokuzei();
			keigenJuminzei= Dialog.gensenChoushuNew.getKeigenJuminzei();
			jogen= Dialog.gensenChoushuNew.getJougen();
			break;
		}
		
		Dialog.ofnKeigengakuShotoku.setData(keigenShotokuzei);
		Dialog.ofnKeigengakuJumin.setData(keigenJuminzei);
		
		long keigenGoukei= keigenShotokuzei+ keigenJuminzei;
		Dialog.ofnKeigengakuGoukei.setData(keigenGoukei);
		
		// With input 30000 and reductions 5000 and 23000, the total is 28000 and this shows 2000;
		// on an unmatched tab it equals the input.
		long jikofutan= furusatoNouzeigaku- keigenGoukei;
		Dialog.ofnJikofutan.setData(jikofutan);
		
		Dialog.ofnUpper.setData(jogen);
	}
}
