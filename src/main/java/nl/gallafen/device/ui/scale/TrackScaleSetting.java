/*
 * Combo field listing every RailSpeedValue, preselecting RailSpeedValue.DEFAULT at construction
 * and again whenever clear is called.
 */
package nl.gallafen.device.ui.scale;

import nl.gallafen.device.value.RailSpeedValue;
import nl.gallafen.widgets.ComboField;

/**
 * Масштаб.
 * 
 */
public final class TrackScaleSetting extends ComboField {

	public TrackScaleSetting() {
		this("track.scale");
	}
	
	public TrackScaleSetting(String key) {
		super(key, null);
		setItems(RailSpeedValue.getValues());
		clear();
	}

	@Override
	public void clear() {
		setSelectedItem(RailSpeedValue.DEFAULT);
	}

}
