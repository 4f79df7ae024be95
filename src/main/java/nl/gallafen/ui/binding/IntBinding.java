package nl.gallafen.ui.binding;

import nl.gallafen.ui.editor.values.ValueHolder;

/**
 * Binds an integer value holder.
 */
public class IntBinding {
	private final ValueHolder holder;

	public IntBinding(final ValueHolder holder) {
		this.holder = holder;
	}
}
