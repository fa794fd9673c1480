package cn.fenbevel.qufalv.account;

import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import cn.fenbevel.qufalv.AppTestBase;

/** Small helpers for the account-area tests. */
abstract class AccountTestBase extends AppTestBase {

    /** Registers an account through the server (not stored in the app) and returns its mobile. */
    String account(int type, String password) throws Exception {
        String mobile = newMobile();
        api("api/account/sendCode", null, "mobile", mobile, "event", "register");
        api("api/account/register", null, "mobile", mobile, "sms_code", state().smsCode(mobile, "register"),
                "password", password, "openid", "", "type", String.valueOf(type), "source", "1");
        return mobile;
    }

    /** The last shown view with this id in any window (dialogs and sheets included). */
    @SuppressWarnings("unchecked")
    static <T extends View> T byId(int id) {
        View found = null;
        for (View view : allViews()) {
            if (view.getId() == id && view.isShown()) {
                found = view;
            }
        }
        if (found == null) {
            throw new AssertionError("no shown view with id " + id);
        }
        return (T) found;
    }

    static void tap(int id) {
        byId(id).performClick();
        settle();
    }

    /** Picks the row showing this text in a shown list dialog, as a tap on it would. */
    static void pickItem(String item) {
        for (View view : allViews()) {
            if (view instanceof ListView && view.isShown()) {
                ListView list = (ListView) view;
                Adapter adapter = list.getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (item.equals(String.valueOf(adapter.getItem(i)))) {
                        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, adapter.getItemId(i));
                        settle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no list shows \"" + item + "\"");
    }
}
