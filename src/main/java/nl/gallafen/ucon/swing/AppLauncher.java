/*
 * Builds and shows the main window when run on the Swing event thread. It creates a UConTools with
 * a discovery timeout of 2000, registers it with the platform integration and starts the local
 * address and device refreshes, then sizes, centres and shows the frame.
 */
package nl.gallafen.ucon.swing;

import java.awt.Dimension;

import javax.swing.JFrame;

import nl.gallafen.ui.IntegrationSupport;
import nl.gallafen.ui.LookAndFeelChoice;
import nl.gallafen.ui.WindowPlacement;

final class AppLauncher implements Runnable {
  @Override
  public void run() {
    IntegrationSupport support = IntegrationSupport.getInstance();
    LookAndFeelChoice.applyDefault();
    UConTools tools = new UConTools(2000);
    JFrame frame = tools.getFrame();
    support.accept(tools);
    support.canToggle(false);
    tools.refreshLocalAddress();
    tools.refreshNetworkDevices();
    frame.setSize(new Dimension(600, 600));
    frame.getContentPane().add(tools.getComponent());
    // Closing the window ends the whole application.
    frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
    WindowPlacement.center(frame);
    frame.setVisible(true);
  }
}
