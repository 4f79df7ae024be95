/*
 * Byte message whose subclasses also report a numeric type and an indexed value through
 * getValueAt.
 */
package nl.gallafen.device.message;

/**
 * Типизированное сообщение.
 * 
 */
public abstract class TypedMessage extends ByteMessage {

	protected TypedMessage(byte[] data) {
		super(data);
	}

	public abstract int getType();
	
	public abstract int getValueAt(int index);
	
}
