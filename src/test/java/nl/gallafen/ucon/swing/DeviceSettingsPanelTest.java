package nl.gallafen.ucon.swing;

import static nl.gallafen.ucon.swing.FakeDevice.ack;
import static nl.gallafen.ucon.swing.FakeDevice.button;
import static nl.gallafen.ucon.swing.FakeDevice.label;
import static nl.gallafen.ucon.swing.FakeDevice.onEdt;
import static nl.gallafen.ucon.swing.FakeDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import nl.gallafen.device.link.Address;
import nl.gallafen.device.link.AddressType;
import nl.gallafen.device.link.ManagerType;

/**
 * The manager's settings page against a fake manager: one test a tab.
 */
public class DeviceSettingsPanelTest {
	private final Set<Integer> boosters = new TreeSet<>(Set.of(3, 7));
	private final Set<Integer> railSpeeds = new TreeSet<>(Set.of(48));
	private FakeDevice device;
	private JTabbedPane tabs;

	/**
	 * A manager holding error on, go/stop off, the boosters and rail-speed modules above, booster
	 * config 75 %, 9 s, on manually, A, and rail-speed config scale N, English, length.
	 */
	private int[] answer(int[] r) {
		switch (r[0]) {
		case 0x91:
			Set<Integer> modules = r[2] == 1 ? boosters : railSpeeds;
			int[] status = new int[1 + 3 * modules.size()];
			status[0] = modules.size();
			int i = 1;
			for (int address : modules) {
				status[i] = address;
				i += 3;
			}
			return ack(0x91, status);
		case 0x99:
			return r.length == 3 ? ack(0x99, 1, 0) : ack(0x99);
		case 0x93:
			return ack(0x93, r[1], 75, 9, 0, 1, 0);
		case 0x9E:
			return ack(0x9E, r[1], 1600 >> 8, 1600 & 0xFF, 1, 1, 0);
		case 0x95:
			(r[3] < 48 ? boosters : railSpeeds).add(r[3]);
			return ack(0x95);
		default:
			return ack(r[0]);
		}
	}

	private Container show() throws Exception {
		device = new FakeDevice(this::answer);
		DeviceSettingsPanel panel = onEdt(() -> new DeviceSettingsPanel(device.info(ManagerType.MANAGER)));
		onEdt(() -> {
			panel.onShow();
			return null;
		});
		Container root = panel.getComponent();
		tabs = FakeDevice.find(root, JTabbedPane.class, t -> true);
		return root;
	}

	@After
	public void stopDevice() {
		device.close();
	}

	private JComboBox<?> combo(int tab, String label) {
		return (JComboBox<?>) label((Container) tabs.getComponentAt(tab), label).getLabelFor();
	}

	private void click(Container root, String text) throws Exception {
		waitFor(() -> button(root, text).isEnabled());
		onEdt(() -> {
			button(root, text).doClick();
			return null;
		});
	}

	@Test
	public void managerTabReadsWritesAndResetsTheIndicators() throws Exception {
		Container root = show();
		AbstractButton error = button(root, "Error");
		AbstractButton goStop = button(root, "Go/Stop");
		waitFor(() -> error.isSelected() && !goStop.isSelected());
		onEdt(() -> {
			goStop.setSelected(true);
			return null;
		});
		click(root, "Write");
		waitFor(() -> device.requests.contains("99 aa 55 01 01"));
		int sent = device.requests.size();
		click(root, "Default");
		assertFalse(error.isSelected() || goStop.isSelected());
		Thread.sleep(200);
		assertEquals("Default sends nothing", sent, device.requests.size());
		assertEquals(tabs.getTitleAt(0) + tabs.getTitleAt(1) + tabs.getTitleAt(2), "ManagerBoosterRailSpeed");
	}

	@Test
	public void boosterTabListsReadsWritesAndProgramsAddresses() throws Exception {
		Container root = show();
		JComboBox<?> address = combo(1, "Address");
		waitFor(() -> address.getItemCount() == 64);
		onEdt(() -> {
			tabs.setSelectedIndex(1);
			return null;
		});
		Container tab = (Container) tabs.getComponentAt(1);
		JComboBox<?> sensitivity = combo(1, "Sensitivity");
		JSpinner pause = (JSpinner) SwingUtilities.getAncestorOfClass(JSpinner.class, label(tab, "Pause").getLabelFor());
		waitFor(() -> "75 %".equals(String.valueOf(sensitivity.getSelectedItem())));
		assertEquals(3, ((Address) address.getSelectedItem()).getAddress());
		assertEquals(AddressType.BOOSTER, ((Address) address.getItemAt(7)).getType());
		assertEquals(AddressType.NONE, ((Address) address.getItemAt(5)).getType());
		assertEquals(9, pause.getValue());
		assertTrue(button(tab, "On manually").isSelected() && button(tab, "A").isSelected() && !button(tab, "B").isSelected());

		onEdt(() -> {
			address.setSelectedIndex(7);
			return null;
		});
		waitFor(() -> device.requests.contains("93 07") && button(root, "Write").isEnabled());
		onEdt(() -> {
			pause.setValue(4);
			return null;
		});
		click(root, "Write");
		waitFor(() -> device.requests.contains("94 55 aa 07 4b 04 00 01 00"));
		click(root, "Default");
		assertEquals("50 %", String.valueOf(sensitivity.getSelectedItem()));
		assertEquals(5, pause.getValue());

		onEdt(() -> {
			address.setSelectedIndex(12);
			return null;
		});
		click(tab, "Program");
		waitFor(() -> ((Address) address.getItemAt(12)).getType() == AddressType.BOOSTER);
		assertTrue(device.requests.contains("95 aa 55 0c"));
	}

	@Test
	public void railSpeedTabListsReadsWritesAndProgramsAddresses() throws Exception {
		Container root = show();
		JComboBox<?> address = combo(2, "Address");
		waitFor(() -> address.getItemCount() == 64);
		onEdt(() -> {
			tabs.setSelectedIndex(2);
			return null;
		});
		Container tab = (Container) tabs.getComponentAt(2);
		JComboBox<?> scale = combo(2, "Scale");
		JComboBox<?> language = combo(2, "Language");
		waitFor(() -> "N 1:160".equals(String.valueOf(scale.getSelectedItem())));
		assertEquals(48, ((Address) address.getSelectedItem()).getAddress());
		assertEquals("English", ((nl.gallafen.immutable.Language) language.getSelectedItem()).getDisplayName());
		assertTrue(button(tab, "Length").isSelected() && !button(tab, "Tolerance").isSelected());

		onEdt(() -> {
			scale.setSelectedIndex(7);
			button(tab, "Tolerance").setSelected(true);
			return null;
		});
		click(root, "Write");
		waitFor(() -> device.requests.contains("9b 30 00 e1 01 01 01"));
		click(root, "Default");
		assertEquals("H0 1:87", String.valueOf(scale.getSelectedItem()));
		assertFalse(button(tab, "Tolerance").isSelected());

		onEdt(() -> {
			address.setSelectedIndex(50);
			return null;
		});
		waitFor(() -> device.requests.contains("9e 32"));
		click(tab, "Program");
		waitFor(() -> ((Address) address.getItemAt(50)).getType() == AddressType.RAILSPEED);
		assertTrue(device.requests.contains("95 aa 55 32"));
	}
}
