package nl.gallafen.ucon.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls readSettings on the panel on every click of the Read button.
 */
class ReadButtonListener implements ActionListener
{
	final EditPanel panel;
	
	ReadButtonListener(EditPanel panel)
	{
		super();
		this.panel = panel;
	}
	
	@Override public void actionPerformed(ActionEvent event)
	{
		this.panel.readSettings();
	}
}
