/*
 * Lets the user pick a student from a grouped, searchable list and returns the choice to the
 * calling screen. init reads the "type" extra and hooks up the top bar, child clicks and the
 * search box, then fetches the selectable students. The response fills the students field and the
 * adapter. Typing filters that loaded list locally through search, and clearing the box shows the
 * full list again. A child click wraps the chosen ContactUsers in an intent whose class depends on
 * type, sets it as the result and closes the screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.StudentContactAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ContactUsers;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.TeacherContact;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentContactActivity extends BaseActivity implements IPantoTopBarClickListener {
    private static final String TAG = "StudentContactActivity";
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.elv_student_select)
    ExpandableListView elvStudentSelect;


    StudentContactAdapter adapter;
    /**
     * Full grouped list from the last successful request. search filters it, and an empty search
     * box restores it.
     */
    List<TeacherContact> students;


    /**
     * Sent to the server only when it is non-null.
     */
    String keyword;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_contact);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        type = getIntent().getStringExtra("type");
        topBar.setonTopBarClickListener(this);


        elvStudentSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ContactUsers student = adapter.getChild(groupPosition, childPosition);


                Intent intent = null;

                // Only "createStudent" and "createPunish" pick a target class. The intent is
                // handed back through setResult rather than started.
                if ("createStudent".equals(type))
                    intent = new Intent(StudentContactActivity.this, CreateStudentAppraisingActivity.class);
                else if ("createPunish".equals(type))
                    intent = new Intent(StudentContactActivity.this, CreateStudentPunishActivity.class);

                intent.putExtra("student",student);
                // Result code 61457 goes back to the caller along with the student extra.
                setResult(61457, intent);
                finish();
                return true;
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each change replaces the adapter. Non-empty input is trimmed and filtered
                // locally, and empty input brings back the full list.
                if (s != null && !TextUtils.isEmpty(s)) {
                    ArrayList<TeacherContact> search = search(s.toString().trim());
                    adapter = new StudentContactAdapter(StudentContactActivity.this, search);
                    elvStudentSelect.setAdapter(adapter);
                } else {
                    adapter = new StudentContactAdapter(StudentContactActivity.this, students);
                    elvStudentSelect.setAdapter(adapter);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getDate();
    }

    //    获取可选学生列表
    public void getDate() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        if (keyword != null)
            map.put("keyword", keyword);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Moral/SelectStudent", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {


                ResultBase<TeacherContact> result = new Gson()
                        .fromJson(response,
                                new TypeToken<ResultBase<TeacherContact>>() {}.getType());
                if (result.isSuccess()) {


                    if (result.isNotNull()) {

                        // Keeps the full list for later filtering before showing it.
                        students = result.data;
                        adapter = new StudentContactAdapter(StudentContactActivity.this, result.data);
                        elvStudentSelect.setAdapter(adapter);
                    }
                } else {
                    // -1 also stores 0 through saveTokenAging. Both paths show the server message.
                    if (result.code == -1) {

                        SharedPrefrenceUtil.saveTokenAging(StudentContactActivity.this, 0);
                        showShortSnack(result.msg);
                    } else {
                        showShortSnack(result.msg);
                    }

                }


            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closing happens when the top bar calls this method, and no listener object is returned.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }


    /**
     * Returns a new list of group copies, in the original group order. Each copy keeps only users
     * whose name contains the text (case-sensitive), and groups with no match are left out.
     * Returns null when nothing is loaded yet or nothing matches. Example: G1 holds "ab" and "cd"
     * and G2 holds "xab". Searching "ab" yields a G1 copy with "ab" and a G2 copy with "xab".
     */
    public ArrayList<TeacherContact> search(String search) {
        ArrayList<TeacherContact> list = null;
        if (students == null)
            return list;
        for (TeacherContact student : students) {
            TeacherContact searchStudent = null;
            for (ContactUsers user : student.Users) {
                if (user.getName().contains(search)) {
                    // The first match in a group creates that group's copy under the same
                    // GroupName. Later matches in the group are added to that copy.
                    if (searchStudent == null) {
                        searchStudent = new TeacherContact();
                        searchStudent.GroupName = student.GroupName;
                        searchStudent.Users = new ArrayList<>();
                        searchStudent.Users.add(user);
                    } else
                        searchStudent.Users.add(user);
                    if (list == null) {

                        list = new ArrayList<>();

                        // The same copy is offered once per matching user, so the contains check
                        // keeps each group to one entry.
                        if (!list.contains(searchStudent))
                            list.add(searchStudent);
                    } else {
                        if (!list.contains(searchStudent))
                            list.add(searchStudent);
                    }
                }
            }

        }
        return list;
    }
}
