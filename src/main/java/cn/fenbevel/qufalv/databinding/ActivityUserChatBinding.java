/*
 * Binds twelve required views of the activity_user_chat layout, among them an EditText and a
 * SmartRefreshLayout, to final public fields. The inflate overloads build the tree, attach it to a
 * parent only on request, and pass the root to bind. bind resolves the ids one by one in field
 * order and builds the binding only when none is null. Otherwise it throws a NullPointerException
 * naming the first missing id. The root view must be a ConstraintLayout, which getRoot returns.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUserChatBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout actionBar;

    public final ImageView audio;

    public final ImageView backImage;

    public final TextView buy;

    public final LinearLayout buyLayout;

    public final LinearLayout chatLayout;

    public final ImageView close;

    public final EditText content;

    public final LinearLayout emptyView;

    public final RecyclerView listView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView send;

    /**
     * Private, so bind is the only way to obtain an instance, and every argument it receives has
     * already been checked for null.
     */
    private ActivityUserChatBinding(ConstraintLayout rootView, LinearLayout actionBar,
            ImageView audio, ImageView backImage, TextView buy, LinearLayout buyLayout,
            LinearLayout chatLayout, ImageView close, EditText content, LinearLayout emptyView,
            RecyclerView listView, SmartRefreshLayout refreshLayout, TextView send) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.audio = audio;
        this.backImage = backImage;
        this.buy = buy;
        this.buyLayout = buyLayout;
        this.chatLayout = chatLayout;
        this.close = close;
        this.content = content;
        this.emptyView = emptyView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.send = send;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityUserChatBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and is left
        // unattached, so the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    public static ActivityUserChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation always leaves attachment off and handles it on the next line, so the value
        // passed to bind is the layout's own root rather than the parent, which inflate with
        // attachment on would return.
        View root = inflater.inflate(R.layout.activity_user_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUserChatBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each assignment to id happens before its lookup, so a break leaves id holding the
            // failing id for the message after the block.
            id = R.id.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.audio;
            ImageView audio = ViewBindings.findChildViewById(rootView, id);
            if (audio == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.buy;
            TextView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.buyLayout;
            LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyLayout == null) {
                break missingId;
            }

            id = R.id.chatLayout;
            LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content;
            EditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // The lookup is generic and its result is cast to the declared type on assignment, so
            // a view of another class under this id throws ClassCastException here instead of
            // reaching the missing-id message.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.send;
            TextView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ActivityUserChatBinding((ConstraintLayout) rootView, actionBar, audio,
                    backImage, buy, buyLayout, chatLayout, close, content, emptyView, listView,
                    refreshLayout, send);
        }
        // Runs only after a break, turning the integer id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the first missing id, for example
        // cn.fenbevel.qufalv:id/send.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
