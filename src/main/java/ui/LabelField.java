/*
 * Builds a single bordered, aligned JLabel with the given text and adds it to the panel straight
 * away; the object keeps the label but offers no methods to change it afterward.
 */
package ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class LabelField {
	private JPanel jp;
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
    
    LabelField(JPanel _jp, String _strTitle, int _scale, 
    		int _xTitle, int _yTitle, int _wTitle, int _hTitle, Color _cTitle, Font _fTitle, int _bTitle, int _aTitle) {
    	jp= _jp;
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
		// Each unit value is multiplied by scale, e.g. wTitle 50 with scale 2 gives a width of 100
		// pixels.
		jlTitle.setBounds(xTitle*scale, yTitle*scale, wTitle*scale, hTitle*scale);
		jlTitle.setForeground(cTitle);
		// Black border of bTitle pixels with rounded corners.
		lbTitle= new LineBorder(Color.BLACK, bTitle, true);
		jlTitle.setBorder(lbTitle);
        aTitle= _aTitle;
        // aTitle is handed directly to JLabel as its horizontal alignment constant.
        jlTitle.setHorizontalAlignment(aTitle);
		jp.add(jlTitle);
    }
}
