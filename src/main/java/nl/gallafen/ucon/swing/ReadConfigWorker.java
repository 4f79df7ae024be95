/*
 * Background task that runs a device discovery and hands the resulting list to
 * UConTools.setDevices. On failure the exception is printed and setDevices is not called, so the
 * old list stays. Either way, the finally block re-enables the tool actions.
 */
package nl.gallafen.ucon.swing;

import java.io.IOException;

import nl.gallafen.device.link.DeviceDiscovery;
import nl.gallafen.immutable.ImmutableList;
import nl.gallafen.ui.BackgroundTask;

class ReadConfigWorker extends BackgroundTask
{
	final UConTools tools;
	final DeviceDiscovery discovery;
	
	ReadConfigWorker(UConTools tools, String name, DeviceDiscovery discovery)
	{
		super(name);
		this.tools = tools;
		this.discovery = discovery;
	}
	
	protected ImmutableList discover() throws IOException
	{
		return this.discovery.discover();
	}
	
	@Override protected void onDone()
	{
		try
		{
			ImmutableList list = (ImmutableList)super.get();
			this.tools.setDevices(list);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			this.tools.setActionsEnabled(true);
		}
	}
	
	@Override protected Object compute() throws IOException 
	{
		return this.discover();
	}
}
