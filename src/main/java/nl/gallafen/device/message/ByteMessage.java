/*
 * Read-only view over a raw byte array whose values come out unsigned through ValueRange.
 * Protected helpers let subclasses decode 16- and 32-bit numbers in either byte order,
 * zero-terminated strings and charset text. Public methods write, copy, compare and hex-dump the
 * bytes. Equality needs the same runtime class plus the same byte content, which matches hashCode.
 */
package nl.gallafen.device.message;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import nl.gallafen.dcc.ValueRange;
import nl.gallafen.immutable.HexFormat;
import nl.gallafen.immutable.text.CharDecoder;

/**
 * Сообщение.
 * 
 */
public abstract class ByteMessage implements ValueRange {

	public static final int MASK = 0xFF;

	/**
	 * The array is stored as given, without copying, so later changes to the caller's array show
	 * through. getBytes hands out a copy instead.
	 */
	private final byte[] data;

	protected ByteMessage(byte[] data) {
		this.data = data;
	}
	
	@Override
	public final int size() {
		return data.length;
	}

	@Override
	public final int valueAt(int index) {
		// Masking turns signed bytes into 0–255: for example, byte -1 reads as 255.
		return data[index] & MASK;
	}
	
	/**
	 * Example: bytes 0x12, 0x34 at index give 0x1234 = 4660. The little-endian variant gives
	 * 0x3412.
	 */
	protected final int getShortBigEndian(int index) {
		return (valueAt(index) << 8) | valueAt(index + 1);
	}

	protected final int getShortLittleEndian(int index) {
		return valueAt(index) | (valueAt(index + 1) << 8);
	}

	protected final int getIntBigEndian(int index) {
		// When the first byte is 0x80 or more, the shift by 24 sets the sign bit and the result is
		// negative.
		return (valueAt(index) << 24) | (valueAt(index + 1) << 16) | (valueAt(index + 2) << 8) | valueAt(index + 3);
	}

	protected final int getIntLittleEndian(int index) {
		return valueAt(index) | (valueAt(index + 1) << 8) | (valueAt(index + 2) << 16) | (valueAt(index + 3) << 24);
	}
	
	/**
	 * Combines two bytes that need not be adjacent. high supplies the upper eight bits.
	 */
	protected final int getShortFromPair(int low, int high) {
		return (valueAt(high) << 8) | valueAt(low);
	}

	protected final int getByteFromEnd(int index) {
		// The index counts back from the end: 0 is the last byte, 1 the one before it.
		return data[data.length - 1 - index] & MASK;
	}
	
	protected final void copyBytes(int inOffset, byte[] outData, int outOffset, int length) {
		System.arraycopy(data, inOffset, outData, outOffset, length);
	}
	
	/**
	 * Counts bytes from offset up to the first zero, or to the end if there is none. For example,
	 * 'A', 'B', 0, 'C' read from offset 0 gives 2.
	 */
	protected int getCStringLength(int offset) {
		int len = data.length;
		for (int i = offset; i < len; i++) {
			if (data[i] == 0x00) {
				return i - offset;
			}
		}
		return len - offset;
	}
	
	protected String getStringCharset(int offset, int length, String charset) {
		try {
			return new String(data, offset, length, charset);
		} catch (UnsupportedEncodingException e) {
		}
		// If the charset name is unsupported, this falls back to decoding the whole array with the
		// platform default charset, ignoring offset and length.
		return new String(data);
	}

	protected String getStringDecoded(int offset, int length, CharDecoder decoder) {
		return decoder.decode(data, offset, length);
	}

	public void writeTo(OutputStream stream) throws IOException {
		stream.write(data);
	}

	public void writeRangeTo(OutputStream stream, int offset, int length) throws IOException {
		stream.write(data, offset, length);
	}
	
	protected void putInto(ByteBuffer buffer, int offset, int length) {
		buffer.put(data, offset, length);
	}
	
	@Override
	public int hashCode() {
		return Arrays.hashCode(data);
	}
	
	@Override
	public boolean equals(Object object) {
		boolean eq;
		if (this == object) {
			eq = true;
		} else if (object == null || getClass() != object.getClass()) {
			eq = false;
		} else {
			ByteMessage other = (ByteMessage) object;
			eq = contentEquals(other);
		}
		return eq;
	}
	
	/**
	 * Compares bytes only and ignores the class, unlike equals.
	 */
	public boolean contentEquals(ByteMessage other) {
		int len = data.length;
		if (len != other.data.length) {
			return false;
		}
		for (int i = 0; i < len; i++) {
			if (data[i] != other.data[i]) {
				return false;
			}
		}
		return true;
	}
	
	protected void appendHex(StringBuilder text, int offset) {
		int len = size();
		for (int i = 0; i < len; i++) {
			// " | " replaces the space before the byte at offset. An offset of 0 or less means
			// plain spacing. For example, offset 2 on four bytes gives "b0 b1 | b2 b3".
			if (offset > 0 && i == offset) {
				text.append(" | ");
			} else if (i > 0) {
				text.append(' ');
			}
			HexFormat.appendByte(text, data[i]);
		}
	}

	public InputStream toInputStream() {
		return new ByteArrayInputStream(data);
	}
	
	public final byte[] getBytes() {
		 int len = data.length;
		 byte[] bytes = new byte[len];
		 if (len > 0) {
			 System.arraycopy(data, 0, bytes, 0, len);
		 }
		 return bytes;
	}
	
	/**
	 * separatorAt is the separator position passed to appendHex; capacity allows three characters
	 * per byte.
	 */
	public String describe(String prefix, int separatorAt) {
		int len = size();
		StringBuilder buff = new StringBuilder(32 + 3 * len);
		buff.append("Message ");
		if (prefix != null && prefix.length() > 0) {
			buff.append(prefix);
			buff.append(' ');
		}
		buff.append('(').append(len).append(')');
		buff.append(" : ");
		appendHex(buff, separatorAt);
		return buff.toString();
	}

	@Override
	public String toString() {
		// Offset 0 turns the separator off.
		return describe(null, 0);
	}

}
