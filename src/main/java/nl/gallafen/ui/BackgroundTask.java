package nl.gallafen.ui;

import javax.swing.SwingWorker;

/**
 * Named worker: compute runs off the event thread, onDone runs on it afterwards. The result comes
 * from get(); execute() starts it.
 */
public abstract class BackgroundTask extends SwingWorker<Object,Object>
{
private final String name;

public BackgroundTask(final String name)
{
super();
this.name=name;
}//constructor

protected abstract Object compute() throws Exception;

protected abstract void onDone();

protected Object doInBackground() throws Exception
{
return(compute());
}//doInBackground

protected void done()
{
onDone();
}//done

public String toString()
{
return(this.name);
}//toString
}//class
