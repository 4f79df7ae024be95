package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.AddressType;
import nl.gallafen.device.link.Command;

/**
 * Reply doorverwijzen als railspeed adres.
 */
class RailSpeedReplyForwarder implements ResponseHandler {
  final DeviceSettingsPanel target;

  RailSpeedReplyForwarder(DeviceSettingsPanel target) {
    this.target = target;
  }

  @Override
  public void responseReceived(Command decodedPacket) {
    // There is no null check here: a missing reply clears the rail speed addresses.
    target.applyTypeReply(decodedPacket, AddressType.RAILSPEED);
    target.showRailSpeedAddresses();
  }
}
