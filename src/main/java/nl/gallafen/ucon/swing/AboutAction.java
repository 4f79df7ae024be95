/*
 * Forwards an action event, such as the about menu click, to UConTools so it shows its about
 * dialog.
 */
package nl.gallafen.ucon.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applicatie info opvragen.
 */
class AboutAction implements ActionListener {
  final UConTools tools;

  AboutAction(UConTools tools) {
    this.tools = tools;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    tools.showAbout();
  }
}
