package unnamed;

/**
 * A member of a ContainerBlock.
 */
public final class Member extends Item
{
    public int a;

    public Member(Owner frame, Bytes sav)
    {
        super(frame);
        this.a = sav.readInt();
    }

    public final void a(Bytes out){out.writeInt(this.a);}
}
