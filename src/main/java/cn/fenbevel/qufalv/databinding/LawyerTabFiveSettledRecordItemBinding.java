/*
 * Binds a lawyer_tab_five_settled_record_item tree to four TextView fields plus its LinearLayout
 * root. inflate creates the tree, adds it to a parent if asked, and calls bind. bind looks up
 * itemBuytime, itemIntime, itemPrice and itemTitle in that order and throws on the first one that
 * is missing. Each call returns a new binding holding the views found at that moment.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class LawyerTabFiveSettledRecordItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemBuytime;

    @NonNull
    public final TextView itemIntime;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final TextView itemTitle;

    /**
     * Private, so the fields are set only from bind, after all four lookups have succeeded.
     */
    private LawyerTabFiveSettledRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBuytime,
            @NonNull TextView itemIntime, @NonNull TextView itemPrice, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemBuytime = itemBuytime;
        this.itemIntime = itemIntime;
        this.itemPrice = itemPrice;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LawyerTabFiveSettledRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent set to false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LawyerTabFiveSettledRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The parent only shapes the root's layout
        // params, and the add happens below.
        View root = inflater.inflate(R.layout.lawyer_tab_five_settled_record_item, parent, false);
        // parent must not be null on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LawyerTabFiveSettledRecordItemBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id still in "id".
        int id;
        // Example: a root that holds only itemBuytime and itemIntime gets past two lookups and
        // stops with id set to the id of itemPrice. The message names itemPrice, and itemTitle is
        // never checked.
        missingId: {
            id = R.id.itemBuytime;
            TextView itemBuytime = ViewBindings.findChildViewById(rootView, id);
            if (itemBuytime == null) {
                break missingId;
            }

            id = R.id.itemIntime;
            TextView itemIntime = ViewBindings.findChildViewById(rootView, id);
            if (itemIntime == null) {
                break missingId;
            }

            id = R.id.itemPrice;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // Because the cast comes last, a root that is not a LinearLayout is only detected
            // after every child has been found.
            return new LawyerTabFiveSettledRecordItemBinding((LinearLayout) rootView, itemBuytime,
                    itemIntime, itemPrice, itemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Uses the id left behind by the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
