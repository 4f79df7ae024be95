package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.AddressType;
import nl.gallafen.device.link.Command;

/**
 * Reply doorverwijzen als booster adres.
 */
class BoosterReplyForwarder implements ResponseHandler {
  final DeviceSettingsPanel target;

  BoosterReplyForwarder(DeviceSettingsPanel target) {
    this.target = target;
  }

  @Override
  public void responseReceived(Command decodedPacket) {
    // There is no null check here: a missing reply clears the booster addresses.
    target.applyTypeReply(decodedPacket, AddressType.BOOSTER);
    target.showBoosterAddresses();
  }
}
