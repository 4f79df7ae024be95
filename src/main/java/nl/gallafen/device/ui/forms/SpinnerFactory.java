/*
 * Integer value definition that builds its spinner through SpinnerField with a QuantityFormatter.
 * The number is formatted for the unit and followed by a space and the unit suffix.
 */
package nl.gallafen.device.ui.forms;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

import nl.gallafen.format.QuantityFormatter;
import nl.gallafen.ui.editor.values.IntValue;
import nl.gallafen.widgets.SpinnerField;

class SpinnerFactory extends IntValue {

	final QuantityFormatter unit;

	SpinnerFactory(int defaultValue, int min, int max, int step, QuantityFormatter unit) {
		super(defaultValue, min, max, step);
		this.unit = unit;
	}

	@Override
	protected JSpinner buildSpinner(SpinnerModel model) {
		return SpinnerField.createSpinner(model, unit, unit.getFormat(), " " + unit.getUnit().getSuffix(), 4);
	}

};
