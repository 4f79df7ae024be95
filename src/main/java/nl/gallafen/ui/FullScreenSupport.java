package nl.gallafen.ui;

import java.awt.Window;
import java.util.logging.Logger;

import nl.gallafen.immutable.PlatformInfo;

/**
* Provides full screen control for windows; loads a native implementation
* on Mac OS X when the version matches 10.7 and uses a dummy elsewhere.
*/
public class FullScreenSupport
{
private static final Logger log=Logger.getLogger(FullScreenSupport.class.getName());
private static final FullScreenSupport INSTANCE;

public static final FullScreenSupport getInstance()
{
return(INSTANCE);
}//getInstance

public FullScreenSupport()
{
super();
}//constructor

public boolean isSupported()
{
return(false);
}//isSupported

/**
 * The base class returns a handler that changes nothing and always reports not full screen.
 */
public FullScreenHandler create(final Window w)
{
return(new DummyFullScreenHandler(this,w));
}//create

static
{
final PlatformInfo p=PlatformInfo.getInstance();
// The native class is tried only on a Mac matching version 10,7. A failed load leaves fss null and
// falls back to this base class.
final boolean isOsX10_7=p.getOsType().isMac()&&p.matchesVersion(10,7);
FullScreenSupport fss=null;
if(isOsX10_7)
{
try
{
fss=(FullScreenSupport)Class.forName("nl.gallafen.swing.apple.AppleFullScreenControl").newInstance();
log.config("Full screen support");
}//try
catch(final Exception e)
{
e.printStackTrace();
}//catch
}//if
else
{
log.config("Using dummy full screen");
}//else

// INSTANCE is never null.
INSTANCE=(fss!=null?fss:new FullScreenSupport());
}//static
}//class
