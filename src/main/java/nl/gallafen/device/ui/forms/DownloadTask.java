/*
 * Background task that writes through DccTransfer.sendFile to a chosen file and afterwards
 * re-enables the FirmwarePanel controls. compute delegates to downloadInBackground.
 */
package nl.gallafen.device.ui.forms;

import java.io.File;
import java.io.IOException;

import nl.gallafen.dcc.DccTransfer;
import nl.gallafen.ui.BackgroundTask;

class DownloadTask extends BackgroundTask {

	final DccTransfer controller;

	final File file;

	final FirmwarePanel panel;

	DownloadTask(FirmwarePanel panel, String title, DccTransfer controller, File file) {
		super(title);
		this.panel = panel;
		this.controller = controller;
		this.file = file;
	}

	/**
	 * Calls close first, then sends the file only if the controller still reports itself active,
	 * returning TRUE. Otherwise sendFile is skipped and FALSE is returned.
	 */
	protected Boolean downloadInBackground() throws IOException {
		controller.close();
		if (controller.isActive()) {
			controller.sendFile(file);
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	@Override
	protected void onDone() {
		// Undoes the setUpdating(true) that FirmwarePanel made before execute.
		panel.setUpdating(false);
	}

	@Override
	protected Object compute() throws IOException {
		return downloadInBackground();
	}

}
