package nl.gallafen.ucon.swing;

import static nl.gallafen.FakeDevice.button;
import static nl.gallafen.FakeDevice.click;
import static nl.gallafen.FakeDevice.find;
import static nl.gallafen.FakeDevice.hex;
import static nl.gallafen.FakeDevice.label;
import static nl.gallafen.FakeDevice.onEdt;
import static nl.gallafen.FakeDevice.waitFor;
import static nl.gallafen.FakeDevice.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.awt.Container;
import java.awt.Desktop;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import nl.gallafen.FakeDevice;
import nl.gallafen.icon.loader.ImageLoader;
import nl.gallafen.immutable.SystemProperties;
import nl.gallafen.table.ListTableModel;
import nl.gallafen.ui.DesktopSupport;
import nl.gallafen.ui.dialog.AppWindow;
import nl.gallafen.ui.dialog.OkCancelDialog;

/**
 * The jobs of the main window, started as users start it (UConTools.main) against the tests' bus,
 * a manager on 127.0.0.78 and an S88 master on 127.0.0.79. Needs a display: the tests run under
 * xvfb-run.
 */
public class UConToolsTest {
	private FakeDevice bus;
	private FakeDevice manager;
	private FakeDevice master;
	/**
	 * Set by start(). It stays null in tests that never start the program, and then stop() skips
	 * dispose.
	 */
	private MainFrame frame;
	private JTable table;

	@Before
	public void devices() throws Exception {
		bus = new FakeDevice(FakeDevice.BUS, r -> null);
		// The manager keeps the fixed port the table shows. Port 0 lets the master take any free
		// port, which master.port() reports.
		manager = new FakeDevice(new InetSocketAddress("127.0.0.78", 11080), r -> null);
		master = new FakeDevice(new InetSocketAddress("127.0.0.79", 0), r -> null);
	}

	@After
	public void stop() throws Exception {
		if (frame != null) {
			frame.dispose();
		}
		bus.close();
		manager.close();
		master.close();
		// main turns the option into a system property, so it is cleared here to stop it carrying
		// over to later tests in this JVM.
		System.clearProperty("firmware.download");
	}

	/**
	 * Starts the program with the devices that answer discovery, and waits until it lists them.
	 */
	private Container start(int[]... devices) throws Exception {
		// Replaces the bus's script; each discovery broadcast gets these replies in order.
		bus.announced = List.of(devices);
		// The option "-firmware.download:true" becomes the system property checked in the first
		// test.
		UConTools.main(new String[] { "-firmware.download:true" });
		frame = window(MainFrame.class, f -> true);
		Container root = frame.getContentPane();
		table = find(root, JTable.class, t -> true);
		// Start has finished once the f5 broadcast has gone out, every announced device has a row,
		// and Refresh is enabled again after discovery.
		waitFor(() -> bus.requests.contains("f5") && table.getRowCount() == devices.length && button(root, "Refresh").isEnabled());
		return root;
	}

	private void select(int row) throws Exception {
		onEdt(() -> {
			table.setRowSelectionInterval(row, row);
			return null;
		});
	}

	/**
	 * The row as the table shows it.
	 */
	private String row(int row) throws Exception {
		// Each cell is read through its renderer, so the text is what the table shows; cells are
		// joined with '|'.
		return onEdt(() -> {
			StringBuilder text = new StringBuilder();
			for (int c = 0; c < table.getColumnCount(); c++) {
				text.append(((JLabel) table.prepareRenderer(table.getCellRenderer(row, c), row, c)).getText()).append('|');
			}
			return text.toString();
		});
	}

