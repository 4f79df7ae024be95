package nl.gallafen.device.link;

import nl.gallafen.device.message.TypedMessage;

/**
 * Команда. A request is one code byte followed by its values, one byte each: [code, v0, v1, ...].
 * A reply starts with ACK and the echoed request code: [0x21, code, v0, v1, ...].
 */
public final class Command extends TypedMessage {
	/**
	 * Index of the first value: 1 for a request, 2 for a reply.
	 */
	private final int payloadOffset;

	public static Command ofValues(CommandCode code, int... values) {
		byte[] data = new byte[1 + values.length];
		data[0] = (byte) code.getCode();
		for (int i = 0; i < values.length; i++) {
			data[1 + i] = (byte) values[i];
		}
		return new Command(data, 1);
	}

	/**
	 * Builds a reply from received bytes; the bytes are copied.
	 */
	public static Command fromBytes(byte[] buffer, int offset, int length) {
		byte[] data = new byte[length];
		System.arraycopy(buffer, offset, data, 0, length);
		return new Command(data, 2);
	}

	private Command(byte[] data, int payloadOffset) {
		super(data);
		this.payloadOffset = payloadOffset;
	}

	/**
	 * The request code, or the code a reply echoes.
	 */
	@Override
	public int getType() {
		return valueAt(payloadOffset - 1);
	}

	public CommandCode getCommandCode() {
		return CommandCode.fromCode(getType());
	}

	/**
	 * Number of values after the header.
	 */
	public int getLength() {
		return size() - payloadOffset;
	}

	@Override
	public int getValueAt(int index) {
		return valueAt(payloadOffset + index);
	}

	/**
	 * Two values, high byte first.
	 */
	public int intAt(int index) {
		return getShortBigEndian(payloadOffset + index);
	}

	/**
	 * Copies the whole message, code byte included, as it goes on the wire.
	 */
	public void copyPayloadTo(byte[] buffer, int offset) {
		copyBytes(0, buffer, offset, size());
	}
}
