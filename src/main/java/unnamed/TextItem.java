/*
 * A renderable label at a fixed x and y that starts out active. getText joins the hint, an
 * optional count with a suffix chosen from stored texts, and the text itself, separated by ", ".
 * measure and place delegate to its ItemLayout, getName returns caption and style picks one of
 * three icon kinds.
 */
package unnamed;

public final class TextItem implements Named, Renderable
{
    private int x;
    private int y;
    private String text;
    private int depth;
    private boolean active;
    public int count;
    public String caption;
    public String hint;
    public int style;
    private ItemLayout state;

    private TextItem(){}

    public TextItem(final int x, final int y, final String text, final int depth)
    {
        this.x = x;
        this.y = y;
        this.text = text;
        this.depth = depth;
        this.active = true;
        this.state = new ItemLayout();
    }

    public final int getCode(){return 0x08;}

    public final boolean isActive(){return active;}

    public final void deactivate(){this.active = false;}

    public final void activate(){this.active = true;}

    public final int getX(){return x;}

    public final int getY(){return y;}

    public final String getText()
    {
        // When Tools.hasText(hint) is false, the text under key 0x1c0 replaces the hint.
        String shownHint = Tools.hasText(hint) ? hint : Store.text(0x1c0);
        StringBuffer buffer = Util.newBuffer().append(shownHint);
        if(count > 0)
        {
            buffer.append(',').append(' ').append(count);
            int suffixKey;
            // Counts of 100 or more take 0x145, and counts from 5 to 20 take 0x142. Other counts
            // go by the last digit: 1 takes 0x143, 2 to 4 take 0x144 and the rest take 0x142. So
            // 21 gives 0x143, 23 gives 0x144 and 11 gives 0x142.
            if(count >= 100)
            {
                suffixKey = 0x145;
            }
            else if(count < 5 || count > 20)
            {
                int rest = count % 10;
                if(rest == 1)
                {
                    suffixKey = 0x143;
                }
                else if(rest >= 2 && rest <= 4)
                {
                    suffixKey = 0x144;
                }
                else
                {
                    suffixKey = 0x142;
                }
            }
            else
            {
                suffixKey = 0x142;
            }
            buffer.append(Store.text(suffixKey));
        }
        if(Tools.hasText(text))
        {
            buffer.append(',').append(' ').append(text);
        }
        return Util.text(buffer);
    }

    public final int getDepth(){return depth;}

    public final boolean isVisible(){return true;}
    
    public final int measure(int parentLocalX)
    {return this.state.measure(parentLocalX, this);}

    public final int place(int offset)
    {return this.state.place(offset, this);}

    public final String getName()
    {return this.caption;}

    /**
     * Style 1 maps to 377 and style 2 to 378. Any other style gives 379.
     */
    public final int getIconKind(){return((this.style == 1) ? 377 : ((this.style == 2) ? 378 : 379));}
}
