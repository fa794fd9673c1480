/*
 * Covers the lawyer certification form. Required fields are checked one per submit in a fixed
 * order, a gallery photo is uploaded, and the saved record is read back from lawDetail. A second
 * test seeds a record with saveLaw and starts a new form after each review change to check what
 * the pending, rejected and approved states show. The activity field holds the screen under test,
 * and submitExpect and fill act on it.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveAuthActivity;

/** The lawyer's certification form, its checks, upload, and the three review states. */
public class LawyerAuthTest extends LawyerWork {

    private LawyerTabFiveAuthActivity activity;

    /**
     * Presses submit, calls settle, then requires this exact text as the most recent toast.
     */
    private void submitExpect(String toast) {
        activity.findViewById(R.id.button).performClick();
        settle();
        assertEquals(toast, lastToast());
    }

    private void fill(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void formChecksInOrderThenUploadsPhotoAndSavesPending() throws Exception {
        JSONObject law = loginAs(2);
        // Storage and camera permissions are granted before the form starts, ahead of the photo
        // sheet used below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity = start(LawyerTabFiveAuthActivity.class, null);

        // Each submit is refused for the first missing field only, so filling them one at a time
        // walks the checks in order: name, sex, age, area, address, company, specialty, years,
        // intro, card type, card number, photo.
        submitExpect("请输入真实姓名");
        fill(R.id.name, "张三");
        submitExpect("请选择性别");
        activity.findViewById(R.id.sexParent).performClick();
        clickId(R.id.sheetBoy);
        submitExpect("请输入年龄");
        activity.findViewById(R.id.ageParent).performClick();
        // Picker screens are stood in for by delivering a result to the activity with the extras
        // such a screen returns.
        answer(activity, 5030, new Intent().putExtra("age", 36));
        submitExpect("请选择所在地区");
        activity.findViewById(R.id.areaParent).performClick();
        // The area picker is confirmed with 确定 without choosing anything, which is enough to pass
        // the area check.
        click("确定");
        submitExpect("请输入详细地址");
        fill(R.id.address, "人民路8号");
        submitExpect("请填写律所/学院/单位");
        fill(R.id.company, "正义律所");
        submitExpect("请选择擅长领域");
        activity.findViewById(R.id.goodatParent).performClick();
        answer(activity, 5010, new Intent().putExtra("goodat_ids", "11,12").putExtra("goodat_names", "离婚纠纷咨询,抚养权纠纷咨询"));
        submitExpect("请输入从业年限");
        fill(R.id.experience, "6");
        submitExpect("请输入个人简介");
        activity.findViewById(R.id.introParent).performClick();
        answer(activity, 5020, new Intent().putExtra("intro", "专注婚姻家事"));
        submitExpect("请选择证件类型");
        activity.findViewById(R.id.cardtypeParent).performClick();
        // The fifth card-type entry; the stored record reads type 5 below.
        clickId(R.id.sheetCardtype5);
        submitExpect("请输入证件号码");
        fill(R.id.cardnumber, "E1234567");
        submitExpect("请上传证件照片");

        // the add cell opens the photo sheet; the gallery answers with one picked photo
        rowView(activity.findViewById(R.id.cardphotoView), 0, R.id.itemImage).performClick();
        settle();
        clickId(R.id.sheetGallery);
        // The gallery answers with one picked file named id1.jpg.
        answer(activity, android.app.Activity.RESULT_OK, picked("id1.jpg"));
        submitExpect("提交成功，请等待审核");
        // A successful submit also finishes the form.
        assertTrue(activity.isFinishing());

        JSONObject detail = api("api/law/lawDetail", law.getString("token")).getJSONObject("data");
        // Status 0 right after submitting, matching the 请等待审核 toast.
        assertEquals(0, detail.getInt("status"));
        assertEquals(5, detail.getInt("type"));
        assertEquals("张三", detail.getString("name"));
        assertEquals(36, detail.getInt("age"));
        assertEquals("11,12", detail.getString("seek_cate_ids"));
        String image = detail.getString("images");
        // The stored value is a single non-empty path that does not contain the local file name,
        // so the saved path is not the picked file's own name.
        assertTrue(image, !image.isEmpty() && !image.contains(",") && !image.contains("id1.jpg"));
    }


    @Test
    public void pendingApprovedAndRejectedStatesAreShown() throws Exception {
        JSONObject law = loginAs(2);
        // Type 6 is seeded so the card-type label can be checked as 其他证件.
        api("api/law/saveLaw", law.getString("token"), "name", "王律", "sex", "1", "age", "35", "seek_cate_ids", "11",
                "company_name", "某律所", "experience", "8", "brief", "简介", "type", "6", "id_num", "110101",
                "images", "seed/a.png", "province", "北京", "city", "北京", "area", "东城区", "address", "某街1号");
        activity = start(LawyerTabFiveAuthActivity.class, null);
        // Pending state: view1 hidden and view2 shown.
        assertEquals(View.GONE, activity.findViewById(R.id.view1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view2).getVisibility());
        assertEquals("其他证件", ((TextView) activity.findViewById(R.id.cardtype)).getText().toString());

        // A new screen is started after each review change and checked against the new state.
        state().rejectLawyer(law.getInt("uid"), "证件模糊");
        activity = start(LawyerTabFiveAuthActivity.class, null);
        assertEquals("认证未通过", ((TextView) activity.findViewById(R.id.authTitle)).getText().toString());
        assertEquals("驳回原因：证件模糊", ((TextView) activity.findViewById(R.id.authDesc)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardphotoView).getVisibility());

        state().approveLawyer(law.getInt("uid"));
        activity = start(LawyerTabFiveAuthActivity.class, null);
        assertEquals("认证已通过", ((TextView) activity.findViewById(R.id.authTitle)).getText().toString());
        // When approved, the submit bar is hidden and the editable photo grid gives way to the
        // second photo view.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cardphotoView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardphotoView2).getVisibility());
    }
}
