/*
 * Centers windows within the usable screen area, which is the bounds minus screen insets, and
 * clamps rectangles onto the attached screens.
 */
package nl.gallafen.ui;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

/**
* Helpers to place windows and rectangles on the available screens.
*/
public final class WindowPlacement
{
public static void center(final Window w)
{
// Uses the window's current size and screen.
w.setBounds(centerOnConfiguration(w.getGraphicsConfiguration(),w.getWidth(),w.getHeight()));
}//center

public static Rectangle centerOnConfiguration(final GraphicsConfiguration gc,final int width,final int height)
{
final Rectangle bounds=getUsableBounds(gc);
// A dimension not smaller than the usable area keeps the full usable extent. For example, a usable
// area at x=0 with width 1920 and a width of 800 gives x=560 and width 800.
if(width<bounds.width)
{
bounds.x+=(bounds.width-width)/2;
bounds.width=width;
}//if
if(height<bounds.height)
{
bounds.y+=(bounds.height-height)/2;
bounds.height=height;
}//if
return(bounds);
}//centerOnConfiguration

public static final Rectangle createClampedRect(final int x,final int y,final int width,final int height)
{
final Rectangle r=new Rectangle(x,y,width,height);
clampToScreen(r);
return(r);
}//createClampedRect

public static Rectangle findScreenContaining(final int x,final int y)
{
final GraphicsDevice[] screens=GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
for(int i=0;i<screens.length;i++)
{
final GraphicsDevice device=screens[i];
final Rectangle rect=getUsableBounds(device.getDefaultConfiguration());
if(rect.contains(x,y))return(rect);
}//for
// Returns null when no screen's usable area contains the point.
return(null);
}//findScreenContaining

private static void clampToScreen(final Rectangle r)
{
boolean clamped=false;

final GraphicsDevice[] screens=GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
for(int i=0;i<screens.length;++i)
{
final GraphicsDevice device=screens[i];
final Rectangle rect=getUsableBounds(device.getDefaultConfiguration());
// The first screen that fully contains the rectangle leaves it unchanged. The first screen that
// only overlaps it gets the rectangle clamped into it.
if(rect.contains(r))
{
clamped=true;
break;
}
else if(rect.intersects(r))
{
clampInside(r,rect);
clamped=true;
break;
}//if
}//for
if(!clamped&&screens.length > 0)
{
// With no overlap, the rectangle is clamped into the first screen's full bounds, with insets not
// removed.
final Rectangle rect=screens[0].getDefaultConfiguration().getBounds();
clampInside(r,rect);
}//if
}//clampToScreen

private static Rectangle getUsableBounds(final GraphicsConfiguration gc)
{
final Rectangle bounds=gc.getBounds();
final Insets insets=Toolkit.getDefaultToolkit().getScreenInsets(gc);
bounds.x+=insets.left;
bounds.y+=insets.top;
bounds.width-=insets.left+insets.right;
bounds.height-=insets.top+insets.bottom;
return(bounds);
}//getUsableBounds

private static void clampInside(final Rectangle src,final Rectangle dest)
{
// The size is capped first, so the shifts below always fit. For example, with a destination at x=0
// and width 1000, a rectangle at x=900 with width 300 moves to x=700.
if(src.width>dest.width)
{
src.width=dest.width;
}//if
if(src.height>dest.height)
{
src.height=dest.height;
}//if
if(src.x<dest.x)
{
src.x=dest.x;
}//if
else if(src.x+src.width>dest.x+dest.width)
{
src.x=dest.x+dest.width-src.width;
}//else if
if(src.y<dest.y)
{
src.y=dest.y;
}//if
else if(src.y+src.height>dest.y+dest.height)
{
src.y=dest.y+dest.height-src.height;
}//if
}//clampInside

private WindowPlacement()
{
}//constructor
}//class
