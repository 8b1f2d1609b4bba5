/*
 * Places a title label and a right-aligned value label on a panel, both sized and positioned by
 * multiplying their unit coordinates by scale. The constructors only build and add the labels; the
 * value label starts empty. setData then formats a long with grouping separators into the value
 * label, and clearData blanks the text again. The two constructors differ only in whether the
 * value label receives a tooltip.
 */
package ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class OutputFieldNumber {
	private String strTitle;
	private long data;
	private String strData;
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
    private JLabel jlData;
    private int xData;
    private int yData;
    private int wData;
    private int hData;
    private Color cData;
    private Font fData;
	private int bData;
	private LineBorder lbData;

	OutputFieldNumber(JPanel jp, String _strTitle, int _scale, 
			int _xTitle, int _yTitle, int _wTitle, int _hTitle, Color _cTitle, Font _fTitle, int _bTitle, int _aTitle, 
			int _xData, int _yData, int _wData, int _hData, Color _cData, Font _fData, int _bData, String strToolTip) {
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
		// xTitle 10 with scale 3 becomes 30 pixels; setBounds only places the label when the panel
		// has no layout manager.
		jlTitle.setBounds(xTitle*scale, yTitle*scale, wTitle*scale, hTitle*scale);
		jlTitle.setForeground(cTitle);
		lbTitle= new LineBorder(Color.BLACK, bTitle, true);
		jlTitle.setBorder(lbTitle);
        aTitle= _aTitle;
        jlTitle.setHorizontalAlignment(aTitle);
		jp.add(jlTitle);
		
		xData= _xData;
		yData= _yData;
		wData= _wData;
		hData= _hData;
		cData= _cData;
		fData= _fData;
		bData= _bData;
		jlData= new JLabel();
		jlData.setFont(fData);
		// Numbers sit against the right edge so their digits line up under one another.
		jlData.setHorizontalAlignment(JLabel.RIGHT);
		jlData.setBounds(xData*scale, yData*scale, wData*scale, hData*scale);
		jlData.setForeground(cData);
		lbData= new LineBorder(Color.BLACK, bData, true);
		jlData.setBorder(lbData);
		// Only this constructor sets a tooltip on the value label; the title label never gets one.
		jlData.setToolTipText(strToolTip);
		jp.add(jlData);
	}
	
	/**
	 * Same layout as the constructor above, but the value label gets no tooltip.
	 */
	OutputFieldNumber(JPanel jp, String _strTitle, int _scale, 
			int _xTitle, int _yTitle, int _wTitle, int _hTitle, Color _cTitle, Font _fTitle, int _bTitle, int _aTitle, 
			int _xData, int _yData, int _wData, int _hData, Color _cData, Font _fData, int _bData) {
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
		jlTitle.setBounds(xTitle*scale, yTitle*scale, wTitle*scale, hTitle*scale);
		jlTitle.setForeground(cTitle);
		lbTitle= new LineBorder(Color.BLACK, bTitle, true);
		jlTitle.setBorder(lbTitle);
        aTitle= _aTitle;
        jlTitle.setHorizontalAlignment(aTitle);
		jp.add(jlTitle);
		
		xData= _xData;
		yData= _yData;
		wData= _wData;
		hData= _hData;
		cData= _cData;
		fData= _fData;
		bData= _bData;
		jlData= new JLabel();
		jlData.setFont(fData);
		jlData.setHorizontalAlignment(JLabel.RIGHT);
		jlData.setBounds(xData*scale, yData*scale, wData*scale, hData*scale);
		jlData.setForeground(cData);
		lbData= new LineBorder(Color.BLACK, bData, true);
		jlData.setBorder(lbData);
		jp.add(jlData);
	}
	
	public void setData(long _data) {
		data= _data;
		// Format "%1$,3d" takes the first argument, adds grouping separators and pads to at least
		// three characters, e.g. 5 gives "  5" and 1234567 gives "1,234,567".
		strData= String.format("%1$,3d", data);
		jlData.setText(this.strData);
	}
	
	public void clearData() {
		// Only the displayed text is blanked; the stored data and strData keep their last values.
		jlData.setText("");
	}
}
