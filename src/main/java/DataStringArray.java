public class DataStringArray {
	String[] pole = {};

	/** A setting that was not given reads as "". */
	String getString(int i) {
		return i < pole.length ? pole[i] : "";
	}
}
