/*
 * Keyboard action that repacks its AppWindow to the preferred size of its content; addFitAction
 * binds it to Alt+F.
 */
package nl.gallafen.ui.dialog;

import java.awt.event.ActionEvent;

import nl.gallafen.ui.BaseAction;

class FitAction extends BaseAction
{
    private static final long serialVersionUID = 1L;

    final AppWindow owner;

    FitAction(AppWindow owner, String key)
    {
        super(key);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.fitToContent();
    }
}
