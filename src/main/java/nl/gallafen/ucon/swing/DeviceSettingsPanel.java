/*
 * Builds a three-tab settings page (Manager, Booster, RailSpeed) over one device and moves values
 * between its fields and the device through background commands. The constructor creates and wires
 * the fields. onShow lays out the tabs, fills them with defaults and then calls readSettings,
 * which requests both address lists and the selected tab's settings. Reply handlers call back into
 * the package-private and public methods here; ManagerConfigReader, for example, calls
 * setIndicators. The shared addressTable is filled by applyTypeReply and read by
 * showBoosterAddresses, showRailSpeedAddresses and findAddressOfType. The tab indices set by
 * onShow decide what loadDefaults, refreshTab and writeSettings act on.
 */
package nl.gallafen.ucon.swing;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import nl.gallafen.device.link.Address;
import nl.gallafen.device.link.AddressTable;
import nl.gallafen.device.link.AddressType;
import nl.gallafen.device.link.BoosterSensitivity;
import nl.gallafen.device.link.Command;
import nl.gallafen.device.link.CommandCode;
import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.device.ui.scale.TrackScaleSetting;
import nl.gallafen.device.ui.forms.NumberSpinner;
import nl.gallafen.device.value.RailSpeedValue;
import nl.gallafen.widgets.BooleanField;
import nl.gallafen.widgets.ComboField;
import nl.gallafen.widgets.LanguageField;
import nl.gallafen.immutable.Language;
import nl.gallafen.immutable.Localization;
import nl.gallafen.immutable.TimeScale;

import java.awt.BorderLayout;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JTabbedPane;

/**
 * Panel that gives some insight into and allows some configuration of a device.
 */
public final class DeviceSettingsPanel extends EditPanel {
    private static final Logger LOGGER;
    private static final String PROGRAM_BUTTON_TEXT;
    private static final String REVERSE_POLARITY_AUTO_TEXT;

    static {
        LOGGER = Logger.getLogger(DeviceSettingsPanel.class.getName());
        // Both program buttons use this one text, translated once when the class loads.
        PROGRAM_BUTTON_TEXT = Localization.translate("interface.device.address.program");
        REVERSE_POLARITY_AUTO_TEXT = Localization.translate("interface.booster.polarity.reverse.auto");
    }

    /**
     * Both indicators start false; writeManagerConfig sends them to the device as 1 or 0.
     */
    private final BooleanField errorIndicator = BooleanField.create(false, "interface.booster.error");
    private final BooleanField goStopIndicator = BooleanField.create(false, "interface.booster.go.stop");

    /**
     * Its items are not set here: showBoosterAddresses fills it later from addressTable.
     */
    private final ComboField boosterAddressField = new ComboField("interface.device.address");
    private final JButton boosterProgramButton;
    private final ComboField sensitivityField;
    private final NumberSpinner pauseField;
    private final BooleanField onManuallyCheck;
    private final BooleanField optionACheck;
    private final BooleanField optionBCheck;

    private final ComboField railSpeedAddressField;
    private final JButton railSpeedProgramButton;
    private final TrackScaleSetting railSpeedSetting;
    private final LanguageField languageSelector;
    private final BooleanField lengthCheck;
    private final BooleanField toleranceCheck;

    private final JTabbedPane tabbedPane;

    /**
     * Address lists per AddressType, filled by applyTypeReply. Both address combos draw their
     * items from this one table.
     */
    private final AddressTable addressTable;

