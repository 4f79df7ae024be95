/*
 * Gives fields one change listener, notified with a single reused event object, and a revalidate
 * that validates the component's parent, or the component itself when it has none.
 */
package nl.gallafen.widgets;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import nl.gallafen.ui.BusyCounter;

public abstract class AbstractField extends BusyCounter implements FormControl {
	private final ChangeEvent changeEvent = new ChangeEvent(this);

	private ChangeListener listener;

	public final void setChangeListener(ChangeListener listener) {
		// Replaces any earlier listener; null stops all notifications.
		this.listener = listener;
	}

	public final void fireStateChanged() {
		if (listener != null)
			listener.stateChanged(changeEvent);
	}

	public void revalidate() {
		JComponent component = getComponent();
		Container parent = component.getParent();
		if (parent != null)
			parent.validate();
		else
			component.validate();
	}
}
