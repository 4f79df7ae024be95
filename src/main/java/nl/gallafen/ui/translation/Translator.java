/*
 * Turns resource keys into display text, either returned or set on a label, button or action.
 */
package nl.gallafen.ui.translation;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JLabel;

public interface Translator {
  String translate(String key);

  void localizeLabel(JLabel label, String key);

  void localizeButton(AbstractButton button, String key);

  void localizeAction(Action action, String key);
}
