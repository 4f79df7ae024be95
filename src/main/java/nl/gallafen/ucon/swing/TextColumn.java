/*
 * Base table column whose header is translated once from a key; its value class defaults to
 * String, which every subclass here overrides.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.immutable.Localization;
import nl.gallafen.table.ColumnDefinition;

abstract class TextColumn extends ColumnDefinition
{
	public TextColumn(String headerLabelKey)
	{
		super(Localization.translate(headerLabelKey));
	}
	
	@Override public Class getValueClass()
	{
		return String.class;
	}
}
