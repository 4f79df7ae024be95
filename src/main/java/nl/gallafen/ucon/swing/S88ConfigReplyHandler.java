/*
 * Decodes an S88 master configuration reply into panel settings. Replies that are null or shorter
 * than 8 values are dropped. Otherwise values 0 to 2 become the module counts, 3 and 4 the on and
 * off delays, and 5 to 7 the clock timing. The converted objects are handed to
 * FeedbackPanel.setSettings together.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.dcc.feedback.Feedback;
import nl.gallafen.device.link.ClockMode;
import nl.gallafen.device.link.Command;
import nl.gallafen.device.link.FeedbackDelay;

/**
 * Handler voor het inlezen van de S88 configuratie.
 */
class S88ConfigReplyHandler implements ResponseHandler {
  final FeedbackPanel panel;

  S88ConfigReplyHandler(FeedbackPanel panel) {
    this.panel = panel;
  }

  @Override public void responseReceived(Command reply) {
    if (reply != null && reply.getLength() >= 8) {
      int mod0 = reply.getValueAt(0);
      int mod1 = reply.getValueAt(1);
      int mod2 = reply.getValueAt(2);
      int down0 = reply.getValueAt(3);
      int down1 = reply.getValueAt(4);
      int clk0 = reply.getValueAt(5);
      int clk1 = reply.getValueAt(6);
      int clk2 = reply.getValueAt(7);
      Feedback filter = Feedback.of(mod0, mod1, mod2);
      FeedbackDelay on = FeedbackDelay.fromValue(down0);
      FeedbackDelay off = FeedbackDelay.fromValue(down1);
      ClockMode clock = ClockMode.fromFirstTiming(clk0, clk1, clk2);
      panel.setSettings(filter, on, off, clock);
    }
  }
}
