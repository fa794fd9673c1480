package cn.fenbevel.qufalv.usermine;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.fenbevel.qufalv.AppTestBase;

/** Small helpers shared by this package's tests (taps on rows, spans, pulls); a tall screen shows whole lists. */
@Config(qualifiers = "w480dp-h4000dp")
abstract class MineTestBase extends AppTestBase {

    /** A lawyer account (its login is stored until the next loginAs). */
    protected JSONObject lawyer() throws Exception {
        return loginAs(2);
    }

    protected String post(String lawyerToken, String title, String cate) throws Exception {
        return api("api/posts/addPosts", lawyerToken, "posts_cate_id", cate, "title", title, "content", title + "的正文",
                "images", "", "videofile", "", "place", "", "videotime", "0").getJSONObject("data").getString("id");
    }

    /** Taps the row holding this text: the nearest ancestor with a click listener. */
    protected static void clickRow(String text) {
        View view = text(text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Shown views with this id, in window order. */
    protected static List<View> views(int id) {
        List<View> found = new ArrayList<>();
        for (View view : allViews()) {
            if (view.getId() == id && view.isShown()) {
                found.add(view);
            }
        }
        return found;
    }

    protected static void tap(View view) {
        view.performClick();
        settle();
    }

    /** Taps the clickable span of a TextView's text that starts at the text's word. */
    protected static void tapSpan(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        ClickableSpan[] spans = text.getSpans(at, at + word.length(), ClickableSpan.class);
        spans[spans.length - 1].onClick(view);
        settle();
    }

    /** The TextView showing text that contains this part. */
    protected static TextView containing(String part) {
        TextView found = null;
        for (View view : allViews()) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) {
                found = (TextView) view;
            }
        }
        return found;
    }

    /** Types into the field and presses the keyboard's send/search key. */
    protected static void send(EditText field, String value, int action) {
        field.setText(value);
        field.onEditorAction(action);
        settle();
    }

    protected static void sendKey(EditText field, String value) {
        send(field, value, EditorInfo.IME_ACTION_SEND);
    }

    /** Pulls a SmartRefreshLayout up past its end: its load-more listener runs. */
    protected static void pullUp(View refreshLayout) throws Exception {
        Field field = refreshLayout.getClass().getDeclaredField("onLoadMoreListener");
        field.setAccessible(true);
        ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) field.get(refreshLayout))
                .onLoadMore((com.scwang.smartrefresh.layout.api.RefreshLayout) refreshLayout);
        settle();
    }

    /** One of the server's order tables ("rewardOrders", "productOrders", ...), for finding what the app created. */
    @SuppressWarnings("unchecked")
    protected <T> java.util.Map<Integer, T> orders(String table) throws Exception {
        Field field = server.State.class.getDeclaredField(table);
        field.setAccessible(true);
        return (java.util.Map<Integer, T>) field.get(state());
    }
}
