package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * A JFrame subclass that takes a title; its action handler ignores every event.
 */
public class FurusatoFrame extends JFrame implements ActionListener {

	public FurusatoFrame(String title) {
		super(title);
	}
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
