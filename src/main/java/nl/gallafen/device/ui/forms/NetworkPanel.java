/*
 * Edits an Endpoint through four fields and a checkbox. setSettings fills the IP, mask, port and
 * MAC, and getSettings builds a new Endpoint from the current field values. When the default
 * checkbox is ticked, the MAC field is disabled and getSettings returns DeviceClass.DEFAULT
 * whatever the field holds.
 */
package nl.gallafen.device.ui.forms;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JCheckBox;

import nl.gallafen.network.address.DeviceClass;
import nl.gallafen.network.address.Endpoint;
import nl.gallafen.network.address.IpAddress;
import nl.gallafen.ui.i18n.BundleTranslator;
import nl.gallafen.widgets.IntField;
import nl.gallafen.widgets.ItemField;
import nl.gallafen.widgets.ObjectField;

/**
 * Сеть.
 * 
 */
public final class NetworkPanel {

	public static NetworkPanel createFrom(Endpoint endpoint) {
		NetworkPanel form = new NetworkPanel();
		form.setSettings(endpoint);
		return form;
	}

	private final ObjectField ipAddress = new ObjectField("network.address.ip", IpAddress.EMPTY);

	/**
	 * Starts at a /24 mask until setSettings or setNetwork overwrites it.
	 */
	private final ObjectField subnetMask = new ObjectField("network.mask", IpAddress.of(255, 255, 255, 0));

	/**
	 * 0 and 65535 match the range of a 16-bit port, which Broadcaster writes as two bytes.
	 */
	private final IntField port = IntField.create("network.port", 0, 65535, 1, 0);

	private final ItemField macAddress = new ItemField("network.address.mac", DeviceClass.DEFAULT);

	private final JCheckBox useDefault = new JCheckBox();

	public NetworkPanel() {
		BundleTranslator.applyToButton(useDefault, "edit.default");
		useDefault.addActionListener(new DefaultToggleListener(this));
	}

	void updateMacEnabled() {
		boolean macEnabled = !useDefault.isSelected();
		macAddress.setEnabled(macEnabled);
	}

	public DefaultFormBuilder buildLayout() {
		// Seven columns hold two label-field pairs per row. The mask pair therefore wraps to a
		// second row, and the checkbox sits beside the MAC field.
		FormLayout layout = new FormLayout("right:default, 4dlu, default:grow, 8dlu, right:default, 4dlu, default:grow");
		DefaultFormBuilder builder = new DefaultFormBuilder(layout);
		builder.setDefaultDialogBorder();
		builder.append(ipAddress.getLabel());
		builder.append(ipAddress.getComponent());
		builder.append(port.getLabel());
		builder.append(port.getComponent());
		builder.append(subnetMask.getLabel());
		builder.append(subnetMask.getComponent());
		builder.nextLine();
		builder.append(macAddress.getLabel());
		builder.append(macAddress.getComponent());
		builder.append(useDefault);
		builder.nextLine();
		// Returns the builder rather than a panel, so callers can append further rows before
		// building.
		return builder;
	}

	public void setMacAddress(DeviceClass value) {
		macAddress.setValue(value);
		// setSelected fires no ActionEvent, so updateMacEnabled is called directly to bring the
		// field's enabled state in line with the checkbox.
		useDefault.setSelected(value.isDefault());
		updateMacEnabled();
	}

	/**
	 * Leaves the MAC address and the checkbox untouched.
	 */
	public void setNetwork(IpAddress inet, IpAddress mask, int prt) {
		ipAddress.setValue(inet);
		subnetMask.setValue(mask);
		port.setValue(prt);
	}

	public void setSettings(Endpoint value) {
		ipAddress.setValue(value.getAddress());
		subnetMask.setValue(value.getNetmask());
		port.setValue(value.getPort());
		setMacAddress(value.getMacAddress());
	}

	public Endpoint getSettings() {
		IpAddress inet = ipAddress.getValue();
		IpAddress mask = subnetMask.getValue();
		DeviceClass mac = useDefault.isSelected() ? DeviceClass.DEFAULT : macAddress.getValue();
		int prt = port.getValue();
		return new Endpoint(inet, mask, mac, prt);
	}

}
