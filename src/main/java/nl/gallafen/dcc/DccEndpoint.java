package nl.gallafen.dcc;

import java.net.InetAddress;

/** Network endpoint.
 * 
 * Address: Network address
 * Port: Port number */
public interface DccEndpoint {

	InetAddress getAddress();

	int getPort();

	/**
	 * A second port kept alongside getPort.
	 */
	int getSecondaryPort();

}
