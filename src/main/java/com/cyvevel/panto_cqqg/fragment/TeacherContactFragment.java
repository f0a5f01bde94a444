/*
 * Shows the teacher address book as an expandable list grouped by department, with a name search
 * box that swaps in a flat result list. onCreateView binds the views, wires the listeners in init
 * and then loads data through getDate. getDate uses the static StaticCache.teacherSortByDepartment
 * list when it already has entries, and otherwise fetches from the server and fills that cache.
 * searchList holds a copy of the same groups and is the source the search filter scans. Tapping a
 * teacher in either list opens TeacherDetailActivity with the teacher's id.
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
import com.cyvevel.panto_cqqg.activity.TeacherDetailActivity;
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

public class TeacherContactFragment extends BaseFragment
{
    @BindView(R.id.elv_teacherContacts)
    ExpandableListView expandableListView;
    Unbinder unbinder;
    private TeacherContactAdapter adapter;
    @BindView(R.id.lv_search)
    ListView searchListView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    private ContactsSearchAdapter searchAdapter;
    /**
     * Search source, a copy of the department groups; getDate clears and refills it, so it is
     * empty until data has arrived and typing before then finds nothing.
     */
    private List<TeacherContact> searchList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Binding must come before init and getDate, because both use the bound list views and the
        // search box.
        final View view = inflater.inflate(R.layout.fragment_teacher_contact, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        getDate(getActivity());
        return view;
    }

    private void init()
    {
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                // The adapter's children are ContactUsers rows; the id is the only extra the
                // detail screen receives.
                ContactUsers entity = (ContactUsers) adapter.getChild(groupPosition, childPosition);
                Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
                intent.putExtra("id", entity.getId());
                startActivity(intent);
                // Returning true marks the click as handled.
                return true;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
//                如果搜索框中的文字为空 就不搜索将列表显示
                if (TextUtils.isEmpty(s))
                {
                    expandableListView.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.GONE);
                } else
                {
//                  如果搜索框的内容不为空 就将原先的列表隐藏显示新的搜索列表
                    expandableListView.setVisibility(View.GONE);
                    searchListView.setVisibility(View.VISIBLE);
                    // A new result list and a new adapter are built on every keystroke; nothing
                    // from the previous search is reused.
                    List<ContactUsers> tempSearchList = new ArrayList<>();
                    for (TeacherContact info : searchList)
                    {
                        for (ContactUsers user : info.Users)
                        {
                            //根据名字搜索
                            if (user.getName().contains(s.toString().trim()))
                            {
                                //设置所有搜素到的老师的类型
                                user.GroupName = info.GroupName;
                                tempSearchList.add(user);
                            }
                        }
                    }
                    //更新适配器
                    searchAdapter = new ContactsSearchAdapter(getActivity(), tempSearchList);
                    searchListView.setAdapter(searchAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
//        搜索列表的点击事件
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // searchAdapter is set by onTextChanged before the result list is visible, so rows
                // can only be clicked once it exists.
                ContactUsers entity = searchAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
                intent.putExtra("id", entity.getId());
                startActivity(intent);
            }
        });

    }

    public void getDate(final Context context)
    {
//        本地是否存在联系人列表
        if (StaticCache.teacherSortByDepartment.size() > 0)
        {
            searchList.clear();
            searchList.addAll(StaticCache.teacherSortByDepartment);
            if (adapter != null)
            {
                adapter.notifyDataSetChanged();
                // A recreated view has a new ExpandableListView, so the surviving adapter must be
                // attached to it again.
                expandableListView.setAdapter(adapter);
            } else
            {
                adapter = new TeacherContactAdapter(getActivity(), StaticCache.teacherSortByDepartment);
                expandableListView.setAdapter(adapter);
            }
        } else
        {
            Map<String, String> map = new HashMap<>();
            // The current user's id is sent as the userId query parameter.
            map.put("userId", SharedPrefrenceUtil.getUserID(getActivity()));
            // The full endpoint is passed as getRequest's base path; getRequest adds the encoded
            // query string, shows a loading dialog and calls back with the raw body.
            PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:8201/api/v1/AddressList/Teacher", map, new PantoOkCallBack()
            {
                @Override
                public void onSuccess(String response)
                {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic element type, so Gson builds TeacherContact
                    // objects for result.data.
                    ResultBase<TeacherContact> result = gson.fromJson(response, new TypeToken<ResultBase<TeacherContact>>()
                    {
                    }.getType());
                    if (result.isSuccess())
                    {
                        if (result.isNotNull())
                        {
                            searchList.clear();
                            searchList.addAll(result.data);
                            //更新本地列表
                            StaticCache.teacherSortByDepartment.addAll(result.data);
                            // Once onDestroyView has unbound the views their fields are null, so a
                            // late response only updates the data and the cache, not the screen.
                            if (expandableListView == null)
                            {
                                return;
                            }
                            if (adapter != null)
                            {
                                adapter.notifyDataSetChanged();
                            } else
                            {
                                adapter = new TeacherContactAdapter(getActivity(), StaticCache.teacherSortByDepartment);
                                expandableListView.setAdapter(adapter);
                            }
                        }
                    } else
                    {
//                        如果token超时设置token过期
                        if (result.code == -1)
                        {
                            SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                        }
                    }
                }

                @Override
                public void onError(String response)
                {
                    // Any request failure shows only a short toast; the lists stay as they were.
                    Toast.makeText(getActivity(), "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void requestDatas()
    {

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which nulls the bound view
        // fields that the network callback checks.
        unbinder.unbind();
    }
}
