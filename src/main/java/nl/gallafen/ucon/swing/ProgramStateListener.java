/*
 * Refreshes the current tab of a DeviceSettingsPanel on every change event it receives, without
 * inspecting the event.
 */
package nl.gallafen.ucon.swing;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ProgramStateListener implements ChangeListener {
  final DeviceSettingsPanel target;

  ProgramStateListener(DeviceSettingsPanel panel) {
    this.target = panel;
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    target.refreshTab();
  }
}
