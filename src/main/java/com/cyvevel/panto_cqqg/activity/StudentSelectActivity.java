/*
 * Lets the user tick students in a grouped, expandable list and hands the ticked ones back to the
 * caller. init reads the previously chosen students and a mode string from the launching Intent,
 * wires the child-click toggle and the search box, then calls getDate. The getDate callback stores
 * the groups in students, pre-ticks users whose id matches a passed-in entry, and installs the
 * adapter. search builds filtered groups that hold the same ContactUsers objects as students, so a
 * tick made while filtering changes the entry in students. The right top-bar action walks students
 * and returns every ticked user.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.StudentSelectAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ContactUsers;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.TeacherContact;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentSelectActivity extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Replaced on first load and on each search-text change; the child-click listener and the load
     * callback use whichever adapter is current at that moment.
     */
    StudentSelectAdapter adapter;
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.et_Search)
    EditText etSearch;
    private static final String TAG = "StudentSelectActivity";
    @BindView(R.id.elv_student_select)
    ExpandableListView elvStudentSelect;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_select);
        ButterKnife.bind(this);
        init();

    }

    /**
     * Students chosen earlier, passed in under "studentID"; only their getId values are used, to
     * pre-tick matching users after loading, and it stays null when the caller passes none.
     */
    ArrayList<ContactUsers> studentID;

    /**
     * Full group list from the last successful load; search and the right-button result both read
     * it, and both return early while it is still null.
     */
    List<TeacherContact> students;
    @BindView(R.id.lv_student)
    ListView lvStudent;

    private void init() {
        topBar.setonTopBarClickListener(this);
        studentID = (ArrayList)getIntent().getSerializableExtra("studentID");
        // The "type" extra decides which endpoint getDate calls.
        type = getIntent().getStringExtra("type");
        elvStudentSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // getChild reads from the current adapter, which may be a filtered one; because
                // filtered groups share user objects with students, the toggle also marks the
                // entry the right button later collects. Returning true consumes the click.
                ContactUsers contactUsers = adapter.getChild(groupPosition, childPosition);
                contactUsers.setSelect(!contactUsers.isSelect());
                adapter.notifyDataSetChanged();
                return true;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text installs a new adapter over the search result, which is null when
                // no name matches; clearing the box installs a new adapter over the full list.
                if (s != null && !TextUtils.isEmpty(s)) {
                    ArrayList<TeacherContact> search = search(s.toString().trim());
                    adapter = new StudentSelectAdapter(  StudentSelectActivity.this,
                            search);
                    elvStudentSelect.setAdapter(adapter);
                } else {
                    adapter = new StudentSelectAdapter(
                            StudentSelectActivity.this,
                            students);
                    elvStudentSelect.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // First load; the adapter is created inside its callback, not before.
        getDate();

    }

    String keyword;

    public void getDate() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        if (keyword != null) {
            map.put("keyword", keyword);

        }

        // A type of "addVisits" picks the Internship endpoint, and a null or empty type picks the
        // Moral endpoint; any other non-empty type leaves url null, and the request is made with
        // that.
        String url = null;
        if (CommonUtil.isNotEmpty(type)) {
            if (type.equals("addVisits")) {
                url = "http://203.0.113.10:8201/api/v1/Internship/SelectStudent";//获取学生Id的接口

            }

        } else {
            url = "http://203.0.113.10:8201/api/v1/Moral/SelectStudent";//获取学生Id的接口
        }


        PantoInternetUtils.getRequest(this,
                url,
                map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultBase<TeacherContact> result = new Gson().fromJson(response, new TypeToken<ResultBase<TeacherContact>>() {
                        }.getType());
                        if (result.isSuccess()) {
                            if (result.isNotNull()) {


                                // For each user in each group, every passed-in entry is compared
                                // by id. For example, with passed ids 7 and 9, users 7 and 9 start
                                // ticked and the others keep the select state that came from the
                                // response.
                                students = result.data;
                                //对StudenId 进行处理
                                if (studentID != null) {
                                    for (TeacherContact teacherContact : students) {
                                        for (ContactUsers user : teacherContact.Users) {
                                            for (ContactUsers c : studentID) {
                                                if (c.getId().equals(user.getId())) {
                                                    user.setSelect(true);
                                                }
                                            }
                                        }
                                    }
                                }

                                // Only the first load creates the adapter and opens group 0,
                                // provided at least one group exists; later loads only notify the
                                // existing adapter.
                                if (adapter == null) {
                                    adapter = new StudentSelectAdapter(StudentSelectActivity.this, result.data);
                                    elvStudentSelect.setAdapter(adapter);//设置适配器
                                    int count = elvStudentSelect.getCount();
                                    if (count >= 1) {
                                        elvStudentSelect.expandGroup(0);//表示默认第几组伸展
                                    }
                                } else {
                                    adapter.notifyDataSetChanged();
                                }


                            }
                        } else {
                            // Code -1 resets the stored token aging to 0; other failures show
                            // nothing.
                            if (result.code == -1) {
                                SharedPrefrenceUtil.saveTokenAging(StudentSelectActivity.this, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                        Toast.makeText(StudentSelectActivity.this, "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * The action runs when the top bar calls this method; null means no listener object is handed
     * back.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Before any data has loaded, nothing is returned and the screen stays open.
        if (students == null) {
            return null;
        }
        // Collects from students rather than the filtered view, so ticks in groups hidden by the
        // current search are still returned, in group order, under "studentResult" with result
        // code 10086.
        ArrayList<ContactUsers> studentResult = new ArrayList<>();
        for (TeacherContact s : students
                ) {
            for (ContactUsers c : s.Users) {
                if (c.isSelect()) {
                    studentResult.add(c);

                }
            }

        }
        Intent intent = new Intent();
        intent.putExtra("studentResult", studentResult);
        setResult(10086, intent);
        finish();
        return null;
    }

    /**
     * Returns at most one new TeacherContact per group, each copying GroupName and holding only
     * users whose name contains the keyword (case-sensitive). It returns null, not an empty list,
     * when nothing has loaded or nothing matches. For example, groups A[Li Wei, Zhang San] and
     * B[Wang Wei] with keyword "Wei" give A[Li Wei] and B[Wang Wei].
     */
    public ArrayList<TeacherContact> search(String keyword) {
        ArrayList<TeacherContact> mSearch = null;
        if (students == null) {
            return mSearch;
        }
        for (TeacherContact teacher : students
                ) {
            TeacherContact c = null;
            for (ContactUsers contactUsers : teacher.Users
                    ) {

                if (contactUsers.getName().contains(keyword)) {

                    if (c == null) {
                        c = new TeacherContact();
                        c.GroupName = teacher.GroupName;
                        c.Users = new ArrayList<>();
                        c.Users.add(contactUsers);
                    } else {
                        c.Users.add(contactUsers);
                    }

                    // This branch runs on every match, and the contains check stops a group's c
                    // from being added again after its first match.
                    if (mSearch == null) {
                        mSearch = new ArrayList<>();
                        if (!mSearch.contains(c)) {
                            mSearch.add(c);
                        }

                    } else {
                        if (!mSearch.contains(c)) {
                            mSearch.add(c);
                        }
                    }
                }
            }

        }
        return mSearch;
    }

}
