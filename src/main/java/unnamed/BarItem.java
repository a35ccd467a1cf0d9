package unnamed;

import java.util.Vector;

/**
 * One tab in a horizontal bar. The items live in the vector at Store.list(1189). layout() builds
 * the drawn row in Store.list(1188), which mixes BarItem entries with int[] entries: [0] is the x
 * and [1] is the icon code, drawn as a 16x16 slot.
 */
public final class BarItem
{
    private String label;
    private int kind;
    private int width;
    private int x;
    public int id;
    public final Entry owner;
    public String tip;
    public int scroll;

    public static boolean suppressed;
    public static int selectedIndex;
    public static Entry selectedOwner;

    private BarItem(int kind, String code, int id, Entry owner)
    {
        this.kind = kind;
        this.label = code;
        this.id = id;
        Painter metr = Store.font(1);
        // This width only lasts until the next layout(), which recomputes it through
        // updateWidth().
        this.width = (Painter.iconWidth(kind) + metr.textWidth(code));
        this.owner = owner;
    }

    public static final void setTip(final Entry owner, final String tt)
    {
        if(owner == null || tt == null){return;}
        Vector itms = Store.list(1189);
        // The scan runs from the end, so only the last item with this owner gets the tip. Its
        // scroll is reset to 0.
        for(int xi = itms.size(); --xi >= 0;)
        {
            BarItem bi = (BarItem)itms.elementAt(xi);
            if(bi.owner == owner)
            {
                bi.tip = tt;
                bi.scroll = 0;
                return;
            }
        }
    }

    private final BarItem updateWidth()
    {
        // 26 covers the icon and padding. For example, a label measuring 60 gives a width of 86.
        this.width = (26 + Store.font(1).textWidth(this.label));
        return this;
    }

    public static final void reset()
    {
        // The selection is cleared before the list is replaced, so that layout() reads index 0 of
        // the new list.
        selectedIndex = 0;
        selectedOwner = null;
        Store.slots[1189] = Util.takeVector();
        Vector dss = Store.list(1184);
        int c = dss.size();
        // Without entries at 1184, or with flag 0xf3 off, a single placeholder with id 4 takes the
        // first slot.
        if(c == 0 || !Store.flag(0xf3))
        {add(0x9c, Store.text(997), 4, null);}
        else
        {
            for(int i = 0; i < c; ++i)
            {
                Entry dst = (Entry)dss.elementAt(i);
                add(dst.getIcon(), dst.name, 4, dst);
                // The first entry becomes the owner that goes with selectedIndex 0.
                if(i == 0){selectedOwner = dst;}
            }
        }
        if(Store.flag(0x43)){add(0xf0, Store.text(993), 36, null);}
        if(Store.flag(0x44)){add(0x108, Store.text(994), 6, null);}
        layout();
        Screen.repaintWanted = true;
    }

    public static final void replaceFirst(int kind, String c)
    {
        Vector itms = Store.list(1189);
        BarItem b = (BarItem)itms.elementAt(0);
        // Labels are compared by reference, so an equal string held in a different object still
        // rebuilds the item. The list must not be empty.
        if(b.kind != kind || b.label != c)
        {
            String oldtip = b.tip;
            int olds = b.scroll;
            b = new BarItem(kind, c, 4, null);
            itms.setElementAt(b, 0);
            // The tip and scroll of the replaced item carry over to the new one.
            b.tip = oldtip;
            b.scroll = olds;
            layout();
            Screen.repaintWanted = true;
        }
    }

    private static void add(int kind, String code, int id, Entry owner)
    {Store.list(1189).addElement(new BarItem(kind, code, id, owner));}

    /**
     * Returns the id and also selects this item. Returns 0 and leaves the selection alone when the
     * item is not in the list.
     */
    public final int getId()
    {
        Vector itms = Store.list(1189);
        for(int i = itms.size(); --i >= 0;)
        {
            if(itms.elementAt(i) == this)
            {
                select(i);
                return this.id;
            }
        }
        return 0;
    }

    /**
     * Only looks at the neighbour; the selection does not change. Returns null at either end.
     */
    public static final BarItem next()
    {
        int i1 = selectedIndex + 1;
        Vector itms = Store.list(1189);
        if(i1 < itms.size())
        {
            return (BarItem)itms.elementAt(i1);
        }
        return null;
    }

