/*
 * Non-modal, resizable window attached to a parent Frame or Dialog, with its content in the centre
 * and keyboard actions bound through the content pane. Its placement is either restored from a
 * Node or centered on the owner. The static factory picks a Frame or Dialog subclass whose
 * callback runs from onClosed. Closing goes through processWindowEvent: a closing request is
 * passed on only when canClose agrees, and onClosed runs at most once after the window is closed.
 * showCentered and showNode only size and position the window, so setVisible still has to be
 * called to show it.
 */
package nl.gallafen.ui.dialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import nl.gallafen.immutable.Checks;
import nl.gallafen.immutable.node.Node;
import nl.gallafen.ui.BaseAction;
import nl.gallafen.ui.node.NodeSupport;

/**
 * Mostly same as KeyCloseDialog.
 * However it contains some node functionality.
 */
public class AppWindow extends KeyCloseDialog implements AppWindowContract
{
    private static final long serialVersionUID = -4361173796078939702L;

    /**
     * Returns null when the component has no Window ancestor, or when that ancestor is neither a
     * Frame nor a Dialog; the callback may be null.
     */
    public static final AppWindow create(
        JComponent component, String title, Runnable callback)
    {
        Window parent = SwingUtilities.getWindowAncestor(component);
        AppWindow result = null;
        if (parent instanceof Frame)
        {
            result = new FrameAppWindow((Frame) parent, title, callback);
        } else if (parent instanceof Dialog)
        {
            result = new DialogAppWindow((Dialog) parent, title, callback);
        }
        return result;
    }

    /**
     * Set after the first pack, so showCentered does not undo a size the user chose later;
     * fitToContent ignores it.
     */
    private boolean packed = false;
    /**
     * Guards onClosed so that it runs only once, even if WINDOW_CLOSED arrives again.
     */
    private boolean closed = false;

    public AppWindow(Dialog parent, String title)
    {
        super(parent, title, false);
        // Closing disposes the window, and disposal produces the WINDOW_CLOSED event that leads to
        // onClosed.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(true);
        // Registers the window for its own component events; the listener methods below are empty
        // here.
        addComponentListener(this);
    }

    public AppWindow(Frame parent, String title)
    {
        super(parent, title, false);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(true);
        addComponentListener(this);
    }

    public void setContent(JComponent content)
    {
        // Replaces the layout and adds the content at CENTER, so it takes all free space.
        Container c = getContentPane();
        c.setLayout(new BorderLayout());
        c.add(content, BorderLayout.CENTER);
    }

    private void packOnce()
    {
        if (!packed)
        {
            pack();
            packed = true;
        }
    }

    public final void fitToContent()
    {
        pack();
        repaint();
    }

    public void addFitAction()
    {
        // Alt+F repacks the window to the preferred size of its content.
        BaseAction action = new FitAction(this, "window.fit");
        action.setAccelerator(
            KeyStroke.getKeyStroke(
                KeyEvent.VK_F, InputEvent.ALT_MASK));
        addActions(action);
    }

    public void addActions(BaseAction... actions)
    {
        // Nothing is bound when the array is null, empty or starts with null; actions without an
        // accelerator are skipped.
        if (actions == null || actions.length == 0 || actions[0] == null)
        {
            return;
        }

        JComponent p = (JComponent) getContentPane();
        ActionMap actionMap = p.getActionMap();
        // WHEN_IN_FOCUSED_WINDOW makes the key work whichever component in this window has focus.
        InputMap inputMap = p.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        for (BaseAction action : actions)
        {
            KeyStroke key = action.getAccelerator();
            if (key != null)
            {
                // The action object is its own ActionMap key, which links the keystroke entry to
                // it.
                actionMap.put(action, action);
                inputMap.put(key, action);
            }
        }
    }

    public void showCentered()
    {
        // Packs only on the first call, then centers on the owner; it does not make the window
        // visible.
        packOnce();
        setLocationRelativeTo(getOwner());
    }

    public void showNode(Node node)
    {
        // restore reports whether a stored placement was applied; when it was not, the window is
        // packed and centered instead.
        boolean bound = NodeSupport.restore(this, node);
        if (!bound)
        {
            showCentered();
        }
    }

    public void bindNode(Node node)
    {
        Checks.notNull("node", node);
        NodeSupport.store(this, node);
    }

    /**
     * Must return true when we'd really like to close our window.
     */
    public boolean canClose()
    {
        return true;
    }

    /**
     * can override
     */
    public void onClosed()
    {
    }

    protected void processWindowEvent(WindowEvent e)
    {
        // A closing request is dropped when canClose returns false, so the window stays open and
        // is not disposed.
        if (WindowEvent.WINDOW_CLOSING == e.getID())
        {
            if (canClose())
            {
                super.processWindowEvent(e);
            }
        } else
        {
            super.processWindowEvent(e);
            // onClosed runs after the superclass has handled the closed event, and only the first
            // time.
            if (WindowEvent.WINDOW_CLOSED == e.getID() && !closed)
            {
                onClosed();
                closed = true;
            }
        }
    }

    public void componentHidden(ComponentEvent e)
    {
    }

    public void componentMoved(ComponentEvent e)
    {
    }

    public void componentResized(ComponentEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {
    }
}