    /**
     * Initializes a new instance.
     * @param info the device info that this panel edits
     */
    public DeviceSettingsPanel(final DeviceInfo info) {
        super(info);

        boosterAddressField.setRenderer(new DeviceCellRenderer());
        // Each change of the booster address runs TabChangeHandler, which calls
        // updateBoosterButton. That call re-checks whether the program button may be used and
        // reads the config of the newly selected booster.
        boosterAddressField.setChangeListener(new TabChangeHandler(this));
        boosterProgramButton = new JButton(PROGRAM_BUTTON_TEXT);
        boosterProgramButton.addActionListener(new ReadBoosterAddressAction(this));
        sensitivityField = new ComboField("interface.booster.sensitivity");
        sensitivityField.setItems(BoosterSensitivity.copyAll());
        pauseField = new NumberSpinner("interface.booster.on.pause", 3, 15, 1, 5, TimeScale.S);
        onManuallyCheck = BooleanField.create(false, "interface.booster.on.manually");
        optionACheck = BooleanField.create(false, "A");
        optionBCheck = BooleanField.create(false, "B");

        railSpeedAddressField = new ComboField("interface.device.address");
        railSpeedAddressField.setRenderer(new DeviceCellRenderer());
        railSpeedAddressField.setChangeListener(new RailSpeedButtonListener(this));
        railSpeedProgramButton = new JButton(PROGRAM_BUTTON_TEXT);
        railSpeedProgramButton.addActionListener(new ReadRailSpeedAddressAction(this));
        railSpeedSetting = new TrackScaleSetting();

        languageSelector = new LanguageField();
        // Index 0 is German and index 1 is English. refreshRailSpeedTab's select(0) and
        // writeRailSpeedConfig's English-to-1 mapping rely on this order.
        languageSelector.setItems(new Language[] { Language.GERMAN, Language.ENGLISH });
        // The length option starts checked, unlike the other checkboxes.
        lengthCheck = BooleanField.create(true, "item.length");
        toleranceCheck = BooleanField.create(false, "interface.tolerance");

        tabbedPane = new JTabbedPane();
        tabbedPane.addChangeListener(new ProgramStateListener(this));

        addressTable = new AddressTable();
    }

    /**
     * Creates a form builder with the right column layout.
     * @return a new DefaultFormBuilder
     */
    private DefaultFormBuilder createFormBuilder() {
        // Seven columns, three of them 4dlu gaps: label, field, extra control, and a last column
        // that takes the spare width. Spans of 3 and 7 in onShow rely on this count.
        FormLayout layout = new FormLayout("right:default, 4dlu, left:default, 4dlu, default, 4dlu, default:grow");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        return builder;
    }

    /** @see nl.gallafen.ucon.swing.DevicePanel#onShow()   */
    @Override
    public void onShow() {
        // Device manager
        DefaultFormBuilder formBuilder = createFormBuilder();

        // A span of 7 makes each indicator fill a whole row across all seven columns.
        formBuilder.append(errorIndicator.getComponent(), 7);
        formBuilder.append(goStopIndicator.getComponent(), 7);

        // Tab titles are literal, not translated. The order of the three addTab calls fixes the
        // indices that selectedTab maps.
        tabbedPane.addTab("Manager", formBuilder.getPanel());

        // Booster
        formBuilder = createFormBuilder();

        // The label goes in column 1, the combo in column 3 and the program button in column 5.
        formBuilder.append(boosterAddressField.getLabel());
        formBuilder.append(boosterAddressField.getComboBox());
        formBuilder.append(boosterProgramButton);
        formBuilder.nextLine();
        formBuilder.appendSeparator();
        formBuilder.append(sensitivityField.getLabel());
        // A span of 3 covers column 5 and the gap before it, so the combo reaches past the field
        // column.
        formBuilder.append(sensitivityField.getComboBox(), 3);
        formBuilder.nextLine();
        formBuilder.append(pauseField.getLabel());
        formBuilder.append(pauseField.getComponent());
        // The checkbox sits beside the spinner on the same row, spanning columns 5 to 7.
        formBuilder.append(onManuallyCheck.getComponent(), 3);
        formBuilder.appendSeparator();
        // A plain text label followed by the A and B checkboxes; together they fill one row.
        formBuilder.append(REVERSE_POLARITY_AUTO_TEXT);
        formBuilder.append(optionACheck.getComponent());
        formBuilder.append(optionBCheck.getComponent());

        tabbedPane.addTab("Booster", formBuilder.getPanel());

        // RailSpeed
        formBuilder = createFormBuilder();
        formBuilder.append(railSpeedAddressField.getLabel());
        formBuilder.append(railSpeedAddressField.getComboBox());
        formBuilder.append(railSpeedProgramButton);
        formBuilder.nextLine();
        formBuilder.appendSeparator();
        formBuilder.append(railSpeedSetting.getLabel());
        formBuilder.append(railSpeedSetting.getComponent(), 3);
        formBuilder.nextLine();
        formBuilder.append(languageSelector.getLabel());
        formBuilder.append(languageSelector.getComponent(), 3);
        formBuilder.nextLine();
        formBuilder.appendSeparator();
        formBuilder.append(lengthCheck.getComponent(), 7);
        formBuilder.append(toleranceCheck.getComponent(), 7);

        tabbedPane.addTab("RailSpeed", formBuilder.getPanel());

        // put them together
        panel.add(tabbedPane, BorderLayout.CENTER);

        // Fills every tab with defaults first, so fields show known values until the device
        // replies to the requests started by readSettings.
        refreshManagerTab();
        refreshBoosterTab();
        refreshRailSpeedTab();

        readSettings();
    }

