package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.Command;

/**
 * Reply na opslaan configuratie.
 */
class S88WriteReplyHandler implements ResponseHandler {
  final FeedbackPanel panel;

  S88WriteReplyHandler(FeedbackPanel panel) {
    this.panel = panel;
  }

  /**
   * Replies are ignored, and nothing on the panel changes after a write.
   */
  @Override
  public void responseReceived(Command reply) {
    // niets te doen
  }
}
