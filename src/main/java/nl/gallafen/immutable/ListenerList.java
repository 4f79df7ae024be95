package nl.gallafen.immutable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeListener;

/**
 * Change listeners in registration order. Iteration works on a snapshot, so a listener may add or
 * remove listeners while it is notified.
 */
public final class ListenerList implements Iterable<ChangeListener> {

    private final CopyOnWriteArrayList<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();

    public static ListenerList create() {
        return new ListenerList();
    }

    private ListenerList() {
    }

    public void add(ChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes the first registration of the listener, if any.
     */
    public void remove(ChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Iterator<ChangeListener> iterator() {
        return listeners.iterator();
    }
}
