/*
 * Decides once per JVM whether the display is high-DPI, and decides per graphics configuration
 * whether drawing is scaled. It also creates Graphics2D objects with antialiasing or bicubic
 * interpolation hints. The static block fixes HIDPI before any method runs. isScaled consults that
 * flag first and otherwise probes the device, remembering each answer in cache.
 */
package nl.gallafen.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;


public final class HiDpi
{
private static final Logger log=Logger.getLogger(HiDpi.class.getName());
private static final boolean HIDPI;
/**
 * Maps each GraphicsConfiguration to its Boolean answer, so detectScale runs at most once per
 * configuration.
 */
private static Map cache;

public static boolean isHiDpiEnabled()
{
return(HIDPI);
}//isHiDpiEnabled

public static boolean isScaled(final Graphics g)
{
// The Graphics must be a Graphics2D, because the cast throws otherwise.
final GraphicsConfiguration gs=((Graphics2D)g).getDeviceConfiguration();
Boolean result=(Boolean)cache.get(gs);
if(result==null)
{
// When HIDPI is true, the short-circuit skips detectScale and every configuration is cached as
// scaled.
result=HIDPI||detectScale(gs);
cache.put(gs,result);
}//if
return(result);
}//isScaled

private static boolean detectScale(final GraphicsConfiguration gs)
{
try
{
final GraphicsDevice device=gs.getDevice();
// A missing field throws and is caught below, which leads to the transform fallback.
final Field f=device.getClass().getDeclaredField("scale");
if(f!=null)
{
f.setAccessible(true);
final Object value=f.get(device);
if(value instanceof Number)
{
final float scale=((Number)value).floatValue();
if(log.isLoggable(Level.CONFIG))
{
log.config(device.getIDstring()+" "+"scale="+Math.round(scale*100)+"%");
}//if
// For example, a scale of 2.0 logs "200%" and returns true, while 1.0 returns false.
return(scale>1);
}//if
}//if
}//try
catch(final Exception e)
{
// field missing or inaccessible: fall back to the normalizing transform
}//catch
// This point is reached when the field is absent, inaccessible or not a Number.
final AffineTransform transform=gs.getNormalizingTransform();
final float scale=(float)Math.min(transform.getScaleX(),transform.getScaleY());
if(log.isLoggable(Level.CONFIG))
{
log.config("Transform Scale="+Math.round(scale*100)+"%");
}//if
// The smaller of the two axis scales decides. For example, 0.75 logs "75%" and returns true.
return(scale<1);
}//detectScale

public static Graphics2D createCopy(final Graphics g)
{
// The copy keeps the caller's Graphics free of any hint changes. The caller owns the copy.
return((Graphics2D)g.create());
}//createCopy

public static Graphics2D createAntialiasedCopy(final Graphics g)
{
final Graphics2D g2=(Graphics2D)g.create();
g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
return(g2);
}//createAntialiasedCopy

public static Graphics2D createBicubicCopy(final Graphics g)
{
final Graphics2D g2=(Graphics2D)g.create();
g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BICUBIC);
return(g2);
}//createBicubicCopy

public static Graphics2D createAntialiasedBicubicCopy(final Graphics g)
{
final Graphics2D g2=(Graphics2D)g.create();
g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BICUBIC);
return(g2);
}//createAntialiasedBicubicCopy

public static Graphics2D createAntialiasedImage(final BufferedImage img)
{
// Unlike the copy methods, this draws straight into the image through a new Graphics2D.
final Graphics2D g2=img.createGraphics();
g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
return(g2);
}//createAntialiasedImage

public static Graphics2D createBicubicImage(final BufferedImage img)
{
final Graphics2D g2=img.createGraphics();
g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BICUBIC);
return(g2);
}//createBicubicImage

public static Graphics2D createAntialiasedBicubicImage(final BufferedImage img)
{
final Graphics2D g2=img.createGraphics();
g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BICUBIC);
return(g2);
}//createAntialiasedBicubicImage

private HiDpi()
{
}//constructor

static
{
final String key="swing.hidpi";
boolean result=false;
final String prop=System.getProperty(key);
if(prop!=null)
{
// When the property is set, only the exact string "true" enables high-DPI, and the desktop scale
// factor is not consulted.
result="true".equals(prop);
}//if
else
{
final Object scale=Toolkit.getDefaultToolkit().getDesktopProperty("apple.awt.contentScaleFactor");
if(scale instanceof Number)
{
// Without the property, a content scale factor above 1 enables high-DPI. A missing or non-numeric
// value leaves it off.
result=((Number)scale).floatValue()>1;
}//if
}//else
HIDPI=result;

cache=new HashMap();
}//static
}//class
