/*
 * Adds change notification to a Swing DefaultFormatter. Subclasses call fireStateChanged to send
 * one ChangeEvent, with this formatter as its source, to each listener that was added through
 * addChangeListener and not yet removed.
 */
package nl.gallafen.format;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatter;

import nl.gallafen.immutable.ListenerList;

/**
 * Base for formatters that notify change listeners.
 */
public abstract class ObservableFormatter extends DefaultFormatter {
    private static final long serialVersionUID = -6204379779218467246L;

    private final ListenerList listeners = ListenerList.create();

    /**
     * Builds a single event and hands that same object to every listener, in the order the list
     * yields them.
     */
    protected final void fireStateChanged() {
        final ChangeEvent event = new ChangeEvent(this);
        for (final ChangeListener listener : listeners) {
            listener.stateChanged(event);
        }
    }

    public void addChangeListener(final ChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(final ChangeListener listener) {
        listeners.remove(listener);
    }
}
