/*
 * Holds a named network endpoint: an address, a main port and a secondary port, all fixed at
 * construction and exposed through getters.
 */
package nl.gallafen.dcc;

import java.net.InetAddress;

import nl.gallafen.net.host.ResolvedHost;

public abstract class DccEndpointBase {

	private final String name;
	protected final InetAddress address;
	protected final int port;
	protected final int secondaryPort;

	protected DccEndpointBase(final String name, final ResolvedHost host, final int port, final int secondaryPort) {
		// A null host gives a null address instead of an exception; the other constructor stores
		// whatever address it receives.
		this(name, host != null ? host.getAddress() : null, port, secondaryPort);
	}

	protected DccEndpointBase(final String name, final InetAddress address, final int port, final int secondaryPort) {
		this.name = name;
		this.address = address;
		this.port = port;
		this.secondaryPort = secondaryPort;
	}

	public String getName() {
		return name;
	}

	public InetAddress getAddress() {
		return address;
	}

	public int getPort() {
		return port;
	}

	public int getSecondaryPort() {
		return secondaryPort;
	}

	@Override
	public String toString() {
		// The text form is the name alone, so address and ports never appear in it.
		return name;
	}
}
