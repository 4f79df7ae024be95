/*
 * Implements every PopupMenuListener callback as an empty method, so a subclass overrides only the
 * events it handles.
 */
package nl.gallafen.ui.event;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class PopupMenuAdapter implements PopupMenuListener {

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}

}
