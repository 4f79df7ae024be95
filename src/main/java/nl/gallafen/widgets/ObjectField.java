/*
 * Labeled field holding an IpAddress through an ObjectValue holder; getValue casts whatever the
 * holder returns.
 */
package nl.gallafen.widgets;

import nl.gallafen.network.address.IpAddress;
import nl.gallafen.ui.editor.values.ObjectValue;

public final class ObjectField extends LabeledField {
	public ObjectField(String key, IpAddress defaultValue) {
		super(key, new ObjectValue(defaultValue));
	}

	public IpAddress getValue() {
		return (IpAddress) model.getValue();
	}

	public void setValue(IpAddress value) {
		model.setValue(value);
	}
}
