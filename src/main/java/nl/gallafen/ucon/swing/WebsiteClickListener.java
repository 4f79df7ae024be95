/*
 * On any click of the about panel's website label, with any mouse button, opens the fixed website
 * address through DesktopSupport.
 */
package nl.gallafen.ucon.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import nl.gallafen.ui.DesktopSupport;

class WebsiteClickListener extends MouseAdapter
{
	final AboutPanel panel;
	
	WebsiteClickListener(AboutPanel panel)
	{
		super();
		this.panel = panel;
	}
	
	@Override public void mouseClicked(MouseEvent e)
	{
		DesktopSupport.browseUri("http://www.examplesoft.example");
	}
}