    public static final BarItem previous()
    {
        int i1 = selectedIndex - 1;
        if(i1 >= 0)
        {
            return (BarItem)Store.list(1189).elementAt(i1);
        }
        return null;
    }

    public static final void ensureTop()
    {
        ensureBase();
        // find() also selects an existing id-36 item. A newly added one is appended but not
        // selected.
        if(find(36, null) == null)
        {
            add(0xf0, Store.text(993), 36, null);
            layout();
            Screen.repaintWanted = true;
        }
    }

    public static final void ensureBottom()
    {
        ensureBase();
        if(find(6, null) == null)
        {
            add(0x108, Store.text(994), 6, null);
            layout();
            Screen.repaintWanted = true;
        }
    }

    public static final void remove(int kind, int id)
    {
        // Nothing is removed while flag kind is set. Otherwise the last item whose id matches is
        // removed.
        if(Store.flag(kind))
        {
            return;
        }
        Vector itms = Store.list(1189);
        for(int i = itms.size(); --i >= 0;)
        {
            BarItem b = (BarItem)itms.elementAt(i);
            if(b.id == id)
            {
                Tools.remove(itms, b);
                // The selection stays on its item, or moves back one when the last item goes.
                if(i < selectedIndex || selectedIndex == itms.size()){--selectedIndex;}
                layout();
                Screen.repaintWanted = true;
                return;
            }
        }
    }

    private static final void ensureBase()
    {
        if(!Store.flag(0xf3))
        {
            replaceFirst(0x9c, Store.text(997));
        }
    }

    public static final BarItem current()
    {
        return (BarItem)Store.list(1189).elementAt(selectedIndex);
    }

    /**
     * Matches on id, not on kind. A null owner matches any owner. The match becomes selected.
     */
    public static final BarItem find(int kind, Entry owner)
    {
        Vector itms = Store.list(1189);
        for(int i = itms.size(); --i >= 0;)
        {
            BarItem b = (BarItem)itms.elementAt(i);
            if(b.id == kind && (owner == null || b.owner == owner))
            {
                return select(i);
            }
        }
        return null;
    }

    private static final BarItem select(int i)
    {
        // The row is laid out again only when the index actually changes. selectedOwner is
        // refreshed every time.
        if(selectedIndex != i)
        {
            selectedIndex = i;
            layout();
        }
        BarItem b = (BarItem)Store.list(1189).elementAt(i);
        selectedOwner = b.owner;
        return b;
    }

