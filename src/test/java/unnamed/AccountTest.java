/*
 * Checks Property, Widget and both block kinds against one shared Widget owner: items register
 * with their owner and get owner/name keys, icons follow descriptors and tags, changes queue
 * TaggedNames on the account, and Bytes round trips restore names, order, ids, children and e.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class AccountTest
{
    /**
     * Owner named "me", so every property key here starts with "me/".
     */
    private final Widget account = new Widget(0, "me", "host.example");

    private Property property(String name, String descriptor)
    {return new Property(account, name, "", descriptor);}

    @Test
    public void propertyIsRegisteredKeyedSavedAndLoaded()
    {
        Property p = new Property(account, "alice", "Alice", null);
        assertTrue(account.items.contains(p));
        assertEquals("me/alice", p.key);
        // An empty title given to the constructor reads back as the name.
        assertEquals("bob", property("bob", null).getTitle());
        Bytes sav = new Bytes();
        p.save(sav);
        // Loading from the saved bytes registers the new Property too, as the owner's last item.
        Property back = new Property(account, sav);
        assertEquals("alice", back.name);
        assertEquals("Alice", back.getTitle());
        assertEquals("me/alice", back.key);
        assertSame(back, account.items.lastElement());
    }

    @Test
    public void iconsByDescriptorAndOwner()
    {
        // No descriptor gives 381, equal to Account.statusIcon(0).
        assertEquals(381, property("a", null).getIcon());
        assertEquals(0x180, property("a", Store.text(262879)).getIcon());
        assertEquals(381 | 0x013a0000, property("a", Store.text(131617)).getIcon());
        Property held = property("a", Store.text(268224));
        // For this descriptor an icon set directly is what getIcon returns.
        held.icon = 16384;
        assertEquals(16384, held.getIcon());

        assertEquals(385, property("a", null).d().icon);
        assertEquals(388, property("a", Store.text(202696)).l().icon);
        Property high = property("a", null);
        high.icon = 385;
        assertEquals(385, high.d().icon);
        // With a plain Account as owner the value is 381 instead of 385.
        assertEquals(381, new Property(new Account(0, "x", "h"), "a", "", null).d().icon);
    }

    @Test
    public void setTagReadsFlagsForThePresenceTagOnly()
    {
        // Pairs of a program-string id for the child's text and the expected icon minus 381.
        int[][] codes = {{266038, 4}, {268122, 2}, {137054, 6}, {202592, 5}, {202595, 3}, {1, 1}};
        Property p = property("a", null);
        for(int i = 0; i < codes.length; ++i)
        {
            // The text is padded with spaces and still matches.
            Element doc = new Element("x", null).add(new Element(Store.text(268220), " " + Store.text(codes[i][0]) + " "));
            p.setTag(Store.text(595277), doc);
            assertEquals(381 + codes[i][1], p.getIcon());
            assertEquals(3, p.d().state);
            assertTrue(p.flagged);
        }
        // The loop ended on the pair {1, 1}, leaving 382; a child with another tag, or with blank
        // text, keeps that icon.
        p.setTag(Store.text(595277), new Element("x", null).add(new Element("other", "")));
        assertEquals(382, p.getIcon());
        p.setTag(Store.text(595277), new Element("x", null).add(new Element(Store.text(268220), " ")));
        assertEquals(382, p.getIcon());

        // Under the tag name "other" the icon, state and flag reset, even with a matching child.
        Element doc = new Element("x", null).add(new Element(Store.text(268220), Store.text(266038)));
        p.setTag("other", doc);
        assertEquals(381, p.getIcon());
        assertEquals(0, p.d().state);
        assertFalse(p.flagged);
    }

    @Test
    public void changeIsQueuedByTheAccount()
    {
        Property p = property("alice", null);
        // One change queues two TaggedNames for the name, code 1 then code 0.
        assertEquals(7, p.a(7));
        assertEquals(2, account.outgoing.size());
        TaggedName first = (TaggedName)account.outgoing.elementAt(0);
        TaggedName second = (TaggedName)account.outgoing.elementAt(1);
        assertEquals("alice", first.text);
        assertEquals(1, first.code);
        assertEquals("alice", second.text);
        assertEquals(0, second.code);

        // Cleared first so that only notifyChanged can have raised flag 1259.
        Store.flags[1259] = false;
        p.notifyChanged();
        assertTrue(Store.flag(1259));
    }

    @Test
    public void widgetLoadsFromItsSavedForm()
    {
        // Same order as Account(Bytes) reads: int status, string name, optional host.
        Widget loaded = new Widget(new Bytes().writeInt(2).writeString("me").writeOptional("host.example"));
        assertEquals("me", loaded.name);
        assertEquals("host.example", loaded.l());
        // Widget icons are not Account.statusIcon's 381 + status: status 2 gives 387 and status 4
        // gives 385.
        assertEquals(387, loaded.getIcon());
        assertEquals(385, new Widget(4, "x", "h").getIcon());
    }

    @Test
    public void compositeBlockSavesAndLoads()
    {
        CompositeBlock block = new CompositeBlock(account, 2, "friends");
        block.add(property("a", null));
        block.add(property("b", null));
        block.e = true;
        Bytes sav = new Bytes();
        // Two saves share one buffer, and the two loads read them back in the same order.
        block.save(sav, true);
        block.save(sav, false);
        CompositeBlock back = new CompositeBlock(account, sav);
        assertEquals("friends", back.name);
        assertEquals(2, back.getDepth());
        assertEquals(2, back.children.size());
        assertEquals("b", ((Property)back.child(1)).name);
        assertTrue(back.e);
        // The save without children still restores e.
        CompositeBlock bare = new CompositeBlock(account, sav);
        assertEquals(0, bare.children.size());
        assertTrue(bare.e);

        back.markSelected();
        assertTrue(((Property)back.child(0)).i() && ((Property)back.child(1)).i());
        assertFalse(back.isEmpty());
        assertTrue(new CompositeBlock(account, 0, "x").isEmpty());
    }

    @Test
    public void containerBlockSavesLoadsAndBuildsItsMarker()
    {
        ContainerBlock block = new ContainerBlock(account, 3, "grp");
        for(int m = 11; m <= 13; ++m)
        {block.add(new Member(account, new Bytes().writeInt(m)));}
        Bytes sav = new Bytes();
        block.save(sav, true);
        ContainerBlock back = new ContainerBlock(account, sav);
        assertEquals(3, back.getOrder());
        assertEquals("grp", back.name);
        assertEquals(13, ((Member)back.child(2)).id);
        assertFalse(back.e);

        // Passing 12 leaves id 12 out of the ids written and puts 40 at the end; -1, -1 writes all
        // three ids.
        assertArrayEquals(new byte[]{0, 1, 'm', 0, 3, 0, 0, 0, 1, 0, 10, 0, (byte)200, 0, 6, 0, 11, 0, 13, 0, 40},
          back.buildMarker("m", 12, 40).toByteArray());
        assertArrayEquals(new byte[]{0, 1, 'm', 0, 3, 0, 0, 0, 1, 0, 10, 0, (byte)200, 0, 6, 0, 11, 0, 12, 0, 13},
          back.buildMarker("m", -1, -1).toByteArray());
        assertTrue(back.isValid());
        assertFalse(new ContainerBlock(account, -1, "x").isValid());
    }
}
