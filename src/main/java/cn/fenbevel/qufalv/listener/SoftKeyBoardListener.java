/*
 * Watches window layout to report the soft keyboard showing or hiding. setListener is the only way
 * in: it builds an instance, which hooks a global layout callback onto the activity's decor view,
 * and then stores the caller's listener. On each layout pass the callback measures the window's
 * visible frame and compares it with rootViewVisibleHeight. That stored height is the only state
 * kept between passes.
 */
package cn.fenbevel.qufalv.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible height of the activity's window: a drop of more than 200 px is the soft
 * keyboard showing, a rise of more than 200 px is it hiding. The height passed is the change.
 */
public class SoftKeyBoardListener {

    /**
     * The activity window's decor view; its visible display frame is what gets measured on each
     * layout pass.
     */
    private View rootView;
    //纪录根视图的显示高度
    private int rootViewVisibleHeight;
    /**
     * Null until setListener stores it; the null checks below cover layout passes that run before
     * that.
     */
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect rect = new Rect();
                // Fills rect with the part of the window not covered by system UI such as the
                // keyboard.
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // Zero means nothing is measured yet, so the first pass only records a baseline
                // and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度没有变化
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                //根视图显示高度变小超过200，可以看作软键盘显示了
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // The baseline moves only when an event fires, so changes of 200 px or less
                    // add up against the old value; e.g. 1920 then 1100 reports keyBoardShow(820)
                    // and the baseline becomes 1100.
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度变大超过200，可以看作软键盘隐藏了
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Each call adds another layout callback to the decor view and none is ever removed, so
     * listeners stay attached for the window's lifetime.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }
}
