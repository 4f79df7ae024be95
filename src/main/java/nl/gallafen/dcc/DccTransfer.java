/*
 * Declares a named endpoint with a firmware version that sends or receives files, with calls to
 * open, close, pause, resume, abort and query activity, plus a listener set through configure.
 */
package nl.gallafen.dcc;

import java.io.File;
import java.io.IOException;

import nl.gallafen.version.FirmwareVersion;
import nl.gallafen.immutable.IntStringListener;

public interface DccTransfer extends DccEndpoint {

	String getName();

	FirmwareVersion getVersion();

	void configure(IntStringListener listener);

	void open() throws IOException;
	
	void close() throws IOException;

	void sendFile(File file) throws IOException;

	void receiveFile(File file) throws IOException;

	void pause() throws IOException;

	boolean isActive() throws IOException;

	void resume() throws IOException;

	void abort();

}
