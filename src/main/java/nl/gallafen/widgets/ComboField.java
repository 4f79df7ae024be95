/*
 * Wraps a width-limited combo box with an optional translated label and an optional placeholder
 * object that stands for no selection. Every list given to setModel is wrapped in a
 * PlaceholderListModel, and reads unwrap it, so item indices refer to the caller's list.
 * Programmatic selection changes run between increment and decrement, which the
 * ComboActionListener checks through isIdle before it fires the change listener. Enabled and
 * editable are tracked separately, and the combo is enabled only when both hold.
 */
package nl.gallafen.widgets;

import java.awt.Font;
import java.util.Collection;

import javax.swing.ComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListModel;
import javax.swing.event.PopupMenuListener;

import nl.gallafen.immutable.FutureList;
import nl.gallafen.ui.binding.SelectionBinding;
import nl.gallafen.ui.list.ItemListModel;
import nl.gallafen.ui.list.PlaceholderListModel;
import nl.gallafen.ui.list.WidthLimitedComboBox;
import nl.gallafen.ui.i18n.BundleTranslator;
import nl.gallafen.ui.render.ItemRenderer;

public class ComboField extends AbstractField {
	/**
	 * Drop-down row limit used by the shorter constructors.
	 */
	public static final int DEFAULT_MAX_ROWS = 15;

	private final JLabel label;
	private final WidthLimitedComboBox combo;
	/**
	 * Null means the field has no placeholder; getSelectedItem maps this object back to null.
	 */
	private final Object placeholder;
	/**
	 * Requested enabled state, kept apart from editable so changing one does not lose the other.
	 */
	private boolean enabledState;
	private boolean editable;

	public ComboField(String key) {
		this(key, null);
	}

	public ComboField(String key, Object placeholder) {
		this(key, DEFAULT_MAX_ROWS, placeholder);
	}

	public ComboField(String key, int maxRows, Object placeholder) {
		this(key, maxRows, placeholder, true);
	}

	protected ComboField(String key, int maxRows, Object placeholder, boolean keySelectionAllowed) {
		this(key, maxRows, placeholder, new WidthLimitedComboBox(200, keySelectionAllowed));
	}

	protected ComboField(String key, int maxRows, Object placeholder, WidthLimitedComboBox combo) {
		this.placeholder = placeholder;
		this.combo = combo;
		this.combo.setMaximumRowCount(maxRows);
		// Registered once; every internal selection below is wrapped in increment/decrement so it
		// is not reported.
		this.combo.addActionListener(new ComboActionListener(this));
		// Starts from the combo's own state so a first setEnabled with that same value does
		// nothing.
		this.enabledState = combo.isEnabled();
		this.editable = true;

		// A null key means no label, so getLabel and getLabelComponent return null.
		label = key != null ? new JLabel() : null;
		if (label != null) {
			BundleTranslator.applyToLabel(label, key);
			label.setLabelFor(combo);
		}
	}

	public boolean hasPlaceholder() {
		return placeholder != null;
	}

	public void setRenderer(ItemRenderer renderer) {
		combo.setHandlerRenderer(renderer);
	}

	public void setFont(Font f) {
		if (label != null)
			label.setFont(f);
		combo.setFont(f);
	}

	public JLabel getLabel() {
		return label;
	}

	public WidthLimitedComboBox getComboBox() {
		return combo;
	}

	/**
	 * Gives the caller's list behind the wrapper, so indices count from the first real item.
	 */
	private ListModel unwrapModel() {
		ComboBoxModel model = combo.getModel();
		if (model instanceof PlaceholderListModel)
			return ((PlaceholderListModel) model).getDelegate();
		return model;
	}

	public void setModel(ListModel model) {
		// Wraps every model, even with a null placeholder, so unwrapModel finds the delegate
		// afterwards.
		combo.setModel(new PlaceholderListModel(model, placeholder));
	}

	/**
	 * Counts rows as the combo sees them, whereas getItem and getItems index the unwrapped list.
	 */
	public int getItemCount() {
		return combo.getItemCount();
	}

	public Object getItem(int index) {
		return unwrapModel().getElementAt(index);
	}

	public FutureList getItems() {
		ListModel model = unwrapModel();
		int size = model.getSize();
		FutureList items = FutureList.withCapacity(size);
		for (int i = 0; i < size; ++i) {
			items.add(model.getElementAt(i));
		}
		return items;
	}

	public void setItems(Collection values, int index) {
		// Model replacement and selection share one busy section, so neither reaches the change
		// listener.
		increment();
		setModel(new ItemListModel(values));
		select(index);
		decrement();
	}

	public void setItems(Collection values, Object defaultValue) {
		increment();
		setModel(new ItemListModel(values));
		// A non-null default is selected by value on the model; otherwise combo row 0 is chosen,
		// which is the placeholder row when there is one.
		if (defaultValue != null)
			combo.getModel().setSelectedItem(defaultValue);
		else if (combo.getItemCount() > 0)
			combo.setSelectedIndex(0);
		decrement();
	}

	public void setItems(Object... items) {
		// Resolves to setItems(Object[], int) and selects the first real item.
		setItems(items, 0);
	}

	public void setItems(Object[] items, int index) {
		increment();
		setModel(new ItemListModel(items));
		select(index);
		decrement();
	}

	/**
	 * Index counts real items: with a placeholder, select(0) selects combo row 1 and select(-1)
	 * the placeholder. Indices at or past the row count are ignored.
	 */
	public void select(int index) {
		// the placeholder occupies the first row
		if (hasPlaceholder())
			++index;

		increment();
		if (index < combo.getItemCount())
			combo.setSelectedIndex(index);
		decrement();
	}

	public Object getSelectedItem() {
		Object selected = combo.getSelectedItem();
		// Identity check, so only the placeholder object itself is hidden from callers.
		return selected != placeholder ? selected : null;
	}

	public void setSelectedItem(Object value) {
		increment();
		// Null selects the placeholder, which is how clear works.
		combo.getModel().setSelectedItem(value != null ? value : placeholder);
		decrement();
	}

	public void clear() {
		setSelectedItem(null);
	}

	public boolean isEnabled() {
		return combo.isEnabled();
	}

	public boolean isVisible() {
		return combo.isVisible();
	}

	public void setEnabled(boolean enabled) {
		// Repeated calls are skipped; the label follows enabled while the combo also needs
		// editable, so a read-only field keeps an enabled label and a disabled combo.
		if (enabledState != enabled) {
			enabledState = enabled;

			if (label != null)
				label.setEnabled(enabled);
			combo.setEnabled(enabled && editable);
		}
	}

	public void setVisible(boolean flag) {
		if (label != null)
			label.setVisible(flag);
		combo.setVisible(flag);
	}

	public void setEditable(boolean editable) {
		if (this.editable != editable) {
			this.editable = editable;
			// Reapplies the combined state; the label is left unchanged.
			combo.setEnabled(enabledState && editable);
		}
	}

	public SelectionBinding asBinding() {
		// Each call creates a new binding over the same combo and placeholder.
		return new SelectionBinding(combo, placeholder);
	}

	public int getPreferredHeight() {
		return combo.getPreferredSize().height;
	}

	public void addPopupMenuListener(PopupMenuListener listener) {
		combo.addPopupMenuListener(listener);
	}

	@Override
	public JComponent getComponent() {
		return getComboBox();
	}

	@Override
	public JComponent getLabelComponent() {
		return getLabel();
	}
}
