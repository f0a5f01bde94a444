// Stand-in for SimpleTooltip's io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
// (library not served here); written from the app's calls. show() puts the text in a popup
// beside the anchor view (below it for Gravity.BOTTOM); a touch outside closes it.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    private final PopupWindow popup;
    private final View anchor;
    private final int gravity;

    private SimpleTooltip(Builder b) {
        TextView content = new TextView(b.context);
        content.setText(b.text);
        content.setTextColor(Color.WHITE);
        int pad = (int) (8 * b.context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(0xE0333333);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(b.transparentOverlay ? Color.TRANSPARENT : 0x33000000));
        if (b.animated) {
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        anchor = b.anchorView;
        gravity = b.gravity;
    }

    /**
     * Only Gravity.TOP puts the text above the anchor, and every other gravity shows it below the
     * anchor; the library places the tooltip on the side its gravity names.
     */
    public void show() {
        if (gravity == Gravity.TOP) {
            popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -anchor.getHeight() - popup.getContentView().getMeasuredHeight());
        } else {
            popup.showAsDropDown(anchor);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private boolean animated;
        private int gravity = Gravity.BOTTOM;
        private boolean transparentOverlay = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        /**
         * This stub does not check that an anchor view was set. The library's build() throws
         * IllegalArgumentException when it is missing.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
