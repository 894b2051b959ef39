/**
 * Holds one look flag, true when a screen line's fourth token is "1".
 */
public class DataLook {
	boolean printNoBorder;
}
