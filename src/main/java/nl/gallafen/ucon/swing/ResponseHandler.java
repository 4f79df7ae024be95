/*
 * Callback for DeviceRequestWorker; the reply is null after a timeout or a mismatched reply.
 */
package nl.gallafen.ucon.swing;

import nl.gallafen.device.link.Command;

interface ResponseHandler
{
	void responseReceived(Command response);
}
