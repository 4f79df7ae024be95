package nl.gallafen.immutable;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import nl.gallafen.ui.i18n.BundleTranslator;

/**
 * The program's texts, read from the resource bundle "messages" for one locale.
 */
public final class Localization {

    private static final String BUNDLE_NAME = "messages";

    private static Localization current;

    /**
     * The texts for the default locale, loaded on first use and kept.
     */
    public static synchronized Localization current() {
        if (current == null) {
            current = forLocale(Locale.getDefault());
        }
        return current;
    }

    public static Localization forLocale(Locale locale) {
        return new Localization(locale, ResourceBundle.getBundle(BUNDLE_NAME, locale));
    }

    /**
     * The text for key without its mnemonic marker, or "!key!" when the key is missing.
     */
    public static String translate(String key) {
        return BundleTranslator.getCurrent().translate(key);
    }

    private final Locale locale;
    private final ResourceBundle bundle;

    private Localization(Locale locale, ResourceBundle bundle) {
        this.locale = locale;
        this.bundle = bundle;
    }

    /**
     * Throws MissingResourceException when the key is missing.
     */
    public String getString(String key) {
        return bundle.getString(key);
    }

    public String format(String key, Object... args) {
        return getMessageFormat(key).format(args);
    }

    public MessageFormat getMessageFormat(String key) {
        return new MessageFormat(getString(key), locale);
    }

    public ResourceBundle getBundle() {
        return bundle;
    }

    /**
     * The locale asked for, which may differ from the locale of the bundle found.
     */
    public Locale getLocale() {
        return locale;
    }
}
