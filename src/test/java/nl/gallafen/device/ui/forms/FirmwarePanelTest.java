package nl.gallafen.device.ui.forms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import nl.gallafen.device.link.MuConProgrammer;
import nl.gallafen.net.host.ResolvedHost;
import nl.gallafen.network.address.IpAddress;

/**
 * The firmware window over MuConProgrammer against a manager's transfer port on loopback.
 */
public class FirmwarePanelTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final List<Character> steps = new ArrayList<>();
	private byte[] stored = new byte[0];
	private int minor = 4;
	private final AtomicInteger open = new AtomicInteger();

	/**
	 * Answers 'V', 'U', 'P', 'R' and 'D' like a manager; 'R' starts the stored image as version 1.5.
	 */
	private void serve(ServerSocket server) {
		while (!server.isClosed()) {
			try (Socket connection = server.accept()) {
				open.incrementAndGet();
				DataInputStream in = new DataInputStream(connection.getInputStream());
				DataOutputStream out = new DataOutputStream(connection.getOutputStream());
				for (int command = in.read(); command >= 0; command = in.read()) {
					steps.add((char) command);
					out.write(0x21);
					if (command == 'V') {
						out.write(new byte[] { 1, (byte) minor });
					} else if (command == 'U') {
						stored = new byte[in.readInt()];
						in.readFully(stored);
					} else if (command == 'R') {
						minor = 5;
					} else if (command == 'D') {
						out.writeInt(stored.length);
						out.write(stored);
					}
				}
			} catch (Exception e) {
				// connection closed
			} finally {
				open.set(0);
			}
		}
	}

	private static String status(Container panel) {
		for (Component c : panel.getComponents()) {
			if (c instanceof JLabel && ((JLabel) c).getText().matches("[0-9.-]+")) {
				return ((JLabel) c).getText();
			}
		}
		return null;
	}

	private static <T extends Component> T find(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			if (c instanceof Container && find((Container) c, type) != null) {
				return find((Container) c, type);
			}
		}
		return null;
	}

	private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 250; i++) {
			AtomicReference<Boolean> met = new AtomicReference<>();
			SwingUtilities.invokeAndWait(() -> met.set(condition.getAsBoolean()));
			if (met.get()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("condition not met in 5 s");
	}

	@Test
	public void uploadsShowsTheNewVersionAndDownloadsTheSameImage() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread device = new Thread(() -> serve(server));
			device.start();
			MuConProgrammer transfer = new MuConProgrammer(ResolvedHost.of(IpAddress.of(127, 0, 0, 1)), 11082, server.getLocalPort());
			FirmwarePanel panel = new FirmwarePanel(transfer);
			Container root = (Container) panel.getComponent();
			assertEquals("1.4", status(root));

			File image = folder.newFile("image.bin");
			byte[] bytes = new byte[5000];
			new Random(1).nextBytes(bytes);
			Files.write(image.toPath(), bytes);
			SwingUtilities.invokeAndWait(() -> panel.uploadFirmware(image));
			waitFor(() -> "1.5".equals(status(root)));
			assertEquals(100, find(root, JProgressBar.class).getValue());
			assertArrayEquals(bytes, stored);

			File copy = new File(folder.getRoot(), "copy.bin");
			SwingUtilities.invokeAndWait(() -> panel.downloadFirmware(copy));
			waitFor(() -> copy.exists() && copy.length() == bytes.length);
			assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
			assertEquals("[V, U, P, R, V, D]", steps.toString());

			panel.resetController();
			assertFalse(transfer.isActive());
			waitFor(() -> open.get() == 0);
		}
	}
}
