/*
 * Drives DeviceSettingsPanel against a FakeDevice whose answers come from answer(). One test
 * covers each tab, and one covers a manager that stays silent. The fields are shared state between
 * the fake's thread and the test. Programming adds an address to boosters or railSpeeds, so later
 * status reads list it. The latch lets a test hold the second manager config read until it has
 * seen the first. show() must run first in every test, because it creates the device and finds the
 * tabs that the other helpers use.
 */
package nl.gallafen.ucon.swing;

import static nl.gallafen.FakeDevice.ack;
import static nl.gallafen.FakeDevice.button;
import static nl.gallafen.FakeDevice.label;
import static nl.gallafen.FakeDevice.onEdt;
import static nl.gallafen.FakeDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import nl.gallafen.FakeDevice;
import nl.gallafen.device.link.Address;
import nl.gallafen.device.link.AddressType;
import nl.gallafen.device.link.ManagerType;

/**
 * The manager's settings page against a fake manager: one test a tab, and a manager that does not
 * answer.
 */
public class DeviceSettingsPanelTest {
	/**
	 * A TreeSet keeps the addresses in ascending order, so status replies list 3 before 7.
	 * Programming adds to this set.
	 */
	private final Set<Integer> boosters = new TreeSet<>(Set.of(3, 7));
	/**
	 * 48 is the one known rail-speed module, and the boundary answer() uses to sort programmed
	 * addresses.
	 */
	private final Set<Integer> railSpeeds = new TreeSet<>(Set.of(48));
	/**
	 * Holds the answer to the second manager config read until the test counts down.
	 */
	private CountDownLatch secondConfigRead = new CountDownLatch(0);
	/**
	 * Counts only the plain 0x99 reads; writes are not counted, so reads 1 and 2 get different
	 * flags.
	 */
	private int configReads;
	/**
	 * When set, every request goes unanswered.
	 */
	private boolean silent;
	/**
	 * Created anew by show() and closed after each test.
	 */
	private FakeDevice device;
	private JTabbedPane tabs;

	/**
	 * A manager with the boosters and rail-speed modules above. The first manager config read
	 * gives error and go/stop on, the second error on only; booster config 75 %, pause (address +
	 * 6) s, on manually, A; rail-speed config scale N, English, length.
	 */
	private int[] answer(int[] r) throws InterruptedException {
		if (silent) {
			return null;
		}
		switch (r[0]) {
		case 0x91:
			// A request with r[2] of 1 asks for boosters; any other value asks for rail-speed
			// modules.
			Set<Integer> modules = r[2] == 1 ? boosters : railSpeeds;
			// A count comes first, then one triple per module with the address first and two
			// zeros. Boosters {3, 7} give [2, 3, 0, 0, 7, 0, 0].
			int[] status = new int[1 + 3 * modules.size()];
			status[0] = modules.size();
			int i = 1;
			for (int address : modules) {
				status[i] = address;
				i += 3;
			}
			return ack(0x91, status);
		case 0x99:
			// A 0x99 request longer than three values is a write, so it is acked without being
			// counted.
			if (r.length > 3) {
				return ack(0x99);
			}
			// Only the second read waits. The default latch starts at zero, so await returns at
			// once in tests that do not replace it.
			if (++configReads == 2) {
				secondConfigRead.await();
			}
			// The first read answers 1, 1 (error and go/stop on); later reads answer 1, 0.
			return ack(0x99, 1, configReads == 1 ? 1 : 0);
		case 0x93:
			// Pause is the address plus 6, so address 3 gives 9 and address 7 gives 13.
			return ack(0x93, r[1], 75, r[1] + 6, 0, 1, 0);
		case 0x9E:
			// 1600 is sent high byte first: 1600 >> 8 is 6 and 1600 & 0xFF is 64.
			return ack(0x9E, r[1], 1600 >> 8, 1600 & 0xFF, 1, 1, 0);
		case 0x95:
			(r[3] < 48 ? boosters : railSpeeds).add(r[3]);
			return ack(0x95);
		default:
			return ack(r[0]);
		}
	}

	/**
	 * The panel is built and onShow is called on the EDT. onShow starts the reads that fill the
	 * page.
	 */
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
	public void stopDevice() throws Exception {
		// Releases any answer still waiting on the latch before the device closes.
		secondConfigRead.countDown();
		device.close();
	}

	private JComboBox<?> combo(int tab, String label) {
		// A tab's combo box is found through the label that names it.
		return (JComboBox<?>) label((Container) tabs.getComponentAt(tab), label).getLabelFor();
	}

	private static void click(Container root, String text) throws Exception {
		// Buttons can be disabled while a request is pending, so the click waits until the button
		// is enabled again.
		waitFor(() -> button(root, text).isEnabled());
		onEdt(() -> {
			button(root, text).doClick();
			return null;
		});
	}

	/**
	 * Shows the tab once its address list has the known module.
	 */
	private Container showTab(int tab, int known, AddressType type) throws Exception {
		JComboBox<?> address = combo(tab, "Address");
		// The address list has 64 entries. The known module showing its type means the status
		// reply has been applied.
		waitFor(() -> address.getItemCount() == 64 && ((Address) address.getItemAt(known)).getType() == type);
		onEdt(() -> {
			tabs.setSelectedIndex(tab);
			return null;
		});
		return (Container) tabs.getComponentAt(tab);
	}

