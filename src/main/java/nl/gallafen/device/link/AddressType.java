package nl.gallafen.device.link;

/**
 * Kind of module at a device address; NONE marks a free address.
 */
public enum AddressType {
	BOOSTER,
	RAILSPEED,
	NONE;
}
