package nl.gallafen.device.link;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;

import nl.gallafen.dcc.DccEndpointBase;
import nl.gallafen.dcc.DccTransfer;
import nl.gallafen.immutable.IntStringListener;
import nl.gallafen.net.host.ResolvedHost;
import nl.gallafen.version.FirmwareVersion;

/**
 * Программатор менеджера: moves a manager's firmware over one TCP connection to its transfer port.
 * Each step is one command byte, answered with ACK ('!') and then its data: 'V' reads the version
 * (major, minor), 'U' with a length (4 bytes, high byte first) and the image stores a new image,
 * 'P' halts the running firmware, 'R' starts it again from the stored image, and 'D' reads the
 * stored image back (length and image).
 */
public final class MuConProgrammer extends DccEndpointBase implements DccTransfer {
	private static final int TIMEOUT = 2000;
	private static final int BLOCK = 1024;

	private IntStringListener listener;
	private Socket socket;
	private boolean aborted;

	/**
	 * @param port the device's command port
	 * @param transferPort the TCP port of the firmware transfer
	 */
	public MuConProgrammer(ResolvedHost host, int port, int transferPort) {
		super(ManagerType.MANAGER.getLabel(), host, port, transferPort);
	}

	/**
	 * The version the device reports, or null when it does not answer.
	 */
	@Override
	public FirmwareVersion getVersion() {
		try {
			DataInputStream in = command('V');
			return FirmwareVersion.create(in.readUnsignedByte(), in.readUnsignedByte());
		} catch (IOException e) {
			disconnect();
			return null;
		}
	}

	@Override
	public void configure(IntStringListener listener) {
		this.listener = listener;
	}

	@Override
	public void open() throws IOException {
		if (socket == null) {
			Socket s = new Socket();
			s.connect(new InetSocketAddress(address, secondaryPort), TIMEOUT);
			s.setSoTimeout(TIMEOUT);
			socket = s;
		}
	}

	@Override
	public void close() throws IOException {
		if (socket != null) {
			socket.close();
			socket = null;
		}
	}

	/**
	 * A transfer stays active until it is aborted; a closed connection is opened again when needed.
	 */
	@Override
	public boolean isActive() {
		return !aborted;
	}

	/**
	 * Uploads the image in the file to the device.
	 */
	@Override
	public void receiveFile(File file) throws IOException {
		byte[] image = Files.readAllBytes(file.toPath());
		open();
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		out.write('U');
		out.writeInt(image.length);
		for (int done = 0; done < image.length; done += BLOCK) {
			out.write(image, done, Math.min(BLOCK, image.length - done));
			report(done + BLOCK, image.length, file);
		}
		readAck();
	}

	/**
	 * Downloads the device's image into the file.
	 */
	@Override
	public void sendFile(File file) throws IOException {
		DataInputStream in = command('D');
		byte[] image = new byte[in.readInt()];
		for (int done = 0; done < image.length; done += BLOCK) {
			in.readFully(image, done, Math.min(BLOCK, image.length - done));
			report(done + BLOCK, image.length, file);
		}
		Files.write(file.toPath(), image);
	}

	@Override
	public void pause() throws IOException {
		command('P');
	}

	@Override
	public void resume() throws IOException {
		command('R');
	}

	@Override
	public void abort() {
		aborted = true;
		disconnect();
	}

	private void disconnect() {
		try {
			close();
		} catch (IOException e) {
			socket = null;
		}
	}

	/**
	 * Sends one command byte and reads the ACK; the command's data follows on the returned stream.
	 */
	private DataInputStream command(int code) throws IOException {
		open();
		socket.getOutputStream().write(code);
		return readAck();
	}

	private DataInputStream readAck() throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		if (in.read() != CommandCode.ACK.getCode()) {
			throw new IOException(getName() + " refused the transfer");
		}
		return in;
	}

	private void report(int done, int total, File file) {
		if (listener != null) {
			listener.report(total > 0 ? 100 * Math.min(done, total) / total : 100, file.getName());
		}
	}
}
