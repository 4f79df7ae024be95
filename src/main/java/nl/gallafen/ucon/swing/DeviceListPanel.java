/*
 * Shows discovered devices in a single-selection table inside a scroll pane and reports the
 * selected device to one listener. Each row is a DeviceInfo, and six column definitions read its
 * type, version, IP address, netmask, MAC value and port. A selection change goes from
 * TableSelectionListener to fireSelectionChanged, which looks up the row and passes the device, or
 * null, to the listener.
 */
package nl.gallafen.ucon.swing;

import java.awt.Font;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.device.link.ManagerType;
import nl.gallafen.immutable.EndpointList;
import nl.gallafen.network.address.DeviceClass;
import nl.gallafen.network.address.IpAddress;
import nl.gallafen.table.FittingTable;
import nl.gallafen.ui.Layouts;
import nl.gallafen.ui.render.HeaderRenderer;
import nl.gallafen.ui.view.ProgressView;

public final class DeviceListPanel implements ProgressView
{
	private final DeviceTableModel model = new DeviceTableModel();
	private final FittingTable table = new FittingTable(this.model);
	private final JScrollPane scrollPane = new JScrollPane(this.table);
	/**
	 * Optional: while it is null, a selection change is looked up but reported to no one.
	 */
	private DeviceSelectionListener listener;

	// --------------------------------------------------------------------------------------------

	public DeviceListPanel()
	{
		super();
		this.buildColumns();
	}

	// --------------------------------------------------------------------------------------------
	
	public void setListener(DeviceSelectionListener listener)
	{
		this.listener = listener;
	}

	// --------------------------------------------------------------------------------------------

	private void buildColumns()
	{
		// Columns are added in a fixed order with indexes 0 to 5, and the fit and collapse calls
		// below address them by those indexes, so reordering the columns here means renumbering
		// those calls.
		this.model.addColumn(new DeviceTypeColumn(this, "interface.device.type"));
		this.model.addColumn(new VersionColumn(this, "interface.device.version"));
		this.model.addColumn(new IpAddressColumn(this, "network.address.ip"));
		this.model.addColumn(new NetmaskColumn(this, "network.mask"));
		this.model.addColumn(new MacAddressColumn(this, "network.address.mac"));
		this.model.addColumn(new PortColumn(this, "network.port"));
		Font font = Layouts.getSmallFont(this.table);
		this.table.setFont(font);
		this.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.table.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		this.table.setRowSelectionAllowed(true);
		this.table.setColumnSelectionAllowed(false);
		this.table.setHeaderRenderer(new HeaderRenderer());
		// The viewport is sized for three rows, and the type column is fitted to every ManagerType
		// value.
		this.table.fitViewportRows(3);
		this.table.fitToValues(0, ManagerType.getValues());
		this.table.fitHeaderWidth(1, 50);
		// The IP, netmask and MAC columns are each given their UNSET value to collapse on; the
		// version and port columns get header-based widths of 50.
		this.table.collapseColumn(2, IpAddress.UNSET, false);
		this.table.collapseColumn(3, IpAddress.UNSET, false);
		this.table.collapseColumn(4, DeviceClass.UNSET, false);
		this.table.fitHeaderWidth(5, 50);
		this.table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
	}
	
	// --------------------------------------------------------------------------------------------

	void fireSelectionChanged()
	{
		DeviceInfo current = getSelectedDevice();
		if(this.listener != null)
			this.listener.deviceSelected(current);
	}
	
	// --------------------------------------------------------------------------------------------

	public DeviceInfo getSelectedDevice()
	{
		int selectedRow = this.table.getSelectedRow();
		// getSelectedRow returns -1 when nothing is selected, which maps to null; otherwise the
		// row index is passed straight to the model.
		return (selectedRow < 0) ? null : (DeviceInfo)this.model.getRow(selectedRow);
	}
	
	// --------------------------------------------------------------------------------------------
	
	public final int getDeviceCount()
	{
		return this.model.rowCount();
	}
	
	// --------------------------------------------------------------------------------------------
	
	public DeviceInfo getDevice(int index)
	{
		// Casts the row at the index to DeviceInfo; valid indexes run from 0 to getDeviceCount() -
		// 1.
		return (DeviceInfo)this.model.getRow(index);
	}
	
	// --------------------------------------------------------------------------------------------
	
	public EndpointList getDeviceList()
	{
		return this.model.asSet();
	}

	// --------------------------------------------------------------------------------------------
	
	public void setEnabled(boolean enabled)
	{
		this.table.setEnabled(enabled);
	}
	
	// --------------------------------------------------------------------------------------------
	
	public JComponent getComponent()
	{
		// Returns the scroll pane rather than the table, so the caller gets scrolling and the
		// column headers with it.
		return this.scrollPane;
	}

	// --------------------------------------------------------------------------------------------

	public void setDevices(Collection devices)
	{
		// Replaces every row at once with the given devices.
		this.model.setAll(devices);
	}
}
