/*
 * Callback that receives an integer index together with its string content.
 */
package nl.gallafen.immutable;

public interface IntStringListener
{
    void report(final int index, final String content);
}
