/*
 * Pairs an even-row and an odd-row colour for striped tables. DEFAULT alternates white with a
 * light grey.
 */
package nl.gallafen.ui.renderer;

import java.awt.Color;
import java.util.Objects;


public final class RowColors {

	public static final Color defaultBackground = Color.WHITE;
	public static final Color alternateBackground = new Color(240, 240, 240);
	public static final RowColors DEFAULT = new RowColors(defaultBackground, alternateBackground);

	private final Color evenRowColor;
	private final Color oddRowColor;

	public RowColors(final Color evenRowColor, final Color oddRowColor) {
		this.evenRowColor = evenRowColor;
		this.oddRowColor = oddRowColor;
	}

	/**
	 * True when the two colours differ according to Objects.equals.
	 */
	public boolean hasDistinctColors() {
		return !Objects.equals(this.evenRowColor, this.oddRowColor);
	}

	public Color getEvenRowColor() {
		return evenRowColor;
	}

	public Color getOddRowColor() {
		return oddRowColor;
	}

	public Color colorForRow(final int row) {
		// Row 0 is even; a negative odd row gives remainder -1, still nonzero, so row -3 gets the
		// odd colour.
		return row % 2 != 0 ? this.oddRowColor : this.evenRowColor;
	}
}
