/*
 * Stand-in for the Tencent TUICore title bar (com.tencent.qcloud.tuicore.component.TitleBarLayout):
 * a row built in code with a left icon, a centred title and a right group, and only the members the
 * chat page calls. The right group starts hidden.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {

    private final ImageView leftIcon;
    private final TextView middleTitle;
    private final LinearLayout rightGroup;

    public TitleBarLayout(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int barHeight = (int) (48 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(barHeight);

        leftIcon = new ImageView(context);
        leftIcon.setScaleType(ImageView.ScaleType.CENTER);
        addView(leftIcon, new LayoutParams(barHeight, barHeight));

        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextColor(Color.BLACK);
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        middleTitle.setTypeface(Typeface.DEFAULT_BOLD);
        middleTitle.setSingleLine(true);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER);
        rightGroup.setVisibility(View.GONE);
        TextView rightText = new TextView(context);
        rightText.setText("···");
        rightText.setTextColor(Color.BLACK);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        rightGroup.addView(rightText);
        addView(rightGroup, new LayoutParams(barHeight, barHeight));
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    /**
     * Sets only the middle title, where the library's setTitle also takes a position saying which
     * of the left, middle or right titles to set.
     */
    public void setTitle(String title) {
        middleTitle.setText(title);
    }

    public View getRightGroup() {
        return rightGroup;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }
}
