/*
 * Wraps one JFileChooser so the selected file persists between dialogs: setFile preselects it,
 * askOpen or askSave shows the dialog, and getFile reads the choice afterwards. Swing's int option
 * is mapped to a ChooserResult.
 */
package nl.gallafen.ui.chooser;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * A file chooser dialog that reports its outcome as a ChooserResult.
 */
public final class FileChooser {
	private final JFileChooser chooser = new JFileChooser();

	public void setFile(final File file) {
		chooser.setSelectedFile(file);
	}

	public File getFile() {
		return chooser.getSelectedFile();
	}

	public ChooserResult askOpen(final Component parent) {
		return toResult(chooser.showOpenDialog(parent));
	}

	public ChooserResult askSave(final Component parent) {
		return toResult(chooser.showSaveDialog(parent));
	}

	private static ChooserResult toResult(final int option) {
		switch (option) {
		case JFileChooser.APPROVE_OPTION:
			return ChooserResult.APPROVE;
		case JFileChooser.CANCEL_OPTION:
			return ChooserResult.CANCEL;
		// Any other code, such as ERROR_OPTION, becomes ERROR.
		default:
			return ChooserResult.ERROR;
		}
	}
}
