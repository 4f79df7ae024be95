package nl.gallafen.ui.list;

import java.util.Collection;

import javax.swing.AbstractListModel;

import nl.gallafen.immutable.FutureList;
import nl.gallafen.immutable.ImmutableList;

/**
 * List model backed by a FutureList. The setters replace the whole content and report the old
 * content as one removed interval and the new one as one added interval.
 */
public class ItemListModel  extends AbstractListModel {
	
	private static final long serialVersionUID = -4139454096998785807L;

	protected final FutureList items;
	
	public ItemListModel() {
		items = FutureList.create();
	}

	public ItemListModel(final Object... inItems) {
		items = FutureList.of(inItems);
	}

	public ItemListModel(final Collection inItems) {
		items = FutureList.copyOf(inItems);
	}

	/**
	 * An empty collection replaces the content but fires no added event.
	 */
	public void setItems(final Collection inItems) {
		clear();
		items.addAll(inItems);
		final int length = items.size();
		if (length > 0) {
			fireIntervalAdded(this, 0, (length - 1));
		}
	}

	public void setItems(final Object... inItems) {
		clear();
		for (final Object item : inItems) {
			items.add(item);
		}
		final int length = items.size();
		if (length > 0) {
			fireIntervalAdded(this, 0, (length - 1));
		}
	}

	
	public final ImmutableList asReadOnly() {
		return ImmutableList.copyOf(items);
	}
	
	public final FutureList copyItems() {
		return FutureList.copyOf(items);
	}

	/**
	 * The size is read before clearing, so the removed interval 0..length-1 describes the old
	 * contents. An empty model fires nothing.
	 */
	public void clear() {
		final int length = items.size();
		if (length > 0) {
			items.clear();
			fireIntervalRemoved(this, 0, (length - 1));
		}
	}

	public final boolean isEmpty() {
		return items.isEmpty();
	}

	// Implementation of ListModel interface

	public final int getSize() {
		return items.size();
	}

	public final Object get(final int inIndex) {
		return items.get(inIndex);
	}

	public final Object getElementAt(final int inIndex) {
		return get(inIndex);
	}

	public final boolean contains(final Object inAttribute) {
		return items.contains(inAttribute);
	}
}
