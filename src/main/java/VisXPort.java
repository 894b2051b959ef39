/*
 * Builds one window from a screen file, one element per non-blank line, then routes each
 * standard-input line to the element whose ID it names. main builds the window on the Swing event
 * thread and posts every input line to that same thread, so set-up and all message handling run
 * there, one at a time and in input order.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The program: shows the elements of a screen file in one window and hands them data. Standard
 * input stands in for the controller's data link, one line a message: "id value value...",
 * "id enable 0|1" or "id visible 0|1".
 */
public class VisXPort {
	/**
	 * The element at index i has ID i + 1, which is why prijmi subtracts 1.
	 */
	List<MyBase> prvky = new ArrayList<>();
	JFrame okno = new JFrame("VisXPort");

	/** Each line: name width height noborder settings... */
	VisXPort(List<String> obrazovka) {
		okno.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		okno.getContentPane().setLayout(new FlowLayout());
		for (String radek : obrazovka) {
			String[] t = radek.trim().split("\\s+");
			// A blank line splits to a single empty token and is skipped here.
			if (t[0].isEmpty()) continue;
			MyBase prvek = MyDString.getNewObjectByName(t[0], this);
			if (prvek == null) prvek = MyRTC.getNewObjectByName(t[0], this);
			if (prvek == null) {
				System.err.println("unknown element: " + t[0]);
				continue;
			}
			prvky.add(prvek);
			// The ID is taken after adding, so skipped lines use up no ID: with "bogus", a blank
			// line, then two known names, the IDs are 1 and 2.
			prvek.mujID = prvky.size();
			// A line with fewer than four tokens or a non-numeric size throws out of the
			// constructor, as this loop catches nothing.
			prvek.rozmer.setSize(Integer.parseInt(t[1]), Integer.parseInt(t[2]));
			prvek.dataLook.printNoBorder = t[3].equals("1");
			// Tokens from the fifth onward become the element's settings, indexed from 0.
			prvek.dataStringArray.pole = Arrays.copyOfRange(t, 4, t.length);
			JPanel panel = new JPanel(new BorderLayout());
			panel.setPreferredSize(prvek.rozmer);
			prvek.AddComponentsToPanel(panel);
			prvek.RegisterMyListeners();
			prvek.initUpdate();
			prvek.updateFont();
			prvek.UpdateColor();
			okno.add(panel);
			// The printed name with its ID tells the feeder which ID to use in messages.
			System.out.println(prvek.getNameWithID());
		}
		okno.pack();
	}

	void prijmi(String radek) {
		String[] t = radek.trim().split("\\s+");
		try {
			// An ID of 0, one beyond the list, a missing token or a non-numeric ID all throw and
			// land in the catch below.
			MyBase prvek = prvky.get(Integer.parseInt(t[0]) - 1);
			if (t[1].equals("enable")) {
				if (prvek.prvekEnableControl) prvek.setEnabled(t[2].equals("1"));
			} else if (t[1].equals("visible")) {
				prvek.setVisible(t[2].equals("1"));
			} else {
				// One cell per token after the ID: "1 65.7 x" gives two cells, the second invalid
				// with value 0.
				DataMem dm = new DataMem(t.length - 1);
				for (int i = 0; i < dm.getCount(); i++) {
					try {
						dm.real[i] = Double.parseDouble(t[i + 1]);
						// Set only after the parse succeeds, so a failed token leaves its cell
						// invalid.
						dm.valid[i] = true;
					} catch (NumberFormatException ex) {
						// not a number: an invalid cell
					}
				}
				prvek.fillDataREAD(0, dm);
			}
		} catch (RuntimeException ex) {
			System.err.println("bad line: " + radek);
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java VisXPort SCREENFILE");
			return;
		}
		List<String> obrazovka = Files.readAllLines(Paths.get(args[0]));
		// A one-slot array lets the lambda assign the window object, as a plain local could not be
		// assigned inside it.
		VisXPort[] vis = new VisXPort[1];
		// Waiting here means the window exists before any input line is posted, so prijmi never
		// runs on a null slot.
		SwingUtilities.invokeAndWait(() -> {
			vis[0] = new VisXPort(obrazovka);
			vis[0].okno.setVisible(true);
		});
		BufferedReader vstup = new BufferedReader(new InputStreamReader(System.in));
		for (String radek; (radek = vstup.readLine()) != null;) {
			// A fresh copy per line, because the loop variable is reassigned and cannot be
			// captured.
			String r = radek;
			SwingUtilities.invokeLater(() -> vis[0].prijmi(r));
		}
	}
}
