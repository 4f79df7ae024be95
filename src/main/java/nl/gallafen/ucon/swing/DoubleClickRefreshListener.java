/*
 * Reloads the local address display in UConTools on a double click; other click counts are ignored
 * because the count must equal two.
 */
package nl.gallafen.ucon.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse adapter, voor dubbelklik IP adressen vernieuwen.
 */
class DoubleClickRefreshListener extends MouseAdapter {
  final UConTools tools;

  DoubleClickRefreshListener(UConTools tools) {
    this.tools = tools;
  }

  @Override
  public void mouseClicked(MouseEvent event) {
    if (event.getClickCount() == 2) tools.refreshLocalAddress();
  }
}
