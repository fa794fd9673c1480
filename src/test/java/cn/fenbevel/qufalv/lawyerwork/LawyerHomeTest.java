/*
 * Exercises the lawyer home's help-request list across its status tabs. It covers grabbing before
 * and after certification, redeeming a clue on another lawyer's order, chat, calling and the float
 * button. Helpers find the home fragment inside LawyerTabActivity and force its RecyclerView
 * through measure and layout so rows exist. They also ask seekList for each order's position and
 * the expected row count, so assertions follow the server's ordering instead of fixed indexes.
 * seekInfo supplies a status/law_id/clue_auth string that is checked after each action.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveAuthActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSettledActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabOneDetailActivity;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabOneFragment;

/** The lawyer home's help requests, grabbing, clues, calls, chat and the float button. */
public class LawyerHomeTest extends LawyerWork {

    /**
     * Returns the root view of the first attached LawyerTabOneFragment, failing the test if there
     * is none.
     */
    private View home(LawyerTabActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LawyerTabOneFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no home fragment");
    }

    private RecyclerView list(View home) {
        RecyclerView list = home.findViewById(R.id.listView);
        // A RecyclerView creates row views only after layout, so it is sized exactly to 1080×6000;
        // the tall height lets more rows bind than a normal screen would hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** The row's view with this id, in the row at that adapter position. */
    private View row(View home, int position, int id) {
        return rowView(home.findViewById(R.id.listView), position, id);
    }

    /** The list position of the order on the home list filtered by status, as the server orders it. */
    private int at(JSONObject law, int status, int id) throws Exception {
        // Asks for page 1 with limit 10 and returns the index of the order with this id, failing
        // if that page does not contain it.
        org.json.JSONArray rows = api("api/seek_order/seekList", law.getString("token"), "page", "1", "limit", "10",
                "status", String.valueOf(status)).getJSONObject("data").getJSONArray("rows");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getInt("id") == id) {
                return i;
            }
        }
        throw new AssertionError("order " + id + " not listed");
    }

    private int total(JSONObject law, int status) throws Exception {
        // Clamped to 10 to match a first page of at most 10 rows; for example, a total of 14 gives
        // 10 expected rows.
        return Math.min(10, api("api/seek_order/seekList", law.getString("token"), "page", "1", "limit", "10",
                "status", String.valueOf(status)).getJSONObject("data").getInt("total"));
    }

    private String seekStatus(JSONObject who, int id) throws Exception {
        JSONObject data = api("api/seek_order/seekInfo", who.getString("token"), "seek_order_id", String.valueOf(id)).getJSONObject("data");
        // For example, "2/57/1" means status 2, law_id 57 and clue_auth 1.
        return data.getInt("status") + "/" + data.getInt("law_id") + "/" + data.getInt("clue_auth");
    }

    @Test
    public void grabRefusedUntilCertifiedThenClueCallChatAndFloatButton() throws Exception {
        // User 1 posts two paid requests. The approved rival grabs the 30 one, and the 50 one
        // stays open for the uncertified lawyer returned by lawyer(false).
        JSONObject user = other(1);
        JSONObject rival = other(2);
        api("api/law/saveLaw", rival.getString("token"), "name", "李律", "sex", "1", "age", "40", "seek_cate_ids", "11",
                "company_name", "所", "experience", "9", "brief", "b", "type", "1", "id_num", "1", "images", "seed/a.png");
        state().approveLawyer(rival.getInt("uid"));
        int taken = paidSeek(user, "30");
        api("api/seek_order/grapOrder", rival.getString("token"), "seek_order_id", String.valueOf(taken));
        int open = paidSeek(user, "50");
        JSONObject law = lawyer(false);

        LawyerTabActivity tabs = start(LawyerTabActivity.class, null);
        View home = home(tabs);
        // The default tab matches the status 5 count; tabTwo matches status 1, where the open
        // request sits.
        assertEquals(total(law, 5), list(home).getAdapter().getItemCount());
        home.findViewById(R.id.tabTwo).performClick();
        settle();
        assertEquals(total(law, 1), list(home).getAdapter().getItemCount());
        row(home, at(law, 1, open), R.id.itemButton).performClick();
        Intent detail = nextStarted();
        assertEquals(LawyerTabOneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(open, detail.getExtras().getInt("order_id"));

        // not certified: grabbing and the float button both ask for certification first
        LawyerTabOneDetailActivity screen = start(LawyerTabOneDetailActivity.class, detail.getExtras());
        screen.findViewById(R.id.button).performClick();
        settle();
        assertNotNull(text("请先完成法师认证"));
        click("确定");
        assertEquals(LawyerTabFiveAuthActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A refused grab leaves the order untouched: status 1, no lawyer, clue_auth 0.
        assertEquals("1/0/0", seekStatus(law, open));
        // The float button also prompts while uncertified; cancelling starts nothing.
        home.findViewById(R.id.xuanfu).performClick();
        settle();
        click("取消");
        assertNull(nextStarted());

        state().approveLawyer(law.getInt("uid"));
        screen = start(LawyerTabOneDetailActivity.class, detail.getExtras());
        screen.findViewById(R.id.button).performClick();
        settle();
        // After approval the grab stores status 2, this lawyer as law_id, and clue_auth 1.
        assertEquals("2/" + law.getInt("uid") + "/1", seekStatus(law, open));

        // A new home is started after approval; its float button now opens the settled screen
        // directly.
        tabs = start(LawyerTabActivity.class, null);
        home = home(tabs);
        home.findViewById(R.id.xuanfu).performClick();
        settle();
        assertEquals(LawyerTabFiveSettledActivity.class.getName(), nextStarted().getComponent().getClassName());

        // in progress: the rival's order is locked until a clue is redeemed; mine offers chat and a call
        home.findViewById(R.id.tabThree).performClick();
        settle();
        assertEquals(total(law, 2), list(home).getAdapter().getItemCount());
        // The rival's order shows a contact button. Agreeing to redeem the clue moves clue_auth to
        // 2 while law_id stays the rival's, and the phone button then shows.
        View contact = row(home, at(law, 2, taken), R.id.itemContact);
        assertEquals(View.VISIBLE, contact.getVisibility());
        contact.performClick();
        settle();
        click("同意");
        assertEquals("2/" + rival.getInt("uid") + "/2", seekStatus(law, taken));
        // The position is looked up again before reading the row.
        assertEquals(View.VISIBLE, row(home, at(law, 2, taken), R.id.itemTel).getVisibility());

        row(home, at(law, 2, open), R.id.itemIm).performClick();
        Intent chat = nextStarted();
        // Chat opens with the asking user's uid as chatId.
        assertEquals(String.valueOf(user.getInt("uid")), chat.getExtras().getString("chatId"));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        row(home, at(law, 2, open), R.id.itemTel2).performClick();
        settle();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        String number = call.getData().getSchemeSpecificPart();
        // Passes only when the mobile without its first three characters equals the last eight
        // characters of the dialed number.
        assertEquals(user.getString("mobile").substring(3), number.substring(number.length() - 8));
    }
}
