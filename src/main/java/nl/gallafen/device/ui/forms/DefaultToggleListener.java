/*
 * Calls NetworkPanel.updateMacEnabled on every click of the default checkbox, so the MAC field
 * stays editable only while the box is unchecked.
 */
package nl.gallafen.device.ui.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefaultToggleListener implements ActionListener {

    final NetworkPanel panel;

    DefaultToggleListener(NetworkPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        panel.updateMacEnabled();
    }

}
