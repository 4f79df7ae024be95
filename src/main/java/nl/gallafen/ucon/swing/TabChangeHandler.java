package nl.gallafen.ucon.swing;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Updates the booster part of the panel when the booster address changes.
 */
class TabChangeHandler implements ChangeListener {
    final DeviceSettingsPanel target;

    TabChangeHandler(final DeviceSettingsPanel deviceSettingsPanel) {
        target = deviceSettingsPanel;
    }

    /** @see ChangeListener#stateChanged(ChangeEvent) */
    public void stateChanged(final ChangeEvent e) {
        // Runs on every booster address change, enabling the program button and reading the
        // booster configuration.
        target.updateBoosterButton();
    }
}
