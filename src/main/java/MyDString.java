/*
 * Shows a text string rebuilt from numeric channel data in a centred label, framed by a one-pixel
 * border panel. The factory creates an instance only for the element name "dstring", and the
 * border panel is what gets added to the host panel. On each read the values become characters,
 * and the label text and font change only when the text differs.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;

import javax.swing.JPanel;

public class MyDString extends MyBase {
	RamovaciPanel border;
	Label monitor;
	
	/**
	 * Keeps a 1-pixel inset on every side so the centred label leaves room for the rectangle
	 * painted in the label's foreground colour; with printNoBorder both the inset and the frame
	 * drop to zero.
	 */
	class RamovaciPanel extends Panel {
		@Override
		public Insets getInsets() {
			final int okraj = dataLook.printNoBorder ? 0:OKRAJ;
			return new Insets(okraj, okraj, okraj, okraj);
		}
		@Override
		public void paint(Graphics g) {
			if (! dataLook.printNoBorder) {
				Dimension d = getSize();
				g.setColor(monitor.getForeground());
				g.drawRect(0, 0, d.width-1, d.height-1);
			}
		}
		private static final int OKRAJ = 1;
	};
	
	private static String baseName = "dstring";
	
	public static MyDString getNewObjectByName (String prvek, VisXPort visXPort) {
		if (prvek.equals(baseName)) {
			return new MyDString(visXPort);
		} else {
			return null;
		}
	}
	
	public MyDString(VisXPort visxport) {
		super(visxport);
		
		prvekEnableControl = true;
		
		monitor = new Label("", Label.CENTER);
		border = new RamovaciPanel();
		border.setLayout(new BorderLayout());
		border.add (monitor, BorderLayout.CENTER);
		
		colorStatic.popredi = new Color (99, 130, 191);
		colorStatic.pozadi = new Color (238, 238, 238);
	}

	public void AddComponentsToPanel(JPanel panel) {
		panel.add(border);
	}
	
	/**
	 * Null input is ignored, and the font is recomputed only on a real change, since it is sized
	 * from the current text and the element's dimension.
	 */
	private void SetTextAccFont (String newtext) {
		String text = monitor.getText();
		if (newtext == null) return;
		if ((text == null) || (newtext.compareTo (text) != 0)) {
			monitor.setText(newtext);
			updateFont();	
		}
	}
	
	void RegisterMyListeners() {
	}

	void setColorBackround(Color colorBackground) {
		monitor.setBackground(colorBackground);
	}

	void setColorForegroung(Color colorForeground) {
		monitor.setForeground(colorForeground);
	}

	void updateFont() {
		monitor.setFont(dataFont.GetFont(monitor, monitor.getText(), getDimension()));
	}

	void setVisible(boolean b) {
		border.setVisible(b);
	}

	void setEnabled(boolean b) {
		border.setEnabled(b);
		monitor.setEnabled(b);
		prvekIsDisable = !b;
		UpdateColor();
	}

	void initUpdate() {
		monitor.setText("no data");
		monitor.setAlignment(dataFont.labelAligment);
		border.validate();		
	}

	public String getNameWithID() {
		return String.format("%s(%d)", baseName, mujID);
	}

	/**
	 * Each valid item is truncated to a char and appended, invalid items are skipped, and a zero
	 * char ends the string; for example 72, 105, 0, 33 gives "Hi". If the whole block is invalid
	 * the text stays "---".
	 */
	protected void fillDataREAD(int kanal, DataMem dm) {
		String text="---";
		char znak;
		
		if (dm.isDataValid()) {
			text = "";
			for (int i=0; i<dm.getCount(); i++) {
				if (dm.getDataVALID(i)) {
					double real=dm.getDataREAL(i);
					znak=(char)real;
					if (znak==0) break;
					text=text +Character.toString(znak);
				}	
			}
		}
			
		SetTextAccFont (text);
	}

	protected boolean fillDataWRITE(int kanal, DataMem dm) {
		
		return true;
	}

	protected void fillDoEvent(int event) {
		
	}

}
