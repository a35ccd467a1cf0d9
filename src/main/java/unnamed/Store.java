package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 * The program-wide store: slots, setting flags, int settings, fonts and strings.
 * The string table is hidden in this program: text(int) gives a neutral placeholder naming the id.
 */
public final class Store
{
    /** Slots: 1189 the tabs, 1188 the drawn row, 1184 the entries shown as tabs, 1186 the owners with pending events. */
    public static final Object[] slots = new Object[2048];
    public static final boolean[] flags = new boolean[2048];
    public static final int[] settings = new int[2048];

    private static final int[] fontSizes = {10, 12, 16};
    private static final Painter[] fonts = new Painter[fontSizes.length];

    static
    {
        slots[1184] = new Vector();
        slots[1186] = new Vector();
    }

    public static final Vector list(int i){return (Vector)slots[i];}

    public static final boolean flag(int i){return flags[i];}

    public static final void raise(int i){flags[i] = true;}

    public static final int setting(int i){return settings[i];}

    /** Font i: 0 small, 1 medium, 2 large, each a Painter made once on a scratch image. */
    public static final Painter font(int i)
    {
        if(fonts[i] == null)
        {
            Graphics gfx = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
            gfx.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSizes[i]));
            fonts[i] = new Painter(gfx);
        }
        return fonts[i];
    }

    public static final int fontHeight(int i){return font(i).graphics.getFontMetrics().getHeight();}

    /** The same String object for the same id, as a table lookup would give. */
    public static final String text(int i){return ("#" + i).intern();}
}
