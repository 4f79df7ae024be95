/*
 * Each click of the select button opens the file chooser through FirmwarePanel.selectFile, and the
 * panel stores an approved choice.
 */
package nl.gallafen.device.ui.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectFileListener implements ActionListener {

    final FirmwarePanel panel;

    SelectFileListener(FirmwarePanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        panel.selectFile();
    }

}
