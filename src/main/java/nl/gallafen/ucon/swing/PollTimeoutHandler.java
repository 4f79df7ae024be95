package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.Command;

/**
 * Handler die alleen reageert als er geen reply is.
 */
class PollTimeoutHandler implements ResponseHandler {
  final DeviceSettingsPanel target;

  PollTimeoutHandler(DeviceSettingsPanel target) {
    this.target = target;
  }

  @Override
  public void responseReceived(Command reply) {
    // A null reply means none arrived. Only then is the booster configuration read, and a real
    // reply is ignored.
    if (reply == null) target.readBoosterConfig();
  }
}
