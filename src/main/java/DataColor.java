/*
 * Holds an element's foreground and background colours, read by UpdateColor.
 */
import java.awt.Color;

public class DataColor {
	Color popredi;
	Color pozadi;
}
