package nl.gallafen.ui.i18n;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JLabel;

import nl.gallafen.immutable.Localization;
import nl.gallafen.immutable.PlatformInfo;
import nl.gallafen.ui.translation.Translator;

/**
 * A translation engine to use some existing bundles.
 * 
 * The existing bundles are used to retrieve the strings; '&' marks the mnemonic
 * and "&&" stands for a literal '&'.
 *
 */
public final class BundleTranslator implements Translator {
  /**
   * A tooltip is stored under its key plus this suffix, e.g. "save" looks up "save.tooltip".
   */
  private static final String TOOLTIP_SUFFIX = ".tooltip";
  private static final char MNEMONIC_MARKER = '&';

  /**
   * Read once, when the class loads, from the running platform. Every translator made by forLocale
   * uses it.
   */
  private static final boolean defaultMnemonicsEnabled = !PlatformInfo
      .getInstance().getOsType().suppressesMnemonics();
  /**
   * volatile so a translator swapped in by forLocale is seen by other threads. It must stay below
   * defaultMnemonicsEnabled, which it reads during static initialisation.
   */
  private static volatile BundleTranslator current = BundleTranslator.create(
      Locale.getDefault(), defaultMnemonicsEnabled);

  private final Localization bundleSource;
  private final boolean mnemonicsEnabled;

  public static final BundleTranslator forLocale(final Locale l) {
    // Compares against the locale of the loaded bundle. The shared translator is replaced only
    // when that differs from the requested one.
    if (!BundleTranslator.current.getBundle().getLocale().equals(l)) {
      BundleTranslator.current = BundleTranslator.create(l,
          BundleTranslator.defaultMnemonicsEnabled);
    }
    return BundleTranslator.current;
  }

  public static final BundleTranslator getCurrent() {
    return BundleTranslator.current;
  }

  public static NumberFormat currentNumberFormat() {
    return BundleTranslator.getCurrent().getNumberFormat();
  }

  /**
   * Goes through Localization.current(), not the translator chosen by forLocale.
   */
  public static String lookup(final String key) {
    return Localization.current().getString(key);
  }

  public static String lookupTooltip(final String key) {
    return BundleTranslator.getCurrent().getTooltip(key);
  }

  /**
   * Instance-less version to format string of a key with the current locale
   * 
   * @param key
   * @param args
   * @return the formatted string
   */
  public static String format(final String key, final Object... args) {
    return Localization.current().format(key, args);
  }

  /**
   * Instance-less version to retrieve a {@code MessageFormat}
   * 
   * @param key
   * @return the message format for the key
   */
  public static MessageFormat messageFormat(final String key) {
    return Localization.current().getMessageFormat(key);
  }

  /**
   * Translate and set text.
   */
  public static void applyToLabel(JLabel label, String key) {
    BundleTranslator.getCurrent().localizeLabel(label, key);
  }

  /**
   * Translate and set text, appending the suffix if given.
   */
  public static void applyToLabelWithSuffix(JLabel label, String key,
      String suffix) {
    BundleTranslator.getCurrent().localizeLabelWithSuffix(label, key, suffix);
  }

  /**
   * Translate and set text.
   */
  public static void applyToButton(AbstractButton button, String key) {
    BundleTranslator.getCurrent().localizeButton(button, key);
  }

  /**
   * Translate and set text, appending the suffix if given.
   */
  public static void applyToButtonWithSuffix(AbstractButton button, String key,
      String suffix) {
    BundleTranslator.getCurrent().localizeButtonWithSuffix(button, key, suffix);
  }

  /**
   * Translate and set text.
   */
  public static void applyToAction(Action action, String key) {
    BundleTranslator.getCurrent().localizeAction(action, key);
  }

  private static BundleTranslator create(final Locale locale,
      final boolean withMnemonics) {
    return new BundleTranslator(Localization.forLocale(locale), withMnemonics);
  }

  private BundleTranslator(final Localization inBundleSource,
      final boolean withMnemonics) {
    mnemonicsEnabled = withMnemonics;
    bundleSource = inBundleSource;
  }

  public ResourceBundle getBundle() {
    return bundleSource.getBundle();
  }

  private String getBundleString(final String key) {
    return bundleSource.getBundle().getString(key);
  }

  /**
   * @return a number format for the translator locale
   */
  public NumberFormat getNumberFormat() {
    // A new instance per call, since NumberFormat is not thread-safe and should not be shared.
    return NumberFormat.getNumberInstance(bundleSource.getLocale());
  }

  /**
   * Translates given text without its mnemonic marker. Returns the key
   * enclosed in '!' if translation for key cannot be found in the resource
   * bundle.
   */
  public String translate(String key) {
    try {
      final String text = getBundleString(key);
      // The same text as labels and buttons show: "A&&B" becomes "A&B", "&Save &As" "Save As".
      return parseMnemonic(text).getText();
    } catch (MissingResourceException ex) {
      // A missing key shows as "!key!" instead of throwing, so the gap is visible in the UI.
      return "!" + key + "!";
    }
  }

