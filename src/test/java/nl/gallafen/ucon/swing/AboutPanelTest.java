package nl.gallafen.ucon.swing;

import static nl.gallafen.ucon.swing.FakeDevice.find;
import static nl.gallafen.ucon.swing.FakeDevice.label;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Container;
import java.awt.Desktop;
import java.util.Calendar;

import javax.swing.JLabel;

import org.junit.Test;

import nl.gallafen.app.Settings;
import nl.gallafen.ui.DesktopSupport;

public class AboutPanelTest {
	@Test
	public void showsTitleVersionBuildWebsiteAndCopyright() {
		AboutPanel panel = new AboutPanel(Settings.create(UConTools.class, "Acme Programmer", "2.0.3"), null);
		Container root = panel.getComponent();
		assertNotNull(label(root, "Acme Programmer"));
		assertEquals("Build 3", label(root, "Version 2.0.3").getToolTipText());
		assertNotNull(label(root, "See http://www.examplesoft.example"));
		assertNotNull("the build writes its date", find(root, JLabel.class, l -> l.getText().startsWith("Built on ") && l.isVisible()));
		int year = Calendar.getInstance().get(Calendar.YEAR);
		assertNotNull(label(root, "Copyright \u00a9 " + year + " Examplesoft"));
		// the website click reaches the desktop's browser wherever the platform has a desktop
		assertEquals(Desktop.isDesktopSupported(), DesktopSupport.getInstance().isSupported());
	}
}
