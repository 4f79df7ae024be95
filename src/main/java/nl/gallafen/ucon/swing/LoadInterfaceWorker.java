/*
 * Background task that asks UConTools for the local addresses and passes them to
 * showLocalAddresses. onDone prints any failure and then always re-enables the tool actions, so a
 * failed lookup does not leave them disabled.
 */
package nl.gallafen.ucon.swing;

import java.net.UnknownHostException;

import nl.gallafen.immutable.EndpointList;
import nl.gallafen.ui.BackgroundTask;

class LoadInterfaceWorker extends BackgroundTask
{
	final UConTools tools;
	
	LoadInterfaceWorker(UConTools tools, String name)
	{
		super(name);
		this.tools = tools;
	}
	
	protected EndpointList loadInterface() throws UnknownHostException
	{
		return this.tools.lookUpLocalAddresses();
	}
	
	@Override protected void onDone()
	{
		try
		{
			EndpointList addresses = (EndpointList)super.get();
			this.tools.showLocalAddresses(addresses);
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
	
	@Override protected Object compute() throws UnknownHostException
	{
		return this.loadInterface();
	}
}
