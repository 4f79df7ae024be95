/*
 * Spinner editor that, on each model change, copies the value into the text field and sets a
 * tooltip of the formatted number plus suffix.
 */
package nl.gallafen.widgets;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;

class FormattedSpinnerEditor extends JSpinner.DefaultEditor {
	private static final long serialVersionUID = -2737719922699508254L;

	final FormattedSpinner owner;

	FormattedSpinnerEditor(FormattedSpinner owner, JSpinner spinner) {
		super(spinner);
		this.owner = owner;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		JSpinner spinner = (JSpinner) e.getSource();
		Object object = spinner.getValue();

		JFormattedTextField ftf = getTextField();
		ftf.setValue(object);

		if (object instanceof Number) {
			// Falls back to toString without a format; e.g. value 12 with suffix "%" shows "12%".
			// Non-numbers clear the tooltip.
			String str = owner.format != null ? owner.format.format(object) : object.toString();
			if (owner.suffix != null)
				str += owner.suffix;
			ftf.setToolTipText(str);
		} else {
			ftf.setToolTipText(null);
		}
	}
}