  /**
   * Gets a tooltip for given key. If key cannot be found null is returned.
   */
  public String getTooltip(String key) {
    try {
      // A missing tooltip is normal, so this returns null rather than the "!key!" marker.
      return getBundleString(key + TOOLTIP_SUFFIX);
    } catch (MissingResourceException e) {
      return null;
    }
  }
  
  /**
   * Translate and set text.
   */
  public void localizeLabel(JLabel label, String key) {
    localizeLabelWithSuffix(label, key, null);
  }
  
  /**
   * Translate and set text, appending the suffix if given.
   */
  public void localizeLabelWithSuffix(JLabel label, String key, String suffix) {
    try {
      // The text lookup throws before any setter runs, so a missing key changes only the text,
      // never the mnemonic or tooltip.
      final MnemonicText text = parseMnemonic(getBundleString(key));
      final String tooltip = getTooltip(key);
      final String labelText = text.getText();
      
      label.setText(suffix != null ? labelText + suffix : labelText);

      // With mnemonics disabled, the markers are still stripped from the text.
      if (mnemonicsEnabled && text.hasMnemonic()) {
        label.setDisplayedMnemonic(text.getMnemonicChar());
        label.setDisplayedMnemonicIndex(text.getMnemonicIndex());
      }

      // If there is no tooltip, any tooltip already set is kept, not cleared.
      if (tooltip != null) {
        label.setToolTipText(tooltip);
      }
    } catch (MissingResourceException ex) {
      label.setText('!' + key + '!');
    }
  }
  
  /**
   * Translate and set text.
   */
  public void localizeButton(AbstractButton button, String key) {
    localizeButtonWithSuffix(button, key, null);
  }
  
  /**
   * Translate and set text, appending the suffix if given.
   */
  public void localizeButtonWithSuffix(AbstractButton button, String key, String suffix) {
    try {
      final MnemonicText text = parseMnemonic(getBundleString(key));
      final String tooltip = getTooltip(key);
      final String buttonText = text.getText();
      
      button.setText(suffix != null ? buttonText + suffix : buttonText);

      if (mnemonicsEnabled && text.hasMnemonic()) {
        // setMnemonic(char) maps a-z to the upper-case key code. The index then underlines the
        // exact position, not the first matching letter.
        button.setMnemonic(text.getMnemonicChar());
        button.setDisplayedMnemonicIndex(text.getMnemonicIndex());
      }
      
      if (tooltip != null) {
        button.setToolTipText(tooltip);
      }
    } catch (MissingResourceException ex) {
      button.setText('!' + key + '!');
    }
  }
  
  /**
   * Translate and set text.
   */
  public void localizeAction(Action action, String key) {
    try {
      final MnemonicText text = parseMnemonic(getBundleString(key));

      action.putValue(Action.NAME, text.getText());

      final String tooltip = getTooltip(key);
      if (tooltip != null) {
        action.putValue(Action.SHORT_DESCRIPTION, tooltip);
      }

      if (mnemonicsEnabled && text.hasMnemonic()) {
        // As setMnemonic(char) does, a lower-case letter gives the key code of its upper case. No
        // displayed index is set for actions.
        action.putValue(Action.MNEMONIC_KEY, (int) Character.toUpperCase(text.getMnemonicChar()));
      }
    } catch (MissingResourceException ex) {
      action.putValue(Action.NAME, '!' + key + '!');
    }
  }

  /**
   * "&&" becomes a literal '&', and a single '&' marks the next character; only the first such
   * marker counts. Example: "Save && &Exit" gives "Save & Exit" with index 7.
   */
  private static MnemonicText parseMnemonic(final String template) {
    int markerPos = template.indexOf(MNEMONIC_MARKER);
    if (markerPos == -1) {
      return new MnemonicText(template, -1);
    }
    final int length = template.length();
    int mnemonicIndex = -1;
    int startPos = 0;
    // Counts the characters dropped before the mnemonic, so its index points into the output, not
    // the template.
    int mnemonicOffset = 0;
    final StringBuilder result = new StringBuilder(length);
    do {
      int endPos;
      // A trailing '&' has no next character. It is dropped, and its index equals the text length,
      // which hasMnemonic rejects.
      if (markerPos + 1 < length && template.charAt(markerPos + 1) == MNEMONIC_MARKER) {
        ++mnemonicOffset;
        endPos = markerPos + 1;
      } else {
        endPos = markerPos;
        if (mnemonicIndex == -1) {
          mnemonicIndex = markerPos - mnemonicOffset;
        }
      }
      result.append(template.substring(startPos, endPos));
      startPos = endPos + 1;
      markerPos = (startPos < length) ? template.indexOf(MNEMONIC_MARKER, startPos) : -1;
    } while (markerPos != -1);
    result.append(template.substring(startPos));
    return new MnemonicText(result.toString(), mnemonicIndex);
  }
}