    public static final void layout()
    {
        Vector itms = Store.list(1189);
        if(itms == null){return;}
        // The previous row is handed to Util.giveBack before a new vector replaces it.
        Util.giveBack(Store.list(1188));
        Vector list = Util.takeVector();
        Store.slots[1188] = list;
        int c = itms.size();
        int selIdx = selectedIndex;
        BarItem sel = (BarItem)itms.elementAt(selIdx);
        int selEnd = 0;
        // Items start at x 20. selEnd is the right end of the selected item relative to that
        // start.
        int x = 20;
        int total = 0;
        for(int i = 0; i < c; ++i)
        {
            BarItem b = (BarItem)itms.elementAt(i);
            b.updateWidth().x = x;
            list.addElement(b);
            x += b.width;
            total += b.width;
            if(i == selIdx){selEnd = total;}
        }
        // The selected item must end at least 32 short of limit. Otherwise earlier items are
        // dropped, up to the selected one.
        int limit = Store.setting(0x5be) - 20;
        // drop leading items until the selected one fits
        trimFront:
        while(selEnd >= limit - 32)
        {
            int i = 0;
            do
            {
                Object e = itms.elementAt(i);
                if(!list.contains(e)){++i;continue;}
                BarItem b = (BarItem)e;
                if(b != sel)
                {
                    int wad = b.width;
                    Tools.remove(list, b);
                    e = list.firstElement();
                    int[] ms;
                    if(e instanceof int[])
                    {
                        ms = (int[])e;
                    }
                    else
                    {
                        // The first drop puts a 16-wide slot at the front, so the shift shrinks by
                        // 16. For example, dropping a width-100 item shifts everything left by 84.
                        list.insertElementAt(ms = Tools.slot(20, 248), 0);
                        wad -= 16;
                    }
                    if(b.id == 36)
                    {
                        if(GlobalState.isActive())
                        {
                            if(ms[1] == 248)
                            {
                                list.insertElementAt(Tools.slot(20, 16385), 0);
                                ms[0] += 16;
                            }
                            else
                            {
                                list.insertElementAt(Tools.slot(0x24, 16385), 1);
                                ((int[])list.elementAt(2))[0] += 16;
                            }
                            wad -= 16;
                        }
                    }
                    if(b.id == 4)
                    {
                        Entry src = b.owner;
                        if(PendingEvents.has(src))
                        {
                            if(Store.flag(0x43))
                            {
                                if(ms[1] == 248)
                                {
                                    list.insertElementAt(Tools.slot(20, PendingEvents.iconOf(src)), 0);
                                    ms[0] += 16;
                                    wad -= 16;
                                }
                            }
                        }
                    }
                    // Every item shifts, including dropped ones, so the x values kept in the list
                    // stay consistent.
                    for(int xi = 0; xi < c; ++xi)
                    {((BarItem)itms.elementAt(xi)).x -= wad;}
                    selEnd -= wad;
                    total -= wad;
                    continue trimFront;
                }
                else
                {
                    break trimFront;
                }
            }while(true);
        }
        // drop or shrink trailing items until the row fits
        trimBack:
        while(total >= limit)
        {
            // Works from the right end. Items already dropped are skipped, and reaching the
            // selected item ends trimming.
            for(int i = c - 1;; --i)
            {
                Object e = itms.elementAt(i);
                if(!list.contains(e)){continue;}
                BarItem b = (BarItem)e;
                if(b != sel)
                {
                    // The last item must also leave room for a 16-wide trailing slot.
                    int padd = b == itms.lastElement() ? 16 : 0;
                    if(b.width > total - limit + padd)
                    {
                        // Shrinks by exactly the overflow. For example, with total 600, limit 560
                        // and the last item 120 wide, the overflow is 40 + 16 = 56, so the width
                        // becomes 64.
                        int maxremove = total - limit + padd;
                        b.width -= maxremove;
                        int flymode_adj = list.size();
                        // Trailing int[] slots follow the shrunk item leftward. The walk stops at
                        // the first BarItem from the end.
                        while(--flymode_adj >= 0)
                        {
                            e = list.elementAt(flymode_adj);
                            if(e instanceof int[])
                            {
                                ((int[])e)[0] -= maxremove;
                                continue;
                            }
                            break;
                        }
                        break trimBack;
                    }
                    else
                    {
                        int xo = b.width;
                        int ox = b.x;
                        Tools.remove(list, b);
                        e = list.lastElement();
                        int[] pms;
                        if(e instanceof int[])
                        {
                            pms = (int[])e;
                            int flymode_adj = list.size();
                            while(--flymode_adj >= 0)
                            {
                                e = list.elementAt(flymode_adj);
                                if(e instanceof int[])
                                {
                                    ((int[])e)[0] -= xo;
                                    continue;
                                }
                                break;
                            }
                        }
                        else
                        {
                            // The first drop at the end adds an icon-246 slot at the dropped
                            // item's x, and that slot keeps 16 of the freed width.
                            list.addElement(pms = Tools.slot(ox, 246));
                            xo -= 16;
                        }
                        if(b.id == 36)
                        {
                            if(GlobalState.isActive())
                            {
                                if(Store.flag(0x43))
                                {
                                    list.addElement(Tools.slot(ox + 16, 16385));
                                    xo -= 16;
                                }
                            }
                        }
                        if(b.id == 4)
                        {
                            Entry src = b.owner;
                            if(PendingEvents.has(src))
                            {
                                if(pms[1] == 246)
                                {
                                    list.addElement(Tools.slot(ox + 16, PendingEvents.iconOf(src)));
                                    xo -= 16;
                                }
                                else
                                {
                                    int lastIdx = list.size() - 2;
                                    int prevKind = ((int[])list.elementAt(lastIdx))[1];
                                    // The owner's icon is not added when the entry just before the
                                    // trailing slot is a 16384 or 16386 icon.
                                    if(prevKind != 16384 && prevKind != 16386)
                                    {
                                        list.insertElementAt(Tools.slot(ox + 16, PendingEvents.iconOf(src)), lastIdx + 1);
                                        pms[0] += 16;
                                        xo -= 16;
                                    }
                                }
                            }
                        }
                        total -= xo;
                        break;
                    }
                }
                else
                {
                    break trimBack;
                }
            }
        }
        int finR;
        Object e = list.lastElement();
        if(e instanceof BarItem)
        {finR = ((BarItem)e).x + ((BarItem)e).width - (4 + 16);}
        else
        {finR = ((int[])e)[0] - 4;}
        // Any overflow that is still left is taken from the selected item's width.
        if(finR > limit)
        {
            int flymode_adj = finR - limit;
            sel.width -= flymode_adj;
            int xi = list.size();
            while(--xi >= 0)
            {
                e = list.elementAt(xi);
                if(e instanceof int[])
                {
                    ((int[])e)[0] -= flymode_adj;
                    continue;
                }
                break;
            }
        }
    }

