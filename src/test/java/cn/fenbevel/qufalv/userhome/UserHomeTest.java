/*
 * Exercises the user home screen against seeded server data: it creates a lawyer and a liked post
 * through the API and fakes a device location. It then clicks through the recommended posts, the
 * lawyer finder and the legal package tab, checking each launched screen by its intent extras.
 * Every clickRow waits for replies and layout frames, so each assertion sees the list as redrawn
 * after the tap before it. The second test swaps the EasyHttp client for one that delays the
 * banner reply, refreshes the package page, and restores the original client in a finally block so
 * later tests are unaffected.
 */
package cn.fenbevel.qufalv.userhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;

import org.json.JSONObject;
import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOneDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOneGroupActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import cn.fenbevel.qufalv.fragment.user.UserTabOneLawFragment;

/** The home tab's recommended posts, find a lawyer near the device, legal packages. */
public class UserHomeTest extends UserHomeFixture {

    /**
     * Grants both location permissions and enables GPS before simulating a fix stamped with the
     * current time, so the home screen's location request is answered with these coordinates.
     */
    private void deviceAt(double lng, double lat) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void homeShowsPostsLawyersNearbyAndPackages() throws Exception {
        JSONObject law = certifiedLawyer("近邻法师" + newMobile().substring(7));
        int postId = api("api/posts/addPosts", law.getString("token"), "posts_cate_id", "2", "title", "讨薪攻略" + law.getInt("uid"),
                "content", "先协商", "images", "seed/avatar.png").getJSONObject("data").getInt("id");
        String postTitle = "讨薪攻略" + law.getInt("uid");
        // recommended posts come most liked first: this one gets more likes than other tests' posts
        for (int i = 0; i < 4; i++) {
            // Each pass logs user 1 in again for a token and likes the same post with status 1,
            // four times in all.
            api("api/posts/likePosts", loginAs(1).getString("token"), "posts_id", String.valueOf(postId), "status", "1");
        }
        // Logs in as user 1 once more so that user's session is the one the home screen opens
        // with.
        loginAs(1);
        // These are the same lng and lat that certifiedLawyer registers for the lawyer, so the
        // lawyer counts as near the device.
        deviceAt(116.4, 39.9);
        start(UserTabActivity.class, null);

        // recommended: all categories, then one category filters
        assertNotNull(text(postTitle));
        clickRow("婚姻家庭");
        // The post is expected to vanish under 婚姻家庭 and to be shown and clickable again under
        // 劳动纠纷.
        assertNull(text(postTitle));
        clickRow("劳动纠纷");
        clickRow(postTitle);
        assertEquals(postId, started(UserTabTwoDetailActivity.class).getExtras().getInt("post_id"));
        // the seed's recommended banner is a link (type 5)
        View banner = allViews().stream().filter(v -> v.getId() == R.id.itemImage && v.isShown()
                && v.getParent() != null).findFirst().get();
        // clickRow walks up from the image to its clickable row or list item; the intent it starts
        // is only checked for ACTION_VIEW.
        clickRow(banner);
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());

        // find a lawyer: category, then sub-category
        clickRow("找法师");
        String intro = "介绍：擅长婚姻家事" + law.getString("nickname");
        // The intro is expected under the whole category and under 离婚纠纷咨询, which is seek category
        // 11 as registered by certifiedLawyer, and not under 抚养权纠纷咨询.
        assertNotNull(text(intro));
        clickRow("婚姻家事");
        clickRow("离婚纠纷咨询");
        assertNotNull(text(intro));
        clickRow("抚养权纠纷咨询");
        assertNull(text(intro));
        // Selects the matching sub-category again so the lawyer's row is on screen to click.
        clickRow("离婚纠纷咨询");
        clickRow(intro);
        assertEquals(law.getInt("uid"), started(UserTabFiveLawyerActivity.class).getExtras().getInt("law_id"));

        // legal packages and the group page
        clickRow("法律套餐");
        ((View) text("个人法律顾问（年度）").getParent()).findViewById(R.id.itemParent).performClick();
        assertEquals(1, started(UserTabOneDetailActivity.class).getExtras().getInt("price_id"));
        // Takes the first view with id groupLayout; the intent check only shows the group screen
        // was requested, so it is started separately to inspect its WebView.
        allViews().stream().filter(v -> v.getId() == R.id.groupLayout).findFirst().get().performClick();
        started(UserTabOneGroupActivity.class);
        UserTabOneGroupActivity group = start(UserTabOneGroupActivity.class, null);
        WebView page = group.findViewById(R.id.webView);
        // The page is filled with loadDataWithBaseURL, so the check reads the shadow's last loaded
        // data rather than a URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("加入法律互助群"));
    }

    @Test
    public void refreshingPackagesWhenTheListAnswersBeforeTheBannerKeepsOneSetOfBanners() throws Exception {
        loginAs(1);
        UserTabActivity home = start(UserTabActivity.class, null);
        clickRow("法律套餐");
        View page = null;
        // Searches the child fragments of every top-level fragment; the last UserTabOneLawFragment
        // found wins, and page stays null if there is none.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment inner : tab.getChildFragmentManager().getFragments()) {
                page = inner instanceof UserTabOneLawFragment ? inner.getView() : page;
            }
        }
        RecyclerView dots = page.findViewById(R.id.indicator);
        // The indicator adapter's item count serves as the banner count, and it must be above zero
        // for the final equality to prove anything.
        int banners = dots.getAdapter().getItemCount();
        assertTrue(banners > 0);

        // the banner reply is held back until the package list's reply has been handled
        CountDownLatch listHandled = new CountDownLatch(1);
        // The private client field is replaced by reflection with a copy that carries one extra
        // interceptor; the original is kept in client for the restore.
        Field field = EasyHttp.class.getDeclaredField("okHttpClient");
        field.setAccessible(true);
        OkHttpClient client = EasyHttp.getInstance().getOkHttpClient();
        field.set(EasyHttp.getInstance(), client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/api/index/banner")) {
                try {
                    // Blocks the OkHttp thread for the banner request until the latch opens or
                    // five seconds pass, after which the request goes ahead anyway; an interrupt
                    // is rethrown as IOException so the call fails through OkHttp.
                    listHandled.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            View layout = page.findViewById(R.id.refreshLayout);
            // The listener is read from the layout's private field and called directly, which runs
            // the same reload as a pull to refresh.
            Field listener = layout.getClass().getDeclaredField("onRefreshListener");
            listener.setAccessible(true);
            ((OnRefreshListener) listener.get(layout)).onRefresh((RefreshLayout) layout);
            // The first settle lets the package list reply be handled while the banner reply is
            // held; countDown releases it, and the second settle handles it.
            settle();
            listHandled.countDown();
            settle();
        } finally {
            field.set(EasyHttp.getInstance(), client);
        }
        // The count must equal the one before the refresh; a banner reply that added to the old
        // set instead of replacing it would raise it.
        assertEquals(banners, dots.getAdapter().getItemCount());
    }
}
