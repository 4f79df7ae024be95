/*
 * Button listener that dismisses its OkCancelDialog as cancelled, so runModal returns false with
 * result CANCEL.
 */
package nl.gallafen.ui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener
{
    final OkCancelDialog owner;

    CancelListener(OkCancelDialog owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.dismiss(true);
    }
}
