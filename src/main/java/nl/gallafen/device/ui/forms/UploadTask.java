/*
 * Background task that passes a chosen file to DccTransfer.receiveFile. It then restores the
 * FirmwarePanel controls and refreshes the panel's version text.
 */
package nl.gallafen.device.ui.forms;

import java.io.File;
import java.io.IOException;

import nl.gallafen.dcc.DccTransfer;
import nl.gallafen.ui.BackgroundTask;

class UploadTask extends BackgroundTask {

	final DccTransfer controller;

	final File file;

	final FirmwarePanel panel;

	UploadTask(FirmwarePanel panel, String title, DccTransfer controller, File file) {
		super(title);
		this.panel = panel;
		this.controller = controller;
		this.file = file;
	}

	/**
	 * Order: receiveFile, then pause. resume runs and TRUE is returned only if the controller is
	 * still active; otherwise the result is FALSE.
	 */
	protected Boolean uploadInBackground() throws IOException {
		controller.receiveFile(file);
		controller.pause();
		if (controller.isActive()) {
			controller.resume();
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	@Override
	protected void onDone() {
		panel.setUpdating(false);
		// Reads the version again, so the label shows what the controller reports after the
		// transfer.
		panel.setStatus(controller.getVersion());
	}

	@Override
	protected Object compute() throws IOException {
		return uploadInBackground();
	}

}
