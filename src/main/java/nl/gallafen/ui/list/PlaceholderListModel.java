package nl.gallafen.ui.list;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A {@code ComboBoxModel} that wraps another {@code ListModel}. If a
 * placeholder is given, it is shown as the first element before the wrapped
 * elements and is the initial selection.
 * 
 */
public class PlaceholderListModel extends AbstractListModel implements
		ComboBoxModel, ListDataListener {

	private static final long serialVersionUID = -3053899382013387025L;
	private final ListModel delegate;
	private final Object placeholder;
	/**
	 * Starts as the placeholder, so a null placeholder means no initial selection.
	 */
	private Object selectedItem;

	/**
	 * Construct {@code PlaceholderListModel} from another {@code ListModel} with
	 * empty placeholder.
	 * 
	 * @param delegate
	 */
	public PlaceholderListModel(ListModel delegate) {
		this(delegate, null);
	}

	/**
	 * Construct {@code PlaceholderListModel} from another {@code ListModel} and
	 * placeholder.
	 * 
	 * @param delegate
	 * @param placeholder
	 */
	public PlaceholderListModel(ListModel delegate, Object placeholder) {
		this.delegate = delegate;
		// Delegate changes come back through the listener methods below, re-fired with indices
		// shifted past the placeholder.
		this.delegate.addListDataListener(this);
		this.placeholder = placeholder;
		this.selectedItem = placeholder;
	}

	/**
	 * Get the wrapped delegate.
	 * 
	 * @return the delegate
	 */
	public ListModel getDelegate() {
		return delegate;
	}

	/**
	 * Return the placeholder which this model shows as its first element.
	 * 
	 * @return the placeholder, or {@code null} if there is none
	 */
	public Object getPlaceholder() {
		return placeholder;
	}

	@Override
	public int getSize() {
		int size = delegate.getSize();
		// The placeholder takes index 0, so every delegate index moves up by one.
		return (placeholder != null) ? size + 1 : size;
	}

	@Override
	public Object getElementAt(int i) {
		if (placeholder == null) {
			return delegate.getElementAt(i);
		}
		// Example: with a placeholder, index 0 is the placeholder and index 3 reads delegate index
		// 2.
		return (i > 0) ? delegate.getElementAt(i - 1) : placeholder;
	}

	@Override
	public Object getSelectedItem() {
		return selectedItem;
	}

	@Override
	public void setSelectedItem(Object selectedItem) {
		// This is an identity check, not equals, so an equal but distinct object still fires a
		// change.
		if (this.selectedItem == selectedItem) {
			return;
		}
		this.selectedItem = selectedItem;
		// The range -1..-1 signals a selection change rather than a change to elements.
		fireContentsChanged(this, -1, -1);
	}

	public void contentsChanged(ListDataEvent e) {
		int index0 = e.getIndex0();
		int index1 = e.getIndex1();
		if (placeholder != null) {
			// Negative indices pass through unshifted, so an unknown range stays -1.
			if (index0 >= 0) {
				index0++;
			}
			if (index1 >= 0) {
				index1++;
			}
		}
		// When exactly the selected element changed, this also fires a selection change so the
		// displayed value is refreshed.
		if (index0 >= 0 && index0 == index1 && index0 < getSize()
				&& getElementAt(index0) == selectedItem) {
			fireContentsChanged(e.getSource(), -1, -1);
		}
		fireContentsChanged(e.getSource(), index0, index1);
	}

	public void intervalAdded(ListDataEvent e) {
		// Same shift as contentsChanged: delegate rows 0..2 become rows 1..3 here.
		int index0 = e.getIndex0();
		int index1 = e.getIndex1();
		if (placeholder != null) {
			if (index0 >= 0) {
				index0++;
			}
			if (index1 >= 0) {
				index1++;
			}
		}
		fireIntervalAdded(e.getSource(), index0, index1);
	}

	public void intervalRemoved(ListDataEvent e) {
		// Same shift as contentsChanged, so removed rows line up with this model's indices.
		int index0 = e.getIndex0();
		int index1 = e.getIndex1();
		if (placeholder != null) {
			if (index0 >= 0) {
				index0++;
			}
			if (index1 >= 0) {
				index1++;
			}
		}
		fireIntervalRemoved(e.getSource(), index0, index1);
	}
}
