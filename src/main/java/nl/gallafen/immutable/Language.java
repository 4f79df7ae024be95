package nl.gallafen.immutable;

import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ListModel;

/**
 * The languages the program offers, each with its locale.
 */
public enum Language {

    GERMAN(Locale.GERMAN),
    ENGLISH(Locale.ENGLISH);

    public static final Language DEFAULT = GERMAN;

    /**
     * A new model with every language, in declaration order.
     */
    public static ListModel listModel() {
        return new DefaultComboBoxModel(values());
    }

    private final Locale locale;

    private Language(Locale locale) {
        this.locale = locale;
    }

    /**
     * The language's name in its own language, e.g. "Deutsch".
     */
    public String getDisplayName() {
        return locale.getDisplayLanguage(locale);
    }
}
