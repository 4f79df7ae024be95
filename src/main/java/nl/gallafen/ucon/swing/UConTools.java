/*
 * Drives the main window of a network programming tool, which shows the local IP addresses, a
 * table of devices found on the network and a settings page for the selected device. Button and
 * mouse listeners call back into the refresh, program and firmware methods, which disable the
 * actions and start background workers or dialogs. Selection changes arrive through setDevice,
 * which picks a page by device role. setCurrentPanel swaps the lower half of a vertical split pane
 * and calls onHide and onShow on the pages. The class also implements the platform integration
 * hooks for about, close, icon and settings.
 */
package nl.gallafen.ucon.swing;

import com.jgoodies.forms.builder.DefaultFormBuilder;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import nl.gallafen.version.FirmwareVersion;
import nl.gallafen.app.Settings;
import nl.gallafen.app.Startup;
import nl.gallafen.dcc.DccTransfer;
import nl.gallafen.args.Arguments;
import nl.gallafen.device.link.DeviceDiscovery;
import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.device.link.ManagerType;
import nl.gallafen.device.link.MuConProgrammer;
import nl.gallafen.device.ui.forms.FirmwarePanel;
import nl.gallafen.device.ui.forms.NetworkPanel;
import nl.gallafen.network.address.DeviceClass;
import nl.gallafen.network.address.Endpoint;
import nl.gallafen.network.address.IpAddress;
import nl.gallafen.net.host.ResolvedHost;
import nl.gallafen.ui.AppIntegration;
import nl.gallafen.ui.LookAndFeelChoice;
import nl.gallafen.ui.dialog.AppWindow;
import nl.gallafen.ui.dialog.OkCancelDialog;
import nl.gallafen.icon.loader.ImageLoader;
import nl.gallafen.ui.view.ProgressView;
import nl.gallafen.ui.i18n.BundleTranslator;
import nl.gallafen.immutable.EndpointList;
import nl.gallafen.immutable.Localization;
import nl.gallafen.immutable.PlatformInfo;

/**
 * Werkset voor het programmeren van het netwerk.
 */
public class UConTools implements AppIntegration, ProgressView {
  /**
   * Shared name and version, used for the frame title, the about menu label and the about dialog.
   */
  private static final Settings appInfo = Settings.create(UConTools.class,
      "Acme Programmer", "2.0.3");
  /**
   * Port put into the endpoint that createTarget builds when no device has been found.
   */
  public static final int port = 11082;

  private final DeviceListPanel deviceTable;
  /**
   * This initializer runs before the constructor body and calls getSettings(), which already works
   * because appInfo is static and set when the class loads.
   */
  private final JFrame frame = new MainFrame(this, getSettings().getName());
  private final JPanel mainPanel;
  private final JSplitPane splitPane;
  private final JPanel emptyPanel;
  private final JLabel localAddressLabel;
  private final JLabel addressLabel;
  private final JButton refreshButton;
  private final JButton programButton;
  private final JButton firmwareButton;
  /**
   * Passed to each DeviceDiscovery that refreshNetworkDevices creates.
   */
  private final int timeout;

  /**
   * Page in the split pane's lower half, or null while emptyPanel is shown; only setCurrentPanel
   * changes it.
   */
  private DevicePage currentPanel;
  /**
   * Last list passed to showLocalAddresses; it starts empty, so createTarget returns null until a
   * lookup fills it.
   */
  private EndpointList localAddresses;

  /**
   * Werkset aanmaken.
   * @param timeout timeout voor het opzoeken van toestellen op het netwerk
   */
  public UConTools(int timeout) {
    frame.setIconImage(loadIcon());
    this.timeout = timeout;
    deviceTable = new DeviceListPanel();
    mainPanel = new JPanel(new BorderLayout());
    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    emptyPanel = new JPanel();
    localAddressLabel = new JLabel();
    addressLabel = new JLabel();
    refreshButton = new JButton();
    programButton = new JButton();
    firmwareButton = new JButton();
    localAddresses = EndpointList.empty();
    // Layout runs before the listeners are attached, and both use only the fields assigned above.
    layoutComponents();
    attachListeners();
  }

