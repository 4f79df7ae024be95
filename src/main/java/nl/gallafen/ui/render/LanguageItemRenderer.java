/*
 * Renders Language values by their display name and falls back to the parent's plain text for
 * anything else.
 */
package nl.gallafen.ui.render;

import javax.swing.JLabel;

import nl.gallafen.immutable.Language;
import nl.gallafen.ui.cell.CellState;

/**
 * Shows a Language by its display name.
 */
public final class LanguageItemRenderer extends ItemRenderer {
	private static final long serialVersionUID = -3452218771606140963L;

	@Override
	public Class getType() {
		return Language.class;
	}

	@Override
	protected void configureLabel(final Object value, final JLabel label, final CellState state, final CellColor colors) {
		if (value instanceof Language) {
			label.setText(((Language) value).getDisplayName());
		} else {
			configureDefault(value, label);
		}
	}
}
