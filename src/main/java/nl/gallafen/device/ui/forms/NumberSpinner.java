/*
 * Integer field whose spinner, built by SpinnerFactory, shows values with a unit suffix. The
 * TimeScale constructor just wraps the unit in a QuantityFormatter.
 */
package nl.gallafen.device.ui.forms;

import nl.gallafen.format.QuantityFormatter;
import nl.gallafen.immutable.TimeScale;
import nl.gallafen.widgets.IntField;

/**
 * Счетчик чисел.
 * 
 */
public final class NumberSpinner extends IntField {
	
	public NumberSpinner(String id, int min, int max, int step, int defaultValue, TimeScale unit) {
		this(id, min, max, step, defaultValue, QuantityFormatter.create(unit));
	}
	
	public NumberSpinner(String id, int min, int max, int step, int defaultValue, QuantityFormatter unit) {
		// SpinnerFactory takes the default value first, unlike the argument order of this
		// constructor.
		super(id, new SpinnerFactory(defaultValue, min, max, step, unit), defaultValue);
	}
	
}
