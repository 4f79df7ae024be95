package nl.gallafen.ui;

import java.beans.PropertyChangeListener;

import javax.swing.JButton;

/**
 * Supplies ComboToolBar with the listener that keeps an action-backed button in step with its
 * action.
 */
public interface ToolBarHost
{
public PropertyChangeListener createListener(JButton button);
}//interface
