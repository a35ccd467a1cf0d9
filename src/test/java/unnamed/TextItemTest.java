/*
 * Checks TextItem's label, built from hint, count with a program-string suffix and text, and its
 * measure and place in font 1.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TextItemTest
{
    @Test
    public void getTextJoinsHintCountAndText()
    {
        // No hint and null text give Store.text(0x1c0).
        assertEquals(Store.text(0x1c0), new TextItem(3, 7, null, 0).getText());
        TextItem item = new TextItem(3, 7, "hi", 0);
        item.hint = "Chats";
        item.count = 1;
        assertEquals("Chats, 1" + Store.text(0x143) + ", hi", item.getText());
    }

    @Test
    public void countSuffixKeys()
    {
        // Count and expected suffix id; counts 1 and 21 share 0x143.
        int[][] keys = {{2, 0x144}, {5, 0x142}, {21, 0x143}, {100, 0x145}};
        TextItem item = new TextItem(0, 0, null, 0);
        item.hint = "h";
        for(int i = 0; i < keys.length; ++i)
        {
            item.count = keys[i][0];
            assertEquals("h, " + keys[i][0] + Store.text(keys[i][1]), item.getText());
        }
    }

    @Test
    public void measureAndPlaceInFontOne()
    {
        TextItem item = new TextItem(3, 7, "x", 0);
        // measure(10) is 10 + x 3 + text width; place(5) is 5 + y 7 + line height.
        assertEquals(10 + 3 + Store.font(1).textWidth(item.getText()), item.measure(10));
        assertEquals(5 + 7 + Store.fontHeight(1), item.place(5));
    }
}
