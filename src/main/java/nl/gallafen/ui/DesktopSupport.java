package nl.gallafen.ui;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Logger;

import nl.gallafen.immutable.JavaRuntime;

/**
* Access to desktop actions; uses an implementation backed by java.awt.Desktop
* when the runtime matches version 1.6 and the platform supports it,
* otherwise a dummy that does nothing.
*/
public class DesktopSupport
{
private static final Logger log=Logger.getLogger(DesktopSupport.class.getName());
private static final DesktopSupport INSTANCE;

public static final DesktopSupport getInstance()
{
return(INSTANCE);
}//getInstance

/**
 * True means only that browse threw nothing, since its own result is not checked. A malformed url
 * or an IO failure is printed and gives false.
 */
public static boolean browseUri(final String url)
{
final DesktopSupport d=getInstance();
if(!d.isSupported())return(false);
try
{
d.browse(new URI(url));
return(true);
}//try
catch(final URISyntaxException e)
{
e.printStackTrace();
}//catch
catch(final IOException e)
{
e.printStackTrace();
}//catch
return(false);
}//browseUri

/**
 * Same contract as browseUri: the result of open is not checked, so true means only that no
 * IOException was thrown.
 */
public static boolean openFile(final File f)
{
final DesktopSupport d=getInstance();
if(!d.isSupported())return(false);
try
{
d.open(f);
return(true);
}//try
catch(final IOException e)
{
e.printStackTrace();
}//catch
return(false);
}//openFile

public DesktopSupport()
{
super();
}//constructor

/**
 * The base class is the fallback: every action does nothing and returns false.
 */
public boolean isSupported()
{
return(false);
}//isSupported

public boolean open(final File f) throws IOException
{
return(false);
}//open

public boolean edit(final File f) throws IOException
{
return(false);
}//edit

public boolean print(final File f) throws IOException
{
return(false);
}//print

public boolean browse(final URI uri) throws IOException
{
return(false);
}//browse

public boolean mail(final URI uri) throws IOException
{
return(false);
}//mail

static
{
DesktopSupport des=null;
// The named class is tried only when the runtime matches 1.6. An instance that reports unsupported
// is dropped, so the fallback below is used.
if(JavaRuntime.matchesVersion(1,6))
{
try
{
des=(DesktopSupport)Class.forName("nl.gallafen.ui.e").newInstance();
if(des.isSupported())
{
log.config("Using real desktop");
}//if
else
{
des=null;
log.config("Desktop not supported on platform");
}//else
}//try
catch(final Exception e)
{
e.printStackTrace();
}//catch
}//if
else
{
log.config("Using dummy desktop");
}//else

// INSTANCE is never null, so getInstance needs no check.
INSTANCE=(des!=null?des:new DesktopSupport());
}//static
}//class
