/*
 * STAND-IN, NOT A REAL DEVICE. The program configures small network devices of a model-railway
 * control system; those can't be had here, so this one-file program plays two of them on loopback:
 * a manager (role 3, with boosters and rail-speed modules at addresses 1..63, and a firmware image)
 * and an S88 master (role 6). It speaks the program's own protocol as written down in README.md,
 * keeps every setting in memory and answers from that state, so what the program writes is what it
 * reads back. It binds only 127.0.0.0/8 addresses and sends nothing anywhere else.
 *
 * Start: java stubs/StandInDevices.java [bus address, default 127.0.0.1]
 * and start the program with -broadcast.address:<bus address>.
 */

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class StandInDevices {
	static final int DISCOVERY_PORT = 11080;
	static final int TRANSFER_PORT = 4000;
	static final int ACK = 0x21, NACK = 0x3F;
	static final int GET_IP_MAC = 0xF5, SET_IP_MAC = 0xF4;

	public static void main(String[] args) throws IOException {
		List<Device> devices = new ArrayList<>();
		devices.add(new Device(3, new int[] { 1, 4 }, loopback("127.0.0.2"), 11082));
		devices.add(new Device(6, new int[] { 1, 2 }, loopback("127.0.0.3"), 11083));
		InetAddress bus = loopback(args.length > 0 ? args[0] : "127.0.0.1");
		DatagramSocket busSocket = new DatagramSocket(new InetSocketAddress(bus, DISCOVERY_PORT));
		for (Device device : devices) {
			device.start();
		}
		System.out.println("discovery bus on " + bus.getHostAddress() + ":" + DISCOVERY_PORT);
		byte[] buffer = new byte[64];
		while (true) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			busSocket.receive(packet);
			// a SET_IP_MAC to the bus would reach every device at once; the stand-in leaves it alone
			if (packet.getLength() > 0 && (buffer[0] & 0xFF) == GET_IP_MAC) {
				for (Device device : devices) {
					device.answerDiscovery(busSocket, packet);
				}
			}
		}
	}

	/**
	 * Only loopback addresses are taken, so the stand-in never reaches another machine.
	 */
	static InetAddress loopback(String text) throws IOException {
		InetAddress address = InetAddress.getByName(text);
		if (!address.isLoopbackAddress() || address.getAddress().length != 4) {
			throw new IOException(text + " is not an IPv4 loopback address");
		}
		return address;
	}

	static class Device {
		final int role;
		final int[] version;
		InetAddress ip;
		byte[] mask = { (byte) 255, 0, 0, 0 };
		byte[] mac;
		int port;
		DatagramSocket setupSocket, commandSocket;
		ServerSocket transferSocket;

		// manager state: address -> five values, as GET_CONFIG_BOOSTER / GET_CONFIG_RAILSPEED give them
		final TreeMap<Integer, int[]> boosters = new TreeMap<>();
		final TreeMap<Integer, int[]> railSpeeds = new TreeMap<>();
		int error = 0, goStop = 1;
		byte[] image = new byte[0], storedImage;
		boolean halted;
		// S88 master state: three module counts, on and off delay, three clock timings
		int[] s88 = { 16, 8, 0, 50, 50, 50, 25, 25 };

		Device(int role, int[] version, InetAddress ip, int port) {
			this.role = role;
			this.version = version;
			this.ip = ip;
			this.port = port;
			byte[] b = ip.getAddress();
			mac = new byte[] { 2, (byte) 0x81, 0x7E, 0, b[2], b[3] };
			if (role == 3) {
				boosters.put(1, newBooster());
				boosters.put(2, newBooster());
				railSpeeds.put(48, newRailSpeed());
			}
		}

		static int[] newBooster() {
			// sensitivity 50 %, pause 5 s, not on manually (0 would mean on manually), A and B off
			return new int[] { 50, 5, 1, 0, 0 };
		}

		static int[] newRailSpeed() {
			// scale 87.0 in tenths, German, length and tolerance off
			return new int[] { 870 >> 8, 870 & 0xFF, 0, 0, 0 };
		}

		String name() {
			return (role == 3 ? "manager " : "S88 master ") + ip.getHostAddress() + ":" + port;
		}

		synchronized void start() throws IOException {
			setupSocket = new DatagramSocket(new InetSocketAddress(ip, DISCOVERY_PORT));
			commandSocket = new DatagramSocket(new InetSocketAddress(ip, port));
			DatagramSocket setup = setupSocket, commands = commandSocket;
			new Thread(() -> serve(setup, true)).start();
			new Thread(() -> serve(commands, false)).start();
			if (role == 3) {
				transferSocket = new ServerSocket(TRANSFER_PORT, 5, ip);
				ServerSocket transfer = transferSocket;
				new Thread(() -> acceptTransfers(transfer)).start();
			}
			System.out.println(name() + " ready, MAC " + hex(mac));
		}

		synchronized void stop() throws IOException {
			setupSocket.close();
			commandSocket.close();
			if (transferSocket != null) {
				transferSocket.close();
			}
		}

		void serve(DatagramSocket socket, boolean setup) {
			byte[] buffer = new byte[256];
			while (!socket.isClosed()) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				try {
					socket.receive(packet);
					int[] request = new int[packet.getLength()];
					for (int i = 0; i < request.length; i++) {
						request[i] = buffer[i] & 0xFF;
					}
					if (request.length == 0) {
						continue;
					}
					if (setup && request[0] == SET_IP_MAC) {
						setIpMac(request);
					} else if (setup && request[0] == GET_IP_MAC) {
						answerDiscovery(socket, packet);
					} else if (!setup) {
						int[] payload = handle(request);
						System.out.println(name() + ": " + hex(request) + (payload != null ? " -> ACK " + hex(payload) : " -> NACK"));
						reply(socket, packet, payload != null ? ACK : NACK, request[0], payload != null ? payload : new int[0]);
					}
				} catch (IOException e) {
					if (!socket.isClosed()) {
						System.out.println(name() + ": " + e);
					}
				}
			}
		}

		synchronized void answerDiscovery(DatagramSocket socket, DatagramPacket request) throws IOException {
			byte[] b = ip.getAddress();
			int[] payload = { role, version[0], version[1], b[0], b[1], b[2], b[3], mask[0], mask[1], mask[2], mask[3],
			    mac[0], mac[1], mac[2], mac[3], mac[4], mac[5], port >> 8, port };
			reply(socket, request, ACK, GET_IP_MAC, payload);
		}

		static void reply(DatagramSocket socket, DatagramPacket request, int header, int code, int[] payload) throws IOException {
			byte[] data = new byte[2 + payload.length];
			data[0] = (byte) header;
			data[1] = (byte) code;
			for (int i = 0; i < payload.length; i++) {
				data[2 + i] = (byte) payload[i];
			}
			socket.send(new DatagramPacket(data, data.length, request.getSocketAddress()));
		}

		/**
		 * [0xF4, 0x55, 0xAA, IP (4), netmask (4), MAC (6), port (2)]: the device takes the new settings
		 * and moves to its new address; a new address outside loopback is refused.
		 */
		void setIpMac(int[] request) throws IOException {
			if (request.length < 19 || request[1] != 0x55 || request[2] != 0xAA) {
				return;
			}
			byte[] b = new byte[19];
			for (int i = 0; i < 19; i++) {
				b[i] = (byte) request[i];
			}
			InetAddress newIp = InetAddress.getByAddress(Arrays.copyOfRange(b, 3, 7));
			if (!newIp.isLoopbackAddress()) {
				System.out.println(name() + ": refused SET_IP_MAC to " + newIp.getHostAddress() + ", not loopback");
				return;
			}
			synchronized (this) {
				stop();
				ip = newIp;
				mask = Arrays.copyOfRange(b, 7, 11);
				mac = Arrays.copyOfRange(b, 11, 17);
				port = request[17] << 8 | request[18];
				System.out.println("SET_IP_MAC: now " + name() + ", netmask " + InetAddress.getByAddress(mask).getHostAddress());
				start();
			}
		}

		/**
		 * The reply payload of a command, or null for a NACK.
		 */
		synchronized int[] handle(int[] r) {
			int code = r[0];
			if (role == 6) {
				if (code == 0x32) { // GET_CONFIG_MASTER
					return s88.clone();
				}
				if (code == 0x34 && r.length == 11 && r[1] == 170 && r[2] == 85) { // SET_CONFIG_MASTER
					s88 = Arrays.copyOfRange(r, 3, 11);
					return new int[0];
				}
				return null;
			}
			switch (code) {
			case 0x91: // GET_STATUS 0xFF, 1 (boosters) or 2 (rail-speed modules): count, then address and two bytes each
				if (r.length != 3 || r[1] != 0xFF || (r[2] != 1 && r[2] != 2)) {
					return null;
				}
				TreeMap<Integer, int[]> modules = r[2] == 1 ? boosters : railSpeeds;
				int[] status = new int[1 + 3 * modules.size()];
				status[0] = modules.size();
				int i = 1;
				for (int address : modules.keySet()) {
					status[i] = address;
					i += 3;
				}
				return status;
			case 0x99: // CONFIG_MANAGER: read 0x33 0x99, write 0xAA 0x55 error go/stop
				if (r.length == 3 && r[1] == 0x33 && r[2] == 0x99) {
					return new int[] { error, goStop };
				}
				if (r.length == 5 && r[1] == 0xAA && r[2] == 0x55) {
					error = r[3];
					goStop = r[4];
					return new int[0];
				}
				return null;
			case 0x93: // GET_CONFIG_BOOSTER address
				return readModule(boosters, r);
			case 0x9E: // GET_CONFIG_RAILSPEED address
				return readModule(railSpeeds, r);
			case 0x94: // SET_CONFIG_BOOSTER 0x55 0xAA address and five values
				return r.length == 9 && r[1] == 0x55 && r[2] == 0xAA ? writeModule(boosters, r[3], Arrays.copyOfRange(r, 4, 9)) : null;
			case 0x9B: // SET_CONFIG_RAILSPEED address and five values
				return r.length == 7 ? writeModule(railSpeeds, r[1], Arrays.copyOfRange(r, 2, 7)) : null;
			case 0x95: // SET_ADDRESS 0xAA 0x55 address
				return r.length == 4 && r[1] == 0xAA && r[2] == 0x55 ? program(r[3]) : null;
			default:
				return null;
			}
		}

		static int[] readModule(TreeMap<Integer, int[]> modules, int[] r) {
			int[] values = r.length == 2 ? modules.get(r[1]) : null;
			if (values == null) {
				return null;
			}
			int[] reply = new int[6];
			reply[0] = r[1];
			System.arraycopy(values, 0, reply, 1, 5);
			return reply;
		}

		/**
		 * Address 0xFF reaches every module of the kind.
		 */
		static int[] writeModule(TreeMap<Integer, int[]> modules, int address, int[] values) {
			if (address == 0xFF) {
				modules.replaceAll((a, v) -> values.clone());
			} else if (modules.containsKey(address)) {
				modules.put(address, values);
			} else {
				return null;
			}
			return new int[0];
		}

		/**
		 * The module waiting on the programming connection takes the address. The stand-in keeps one
		 * waiting module of each kind: below 48 the booster takes it, from 48 up the rail-speed module
		 * (the program's own default addresses for the two kinds are 1 and 48).
		 */
		int[] program(int address) {
			if (address < 1 || address > 63) {
				return null;
			}
			boosters.remove(address);
			railSpeeds.remove(address);
			if (address < 48) {
				boosters.put(address, newBooster());
			} else {
				railSpeeds.put(address, newRailSpeed());
			}
			return new int[0];
		}

		void acceptTransfers(ServerSocket server) {
			while (!server.isClosed()) {
				try (Socket connection = server.accept()) {
					transfer(new DataInputStream(connection.getInputStream()), new DataOutputStream(connection.getOutputStream()));
				} catch (IOException e) {
					if (!server.isClosed()) {
						System.out.println(name() + ": transfer ended, " + e);
					}
				}
			}
		}

		/**
		 * One connection of the firmware transfer: command bytes 'V', 'U', 'P', 'R' and 'D'.
		 */
		void transfer(DataInputStream in, DataOutputStream out) throws IOException {
			for (int command = in.read(); command >= 0; command = in.read()) {
				synchronized (this) {
					System.out.println(name() + ": firmware '" + (char) command + "'");
					if (command == 'V') {
						out.write(new byte[] { ACK, (byte) version[0], (byte) version[1] });
					} else if (command == 'U') {
						storedImage = new byte[in.readInt()];
						in.readFully(storedImage);
						System.out.println(name() + ": received an image of " + storedImage.length + " bytes");
						out.write(ACK);
					} else if (command == 'P') {
						halted = true;
						out.write(ACK);
					} else if (command == 'R') {
						if (storedImage != null) {
							image = storedImage;
							storedImage = null;
						}
						halted = false;
						out.write(ACK);
					} else if (command == 'D' && !halted) {
						out.write(ACK);
						out.writeInt(image.length);
						out.write(image);
					} else {
						out.write(NACK);
					}
					out.flush();
				}
			}
		}
	}

	static String hex(byte[] bytes) {
		StringBuilder text = new StringBuilder();
		for (byte b : bytes) {
			text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b & 0xFF));
		}
		return text.toString();
	}

	static String hex(int[] values) {
		StringBuilder text = new StringBuilder();
		for (int v : values) {
			text.append(String.format("%02x ", v));
		}
		return text.toString().trim();
	}
}