  /**
   * @return hoofdvenster van deze applicatie
   */
  public JFrame getFrame() {
    return frame;
  }

  private void layoutComponents() {
    // lokale adressen
    JPanel localAddressPanel = new JPanel();
    localAddressPanel.add(localAddressLabel);
    localAddressPanel.add(addressLabel);
    BundleTranslator.applyToLabel(localAddressLabel, "network.local.address");
    BundleTranslator.applyToButton(refreshButton, "interface.serial.port.refresh");
    BundleTranslator.applyToButtonWithSuffix(programButton, "network.program", "...");
    BundleTranslator.applyToButtonWithSuffix(firmwareButton, "firmware", "...");
    JPanel buttonPanel = new JPanel();
    buttonPanel.add(refreshButton);
    buttonPanel.add(programButton);
    buttonPanel.add(firmwareButton);

    // containerpaneel voor toestellentabel en knoppen
    JPanel devicesPanel = new JPanel(new BorderLayout());
    devicesPanel.setBorder(BorderFactory.createEmptyBorder());
    devicesPanel.add(deviceTable.getComponent(), BorderLayout.CENTER);
    devicesPanel.add(buttonPanel, BorderLayout.NORTH);

    // splitter voor tabellen
    splitPane.setContinuousLayout(true);
    splitPane.setDividerSize(8);
    splitPane.setTopComponent(devicesPanel);
    splitPane.setBottomComponent(emptyPanel);

    // alles op het hoofdpaneel zetten
    mainPanel.add(localAddressPanel, BorderLayout.NORTH);
    mainPanel.add(splitPane, BorderLayout.CENTER);
    createMenu();
  }

  private void createMenu() {
    PlatformInfo platform = PlatformInfo.getInstance();
    // On a Mac with the chosen look and feel active, no menu bar is built.
    if (platform.getOsType().isMac() && LookAndFeelChoice.isCurrent()) return;
    JMenuBar menu = new JMenuBar();
    JMenu helpMenu = new JMenu();
    JMenuItem aboutAction = new JMenuItem();
    BundleTranslator.applyToButton(helpMenu, "main.action.help");
    BundleTranslator.applyToButtonWithSuffix(aboutAction, "main.action.about", getSettings().getName());
    helpMenu.add(aboutAction);
    menu.add(helpMenu);
    aboutAction.addActionListener(new AboutAction(this));
    frame.setJMenuBar(menu);
  }

  private void setCurrentPanel(DevicePage panel) {
    // Returns early when the page is unchanged.
    if (currentPanel != panel) {
      if (currentPanel != null) {
        // emptyPanel goes in first, so the split pane always has a bottom component while the old
        // page is removed and hidden.
        splitPane.setBottomComponent(emptyPanel);
        splitPane.remove(currentPanel.getComponent());
        currentPanel.onHide();
      }
      currentPanel = panel;
      if (panel != null) {
        // onShow runs before the page is inserted; FeedbackPanel builds its form and starts a read
        // there.
        panel.onShow();
        splitPane.setBottomComponent(panel.getComponent());
      }
      // The component tree changed, so the split pane is laid out again and repainted.
      splitPane.validate();
      splitPane.repaint();
    }
  }

  final void clearPanel() {
    setCurrentPanel(null);
  }

  private void attachListeners() {
    DoubleClickRefreshListener refreshListener = new DoubleClickRefreshListener(this);
    localAddressLabel.addMouseListener(refreshListener);
    addressLabel.addMouseListener(refreshListener);
    deviceTable.setListener(new DeviceSelectionForwarder(this));
    refreshButton.addActionListener(new RefreshDevicesButtonListener(this));
    programButton.addActionListener(new NetworkProgramButtonListener(this));
    firmwareButton.addActionListener(new ToolsActionListener(this));
  }

  /**
   * With a selection, program follows the flag and firmware is enabled only for managers. With no
   * selection, program is enabled only when the table is empty, the broadcast case, and firmware
   * never is.
   */
  final void setActionsEnabled(boolean flag) {
    DeviceInfo info = getDevice();
    deviceTable.setEnabled(flag);
    refreshButton.setEnabled(flag);
    if (info != null) {
      programButton.setEnabled(flag);
      firmwareButton.setEnabled(flag && info.isManager());
    } else {
      programButton.setEnabled(flag && getDeviceCount() == 0);
      firmwareButton.setEnabled(false);
    }
  }

