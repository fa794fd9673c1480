/*
 * Drives the profile edit screens end to end. Each field opens a sub-screen, dialog or picker;
 * empty or bad input is checked against its toast, and a valid value comes back through
 * returnResult into the edit form. Saving polls for the success toast, then reads the account back
 * from the server API and compares each field and the served avatar bytes. The tab screen started
 * first is checked for the new nickname. One test holds the server state's lock so the edit
 * screens close before their save is answered, and the last fills the lawyer's age, intro and
 * expertise form.
 */
package cn.fenbevel.qufalv.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveAgeActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveAuthActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveEditActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveEditNicknameActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveGoodatActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveIntroActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveEditActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveEditAgeActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveEditJobActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveEditNicknameActivity;

/** Editing the profile on both sides, and the profile tab showing the new values. */
public class ProfileEditTest extends ProfileTestBase {

    private static void fill(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Turns a wheel of the region picker as a fling would (the value-change listener runs). */
    private static void turn(NumberPicker wheel, int index) throws Exception {
        // NumberPicker.setValue alone would not notify, so the private setValueInternal is called
        // by reflection with notify set to true.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, index, true);
    }

    private List<NumberPicker> wheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        for (View view : allViews()) {
            if (view instanceof NumberPicker) {
                wheels.add((NumberPicker) view);
            }
        }
        // allViews also lists windows of earlier screens, so only the last three pickers, the
        // region dialog's wheels, are kept; finding fewer than three would make subList throw.
        return wheels.subList(wheels.size() - 3, wheels.size());
    }

    private JSONObject accountInfo(String token) throws Exception {
        return api("api/account/accountInfo", token).getJSONObject("data");
    }

    @Test
    public void userEditsEveryFieldAndProfileTabShowsIt() throws Exception {
        JSONObject me = loginAs(1);
        String token = me.getString("token");
        Activity tabs = start(UserTabActivity.class, extras("page_index", 4));
        String mobile = me.getString("mobile");
        // The tab masks the mobile as its first three digits, four asterisks and the rest from
        // index 7, so an 11-digit 13800001234 shows as 138****1234.
        assertNotNull(text("手机：" + mobile.substring(0, 3) + "****" + mobile.substring(7)));
        clickId(R.id.edit);
        // startStarted checks that the started Intent names this class, then starts it with that
        // Intent's extras.
        Activity edit = startStarted(nextStarted(), UserTabFiveEditActivity.class);

        // Avatar from the gallery.
        grantPickerPermissions();
        clickId(R.id.avatarParent);
        clickId(R.id.sheetGallery);
        File avatar = writeImage("avatar.jpg");
        // The picker is answered with RESULT_OK and the file's path given as both the real and the
        // compressed path.
        answerPicker(edit, avatar);

        // Nickname: empty refused, then set.
        clickId(R.id.nicknameParent);
        Intent started = nextStarted();
        Activity nickname = startStarted(started, UserTabFiveEditNicknameActivity.class);
        // A lone space gets the same toast as an empty field.
        fill(nickname, R.id.nickname, " ");
        tap(nickname, R.id.button);
        assertEquals("请输入昵称", lastToast());
        fill(nickname, R.id.nickname, "小王");
        tap(nickname, R.id.button);
        // returnResult requires the nickname screen to be finishing, so the valid tap must have
        // closed it.
        returnResult(edit, started, nickname);
        assertEquals("小王", shown(edit, R.id.nickname));

        // Sex from the dialog list.
        clickId(R.id.sexParent);
        clickItem("女");
        assertEquals("女", shown(edit, R.id.sex));

        // Age: empty and zero refused, then set.
        clickId(R.id.ageParent);
        // started is reassigned for each sub-screen, because the Intent passed to returnResult
        // must be the one that sub-screen was started with.
        started = nextStarted();
        Activity age = startStarted(started, UserTabFiveEditAgeActivity.class);
        fill(age, R.id.age, "");
        tap(age, R.id.button);
        assertEquals("请输入年龄", lastToast());
        fill(age, R.id.age, "0");
        tap(age, R.id.button);
        // Zero passes the empty check but is refused with a separate toast.
        assertEquals("年龄错误", lastToast());
        fill(age, R.id.age, "31");
        tap(age, R.id.button);
        returnResult(edit, started, age);
        assertEquals("31", shown(edit, R.id.age));

        // Job from the server's list.
        clickId(R.id.jobParent);
        started = nextStarted();
        Activity job = startStarted(started, UserTabFiveEditJobActivity.class);
        clickItem("企业职员");
        returnResult(edit, started, job);
        assertEquals("企业职员", shown(edit, R.id.job));

        // Region from the three linked wheels.
        clickId(R.id.areaParent);
        List<NumberPicker> wheels = wheels();
        // The wheels are turned province, city, district in that order, each firing its listener,
        // and the form then shows the three names joined with no separator.
        turn(wheels.get(0), 2);
        turn(wheels.get(1), 1);
        turn(wheels.get(2), 0);
        click("确定");
        assertEquals("广东省深圳市福田区", shown(edit, R.id.area));

        tap(edit, R.id.button);
        // Saving uploads on worker threads, so the toast is polled for, up to 25 rounds of 100 ms
        // with a settle after each.
        waitFor(() -> "保存成功".equals(lastToast()));
        assertEquals("保存成功", lastToast());

        JSONObject saved = accountInfo(token);
        assertEquals("小王", saved.getString("nickname"));
        // The choice made in the sex dialog is stored as the number 2.
        assertEquals(2, saved.getInt("sex"));
        assertEquals(31, saved.getInt("age"));
        assertEquals("企业职员", saved.getString("zhiye_text"));
        assertEquals("广东省", saved.getString("province"));
        assertEquals("深圳市", saved.getString("city"));
        assertEquals("福田区", saved.getString("area"));
        // The bytes served for the saved avatar key must equal the written JPEG byte for byte.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), served(saved.getString("avatar")));
        // The profile tab shows the new nickname at once.
        assertEquals("小王", shown(tabs, R.id.nickname));
    }

