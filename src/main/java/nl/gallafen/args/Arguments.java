package nl.gallafen.args;

import java.util.HashMap;
import java.util.Map;

import nl.gallafen.immutable.Numbers;

/**
 * Parses "-key", "-key:value" and "-key value" options plus a single positional argument.
 */
public final class Arguments {

	private final Map options;
	private final String positional;

	public static Arguments parse(String args) {
		// Splits on a space followed by any whitespace; tabs alone do not split, and a leading
		// space yields an empty first token.
		return parse(args.split(" \\s*"));
	}

	public static Arguments parse(String[] args) {
		Map params = new HashMap();
		String pos = "";
		String pendingKey = "";
		for (String a : args) {
			if (a.startsWith("-")) {
				String key;
				String val;
				final int indexOfColon = a.indexOf(':');
				if (indexOfColon < 0) {
					// Keys are stored lower-cased but lookups are not, so callers must ask with
					// lower-case keys.
					key = a.substring(1).toLowerCase();
					val = "";
					// A bare "-key" is remembered so the next non-option token becomes its value.
					pendingKey = key;
				} else {
					key = a.substring(1, indexOfColon).toLowerCase();
					val = a.substring(indexOfColon + 1);
					pendingKey = "";
				}
				// "-" or "-:x" give an empty key and are dropped. A repeated key keeps its last
				// value.
				if (key.length() > 0) {
					params.put(key, val);
				}
			} else {
				if (pendingKey.length() > 0) {
					params.put(pendingKey, a);
					pendingKey = "";
				}
				// Every non-option token overwrites pos, even one used as an option value: "-o out
				// in" gives o=out and positional "in", but "-o out" gives positional "out".
				pos = a;
			}
		}
		return new Arguments(params, pos);
	}

	private Arguments(Map options, String positional) {
		this.options = options;
		this.positional = positional;
	}

	public String getPositional() {
		return positional;
	}

	public boolean hasOption(String key) {
		return options.containsKey(key);
	}
	
	/**
	 * Returns the first key present; a bare "-key" stores "", which counts as present.
	 */
	public String getFirstOption(String... keys) {
		for (String key : keys) {
			String result = getOption(key);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Puts every option into the map, e.g. the system properties.
	 */
	public void copyOptionsTo(Map target) {
		target.putAll(options);
	}

	public String getOption(String key) {
		return (String) options.get(key);
	}
	
	/** Return an option as int
	 * @param key key for the option
	 * @param defaultValue default value
	 * @return an int
	 */
	public int getIntOption(String key, int defaultValue) {
		String temp = getOption(key);
		return Numbers.parseInt(temp, defaultValue);
	}
	
	/** Get an option value or return a default value
	 * @param key key for the option
	 * @param defaultValue value to return if the option is not present
	 * @return string
	 */
	public String getOptionOrDefault(String key, String defaultValue) {
		String result = getOption(key);
		if (result == null) {
			result = defaultValue;
		}
		return result;
	}

	@Override
	public String toString() {
		return "Arguments " + options;
	}
}