  /**
   * A MANAGER gets a DeviceSettingsPanel, an S88MASTER a FeedbackPanel and every other role a
   * DevicePanel. A new page is built on each call, so setCurrentPanel always swaps.
   */
  final void setDevice(DeviceInfo info) {
    if (info != null) {
      ManagerType role = info.getRole();
      DevicePanel panel;
      switch (role) {
      case MANAGER:
        panel = new DeviceSettingsPanel(info);
        break;
      case S88MASTER:
        panel = new FeedbackPanel(info);
        break;
      default:
        panel = new DevicePanel(info);
        break;
      }
      setCurrentPanel(panel);
      setActionsEnabled(true);
    } else {
      // With no device, the actions are disabled first and then the page is removed.
      setActionsEnabled(false);
      setCurrentPanel(null);
    }
  }

  /**
   * @return het aantal gevonden apparaten op het netwerk
   */
  public int getDeviceCount() {
    return deviceTable.getDeviceCount();
  }

  /**
   * @return het geselecteerde apparaat of <code>null</code>
   */
  public DeviceInfo getDevice() {
    return deviceTable.getSelectedDevice();
  }

  /**
   * Lijst met gevonden toestellen op het netwerk opslaan.
   * @param devices lijst met toestellen
   */
  final void setDevices(Collection<DeviceInfo> devices) {
    deviceTable.setDevices(devices);
  }

  /**
   * Lijst met adressen weergeven.
   * @param addresses lijst met adressen
   */
  final void showLocalAddresses(EndpointList addresses) {
    localAddresses = addresses;
    if (addresses.isEmpty()) {
      addressLabel.setText("?");
    } else {
      StringBuilder sb = new StringBuilder();
      // Items are cast to InetAddress and joined, so two addresses show as "A / B" and an empty
      // list as "?".
      for (Object item : addresses) {
        if (sb.length() > 0) sb.append(" / ");
        sb.append(((InetAddress) item).getHostAddress());
      }
      addressLabel.setText(sb.toString());
    }
  }

  /**
   * Returns only the local host's address, so the list holds one entry.
   */
  final EndpointList lookUpLocalAddresses() throws UnknownHostException {
    return EndpointList.of(InetAddress.getLocalHost());
  }

  /**
   * De lokale adressen opnieuw laden.
   */
  public void refreshLocalAddress() {
    // Actions stay disabled while the worker looks up the addresses.
    setActionsEnabled(false);
    new LoadInterfaceWorker(this, "Local address refresh").execute();
  }

  /**
   * Toestellen op het netwerk opvragen.
   */
  public void refreshNetworkDevices() {
    setActionsEnabled(false);
    // A fresh DeviceDiscovery with the stored timeout is built for each refresh.
    new ReadConfigWorker(this, "Network devices refresh", new DeviceDiscovery(timeout)).execute();
  }

  /**
   * Doeladres .78 in het lokale netwerk van het eerste lokale IPv4 adres.
   */
  private Endpoint createTarget() {
    if (localAddresses.isEmpty()) return null;
    byte[] ipAddress = ((InetAddress) localAddresses.first()).getAddress();
    if (ipAddress.length != 4) return null;
    IpAddress address = IpAddress.of(ipAddress[0], ipAddress[1], ipAddress[2], 78);
    return new Endpoint(address, address.defaultNetmask(), DeviceClass.DEFAULT, port);
  }