    @Test
    public void lawyerEditsAvatarByCameraAndNickname() throws Exception {
        JSONObject me = loginAs(2);
        Activity tabs = start(LawyerTabActivity.class, extras("page_index", 4));
        clickId(R.id.edit);
        Activity edit = startStarted(nextStarted(), LawyerTabFiveEditActivity.class);

        grantPickerPermissions();
        clickId(R.id.avatarParent);
        // The camera entry is answered the same way as the gallery one: answerPicker still expects
        // PictureSelectorActivity to be the started screen.
        clickId(R.id.sheetCamera);
        File shot = writeImage("shot.jpg");
        answerPicker(edit, shot);

        clickId(R.id.nicknameParent);
        Intent started = nextStarted();
        Activity nickname = startStarted(started, LawyerTabFiveEditNicknameActivity.class);
        fill(nickname, R.id.nickname, "");
        tap(nickname, R.id.button);
        assertEquals("请输入昵称", lastToast());
        fill(nickname, R.id.nickname, "张律师");
        tap(nickname, R.id.button);
        returnResult(edit, started, nickname);

        tap(edit, R.id.button);
        waitFor(() -> "保存成功".equals(lastToast()));
        JSONObject saved = accountInfo(me.getString("token"));
        assertEquals("张律师", saved.getString("nickname"));
        assertArrayEquals(Files.readAllBytes(shot.toPath()), served(saved.getString("avatar")));
        assertEquals("张律师", shown(tabs, R.id.nickname));
    }

