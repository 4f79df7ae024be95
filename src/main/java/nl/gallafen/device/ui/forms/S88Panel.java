/*
 * Holds one IntField per S88 connector and converts between those fields and a Feedback state. The
 * panel starts with no fields, and one of the set methods must run before appendFields. Each set
 * method replaces the field array, and fields already added to a form are not updated. applyState
 * copies counts in by index, and getState reads them back in the same order.
 */
package nl.gallafen.device.ui.forms;

import com.jgoodies.forms.builder.DefaultFormBuilder;

import nl.gallafen.dcc.feedback.Feedback;
import nl.gallafen.immutable.Localization;
import nl.gallafen.widgets.IntField;

/**
 * Шина S88.
 * 
 */
public final class S88Panel {

	private static final int MAX_CONTACTS = 31;

	/**
	 * A label reads as '.', the translated connector text and a space, followed by a number: for
	 * example, ending in "2" for the second connector.
	 */
	private static final String CONNECTOR_PREFIX = '.' + Localization.translate("interface.feedback.s88.connector") + ' ';

	private static final String[] ROMAN_NUMERALS = { "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII", "XIII",
	        "XIV", "XV", "XVI" };

	private IntField[] modules = new IntField[0];

	public S88Panel() {
	}

	public void setThreeModules() {
		IntField[] m = new IntField[3];
		m[0] = IntField.create("interface.feedback.s88.left", 0, MAX_CONTACTS, 1, 0);
		m[1] = IntField.create("interface.feedback.s88.middle", 0, MAX_CONTACTS, 1, 0);
		m[2] = IntField.create("interface.feedback.s88.right", 0, MAX_CONTACTS, 1, 0);
		modules = m;
	}

	public void setModuleCount(int count) {
		IntField[] m = new IntField[count];
		for (int i = 0; i < count; i++) {
			String id = CONNECTOR_PREFIX + (1 + i);
			m[i] = IntField.create(id, 0, MAX_CONTACTS, 1, 0);
		}
		modules = m;
	}

	public void setModuleCountRoman(int count) {
		IntField[] m = new IntField[count];
		for (int i = 0; i < count; i++) {
			// The first 16 connectors get Roman numerals and later ones get plain digits: for
			// example, the 17th gets "17".
			String id = CONNECTOR_PREFIX + (i < ROMAN_NUMERALS.length ? ROMAN_NUMERALS[i] : Integer.toString(1 + i));
			m[i] = IntField.create(id, 0, MAX_CONTACTS, 1, 0);
		}
		modules = m;
	}

	public void appendFields(DefaultFormBuilder builder) {
		builder.appendSeparator(Localization.translate("interface.feedback.s88.count"));
		for (int i = 0; i < modules.length; i++) {
			IntField field = modules[i];
			builder.append(field.getLabel());
			builder.append(field.getComponent());
		}
	}

	public void setModulesEnabled(boolean enabled) {
		for (int i = 0; i < modules.length; i++) {
			modules[i].setEnabled(enabled);
		}
	}

	public void applyState(Feedback state) {
		if (state != null) {
			for (int i = 0; i < modules.length; i++) {
				// state.getCount(i) is read for each field index. A null state resets every field
				// instead.
				modules[i].setValue(state.getCount(i));
			}
		} else {
			for (int i = 0; i < modules.length; i++) {
				modules[i].reset();
			}
		}
	}

	public Feedback getState() {
		int[] values = new int[modules.length];
		for (int i = 0; i < modules.length; i++) {
			values[i] = modules[i].getValue();
		}
		return Feedback.of(values);
	}

}
