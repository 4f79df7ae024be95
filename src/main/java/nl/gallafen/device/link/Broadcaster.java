/*
 * Builds a 19-byte datagram carrying an endpoint's IPv4 address, netmask, MAC and port, and
 * broadcasts it once over UDP to DeviceDiscovery.PORT on the given broadcast address before
 * pausing. Its first byte equals the code of CommandCode.SET_IP_MAC.
 */
package nl.gallafen.device.link;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import nl.gallafen.immutable.Sleeper;
import nl.gallafen.network.address.DeviceClass;
import nl.gallafen.network.address.Endpoint;
import nl.gallafen.network.address.IpAddress;

public final class Broadcaster {

	private static final DeviceClass MAC_PREFIX = DeviceClass.of(2, 129, 126, 0, 0, 0);

	public static void send(IpAddress bcast, Endpoint endpoint) throws IOException {
		IpAddress inet = endpoint.getAddress();
		IpAddress mask = endpoint.getNetmask();
		DeviceClass mac = endpoint.getMacAddress();
		int port= endpoint.getPort();
		// Byte layout: 0–2 header, 3–6 address, 7–10 mask, 11–16 MAC, 17–18 port. Byte 19 is never
		// filled or sent, because the packet length is 19.
		byte[] buffer = new byte[20];
		buffer[0] = (byte) 0xF4;
		buffer[1] = (byte) 0x55;
		buffer[2] = (byte) 0xAA;
		inet.copyTo(buffer, 3, 4);
		mask.copyTo(buffer, 7, 4);
		if (mac.isDefault()) {
			// MAC по умолчанию: префикс и два последних байта IP-адреса
			MAC_PREFIX.copyTo(buffer, 11, 4);
			buffer[15] = (byte) inet.getByte(2);
			buffer[16] = (byte) inet.getByte(3);
		} else {
			mac.copyTo(buffer, 11, 6);
		}
		// The port goes in big-endian: for example, 8080 (0x1F90) gives 0x1F, then 0x90.
		buffer[17] = (byte) (port >> 8);
		buffer[18] = (byte) port;
		
		DatagramSocket sock = new DatagramSocket();
		InetAddress addr = bcast.toInetAddress();
		DatagramPacket packet = new DatagramPacket(buffer, 19, addr , DeviceDiscovery.PORT);
		try {
			sock.setBroadcast(true);
			sock.send(packet);
		} finally {
			// Closing in finally releases the socket even when send throws.
			sock.close();
		}
		// Calls Sleeper.sleepMillis(4000) after the socket is closed, so each send returns only
		// after that pause.
		Sleeper.sleepMillis(4000L);
	}
	
}
