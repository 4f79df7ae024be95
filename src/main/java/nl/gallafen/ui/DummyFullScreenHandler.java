/*
 * A full-screen handler that does nothing: it never enters full screen, reports false and drops
 * listeners. Only the window it was created for is kept.
 */
package nl.gallafen.ui;

import java.awt.Window;

class DummyFullScreenHandler implements FullScreenHandler
{
final Window window;
final FullScreenSupport owner;

DummyFullScreenHandler(final FullScreenSupport owner,final Window w)
{
super();
this.owner=owner;
this.window=w;
}//constructor

public void enter()
{
}//enter

public boolean isFullScreen()
{
// Always false, because enter and setFullScreen have no effect.
return(false);
}//isFullScreen

public void setFullScreen(final boolean f)
{
}//setFullScreen

public void leave()
{
}//leave

public void addListener(final FullScreenListener l)
{
}//addListener

public Window getWindow()
{
return(this.window);
}//getWindow
}//class
