/*
 * Abstract device page that adds Default, Read and Write buttons below the page content and sends
 * each click, through its listener class, to an abstract method that a subclass implements.
 * setEnabled extends the base version to the three buttons. sendInBackground therefore greys them
 * out while a request runs, and the worker turns them back on.
 */
package nl.gallafen.ucon.swing;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.ui.i18n.BundleTranslator;

/**
 * Device page with Default, Read and Write buttons in the south region. Default calls loadDefaults,
 * Read calls readSettings and Write calls writeSettings.
 */
public abstract class EditPanel extends DevicePanel
{
	/**
	 * Request timeout in milliseconds; getTimeout returns it.
	 */
	private final int timeoutMillis = 2000;
	private final JButton defaultButton = new JButton();
	private final JButton readButton;
	private final JButton writeButton;

	//------------------------------------------------------------------------------------------------------------------

	public EditPanel(DeviceInfo device)
	{
		// The panel gets a BorderLayout here because the button row is added to its SOUTH region
		// at the end of the constructor.
		super(device, new JPanel(new BorderLayout()));
		this.defaultButton.addActionListener(new DefaultButtonListener(this));
		BundleTranslator.applyToButton(this.defaultButton, "edit.default");
		this.readButton = new JButton();
		this.readButton.addActionListener(new ReadButtonListener(this));
		BundleTranslator.applyToButton(this.readButton, "edit.read");
		this.writeButton = new JButton("Write");

		this.writeButton.addActionListener(new WriteButtonListener(this));
		BundleTranslator.applyToButton(this.writeButton, "edit.write");
		// Must come after readButton and writeButton are assigned, since createButtonPanel adds
		// both.
		this.panel.add(createButtonPanel(), BorderLayout.SOUTH);
	}

	//------------------------------------------------------------------------------------------------------------------

	public JPanel createButtonPanel()
	{
		// The buttons sit left to right in the order Default, Read, Write, in the JPanel's default
		// flow layout.
		JPanel panel = new JPanel();
		panel.add(this.defaultButton);
		panel.add(this.readButton);
		panel.add(this.writeButton);
		return panel;
	}
	
	//------------------------------------------------------------------------
	
	protected abstract void loadDefaults();
	
	//------------------------------------------------------------------------
	
	protected abstract void readSettings();
	
	//------------------------------------------------------------------------
	
	protected abstract void writeSettings();
	
	//----------------------------------------------------------------------------------------------

	@Override protected void setEnabled(boolean enabled)
	{
		// Calls the base first, so the panel and then all three buttons end up with the same
		// enabled state.
		super.setEnabled(enabled);
		this.readButton.setEnabled(enabled);
		this.writeButton.setEnabled(enabled);
		this.defaultButton.setEnabled(enabled);
	}

	//----------------------------------------------------------------------------------------------

	public int getTimeout()
	{
		return this.timeoutMillis;
	}
}
