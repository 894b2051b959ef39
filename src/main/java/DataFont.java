import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Label;

public class DataFont {
	int labelAligment = Label.CENTER;

	/**
	 * The largest plain font, at most the element's height and at least 1, in which the text fits
	 * the element's size less the border that the component's parent draws.
	 */
	Font GetFont(Component c, String text, Dimension d) {
		Insets okraj = c.getParent().getInsets();
		int sirka = d.width - okraj.left - okraj.right;
		int vyska = d.height - okraj.top - okraj.bottom;
		for (int velikost = Math.max(d.height, 1);; velikost--) {
			Font font = new Font(Font.DIALOG, Font.PLAIN, velikost);
			FontMetrics fm = c.getFontMetrics(font);
			if (velikost == 1 || (fm.stringWidth(text) <= sirka && fm.getHeight() <= vyska)) return font;
		}
	}
}
