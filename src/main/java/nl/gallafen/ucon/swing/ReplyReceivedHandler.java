package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.Command;

/**
 * Handler die alleen reageert als er een reply is.
 */
class ReplyReceivedHandler implements ResponseHandler {
  final DeviceSettingsPanel target;

  ReplyReceivedHandler(DeviceSettingsPanel target) {
    this.target = target;
  }

  @Override
  public void responseReceived(Command reply) {
    // The status is read before the tab refresh. A null reply changes nothing.
    if (reply != null)  {
      target.readBoosterAddresses();
      target.refreshTab();
    }
  }
}
