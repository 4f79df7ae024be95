package nl.gallafen.ui.binding;

import nl.gallafen.ui.list.WidthLimitedComboBox;

/**
 * Binds the selection of a combo box; the placeholder stands for no selection.
 */
public class SelectionBinding {
	private final WidthLimitedComboBox combo;
	private final Object placeholder;

	public SelectionBinding(final WidthLimitedComboBox combo, final Object placeholder) {
		this.combo = combo;
		this.placeholder = placeholder;
	}
}
