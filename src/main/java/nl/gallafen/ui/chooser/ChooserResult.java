package nl.gallafen.ui.chooser;

/**
 * The outcome of a file chooser dialog.
 */
public enum ChooserResult {
	APPROVE, CANCEL, ERROR
}
