package nl.gallafen.ui;

import java.util.logging.Logger;

import nl.gallafen.immutable.PlatformInfo;

/**
* Provides application integration; loads a native implementation
* on Mac OS X and uses a dummy elsewhere.
*/
public class IntegrationSupport
{
private static final Logger log=Logger.getLogger(IntegrationSupport.class.getName());
private static final IntegrationSupport INSTANCE;

public static final IntegrationSupport getInstance()
{
return(INSTANCE);
}//getInstance

public IntegrationSupport()
{
super();
}//constructor

/**
 * The base class accepts nothing; false means no integration was installed.
 */
public boolean accept(final AppIntegration i)
{
return(false);
}//accept

public boolean canToggle(final boolean value)
{
return(false);
}//canToggle

/**
 * Any load or cast failure leaves ins null, so INSTANCE falls back to this base class and is never
 * null.
 */
static
{
final PlatformInfo p=PlatformInfo.getInstance();
final boolean isMac=p.getOsType().isMac();
IntegrationSupport ins=null;
if(isMac)
{
try
{
ins=(IntegrationSupport)Class.forName("nl.gallafen.c.a.a").newInstance();
log.config("Integration support");
}//try
catch(final Exception e)
{
e.printStackTrace();
}//catch
}//if
else
{
log.config("Using dummy integration");
}//else

INSTANCE=(ins!=null?ins:new IntegrationSupport());
}//static
}//class
