package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.Command;
import nl.gallafen.device.value.RailSpeedValue;

class LocoSpeedHandler implements ResponseHandler {
  final DeviceSettingsPanel target;
  final int address;

  LocoSpeedHandler(DeviceSettingsPanel target, int address) {
    this.target = target;
    this.address = address;
  }

  @Override
  public void responseReceived(Command reply) {
    if (reply != null) {
      int len = reply.getLength();
      if (len > 2 && reply.getValueAt(0) == address) {
        // The speed arrives in tenths at index 1, so a raw value of 125 gives 12.5.
        float speed = (float)reply.intAt(1) / 10;
        RailSpeedValue item = RailSpeedValue.fromValue(speed);
        // If fromValue returns null, the reply is dropped without touching the panel.
        if (item != null) {
          // Only replies with more than 5 values carry the language, length and tolerance fields at
          // indices 3 to 5. Shorter ones update just the speed.
          if (len > 5) {
            int language = reply.getValueAt(3);
            boolean length = reply.getValueAt(4) != 0;
            boolean tolerance = reply.getValueAt(5) != 0;
            target.setRailSpeedValues(item, language, length, tolerance);
          } else {
            target.setRailSpeedSetting(item);
          }
          return;
        }
      }
    }
  }
}
