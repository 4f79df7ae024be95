/*
 * Callbacks for the start and the completion of entering and leaving full screen.
 */
package nl.gallafen.ui;

public interface FullScreenListener
{
public void onEnter();
public void onExit();

public void onEnterComplete();
public void onExitComplete();
}//interface
