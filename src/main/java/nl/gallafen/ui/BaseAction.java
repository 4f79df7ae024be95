package nl.gallafen.ui;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import nl.gallafen.icon.basic.IconSize;
import nl.gallafen.icon.loader.IconLookup;
import nl.gallafen.ui.i18n.BundleTranslator;

/**
 * Action whose name and related values come from a bundle key; icons given by prefix are looked up
 * by size.
 */
public abstract class BaseAction extends AbstractAction
{
private static final long serialVersionUID=-3664709379305108801L;

/**
 * The InputMap maps the keystroke to the action object itself, so the ActionMap must use that same
 * object as its key, as bindAction does.
 */
public static final void bindAccelerator(final InputMap im,final KeyStroke ks,final Action action)
{
// associate action with key
im.put(ks,action);

// notify the action that the ks is relevant for it
action.putValue(ACCELERATOR_KEY,ks);
}//bindAccelerator

/**
 * Unlike bindAccelerator, the keystroke is set on the menu item and not stored in the action.
 */
public static final void bindMenuItem(final InputMap im,final KeyStroke ks,final Action action,final JMenuItem item)
{
// associate action with key
im.put(ks,action);

// show the key on the menu item and let the item trigger the action
item.setAccelerator(ks);
item.addActionListener(action);
}//bindMenuItem

/**
 * The action is its own key, so input maps filled by the bind methods above find it.
 */
public static final void bindAction(final ActionMap am,final Action action)
{
am.put(action,action);
}//bindAction

public BaseAction(final String key)
{
super();
// The other constructors set icons after this, so their icons replace any icon values the bundle
// put.
BundleTranslator.applyToAction(this,key);
}//constructor

public BaseAction(final String key,final String path)
{
this(key,IconLookup.lookupPrefixed(path,IconSize.NORMAL));
}//constructor

public BaseAction(final String key,final Icon small)
{
this(key);
setSmallIcon(small);
}//constructor

public BaseAction(final String key,final String smallPath,final String largePath)
{
// The first path gives the normal-size small icon, the second the large icon.
this(key,IconLookup.lookupPrefixed(smallPath,IconSize.NORMAL),IconLookup.lookupPrefixed(largePath,IconSize.LARGE));
}//constructor

public BaseAction(final String key,final Icon small,final Icon large)
{
this(key);
setSmallIcon(small);
setLargeIcon(large);
}//constructor

public KeyStroke getAccelerator()
{
// Null when no accelerator was set.
return((KeyStroke)getValue(ACCELERATOR_KEY));
}//getAccelerator

public void setAccelerator(final KeyStroke k)
{
putValue(ACCELERATOR_KEY,k);
}//setAccelerator

public String getName()
{
return((String)getValue(NAME));
}//getName

public void setName(final String name)
{
putValue(NAME,name);
}//setName

public String getShortDescription()
{
return((String)getValue(SHORT_DESCRIPTION));
}//getShortDescription

public void setShortDescription(final String desc)
{
putValue(SHORT_DESCRIPTION,desc);
}//setShortDescription

public Icon getSmallIcon()
{
return((Icon)getValue(SMALL_ICON));
}//getSmallIcon

public void setSmallIcon(final Icon icon)
{
putValue(SMALL_ICON,icon);
}//setSmallIcon

public Icon getLargeIcon()
{
return((Icon)getValue(Action.LARGE_ICON_KEY));
}//getLargeIcon

public void setLargeIcon(final Icon icon)
{
putValue(Action.LARGE_ICON_KEY,icon);
}//setLargeIcon
}//class
