/*
 * Decodes a booster configuration reply for one accessory address and passes the values to a
 * DeviceSettingsPanel. A reply of exactly five values is read from index 0. A longer reply is used
 * only when its first value equals the address, and is then read from index 1. Null or mismatched
 * replies are ignored, as are replies whose sensitivity falls outside 1 to 100.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.BoosterSensitivity;
import nl.gallafen.device.link.Command;

/**
 * Handler voor een booster reply.
 */
class AccessoryHandler implements ResponseHandler {
  final DeviceSettingsPanel target;
  final int address;

  AccessoryHandler(DeviceSettingsPanel target, int address) {
    this.target = target;
    this.address = address;
  }

  @Override
  public void responseReceived(Command reply) {
    if (reply != null) {
      int len = reply.getLength();
      // reply van 5 waarden, of langer met het adres vooraan
      if (len == 5 || (len > 5 && reply.getValueAt(0) == address)) {
        int ix = len == 5 ? 0 : 1;
        int sensitivity = reply.getValueAt(ix++);
        int pause = reply.getValueAt(ix++);
        // A stored zero means on manually, and any other value means not.
        boolean onManually = reply.getValueAt(ix++) == 0;
        boolean optionA = reply.getValueAt(ix++) != 0;
        boolean optionB = reply.getValueAt(ix++) != 0;
        if (sensitivity > 0 && sensitivity <= 100) {
          BoosterSensitivity item = BoosterSensitivity.fromValue(sensitivity);
          target.setBoosterValues(item, pause, onManually, optionA, optionB);
          return;
        }
      }
    }
  }
}
