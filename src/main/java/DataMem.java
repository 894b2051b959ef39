/**
 * Holds one message's numeric cells, each with a flag that is true only when its token parsed as a
 * number.
 */
public class DataMem {
	double[] real;
	boolean[] valid;

	/**
	 * Both arrays share this length, which is what getCount reports.
	 */
	DataMem(int count) {
		real = new double[count];
		valid = new boolean[count];
	}

	int getCount() {
		return real.length;
	}

	/** False only when no cell is valid. */
	boolean isDataValid() {
		for (boolean v : valid) {
			if (v) return true;
		}
		return false;
	}

	boolean getDataVALID(int i) {
		return valid[i];
	}

	double getDataREAL(int i) {
		return real[i];
	}
}
