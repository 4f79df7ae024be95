/*
 * After a non-null reply, re-reads the rail speed addresses and then refreshes the panel tab; a
 * null reply does nothing.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.Command;

class RailSpeedReplyReceivedHandler implements ResponseHandler {
  final DeviceSettingsPanel target;

  RailSpeedReplyReceivedHandler(DeviceSettingsPanel target) {
    this.target = target;
  }

  @Override
  public void responseReceived(Command reply) {
    if (reply != null)  {
      target.readRailSpeedAddresses();
      target.refreshTab();
    }
  }
}
