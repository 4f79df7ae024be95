package nl.gallafen.ucon.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls writeSettings on the panel on every click of the Write button.
 */
class WriteButtonListener implements ActionListener
{
	final EditPanel panel;
	
	WriteButtonListener(EditPanel panel)
	{
		super();
		this.panel = panel;
	}
	
	@Override public void actionPerformed(ActionEvent event)
	{
		this.panel.writeSettings();
	}
}
