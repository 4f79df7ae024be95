/*
 * Shared insets, borders, font sizing and GridBagConstraints factories for building forms. Most
 * constraints get 2-pixel insets on every side. createRowConstraints uses none and feeds its
 * height into ipady.
 */
package nl.gallafen.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class Layouts
{
public static final int SPECIAL_VALUE=-3;

public static final Insets NO_INSETS=new Insets(0,0,0,0);
public static final Insets SMALL_INSETS=new Insets(2,2,2,2);
public static final Border SMALL_BORDER=BorderFactory.createEmptyBorder(2,2,2,2);
/**
 * The result is 2 pixels of empty space outside, an etched line, and 2 more empty pixels inside.
 */
public static final Border ETCHED_BORDER=BorderFactory.createCompoundBorder(SMALL_BORDER,BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),SMALL_BORDER));

public static GridBagConstraints createRowConstraints(final int row,final int height)
{
// The row sits in column 0 with no insets, and the height argument becomes vertical internal
// padding.
return(createConstraintsWithInsets(0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,NO_INSETS,0,height));
}//createRowConstraints

public static GridBagConstraints createFieldConstraints(final int row,final boolean left)
{
if(left)
{
// A label in column 0 keeps its preferred size and hugs the left edge.
return(createConstraints(0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE));
}//if
else
{
// A field in column 1 gets weightx 1 and horizontal fill, so it takes all extra width.
return(createConstraints(1,row,1,1,1,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL));
}//else
}//createFieldConstraints

public static GridBagConstraints createConstraints(final int x,final int y,final int cw,final int ch,final double wx,final double wy,final int anchor,final int fill)
{
return(new GridBagConstraints(x,y,cw,ch,wx,wy,anchor,fill,SMALL_INSETS,0,0));
}//createConstraints

public static GridBagConstraints createConstraintsWithInsets(final int x,final int y,final int cw,final int ch,final double wx,final double wy,final int anchor,final int fill,final Insets insets,final int ipadx,final int ipady)
{
return(new GridBagConstraints(x,y,cw,ch,wx,wy,anchor,fill,insets,ipadx,ipady));
}//createConstraintsWithInsets

public static Font getSmallFont(final Component c)
{
return(deriveSmallFont(c.getFont()));
}//getSmallFont

public static Font deriveSmallFont(final Font base)
{
// The font becomes 11 points whatever the base size, for example 14pt becomes 11pt. Family and
// style are kept.
return(base.deriveFont(11f));
}//deriveSmallFont

private Layouts()
{
}//constructor
}//class
