package nl.gallafen.app;

import nl.gallafen.args.Arguments;

/**
 * Applies the command line before the user interface starts: every option "-key:value" becomes
 * the system property key=value, e.g. -firmware.download:true or -broadcast.address:127.0.0.1.
 */
public final class Startup {
	public static void apply(Arguments arguments) {
		arguments.copyOptionsTo(System.getProperties());
	}

	private Startup() {
	}
}
