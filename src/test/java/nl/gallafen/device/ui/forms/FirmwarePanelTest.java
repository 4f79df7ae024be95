/*
 * Runs FirmwarePanel over a MuConProgrammer against a FakeDevice that serves the transfer port on
 * loopback. The test uploads a seeded 5000-byte image and expects three things: Upload is disabled
 * while the transfer runs, progress ends at 100, and the new version "1.5" is shown. It then
 * downloads into a second file and expects the same bytes back. The fake device logs one letter
 * for each protocol step, so the order of the whole session can be checked at the end.
 */
package nl.gallafen.device.ui.forms;

import static nl.gallafen.FakeDevice.button;
import static nl.gallafen.FakeDevice.find;
import static nl.gallafen.FakeDevice.label;
import static nl.gallafen.FakeDevice.onEdt;
import static nl.gallafen.FakeDevice.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import nl.gallafen.FakeDevice;
import nl.gallafen.device.link.MuConProgrammer;
import nl.gallafen.net.host.ResolvedHost;
import nl.gallafen.network.address.IpAddress;

/**
 * The firmware window over MuConProgrammer against a manager's transfer port on loopback, without
 * the firmware.download setting (each test class runs in a JVM of its own).
 */
public class FirmwarePanelTest {
	/**
	 * Gives each test a fresh directory for the image and its copy, and removes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void uploadsShowsTheNewVersionAndDownloadsTheSameImage() throws Exception {
		try (FakeDevice device = new FakeDevice(r -> null)) {
			// The transfer port that serveTransfers returns is passed as the programmer's last
			// argument.
			int port = device.serveTransfers(0);
			FirmwarePanel panel = new FirmwarePanel(new MuConProgrammer(ResolvedHost.of(IpAddress.of(127, 0, 0, 1)), 11082, port));
			Container root = panel.getComponent();
			// Download stays hidden because this JVM never sets firmware.download.
			assertFalse(button(root, "Download").isVisible());

			File image = folder.newFile("image.bin");
			byte[] bytes = new byte[5000];
			// Seed 1 makes the 5000 image bytes the same on every run.
			new Random(1).nextBytes(bytes);
			Files.write(image.toPath(), bytes);
			// The upload starts and the button is read in one EDT task, so no later EDT update can
			// re-enable Upload before the check.
			assertFalse("no second upload while one runs", onEdt(() -> {
				panel.uploadFirmware(image);
				return button(root, "Upload").isEnabled();
			}));
			// The upload has ended once the new version label shows and Upload is enabled again.
			waitFor(() -> label(root, "1.5") != null && button(root, "Upload").isEnabled());
			assertEquals(100, find(root, JProgressBar.class, p -> true).getValue());
			// The fake keeps what it received, so the image must arrive byte for byte.
			assertArrayEquals(bytes, device.image);

			File copy = new File(folder.getRoot(), "copy.bin");
			SwingUtilities.invokeAndWait(() -> panel.downloadFirmware(copy));
			// The download finishes off the EDT, so the test waits until the file has the full
			// length.
			waitFor(() -> copy.exists() && copy.length() == bytes.length);
			assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
			// The upload session logs V, U, P, R and V, and the download adds D.
			assertEquals("[V, U, P, R, V, D]", device.steps.toString());
		}
	}
}
