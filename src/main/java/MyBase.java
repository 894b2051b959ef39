/*
 * Gives every screen element the state that VisXPort fills in from a screen line: ID, enable
 * flags, size, look, font, colours and settings. Subclasses supply the Swing components and the
 * handlers that VisXPort calls, once in a fixed order while building the window and then for each
 * message that names the element.
 */
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

public abstract class MyBase {
	VisXPort visXPort;
	int mujID;
	/**
	 * When false, VisXPort drops every enable message for this element, so it cannot be greyed
	 * from input.
	 */
	boolean prvekEnableControl;
	boolean prvekIsDisable;
	Dimension rozmer = new Dimension();
	DataLook dataLook = new DataLook();
	DataFont dataFont = new DataFont();
	DataColor colorStatic = new DataColor();
	DataStringArray dataStringArray = new DataStringArray();

	public MyBase(VisXPort visxport) {
		visXPort = visxport;
	}

	Dimension getDimension() {
		return rozmer;
	}

	/** A disabled element shows its text in grey. */
	void UpdateColor() {
		// A null background or foreground colour is passed on as it is.
		setColorBackround(colorStatic.pozadi);
		setColorForegroung(prvekIsDisable ? Color.GRAY : colorStatic.popredi);
	}

	/** No colour depends on the value yet. */
	void UpdateColor(double value) {
		UpdateColor();
	}

	public abstract void AddComponentsToPanel(JPanel panel);
	abstract void RegisterMyListeners();
	abstract void setColorBackround(Color colorBackground);
	abstract void setColorForegroung(Color colorForeground);
	abstract void updateFont();
	abstract void setVisible(boolean b);
	abstract void setEnabled(boolean b);
	abstract void initUpdate();
	public abstract String getNameWithID();
	/**
	 * VisXPort always passes channel 0.
	 */
	protected abstract void fillDataREAD(int kanal, DataMem dm);
}
