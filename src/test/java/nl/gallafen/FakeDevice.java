package nl.gallafen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.device.link.ManagerType;
import nl.gallafen.network.address.DeviceClass;
import nl.gallafen.network.address.Endpoint;
import nl.gallafen.network.address.IpAddress;
import nl.gallafen.version.FirmwareVersion;

/**
 * The tests' device on loopback: answers each UDP request with what the test returns (null: no
 * answer), sends its announcements on GET_IP_MAC, keeps a manager's firmware transfer on TCP where
 * asked, and records what it receives. Plus the Swing helpers the tests share.
 */
public final class FakeDevice implements AutoCloseable {
	/**
	 * The tests' broadcast address (pom.xml) on the discovery port.
	 */
	public static final InetSocketAddress BUS = new InetSocketAddress(IpAddress.BROADCAST.toInetAddress(), 11080);

	public interface Answer {
		int[] apply(int[] request) throws Exception;
	}

	public final List<String> requests = new CopyOnWriteArrayList<>();
	/**
	 * Sent one datagram each, in this order, to whoever asks GET_IP_MAC.
	 */
	public volatile List<int[]> announced = List.of();
	/**
	 * The firmware steps received, the open transfer connections and the stored image.
	 */
	public final List<Character> steps = new CopyOnWriteArrayList<>();
	public final AtomicInteger connections = new AtomicInteger();
	public volatile byte[] image = new byte[0];
	private volatile int minor = 4;
	private final DatagramSocket socket;
	private ServerSocket transfer;
	private final List<Thread> threads = new CopyOnWriteArrayList<>();

	public FakeDevice(Answer answer) throws IOException {
		this(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), answer);
	}

	public FakeDevice(InetSocketAddress at, Answer answer) throws IOException {
		socket = new DatagramSocket(at);
		start(() -> {
			byte[] buffer = new byte[512];
			while (!socket.isClosed()) {
				try {
					DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
					socket.receive(packet);
					int[] request = new int[packet.getLength()];
					for (int i = 0; i < request.length; i++) {
						request[i] = buffer[i] & 0xFF;
					}
					requests.add(hex(request));
					int[] reply = answer.apply(request);
					for (int[] data : request.length == 1 && request[0] == 0xF5 ? announced : List.<int[]>of()) {
						socket.send(new DatagramPacket(bytes(data), data.length, packet.getSocketAddress()));
					}
					if (reply != null) {
						socket.send(new DatagramPacket(bytes(reply), reply.length, packet.getSocketAddress()));
					}
				} catch (Exception e) {
					// closed
				}
			}
		});
	}

	private void start(Runnable work) {
		Thread thread = new Thread(work);
		thread.setDaemon(true);
		thread.start();
		threads.add(thread);
	}

	/**
	 * This device as a manager on the given port of its address: V gives 1.4 until R starts an
	 * uploaded image as 1.5; U stores an image and D gives it back. Returns the port.
	 */
	public int serveTransfers(int port) throws IOException {
		transfer = new ServerSocket(port, 5, socket.getLocalAddress());
		start(() -> {
			while (!transfer.isClosed()) {
				try (Socket connection = transfer.accept()) {
					connections.incrementAndGet();
					DataInputStream in = new DataInputStream(connection.getInputStream());
					DataOutputStream out = new DataOutputStream(connection.getOutputStream());
					for (int command = in.read(); command >= 0; command = in.read()) {
						steps.add((char) command);
						out.write(0x21);
						if (command == 'V') {
							out.write(new byte[] { 1, (byte) minor });
						} else if (command == 'U') {
							byte[] received = new byte[in.readInt()];
							in.readFully(received);
							image = received;
						} else if (command == 'R') {
							minor = 5;
						} else if (command == 'D') {
							out.writeInt(image.length);
							out.write(image);
						}
					}
				} catch (IOException e) {
					// connection or server closed
				} finally {
					connections.decrementAndGet();
				}
			}
		});
		return transfer.getLocalPort();
	}

	/**
	 * This device's GET_IP_MAC reply: role, version, its IP, netmask 255.0.0.0, MAC
	 * 02:81:7e:00:00:(last IP byte) and its port.
	 */
	public int[] announcement(int role, int major, int minor) {
		byte[] ip = socket.getLocalAddress().getAddress();
		int port = port();
		return new int[] { 0x21, 0xF5, role, major, minor, ip[0] & 0xFF, ip[1] & 0xFF, ip[2] & 0xFF, ip[3] & 0xFF, 255, 0, 0, 0, 2,
		    0x81, 0x7E, 0, 0, ip[3] & 0xFF, port >> 8, port & 0xFF };
	}

	public int port() {
		return socket.getLocalPort();
	}

	public DeviceInfo info(ManagerType role) {
		byte[] ip = socket.getLocalAddress().getAddress();
		return new DeviceInfo(role, FirmwareVersion.create(1, 0), new Endpoint(IpAddress.of(ip[0], ip[1], ip[2], ip[3]),
		    IpAddress.of(255, 0, 0, 0), DeviceClass.DEFAULT, port()));
	}

	/**
	 * Returns once the addresses are free again, which is when the blocked threads have ended.
	 */
	@Override
	public void close() throws Exception {
		socket.close();
		if (transfer != null) {
			transfer.close();
		}
		for (Thread thread : threads) {
			thread.join(1000);
		}
	}

	public static int[] ack(int code, int... payload) {
		int[] reply = new int[2 + payload.length];
		reply[0] = 0x21;
		reply[1] = code;
		System.arraycopy(payload, 0, reply, 2, payload.length);
		return reply;
	}

	public static byte[] bytes(int... values) {
		byte[] data = new byte[values.length];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) values[i];
		}
		return data;
	}

	public static String hex(int... values) {
		StringBuilder text = new StringBuilder();
		for (int v : values) {
			text.append(String.format("%02x ", v & 0xFF));
		}
		return text.toString().trim();
	}

	public static <T> T onEdt(Supplier<T> supplier) throws InterruptedException, InvocationTargetException {
		AtomicReference<T> result = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> result.set(supplier.get()));
		return result.get();
	}

	public static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!onEdt(() -> condition.getAsBoolean())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			Thread.sleep(20);
		}
	}

	/**
	 * The first component of the type that the test accepts, depth first.
	 */
	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The showing window of the type, once there is one.
	 */
	public static <T extends Window> T window(Class<T> type, Predicate<T> test) throws Exception {
		AtomicReference<T> found = new AtomicReference<>();
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing() && test.test(type.cast(w))) {
					found.set(type.cast(w));
				}
			}
			return found.get() != null;
		});
		return found.get();
	}

	public static AbstractButton button(Container root, String text) {
		return find(root, AbstractButton.class, b -> text.equals(b.getText()));
	}

	public static JLabel label(Container root, String text) {
		return find(root, JLabel.class, l -> text.equals(l.getText()));
	}

	/**
	 * Clicks on the event thread without waiting, as a modal dialog that opens would block.
	 */
	public static void click(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}
}
