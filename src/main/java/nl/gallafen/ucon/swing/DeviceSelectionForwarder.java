/*
 * Forwards every device selection to the tools object, passing the selected info straight to its
 * setDevice.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.DeviceInfo;

/**
 * Geselecteerd toestel doorgeven.
 */
class DeviceSelectionForwarder implements DeviceSelectionListener {
  /**
   * Fixed at construction; every forwarded selection goes to this one receiver.
   */
  final UConTools tools;

  DeviceSelectionForwarder(UConTools tools) {
    this.tools = tools;
  }

  @Override
  public void deviceSelected(DeviceInfo info) {
    tools.setDevice(info);
  }
}
