/*
 * A panel with a progress bar above a centered label, fed through a thread-safe listener. Reports
 * go through ProgressDispatcher, which calls update on the event thread.
 */
package nl.gallafen.ui;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import nl.gallafen.ui.view.ProgressView;
import nl.gallafen.immutable.IntStringListener;

public final class ProgressPanel implements ProgressView
{
public static final Border EMPTY_BORDER=BorderFactory.createEmptyBorder(16,16,16,16);

private final JPanel panel;
private final JProgressBar progressBar=new JProgressBar();
private final JLabel label;
private final IntStringListener listener;

public ProgressPanel()
{
super();
this.progressBar.setStringPainted(true);
this.label=new JLabel();
this.label.setHorizontalAlignment(SwingConstants.CENTER);

// Two rows, one column, with 4-pixel gaps, so the bar and label share the height equally.
this.panel=new JPanel(new GridLayout(2,1,4,4));
this.panel.setBorder(EMPTY_BORDER);
this.panel.add(this.progressBar);
this.panel.add(this.label);

this.listener=new ProgressDispatcher(this);
}//constructor

public JComponent getComponent()
{
return(this.panel);
}//getComponent

public void setEnabled(final boolean b)
{
this.progressBar.setEnabled(b);
this.label.setEnabled(b);
}//setEnabled

public void setVisible(final boolean b)
{
this.progressBar.setVisible(b);
this.label.setVisible(b);
}//setVisible

/**
 * Hand this listener to background work. Calling update directly from another thread would bypass
 * the event-thread hop.
 */
public IntStringListener getListener()
{
return(this.listener);
}//getListener

void update(final int value,final String label)
{
// Values outside 0 to 100, such as -1, leave the bar untouched, so a call can change only the
// label. For example, 42 sets the bar to 42 and its text to "42%".
if(value>=0&&value<=100)
{
this.progressBar.setValue(value);
this.progressBar.setString(value+"%");
}//if

// A null label keeps the current text.
if(label!=null)
{
this.label.setText(label);
}//if
}//update
}//class
