/*
 * Covers FeedbackPanel's read, write and reset against a fake S88 master. It also checks that
 * Feedback equality ignores a trailing zero count, and that ItemListModel reports a change of
 * items as a removal followed by an addition.
 */
package nl.gallafen.ucon.swing;

import static nl.gallafen.FakeDevice.ack;
import static nl.gallafen.FakeDevice.button;
import static nl.gallafen.FakeDevice.label;
import static nl.gallafen.FakeDevice.onEdt;
import static nl.gallafen.FakeDevice.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.Test;

import nl.gallafen.FakeDevice;
import nl.gallafen.dcc.feedback.Feedback;
import nl.gallafen.device.link.ManagerType;
import nl.gallafen.ui.list.ItemListModel;

public class FeedbackPanelTest {
	/**
	 * Returns the selected item of a labelled combo box, or the value of a labelled formatted
	 * field, as text.
	 */
	private static String text(Container root, String label) {
		Object field = label(root, label).getLabelFor();
		return String.valueOf(field instanceof JComboBox ? ((JComboBox<?>) field).getSelectedItem() : ((JFormattedTextField) field).getValue());
	}

	@Test
	public void readsWritesAndResetsTheMasterSettings() throws Exception {
		// Code 0x32 is answered with eight values: 3, 5, 31, 100, 20, 20, 10, 10. Every other code
		// gets a plain ACK.
		try (FakeDevice device = new FakeDevice(r -> r[0] == 0x32 ? ack(0x32, 3, 5, 31, 100, 20, 20, 10, 10) : ack(r[0]))) {
			FeedbackPanel panel = onEdt(() -> new FeedbackPanel(device.info(ManagerType.S88MASTER)));
			onEdt(() -> {
				panel.onShow();
				return null;
			});
			Container root = panel.getComponent();
			// Connector 3 showing 31 means the read reply has been applied to the form.
			waitFor(() -> "31".equals(text(root, "Connector 3")));
			assertEquals("3 5 100 ms 20 ms Fast (20 µs)", text(root, "Connector 1") + " " + text(root, "Connector 2") + " "
			    + text(root, "On delay") + " " + text(root, "Off delay") + " " + text(root, "S88 clock"));
			onEdt(() -> {
				button(root, "Write").doClick();
				return null;
			});
			// The write carries the same eight values after two fixed values: 03 05 1f 64 14 14 0a
			// 0a, where 0x1f = 31, 0x64 = 100, 0x14 = 20 and 0x0a = 10.
			waitFor(() -> device.requests.contains("34 aa 55 03 05 1f 64 14 14 0a 0a"));

			// Default may still be disabled while the write is running.
			waitFor(() -> button(root, "Default").isEnabled());
			onEdt(() -> {
				button(root, "Default").doClick();
				return null;
			});
			// Default leaves the connectors at 3 and 31, sets both delays to 50 ms and sets the
			// clock to Standard.
			assertEquals("3 31 50 ms 50 ms Standard (50 µs)", text(root, "Connector 1") + " " + text(root, "Connector 3") + " "
			    + text(root, "On delay") + " " + text(root, "Off delay") + " " + text(root, "S88 clock"));
		}
	}

	@Test
	public void equalModuleCountsHashAlike() {
		// A second count of 0 must compare equal to giving one count, and both must hash alike.
		assertEquals(Feedback.of(1), Feedback.of(1, 0));
		assertEquals(Feedback.of(1).hashCode(), Feedback.of(1, 0).hashCode());
	}

	@Test
	public void newItemsOfAChoiceReportTheOldOnesRemoved() {
		ItemListModel model = new ItemListModel("20 ms", "50 ms");
		List<String> events = new ArrayList<>();
		model.addListDataListener(new ListDataListener() {
			public void intervalAdded(ListDataEvent e) {
				events.add("+" + e.getIndex1());
			}

			public void intervalRemoved(ListDataEvent e) {
				events.add("-" + e.getIndex1());
			}

			public void contentsChanged(ListDataEvent e) {
				events.add("~" + e.getIndex1());
			}
		});
		// Replacing two items with one reports removal of 0..1 (index1 1), then addition of 0..0
		// (index1 0).
		model.setItems(List.of("100 ms"));
		// Replacing one item with two reports removal of 0..0, then addition of 0..1.
		model.setItems("200 ms", "0 ms");
		assertEquals("[-1, +0, -0, +1]", events.toString());
	}
}
