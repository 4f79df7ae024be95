/*
 * A DesktopSupport that delegates to java.awt.Desktop. Each action is checked for support before
 * it is called, and false is returned when it is unsupported.
 */
package nl.gallafen.ui;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

/**
* DesktopSupport backed by java.awt.Desktop; loaded by name from DesktopSupport.
*/
public final class e extends DesktopSupport
{
/**
 * Null when the platform has no Desktop. isSupported reports exactly that.
 */
private final Desktop desktop=Desktop.isDesktopSupported()?Desktop.getDesktop():null;

public e()
{
super();
}//constructor

public boolean isSupported()
{
return(this.desktop!=null);
}//isSupported

public boolean open(final File f) throws IOException
{
// Returns false without calling Desktop when OPEN is unsupported. IOExceptions from Desktop pass
// to the caller.
if(this.desktop==null||!this.desktop.isSupported(Desktop.Action.OPEN))return(false);
this.desktop.open(f);
return(true);
}//open

public boolean edit(final File f) throws IOException
{
if(this.desktop==null||!this.desktop.isSupported(Desktop.Action.EDIT))return(false);
this.desktop.edit(f);
return(true);
}//edit

public boolean print(final File f) throws IOException
{
if(this.desktop==null||!this.desktop.isSupported(Desktop.Action.PRINT))return(false);
this.desktop.print(f);
return(true);
}//print

public boolean browse(final URI uri) throws IOException
{
if(this.desktop==null||!this.desktop.isSupported(Desktop.Action.BROWSE))return(false);
this.desktop.browse(uri);
return(true);
}//browse

public boolean mail(final URI uri) throws IOException
{
if(this.desktop==null||!this.desktop.isSupported(Desktop.Action.MAIL))return(false);
this.desktop.mail(uri);
return(true);
}//mail
}//class
