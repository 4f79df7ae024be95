/*
 * Minimal queue contract over plain Object values, with size queries, inspection, removal and
 * insertion.
 */
package nl.gallafen.immutable;

public interface SimpleQueue
{
    boolean isEmpty();
    int     size();
    void    clear();
    
    Object  peek();
    Object  element();
    Object  poll();
    void    offer(Object value);
}
