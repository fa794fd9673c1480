/*
 * Checks that each agreement and rules screen shows the text the server returns for its type. Each
 * expectation is fetched from the same agreement API, so the test follows the server's data and
 * not fixed text. Screens are reached through the links that open them where there is one, by
 * following the started intent with its extras. Other screens are started directly with the extras
 * that pick the type. An unknown type must surface the server's message as a toast.
 */
package cn.fenbevel.qufalv.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.MainActivity;
import cn.fenbevel.qufalv.activity.common.AgreementActivity;
import cn.fenbevel.qufalv.activity.common.PrivacyActivity;
import cn.fenbevel.qufalv.activity.common.RegisterActivity;
import cn.fenbevel.qufalv.activity.common.SettleAgreementActivity;
import cn.fenbevel.qufalv.activity.common.ShareruleActivity;

/** The agreements and rules, PrivacyActivity among them, as the server sends them. */
public class ReadTest extends AccountTestBase {

    /**
     * Calls the agreement API without a token and returns the agreement field of its data.
     */
    private static String serverText(String type) throws Exception {
        return api("api/index/agreement", null, "type", type).getJSONObject("data").getString("agreement");
    }

    /**
     * Reads the HTML the screen last passed to loadDataWithBaseURL, as recorded by Robolectric's
     * WebView shadow. A screen that loaded its text any other way leaves no such record.
     */
    private static String shown(Activity screen) {
        WebView webView = screen.findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /** Starts the screen the last click asked for, with its extras, and checks it is the expected one. */
    private Activity follow(Class<? extends Activity> expected) {
        Intent next = nextStarted();
        // The assertion stops the test before a wrong screen is started with the wrong extras.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next.getExtras());
    }

    @Test
    public void readsAgreementPrivacySettleAndRules() throws Exception {
        start(RegisterActivity.class, extras("openid", ""));
        tap(R.id.agreement);
        // The register screen's agreement link leads to the platform agreement type.
        assertEquals(serverText("plat_agreement"), shown(follow(AgreementActivity.class)));
        tap(R.id.privacy);
        assertEquals(serverText("privacy"), shown(follow(PrivacyActivity.class)));
        // This screen needs no extras; its type is fixed by the screen itself.
        assertEquals(serverText("enter_agreement"), shown(start(SettleAgreementActivity.class, null)));
        // The same rules screen shows different texts, chosen by its "type" extra.
        assertEquals(serverText("activity_agreement"), shown(start(ShareruleActivity.class, extras("type", "activity_agreement"))));
        assertEquals(serverText("buy_agreement"), shown(start(ShareruleActivity.class, extras("type", "buy_agreement"))));
    }

    @Test
    public void agreementDialogPrivacyLinkOpensPolicy() throws Exception {
        // MainActivity is built directly with Robolectric's controller; on start it shows the
        // agreement dialog that holds the privacy link.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        TextView body = byId(R.id.agreementPrivacyTwo);
        Spanned text = (Spanned) body.getText();
        // The policy title is found by text, and the span covering its first character is the link
        // to tap.
        int at = text.toString().indexOf("《隐私政策》");
        // The span's onClick is called directly, as a tap on the link would, with the text view as
        // its widget.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(body);
        settle();
        assertEquals(serverText("privacy"), shown(follow(PrivacyActivity.class)));
    }

    @Test
    public void unknownRuleTypeShowsServerMessage() {
        Bundle unknown = extras("type", "no_such_agreement");
        start(ShareruleActivity.class, unknown);
        // The toast carries the server's refusal for the unknown type.
        assertEquals("协议不存在", lastToast());
    }
}
