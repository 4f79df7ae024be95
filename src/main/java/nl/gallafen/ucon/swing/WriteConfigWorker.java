/*
 * Background task that sends an IP address and an endpoint through Broadcaster. onDone never reads
 * the result, so it re-enables the actions and calls refreshNetworkDevices whether or not the send
 * succeeded.
 */
package nl.gallafen.ucon.swing;

import java.io.IOException;

import nl.gallafen.device.link.Broadcaster;
import nl.gallafen.network.address.Endpoint;
import nl.gallafen.network.address.IpAddress;
import nl.gallafen.ui.BackgroundTask;

class WriteConfigWorker extends BackgroundTask
{
	final UConTools tools;
	final IpAddress ipAddress;
	final Endpoint endpoint;

	WriteConfigWorker(UConTools tools, String name, IpAddress ipAddress, Endpoint endpoint)
	{
		super(name);
		this.tools = tools;
		this.ipAddress = ipAddress;
		this.endpoint = endpoint;
	}

	protected Boolean writeConfig() throws IOException
	{
		Broadcaster.send(ipAddress, endpoint);
		return Boolean.TRUE;
	}

	@Override protected void onDone()
	{
		this.tools.setActionsEnabled(true);
		this.tools.refreshNetworkDevices();
	}

	@Override protected Object compute() throws IOException
	{
		return this.writeConfig();
	}
}
