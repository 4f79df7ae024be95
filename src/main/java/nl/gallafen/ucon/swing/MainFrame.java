/*
 * Main window that calls clearPanel on its UConTools before the default closing handling runs.
 * enableEvents lets processWindowEvent receive window events even when no WindowListener is
 * registered.
 */
package nl.gallafen.ucon.swing;

import java.awt.AWTEvent;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class MainFrame extends JFrame
{
	private static final long serialVersionUID = -5384759117180562921L;
	
	final UConTools tools;
	
	public MainFrame(UConTools tools, String title)
	{
		super(title);
		this.tools = tools;
		this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	}
	
	@Override protected void processWindowEvent(WindowEvent event)
	{
		if(event.getID() == WindowEvent.WINDOW_CLOSING)
			this.tools.clearPanel();
		super.processWindowEvent(event);
	}
}
