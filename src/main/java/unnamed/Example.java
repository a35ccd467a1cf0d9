/*
 * Builds a two-account tab bar and renders it: the width setting matches the image, three flags
 * are raised, both Widgets go into Store.list(1184) with the second also in 1186, BarItem.reset
 * builds the tabs and BarItem.write paints them on a white 30-pixel-high image saved as PNG to
 * args[0]. Then each element of the drawn row, Store.list(1188), and two hit tests are printed.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;
import javax.imageio.ImageIO;

/**
 * Does the host's part for the tab bar: two accounts as tabs, drawn to the PNG named in args[0].
 */
public final class Example
{
    public static void main(String[] args) throws Exception
    {
        int width = 320;
        Store.settings[0x5be] = width;
        Store.flags[0x43] = true;
        Store.flags[0x44] = true;
        Store.flags[0xf3] = true;
        Widget home = new Widget(0, "home", "chat.example.org");
        Widget work = new Widget(1, "work", "im.example.com");
        Store.list(1184).addElement(home);
        Store.list(1184).addElement(work);
        Store.list(1186).addElement(work);
        BarItem.reset();

        BufferedImage img = new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB);
        Graphics gfx = img.getGraphics();
        gfx.setColor(Color.WHITE);
        gfx.fillRect(0, 0, width, 30);
        BarItem.write(new Painter(gfx));
        ImageIO.write(img, "png", new File(args[0]));

        Vector row = Store.list(1188);
        for(int i = 0; i < row.size(); ++i)
        {System.out.println(describe(row.elementAt(i)));}
        // The second point, y 40, lies below the 30-pixel image.
        System.out.println("hitTest(30, 10): " + describe(BarItem.hitTest(30, 10)));
        System.out.println("hitTest(30, 40): " + describe(BarItem.hitTest(30, 40)));
    }

    /**
     * Row elements are BarItem tabs or int[] slots from Tools.slot, [0] the x and [1] the icon.
     */
    private static String describe(Object e)
    {
        if(e instanceof BarItem)
        {
            BarItem tab = (BarItem)e;
            return "tab id " + tab.id + (tab.owner == null ? "" : ", account " + tab.owner.name);
        }
        return e == null ? "null" : "slot icon " + ((int[])e)[1] + " at x " + ((int[])e)[0];
    }
}
