/*
 * Swing form for device firmware: it shows the current version, lets the user pick a file, and
 * starts an upload or a download through a DccTransfer. Each button has a small listener class
 * that calls back into selectFile, uploadFirmware or downloadFirmware. The transfer methods call
 * setUpdating(true) and run an UploadTask or DownloadTask, whose onDone calls setUpdating(false).
 * While updating, the buttons are disabled and the controller receives the progress panel's
 * listener.
 */
package nl.gallafen.device.ui.forms;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import nl.gallafen.dcc.DccTransfer;
import nl.gallafen.version.FirmwareVersion;
import nl.gallafen.ui.ProgressPanel;
import nl.gallafen.ui.chooser.ChooserResult;
import nl.gallafen.ui.chooser.FileChooser;
import nl.gallafen.ui.chooser.FileChoosers;
import nl.gallafen.ui.i18n.BundleTranslator;

/**
 * Панель  обновления.
 * 
 */
public final class FirmwarePanel {

	/**
	 * parseBoolean yields false when the property is missing, so the download button stays hidden
	 * unless the property is set to "true" in any letter case.
	 */
	private static final boolean FIRMWARE_DOWNLOAD = Boolean.parseBoolean(System.getProperty("firmware.download"));

	private final DccTransfer controller;

	private final JLabel versionLabel = new JLabel();

	private final JLabel statusLabel = new JLabel();

	private final JButton selectButton = new JButton();

	private final JTextField pathField = new JTextField(32);

	private final ProgressPanel progressPanel = new ProgressPanel();

	private final JButton uploadButton = new JButton();

	private final JButton downloadButton = new JButton();

	private final JPanel panel = new JPanel();

	/**
	 * Null means no file is chosen. setFile keeps this field and the path field in step.
	 */
	private File selectedFile = null;

	public FirmwarePanel(DccTransfer controller) {
		this.controller = controller;
		BundleTranslator.applyToLabelWithSuffix(versionLabel, "firmware.version.current", ":");
		setStatus(controller.getVersion());

		BundleTranslator.applyToButtonWithSuffix(selectButton, "firmware.file", "...");
		selectButton.addActionListener(new SelectFileListener(this));

		pathField.setEditable(false);
		setFile(null);

		BundleTranslator.applyToButton(uploadButton, "firmware.upload");
		uploadButton.addActionListener(new UploadListener(this));

		BundleTranslator.applyToButton(downloadButton, "firmware.download");
		downloadButton.addActionListener(new DownloadListener(this));
		downloadButton.setVisible(FIRMWARE_DOWNLOAD);

		// Five columns: right-aligned label, gap, growing field, gap, trailing button.
		FormLayout layout = new FormLayout("right:default, 4dlu, default:grow, 4dlu, default");
		DefaultFormBuilder builder = new DefaultFormBuilder(layout, panel);
		builder.setDefaultDialogBorder();

		builder.append(versionLabel);
		// A span of 3 lets the status text cover columns 3 to 5.
		builder.append(statusLabel, 3);
		builder.appendSeparator();
		builder.append(selectButton);
		builder.append(pathField, 3);
		builder.appendSeparator();
		builder.append(uploadButton);
		// The empty label fills the middle column, so the download button lands in the last
		// column.
		builder.append("");
		builder.append(downloadButton);
		// A span of 5 puts the progress panel across the full width on its own row.
		builder.append(progressPanel.getComponent(), 5);
	}

	public JComponent getComponent() {
		return panel;
	}

	public void resetController() {
		controller.abort();
	}

	public void setStatus(FirmwareVersion value) {
		if (value != null) {
			statusLabel.setText(value.format(false));
		} else {
			statusLabel.setText("-");
		}
	}

	public File getFile() {
		return selectedFile;
	}

	public void setFile(File value) {
		// A call with the file already held does nothing. A non-null file shows the download
		// button only when the property allows it, while null hides the button.
		if (selectedFile != value) {
			if (value != null) {
				pathField.setText(value.getPath());
				downloadButton.setVisible(FIRMWARE_DOWNLOAD);
			} else {
				pathField.setText("-");
				downloadButton.setVisible(false);
			}
			selectedFile = value;
		}
	}

	void setUpdating(boolean value) {
		boolean enabled = !value;
		selectButton.setEnabled(enabled);
		uploadButton.setEnabled(enabled);
		downloadButton.setEnabled(enabled);
		// Passing null detaches the progress listener once the transfer ends.
		controller.configure(value ? progressPanel.getListener() : null);
	}

	public void selectFile() {
		FileChooser chooser = FileChoosers.create(panel);
		if (selectedFile != null) {
			// Opens the chooser at the current file when there is one.
			chooser.setFile(selectedFile);
		}
		// Cancelling leaves the current selection unchanged.
		if (chooser.askOpen(panel) == ChooserResult.APPROVE) {
			setFile(chooser.getFile());
		}
	}

	/**
	 * Save dialog used by DownloadListener. Returns null unless the user approves.
	 */
	public File askForFile() {
		FileChooser chooser = FileChoosers.create(panel);
		if (chooser.askSave(panel) == ChooserResult.APPROVE) {
			return chooser.getFile();
		}
		return null;
	}

	public void uploadFirmware(File file) {
		// A null file returns before the buttons are disabled, so nothing has to be undone.
		if (file == null) {
			return;
		}
		setUpdating(true);
		new UploadTask(this, "Firmware update", controller, file).execute();
	}

	public void downloadFirmware(File file) {
		if (file == null) {
			return;
		}
		setUpdating(true);
		new DownloadTask(this, "Firmware update", controller, file).execute();
	}

}
