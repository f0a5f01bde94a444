/*
 * Binds each home app entry to an application_recycleview_item cell showing its icon, loaded with
 * Glide, and its name. Rows are reused through ViewHold, and a null list counts as empty. Two
 * static helpers read the default display width and convert dp to pixels from the display density.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.HomeAppResult;

import java.util.List;

public class ProgramOneAdapter extends BaseAdapter {
    List<HomeAppResult> program;
    Context context;

    public ProgramOneAdapter(Context context, List<HomeAppResult> program) {
        super();
        this.program = program;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid shows nothing instead of failing.
        return program == null ? 0 : program.size();
    }

    @Override
    public HomeAppResult getItem(int position) {
        return program == null ? null : program.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The returned width is not stored, so this call does not change how the cell is bound.
        getScreenWidth(context);
        ViewHold hold;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.application_recycleview_item, null);
            hold = new ViewHold();
            hold.imageview = convertView.findViewById(R.id.app_iv);
            hold.textview = convertView.findViewById(R.id.app_tv);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        // Glide with a reused ImageView replaces that view's earlier request, so a recycled cell
        // shows this entry's icon.
        Glide.with(context).load(program.get(position).getIcon()).into(hold.imageview);
        hold.textview.setText(program.get(position).getName());

        return convertView;
    }

    static class ViewHold {
        ImageView imageview;
        TextView textview;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        // Reads the width of the default display from the window manager through the deprecated
        // Display.getWidth.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }

    public static int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15dp at density 1.5 gives
        // 22.5 + 0.5 = 23.
        return (int) (dp * scale + 0.5f);
    }
}
