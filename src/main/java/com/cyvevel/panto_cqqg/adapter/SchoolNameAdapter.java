/*
 * Feeds the login auto-complete list. mAll keeps every school, and the Filter builds a new list of
 * the schools whose name contains the trimmed typed text. It then points mShown at that list,
 * which getCount, getItem and getView all read. Picking a suggestion puts the school's name into
 * the field through convertResultToString.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.SchoolNameResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页学校名称自动补全: shows the schools whose name contains what has been typed.
 */
public class SchoolNameAdapter extends BaseAdapter implements Filterable {
    private final Context mContext;
    private final List<SchoolNameResult> mAll;
    /**
     * Starts as the same list object as mAll. After a filter pass it points at that pass's own new
     * result list, so mAll itself is never shortened.
     */
    private List<SchoolNameResult> mShown;

    public SchoolNameAdapter(List<SchoolNameResult> schoolNames, Context context) {
        mContext = context;
        // A null source becomes an empty list, so counting and filtering work before any schools
        // are given.
        mAll = schoolNames == null ? new ArrayList<SchoolNameResult>() : schoolNames;
        mShown = mAll;
    }

    @Override
    public int getCount() {
        return mShown.size();
    }

    @Override
    public SchoolNameResult getItem(int position) {
        return mShown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_school_name)).setText(getItem(position).getSchoolName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<SchoolNameResult> found = new ArrayList<>();
                // A null constraint is treated as empty text, which every school name contains.
                String typed = constraint == null ? "" : constraint.toString().trim();
                for (SchoolNameResult school : mAll) {
                    // Schools with a null name are skipped. The match is case-sensitive, so typing
                    // "abc" does not find "ABC".
                    if (school.getSchoolName() != null && school.getSchoolName().contains(typed)) {
                        found.add(school);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering runs on a worker thread, while results are published on the UI
                // thread. That is why mShown is swapped and the list refreshed only here.
                mShown = (List<SchoolNameResult>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((SchoolNameResult) resultValue).getSchoolName();
            }
        };
    }
}
