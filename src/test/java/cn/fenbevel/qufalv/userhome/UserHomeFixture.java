package cn.fenbevel.qufalv.userhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;

import org.json.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.fenbevel.qufalv.AppTestBase;

/** Server data the user-side home tests look at: a certified lawyer with a product, a case and a post. */
public abstract class UserHomeFixture extends AppTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** As AppTestBase.start, but the screen is closed after the test, so its chat socket listener and RxBus subscriptions do not outlive it. */
    @Override
    protected <T extends Activity> T start(Class<T> type, Bundle extras) {
        Intent intent = new Intent(app, type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        settle();
    }

    /** Registers a certified lawyer good at seek category 11 (离婚纠纷咨询) with a 30 yuan product and a case; returns {token, uid, nickname}. */
    protected JSONObject certifiedLawyer(String nickname) throws Exception {
        JSONObject law = loginAs(2);
        String token = law.getString("token");
        api("api/account/edit", token, "nickname", nickname);
        api("api/law/saveLaw", token, "name", "张" + nickname, "sex", "1", "seek_cate_ids", "11", "company_name", "某律所",
                "experience", "6", "brief", "擅长婚姻家事" + nickname, "type", "1", "id_num", "110101199001011234",
                "images", "seed/avatar.png", "province", "北京市", "city", "北京市", "area", "东城区", "lng", "116.4", "lat", "39.9",
                "address", "东城区1号");
        state().approveLawyer(law.getInt("uid"));
        law.put("nickname", nickname);
        return law;
    }

    protected static int productOf(JSONObject law, String brief, String price) throws Exception {
        return api("api/product/saveProduct", law.getString("token"), "product_cate_id", "1", "brief", brief, "price", price)
                .getJSONObject("data").getInt("id");
    }

    /** Taps the nearest clickable ancestor of the text (a list row or its button). */
    protected static void clickRow(String shown) {
        View view = text(shown);
        assertNotNull("nothing shows \"" + shown + "\"", view);
        clickRow(view);
    }

    protected static void clickRow(View view) {
        // the generated item layouts keep the clickable itemParent as an empty sibling of the texts
        while (!view.hasOnClickListeners()) {
            View row = view.findViewById(cn.fenbevel.qufalv.R.id.itemParent);
            if (row != null && row.hasOnClickListeners()) {
                view = row;
                break;
            }
            ViewParent parent = view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                frames();
                return;
            }
            view = (View) parent;
        }
        view.performClick();
        frames();
    }

    /** Lets the server reply arrive, then runs the layout frames that redraw the lists. */
    protected static void frames() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    protected Intent started(Class<?> type) {
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }
}
