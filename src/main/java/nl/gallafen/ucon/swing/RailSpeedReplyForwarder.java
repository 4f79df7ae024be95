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
    // There is no null check here, so a missing reply is also passed to writeAddress as a rail
    // speed address.
    target.writeAddress(decodedPacket, AddressType.RAILSPEED);
  }
}
