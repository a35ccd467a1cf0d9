/*
 * Drives BarItem through the static Store: Store.list(1184) holds the accounts, three flags add
 * extra tabs, Store.list(1189) holds the tabs and Store.list(1188) the drawn row, sized by setting
 * 0x5be. The tests check how reset builds tabs, how edits keep selection, tips and scroll, how
 * find, next and previous move the selection, how layout drops or shrinks tabs and adds slots when
 * width is short, and what write paints.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class BarItemTest
{
    private final Widget home = new Widget(0, "home", "a.example");
    private final Widget work = new Widget(1, "work", "b.example");

    /**
     * Store, GlobalState and BarItem state is static, so each test starts from cleared flags,
     * empty lists and a 1000-pixel width.
     */
    @Before
    public void clear()
    {
        Arrays.fill(Store.flags, false);
        Store.settings[0x5be] = 1000;
        Store.list(1184).removeAllElements();
        Store.list(1186).removeAllElements();
        GlobalState.active = false;
    }

    private static Vector tabs(){return Store.list(1189);}

    private static BarItem tab(int i){return (BarItem)tabs().elementAt(i);}

    /**
     * Reads a private int field of a tab by reflection, such as x or width.
     */
    private static int field(Object tab, String name) throws Exception
    {
        Field f = BarItem.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(tab);
    }

    /**
     * Expected tab width: 26 plus the label's width in font 1.
     */
    private static int widthOf(String label){return 26 + Store.font(1).textWidth(label);}

    /** Entries as tabs, with top and bottom tabs, from the given accounts. */
    private static void bar(Widget... accounts)
    {
        Store.flags[0xf3] = Store.flags[0x43] = Store.flags[0x44] = true;
        Store.list(1184).removeAllElements();
        Store.list(1184).addAll(Arrays.asList(accounts));
        BarItem.reset();
    }

    @Test
    public void resetMakesTabsOfTheEntriesAndTheFlaggedTabs() throws Exception
    {
        bar(home, work);
        assertEquals(4, tabs().size());
        assertSame(home, tab(0).owner);
        assertSame(work, tab(1).owner);
        assertEquals(widthOf("home"), field(tab(0), "width"));
        assertEquals(widthOf("work"), field(tab(1), "width"));
        // Two account tabs, then the tabs with ids 36 and 6 that the flags add.
        int[] ids = {4, 4, 36, 6};
        for(int i = 0; i < 4; ++i){assertEquals(ids[i], tab(i).id);}
        assertEquals(0, BarItem.selectedIndex);
        assertSame(home, BarItem.selectedOwner);

        // Without the flags a single ownerless tab with id 4 remains, labelled Store.text(997).
        Store.flags[0xf3] = Store.flags[0x43] = Store.flags[0x44] = false;
        BarItem.reset();
        assertEquals(1, tabs().size());
        assertEquals(4, tab(0).id);
        assertNull(tab(0).owner);
        assertEquals(widthOf(Store.text(997)), field(tab(0), "width"));

        // Flag 0xf3 alone, with no entries, gives the same single tab.
        Store.flags[0xf3] = true;
        Store.list(1184).removeAllElements();
        BarItem.reset();
        assertEquals(1, tabs().size());
        assertNull(tab(0).owner);
    }

    @Test
    public void tabEdits()
    {
        BarItem.reset();
        Screen.repaintWanted = false;
        // Each ensure call asks for a repaint and recomputes the row, which holds every tab at
        // this width; a second ensureTop adds nothing.
        BarItem.ensureTop();
        assertTrue(Screen.repaintWanted);
        assertEquals(tabs(), Store.list(1188));
        BarItem.ensureTop();
        Screen.repaintWanted = false;
        BarItem.ensureBottom();
        assertTrue(Screen.repaintWanted);
        assertEquals(tabs(), Store.list(1188));
        assertEquals(3, tabs().size());
        assertEquals(36, tab(1).id);
        assertEquals(6, tab(2).id);

        // remove(flag, id) drops the tab only while the flag is off.
        Store.flags[0x43] = true;
        BarItem.remove(0x43, 36);
        assertEquals(3, tabs().size());
        Store.flags[0x43] = false;
        BarItem.remove(0x43, 36);
        assertEquals(2, tabs().size());
        assertEquals(6, tab(1).id);

        BarItem first = tab(0);
        first.tip = "tip";
        first.scroll = 5;
        // The same label keeps the tab object; a new label makes a new tab that carries over tip
        // and scroll.
        BarItem.replaceFirst(156, Store.text(997));
        assertSame(first, tab(0));
        BarItem.replaceFirst(156, Store.text(998));
        assertNotSame(first, tab(0));
        assertEquals("tip", tab(0).tip);
        assertEquals(5, tab(0).scroll);

        bar(home, work, home);
        // With two home tabs, find picks the later one, and remove then drops that selected tab
        // rather than the first.
        assertEquals(2, tabs().indexOf(BarItem.find(4, home)));
        BarItem.remove(0x45, 4);
        assertSame(work, tab(1).owner);
        assertEquals(36, tab(2).id);

        // Removing an earlier tab keeps the selected one; removing the selected last tab selects
        // the one before it.
        bar(home, work);
        BarItem.find(36, null);
        BarItem.remove(0x45, 4);
        assertEquals(36, BarItem.current().id);
        BarItem.find(6, null);
        BarItem.remove(0x45, 6);
        assertEquals(36, BarItem.current().id);

        bar(home, home);
        tab(1).scroll = 3;
        // setTip goes to the later of the two home tabs and resets its scroll to 0.
        BarItem.setTip(home, "new");
        assertNull(tab(0).tip);
        assertEquals("new", tab(1).tip);
        assertEquals(0, tab(1).scroll);
    }

    @Test
    public void selection()
    {
        bar(home, work);
        assertSame(tab(2), BarItem.find(36, null));
        assertEquals(2, BarItem.selectedIndex);
        assertNull(BarItem.selectedOwner);
        // With a null owner and the selection at 2, id 4 finds tab 1 rather than tab 0.
        assertSame(tab(1), BarItem.find(4, null));
        assertSame(tab(0), BarItem.find(4, home));
        assertSame(home, BarItem.selectedOwner);
        assertNull(BarItem.find(99, null));
        // At the first tab, previous gives null.
        assertNull(BarItem.previous());
        assertSame(tab(1), BarItem.next());

        BarItem old = tab(3);
        assertEquals(6, old.getId());
        assertEquals(3, BarItem.selectedIndex);
        assertNull(BarItem.next());
        assertSame(tab(2), BarItem.previous());
        // After a rebuild, a tab from the old list reports id 0, and current is tab 2 of the new
        // list.
        bar(home);
        BarItem.find(6, null);
        assertEquals(0, old.getId());
        assertSame(tab(2), BarItem.current());
    }

    @Test
    public void layoutDropsLeadingTabsBeforeTheSelectedOne() throws Exception
    {
        bar(home, work);
        int w0 = widthOf("home"), w1 = widthOf("work"), w2 = widthOf(Store.text(993));
        // After the first drop the selected tab ends at w1 + w2 + 16, after the second at w2 + 16.
        Store.settings[0x5be] = 20 + w2 + 16 + 32 + 10;
        // The selected tab sits at 36, after a slot at 20 that takes 16 pixels, and tab 0 lies
        // left of the bar.
        BarItem.find(36, null);
        Vector row = Store.list(1188);
        assertEquals(3, row.size());
        assertArrayEquals(new int[]{20, 248}, (int[])row.elementAt(0));
        assertSame(tab(2), row.elementAt(1));
        assertEquals(36, field(tab(2), "x"));
        assertEquals(36 + w2, field(tab(3), "x"));
        assertEquals(36 - w0 - w1, field(tab(0), "x"));
        assertSame(tab(2), BarItem.hitTest(40, 10));
        assertSame(row.elementAt(0), BarItem.hitTest(25, 10));
        // Neither y 23 nor the last pixel column hits anything.
        assertNull(BarItem.hitTest(40, 23));
        assertNull(BarItem.hitTest(Store.settings[0x5be] - 1, 10));
    }

    @Test
    public void layoutDropsOrShrinksTrailingTabs() throws Exception
    {
        bar(home, work);
        int total = widthOf("home") + widthOf("work") + widthOf(Store.text(993)) + widthOf(Store.text(994));
        int last = widthOf(Store.text(994));
        // The tabs are 10 pixels too wide; the last tab loses those 10 plus 16 more, and the row
        // keeps four entries.
        Store.settings[0x5be] = 20 + total - 10;
        BarItem.layout();
        assertEquals(4, Store.list(1188).size());
        assertEquals(last - 10 - 16, field(tab(3), "width"));

        // The last tab is dropped for a 246 slot, then the one before it shrinks by what is left.
        Store.settings[0x5be] = 20 + total - last + 10;
        BarItem.layout();
        Vector row = Store.list(1188);
        assertEquals(4, row.size());
        assertSame(tab(2), row.elementAt(2));
        assertEquals(widthOf(Store.text(993)) - 6, field(tab(2), "width"));
        // The slot's x is 6 left of tab 3's x, the same 6 taken from tab 2.
        assertArrayEquals(new int[]{field(tab(3), "x") - 6, 246}, (int[])row.elementAt(3));
    }

    @Test
    public void writeDrawsTheOutlinesOfTheTabsInTheRow() throws Exception
    {
        bar(home, work);
        BufferedImage img = new BufferedImage(1000, 30, BufferedImage.TYPE_INT_RGB);
        Graphics gfx = img.getGraphics();
        gfx.fillRect(0, 0, 1000, 30);
        BarItem.write(new Painter(gfx));
        Vector row = Store.list(1188);
        for(int i = 0; i < row.size(); ++i)
        {
            Object tab = row.elementAt(i);
            int x = field(tab, "x");
            // Palette colour 16, 0x606060, marks each tab's left edge and the middle of its top
            // line, and a point 3 pixels in hits that tab.
            assertEquals(0x606060, img.getRGB(x, 10) & 0xffffff);
            assertEquals(0x606060, img.getRGB(x + field(tab, "width") / 2, 2) & 0xffffff);
            assertSame(tab, BarItem.hitTest(x + 3, 10));
        }
        // Past the tabs the background fill stays.
        assertEquals(0xffffff, img.getRGB(990, 10) & 0xffffff);
    }
}
