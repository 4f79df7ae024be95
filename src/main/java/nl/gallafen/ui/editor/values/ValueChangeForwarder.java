package nl.gallafen.ui.editor.values;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Passes a change of the input component on to the owner's ValueListeners.
 */
class ValueChangeForwarder implements ItemListener, ChangeListener, PropertyChangeListener {
	final ValueHolder owner;

	ValueChangeForwarder(final ValueHolder owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(final ItemEvent e) {
		owner.fireValueChanged();
	}

	@Override
	public void stateChanged(final ChangeEvent e) {
		owner.fireValueChanged();
	}

	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		// committing unchanged text makes a new, equal value, which is not a change
		if (!String.valueOf(evt.getOldValue()).equals(String.valueOf(evt.getNewValue()))) {
			owner.fireValueChanged();
		}
	}
}
