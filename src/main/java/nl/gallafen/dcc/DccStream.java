/*
 * A value range that also carries block size, offset, flags and encoding, and accepts byte writes.
 */
package nl.gallafen.dcc;

public interface DccStream extends ValueRange {

	int getBlockSize();

	int getOffset();

	TransferFlags getFlags();

	DccEncoding getEncoding();

	void write(byte[] bytes, int offset, int length);
	
}
