/*
 * Holds a host as an InetAddress built from an IpAddress, converted once at creation.
 */
package nl.gallafen.net.host;

import java.net.InetAddress;

import nl.gallafen.network.address.IpAddress;

/**
 * A host whose network address is known.
 */
public final class ResolvedHost {
	private final InetAddress address;

	/**
	 * Conversion goes through IpAddress.toInetAddress, which turns an UnknownHostException into an
	 * IllegalStateException.
	 */
	public static ResolvedHost of(IpAddress address) {
		return new ResolvedHost(address.toInetAddress());
	}

	private ResolvedHost(InetAddress address) {
		this.address = address;
	}

	public InetAddress getAddress() {
		return address;
	}
}
