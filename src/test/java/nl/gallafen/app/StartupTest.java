package nl.gallafen.app;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import nl.gallafen.args.Arguments;

public class StartupTest {
	@After
	public void clear() {
		System.clearProperty("firmware.download");
		System.clearProperty("test.option");
	}

	@Test
	public void everyOptionBecomesASystemProperty() {
		Startup.apply(Arguments.parse(new String[] { "-firmware.download:true", "-test.option", "value", "positional" }));
		assertEquals("true", System.getProperty("firmware.download"));
		assertEquals("value", System.getProperty("test.option"));
	}
}
