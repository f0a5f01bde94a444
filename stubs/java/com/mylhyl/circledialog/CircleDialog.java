// Stand-in for CircleDialog 2's com.mylhyl.circledialog.CircleDialog (library not served here);
// written from the app's calls. The builder makes one support DialogFragment with a title, a
// text, a progress bar with its text, and negative/positive buttons (ids android.R.id.title,
// message, progress, button2, button1); a button runs its listener and closes the dialog.
// create() returns that dialog with the builder's latest settings (so a shown progress moves),
// show() also shows it.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CircleDialog {

    public static class Builder {
        private final FragmentActivity activity;
        private final CircleDialogFragment dialog = new CircleDialogFragment();

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setText(String text) {
            dialog.text = text;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            dialog.positive = text;
            dialog.onPositive = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            dialog.negative = text;
            dialog.onNegative = listener;
            return this;
        }

        /** Width as a share of the screen width. */
        public Builder setWidth(float width) {
            dialog.width = width;
            return this;
        }

        /** Corner radius; the stand-in draws square corners. */
        public Builder setRadius(int radius) {
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.cancelOutside = cancel;
            return this;
        }

        public Builder setProgressText(String text) {
            dialog.progressText = text;
            return this;
        }

        public Builder setProgress(int max, int progress) {
            dialog.max = max;
            dialog.progress = progress;
            return this;
        }

        public DialogFragment create() {
            dialog.refresh();
            return dialog;
        }

        public DialogFragment show() {
            create();
            if (!dialog.isAdded()) {
                dialog.show(activity.getSupportFragmentManager(), "circleDialog");
            }
            return dialog;
        }
    }

    public static class CircleDialogFragment extends DialogFragment {
        String title;
        String text;
        String positive;
        String negative;
        View.OnClickListener onPositive;
        View.OnClickListener onNegative;
        String progressText;
        int max;
        int progress;
        float width;
        boolean cancelOutside = true;
        private LinearLayout root;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog d = super.onCreateDialog(savedInstanceState);
            d.setCanceledOnTouchOutside(cancelOutside);
            return d;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            refresh();
            return root;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Without setWidth the window keeps the DialogFragment's default size here, while the
            // library gives the dialog a default share of the screen width.
            if (width > 0 && getDialog() != null && getDialog().getWindow() != null) {
                DisplayMetrics m = getResources().getDisplayMetrics();
                getDialog().getWindow().setLayout((int) (m.widthPixels * width), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        @Override
        public void dismiss() {
            if (getFragmentManager() != null) {
                super.dismissAllowingStateLoss();
            }
        }

        void refresh() {
            if (root == null) {
                return;
            }
            root.removeAllViews();
            addText(android.R.id.title, title, 18);
            addText(android.R.id.message, text, 15);
            if (progressText != null || max != 0) {
                addText(android.R.id.text1, progressText, 14);
                ProgressBar bar = new ProgressBar(root.getContext(), null, android.R.attr.progressBarStyleHorizontal);
                bar.setId(android.R.id.progress);
                bar.setIndeterminate(max <= 0);
                bar.setMax(Math.max(max, 1));
                bar.setProgress(progress);
                root.addView(bar);
            }
            LinearLayout buttons = new LinearLayout(root.getContext());
            buttons.setGravity(Gravity.END);
            addButton(buttons, android.R.id.button2, negative, onNegative);
            addButton(buttons, android.R.id.button1, positive, onPositive);
            if (buttons.getChildCount() > 0) {
                root.addView(buttons);
            }
        }

        private void addText(int id, String value, int sp) {
            if (value != null) {
                TextView view = new TextView(root.getContext());
                view.setId(id);
                view.setText(value);
                view.setTextSize(sp);
                view.setGravity(Gravity.CENTER);
                root.addView(view);
            }
        }

        private void addButton(LinearLayout row, int id, String label, final View.OnClickListener listener) {
            if (label == null) {
                return;
            }
            Button button = new Button(row.getContext());
            button.setId(id);
            button.setText(label);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            row.addView(button);
        }
    }
}