    /** Picks a new avatar and saves, leaving the screen before the server answers; the save still lands. */
    private void saveNewAvatarAndLeave(Activity edit, String token) throws Exception {
        grantPickerPermissions();
        clickId(R.id.avatarParent);
        clickId(R.id.sheetGallery);
        File avatar = writeImage("late.jpg");
        answerPicker(edit, avatar);
        // Clears earlier toasts; on the second call in a test, the first save's success toast
        // would otherwise satisfy waitFor at once.
        ShadowToast.reset();
        // The tap and the close run while this thread holds the server state's lock, so any server
        // handling that needs that lock can only finish after the edit screen is closed.
        synchronized (state()) {
            tap(edit, R.id.button);
            close(edit);
        }
        waitFor(() -> "保存成功".equals(lastToast()));
        // The avatar is read back after the screen is gone, which shows the save was not dropped
        // along with the screen.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), served(accountInfo(token).getString("avatar")));
    }

    @Test
    public void leavingEitherEditScreenBeforeItsSaveAnswersKeepsTheSave() throws Exception {
        String token = loginAs(1).getString("token");
        start(UserTabActivity.class, extras("page_index", 4));
        clickId(R.id.edit);
        saveNewAvatarAndLeave(startStarted(nextStarted(), UserTabFiveEditActivity.class), token);

        // A second login, as type 2, repeats the same flow on the lawyer's edit screen.
        token = loginAs(2).getString("token");
        start(LawyerTabActivity.class, extras("page_index", 4));
        clickId(R.id.edit);
        saveNewAvatarAndLeave(startStarted(nextStarted(), LawyerTabFiveEditActivity.class), token);
    }

    @Test
    public void lawyerSetsAgeIntroAndExpertiseOnTheProfileForm() throws Exception {
        loginAs(2);
        Activity form = start(LawyerTabFiveAuthActivity.class, null);

        clickId(R.id.ageParent);
        Intent started = nextStarted();
        Activity age = startStarted(started, LawyerTabFiveAgeActivity.class);
        fill(age, R.id.age, "");
        tap(age, R.id.button);
        assertEquals("请输入年龄", lastToast());
        // A negative age gets the same toast as zero.
        fill(age, R.id.age, "-3");
        tap(age, R.id.button);
        assertEquals("年龄错误", lastToast());
        fill(age, R.id.age, "45");
        tap(age, R.id.button);
        returnResult(form, started, age);
        assertEquals("45", shown(form, R.id.age));

        clickId(R.id.introParent);
        started = nextStarted();
        Activity intro = startStarted(started, LawyerTabFiveIntroActivity.class);
        // Spaces alone count as an empty intro.
        fill(intro, R.id.intro, "  ");
        tap(intro, R.id.button);
        assertEquals("请输入个人简介", lastToast());
        fill(intro, R.id.intro, "执业十年，擅长婚姻家事");
        tap(intro, R.id.button);
        returnResult(form, started, intro);
        assertEquals("执业十年，擅长婚姻家事", shown(form, R.id.intro));

        clickId(R.id.goodatParent);
        started = nextStarted();
        Activity goodat = startStarted(started, LawyerTabFiveGoodatActivity.class);
        // Confirming with nothing chosen is refused with a toast.
        tap(goodat, R.id.okButton);
        assertEquals("请选择擅长领域", lastToast());
        clickRow("抚养权纠纷咨询");
        clickRow("劳动用工");
        clickRow("工伤赔偿咨询");
        tap(goodat, R.id.okButton);
        // The chosen ids come back as one comma-joined string in the goodat_ids extra, checked
        // before returnResult hands them to the form.
        assertEquals("12,22", shadowOfResult(goodat).getStringExtra("goodat_ids"));
        returnResult(form, started, goodat);
        // The form shows the chosen names comma-joined, in the same order as the ids.
        assertEquals("抚养权纠纷咨询,工伤赔偿咨询", shown(form, R.id.goodat));
    }

    /**
     * Returns the Intent the expertise screen set as its result, read through its shadow.
     */
    private static Intent shadowOfResult(Activity screen) {
        return org.robolectric.Shadows.shadowOf(screen).getResultIntent();
    }
}
