package cn.fenbevel.qufalv.lawyerwork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.fenbevel.qufalv.AppTestBase;

/** Set-up shared by the lawyer-side tests: accounts, orders and picked files. */
abstract class LawyerWork extends AppTestBase {

    /** A lawyer whose certification is stored (pending), approved when asked. */
    protected JSONObject lawyer(boolean approved) throws Exception {
        JSONObject law = loginAs(2);
        api("api/law/saveLaw", law.getString("token"), "name", "王律", "sex", "1", "age", "35", "seek_cate_ids", "11",
                "company_name", "某律所", "experience", "8", "brief", "简介", "type", "1", "id_num", "110101",
                "images", "seed/a.png", "province", "北京", "city", "北京", "area", "东城区", "address", "某街1号");
        if (approved) {
            state().approveLawyer(law.getInt("uid"));
        }
        return law;
    }

    /** Another account, not stored as the app's login. */
    protected JSONObject other(int type) throws Exception {
        String mobile = newMobile();
        api("api/account/sendCode", null, "mobile", mobile, "event", "register");
        JSONObject data = api("api/account/register", null, "mobile", mobile, "sms_code", state().smsCode(mobile, "register"),
                "password", "secret1", "openid", "", "type", String.valueOf(type), "source", "1").getJSONObject("data");
        data.put("mobile", mobile);
        return data;
    }

    /** A user's help request, paid when price > 0; returns its id. */
    protected int paidSeek(JSONObject user, String price, String... media) throws Exception {
        String[] params = new String[6 + media.length];
        params[0] = "cate_id"; params[1] = "11"; params[2] = "content"; params[3] = "邻居占用车位怎么办";
        params[4] = "total_price"; params[5] = price;
        System.arraycopy(media, 0, params, 6, media.length);
        int id = api("api/seek_order/addOrder", user.getString("token"), params).getJSONObject("data").getInt("order_id");
        if (Double.parseDouble(price) > 0) {
            state().markPaid("seek", id);
        }
        return id;
    }

    /** A picked image file as PictureSelector would hand it back. */
    protected Intent picked(String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(app.getFilesDir(), name);
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return new Intent().putStringArrayListExtra("com.luck.picture.lib.realPaths", paths)
                .putStringArrayListExtra("com.luck.picture.lib.compressPaths", paths);
    }

    /** Answers the activity's last startActivityForResult with this result. */
    protected void answer(Activity activity, int resultCode, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
        settle();
    }

    /** Clicks the shown view with this id in any window (dialogs and sheets too). */
    protected static void clickId(int id) {
        View found = null;
        for (View view : allViews()) {
            if (view.getId() == id) {
                found = view;
            }
        }
        if (found == null) {
            throw new AssertionError("no shown view " + id);
        }
        found.performClick();
        settle();
    }

    /** The view with this id in the list's row at that adapter position, after laying the list out. */
    protected static View rowView(View list, int position, int id) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 6000);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

}
