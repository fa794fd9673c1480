/*
 * Logs in, starts RegisterAuthActivity and walks the two parallel arrays in step: for index i it
 * opens the sheet from the card-type row, checks that label i is on screen, clicks item i through
 * clickId, which searches every window, and expects label i in the card-type field.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.RegisterAuthActivity;

/**
 * RegisterAuthActivity's card-type sheet sets each of its six types.
 * No screen of the app starts RegisterAuthActivity; it is started here directly.
 */
public class RegisterAuthTest extends LawyerWork {

    @Test
    public void cardTypeSheetWiresAllSixTypes() throws Exception {
        loginAs(2);
        RegisterAuthActivity screen = start(RegisterAuthActivity.class, null);
        int[] items = {R.id.sheetCardtype1, R.id.sheetCardtype2, R.id.sheetCardtype3, R.id.sheetCardtype4, R.id.sheetCardtype5, R.id.sheetCardtype6};
        int[] labels = {R.string.bottom_dialog_cardtype_1, R.string.bottom_dialog_cardtype_2, R.string.bottom_dialog_cardtype_3,
                R.string.bottom_dialog_cardtype_4, R.string.bottom_dialog_cardtype_5, R.string.bottom_dialog_cardtype_6};
        for (int i = 0; i < items.length; i++) {
            // The sheet is reopened from the row on every round, so each item is clicked in a
            // freshly shown sheet.
            screen.findViewById(R.id.cardtypeParent).performClick();
            settle();
            assertNotNull(text(screen.getString(labels[i])));
            clickId(items[i]);
            assertEquals(screen.getString(labels[i]), ((TextView) screen.findViewById(R.id.cardtype)).getText().toString());
        }
    }
}
