package nl.gallafen.ucon.swing;

import static nl.gallafen.ucon.swing.FakeDevice.button;
import static nl.gallafen.ucon.swing.FakeDevice.find;
import static nl.gallafen.ucon.swing.FakeDevice.label;
import static nl.gallafen.ucon.swing.FakeDevice.onEdt;
import static nl.gallafen.ucon.swing.FakeDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;

import org.junit.Test;

import nl.gallafen.device.link.ManagerType;

/**
 * The main window as UConTools.main starts it (needs a display; the tests run under xvfb-run).
 */
public class UConToolsTest {
	private static MainFrame start() throws Exception {
		UConTools.main(new String[0]);
		waitFor(() -> Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof MainFrame && f.isShowing()));
		return onEdt(() -> (MainFrame) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof MainFrame && f.isShowing())
		    .findFirst().get());
	}

	@Test
	public void startOpensTheMainWindowWithTheLocalAddress() throws Exception {
		MainFrame frame = start();
		try {
			assertEquals("Acme Programmer", frame.getTitle());
			assertEquals(600, frame.getWidth());
			assertEquals(600, frame.getHeight());
			assertNotNull(frame.getIconImage());
			assertEquals(WindowConstants.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
			JTable table = find(frame.getContentPane(), JTable.class, t -> true);
			StringBuilder headers = new StringBuilder();
			for (int i = 0; i < table.getColumnCount(); i++) {
				headers.append(table.getColumnName(i)).append('|');
			}
			assertEquals("Type|Version|IP address|Netmask|MAC address|Port|", headers.toString());
			assertNotNull(button(frame.getContentPane(), "Refresh"));
			assertNotNull(button(frame.getContentPane(), "Program network address..."));
			assertNotNull(button(frame.getContentPane(), "Firmware..."));
			assertEquals("Help", frame.getJMenuBar().getMenu(0).getText());
			assertEquals("About Acme Programmer", frame.getJMenuBar().getMenu(0).getItem(0).getText());

			JLabel localLabel = label(frame.getContentPane(), "Local address:");
			JLabel address = (JLabel) localLabel.getParent().getComponent(1);
			String local = InetAddress.getLocalHost().getHostAddress();
			waitFor(() -> local.equals(address.getText()));
			onEdt(() -> {
				address.setText("");
				frame.tools.refreshLocalAddress();
				return null;
			});
			waitFor(() -> local.equals(address.getText()));
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void selectionPicksThePageAndClosingClearsIt() throws Exception {
		try (FakeDevice manager = new FakeDevice(r -> null); FakeDevice master = new FakeDevice(r -> null)) {
			MainFrame frame = start();
			UConTools tools = frame.tools;
			JTable table = find(frame.getContentPane(), JTable.class, t -> true);
			JSplitPane split = find(frame.getContentPane(), JSplitPane.class, t -> true);
			waitFor(() -> button(frame.getContentPane(), "Refresh").isEnabled());
			onEdt(() -> {
				tools.setDevices(Arrays.asList(manager.info(ManagerType.MANAGER), master.info(ManagerType.S88MASTER)));
				table.setRowSelectionInterval(0, 0);
				return null;
			});
			JTabbedPane tabs = find((java.awt.Container) split.getBottomComponent(), JTabbedPane.class, t -> true);
			assertEquals("Manager Booster RailSpeed", tabs.getTitleAt(0) + " " + tabs.getTitleAt(1) + " " + tabs.getTitleAt(2));
			assertTrue(button(frame.getContentPane(), "Firmware...").isEnabled());
			assertTrue(button(frame.getContentPane(), "Program network address...").isEnabled());

			onEdt(() -> {
				table.setRowSelectionInterval(1, 1);
				return null;
			});
			assertNotNull(label((java.awt.Container) split.getBottomComponent(), "Connector 1"));
			assertFalse(button(frame.getContentPane(), "Firmware...").isEnabled());

			onEdt(() -> {
				table.clearSelection();
				return null;
			});
			assertEquals(0, ((java.awt.Container) split.getBottomComponent()).getComponentCount());
			assertFalse(button(frame.getContentPane(), "Program network address...").isEnabled());

			onEdt(() -> {
				table.setRowSelectionInterval(0, 0);
				frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
				return null;
			});
			assertEquals(0, ((java.awt.Container) split.getBottomComponent()).getComponentCount());
			assertFalse(frame.isDisplayable());
		}
	}
}