    /**
     * Indices follow the order in which onShow adds the tabs (0 Manager, 1 Booster, 2
     * RailSpeed); reordering the tabs requires changing this mapping, and -1 (no tab selected)
     * yields NONE.
     */
    private LocoRole selectedTab() {
        LocoRole tab;
        switch (tabbedPane.getSelectedIndex()) {
        case 0:
            tab = LocoRole.MANAGER;
            break;
        case 1:
            tab = LocoRole.BOOSTER;
            break;
        case 2:
            tab = LocoRole.RAILSPEED;
            break;
        default:
            tab = LocoRole.NONE;
        }
        return tab;
    }

    void updateBoosterButton() {
        // The button is enabled only for an address from 1 to 63. For example, 63 enables it and 0
        // or 64 disables it.
        boosterProgramButton.setEnabled(hasValidAddress(boosterAddressField));
        // The config is read again even when the button ends up disabled. readBoosterConfig does
        // its own null and zero checks.
        readBoosterConfig();
    }

    void updateRailSpeedButton() {
        railSpeedProgramButton.setEnabled(hasValidAddress(railSpeedAddressField));
        readRailSpeedConfig();
    }

    void programBoosterAddress() {
        // The selection may be null; writeAddress then sends nothing.
        final Address address = (Address) boosterAddressField.getSelectedItem();
        // The booster and RailSpeed address writes differ only in the handler that receives the
        // reply.
        writeAddress(address, new ReplyReceivedHandler(this));
    }

    void programRailSpeedAddress() {
        final Address address = (Address) railSpeedAddressField.getSelectedItem();
        writeAddress(address, new RailSpeedReplyReceivedHandler(this));
    }

    private boolean hasValidAddress(final ComboField field) {
        final Address address = (Address) field.getSelectedItem();
        if (address == null) {
            return false;
        }
        // A null selection was rejected above. Only 1 to 63 counts as valid.
        int addr = address.getAddress();
        return addr > 0 && addr < 64;
    }

    /** @see EditPanel#setEnabled(boolean) */
    @Override
    protected void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        errorIndicator.setEnabled(enabled);
        goStopIndicator.setEnabled(enabled);

        boosterAddressField.setEnabled(enabled);
        // The program button needs both an enabled panel and a valid address, so enabling the
        // panel with no address selected still leaves it disabled.
        boosterProgramButton.setEnabled(enabled && hasValidAddress(boosterAddressField));
        sensitivityField.setEnabled(enabled);
        pauseField.setEnabled(enabled);
        onManuallyCheck.setEnabled(enabled);
        optionACheck.setEnabled(enabled);
        optionBCheck.setEnabled(enabled);