	@Test
	public void managerTabReadsWritesAndResetsTheIndicators() throws Exception {
		// A count of 1 holds the second read, so the first answer (both flags on) stays visible
		// long enough to check.
		secondConfigRead = new CountDownLatch(1);
		Container root = show();
		AbstractButton error = button(root, "Error");
		AbstractButton goStop = button(root, "Go/Stop");
		// the page asks twice: wait for each answer in turn
		waitFor(() -> error.isSelected() && goStop.isSelected());
		// Releases the second answer, which clears Go/Stop.
		secondConfigRead.countDown();
		waitFor(() -> error.isSelected() && !goStop.isSelected());
		onEdt(() -> {
			error.setSelected(false);
			goStop.setSelected(true);
			return null;
		});
		click(root, "Write");
		// After the code and two fixed values, the write carries error 00 and go/stop 01, matching
		// the boxes set above.
		waitFor(() -> device.requests.contains("99 aa 55 00 01"));
		int sent = device.requests.size();
		click(root, "Default");
		// Default clears both boxes locally.
		assertFalse(error.isSelected() || goStop.isSelected());
		// The pause gives any request a chance to show up before the count is compared.
		Thread.sleep(200);
		assertEquals("Default sends nothing", sent, device.requests.size());
	}

	@Test
	public void managerThatDoesNotAnswerLeavesThePageAndEnablesItAgain() throws Exception {
		// The fake answers nothing, so the first read can only end by giving up.
		silent = true;
		Container root = show();
		onEdt(() -> {
			button(root, "Go/Stop").setSelected(true);
			return null;
		});
		// Read stays disabled while the first read waits for its answer.
		assertFalse(button(root, "Read").isEnabled());
		Thread.sleep(2000);
		// Once the read has given up, the page is usable again and the Go/Stop choice made
		// meanwhile is still there.
		waitFor(() -> button(root, "Read").isEnabled() && button(root, "Go/Stop").isSelected());
	}

	@Test
	public void boosterTabListsReadsWritesAndProgramsAddresses() throws Exception {
		Container root = show();
		Container tab = showTab(1, 7, AddressType.BOOSTER);
		JComboBox<?> address = combo(1, "Address");
		JComboBox<?> sensitivity = combo(1, "Sensitivity");
		// The labelled field is the spinner's editor, so the test climbs to the JSpinner that
		// holds the value.
		JSpinner pause = (JSpinner) SwingUtilities.getAncestorOfClass(JSpinner.class, label(tab, "Pause").getLabelFor());
		// The first booster, 3, is selected first, so the pause reads 3 + 6 = 9.
		waitFor(() -> "75 %".equals(String.valueOf(sensitivity.getSelectedItem())) && Integer.valueOf(9).equals(pause.getValue()));
		assertEquals(3, ((Address) address.getSelectedItem()).getAddress());
		assertEquals(AddressType.BOOSTER, ((Address) address.getItemAt(7)).getType());
		assertEquals(AddressType.NONE, ((Address) address.getItemAt(5)).getType());
		assertTrue(button(tab, "On manually").isSelected() && button(tab, "A").isSelected() && !button(tab, "B").isSelected());

		onEdt(() -> {
			address.setSelectedIndex(7);
			return null;
		});
		// Selecting booster 7 starts a new read, and the pause becomes 7 + 6 = 13.
		waitFor(() -> Integer.valueOf(13).equals(pause.getValue()));
		onEdt(() -> {
			pause.setValue(4);
			return null;
		});
		click(root, "Write");
		// The write is the address 07, sensitivity 0x4b = 75, the new pause 04, then 00 01 00.
		waitFor(() -> device.requests.contains("94 55 aa 07 4b 04 00 01 00"));
		click(root, "Default");
		assertEquals("50 %", String.valueOf(sensitivity.getSelectedItem()));
		assertEquals(5, pause.getValue());

		onEdt(() -> {
			// 12 is not yet a module, so Program must send 95 aa 55 0c. The fake files 12 under
			// boosters, and the list then shows it as one.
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
		Container tab = showTab(2, 48, AddressType.RAILSPEED);
		JComboBox<?> address = combo(2, "Address");
		JComboBox<?> scale = combo(2, "Scale");
		JComboBox<?> language = combo(2, "Language");
		// The 1600 read from the fake shows as N 1:160.
		waitFor(() -> "N 1:160".equals(String.valueOf(scale.getSelectedItem())));
		assertEquals(48, ((Address) address.getSelectedItem()).getAddress());
		assertEquals("English", ((nl.gallafen.immutable.Language) language.getSelectedItem()).getDisplayName());
		assertTrue(button(tab, "Length").isSelected() && !button(tab, "Tolerance").isSelected());

		onEdt(() -> {
			// Index 7 is written as 0x00e1 = 225 for address 0x30 = 48, followed by three flags of
			// 01.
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
		// Selecting address 50 reads it first with 9e 32, since 0x32 = 50.
		waitFor(() -> device.requests.contains("9e 32"));
		click(tab, "Program");
		waitFor(() -> ((Address) address.getItemAt(50)).getType() == AddressType.RAILSPEED);
		assertTrue(device.requests.contains("95 aa 55 32"));
	}
}
