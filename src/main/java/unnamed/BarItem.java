/*
 * Keeps the tab list at Store.list(1189) and a shared selection in the static selectedIndex and
 * selectedOwner, and turns that list into the drawn row at Store.list(1188). reset, replaceFirst,
 * ensureTop, ensureBottom and remove edit the list and then call layout. layout places every tab
 * from x 20, and when the row is wider than Store.setting(0x5be) minus 20 it drops or shrinks tabs
 * before and after the selected one, putting int[] slots in their place. find and getId select by
 * index and rerun layout only when the index changes. write paints the row, and hitTest maps a
 * point back to one of its entries.
 */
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
    /**
     * Pixel width of the tab. layout resets it through updateWidth and may then shrink it so the
     * row fits.
     */
    private int width;
    /**
     * Left edge in pixels. layout sets it and shifts it.
     */
    private int x;
    /**
     * 4 for per-entry and default tabs, and 36 or 6 for the extra tabs added by reset, ensureTop
     * and ensureBottom. find and remove match on this value.
     */
    public int id;
    public final Entry owner;
    public String tip;
    /**
     * setTip resets it to 0, and replaceFirst carries it over to the new tab.
     */
    public int scroll;

    /**
     * While this is true, write draws no tab as selected.
     */
    public static boolean suppressed;
    /**
     * Index into Store.list(1189). layout, write and current read the tab at this index, so it
     * must stay inside the list.
     */
    public static int selectedIndex;
    /**
     * Owner of the selected tab. select and reset keep it up to date.
     */
    public static Entry selectedOwner;

    private BarItem(int kind, String label, int id, Entry owner)
    {
        this.kind = kind;
        this.label = label;
        this.id = id;
        Painter font = Store.font(1);
        // This width is provisional, because layout replaces it with 26 plus the label width
        // through updateWidth.
        this.width = (Painter.iconWidth(kind) + font.textWidth(label));
        this.owner = owner;
    }

    /**
     * Searches from the end, so only the last tab with this owner gets the tip, and its scroll
     * goes back to 0. A null owner, a null tip or no match changes nothing.
     */
    public static final void setTip(final Entry owner, final String tip)
    {
        if(owner == null || tip == null){return;}
        Vector itms = Store.list(1189);
        for(int xi = itms.size(); --xi >= 0;)
        {
            BarItem tab = (BarItem)itms.elementAt(xi);
            if(tab.owner == owner)
            {
                tab.tip = tip;
                tab.scroll = 0;
                return;
            }
        }
    }

    /**
     * The width is a fixed 26 plus the label width. It returns this so that layout can set x in
     * the same statement.
     */
    private final BarItem updateWidth()
    {
        this.width = (26 + Store.font(1).textWidth(this.label));
        return this;
    }

    /**
     * Rebuilds the list from scratch with the selection on index 0. The list always ends up with
     * at least one tab before layout reads the selected one.
     */
    public static final void reset()
    {
        selectedIndex = 0;
        selectedOwner = null;
        Store.slots[1189] = Util.takeVector();
        Vector entries = Store.list(1184);
        int c = entries.size();
        // With no entries, or with flag 0xf3 unset, a single default tab stands in (kind 156, text
        // 997). Otherwise each entry gets an id-4 tab, and the first entry becomes selectedOwner.
        if(c == 0 || !Store.flag(0xf3))
        {add(156, Store.text(997), 4, null);}
        else
        {
            for(int i = 0; i < c; ++i)
            {
                Entry entry = (Entry)entries.elementAt(i);
                add(entry.getIcon(), entry.name, 4, entry);
                if(i == 0){selectedOwner = entry;}
            }
        }
        if(Store.flag(0x43)){add(240, Store.text(993), 36, null);}
        if(Store.flag(0x44)){add(264, Store.text(994), 6, null);}
        layout();
        Screen.repaintWanted = true;
    }

    /**
     * Needs a non-empty list. When kind or label differs from item 0 by !=, a fresh tab with id 4
     * and no owner replaces it and keeps the old tip and scroll.
     */
    public static final void replaceFirst(int kind, String label)
    {
        Vector itms = Store.list(1189);
        BarItem tab = (BarItem)itms.elementAt(0);
        if(tab.kind != kind || tab.label != label)
        {
            String oldTip = tab.tip;
            int oldScroll = tab.scroll;
            tab = new BarItem(kind, label, 4, null);
            itms.setElementAt(tab, 0);
            tab.tip = oldTip;
            tab.scroll = oldScroll;
            layout();
            Screen.repaintWanted = true;
        }
    }

    private static void add(int kind, String label, int id, Entry owner)
    {Store.list(1189).addElement(new BarItem(kind, label, id, owner));}

    /**
     * Finds this exact object in the list, selects its index and returns id. A tab no longer in
     * the list returns 0 and leaves the selection alone.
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
     * Returns the tab after the selected one, or null at the end. The selection does not move.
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

    /**
     * Returns the tab before the selected one, or null at index 0. The selection does not move.
     */
    public static final BarItem previous()
    {
        int i1 = selectedIndex - 1;
        if(i1 >= 0)
        {
            return (BarItem)Store.list(1189).elementAt(i1);
        }
        return null;
    }

    /**
     * find also selects what it matches, so if an id-36 tab already exists the selection moves to
     * it. A newly added tab goes at the end and is not selected.
     */
    public static final void ensureTop()
    {
        ensureBase();
        if(find(36, null) == null)
        {
            add(240, Store.text(993), 36, null);
            layout();
            Screen.repaintWanted = true;
        }
    }

    /**
     * Works like ensureTop but for the id-6 tab with kind 264 and text 994, including the move of
     * the selection onto an existing tab.
     */
    public static final void ensureBottom()
    {
        ensureBase();
        if(find(6, null) == null)
        {
            add(264, Store.text(994), 6, null);
            layout();
            Screen.repaintWanted = true;
        }
    }

    public static final void remove(int flag, int id)
    {
        // Nothing is removed while that flag is set. Otherwise the last item whose id matches is
        // removed.
        if(Store.flag(flag))
        {
            return;
        }
        Vector itms = Store.list(1189);
        for(int i = itms.size(); --i >= 0;)
        {
            BarItem tab = (BarItem)itms.elementAt(i);
            if(tab.id == id)
            {
                // Example with three tabs and selectedIndex 2. Removing index 0 gives 1, which is
                // still the same tab. Removing index 2 leaves size 2, equal to selectedIndex, so
                // the index drops to 1. Removing the selected tab anywhere else leaves the index
                // on the tab that followed it.
                Tools.remove(itms, tab);
                // The selection stays on its item, or moves back one when the last item goes.
                if(i < selectedIndex || selectedIndex == itms.size()){--selectedIndex;}
                layout();
                Screen.repaintWanted = true;
                return;
            }
        }
    }

    /**
     * Without flag 0xf3, item 0 is forced back to the default tab that reset uses. With the flag
     * set, item 0 stays as it is.
     */
    private static final void ensureBase()
    {
        if(!Store.flag(0xf3))
        {
            replaceFirst(156, Store.text(997));
        }
    }

    /**
     * Reads the tab at selectedIndex and changes nothing.
     */
    public static final BarItem current()
    {
        return (BarItem)Store.list(1189).elementAt(selectedIndex);
    }

    /**
     * Scans from the end, so the last tab with this id wins, and a null owner matches any owner. A
     * hit is selected through select. A miss returns null and keeps the selection.
     */
    public static final BarItem find(int id, Entry owner)
    {
        Vector itms = Store.list(1189);
        for(int i = itms.size(); --i >= 0;)
        {
            BarItem tab = (BarItem)itms.elementAt(i);
            if(tab.id == id && (owner == null || tab.owner == owner))
            {
                return select(i);
            }
        }
        return null;
    }

    /**
     * layout reruns only when the index changes, because the trim steps depend on which tab is
     * selected. selectedOwner is refreshed on every call.
     */
    private static final BarItem select(int i)
    {
        if(selectedIndex != i)
        {
            selectedIndex = i;
            layout();
        }
        BarItem tab = (BarItem)Store.list(1189).elementAt(i);
        selectedOwner = tab.owner;
        return tab;
    }

    /**
     * Needs at least one tab and a valid selectedIndex, because it reads the selected tab before
     * either trim loop runs.
     */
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
        // Tabs start at x 20. total is the sum of all widths, and selEnd is the sum up to and
        // including the selected tab, which is its right edge minus 20.
        int x = 20;
        int total = 0;
        for(int i = 0; i < c; ++i)
        {
            BarItem tab = (BarItem)itms.elementAt(i);
            tab.updateWidth().x = x;
            list.addElement(tab);
            x += tab.width;
            total += tab.width;
            if(i == selIdx){selEnd = total;}
        }
        int limit = Store.setting(0x5be) - 20;
        // drop leading items until the selected one fits
        trimFront:
        while(selEnd >= limit - 32)
        {
            // Example with limit 300 and three 100-wide tabs, the third selected. selEnd is 300,
            // which is at least 268, so tab 0 goes. The first row entry is then a tab, so a slot
            // at x 20 with code 248 is added and shift becomes 100 - 16 = 84. The tabs move left
            // 84, which puts tab 1 at 36, right after the slot. selEnd falls to 216 and the loop
            // ends.
            int i = 0;
            do
            {
                Object e = itms.elementAt(i);
                // Tabs already dropped from the row are skipped, so each pass finds the first tab
                // still shown. Reaching the selected tab ends the trim.
                if(!list.contains(e)){++i;continue;}
                BarItem tab = (BarItem)e;
                if(tab != sel)
                {
                    int shift = tab.width;
                    Tools.remove(list, tab);
                    // All dropped leading tabs share one front slot. Only the drop that creates it
                    // loses 16 from its shift.
                    e = list.firstElement();
                    int[] slot;
                    if(e instanceof int[])
                    {
                        slot = (int[])e;
                    }
                    else
                    {
                        list.insertElementAt(slot = Tools.slot(20, 248), 0);
                        shift -= 16;
                    }
                    // When an id-36 tab is dropped while GlobalState.isActive() holds, an extra
                    // 16-wide slot with code 16385 is added near the front. The slot behind it
                    // moves right 16, and the shift shrinks by 16 to match.
                    if(tab.id == 36)
                    {
                        if(GlobalState.isActive())
                        {
                            if(slot[1] == 248)
                            {
                                list.insertElementAt(Tools.slot(20, 16385), 0);
                                slot[0] += 16;
                            }
                            else
                            {
                                list.insertElementAt(Tools.slot(36, 16385), 1);
                                ((int[])list.elementAt(2))[0] += 16;
                            }
                            shift -= 16;
                        }
                    }
                    // When an id-4 tab is dropped, its owner has PendingEvents and flag 0x43 is
                    // set, a slot showing PendingEvents.iconOf(owner) goes ahead of the 248 slot.
                    // This again costs 16 of the shift.
                    if(tab.id == 4)
                    {
                        Entry src = tab.owner;
                        if(PendingEvents.has(src))
                        {
                            if(Store.flag(0x43))
                            {
                                if(slot[1] == 248)
                                {
                                    list.insertElementAt(Tools.slot(20, PendingEvents.iconOf(src)), 0);
                                    slot[0] += 16;
                                    shift -= 16;
                                }
                            }
                        }
                    }
                    // Every tab, shown or dropped, moves left by the shift, so x values stay
                    // consistent across later passes.
                    for(int xi = 0; xi < c; ++xi)
                    {((BarItem)itms.elementAt(xi)).x -= shift;}
                    selEnd -= shift;
                    total -= shift;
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
            // Walks back from the last tab to the last one still shown. Reaching the selected tab
            // ends this trim, so the selected tab is never dropped here.
            for(int i = c - 1;; --i)
            {
                Object e = itms.elementAt(i);
                if(!list.contains(e)){continue;}
                BarItem tab = (BarItem)e;
                if(tab != sel)
                {
                    // The last tab of the list needs 16 more pixels. Example: limit 300, total 350
                    // and a 150-wide last tab give an overflow of 350 - 300 + 16 = 66, so the tab
                    // shrinks to 84 and the trim ends.
                    int pad = tab == itms.lastElement() ? 16 : 0;
                    if(tab.width > total - limit + pad)
                    {
                        int overflow = total - limit + pad;
                        // Trailing slots after the shrunk tab move left with its new edge. The
                        // backward walk stops at the first tab it meets.
                        tab.width -= overflow;
                        int j = list.size();
                        while(--j >= 0)
                        {
                            e = list.elementAt(j);
                            if(e instanceof int[])
                            {
                                ((int[])e)[0] -= overflow;
                                continue;
                            }
                            break;
                        }
                        break trimBack;
                    }
                    else
                    {
                        // A tab too narrow to absorb the overflow is dropped. freed is what total
                        // loses, less 16 for each slot this drop adds.
                        int freed = tab.width;
                        int oldX = tab.x;
                        Tools.remove(list, tab);
                        e = list.lastElement();
                        int[] slot;
                        // If the row already ends in slots, they slide left by the whole freed
                        // width. Otherwise a slot with code 246 takes the dropped tab's old x.
                        if(e instanceof int[])
                        {
                            slot = (int[])e;
                            int j = list.size();
                            while(--j >= 0)
                            {
                                e = list.elementAt(j);
                                if(e instanceof int[])
                                {
                                    ((int[])e)[0] -= freed;
                                    continue;
                                }
                                break;
                            }
                        }
                        else
                        {
                            list.addElement(slot = Tools.slot(oldX, 246));
                            freed -= 16;
                        }
                        // When an id-36 tab is dropped while GlobalState.isActive() and flag 0x43
                        // hold, a 16385 slot is appended just after, costing 16 more.
                        if(tab.id == 36)
                        {
                            if(GlobalState.isActive())
                            {
                                if(Store.flag(0x43))
                                {
                                    list.addElement(Tools.slot(oldX + 16, 16385));
                                    freed -= 16;
                                }
                            }
                        }
                        // When an id-4 tab is dropped and its owner has PendingEvents, a slot with
                        // the owner's icon is added. It follows a fresh 246 slot, or goes before
                        // an existing trailing one unless the entry ahead has code 16384 or 16386.
                        if(tab.id == 4)
                        {
                            Entry src = tab.owner;
                            if(PendingEvents.has(src))
                            {
                                if(slot[1] == 246)
                                {
                                    list.addElement(Tools.slot(oldX + 16, PendingEvents.iconOf(src)));
                                    freed -= 16;
                                }
                                else
                                {
                                    int lastIdx = list.size() - 2;
                                    int prevKind = ((int[])list.elementAt(lastIdx))[1];
                                    if(prevKind != 16384 && prevKind != 16386)
                                    {
                                        list.insertElementAt(Tools.slot(oldX + 16, PendingEvents.iconOf(src)), lastIdx + 1);
                                        slot[0] += 16;
                                        freed -= 16;
                                    }
                                }
                            }
                        }
                        // This ends only the inner scan. The while test then reruns with the
                        // reduced total.
                        total -= freed;
                        break;
                    }
                }
                else
                {
                    break trimBack;
                }
            }
        }
        // rowEnd is the last tab's right edge less 20, or the last slot's x less 4. Any excess
        // over limit comes off the selected tab's width, and the trailing slots shift left by the
        // same amount.
        int rowEnd;
        Object e = list.lastElement();
        if(e instanceof BarItem)
        {rowEnd = ((BarItem)e).x + ((BarItem)e).width - (4 + 16);}
        else
        {rowEnd = ((int[])e)[0] - 4;}
        if(rowEnd > limit)
        {
            int excess = rowEnd - limit;
            sel.width -= excess;
            int xi = list.size();
            while(--xi >= 0)
            {
                e = list.elementAt(xi);
                if(e instanceof int[])
                {
                    ((int[])e)[0] -= excess;
                    continue;
                }
                break;
            }
        }
    }

    /**
     * Paints from the last row entry to the first, so where entries overlap, the earlier one ends
     * on top. Slots are drawn as 16x16 clipped icons at y 4 plus Metrics.iconOffset().
     */
    public static final void write(final Painter gfx)
    {
        gfx.setFont(Store.font(1));
        BarItem sel = (BarItem)Store.list(1189).elementAt(selectedIndex);
        Vector row = Store.list(1188);
        int c = row.size();
        while(--c >= 0)
        {
            Object entry = row.elementAt(c);
            if(entry instanceof BarItem)
            {
                ((BarItem)entry).draw(gfx, entry == sel && !suppressed);
                continue;
            }
            int[] slot = (int[])entry;
            int y = 4 + Metrics.iconOffset();
            gfx.setClip(slot[0], y, 16, 16);
            gfx.icon(slot[1], slot[0], y);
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

    /**
     * The outline runs up the left side to y 6, slants to (x+4, 2), crosses the top and comes down
     * the right side. The fill indents rows above y 6 by 6 - y to follow the slant, and a selected
     * tab fills one row further, to down - 1.
     */
    private final void draw(final Painter gfx, final boolean selected)
    {
        int down = Store.fontHeight(1) + 7;
        gfx.setColour(16).setClip(x, 2, width, down - 2).line(x, down, x, 6)
          .line(x, 6, x + 4, 2).line(x + 4, 2, x + width - 2, 2)
          .line(x + width - 2, 2, x + width - 2, down).setColour(selected ? 1 : 17);
        for(int y = 3, end = selected ? down : down - 1; y < end; ++y)
        {
            gfx.line(x + 1 + (y < 6 ? 6 - y : 0), y,
              x + width - 3, y);
        }
        // Owned tabs take PendingEvents.iconOf(owner), and the others map their kind through
        // mapIcon. The label starts at x + 22, past the 16-wide icon drawn at x + 4.
        int icon;
        if(owner == null)
        {icon = mapIcon(this.kind);}
        else
        {icon = PendingEvents.iconOf(owner);}
        gfx.icon(icon, x + 4, 4 + Metrics.iconOffset())
          .setColour(selected ? 0 : 23).setClip(x, 2, width - 3, down - 2)
          .text(label, x + 6 + 16, 4, 20);
    }

    /**
     * Checks from the last entry back and returns the first hit, so later entries win. Slots cover
     * [x, x+16) and tabs [x, x+width] inclusive, both only for my from 0 to 22. A miss returns
     * null.
     */
    public static final Object hitTest(final int mx, final int my)
    {
        Vector list = Store.list(1188);
        for(int i = list.size(); --i >= 0;)
        {
            Object entry = list.elementAt(i);
            if(entry instanceof int[])
            {
                int[] slot = (int[])entry;
                if(mx >= slot[0] && mx < slot[0] + 16 && my >= 0 && my <= 22){return slot;}
                continue;
            }
            BarItem tab = (BarItem)entry;
            int x = tab.x;
            if(mx >= x && my >= 0 && mx <= x + tab.width && my <= 22){return tab;}
        }
        return null;
    }
}
