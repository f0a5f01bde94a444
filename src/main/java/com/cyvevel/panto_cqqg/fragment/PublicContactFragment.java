/*
 * Shows the school's public contact list and lets the user open the dialer for any entry. The
 * contacts come from StaticCache.publicSortByDepartment when it already holds entries; otherwise
 * they come from a GET request keyed by the stored SchoolID, and the result fills both publicList
 * and that cache. Typing in etSearch hides lv_public and shows lv_search, which lists only the
 * contacts whose name contains the typed text. Clearing the field swaps the two lists back. Each
 * list has its own click listener, and the row position it receives indexes into publicList or
 * mTemporary.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ContactPublicAdapter;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.bean.PublicContact;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.cache.StaticCache;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicContactFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lv_search)
    ListView lv_search;
    @BindView(R.id.lv_public)
    ListView lv_public;

    /**
     * Working copy of the loaded contacts. Search filtering and listenpublic both read from it, so
     * it must be filled before either one is used.
     */
    private List<PublicContact> publicList = new ArrayList<>();
    private ContactPublicAdapter mAdapter;
    /**
     * Matches for the current search text, rebuilt on every non-empty change. listensearch indexes
     * into it by row position.
     */
    private List<PublicContact> mTemporary;
    private Unbinder mBind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public_contact, null);
        mBind = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // A non-empty cache means an earlier load already succeeded, so the contacts are reused
        // without a network call.
        if (StaticCache.publicSortByDepartment.size() > 0) {
            publicList.clear();
            publicList.addAll(StaticCache.publicSortByDepartment);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                lv_public.setAdapter(mAdapter);
            } else {
                // The adapter wraps the cache list itself rather than publicList.
                mAdapter = new ContactPublicAdapter(getActivity(), StaticCache.publicSortByDepartment);
                lv_public.setAdapter(mAdapter);
            }
        } else {
            // The request is asynchronous, so publicList stays empty and searches find nothing
            // until onSuccess has run.
            Map<String, String> map = new HashMap<>();
            map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(getActivity()));
            PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:8201/api/v1/AddressList/Public", map, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    Gson json = new Gson();
                    ResultBase<PublicContact> rusult = json.fromJson(response, new TypeToken<ResultBase<PublicContact>>() {
                    }.getType());
                    // Success and non-empty data are checked separately. A successful response
                    // with no data leaves the list and the cache untouched.
                    if (rusult.isSuccess()) {
                        if (rusult.isNotNull()) {
                            publicList.clear();
                            publicList.addAll(rusult.data);
                            // Filling the shared cache here lets later instances of this fragment
                            // take the cached branch and skip the request.
                            StaticCache.publicSortByDepartment.addAll(rusult.data);
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter = new ContactPublicAdapter(getActivity(), StaticCache.publicSortByDepartment);
                                lv_public.setAdapter(mAdapter);
                            }
                        }
                    } else {
                        // Of the failure codes, only -1 is acted on. Any other failure is ignored
                        // and the user gets no message.
                        if (rusult.code == -1) {
                            SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                        }
                    }
                }

                @Override
                public void onError(String response) {
                    // Network errors only show a toast. The list keeps whatever it held before.
                    Toast.makeText(getActivity(), "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Attached after both branches, so the listener is in place whether the data came from the
        // cache or is still loading.
        lv_public.setOnItemClickListener(listenpublic);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the full list and re-attaches its click listener.
                if (TextUtils.isEmpty(s)) {
                    lv_search.setVisibility(View.GONE);
                    lv_public.setVisibility(View.VISIBLE);
                    lv_public.setOnItemClickListener(listenpublic);
                } else {
                    lv_search.setVisibility(View.VISIBLE);
                    lv_public.setVisibility(View.GONE);
                    // The match is a case-sensitive substring test against the raw text. For
                    // example, "an" matches "Jane" but not "Andy".
                    mTemporary = new ArrayList<>();
                    for (PublicContact publicContact : publicList) {
                        if (publicContact.getName().contains(s)) {
                            mTemporary.add(publicContact);
                        }
                        lv_search.setAdapter(new ContactPublicAdapter(getActivity(), mTemporary));
                        lv_search.setOnItemClickListener(listensearch);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * position indexes mTemporary, the list that the current lv_search adapter was built from.
     */
    private AdapterView.OnItemClickListener listensearch = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + mTemporary.get(position).getPhone()));

            // FLAG_ACTIVITY_NEW_TASK starts the dialer in a task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    };

    /**
     * position indexes publicList, which holds the same contacts as the cache list behind
     * lv_public's adapter.
     */
    private AdapterView.OnItemClickListener listenpublic = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + publicList.get(position).getPhone()));

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    };

    /**
     * Left empty because loading happens in init, called from onCreateView.
     */
    @Override
    protected void requestDatas() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        mBind.unbind();
    }

    @Override
    public void onClick(View v) {

    }
}
