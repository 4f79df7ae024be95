package nl.gallafen.ucon.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to openFirmwareUpload, ignoring its source and command.
 */
class ToolsActionListener implements ActionListener
{
	final UConTools tools;
	
	ToolsActionListener(UConTools tools)
	{
		this.tools = tools;
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		this.tools.openFirmwareUpload();
	}
}
