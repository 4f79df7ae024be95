package nl.gallafen.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reports only changes made while the owner is idle, so selections made by the field's own setters
 * inside increment/decrement are not reported.
 */
class ComboActionListener implements ActionListener {
	final ComboField owner;

	ComboActionListener(ComboField owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.isIdle())
			owner.fireStateChanged();
	}
}
