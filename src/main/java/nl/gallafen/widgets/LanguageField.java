/*
 * Combo field listing languages with a language renderer and no placeholder, so clear selects the
 * default language.
 */
package nl.gallafen.widgets;

import nl.gallafen.immutable.Language;
import nl.gallafen.ui.render.LanguageItemRenderer;

public final class LanguageField extends ComboField {
	public LanguageField() {
		this("language");
	}

	public LanguageField(String key) {
		super(key, null);
		setModel(Language.listModel());
		setRenderer(new LanguageItemRenderer());
	}

	@Override
	public void clear() {
		setSelectedItem(Language.DEFAULT);
	}
}
