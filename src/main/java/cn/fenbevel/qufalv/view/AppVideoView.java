/*
 * A VideoView that takes its size from the layout's measure specs rather than from the video, so
 * the video fills the space it is given.
 */
package cn.fenbevel.qufalv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class AppVideoView extends VideoView {
    public AppVideoView(Context context) {
        super(context);
    }

    public AppVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size in EXACTLY and AT_MOST modes, and the current width
        // or height only when the mode is UNSPECIFIED. The video's aspect ratio is ignored, so the
        // picture can stretch.
        setMeasuredDimension(getDefaultSize(getWidth(),widthMeasureSpec),getDefaultSize(getHeight(),heightMeasureSpec));
    }
}
