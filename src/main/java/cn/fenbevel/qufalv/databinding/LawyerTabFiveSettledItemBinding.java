/*
 * Wraps one inflated lawyer_tab_five_settled_item view tree and exposes the twelve child views it
 * finds by id, plus the LinearLayout root under two names. Either inflate overload builds the tree
 * and hands it to bind, which looks up each child in a fixed order and passes them all to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. The fields
 * are final and set once, so the binding holds the views that existed when bind ran.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class LawyerTabFiveSettledItemBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind stores the same object here and in
     * itemParent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemCheck1;

    @NonNull
    public final LinearLayout itemCheck2;

    @NonNull
    public final TextView itemDate1;

    @NonNull
    public final TextView itemDate2;

    @NonNull
    public final LinearLayout itemLayout1;

    @NonNull
    public final LinearLayout itemLayout2;

    /**
     * Not looked up by id: bind casts the root view itself to LinearLayout and stores it here, so
     * this is the same object that getRoot() returns.
     */
    @NonNull
    public final LinearLayout itemParent;

    @NonNull
    public final TextView itemPrice1;

    @NonNull
    public final TextView itemPrice2;

    @NonNull
    public final TextView itemRmb1;

    @NonNull
    public final TextView itemRmb2;

    @NonNull
    public final FrameLayout itemView1;

    @NonNull
    public final FrameLayout itemView2;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the fields can
     * be null.
     */
    private LawyerTabFiveSettledItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemCheck1,
            @NonNull LinearLayout itemCheck2, @NonNull TextView itemDate1, @NonNull TextView itemDate2,
            @NonNull LinearLayout itemLayout1, @NonNull LinearLayout itemLayout2,
            @NonNull LinearLayout itemParent, @NonNull TextView itemPrice1, @NonNull TextView itemPrice2,
            @NonNull TextView itemRmb1, @NonNull TextView itemRmb2, @NonNull FrameLayout itemView1,
            @NonNull FrameLayout itemView2) {
        this.rootView = rootView;
        this.itemCheck1 = itemCheck1;
        this.itemCheck2 = itemCheck2;
        this.itemDate1 = itemDate1;
        this.itemDate2 = itemDate2;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemParent = itemParent;
        this.itemPrice1 = itemPrice1;
        this.itemPrice2 = itemPrice2;
        this.itemRmb1 = itemRmb1;
        this.itemRmb2 = itemRmb2;
        this.itemView1 = itemView1;
        this.itemView2 = itemView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LawyerTabFiveSettledItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LawyerTabFiveSettledItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can give the root layout
        // params that suit that parent without adding it. Attaching is done separately below,
        // under the control of the flag.
        View root = inflater.inflate(R.layout.lawyer_tab_five_settled_item, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the returned object wraps the same root that the parent
        // now holds.
        return bind(root);
    }

    @NonNull
    public static LawyerTabFiveSettledItemBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id still in "id".
        int id;
        // Throws NullPointerException naming the first id, in lookup order, that has no matching
        // view below rootView. A rootView that is not a LinearLayout fails with ClassCastException
        // at the casts.
        missingId: {
            id = R.id.itemCheck1;
            // findChildViewById searches the descendants of rootView, so the root itself is never
            // matched by these ids.
            LinearLayout itemCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (itemCheck1 == null) {
                break missingId;
            }

            id = R.id.itemCheck2;
            LinearLayout itemCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (itemCheck2 == null) {
                break missingId;
            }

            // Example: if itemDate1 and itemPrice2 are both absent, itemCheck1 and itemCheck2 are
            // found, id is set to the id of itemDate1, and the break fires here. The message names
            // only itemDate1, because the later lookups never run.
            id = R.id.itemDate1;
            TextView itemDate1 = ViewBindings.findChildViewById(rootView, id);
            if (itemDate1 == null) {
                break missingId;
            }

            id = R.id.itemDate2;
            TextView itemDate2 = ViewBindings.findChildViewById(rootView, id);
            if (itemDate2 == null) {
                break missingId;
            }

            id = R.id.itemLayout1;
            LinearLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout1 == null) {
                break missingId;
            }

            id = R.id.itemLayout2;
            LinearLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout2 == null) {
                break missingId;
            }

            // itemParent is the root, cast without a lookup or a null check, so it can never send
            // bind down the missing-id path.
            LinearLayout itemParent = (LinearLayout) rootView;

            id = R.id.itemPrice1;
            TextView itemPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice1 == null) {
                break missingId;
            }

            id = R.id.itemPrice2;
            TextView itemPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice2 == null) {
                break missingId;
            }

            id = R.id.itemRmb1;
            TextView itemRmb1 = ViewBindings.findChildViewById(rootView, id);
            if (itemRmb1 == null) {
                break missingId;
            }

            id = R.id.itemRmb2;
            TextView itemRmb2 = ViewBindings.findChildViewById(rootView, id);
            if (itemRmb2 == null) {
                break missingId;
            }

            id = R.id.itemView1;
            FrameLayout itemView1 = ViewBindings.findChildViewById(rootView, id);
            if (itemView1 == null) {
                break missingId;
            }

            id = R.id.itemView2;
            FrameLayout itemView2 = ViewBindings.findChildViewById(rootView, id);
            if (itemView2 == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, and both casts give the same object.
            return new LawyerTabFiveSettledItemBinding((LinearLayout) rootView, itemCheck1, itemCheck2,
                    itemDate1, itemDate2, itemLayout1, itemLayout2, itemParent, itemPrice1, itemPrice2,
                    itemRmb1, itemRmb2, itemView1, itemView2);
        }
        // getResourceName gives the full name, for example "cn.fenbevel.qufalv:id/itemCheck2",
        // which goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break; a complete tree returns from inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
