package nl.gallafen.device.link;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;

import nl.gallafen.immutable.FutureList;
import nl.gallafen.immutable.ImmutableList;
import nl.gallafen.network.address.IpAddress;

/**
 * Finds the devices on the network: broadcasts GET_IP_MAC to UDP port 11080 and collects every
 * answer that arrives before the timeout.
 */
public final class DeviceDiscovery {
	public static final int PORT = 11080;

	private final int timeoutMillis;

	public DeviceDiscovery(int timeoutMillis) {
		this.timeoutMillis = timeoutMillis;
	}

	/**
	 * @return the DeviceInfo of every device that answered, in the order of the answers
	 */
	public ImmutableList discover() throws IOException {
		FutureList devices = FutureList.create();
		byte[] request = Command.ofValues(CommandCode.GET_IP_MAC).getBytes();
		byte[] buffer = new byte[64];
		DatagramSocket socket = new DatagramSocket();
		try {
			socket.setBroadcast(true);
			socket.send(new DatagramPacket(request, request.length, IpAddress.BROADCAST.toInetAddress(), PORT));
			long end = System.currentTimeMillis() + timeoutMillis;
			for (long left = timeoutMillis; left > 0; left = end - System.currentTimeMillis()) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				socket.setSoTimeout((int) left);
				try {
					socket.receive(packet);
				} catch (SocketTimeoutException e) {
					break;
				}
				if (packet.getLength() > 1 && buffer[0] == CommandCode.ACK.getCode()) {
					DeviceInfo device = DeviceInfo.fromReply(Command.fromBytes(buffer, 0, packet.getLength()));
					if (device != null) {
						devices.add(device);
					}
				}
			}
		} finally {
			socket.close();
		}
		return ImmutableList.copyOf(devices);
	}
}
