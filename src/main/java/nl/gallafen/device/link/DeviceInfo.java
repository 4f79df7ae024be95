package nl.gallafen.device.link;

import nl.gallafen.network.address.DeviceClass;
import nl.gallafen.network.address.Endpoint;
import nl.gallafen.network.address.IpAddress;
import nl.gallafen.version.FirmwareVersion;

/**
 * A device that answered discovery: its role, firmware version and network settings.
 */
public final class DeviceInfo {
	/**
	 * Values in a GET_IP_MAC reply: role, version major and minor, IP (4), netmask (4), MAC (6) and
	 * port (2, high byte first).
	 */
	static final int REPLY_LENGTH = 19;

	private final ManagerType role;
	private final FirmwareVersion version;
	private final Endpoint address;

	/**
	 * Reads a GET_IP_MAC reply; null when the reply is of another kind or too short.
	 */
	static DeviceInfo fromReply(Command reply) {
		if (reply.getCommandCode() != CommandCode.GET_IP_MAC || reply.getLength() < REPLY_LENGTH) {
			return null;
		}
		IpAddress ip = IpAddress.of(reply.getValueAt(3), reply.getValueAt(4), reply.getValueAt(5), reply.getValueAt(6));
		IpAddress mask = IpAddress.of(reply.getValueAt(7), reply.getValueAt(8), reply.getValueAt(9), reply.getValueAt(10));
		DeviceClass mac = DeviceClass.of(reply.getValueAt(11), reply.getValueAt(12), reply.getValueAt(13),
		    reply.getValueAt(14), reply.getValueAt(15), reply.getValueAt(16));
		FirmwareVersion version = FirmwareVersion.create(reply.getValueAt(1), reply.getValueAt(2));
		return new DeviceInfo(ManagerType.fromCode(reply.getValueAt(0)), version, new Endpoint(ip, mask, mac, reply.intAt(17)));
	}

	public DeviceInfo(ManagerType role, FirmwareVersion version, Endpoint address) {
		this.role = role;
		this.version = version;
		this.address = address;
	}

	public ManagerType getRole() {
		return role;
	}

	public FirmwareVersion getVersion() {
		return version;
	}

	public Endpoint getAddress() {
		return address;
	}

	public boolean isManager() {
		return role == ManagerType.MANAGER;
	}
}
