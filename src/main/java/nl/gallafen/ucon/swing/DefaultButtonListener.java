package nl.gallafen.ucon.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls loadDefaults on the panel on every click of the Default button.
 */
class DefaultButtonListener implements ActionListener
{
	final EditPanel panel;
	
	DefaultButtonListener(EditPanel panel)
	{
		super();
		this.panel = panel;
	}
	
	@Override public void actionPerformed(ActionEvent event)
	{
		this.panel.loadDefaults();
	}
}