    public static final void write(final Painter gfx)
    {
        gfx.setFont(Store.font(1));
        Vector busy = Store.list(1189);
        BarItem sel = (BarItem)busy.elementAt(selectedIndex);
        busy = Store.list(1188);
        int c = busy.size();
        // Drawn from last to first, so earlier entries paint over the ones after them.
        while(--c >= 0)
        {
            Object n = busy.elementAt(c);
            if(n instanceof BarItem)
            {
                ((BarItem)n).draw(gfx, n == sel && !suppressed);
                continue;
            }
            int[] su = (int[])n;
            int yi = 4 + Metrics.iconOffset();
            gfx.setClip(su[0], yi, 16, 16);
            gfx.icon(su[1], su[0], yi);
        }
    }

    private static int mapIcon(final int kind)
    {
        // Kind 240 shows icon 16385 while GlobalState.isActive() holds. Every kind except 240 and
        // 264 shows 16384 while the vector at 1186 is non-empty.
        if(kind == 240 && GlobalState.isActive())
        {
            return 16385;
        }
        if(kind != 240 && kind != 264 && Store.list(1186).size() > 0)
        {
            return 16384;
        }
        return kind;
    }

    private final void draw(final Painter gfx, final boolean siz)
    {
        int down = Store.fontHeight(1) + 7;
        // Outline with a cut top-left corner, a diagonal from (x,6) to (x+4,2). The selected tab
        // fills one extra row down to down, so it joins the area below.
        gfx.setColour(16).setClip(x, 2, width, down - 2).line(x, down, x, 6)
          .line(x, 6, x + 4, 2).line(x + 4, 2, x + width - 2, 2)
          .line(x + width - 2, 2, x + width - 2, down).setColour(siz ? 1 : 17);
        for(int i0 = 3, yy = siz ? down : down - 1; i0 < yy; ++i0)
        {
            gfx.line(x + 1 + (i0 < 6 ? 6 - i0 : 0), i0,
              x + width - 3, i0);
        }
        int icon;
        if(owner == null)
        {icon = mapIcon(this.kind);}
        else
        {icon = PendingEvents.iconOf(owner);}
        // The icon sits at x + 4 and the label starts at x + 22, past the 16-wide icon.
        gfx.icon(icon, x + 4, 4 + Metrics.iconOffset())
          .setColour(siz ? 0 : 23).setClip(x, 2, width - 3, down - 2)
          .text(label, x + 6 + 16, 4, 20);
    }

    public static final Object hitTest(final int mx, final int my)
    {
        Vector list = Store.list(1188);
        for(int i = list.size(); --i >= 0;)
        {
            Object n = list.elementAt(i);
            if(n instanceof int[])
            {
                int[] gb = (int[])n;
                if(mx >= gb[0] && mx < gb[0] + 16 && my >= 0 && my <= 22){return gb;}
                continue;
            }
            BarItem b = (BarItem)n;
            int x = b.x;
            if(mx >= x && my >= 0 && mx <= x + b.width && my <= 22){return b;}
        }
        return null;
    }
}
