/*
 * On each click, asks for a save target through askForFile and passes it to downloadFirmware,
 * which does nothing when the dialog returns null.
 */
package nl.gallafen.device.ui.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DownloadListener implements ActionListener {

    final FirmwarePanel panel;

    DownloadListener(FirmwarePanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        panel.downloadFirmware(panel.askForFile());
    }

}
