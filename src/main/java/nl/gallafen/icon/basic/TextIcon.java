/*
 * Paints a text string centered in a fixed area, over a fill of the component's background colour.
 * Text, colour and font can be changed after construction. When painted, a null colour falls back
 * to the component's foreground and a null font to the component's font, and null text paints only
 * the background.
 */
package nl.gallafen.icon.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

import nl.gallafen.ui.HiDpi;

/**
 * An icon with a single dynamic character or string.
 *
 */
public final class TextIcon implements Icon {
    private int width, height;
    private String text;
    private Color color;
    private Font font;

    public TextIcon(final IconSize size) {
        this(size, null, null, null);
    }

    public TextIcon(final int width, final int height) {
        this(width, height, null, null, null);
    }

    public TextIcon(final IconSize size, final char c, final Color color, final Font font) {
        this(size.getPixels(), size.getPixels(), String.valueOf(c), color, font);
    }

    public TextIcon(final IconSize size, final String text, final Color color, final Font font) {
        this(size.getPixels(), size.getPixels(), text, color, font);
    }

    public TextIcon(final int width, final int height, final String text, final Color color, final Font font) {
        this.width = width;
        this.height = height;
        this.text = text;
        this.color = color;
        this.font = font;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setColor(final Color color) {
        this.color = color;
    }

    public void setFont(final Font font) {
        this.font = font;
    }

    @Override
    public int getIconWidth() {
        // Reports one pixel more than the painted area in each direction; the extra column and row
        // are never filled.
        return width + 1;
    }

    @Override
    public int getIconHeight() {
        return height + 1;
    }

    @Override
    public void paintIcon(final Component component, final Graphics graphics, final int x, final int y) {
        // Zero or negative dimensions skip painting entirely; otherwise component must be
        // non-null, since its background is read.
        if (width > 0 && height > 0) {
            graphics.setColor(component.getBackground());
            graphics.fillRect(x, y, width, height);
            if (text != null) {
                final Graphics2D g = HiDpi.createAntialiasedCopy(graphics);
                g.setColor(color != null ? color : component.getForeground());
                g.setFont(font != null ? font : component.getFont());
                final FontMetrics metrics = g.getFontMetrics();
                final int pixels = metrics.stringWidth(text);
                // Centers horizontally: with a width of 16 and text 10 pixels wide, relX is x + 3.
                final float relX = (float) x + ((float) (width - pixels)) / 2;
                // Centers the line box vertically, then adds the ascent to reach the baseline:
                // with a height of 16, a font height of 12 and an ascent of 9, relY is y + 2 + 9 =
                // y + 11.
                final float relY = (float) y + metrics.getAscent() + ((float) (height - metrics.getHeight())) / 2;
                g.drawString(text, relX, relY);
                g.dispose();
            }
        }
    }
}
