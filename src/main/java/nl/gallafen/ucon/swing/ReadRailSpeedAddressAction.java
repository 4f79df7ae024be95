package nl.gallafen.ucon.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button action that asks the settings panel to program the rail speed address.
 */
class ReadRailSpeedAddressAction implements ActionListener {
  final DeviceSettingsPanel target;

  ReadRailSpeedAddressAction(DeviceSettingsPanel target) {
    this.target = target;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    target.programRailSpeedAddress();
  }
}
