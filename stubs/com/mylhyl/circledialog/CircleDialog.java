// Stand-in for CircleDialog (com.mylhyl.circledialog): only the members this app calls.
package com.mylhyl.circledialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.view.listener.OnBindBodyViewCallback;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;

/**
 * Entry point: {@code new CircleDialog.Builder()...show(fragmentManager)}.
 */
public class CircleDialog {

    public static class Builder {

        String title;
        String text;
        View bodyView;
        String[] items;
        OnLvItemClickListener itemClickListener;
        String positiveText;
        OnButtonClickListener positiveListener;
        OnBindBodyViewCallback positiveBodyCallback;
        String negativeText;
        OnButtonClickListener negativeListener;
        String neutralText;
        OnButtonClickListener neutralListener;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        int gravity = Gravity.CENTER;

        public Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setBodyView(View bodyView) {
            this.bodyView = bodyView;
            return this;
        }

        public Builder setItems(String[] items, OnLvItemClickListener listener) {
            this.items = items;
            this.itemClickListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            this.positiveBodyCallback = null;
            return this;
        }

        /**
         * A positive button whose callback gets the body view holder; true closes the dialog.
         */
        public Builder setPositiveBody(String text, OnBindBodyViewCallback callback) {
            this.positiveText = text;
            this.positiveBodyCallback = callback;
            this.positiveListener = null;
            return this;
        }

        public Builder setNegative(String text, OnButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNeutral(String text, OnButtonClickListener listener) {
            this.neutralText = text;
            this.neutralListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.builder = this;
            dialog.setCancelable(cancelable);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
