/*
 * Full-screen control bound to one window, with listeners told about entering and leaving.
 */
package nl.gallafen.ui;

import java.awt.Window;

public interface FullScreenHandler
{
public abstract Window getWindow();

public abstract void enter();
public abstract boolean isFullScreen();
public abstract void setFullScreen(final boolean f);
public abstract void leave();

public abstract void addListener(final FullScreenListener l);
}//interface
