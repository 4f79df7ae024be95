/*
 * Starts an upload of the file chosen earlier. FirmwarePanel.uploadFirmware ignores the click
 * while no file is selected.
 */
package nl.gallafen.device.ui.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UploadListener implements ActionListener {

    final FirmwarePanel panel;

    UploadListener(FirmwarePanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        panel.uploadFirmware(panel.getFile());
    }

}