  /**
   * Programmeert het netwerkadres van het geselecteerde apparaat. Zonder
   * selectie wordt het enige apparaat uit de lijst genomen; zijn er meerdere
   * dan gebeurt er niets. Is de lijst leeg dan wordt via broadcast een adres
   * in het lokale netwerk geprogrammeerd.
   */
  public void runNetworkProgram() {
    DeviceInfo device = getDevice();
    int deviceCount = getDeviceCount();
    // Several devices and no selection leave no single target, so nothing happens.
    if (device == null && deviceCount > 1) return;
    Endpoint endpoint;
    if (device != null) {
      endpoint = device.getAddress();
    } else if (deviceCount == 1) {
      endpoint = deviceTable.getDevice(0).getAddress();
    } else {
      endpoint = createTarget();
      // With no usable IPv4 local address there is no target, and the dialog is not shown.
      if (endpoint == null) return;
    }
    String title = Localization.translate("network.program");
    NetworkPanel panel = NetworkPanel.createFrom(endpoint);
    DefaultFormBuilder form = panel.buildLayout();
    OkCancelDialog dialog = new OkCancelDialog(frame, title, form.getPanel(), true);
    // Actions stay disabled while the dialog is open; a cancel re-enables them here.
    setActionsEnabled(false);
    dialog.setLocationRelativeTo(splitPane);
    if (dialog.showAndConfirm()) {
      // With an empty table the write goes to the broadcast address. Otherwise it goes to the
      // device's current address, not to the new settings.
      IpAddress address = deviceCount == 0 ? IpAddress.BROADCAST : endpoint.getAddress();
      Endpoint current = panel.getSettings();
      new WriteConfigWorker(this, "Network address program", address, current).execute();
    } else setActionsEnabled(true);
    // The dialog is disposed whether it was confirmed or cancelled.
    dialog.dispose();
  }

  /**
   * Firmware upload openen voor de geselecteerde manager.
   */
  public void openFirmwareUpload() {
    DeviceInfo info = getDevice();
    // Only managers get a firmware upload, which matches the firmware button being enabled only
    // for them.
    if (info != null && info.getRole() == ManagerType.MANAGER) {
      Endpoint endpoint = info.getAddress();
      ResolvedHost address = ResolvedHost.of(endpoint.getAddress());
      int port = endpoint.getPort();
      MuConProgrammer writer = new MuConProgrammer(address, port, 4000);
      uploadFirmware(writer, info.getVersion());
    }
  }

  /**
   * Start scherm voor het uploaden van de firmware.
   * @param transfer object dat de firmware overdraagt
   * @param current versienummer van geladen firmware
   */
  public void uploadFirmware(DccTransfer transfer, FirmwareVersion current) {
    String title = transfer.getName() + " " + Localization.translate("firmware");
    JComponent parent = getComponent();
    FirmwarePanel upload = new FirmwarePanel(transfer);
    // The window receives a FirmwareUploadTask, which resets the controller and re-runs device
    // discovery when it runs.
    AppWindow window = AppWindow.create(parent, title, new FirmwareUploadTask(this, upload));
    // The current firmware version is shown before the window appears.
    upload.setStatus(current);
    window.setContent(upload.getComponent());
    window.showCentered();
    window.setVisible(true);
  }

  @Override public JComponent getComponent() {
    return mainPanel;
  }

  @Override public void showAbout() {
    AboutPanel panel = new AboutPanel(appInfo, loadIcon());
    OkCancelDialog dialog = new OkCancelDialog(frame, "Info", panel.getComponent(), false);
    dialog.setSize(panel.getComponent().getPreferredSize());
    dialog.setLocationRelativeTo(frame);
    dialog.showAndConfirm();
    // The content is detached after the modal dialog returns.
    dialog.removeContent();
  }

  /**
   * The reset, apply and openFile hooks do nothing in this tool.
   */
  @Override public void reset() {
  }

  @Override public void apply() {
  }

  @Override public boolean isEnabled() {
    return frame.isEnabled();
  }

  @Override public void openFile(File file) {
  }

  /**
   * Disposes the frame and always reports that closing succeeded.
   */
  @Override public boolean close() {
    frame.dispose();
    return true;
  }

  public BufferedImage loadIcon() {
    // Serves the frame icon, the about dialog and getIcon.
    return ImageLoader.loadImage("/icons/lsd.png");
  }

  @Override public Settings getSettings() {
    return appInfo;
  }

  /**
   * Start de applicatie.
   * @param args command line
   */
  public static void main(String[] args) {
    // Startup settings from the command line are applied before the UI is launched on the event
    // thread.
    Startup.apply(Arguments.parse(args));
    SwingUtilities.invokeLater(new AppLauncher());
  }

  @Override public Image getIcon() {
    return loadIcon();
  }
}
