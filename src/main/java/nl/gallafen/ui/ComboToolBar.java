/*
 * A toolbar that hands button property-change listeners to its ToolBarHost and wraps each added
 * combo box in its own panel before adding it.
 */
package nl.gallafen.ui;

import java.awt.Component;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JToolBar;

class ComboToolBar extends JToolBar
{
private static final long serialVersionUID=4121988152459234757L;
final ToolBarHost host;

ComboToolBar(final ToolBarHost host)
{
super();
this.host=host;
}//constructor

protected PropertyChangeListener createActionChangeListener(final JButton b)
{
// The host decides how each toolbar button reacts when its action's properties change.
return(this.host.createListener(b));
}//createActionChangeListener

public Component add(final Component c)
{
// The value returned here is the wrapping panel, not the combo box itself, so callers that keep
// the result get the panel.
if(c instanceof JComboBox)
{
final JPanel p=new JPanel();
p.add(c);
return(super.add(p));
}//if
return(super.add(c));
}//add
}//class
