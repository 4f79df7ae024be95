package nl.gallafen.ui.editor.values;

import nl.gallafen.network.address.DeviceClass;

/**
 * A DeviceClass (MAC address) edited as text.
 */
public class ItemValue extends ObjectValue {
	public ItemValue(final Object defaultValue) {
		super(defaultValue);
	}

	@Override
	protected Object parse(final String text) {
		return DeviceClass.parse(text);
	}
}
