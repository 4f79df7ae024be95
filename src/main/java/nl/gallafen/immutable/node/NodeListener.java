package nl.gallafen.immutable.node;

/**
 * A window that restores its state from a Node and stores it back.
 */
public interface NodeListener {
}
