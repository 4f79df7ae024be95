/*
 * Chooses a default look and feel for the platform and builds the list of selectable ones. It can
 * also apply a look and feel by class name. The static block runs UiSetup.init() before it reads
 * the current look and feel. That look and feel becomes the default unless Windows or a Nimbus
 * installation overrides it. ALL is built once and then read by lookups.
 */
package nl.gallafen.ui;

import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import nl.gallafen.immutable.EndpointList;
import nl.gallafen.immutable.FutureList;
import nl.gallafen.immutable.OsType;
import nl.gallafen.immutable.PlatformInfo;

public final class LookAndFeelChoice
{
private static final Logger LOG=Logger.getLogger(LookAndFeelChoice.class.getName());
public static final LookAndFeelChoice DEFAULT;

private static final EndpointList ALL;
private final String className;
private final String displayName;

/**
 * Has an empty body. Calling it only forces the static initializer to run.
 */
public static void init()
{
}//init

public static boolean isCurrent()
{
final LookAndFeel lnf=UIManager.getLookAndFeel();
// Compares class names only, so a choice with the same class but a different display name still
// counts as current.
return(lnf.getClass().getName().equals(DEFAULT.getClassName()));
}//isCurrent

private static void registerIfPresent(final FutureList choices,final String className,final String displayName)
{
try
{
// Loads the class by name. The choice is listed only if that class is on the classpath.
Class.forName(className);
choices.add(new LookAndFeelChoice(className,displayName));
}//try
catch(final ClassNotFoundException fe)
{
LOG.fine("Class for LnF '"+displayName+"' not found: "+className);
}//catch
}//registerIfPresent

public static EndpointList getAll()
{
return(ALL);
}//getAll

public static LookAndFeelChoice getCurrent()
{
final LookAndFeel lnf=UIManager.getLookAndFeel();
return(findByClass(lnf.getClass().getName()));
}//getCurrent

public static LookAndFeelChoice findByClass(final String className)
{
// An empty name skips the search. An empty or unmatched name returns DEFAULT.
if(className.length()>0)
{
for(final Iterator it=getAll().iterator();it.hasNext();)
{
final LookAndFeelChoice laf=(LookAndFeelChoice)it.next();
if(laf.getClassName().equals(className))return(laf);
}//for
}//if
return(DEFAULT);
}//findByClass

public static void applyDefault()
{
applyClassName(DEFAULT.getClassName());
}//applyDefault

public static void applyClassName(final String className)
{
try
{
// An empty name falls back to the default. Any failure is logged as a warning and the current look
// and feel stays.
UIManager.setLookAndFeel(className.length()>0?className:DEFAULT.getClassName());
}//try
catch(final Exception e)
{
LOG.warning("Could not set Look and Feel: "+e);
}//catch
}//applyClassName

private LookAndFeelChoice(final String className,final String displayName)
{
super();
this.className=className;
this.displayName=displayName;
}//constructor

public String getClassName()
{
return(this.className);
}//getClassName

public String getDisplayName()
{
return(this.displayName);
}//getDisplayName

public boolean isDefault()
{
return(this==DEFAULT);
}//isDefault

public int hashCode()
{
// Identity depends on the class name alone, which matches equals. Display names are ignored.
return(this.className.hashCode());
}//hashCode

public boolean equals(final Object o)
{
if(this==o)return(true);
if(o==null||getClass()!=o.getClass())return(false);
final LookAndFeelChoice rhs=(LookAndFeelChoice)o;
return(this.className.equals(rhs.className));
}//equals

public String toString()
{
return(this.displayName);
}//toString

static
{
UiSetup.init();

LookAndFeel lnf=UIManager.getLookAndFeel();
String className=lnf.getClass().getName();
String displayName=lnf.getName();

final PlatformInfo info=PlatformInfo.getInstance();
final OsType os=info.getOsType();
final UIManager.LookAndFeelInfo[] laList=UIManager.getInstalledLookAndFeels();

// On Windows, when PlatformInfo matches 5.1, the system look and feel is used. Otherwise the
// JGoodies Plastic class is named without checking that it exists.
if(os.isWindows())
{
if(info.matchesVersion(5,1))
{
className=UIManager.getSystemLookAndFeelClassName();
displayName="Windows System";
}//if
else
{
className="com.jgoodies.looks.plastic.PlasticLookAndFeel";
displayName="Windows 2000";
}//else
}//if
else if(os.isMac())
{
// standard LnF already set
}//if
else
{
// On other systems the first installed entry named Nimbus, in any letter case, wins. Without one,
// the current look and feel stays the default.
for(int i=0;i<laList.length;i++)
{
final UIManager.LookAndFeelInfo laf=laList[i];
if(laf.getName().equalsIgnoreCase("Nimbus"))
{
className=laf.getClassName();
displayName=laf.getName();
break;
}//if
}//for
}//else
DEFAULT=new LookAndFeelChoice(className,displayName);

final FutureList choices=FutureList.create();
// DEFAULT is always first in the list.
choices.add(DEFAULT);
for(int i=0;i<laList.length;i++)
{
final UIManager.LookAndFeelInfo laf=laList[i];
final String cl=laf.getClassName();
// Entries whose class equals the default are skipped so that it is not listed twice. Any class
// name containing "Motif" is also left out.
if(cl.equals(DEFAULT.getClassName())||cl.contains("Motif"))
{
// skip default and motif
continue;
}//if
choices.add(new LookAndFeelChoice(cl,laf.getName()));
}//for

registerIfPresent(choices,"com.jgoodies.looks.plastic.Plastic3DLookAndFeel","Plastic 3D");

ALL=choices.toEndpointList();
}//static
}//class
