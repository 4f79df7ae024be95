package nl.gallafen.ui;

/**
* Simple counter that never goes below zero.
*/
public class BusyCounter
{
private int count=0;

public BusyCounter()
{
super();
}//constructor

public final void increment()
{
this.count++;
}//increment

public final void decrement()
{
// Extra decrements are ignored, so the count never goes below zero and isIdle stays usable.
if(this.count>0)this.count--;
}//decrement

public final boolean isIdle()
{
return(this.count==0);
}//isIdle
}//class
