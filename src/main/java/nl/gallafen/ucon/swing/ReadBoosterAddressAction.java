package nl.gallafen.ucon.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button action that asks the settings panel to program the booster address.
 */
class ReadBoosterAddressAction implements ActionListener {
  final DeviceSettingsPanel target;

  ReadBoosterAddressAction(DeviceSettingsPanel panel) {
    this.target = panel;
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    target.programBoosterAddress();
  }
}
