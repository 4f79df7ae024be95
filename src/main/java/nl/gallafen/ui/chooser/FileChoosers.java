package nl.gallafen.ui.chooser;

import java.awt.Component;

/**
 * Creates file choosers.
 */
public final class FileChoosers {
	/**
	 * The parent is the component the dialogs are later shown over.
	 */
	public static FileChooser create(final Component parent) {
		return new FileChooser();
	}

	private FileChoosers() {
	}
}
