/*
 * Carries one progress report, value and label, to the event thread, captured at the time it was
 * reported.
 */
package nl.gallafen.ui;

class ProgressUpdate implements Runnable
{
final int percent;
final String message;
final ProgressDispatcher owner;

ProgressUpdate(final ProgressDispatcher owner,final int value,final String label)
{
super();
this.owner=owner;
this.percent=value;
this.message=label;
}//constructor

public void run()
{
// Reaches the panel through the dispatcher's owner field.
this.owner.owner.update(this.percent,this.message);
}//run
}//class
