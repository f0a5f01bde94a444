/*
 * Shows student contacts grouped in an expandable list, plus a flat search list. Tapping a contact
 * in either view opens StudentDetailActivity with the user's id under the key "id". onCreateView
 * binds the views, attaches every listener in init, and then loads the groups with getDate. The
 * groups come from StaticCache.studentSortByDepartment when it holds entries; otherwise they come
 * from a GET request keyed by the stored user ID, and the result fills searchList and the cache. A
 * search scans every user in every group of searchList and shows each match tagged with its
 * group's name.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.StudentDetailActivity;
import com.cyvevel.panto_cqqg.adapter.ContactsSearchAdapter;
import com.cyvevel.panto_cqqg.adapter.TeacherContactAdapter;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.bean.ContactUsers;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.TeacherContact;
import com.cyvevel.panto_cqqg.cache.StaticCache;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentContactFragment extends BaseFragment {


    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.elv_teacherContacts)
    ExpandableListView expandableListView;
    @BindView(R.id.lv_search)
    ListView searchListView;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Rebuilt on every non-empty search. The search item click reads its rows from this adapter.
     */
    private ContactsSearchAdapter searchAdapter;
    /**
     * Created on the first load and wrapping the cache list. onChildClick reads children from it.
     */
    private TeacherContactAdapter adapter;
    /**
     * Group list used as the source for searching. It is refilled from the cache or from the
     * response in getDate.
     */
    private List<TeacherContact> searchList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_contact, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        // init runs first, so the search and click listeners exist before any data arrives.
        getDate(getActivity());
        return view;
    }


    private void init() {

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ContactUsers entity = adapter.getChild(groupPosition, childPosition);
                Intent intent = new Intent(getActivity(), StudentDetailActivity.class);
                intent.putExtra("id", entity.getId());
                startActivity(intent);
                // Returning true marks the child click as handled.
                return true;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text brings back the grouped view and hides the search results.
                if (TextUtils.isEmpty(s)) {
                    expandableListView.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.GONE);
                } else {
                    expandableListView.setVisibility(View.GONE);
                    searchListView.setVisibility(View.VISIBLE);
                    List<ContactUsers> tempSearchList = new ArrayList<>();
                    for (TeacherContact group : searchList) {
                        for (ContactUsers user : group.Users) {
                            // The search text is trimmed before a case-sensitive substring test,
                            // so "  Li " looks for "Li" inside each name.
                            if (user.getName().contains(s.toString().trim())) {
                                // This writes into the ContactUsers object held by searchList and
                                // the cache, so the group name stays set on that user after the
                                // search ends.
                                user.GroupName = group.GroupName;
                                tempSearchList.add(user);
                            }
                        }
                    }
                    // A new adapter is built on every change. This is what keeps
                    // searchAdapter.getItem in step with the rows shown.
                    searchAdapter = new ContactsSearchAdapter(getActivity(), tempSearchList);
                    searchListView.setAdapter(searchAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter built for the most recent non-empty search text.
                ContactUsers entity = searchAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), StudentDetailActivity.class);
                intent.putExtra("id", entity.getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Fills searchList and the grouped adapter, either from the shared cache or from the network
     * when the cache is empty.
     */
    public void getDate(Context context) {
        super.onAttach(context);
        // A non-empty cache means an earlier load already succeeded, so no request is sent.
        if (StaticCache.studentSortByDepartment.size() > 0) {
            searchList.clear();
            searchList.addAll(StaticCache.studentSortByDepartment);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                expandableListView.setAdapter(adapter);
            } else {
                adapter = new TeacherContactAdapter(getActivity(), StaticCache.studentSortByDepartment);
                expandableListView.setAdapter(adapter);
            }
        } else {
            Map<String, String> map = new HashMap<>();
            // Keyed by the stored user ID, not by a school ID.
            map.put("userId", SharedPrefrenceUtil.getUserID(getActivity()));
            PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:8201/api/v1/AddressList/Student", map, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    Gson json = new Gson();
                    ResultBase<TeacherContact> result = json.fromJson(response, new TypeToken<ResultBase<TeacherContact>>() {
                    }.getType());
                    if (result.isSuccess()) {
                        if (result.isNotNull()) {
                            searchList.clear();
                            searchList.addAll(result.data);
                            StaticCache.studentSortByDepartment.addAll(result.data);
                            // The response can arrive after onDestroyView has unbound the views,
                            // which ButterKnife resets to null. Returning here skips the view
                            // work, but the data has already been cached for the next instance.
                            if (expandableListView == null) return;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new TeacherContactAdapter(getActivity(), StaticCache.studentSortByDepartment);
                                expandableListView.setAdapter(adapter);
                            }
                        }
                    } else {
                        // Of the failure codes, only -1 is acted on, by storing 0 as the token
                        // aging value. Other codes are ignored.
                        if (result.code == -1) {
                            SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                        }
                    }

                }

                @Override
                public void onError(String response) {
                    // On a network error, only a toast is shown and the views keep their current
                    // state.
                    Toast.makeText(getActivity(), "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    @Override
    protected void requestDatas() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings in onDestroyView, so view fields are null between a view's
        // destruction and the next onCreateView.
        unbinder.unbind();
    }
}
