/*
 * Renders a device address in a cell as its number plus a one-letter text icon that marks the
 * address type. configureLabel chooses the text, icon, tooltip and color for each value. Anything
 * that is not an Address falls back to the inherited default rendering.
 */
package nl.gallafen.ucon.swing;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JLabel;

import nl.gallafen.device.link.Address;
import nl.gallafen.device.link.AddressType;
import nl.gallafen.icon.basic.IconSize;
import nl.gallafen.icon.basic.TextIcon;
import nl.gallafen.immutable.Localization;
import nl.gallafen.ui.render.CellColor;
import nl.gallafen.ui.cell.CellState;
import nl.gallafen.ui.render.ItemRenderer;

public final class DeviceCellRenderer extends ItemRenderer
{
	private static final long serialVersionUID = -7021238731385357187L;
	private final static String allAddressLabel = Localization.translate("interface.device.address.all");
	private final static Color grayColor = Color.GRAY;
	
	private final Icon wildcardIcon;
	private final Icon dashIcon;
	private final Icon boosterIcon;
	private final Icon railSpeedIcon;
	
	//-------------------------------------------------------------------------------
	
	public DeviceCellRenderer()
	{
		super();
		IconSize size = IconSize.NORMAL;
		// The four text icons are built once per renderer and reused for every cell it paints.
		this.wildcardIcon = new TextIcon(size, "*", Color.BLACK, null);
		this.dashIcon = new TextIcon(size, "-", Color.GRAY, null);
		this.boosterIcon = new TextIcon(size, "B", new Color(0, 0, 128), null);
		this.railSpeedIcon = new TextIcon(size, "R", new Color(128, 0, 0), null);
	}
	
	/**
	 * Reports Address as the value class this renderer handles.
	 */
	public Class getType()
	{
		return Address.class;
	}
	
	//-------------------------------------------------------------------------------

	@Override protected void configureLabel(Object value, JLabel label, CellState state, CellColor colors)
	{
		if(value instanceof Address)
		{
			Address address = (Address)value;
			// A broadcast address shows the localized all-addresses text with the wildcard icon
			// instead of a number.
			if(address.isBroadcast())
			{
				label.setText(allAddressLabel);
				label.setIcon(this.wildcardIcon);
				label.setToolTipText(null);
				colors.setColor(null);
			}
			else
			{
				AddressType type = address.getType();
				// Any other address shows its numeric value, such as 12, and the switch then adds
				// the icon, tooltip and color for its type; only type NONE is drawn gray, with the
				// dash icon.
				label.setText(Integer.toString(address.getAddress()));
				switch(type)
				{
				case BOOSTER:
					label.setIcon(this.boosterIcon);
					label.setToolTipText("Booster");
					colors.setColor(null);
					break;
				case RAILSPEED:
					label.setIcon(this.railSpeedIcon);
					label.setToolTipText("RailSpeed");
					colors.setColor(null);
					break;
				case NONE:
					label.setIcon(this.dashIcon);
					label.setToolTipText(null);
					colors.setColor(grayColor);
					break;
				}
			}
		}
		else
		{
			configureDefault(value, label);
			colors.setColor(null);
		}
	}
}
