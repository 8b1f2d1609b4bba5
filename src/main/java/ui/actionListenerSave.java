/*
 * Handles two commands: one picks a file to write to, the other a file to read from.
 * Dialog.jtpInput's selected tab chooses whether Dialog.fullData or Dialog.gensenChoushuNew
 * receives the file.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

/** 保存・読込 */
class actionListenerSave implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent arg0) {
		String str= arg0.getActionCommand();
		
		if(str== "保存") {
			JFileChooser filechooser= new JFileChooser();
			int selected= filechooser.showSaveDialog(null);
			// Cancelling or closing the chooser skips the step entirely, so nothing is written or
			// read.
			if(selected== JFileChooser.APPROVE_OPTION) {
				File file= filechooser.getSelectedFile();
				int index= Dialog.jtpInput.getSelectedIndex();
				// Tab 0 maps to fullData and tab 1 to gensenChoushuNew; any other tab index does
				// nothing.
				switch(index) {
				case 0:
					Dialog.fullData.write(file);
					break;
				case 1:
					Dialog.gensenChoushuNew.write(file);
					break;
				}
			}
		}
		else if(str== "読込") {
			JFileChooser filechooser= new JFileChooser();
			int selected= filechooser.showOpenDialog(null);
			if(selected== JFileChooser.APPROVE_OPTION) {
				File file= filechooser.getSelectedFile();
				int index= Dialog.jtpInput.getSelectedIndex();
				switch(index) {
				case 0:
					Dialog.fullData.read(file);
					break;
				case 1:
					Dialog.gensenChoushuNew.read(file);
					break;
				}
			}
		}
	}
}
