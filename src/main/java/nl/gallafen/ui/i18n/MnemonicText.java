/*
 * Pairs display text with the index of its mnemonic character, -1 meaning none.
 */
package nl.gallafen.ui.i18n;

class MnemonicText {
  private final String text;
  private final int mnemonicIndex;

  public MnemonicText(final String inText, final int inMnemonicIndex) {
    text = inText;
    mnemonicIndex = inMnemonicIndex;
  }

  /**
   * Also false for an index at or past the text end; check this before calling getMnemonicChar.
   */
  public boolean hasMnemonic() {
    return mnemonicIndex >= 0 && mnemonicIndex < text.length();
  }

  public String getText() {
    return text;
  }

  public char getMnemonicChar() {
    return text.charAt(mnemonicIndex);
  }

  public int getMnemonicIndex() {
    return mnemonicIndex;
  }

  @Override
  public String toString() {
    return text + ", " + mnemonicIndex;
  }
}
