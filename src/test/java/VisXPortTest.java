/*
 * Builds screens straight from lines in the test thread and calls prijmi directly, then checks the
 * text, colours, borders, fonts and IDs that elements show. Each test states the expected output
 * for one kind of element or message, such as character codes, date and time modes, duration
 * splitting, enable and visible messages, borders and font shrinking.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.Arrays;

import org.junit.Test;

public class VisXPortTest {
	private static VisXPort screen(String... lines) {
		return new VisXPort(Arrays.asList(lines));
	}

	private static String text(VisXPort vis, int id) {
		MyBase prvek = vis.prvky.get(id - 1);
		// Only the two element types that VisXPort can create are cast here.
		return prvek instanceof MyRTC ? ((MyRTC) prvek).monitor.getText() : ((MyDString) prvek).monitor.getText();
	}

	@Test
	public void dstringShowsCharacterCodes() {
		VisXPort vis = screen("dstring 200 40 0");
		assertEquals("no data", text(vis, 1));
		// The test expects 65.7 to show as A, the invalid x to be skipped, 66 as B, and nothing
		// from the 0 cell onward, so 67 never appears.
		vis.prijmi("1 65.7 x 66 0 67");
		assertEquals("AB", text(vis, 1));
		vis.prijmi("1 x x");
		// With no valid cell at all the text becomes "---", while before any message it reads "no
		// data".
		assertEquals("---", text(vis, 1));
	}

	@Test
	public void rtcModeAShowsDateAndTime() {
		VisXPort vis = screen("displejrtc 300 40 0 modeA 0", "displejrtc 300 40 0 modeA 1", "displejrtc 300 40 0 modeA 2");
		// 90061 seconds is one day, one hour, one minute and one second after the epoch, hence the
		// expected 02.01. 1970 01:01:01.
		for (int id = 1; id <= 3; id++) vis.prijmi(id + " 90061");
		assertEquals("02.01. 1970 01:01:01", text(vis, 1));
		assertEquals("02.01. 1970", text(vis, 2));
		assertEquals("01:01:01", text(vis, 3));
	}

	@Test
	public void rtcModeBSplitsDuration() {
		VisXPort vis = screen("displejrtc 300 40 0 modeB 0 1 3", "displejrtc 300 40 0 modeB 0 1 1",
				"displejrtc 300 40 0 modeB 0 3 3", "displejrtc 300 40 0 modeB 0 0 0");
		// Only elements 1 to 3 get 90061 here; element 4 gets its own values in the loop below.
		for (int id = 1; id <= 3; id++) vis.prijmi(id + " 90061");
		// 90061 seconds split as 25 hours, 1 minute and 1 second, so the hour field exceeds 24
		// instead of carrying into days.
		assertEquals("25:01:01", text(vis, 1));
		assertEquals("hodin:25 ", text(vis, 2));
		assertEquals("sec:90061 ", text(vis, 3));
		// Each pair is a whole number of days in seconds (1, 4 and 5 days) and the text expected
		// for it.
		String[][] dny = {{"86400", "1 den "}, {"345600", "4 dny "}, {"432000", "5 dní "}};
		for (String[] d : dny) {
			vis.prijmi("4 " + d[0]);
			assertEquals(d[1], text(vis, 4));
		}
	}

	@Test
	public void enableGreysAndVisibleHides() {
		VisXPort vis = screen("dstring 200 40 0");
		MyDString prvek = (MyDString) vis.prvky.get(0);
		Color popredi = prvek.monitor.getForeground();
		vis.prijmi("1 enable 0");
		assertEquals(Color.GRAY, prvek.monitor.getForeground());
		vis.prijmi("1 enable 1");
		// Enabling again must restore the foreground that the element had before it was greyed.
		assertEquals(popredi, prvek.monitor.getForeground());
		vis.prijmi("1 visible 0");
		assertFalse(prvek.border.isVisible());
	}

	@Test
	public void noborderLeavesNoInset() {
		VisXPort vis = screen("dstring 200 40 1", "displejrtc 200 40 0");
		// A fourth token of "1" leaves no inset, while "0" gives one pixel at each side.
		assertEquals(new Insets(0, 0, 0, 0), ((MyDString) vis.prvky.get(0)).border.getInsets());
		assertEquals(new Insets(1, 1, 1, 1), ((MyRTC) vis.prvky.get(1)).border.getInsets());
	}

	@Test
	public void longerTextGetsSmallerFontThatFits() {
		VisXPort vis = screen("dstring 200 40 0");
		MyDString prvek = (MyDString) vis.prvky.get(0);
		vis.prijmi("1 72 105");
		int kratky = prvek.monitor.getFont().getSize();
		vis.prijmi("1" + " 87".repeat(30));
		Font font = prvek.monitor.getFont();
		assertTrue(font.getSize() < kratky);
		// 198 is the 200-pixel width less the one-pixel inset at each side that DataFont
		// subtracts.
		assertTrue(prvek.monitor.getFontMetrics(font).stringWidth(prvek.monitor.getText()) <= 198);
	}

	@Test
	public void unknownNameIsSkipped() {
		VisXPort vis = screen("bogus 10 10 0", "", "dstring 200 40 0", "displejrtc 200 40 0");
		// Both the unknown name and the blank line are dropped without using up an ID.
		assertEquals(2, vis.prvky.size());
		assertEquals("dstring(1)", vis.prvky.get(0).getNameWithID());
		assertEquals("displejrtc(2)", vis.prvky.get(1).getNameWithID());
	}
}
