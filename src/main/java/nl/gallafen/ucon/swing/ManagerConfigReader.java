/*
 * Turns a manager config reply into the panel's error and go/stop indicators. A missing reply, or
 * one whose type is 1 or lower, leaves the indicators unchanged.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.Command;

class ManagerConfigReader implements ResponseHandler {

    /** @see ResponseHandler#responseReceived(Command) */
    public void responseReceived(final Command reply) {
        if (reply == null || reply.getType() <= 1) {
            return;
        }
        boolean error = reply.getValueAt(0) != 0;
        boolean goStop = reply.getValueAt(1) != 0;
        target.setIndicators(error, goStop);
    }

    final DeviceSettingsPanel target;

    ManagerConfigReader(final DeviceSettingsPanel deviceSettingsPanel) {
        target = deviceSettingsPanel;
    }

}
