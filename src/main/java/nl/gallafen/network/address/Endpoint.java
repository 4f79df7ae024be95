/*
 * Bundles a device's address, netmask, MAC address and port into one value; the fields are set
 * once in the constructor and only read afterwards.
 */
package nl.gallafen.network.address;

/**
 * Network settings of a device: IP address, netmask, MAC address and port.
 */
public final class Endpoint {
	private final IpAddress address;
	private final IpAddress netmask;
	private final DeviceClass macAddress;
	private final int port;

	public Endpoint(IpAddress address, IpAddress netmask, DeviceClass macAddress, int port) {
		this.address = address;
		this.netmask = netmask;
		this.macAddress = macAddress;
		this.port = port;
	}

	public IpAddress getAddress() {
		return address;
	}

	public IpAddress getNetmask() {
		return netmask;
	}

	public DeviceClass getMacAddress() {
		return macAddress;
	}

	public int getPort() {
		return port;
	}

	@Override
	public String toString() {
		return address + ":" + port;
	}
}
