// Stand-in for Android-PickerView 4's com.bigkoo.pickerview.view.OptionsPickerView (library not
// served here); written from the app's calls. show() opens a list dialog of the items (their
// toString()); a tap on an item chooses it. With linked second and third levels, the choice
// opens the next level's list, and the last choice calls onOptionsSelect with all indices.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        setPicker(items, null, null);
    }

    @SuppressWarnings("unchecked")
    public void setPicker(List<T> items1, List<? extends List<T>> items2, List<? extends List<? extends List<T>>> items3) {
        this.options1 = items1 == null ? Collections.<T>emptyList() : items1;
        this.options2 = (List<List<T>>) items2;
        this.options3 = (List<List<List<T>>>) items3;
    }

    public void show() {
        showLevel(options1, new int[3], 0);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void showLevel(List<T> items, final int[] chosen, final int level) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        dialog = new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        chosen[level] = which;
                        List<T> next = next(chosen, level);
                        if (next != null && !next.isEmpty()) {
                            showLevel(next, chosen, level + 1);
                        } else {
                            listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], dialog.getListView());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    /** The items of the level below the one just chosen, or null at the last level. */
    private List<T> next(int[] chosen, int level) {
        if (level == 0 && options2 != null && chosen[0] < options2.size()) {
            return options2.get(chosen[0]);
        }
        if (level == 1 && options3 != null && chosen[0] < options3.size() && chosen[1] < options3.get(chosen[0]).size()) {
            return options3.get(chosen[0]).get(chosen[1]);
        }
        return null;
    }
}
