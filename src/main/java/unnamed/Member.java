/*
 * An Item with one int id, saved and loaded as four big-endian bytes.
 */
package unnamed;

/**
 * A member of a ContainerBlock.
 */
public final class Member extends Item
{
    public int id;

    public Member(Owner frame, Bytes sav)
    {
        super(frame);
        this.id = sav.readInt();
    }

    public final void save(Bytes out){out.writeInt(this.id);}
}
