/*
 * Holds counts indexed by position, where any position past the end reads as zero. Because of
 * this, arrays that differ only by trailing zeros compare equal and hash alike. The factories
 * return the shared EMPTY instance when no count is positive.
 */
package nl.gallafen.dcc.feedback;

public class Feedback {

	public static Feedback EMPTY = new Feedback();

	public static Feedback of(final int n) {
		if (n == 0) {
			return EMPTY;
		}
		return new Feedback(n);
	}

	public static Feedback of(final int... n) {
		// An empty array, or one with no positive entry such as {0, 0}, gives EMPTY.
		if (allZero(n)) return EMPTY;
		return new Feedback(n);
	}
	
	private static boolean allZero(int[] values) {
		for (int value : values) {
			if (value > 0) {
				return false;
			}
		}
		return true;
	}

	private final int[] counts;

	private Feedback(final int... counts) {
		// The array is stored without copying.
		this.counts = counts;
	}

	public int size() {
		return counts.length;
	}

	public int getCount(final int i) {
		// Indexes at or past the length read as zero, which lets equals compare arrays of
		// different lengths.
		return i < counts.length ? counts[i] : 0;
	}

	public boolean isEmpty() {
		return allZero(counts);
	}

	public int total() {
		int total = 0;
		for (int i = 0, n = counts.length; i < n; ++i) {
			total += counts[i];
		}
		return total;
	}

	@Override
	public int hashCode() {
		int result = 1;
		final int prime = 31;
		// Trailing zeros are left out, as equals ignores them.
		int n = counts.length;
		while (n > 0 && counts[n - 1] == 0) {
			--n;
		}
		// For {3, 0} only 3 is hashed, giving 31*1+3 = 34, the same as for {3}.
		for (int i = 0; i < n; ++i) {
			result = prime * result + counts[i];
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		Feedback other = (Feedback) obj;
		final int n = Math.max(counts.length, other.counts.length);
		for (int i = 0; i < n; ++i) {
			if (getCount(i) != other.getCount(i)) return false;
		}
		return true;
	}

	@Override
	public String toString() {
		final StringBuilder b = new StringBuilder();
		b.append("Feedback count: ");
		for (int i = 0, n = counts.length; i < n; ++i) {
			// Positions print one-based, so {5, 2} renders as (1)=5, (2)=2.
			int addr = i + 1;
			if (i > 0) {
				b.append(", ");
			}
			b.append('(').append(addr).append(")=").append(counts[i]);
		}
		return b.toString();
	}

}
