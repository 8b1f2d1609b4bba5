/*
 * Places a title label and a drop-down on the given panel. The constructor builds a bordered
 * JLabel and a JComboBox from the item array, positions both by multiplying their x, y, width and
 * height by scale, and adds them to the panel at once. After construction only the combo box can
 * be reached, through setSelected, getSelected and getComponent.
 */
package ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class InputFieldSelect {
	private String strTitle;
	private int scale;
    private JLabel jlTitle;
    private int xTitle;
    private int yTitle;
    private int wTitle;
    private int hTitle;
    private Color cTitle;
    private Font fTitle;
	private int bTitle;
	private LineBorder lbTitle;
    private int aTitle;
    private int xSelect;
    private int ySelect;
    private int wSelect;
    private int hSelect;
    private String [] astrItem;
    private Color cSelect;
    private Font fSelect;
    private JComboBox<String> jcbSelect;

	InputFieldSelect(JPanel jp, String _strTitle, int _scale, 
			int _xTitle, int _yTitle, int _wTitle, int _hTitle, Color _cTitle, Font _fTitle, int _bTitle, int _aTitle, 
			int _xSelect, int _ySelect, int _wSelect, int _hSelect, String [] _astrItem, Color _cSelect, Font _fSelect,
			String strToolTip) {
		strTitle= _strTitle;
		scale= _scale;
		
		xTitle= _xTitle;
		yTitle= _yTitle;
		wTitle= _wTitle;
		hTitle= _hTitle;
		cTitle= _cTitle;
		fTitle= _fTitle;
		bTitle= _bTitle;
		jlTitle= new JLabel(strTitle);
		jlTitle.setFont(fTitle);
		// Coordinates are in units times scale, e.g. xTitle 10 with scale 2 gives 20 pixels;
		// setBounds only places the component when the panel has no layout manager.
		jlTitle.setBounds(xTitle*scale, yTitle*scale, wTitle*scale, hTitle*scale);
		jlTitle.setForeground(cTitle);
		// Black border, bTitle pixels thick, with rounded corners because the third argument is
		// true.
		lbTitle= new LineBorder(Color.BLACK, bTitle, true);
		jlTitle.setBorder(lbTitle);
        aTitle= _aTitle;
        jlTitle.setHorizontalAlignment(aTitle);
		jp.add(jlTitle);
		
		xSelect= _xSelect;
		ySelect= _ySelect;
		wSelect= _wSelect;
		hSelect= _hSelect;
		astrItem= _astrItem;
		cSelect= _cSelect;
		fSelect= _fSelect;
		jcbSelect= new JComboBox<String>(astrItem);
		jcbSelect.setFont(fSelect);
		jcbSelect.setBounds(xSelect*scale, ySelect*scale, wSelect*scale, hSelect*scale);
		jcbSelect.setForeground(cSelect);
		jcbSelect.setToolTipText(strToolTip);
		jp.add(jcbSelect);
	}
	
	/**
	 * JComboBox throws IllegalArgumentException for an index below -1 or past the last item; -1
	 * clears the selection.
	 */
	public void setSelected(int index) {
		jcbSelect.setSelectedIndex(index);
	}
	
	public int getSelected() {
		// Returns -1 when no item is selected.
		return jcbSelect.getSelectedIndex();
	}
	
	/**
	 * Returns the combo box, not the title label.
	 */
	public Component getComponent() {
		return jcbSelect;
	}
}
