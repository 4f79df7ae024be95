/*
 * Accepts progress reports from any thread and makes sure the ProgressPanel is updated only on the
 * Swing event thread.
 */
package nl.gallafen.ui;

import javax.swing.SwingUtilities;

import nl.gallafen.immutable.IntStringListener;

class ProgressDispatcher implements IntStringListener
{
final ProgressPanel owner;

ProgressDispatcher(final ProgressPanel owner)
{
super();
this.owner=owner;
}//constructor

public void report(final int value,final String label)
{
if(SwingUtilities.isEventDispatchThread())
{
// Already on the event thread, so the update runs at once and in order.
this.owner.update(value,label);
}//if
else
{
// From other threads the values are queued, and the panel changes later on the event thread.
SwingUtilities.invokeLater(new ProgressUpdate(this,value,label));
}//else
}//report
}//class
