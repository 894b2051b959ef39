/*
 * Displays a numeric value, taken as seconds, in a framed centred label, either as a UTC calendar
 * date and time or as an elapsed duration split into days, hours, minutes and seconds. The factory
 * creates it only for the element name "displejrtc". Four configuration strings choose the layout:
 * index 0 the mode, 1 the date/time selection, and 2 and 3 the largest and smallest unit shown.
 * Each read converts item 0, changes the text only when it differs, then refreshes colours from
 * the same value.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JPanel;

public class MyRTC extends MyBase {
	RamovaciPanel border;
	Label monitor;
	
	/**
	 * Same framing as the string display: a 1-pixel inset and rectangle unless printNoBorder is
	 * set.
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
	
	private static String baseName = "displejrtc";
	
	public static MyRTC getNewObjectByName (String prvek, VisXPort visXPort) {
		if (prvek.equals(baseName)) {
			return new MyRTC(visXPort);
		} else {
			return null;
		}
	}
	
	public MyRTC(VisXPort visxport) {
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
	 * Only the first item of the block is read, and the same raw value is passed to UpdateColor
	 * after the text is set.
	 */
	protected void fillDataREAD(int kanal, DataMem dm) {
		double real=dm.getDataREAL(0);
		String text=RealToRTC(real);
			
		SetTextAccFont (text);
		UpdateColor(real);
	}

	/**
	 * Fractions of a second are truncated; the Calendar only carries the instant and both
	 * formatters are set to UTC, so the local zone does not shift the shown date or time.
	 */
	private String RealToRTC(double real) {
		long seconds= (long)real;
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(seconds*1000);
		
		String timeString = "";
		String stringDate="";
		String stringTime="";
		
		if (getMode() == 0) {
			// mode A
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM. yyyy");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			stringDate = sdf.format(cal.getTime());
			SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
			sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
			stringTime = sdf2.format(cal.getTime());
			// Value 1 shows only the date, 2 only the time, and anything else, including an
			// unparsable string read as 0, shows both separated by a space.
			switch (getDateTime()) {
			case 1: {
				timeString = stringDate;
			}break;
			case 2: {
				timeString = stringTime;
			} break;
			default:
				timeString = stringDate+ " " + stringTime;			
			} // switch
		} else {
			// mode B
			long dni = 0;
			long hodin = 0;
			long minut = 0;
			long sekund = 0;
			// up is the largest unit split off (0 days, 1 hours, 2 minutes, 3 seconds) and down
			// the smallest shown; amounts above up stay in the next unit, so up=1 with 90000
			// seconds gives 25 hours.
			final int up = getUp();
			final int down = getDown();
			// split the value into days, hours, minutes and seconds, starting at unit up
			if (up == 0) {
				dni = seconds / 86400;
				seconds %= 86400;
			}
			if (up <= 1) {
				hodin = (seconds / 3600);
				seconds %= 3600;
			}
			if (up <= 2) {
				minut = (seconds / 60);
				seconds %= 60;
			}
			sekund = seconds;
			boolean bTimePrint = false;
			// Clock form is used only for these up/down pairs; otherwise each unit gets a labelled
			// part such as "minut:2 ". Example: up=1, down=3 and 3725 seconds give 1 hour, 2
			// minutes, 5 seconds, printed as 01:02:05.
			if ((up == 0 && down >= 1) || (up == 1 &&  down ==2) || (up == 1 &&  down == 3) || (up == 2 && down == 3)) bTimePrint = true;
			String sklonovani_dne = "";
			// Days appear only when non-zero, which needs up 0; the suffix string depends on the
			// count being 1, 2 to 4, or any other.
			if (dni > 0 && down>=0) {
				switch ((int) dni) {
				case 1:
					sklonovani_dne = "den ";
					break;
				case 2:
				case 3:
				case 4:
					sklonovani_dne = "dny ";
					break;
				default:
					sklonovani_dne = "dní ";	
				}
				timeString += String.format("%d ", dni) + sklonovani_dne;
			} // dni
			if (up <= 1 && down>=1) {
				if (bTimePrint) {
					timeString += String.format("%02d:", hodin);
				} else {
					timeString += String.format("hodin:%d ", hodin);
				} // bTimePrint
			} // hodin
			if (up <= 2 && down >= 2) {
				if (bTimePrint) {
					timeString += String.format("%02d", minut);
				} else {
					timeString += String.format("minut:%d ", minut);
				} // bTimePrint
			} // minut
			if (up <= 3 && down >= 3) {
				if (bTimePrint) {
					timeString += String.format(":%02d", sekund);
				} else {
					timeString += String.format("sec:%d ", sekund);
				} // bTimePrint
			} // sekund
		}
		return timeString;
	}

	protected boolean fillDataWRITE(int kanal, DataMem dm) {
		
		return true;
	}

	protected void fillDoEvent(int event) {
		
	}
	
	/**
	 * Any string other than "modeB" selects mode A.
	 */
	private int getMode () {
		int i = 0;
		String mode = dataStringArray.getString(0);
		if (mode.compareTo("modeA") == 0) i = 0;
		if (mode.compareTo("modeB") == 0) i = 1;
		return i;
	}

	/**
	 * A non-numeric string yields 0, which selects date and time together.
	 */
	private int getDateTime () {
		String s = dataStringArray.getString(1);
		int i= 0;
		try {
			i=Integer.valueOf(s);
		} catch (NumberFormatException ex) {
			i = 0;
		}
		return i;
	}

	/**
	 * A non-numeric string yields 0, making days the largest unit.
	 */
	private int getUp () {
		int i= 0;
		String s= dataStringArray.getString(2);
		try {
			i=Integer.valueOf(s);
		} catch (NumberFormatException ex) {
			i = 0;
		}
		return i;
	}

	/**
	 * A non-numeric string yields 0, which suppresses hours, minutes and seconds, so only a
	 * non-zero day count is printed.
	 */
	private int getDown () {
		int i= 0;
		String s= dataStringArray.getString(3);
		try {
			i=Integer.valueOf(s);
		} catch (NumberFormatException ex) {
			i = 0;
		}
		return i;
	}
}
