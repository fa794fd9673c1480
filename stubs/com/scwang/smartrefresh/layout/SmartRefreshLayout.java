// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout): only the members
// this app calls. A container for one list: dragging down while the list is at its top calls the
// OnRefreshListener, dragging up while the list is at its end calls the OnLoadMoreListener
// (a drag of at least TRIGGER_DP dp). finishRefresh/finishLoadMore end them after the given delay.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Drag distance that starts a refresh or a load-more. */
    private static final int TRIGGER_DP = 60;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final int touchSlop;
    private final float triggerDistance;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    private float downX;
    private float downY;
    private int dragState = DRAG_NONE;

    private final Runnable endRefresh = () -> refreshing = false;
    private final Runnable endLoadMore = () -> loadingMore = false;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(endRefresh);
        if (delayed <= 0) {
            endRefresh.run();
        } else {
            postDelayed(endRefresh, delayed);
        }
        return this;
    }

    /** Ends the refresh now; the real library only shows success or failure on its header. */
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(endLoadMore);
        if (delayed <= 0) {
            endLoadMore.run();
        } else {
            postDelayed(endLoadMore, delayed);
        }
        return this;
    }

    /** Ends the load-more now; the real library only shows success or failure on its footer. */
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragState = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(event.getX() - downX)) {
                    return false;
                }
                if (dy > 0 && canStartRefresh() && !canContentScroll(-1)) {
                    dragState = DRAG_DOWN;
                    return true;
                }
                if (dy < 0 && canStartLoadMore() && !canContentScroll(1)) {
                    dragState = DRAG_UP;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragState = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                if (dragState == DRAG_NONE && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && canStartRefresh() && !canContentScroll(-1)) {
                        dragState = DRAG_DOWN;
                    } else if (dy < 0 && canStartLoadMore() && !canContentScroll(1)) {
                        dragState = DRAG_UP;
                    }
                }
                View content = getContent();
                if (content != null && dragState != DRAG_NONE) {
                    float offset = dragState == DRAG_DOWN ? Math.max(0, dy) : Math.min(0, dy);
                    // The content only follows the finger at half the drag and jumps back to 0 in
                    // resetDrag on release, with no header or footer shown. The real
                    // SmartRefreshLayout draws a header or footer and animates it, keeping it in
                    // view until finishRefresh or finishLoadMore, whereas here those calls only
                    // clear a flag.
                    content.setTranslationY(offset / 2);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float dy = event.getY() - downY;
                int state = dragState;
                resetDrag();
                if (state == DRAG_DOWN && dy >= triggerDistance && canStartRefresh()) {
                    refreshing = true;
                    onRefreshListener.onRefresh(this);
                } else if (state == DRAG_UP && -dy >= triggerDistance && canStartLoadMore()) {
                    loadingMore = true;
                    onLoadMoreListener.onLoadMore(this);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                resetDrag();
                return true;
            default:
                return true;
        }
    }

    private void resetDrag() {
        dragState = DRAG_NONE;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    private boolean canStartRefresh() {
        return onRefreshListener != null && !refreshing && !loadingMore;
    }

    private boolean canStartLoadMore() {
        return onLoadMoreListener != null && !refreshing && !loadingMore;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Whether the view under the touch point (the list, or a list inside the content) can still scroll. */
    private boolean canContentScroll(int direction) {
        View content = getContent();
        return content != null && canScroll(content, downX - content.getLeft(), downY - content.getTop(), direction);
    }

    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + view.getScrollX() - child.getLeft();
                float childY = y + view.getScrollY() - child.getTop();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