        railSpeedAddressField.setEnabled(enabled);
        railSpeedProgramButton.setEnabled(enabled && hasValidAddress(railSpeedAddressField));
        railSpeedSetting.setEnabled(enabled);
        languageSelector.setEnabled(enabled);
        lengthCheck.setEnabled(enabled);
        toleranceCheck.setEnabled(enabled);

        // Disabling the tab strip also blocks switching tabs, so writes stay on the tab being
        // shown.
        tabbedPane.setEnabled(enabled);
    }

    /**
     * Displays indicator state for error and go stop.
     * @param error  indicator for error
     * @param goStop indicator for go/stop
     */
    public void setIndicators(final boolean error, final boolean goStop) {
        errorIndicator.setValue(error);
        goStopIndicator.setValue(goStop);
    }

    /**
     * Displays the booster values on the configuration panel.
     * @param sensitivity current BoosterSensitivity value
     * @param pause       pause value in seconds
     * @param onManually  value of the "on manually" checkbox
     * @param optionA     value of the A checkbox
     * @param optionB     value of the B checkbox
     */
    public void setBoosterValues(final BoosterSensitivity sensitivity, final int pause,
        final boolean onManually, final boolean optionA, final boolean optionB) {
        // Pause is taken as seconds, matching the spinner's TimeScale.S.
        sensitivityField.setSelectedItem(sensitivity);
        pauseField.setValue(pause);
        onManuallyCheck.setValue(onManually);
        optionACheck.setValue(optionA);
        optionBCheck.setValue(optionB);
    }

    /**
     * Displays a RailSpeedValue value on the configuration panel.
     * @param value new RailSpeedValue value
     */
    public void setRailSpeedSetting(final RailSpeedValue value) {
        railSpeedSetting.setSelectedItem(value);
    }

    /**
     * Displays values on the configuration panel.
     * @param value  new RailSpeedValue value
     * @param lang   index of the language
     * @param length value of the length checkbox
     * @param tolerance value of the tolerance checkbox
     */
    public void setRailSpeedValues(final RailSpeedValue value, final int lang, final boolean length, final boolean tolerance) {
        setRailSpeedSetting(value);
        // The language is chosen by index: 0 is German and 1 is English, as set in the
        // constructor.
        languageSelector.select(lang);
        lengthCheck.setValue(length);
        toleranceCheck.setValue(tolerance);
    }

    /** @see EditPanel#loadDefaults() */
    @Override
    protected void loadDefaults() {
        // Resets only the selected tab's fields to defaults; nothing is sent.
        switch (selectedTab()) {
        case MANAGER:
            refreshManagerTab();
            break;
        case BOOSTER:
            refreshBoosterTab();
            break;
        case RAILSPEED:
            refreshRailSpeedTab();
            break;
        default:
        }
    }

    void refreshManagerTab() {
        errorIndicator.reset();
        goStopIndicator.reset();
    }

    void refreshBoosterTab() {
        // Sensitivity is set to STANDARD explicitly, while the other fields fall back to their own
        // reset values.
        sensitivityField.setSelectedItem(BoosterSensitivity.STANDARD);
        pauseField.reset();
        onManuallyCheck.reset();
        optionACheck.reset();
        optionBCheck.reset();
    }

    void refreshRailSpeedTab() {
        railSpeedSetting.clear();
        // Index 0 selects German, the first item set in the constructor.
        languageSelector.select(0);
        lengthCheck.reset();
        toleranceCheck.reset();
    }

    /** @see EditPanel#readSettings() */
    @Override
    protected void readSettings() {
        // Both address lists are requested when the page is shown and on Read, whichever tab is
        // shown; only the selected tab's details follow.
        readBoosterAddresses();
        readRailSpeedAddresses();
        // The tab-specific reads are queued after both address requests, so they are sent even
        // before any address reply has arrived.
        refreshTab();
    }

    void refreshTab() {
        switch (selectedTab()) {
        case MANAGER:
            readManagerConfig();
            break;
        case BOOSTER:
            // The combo is rebuilt from addressTable first, so readBoosterConfig uses the
            // refreshed selection.
            showBoosterAddresses();
            readBoosterConfig();
            break;
        case RAILSPEED:
            showRailSpeedAddresses();
            readRailSpeedConfig();
            break;
        default:
        }
    }


    void applyTypeReply(final Command reply, final AddressType type) {
        final int[] addresses;
        // A null reply or a type below 1 assigns an empty array, which empties the stored list for
        // that type rather than leaving the old one.
        if (reply == null || reply.getType() < 1) {
            addresses = new int[0];
        } else {
            // The first value is the entry count, and each address sits in the second slot of a
            // three-value group. For example, a count of 2 reads addresses from value 1 and value
            // 4.
            final int length = reply.getValueAt(0);
            addresses = new int[length];
            for (int i = 0; i < length; ++i) {
                addresses[i] = reply.getValueAt(3 * i + 1);
            }
        }
        // The table stores the list under its type; the combo items are only rebuilt when a show
        // method runs.
        addressTable.assign(type, addresses);
    }

    void showBoosterAddresses() {
        // This keeps the current selection if it still matches a booster entry. The last argument
        // is 1 here and 48 for RailSpeed.
        int index = addressTable.findMatchingAddress(
            (Address) boosterAddressField.getSelectedItem(), AddressType.BOOSTER, 1);
        boosterAddressField.setItems(addressTable.getEntries(), index);
    }

    void showRailSpeedAddresses() {
        int index = addressTable.findMatchingAddress(
            (Address) railSpeedAddressField.getSelectedItem(), AddressType.RAILSPEED, 48);
        railSpeedAddressField.setItems(addressTable.getEntries(), index);
    }

    void readBoosterAddresses() {
        // Broadcast status request with selector 1; the reply goes to BoosterReplyForwarder. The
        // RailSpeed variant uses 2.
        sendInBackground(Command.ofValues(CommandCode.GET_STATUS, Address.BROADCAST, 1), 0xc0, getTimeout(),
            new BoosterReplyForwarder(this));
        LOGGER.config("Read booster addresses");
    }

    void readRailSpeedAddresses() {
        sendInBackground(Command.ofValues(CommandCode.GET_STATUS, Address.BROADCAST, 2), 0xc0, getTimeout(),
            new RailSpeedReplyForwarder(this));
        LOGGER.config("Read RailSpeed addresses");
    }

    void readManagerConfig() {
        // The reply goes to ManagerConfigReader, which turns its first two values into the
        // indicator states.
        sendInBackground(Command.ofValues(CommandCode.CONFIG_MANAGER, 0x33, 0x99), 0x08, getTimeout(),
            new ManagerConfigReader(this));
        LOGGER.config("Read manager config");
    }

    /** @see EditPanel#writeSettings() */
    @Override
    protected void writeSettings() {
        // Writes the selected tab's settings to the device; with no tab selected nothing is sent.
        switch (selectedTab()) {
        case MANAGER:
            writeManagerConfig();
            break;
        case BOOSTER:
            writeBoosterConfig();
            break;
        case RAILSPEED:
            writeRailSpeedConfig();
            break;
        default:
        }
    }

    private int findAddressOfType(AddressType type) {
        return addressTable.findAddress(type);
    }

    void readBoosterConfig() {
        final Address item = (Address) boosterAddressField.getSelectedItem();
        if (item == null) {
            return;
        }
        // A broadcast selection is resolved to the first known booster address in the table. An
        // address of 0 means none is known, so the tab is reset and no request is sent.
        int addr = item.isBroadcast() ? findAddressOfType(AddressType.BOOSTER) : item.getAddress();
        if (addr == 0) {
            refreshBoosterTab();
            return;
        }
        // The handler is given the address so the reply can be tied to the booster it was asked
        // for.
        sendInBackground(Command.ofValues(CommandCode.GET_CONFIG_BOOSTER, addr), 0x08, getTimeout(),
            new AccessoryHandler(this, addr));
        LOGGER.config("Read booster config " + addr);
    }

    void readRailSpeedConfig() {
        final Address item = (Address) railSpeedAddressField.getSelectedItem();
        if (item == null) {
            return;
        }
        // Same resolution as for the booster: a broadcast selection looks up a RailSpeed address,
        // and 0 resets the tab instead of sending.
        int addr = item.isBroadcast() ? findAddressOfType(AddressType.RAILSPEED) : item.getAddress();
        if (addr == 0) {
            refreshRailSpeedTab();
            return;
        }
        sendInBackground(Command.ofValues(CommandCode.GET_CONFIG_RAILSPEED, addr), 0x08, getTimeout(),
            new LocoSpeedHandler(this, addr));
        LOGGER.config("Read RailSpeed config " + addr);
    }

    void writeManagerConfig() {
        // Each indicator is sent as 1 or 0 after the two fixed leading values.
        final int error = errorIndicator.getValue() ? 1 : 0;
        final int goStop = goStopIndicator.getValue() ? 1 : 0;
        sendInBackground(Command.ofValues(CommandCode.CONFIG_MANAGER, 0xaa, 0x55, error, goStop), 0x00, getTimeout(),
            new ReplyTimeoutHandler(this));
        LOGGER.config("Write manager config");
    }

    void writeBoosterConfig() {
        final Address item = (Address) boosterAddressField.getSelectedItem();
        if (item == null) {
            return;
        }
        // Unlike the read path, the write uses the selected item's own address as is, without
        // resolving a broadcast entry.
        final int addr = item.getAddress();
        final BoosterSensitivity sensitivity = (BoosterSensitivity) sensitivityField.getSelectedItem();
        // The command carries the sensitivity's numeric code, not its list position.
        final int sensitivityValue = sensitivity.getValue();
        final int pause = pauseField.getValue();
        // On manually is sent inverted: checked sends 0 and unchecked sends 1. Options A and B
        // send 1 when checked.
        final int onManually = onManuallyCheck.getValue() ? 0: 1;
        final int optionA = optionACheck.getValue() ? 1 : 0;
        final int optionB = optionBCheck.getValue() ? 1 : 0;
        sendInBackground(
            Command.ofValues(CommandCode.SET_CONFIG_BOOSTER, 0x55, 0xaa, addr, sensitivityValue, pause, onManually, optionA, optionB),
            0x00, getTimeout(), new PollTimeoutHandler(this));
        LOGGER.config("Write booster config " + addr);
    }

    void writeRailSpeedConfig() {
        final Address item = (Address) railSpeedAddressField.getSelectedItem();
        if (item == null) {
            return;
        }
        final int addr = item.getAddress();
        final RailSpeedValue value = (RailSpeedValue) railSpeedSetting.getSelectedItem();
        // The speed is sent in tenths. For example, 87.0 gives 870. With nothing selected, 870 is
        // sent as well.
        int speed = value != null ? Math.round(value.getSpeed() * 10.0f) : 870;
        final int language = languageSelector.getSelectedItem() == Language.ENGLISH ? 1 : 0;
        final int length = lengthCheck.getValue() ? 1 : 0;
        final int tolerance = toleranceCheck.getValue() ? 1 : 0;
        // The speed is split into a high and a low byte. For example, 870 is sent as 3 and 102.
        sendInBackground(Command.ofValues(CommandCode.SET_CONFIG_RAILSPEED, addr, speed >> 8, speed & 0xff, language, length, tolerance),
            0x00, getTimeout(), new StatusTimeoutHandler(this));
        LOGGER.config("Write RailSpeed config");
    }

    private void writeAddress(final Address address, final ResponseHandler handler) {
        // With no address selected nothing is sent and nothing is logged.
        if (address == null) {
            return;
        }
        final int value = address.getAddress();
        // The address value goes last, after two fixed leading values.
        sendInBackground(Command.ofValues(CommandCode.SET_ADDRESS, new int[]{ 0xaa, 0x55, value }),
            0x00, getTimeout(), handler);
        LOGGER.config("Write address  " + value);
    }

}
