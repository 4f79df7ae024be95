/*
 * On every change event, asks the DeviceSettingsPanel to update its rail speed button; the event
 * itself is not inspected.
 */
package nl.gallafen.ucon.swing;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RailSpeedButtonListener implements ChangeListener {
  final DeviceSettingsPanel target;

  RailSpeedButtonListener(DeviceSettingsPanel target) {
    this.target = target;
  }

  @Override
  public void stateChanged(ChangeEvent e)  {
    target.updateRailSpeedButton();
  }
}
