/*
 * Performs the same calculation as the total button, but first sets Dialog.bExplain to true and
 * copies two checkbox states into Dialog's static flags. After the output fields are filled, it
 * opens an Explain window with the text from getExplain of the model on the selected tab.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 説明 */
class buttonListenerExplain implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent ae) {
		long furusatoNouzeigaku= Dialog.ifnFurusatoNouzeigaku.getData();
		
		// These flags are set before accumulate, so code reading them during the calculation sees
		// this press's checkbox states.
		Dialog.bExplain= true;
		Dialog.bJuminzei= Dialog.ifcJuminzei.isSelected();
		Dialog.bMeisai= Dialog.ifcZeroMeisai.isSelected();
		long keigenShotokuzei= 0;
		long keigenJuminzei= 0;
		long jogen= 0;
		String strExplain= "";
		int index= Dialog.jtpInput.getSelectedIndex();
		switch(index) {
		case 0:
			Dialog.fullData.accumulate(furusatoNouzeigaku);
			keigenShotokuzei= Dialog.fullData.getKeigenShotokuzei();
			keigenJuminzei= Dialog.fullData.getKeigenJuminzei();
			jogen= Dialog.fullData.getJougen();
			// getExplain is read after accumulate so it describes this run.
			strExplain= Dialog.fullData.getExplain();
			break;
		case 1:
			Dialog.gensenChoushuNew.accumulate(furusatoNouzeigaku);
			keigenShotokuzei= Dialog.gensenChoushuNew.getKeigenShotokuzei();
			keigenJuminzei= Dialog.gensenChoushuNew.getKeigenJuminzei();
			jogen= Dialog.gensenChoushuNew.getJougen();
			strExplain= Dialog.gensenChoushuNew.getExplain();
			break;
		}
		
		Dialog.ofnKeigengakuShotoku.setData(keigenShotokuzei);
		Dialog.ofnKeigengakuJumin.setData(keigenJuminzei);
		
		long keigenGoukei= keigenShotokuzei+ keigenJuminzei;
		Dialog.ofnKeigengakuGoukei.setData(keigenGoukei);
		// Input minus the summed reductions, e.g. 30000 - 28000 = 2000.
		long jikofutan= furusatoNouzeigaku- keigenGoukei;
		Dialog.ofnJikofutan.setData(jikofutan);
		
		Dialog.ofnUpper.setData(jogen);
		
		// On a tab other than 0 or 1, the window opens with the empty string.
		new Explain(strExplain);
	}
}
