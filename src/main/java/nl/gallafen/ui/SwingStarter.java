package nl.gallafen.ui;

import javax.swing.SwingUtilities;

/**
 * Starts code on the event thread.
 */
public final class SwingStarter
{
public static void run(final Runnable r)
{
SwingUtilities.invokeLater(r);
}//run

private SwingStarter()
{
}//constructor
}//class
