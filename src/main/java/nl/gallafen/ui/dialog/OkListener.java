/*
 * Button listener that confirms its OkCancelDialog, setting result OK and hiding the dialog, so
 * runModal returns true.
 */
package nl.gallafen.ui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener
{
    final OkCancelDialog owner;

    OkListener(OkCancelDialog owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.confirm();
    }
}
