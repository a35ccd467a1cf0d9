package unnamed;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws on one java.awt.Graphics. A font is a Painter whose graphics has that font set. The icon
 * art is missing: every icon is a blank 16x16 placeholder.
 */
public final class Painter
{
    /** 0 and 1 text and fill of the selected tab, 16 the outline, 17 and 23 fill and text of the others. */
    private static final int[] palette = {
        0x000000, 0xffffff, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0x606060, 0xd8d8d8, 0, 0, 0, 0, 0, 0x404040};

    final Graphics graphics;

    public Painter(Graphics graphics)
    {
        this.graphics = graphics;
    }

    /** The width of an icon. */
    public static final int iconWidth(int icon){return 16;}

    public final int textWidth(String s){return graphics.getFontMetrics().stringWidth(s);}

    public final Painter setFont(Painter font)
    {
        graphics.setFont(font.graphics.getFont());
        return this;
    }

    public final Painter setColour(int colour)
    {
        graphics.setColor(new Color(palette[colour]));
        return this;
    }

    public final Painter setClip(int x, int y, int w, int h)
    {
        graphics.setClip(x, y, w, h);
        return this;
    }

    public final Painter line(int x1, int y1, int x2, int y2)
    {
        graphics.drawLine(x1, y1, x2, y2);
        return this;
    }

    /** The blank placeholder is outlined in colour 16, whatever the current colour is. */
    public final Painter icon(int icon, int x, int y)
    {
        Color pen = graphics.getColor();
        graphics.setColor(new Color(palette[16]));
        graphics.drawRect(x, y, 15, 15);
        graphics.setColor(pen);
        return this;
    }

    /** anchor: TOP 16 puts y at the top of the text, BASELINE 64 on its baseline; LEFT 4. */
    public final Painter text(String s, int x, int y, int anchor)
    {
        if((anchor & 16) != 0){y += graphics.getFontMetrics().getAscent();}
        graphics.drawString(s, x, y);
        return this;
    }
}
