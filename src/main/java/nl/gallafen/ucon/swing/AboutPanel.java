package nl.gallafen.ucon.swing;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import nl.gallafen.version.FirmwareVersion;
import nl.gallafen.app.Settings;
import nl.gallafen.device.ui.forms.FormPanel;
import nl.gallafen.icon.loader.BufferedImageIcon;
import nl.gallafen.immutable.Localization;

public final class AboutPanel extends FormPanel
{
	private final static String websiteUrl = "http://www.examplesoft.example";
	/**
	 * Each localized prefix is looked up once, when the class loads, and ends in a space so a
	 * value can be appended directly, for example the version prefix followed by "2.0".
	 */
	private final static String versionPrefix = Localization.translate("about.version") + ' ';
	private final static String buildNumberPrefix = Localization.translate("about.build.number") + ' ';
	private final static String buildDatePrefix = Localization.translate("about.build.date") + ' ';
	private final static String copyrightPrefix = Localization.translate("about.copyright") + ' ';
	private final static String seePrefix = Localization.translate("about.see") + ' ';
	/**
	 * Shared by every instance: the date part goes into the build-date label text and the time
	 * part into its tooltip, both in the default locale's style.
	 */
	private final static DateFormat dateFormat = DateFormat.getDateInstance();
	private final static DateFormat timeFormat = DateFormat.getTimeInstance();

	private final JLabel titleLabel = new JLabel();
	private final JLabel versionLabel = new JLabel();
	private final JLabel buildDateLabel = new JLabel();
	private final JLabel iconLabel = new JLabel();
	private final JLabel websiteLabel = new JLabel();
	private final JLabel copyrightLabel = new JLabel();

	//------------------------------------------------------------------------

	public AboutPanel(Settings settings, BufferedImage image)
	{
		super();
		this.initLayout(image);
		this.updateInfo(settings);
	}

	private void initLayout(BufferedImage image)
	{
		Font font = this.titleLabel.getFont();
		BufferedImageIcon icon = BufferedImageIcon.create(image, 256, 256);
		this.titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// Every font is derived from the label's default font: bold 24 for the title, bold 14 for
		// the version, and the default style at 10 points for the build date.
		this.titleLabel.setFont(font.deriveFont(Font.BOLD, 24));
		this.titleLabel.setText("μCon");
		this.versionLabel.setFont(font.deriveFont(Font.BOLD, 14));
		this.versionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.versionLabel.setText(versionPrefix + "2.0");
		Font smallFont = font.deriveFont(10F);
		this.buildDateLabel.setFont(smallFont);
		this.buildDateLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.buildDateLabel.setText(buildDatePrefix);
		// Stays hidden until updateInfo finds a build date in the settings.
		this.buildDateLabel.setVisible(false);
		this.iconLabel.setIcon(icon);
		this.iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.websiteLabel.setText(new StringBuilder().append(seePrefix).append(websiteUrl).toString());
		this.websiteLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.copyrightLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.copyrightLabel.setText(copyrightPrefix + "2015 Examplesoft");
		// One column sized to the widest label's preferred width; no row spec is given, so each
		// append below adds a row and the append order is the top-to-bottom order.
		FormLayout layout = new FormLayout("fill:pref", "");
		DefaultFormBuilder builder = new DefaultFormBuilder(layout, this.panel);
		builder.setDefaultDialogBorder();
		builder.append(this.titleLabel);
		builder.append(this.versionLabel);
		builder.append(this.buildDateLabel);
		builder.append(this.iconLabel);
		builder.append(this.websiteLabel);
		builder.append(this.copyrightLabel);
		// A click anywhere on the website label opens the site through WebsiteClickListener.
		this.websiteLabel.addMouseListener(new WebsiteClickListener(this));
	}

	//------------------------------------------------------------------------

	public void updateInfo(Settings settings)
	{
		// Either value may be null, and each null hides its label.
		final FirmwareVersion firmware = settings.getFirmwareVersion();
		final Date date = settings.getBuildDate();
		this.titleLabel.setText(settings.getTitle());
		if(firmware != null)
		{
			this.versionLabel.setText(versionPrefix + firmware.format(false));
			this.versionLabel.setVisible(true);
			int buildNumber = firmware.getBuildNumber();
			// A build number of -1 is treated as no build number, so the tooltip is removed; build
			// 57 instead gives the build-number prefix followed by 57.
			if(buildNumber == -1)
				this.versionLabel.setToolTipText(null);
			else
				this.versionLabel.setToolTipText(buildNumberPrefix + buildNumber);
		}
		else
			this.versionLabel.setVisible(false);
		if(date != null)
		{
			this.buildDateLabel.setText(buildDatePrefix + dateFormat.format(date));
			this.buildDateLabel.setToolTipText(timeFormat.format(date));
			this.buildDateLabel.setVisible(true);
		}
		else
			this.buildDateLabel.setVisible(false);
		// The year comes from settings while the holder name stays fixed, replacing the
		// placeholder year set in initLayout.
		this.copyrightLabel.setText(copyrightPrefix + settings.getCopyrightYear() + " Examplesoft");
	}
}
