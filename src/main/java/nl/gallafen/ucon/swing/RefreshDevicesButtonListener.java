/*
 * Starts a new network device discovery in UConTools on each button press, which first disables
 * the tool's actions.
 */
package nl.gallafen.ucon.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button listener, apparaten op het netwerk opzoeken.
 */
class RefreshDevicesButtonListener implements ActionListener {
  final UConTools tools;

  RefreshDevicesButtonListener(UConTools tools) {
    this.tools = tools;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    tools.refreshNetworkDevices();
  }
}
