/*
 * Edits the configuration of an S88 feedback master: three module counts, the on and off feedback
 * delays, and a clock mode. onShow builds the form and then calls readSettings, which sends a
 * config request in the background. S88ConfigReplyHandler decodes the reply and calls setSettings
 * to fill the controls. writeSettings collects the same eight values from the controls and sends
 * them with a set-config command, in the same order the reply handler reads them.
 */
package nl.gallafen.ucon.swing;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;

import nl.gallafen.dcc.feedback.Feedback;
import nl.gallafen.device.link.ClockMode;
import nl.gallafen.device.link.Command;
import nl.gallafen.device.link.CommandCode;
import nl.gallafen.device.link.DeviceInfo;
import nl.gallafen.device.link.FeedbackDelay;
import nl.gallafen.device.ui.forms.S88Panel;
import nl.gallafen.widgets.ComboField;
import nl.gallafen.immutable.Localization;

public final class FeedbackPanel extends EditPanel {
  private final S88Panel filter = new S88Panel();
  private final ComboField delayOn;
  private final ComboField delayOff;
  private final ComboField s88Clock;

  /**
   * Configuratiescherm voor een S88Master.
   * @param info device
   */
  public FeedbackPanel(DeviceInfo info) {
    super(info);
    // Three modules, matching the three counts read at indices 0 to 2 and written by
    // writeSettings.
    filter.setModuleCount(3);
    delayOn = new ComboField("interface.feedback.delay.on");
    delayOn.setItems(FeedbackDelay.copyAll());
    delayOff = new ComboField("interface.feedback.delay.off");
    delayOff.setItems(FeedbackDelay.copyAll());
    s88Clock = new ComboField("interface.feedback.s88.clock");
    s88Clock.setItems(ClockMode.copyAll());
  }

  @Override
  public void onShow() {
    // formulier met een label kolom en een veld kolom
    FormLayout layout = new FormLayout("right:default, 4dlu, left:default:grow");
    DefaultFormBuilder form = new DefaultFormBuilder(layout);
    form.setDefaultDialogBorder();

    // module controls invoegen
    filter.appendFields(form);

    // filter instellingen
    form.appendSeparator(Localization.translate("interface.feedback.filter"));
    form.append(delayOn.getLabel());
    form.append(delayOn.getComboBox());
    form.append(delayOff.getLabel());
    form.append(delayOff.getComboBox());

    // instellen clock timing
    form.appendSeparator(Localization.translate("interface.feedback.pro"));
    form.append(s88Clock.getLabel());
    form.append(s88Clock.getComboBox());

    // overigens
    panel.add(form.getPanel(), BorderLayout.CENTER);
    // The read starts only after the form exists, so the background reply has controls to fill.
    readSettings();
  }

  /**
   * Keeps the module fields, both delay combos and the clock combo in step with the base panel's
   * enabled state.
   */
  @Override
  protected void setEnabled(boolean flag) {
    super.setEnabled(flag);
    filter.setModulesEnabled(flag);
    delayOn.setEnabled(flag);
    delayOff.setEnabled(flag);
    s88Clock.setEnabled(flag);
  }

  @Override
  public void loadDefaults() {
    // Resets only the delays and the clock; the module counts in filter keep their values.
    delayOn.setSelectedItem(FeedbackDelay.STANDARD);
    delayOff.setSelectedItem(FeedbackDelay.STANDARD);
    s88Clock.setSelectedItem(ClockMode.STANDARD);
  }

  /**
   * Instellingen opgeven.
   * @param filter instellingen filters en modules
   * @param delayOn wachttijd inschakelen feedback
   * @param delayOff wachttijd uitschakelen feedback
   * @param clock klokcycli
   */
  public void setSettings(Feedback filter,
      FeedbackDelay delayOn, FeedbackDelay delayOff, ClockMode clock) {
    this.filter.applyState(filter);
    this.delayOn.setSelectedItem(delayOn);
    this.delayOff.setSelectedItem(delayOff);
    this.s88Clock.setSelectedItem(clock);
  }

  @Override
  public void readSettings() {
    Command cmd = Command.ofValues(CommandCode.GET_CONFIG_MASTER);
    // Asks for 8 values, the same minimum length S88ConfigReplyHandler needs before it decodes
    // anything.
    sendInBackground(cmd, 8, getTimeout(), new S88ConfigReplyHandler(this));
  }

  @Override
  public void writeSettings() {
    // opties verzamelen
    Feedback state = filter.getState();
    // s88Clock holds only the ClockMode items set in the constructor, and that is what the cast
    // relies on.
    ClockMode clock = (ClockMode) s88Clock.getSelectedItem();

    // waarden voor modules verzamelen
    int mod0 = state.getCount(0);
    // getCount(i) gives the count for module i, from 0 to 2; these become the payload values right
    // after the two fixed leading values.
    int mod1 = state.getCount(1);
    int mod2 = state.getCount(2);

    // waarden voor delay verzamelen
    int down0 = ((FeedbackDelay) delayOn.getSelectedItem()).getValue();
    // getValue gives the numeric delay, the same value that FeedbackDelay.fromValue turns back
    // into an item when reading.
    int down1 = ((FeedbackDelay) delayOff.getSelectedItem()).getValue();

    // de klok cyclus
    int clk0 = clock.getTiming(0);
    // The clock mode expands into three timing values; on read, ClockMode.fromFirstTiming rebuilds
    // the mode from the same three.
    int clk1 = clock.getTiming(1);
    int clk2 = clock.getTiming(2);

    // opdracht opstellen
    Command cmd = Command.ofValues(CommandCode.SET_CONFIG_MASTER, 170, 85,
        mod0, mod1, mod2, down0, down1, clk0, clk1, clk2);
    // Asks for no reply values, and S88WriteReplyHandler does nothing with the reply.
    sendInBackground(cmd, 0, getTimeout(), new S88WriteReplyHandler(this));
  }
}
