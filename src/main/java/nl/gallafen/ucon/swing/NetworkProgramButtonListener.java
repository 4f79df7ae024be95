/*
 * Runs UConTools.runNetworkProgram when the button fires, opening the address dialog for the
 * selected, sole or broadcast target.
 */
package nl.gallafen.ucon.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button listener, klik op 'programmeer netwerk adres'.
 */
class NetworkProgramButtonListener implements ActionListener {
  final UConTools tools;

  NetworkProgramButtonListener(UConTools tools) {
    this.tools = tools;
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    tools.runNetworkProgram();
  }
}
