package cn.fenbevel.qufalv;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.PrintWriter;
import java.lang.reflect.Field;

// throwaway scan by res2 (to be deleted)
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class Res2LayoutScanTest {
    @Test
    public void scan() throws Exception {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        PrintWriter out = new PrintWriter("/tmp/res2_scan_out.txt");
        int w = 720, h = 1280;
        for (Field f : R.layout.class.getFields()) {
            FrameLayout parent = new FrameLayout(ctx);
            View v;
            try {
                v = LayoutInflater.from(ctx).inflate(f.getInt(null), parent, false);
                parent.addView(v);
                parent.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                parent.layout(0, 0, w, h);
            } catch (Throwable t) {
                out.println(f.getName() + " ERR " + t);
                continue;
            }
            walk(f.getName(), v, v, out, h);
        }
        out.close();
    }

    private void walk(String layout, View root, View v, PrintWriter out, int h) {
        String id = "-";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "?" + v.getId(); }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (v != root && lp != null && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT && v.getMeasuredHeight() > h / 2) {
            out.println(layout + " TALL " + v.getClass().getSimpleName() + " " + id + " " + v.getMeasuredHeight());
        }
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() == 0
                && ((TextView) v).getHint() == null) {
            out.println(layout + " EMPTYTEXT " + v.getClass().getSimpleName() + " " + id + " w=" + v.getMeasuredWidth());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(layout, root, g.getChildAt(i), out, h);
        }
    }
}
