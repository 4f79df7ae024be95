/*
 * Runs one DevicePanel request and reply as a background task: compute calls the panel's exchange,
 * and onDone passes the reply to the handler. The reply may be null after a timeout or a
 * non-matching reply.
 */
package nl.gallafen.ucon.swing;

import java.io.IOException;

import nl.gallafen.device.link.Command;
import nl.gallafen.ui.BackgroundTask;

class DeviceRequestWorker extends BackgroundTask
{
	final DevicePanel panel;
	final Command request;
	final int expectedLength;
	final int timeout;
	final ResponseHandler handler;

	DeviceRequestWorker(DevicePanel panel, String name, Command request, int expectedLength, int timeout, ResponseHandler handler)
	{
		super(name);
		this.panel = panel;
		this.request = request;
		this.expectedLength = expectedLength;
		this.timeout = timeout;
		this.handler = handler;
	}
	
	protected Command sendRequest() throws IOException
	{
		return this.panel.exchange(this.request, this.expectedLength, this.timeout);
	}
	
	@Override protected void onDone()
	{
		try
		{
			// With no handler, get is skipped and the reply is dropped.
			if(this.handler != null)
			{
				Command response = (Command)super.get();
				this.handler.responseReceived(response);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Always re-enables the panel, even after a failed exchange or a throwing handler,
			// which undoes the disable done by sendInBackground.
			this.panel.setEnabled(true);
		}
	}
	
	@Override protected Object compute() throws IOException 
	{
		return this.sendRequest();
	}
}
