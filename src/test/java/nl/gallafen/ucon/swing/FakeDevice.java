package nl.gallafen.ucon.swing;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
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
 * Test peer on 127.0.0.1: answers each UDP request with what the test's function returns (null:
 * no answer) and records the requests; plus small Swing helpers for the page tests.
 */
final class FakeDevice implements AutoCloseable {
	final List<String> requests = new CopyOnWriteArrayList<>();
	private final DatagramSocket socket;

	FakeDevice(Function<int[], int[]> answer) throws Exception {
		socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
		Thread thread = new Thread(() -> {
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
					if (reply != null) {
						byte[] data = new byte[reply.length];
						for (int i = 0; i < data.length; i++) {
							data[i] = (byte) reply[i];
						}
						socket.send(new DatagramPacket(data, data.length, packet.getSocketAddress()));
					}
				} catch (Exception e) {
					// closed
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	DeviceInfo info(ManagerType role) {
		return new DeviceInfo(role, FirmwareVersion.create(1, 0),
		    new Endpoint(IpAddress.of(127, 0, 0, 1), IpAddress.of(255, 0, 0, 0), DeviceClass.DEFAULT, socket.getLocalPort()));
	}

	static int[] ack(int code, int... payload) {
		int[] reply = new int[2 + payload.length];
		reply[0] = 0x21;
		reply[1] = code;
		System.arraycopy(payload, 0, reply, 2, payload.length);
		return reply;
	}

	static String hex(int... values) {
		StringBuilder text = new StringBuilder();
		for (int v : values) {
			text.append(String.format("%02x ", v));
		}
		return text.toString().trim();
	}

	@Override
	public void close() {
		socket.close();
	}

	static <T> T onEdt(Supplier<T> supplier) throws InterruptedException, InvocationTargetException {
		AtomicReference<T> result = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> result.set(supplier.get()));
		return result.get();
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!onEdt(() -> condition.getAsBoolean())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 5 s");
			}
			Thread.sleep(20);
		}
	}

	/**
	 * The first component of the type that the test accepts, depth first.
	 */
	static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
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

	static AbstractButton button(Container root, String text) {
		return find(root, AbstractButton.class, b -> text.equals(b.getText()));
	}

	static JLabel label(Container root, String text) {
		return find(root, JLabel.class, l -> text.equals(l.getText()));
	}
}
