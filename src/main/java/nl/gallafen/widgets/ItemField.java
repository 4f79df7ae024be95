/*
 * Labeled field holding a DeviceClass through an ItemValue holder, with typed access to it.
 */
package nl.gallafen.widgets;

import nl.gallafen.network.address.DeviceClass;
import nl.gallafen.ui.editor.values.ItemValue;

public final class ItemField extends LabeledField {
	public ItemField(String key, DeviceClass defaultValue) {
		super(key, new ItemValue(defaultValue));
	}

	public DeviceClass getValue() {
		// The cast expects the holder to contain only DeviceClass values or null.
		return (DeviceClass) model.getValue();
	}

	public void setValue(DeviceClass value) {
		model.setValue(value);
	}
}
