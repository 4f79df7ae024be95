/*
 * A base device page that owns a panel and a device, and exchanges one UDP request and reply with
 * that device. exchange sends a command to the device's endpoint and waits for a matching
 * acknowledgement. sendInBackground disables the page and hands the same exchange to a
 * DeviceRequestWorker, which re-enables the page when done. onShow and onHide do nothing here, and
 * EditPanel overrides setEnabled to cover its buttons too.
 */
package nl.gallafen.ucon.swing;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

import nl.gallafen.device.link.Command;
import nl.gallafen.device.link.CommandCode;
import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.network.address.Endpoint;

public class DevicePanel implements DevicePage
{
	private static final Logger logger = Logger.getLogger(DevicePanel.class.getName());
	protected final JPanel panel;
	protected final DeviceInfo device;
	
	//----------------------------------------------------------------------------------------------
	
	public DevicePanel(DeviceInfo device)
	{
		this(device, new JPanel());
	}
	
	public DevicePanel(DeviceInfo device, JPanel panel)
	{
		super();
		this.device = device;
		this.panel = panel;
	}
	
	//----------------------------------------------------------------------------------------------

	@Override public JComponent getComponent()
	{
		return this.panel;
	}
	
	//----------------------------------------------------------------------------------------------
	
	@Override public DeviceInfo getDevice()
	{
		return this.device;
	}
	
	//----------------------------------------------------------------------------------------------
	
	@Override public void onShow()
	{
	}
	
	//----------------------------------------------------------------------------------------------
	
	@Override public void onHide()
	{
	}
	
	//----------------------------------------------------------------------------------------------
	
	protected void setEnabled(boolean enabled)
	{
		this.panel.setEnabled(enabled);
	}
	
	//----------------------------------------------------------------------------------------------
	
	protected final Command exchange(Command request, int expectedReceivePayload, int timeoutMillis) throws IOException
	{
		final int commandLength = request.size();
		// One buffer serves both directions, so it must hold the request and also a reply of two
		// header bytes plus the expected payload; a 6-byte request expecting 10 payload bytes
		// gives max(6, 12) = 12.
		byte[] packetData = new byte[Math.max(commandLength, 2 + expectedReceivePayload)];
		Endpoint deviceAddress = this.device.getAddress();
		final InetAddress address = deviceAddress.getAddress().toInetAddress();
		final int port = deviceAddress.getPort();
		request.copyPayloadTo(packetData, 0);
		DatagramSocket socket = new DatagramSocket();
		// Only the first commandLength bytes are sent, even when the buffer is longer.
		DatagramPacket packet = new DatagramPacket(packetData, commandLength, address, port);
		try
		{
			socket.send(packet);
			// Before receiving, the length is widened back to the whole buffer, because otherwise
			// the packet would accept only commandLength bytes; a longer reply is cut to the
			// buffer size.
			packet.setLength(packetData.length);
			// The timeout is set after the send, so it limits only the wait for the reply.
			socket.setSoTimeout(timeoutMillis);
			socket.receive(packet);
			// The reply must have at least 2 bytes before bytes 0 and 1 are read; byte 1 is masked
			// with 0xFF so a code above 127 compares as a positive value.
			final int received = packet.getLength();
			// a valid reply starts with '!' and echoes the code of the request type
			if((received > 1) && (packetData[0] == CommandCode.ACK.getCode()) && ((packetData[1] & 0xFF) == request.getCommandCode().getCode()))
				return Command.fromBytes(packetData, 0, received);
			return null;
		}
		catch(SocketTimeoutException exception)
		{
			// A timeout is logged and returns null, while other IOExceptions from send or receive
			// propagate to the caller.
			logger.info("Timeout on " + deviceAddress);
			return null;
		}
		finally
		{
			// Closes the socket on every path, including the early returns and exceptions.
			socket.close();
		}
	}
	
	//----------------------------------------------------------------------------------------------
	
	protected final void sendInBackground(Command request, int expectedReceivePayload, int timeoutMillis, ResponseHandler handler)
	{
		// Disables the page first so its controls stay off while the request runs;
		// DeviceRequestWorker.onDone turns them back on.
		this.setEnabled(false);
		// The worker is named after the request's command code constant.
		new DeviceRequestWorker(this, request.getCommandCode().name(), request, expectedReceivePayload, timeoutMillis, handler).execute();
	}
}
