package nl.gallafen.ui.dialog;

import java.awt.AWTEvent;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;

import nl.gallafen.immutable.PlatformInfo;

/**
 * A JDialog that can be hidden with the platform's close shortcut.
 */
public class KeyCloseDialog extends JDialog
{
    private static final long serialVersionUID = 5617590500157905797L;

    public KeyCloseDialog(Frame owner, String title, boolean isModal)
    {
        super(owner, title, isModal);
        enableWindowEvents();
    }

    public KeyCloseDialog(Dialog owner, String title, boolean isModal)
    {
        super(owner, title, isModal);
        enableWindowEvents();
    }

    private void enableWindowEvents()
    {
        // Window events are enabled so processWindowEvent overrides in subclasses receive closing
        // events even when no WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    }

    /**
     * Performs setVisible(false).
     */
    public void hideDialog()
    {
        setVisible(false);
    }

    /**
     * Handles a Key-Event.
     * @return whether the given Key Event has been handled.
     */
    public boolean handleKeyEvent(KeyEvent keyEvent)
    {
        boolean done = false;
        // The shortcut depends on the platform type; any other platform type leaves the dialog
        // open and returns false.
        switch (PlatformInfo.getInstance().getOsType())
        {
            case MAC_OSX:
                // Cmd+W hides the dialog.
                if (keyEvent.isMetaDown()
                    && keyEvent.getKeyCode() == KeyEvent.VK_W)
                {
                    // Make it invisible to close.
                    hideDialog();
                    done = true;
                }
                break;

            case WINDOWS:
                // On Windows, Alt+F4 hides the dialog.
                if (keyEvent.isAltDown()
                    && keyEvent.getKeyCode() == KeyEvent.VK_F4)
                {
                    // Alt+F4 is reported back as handled, so the caller can stop further
                    // processing of it.
                    hideDialog();
                    done = true;
                }
                break;

            default:
                // do nothing
                break;
        }
        return done;
    }
}
