/*
 * Window operations a caller needs from AppWindow, most of them supplied by Dialog, plus content
 * setting, keyboard action binding, and the component and node listener roles.
 */
package nl.gallafen.ui.dialog;

import java.awt.event.ComponentListener;

import javax.swing.JComponent;

import nl.gallafen.immutable.node.NodeListener;
import nl.gallafen.ui.BaseAction;

public interface AppWindowContract extends ComponentListener, NodeListener
{
    public abstract void setTitle(String title);

    public abstract void setContent(JComponent content);

    public abstract void setVisible(boolean state);

    public abstract void toFront();

    public abstract void toBack();

    public abstract void dispose();

    public abstract boolean isVisible();

    public abstract void addFitAction();

    public abstract void addActions(BaseAction... actions);
}
