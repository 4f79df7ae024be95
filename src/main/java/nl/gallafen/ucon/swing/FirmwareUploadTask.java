package nl.gallafen.ucon.swing;

import nl.gallafen.device.ui.forms.FirmwarePanel;

/**
 * Controller resetten en de toestellen op het netwerk opnieuw opvragen.
 */
class FirmwareUploadTask implements Runnable {
  final FirmwarePanel upload;
  final UConTools tools;

  FirmwareUploadTask(UConTools tools, FirmwarePanel upload) {
    this.tools = tools;
    this.upload = upload;
  }

  @Override
  public void run() {
    // The controller is reset before the device list is refreshed, so discovery runs after the
    // reset.
    upload.resetController();
    tools.refreshNetworkDevices();
  }
}
