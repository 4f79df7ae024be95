package nl.gallafen.ui.view;

import javax.swing.JComponent;

/**
 * A view that shows itself through one component.
 */
public interface ProgressView {
	JComponent getComponent();
}
