/*
 * AppWindow owned by a Frame that runs its optional callback from onClosed, which AppWindow calls
 * once after the window closes.
 */
package nl.gallafen.ui.dialog;

import java.awt.Frame;

final class FrameAppWindow extends AppWindow
{
    private static final long serialVersionUID = 7199323532964403034L;

    final Runnable callback;

    FrameAppWindow(Frame parent, String title, Runnable callback)
    {
        super(parent, title);
        this.callback = callback;
    }

    @Override
    public void onClosed()
    {
        if (callback != null)
        {
            callback.run();
        }
    }
}
