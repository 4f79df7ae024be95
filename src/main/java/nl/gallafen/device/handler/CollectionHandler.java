/*
 * Callback contract that receives a whole raw Collection of inputs in one handle call.
 */
package nl.gallafen.device.handler;

import java.util.Collection;

public interface CollectionHandler {

	void handle(Collection inputs);

}
