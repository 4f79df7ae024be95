package nl.gallafen.immutable;

import java.util.logging.Logger;

/**
 * A helper class to deal with sleeping using Thread.sleep.
 *
 */
public final class Sleeper
{
    private static Logger log = Logger.getLogger(Sleeper.class.getName());

    /**
     * Sleeps the current thread for the given number of milliseconds.
     * Interruptions that occur during sleep are swallowed (or rather
     * are not propagated).
     * 
     * @param millis the number of milliseconds to sleep
     */
    public static final void sleepMillis(final long millis)
    {
        // Zero or negative durations return immediately without sleeping.
        if (millis > 0)
        {
            try
            {
                Thread.sleep(millis);
            }
            catch (InterruptedException e)
            {
                // Re-setting the interrupt flag lets the caller still detect the interruption
                // after this method returns normally.
                log.warning("Sleep interrupted");
                // Restore 'interrupted' state
                Thread.currentThread().interrupt();
            }            
        }
    }

    /**
     * Sleeps the current thread for the given number of microseconds.
     * Interruptions that occur during sleep are swallowed (or rather
     * are not propagated).
     * 
     * @param micros the number of microseconds to sleep.
     */
    public static final void sleepMicros(final long micros)
    {
        if (micros > 0)
        {
            try
            {
                // For example, 2500 µs becomes 2 ms plus 500000 ns. The nanosecond part is at most
                // 999000, inside the range Thread.sleep accepts.
                final long millis = micros / 1000;
                final int residual = 1000 * (int)(micros % 1000);
                Thread.sleep(millis, residual);
            }
            catch (InterruptedException e)
            {
                log.warning("Sleep interrupted");
                // Restore 'interrupted' state
                Thread.currentThread().interrupt();
            }
        }
    }

//--------------------------------------------------------------------------
// Instance

    private Sleeper()
    {
    }
}
