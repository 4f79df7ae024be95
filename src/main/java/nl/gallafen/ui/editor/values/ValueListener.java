package nl.gallafen.ui.editor.values;

/**
 * Told when the value of a ValueHolder changes.
 */
public interface ValueListener {
	void valueChanged(ValueHolder source);
}
