package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.Command;

/**
 * Handler die alleen reageert als er geen reply is.
 */
class ReplyTimeoutHandler implements ResponseHandler {
  final DeviceSettingsPanel target;

  ReplyTimeoutHandler(DeviceSettingsPanel target) {
    this.target = target;
  }

  @Override
  public void responseReceived(Command reply) {
    // A null reply means none arrived. Only then is the manager configuration read, and a real
    // reply is ignored.
    if (reply == null) target.readManagerConfig();
  }
}
