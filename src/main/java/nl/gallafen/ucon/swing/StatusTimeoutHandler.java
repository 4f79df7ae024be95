/*
 * Reads the rail speed config only when no reply came, which a null reply signals.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.Command;

class StatusTimeoutHandler implements ResponseHandler {
  final DeviceSettingsPanel target;

  StatusTimeoutHandler(DeviceSettingsPanel target) {
    this.target = target;
  }

  @Override
  public void responseReceived(Command reply) {
    if (reply == null) target.readRailSpeedConfig();
  }
}