	@Test
	public void mainAppliesTheOptionsAndOpensTheMainWindow() throws Exception {
		Container root = start();
		assertEquals("true", System.getProperty("firmware.download"));
		assertEquals("Acme Programmer", frame.getTitle());
		// The frame opens at 600 by 600.
		assertEquals(600, frame.getWidth());
		assertEquals(600, frame.getHeight());
		assertNotNull(frame.getIconImage());
		assertEquals(WindowConstants.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		StringBuilder headers = new StringBuilder();
		for (int i = 0; i < table.getColumnCount(); i++) {
			headers.append(table.getColumnName(i)).append('|');
		}
		assertEquals("Type|Version|IP address|Netmask|MAC address|Port|", headers.toString());
		assertNotNull(button(root, "Program network address..."));
		assertNotNull(button(root, "Firmware..."));
		assertEquals("Help", frame.getJMenuBar().getMenu(0).getText());
	}

	@Test
	public void aMissingIconLoadsAsNoIcon() {
		// A resource that does not exist loads as null rather than failing.
		assertNull(ImageLoader.loadIcon("/icons/missing.png"));
	}

	@Test
	public void theRuntimeIsNamedByItsRelease() {
		// The runtime's name is "Java " plus its feature release, for example "Java 17".
		assertEquals("Java " + Runtime.version().feature(), SystemProperties.getJavaRuntimeName());
	}

	@Test
	public void doubleClickLooksTheLocalAddressUpAgain() throws Exception {
		Container root = start();
		// The address value is the second child of the container that holds the "Local address:"
		// label.
		JLabel address = (JLabel) label(root, "Local address:").getParent().getComponent(1);
		String local = InetAddress.getLocalHost().getHostAddress();
		waitFor(() -> local.equals(address.getText()));
		onEdt(() -> {
			address.setText("");
			// A click count of 2 is a double-click; it must fill the emptied label with the local
			// host address again.
			address.dispatchEvent(new MouseEvent(address, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false, MouseEvent.BUTTON1));
			return null;
		});
		waitFor(() -> local.equals(address.getText()));
	}

	@Test
	public void refreshListsEveryDeviceThatAnswers() throws Exception {
		Container root = start(manager.announcement(3, 1, 4));
		// The announcements change after start: the manager moves to version 1.5 and the master
		// appears.
		bus.announced = List.of(manager.announcement(3, 1, 5), master.announcement(6, 1, 2));
		AtomicInteger changes = new AtomicInteger();
		((ListTableModel) table.getModel()).setChangeListener(e -> changes.incrementAndGet());
		// The click and the check run in one EDT task, so Refresh is seen disabled before
		// discovery ends.
		assertFalse("disabled while it runs", onEdt(() -> {
			button(root, "Refresh").doClick();
			return button(root, "Refresh").isEnabled();
		}));
		waitFor(() -> table.getRowCount() == 2);
		// The whole new list must reach the change listener as a single change.
		assertEquals("the table's change listener hears of the new list", 1, (int) onEdt(changes::get));
		// Version 1.5 comes from announcement(3, 1, 5). The MAC ends in 0x4e = 78, the last byte
		// of the manager's IP.
		assertEquals("\u03bcCon-Manager|1.5|127.0.0.78|255.0.0.0|02:81:7e:00:00:4e|11080|", row(0));
		// The master's MAC ends in 0x4f = 79, and its port is the free port it was given.
		assertEquals("\u03bcCon-S88-Master|1.2|127.0.0.79|255.0.0.0|02:81:7e:00:00:4f|" + master.port() + "|", row(1));
	}

	@Test
	public void selectionPicksThePageAndClosingClearsIt() throws Exception {
		Container root = start(manager.announcement(3, 1, 4), master.announcement(6, 1, 2));
		JSplitPane split = find(root, JSplitPane.class, t -> true);
		select(0);
		JTabbedPane tabs = find((Container) split.getBottomComponent(), JTabbedPane.class, t -> true);
		// A manager row opens the page with Manager, Booster and RailSpeed tabs.
		assertEquals("Manager Booster RailSpeed", tabs.getTitleAt(0) + " " + tabs.getTitleAt(1) + " " + tabs.getTitleAt(2));
		assertTrue(button(root, "Firmware...").isEnabled());
		assertTrue(button(root, "Program network address...").isEnabled());

		select(1);
		assertNotNull(label((Container) split.getBottomComponent(), "Connector 1"));
		// Firmware is refused for the S88 master, whose row opens the connector form.
		assertFalse(button(root, "Firmware...").isEnabled());

		onEdt(() -> {
			table.clearSelection();
			return null;
		});
		// With no selection, the lower half of the split is empty.
		assertEquals(0, ((Container) split.getBottomComponent()).getComponentCount());

		select(0);
		onEdt(() -> {
			// DISPOSE_ON_CLOSE replaces EXIT_ON_CLOSE, so the close event disposes the frame
			// without ending the JVM.
			frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		assertEquals(0, ((Container) split.getBottomComponent()).getComponentCount());
		assertFalse(frame.isDisplayable());
	}

	@Test
	public void programSendsTheNewAddressToTheSelectedDevice() throws Exception {
		Container root = start(manager.announcement(3, 1, 4), master.announcement(6, 1, 2));
		// With more than one device listed and none selected, Program has no target and stays
		// disabled.
		assertFalse("several devices, none selected", button(root, "Program network address...").isEnabled());
		select(0);
		click(button(root, "Program network address..."));
		Container dialog = window(OkCancelDialog.class, d -> true).getContentPane();
		onEdt(() -> {
			((JFormattedTextField) label(dialog, "IP address").getLabelFor()).setText("127.0.0.90");
			((JSpinner) SwingUtilities.getAncestorOfClass(JSpinner.class, label(dialog, "Port").getLabelFor())).setValue(8080);
			button(dialog, "OK").doClick();
			return null;
		});
		waitFor(() -> manager.requests.contains("f4 55 aa 7f 00 00 5a ff 00 00 00 02 81 7e 00 00 4e 1f 90"));
	}

	@Test
	public void programWithoutDevicesBroadcastsAnAddressInTheLocalNetwork() throws Exception {
		InetAddress local = InetAddress.getLocalHost();
		// The expected frame is built from four IPv4 bytes, so the test is skipped when the local
		// host has another address type.
		assumeTrue(local instanceof Inet4Address);
		Container root = start();
		click(button(root, "Program network address..."));
		Container dialog = window(OkCancelDialog.class, d -> true).getContentPane();
		onEdt(() -> {
			button(dialog, "OK").doClick();
			return null;
		});
		byte[] ip = local.getAddress();
		int first = ip[0] & 0xFF;
		// .78 with the network class's netmask, the MAC made from the IP, port 11082
		String expected = hex(0xF4, 0x55, 0xAA, first, ip[1], ip[2], 78, 255, first < 128 ? 0 : 255, first < 192 ? 0 : 255, 0, 2, 0x81,
		    0x7E, 0, ip[2], 78, 0x2B, 0x4A);
		waitFor(() -> bus.requests.contains(expected));
	}

	@Test
	public void firmwareWindowReadsTheVersionAndClosingItAbortsAndFindsDevicesAgain() throws Exception {
		manager.serveTransfers(4000);
		Container root = start(manager.announcement(3, 1, 4));
		select(0);
		click(button(root, "Firmware..."));
		AppWindow window = window(AppWindow.class, w -> true);
		Container content = window.getContentPane();
		// The window first reads the version (step V) and shows 1.4. Download is visible because
		// main set firmware.download.
		waitFor(() -> manager.steps.contains('V') && label(content, "1.4") != null);
		assertTrue(button(content, "Download").isVisible());

		// Counts the bus requests so a new discovery can be seen after the close.
		int asked = bus.requests.size();
		onEdt(() -> {
			window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		// Closing the window must drop every connection to the manager and start discovery again.
		waitFor(() -> manager.connections.get() == 0 && bus.requests.size() > asked);
	}

	@Test
	public void aboutShowsTitleVersionBuildWebsiteAndCopyright() throws Exception {
		start();
		// The first item of the Help menu opens the Info dialog.
		click(frame.getJMenuBar().getMenu(0).getItem(0));
		Container root = window(OkCancelDialog.class, d -> "Info".equals(d.getTitle())).getContentPane();
		assertNotNull(label(root, "Acme Programmer"));
		// The build number sits in the tooltip of the version label.
		assertEquals("Build 3", label(root, "Version 2.0.3").getToolTipText());
		assertNotNull("the build writes its date", find(root, JLabel.class, l -> l.getText().startsWith("Built on ") && l.isVisible()));
		assertNotNull(label(root, "See http://www.examplesoft.example"));
		assertNotNull(label(root, "Copyright \u00a9 " + Calendar.getInstance().get(Calendar.YEAR) + " Examplesoft"));
		// the website click reaches the desktop's browser wherever the platform has a desktop
		assertEquals(Desktop.isDesktopSupported(), DesktopSupport.getInstance().isSupported());
		onEdt(() -> {
			// OK closes the dialog, so it does not stay open once the test ends.
			button(root, "OK").doClick();
			return null;
		});
	}
}
