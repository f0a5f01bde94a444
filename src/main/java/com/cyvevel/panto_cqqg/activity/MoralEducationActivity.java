/*
 * Shows the moral-education menu. It builds a list of module entries from the user's roles,
 * displays it in a ListView through MoralModuleAdapter, and opens a different activity for the
 * tapped entry's module type. Roles are tested in a fixed order: student, then head teacher
 * together with moral officer, then moral officer alone, then head teacher alone. A user who
 * matches none of them gets an empty list. The top bar calls back into this activity, and its left
 * handler closes the screen with a slide-out animation.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MoralModuleAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.MoralEducationModuleBean;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.utils.RoleJudgeUtils;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：德育功能页面
 */

public class MoralEducationActivity extends BaseActivity implements IPantoTopBarClickListener {


    /**
     * Top bar whose left and right handlers are this activity, registered in initView.
     */
    @BindView(R.id.tp_moral_title)
    TopBarView tpMoralTitle;
    @BindView(R.id.lv_moral_list)
    ListView lvMoralList;
    /**
     * Backing list for the adapter, created once and refilled on each initRole call.
     */
    private List<MoralEducationModuleBean> moralList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so this screen slides in from the right; the 0 leaves the
        // previous screen with no exit animation.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_moral_education);
        // Must follow setContentView so the ids can be found, and precede initView, which
        // dereferences tpMoralTitle.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tpMoralTitle.setonTopBarClickListener(this);
        initRole();
    }

    /**
     * Fills moralList from the user's roles, then installs a fresh adapter and click listener.
     * Each entry carries a label, a module type code and an icon, and only the type code decides
     * which screen opens.
     */
    private void initRole() {
        if (moralList == null) {
            moralList = new ArrayList<>();
        }
        // Clearing first keeps a repeated call from adding the same entries twice.
        moralList.clear();
        // The first matching branch wins, so a user who is both a student and staff sees only the
        // student entry. For the same reason the combined head-teacher-and-moral check has to come
        // before the single-role checks.
        if (RoleJudgeUtils.hasRole(this, Constant.STUDENT)) {
            //如果是学生角色
            MoralEducationModuleBean moral_situation = new MoralEducationModuleBean("我的德育情况", 9, R.mipmap.icon_moral_education_situation);
            // Type 9 maps to StudentMoralEducationActivity in the switch below.
            moralList.add(moral_situation);
        } else if (RoleJudgeUtils.hasRole(this, Constant.HEADTEACHER) && RoleJudgeUtils.hasRole(this, Constant.MORAL)) {
            //班主任和德育干事,都显示
            MoralEducationModuleBean student_detection_register = new MoralEducationModuleBean("学生检查登记", 0, R.mipmap.icon_headmaster_register);
            // Type codes here follow the switch below: 0 opens HeadTeacherRegisterActivity, 7
            // opens StudentAppraisingActivity and 8 opens StudentPunishActivity.
            MoralEducationModuleBean student_evaluation_register = new MoralEducationModuleBean("学生评优登记", 7, R.mipmap.icon_moral_edu_apprais_register);
            MoralEducationModuleBean student_punish_register = new MoralEducationModuleBean("学生处分登记", 8, R.mipmap.icon_headmaster_register);

            MoralEducationModuleBean class_detection_register = new MoralEducationModuleBean("班级检查登记", 5, R.mipmap.icon_headmaster_register);
            MoralEducationModuleBean class_evaluation_register = new MoralEducationModuleBean("班级评优登记", 6, R.mipmap.icon_moral_edu_apprais_register);

            MoralEducationModuleBean student_situation_summary = new MoralEducationModuleBean("学生情况汇总", 1, R.mipmap.icon_moral_education_situation);
            // Both summary entries share type 1, so the click handler can only tell them apart by
            // their labels.
            MoralEducationModuleBean class_situation_summary = new MoralEducationModuleBean("班级情况汇总", 1, R.mipmap.icon_moral_education_situation);

            MoralEducationModuleBean student_evaluation_recommend = new MoralEducationModuleBean("学生评优推荐", 3, R.mipmap.icon_moral_education_recommand);
            MoralEducationModuleBean class_evaluation_recommend = new MoralEducationModuleBean("班级评优推荐", 4, R.mipmap.icon_moral_education_recommand);

            // The order of these adds is the display order in the list.
            moralList.add(student_detection_register);
            moralList.add(student_evaluation_register);
            moralList.add(student_punish_register);
            moralList.add(class_detection_register);
            moralList.add(class_evaluation_register);
            moralList.add(student_situation_summary);
            moralList.add(class_situation_summary);
            moralList.add(student_evaluation_recommend);
            moralList.add(class_evaluation_recommend);
        } else if (RoleJudgeUtils.hasRole(this, Constant.MORAL)) {
            //德育干事
            MoralEducationModuleBean student_detection_register = new MoralEducationModuleBean("学生检查登记", 0, R.mipmap.icon_headmaster_register);
            // This branch builds the same nine entries as the combined-role branch above, so a
            // user holding both roles sees the same menu as a moral officer.
            MoralEducationModuleBean student_evaluation_register = new MoralEducationModuleBean("学生评优登记", 7, R.mipmap.icon_moral_edu_apprais_register);
            MoralEducationModuleBean student_punish_register = new MoralEducationModuleBean("学生处分登记", 8, R.mipmap.icon_headmaster_register);
            MoralEducationModuleBean class_detection_register = new MoralEducationModuleBean("班级检查登记", 5, R.mipmap.icon_headmaster_register);
            MoralEducationModuleBean class_evaluation_register = new MoralEducationModuleBean("班级评优登记", 6, R.mipmap.icon_moral_edu_apprais_register);
            MoralEducationModuleBean student_situation_summary = new MoralEducationModuleBean("学生情况汇总", 1, R.mipmap.icon_moral_education_situation);
            MoralEducationModuleBean class_situation_summary = new MoralEducationModuleBean("班级情况汇总", 1, R.mipmap.icon_moral_education_situation);
            MoralEducationModuleBean student_evaluation_recommend = new MoralEducationModuleBean("学生评优推荐", 3, R.mipmap.icon_moral_education_recommand);
            MoralEducationModuleBean class_evaluation_recommend = new MoralEducationModuleBean("班级评优推荐", 4, R.mipmap.icon_moral_education_recommand);
            moralList.add(student_detection_register);
            moralList.add(student_evaluation_register);
            moralList.add(student_punish_register);
            moralList.add(class_detection_register);
            moralList.add(class_evaluation_register);
            moralList.add(student_situation_summary);
            moralList.add(class_situation_summary);
            moralList.add(student_evaluation_recommend);
            moralList.add(class_evaluation_recommend);
        } else if (RoleJudgeUtils.hasRole(this, Constant.HEADTEACHER)) {
            //班主任
            MoralEducationModuleBean headmaster_register = new MoralEducationModuleBean("班主任登记", 0, R.mipmap.icon_headmaster_register);
            // The head teacher's own register entry, added below, reuses type 0 and opens the same
            // HeadTeacherRegisterActivity as the student check register.
            MoralEducationModuleBean student_situation_summary = new MoralEducationModuleBean("学生情况汇总", 1, R.mipmap.icon_moral_education_situation);
            MoralEducationModuleBean class_situation_summary = new MoralEducationModuleBean("班级情况汇总", 1, R.mipmap.icon_moral_education_situation);
            MoralEducationModuleBean student_evaluation_recommend = new MoralEducationModuleBean("学生评优推荐", 3, R.mipmap.icon_moral_education_recommand);
            MoralEducationModuleBean class_evaluation_recommend = new MoralEducationModuleBean("班级评优推荐", 4, R.mipmap.icon_moral_education_recommand);
            moralList.add(headmaster_register);
            moralList.add(student_situation_summary);
            moralList.add(class_situation_summary);
            moralList.add(student_evaluation_recommend);
            moralList.add(class_evaluation_recommend);
        }

        // Declared final so the anonymous click listener can read entries back from it.
        final MoralModuleAdapter adapter = new MoralModuleAdapter(this, moralList);
        lvMoralList.setAdapter(adapter);

        lvMoralList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has no header, so the clicked position indexes the adapter
                // directly.
                MoralEducationModuleBean bean = adapter.getItem(position);
                Intent intent;
                Intent classSummaryIntent;
                // No entry uses type 2, and a type not listed here matches no case, so the tap
                // opens nothing.
                switch (bean.getModuleType()) {
                    case 0:
                        intent = new Intent(MoralEducationActivity.this, HeadTeacherRegisterActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        classSummaryIntent = new Intent(MoralEducationActivity.this, ClassSummaryActivity.class);
                        // The label is forwarded as the "type" extra. For example, tapping
                        // "班级情况汇总" starts ClassSummaryActivity with type "班级情况汇总". A label
                        // matching neither string starts it with no extra.
                        if (bean.getModuleName().equals("学生情况汇总")) {
                            classSummaryIntent.putExtra("type", "学生情况汇总");
                        } else if (bean.getModuleName().equals("班级情况汇总")) {
                            classSummaryIntent.putExtra("type", "班级情况汇总");
                        }
                        startActivity(classSummaryIntent);
                        break;
                    case 3:
                        Intent studentExcellentIntent = new Intent(MoralEducationActivity.this, StudentExcellentActivity.class);
                        startActivity(studentExcellentIntent);
                        break;
                    case 4:
                        Intent classExcellentIntent = new Intent(MoralEducationActivity.this, ClassExcellentActivity.class);
                        startActivity(classExcellentIntent);
                        break;
                    case 5:
                        Intent classCheckIntent = new Intent(MoralEducationActivity.this, ClassCheckActivity.class);
                        startActivity(classCheckIntent);
                        break;
                    case 6:
                        Intent classAppraisingIntent = new Intent(MoralEducationActivity.this, ClassAppraisingActivity.class);
                        startActivity(classAppraisingIntent);
                        break;
                    case 7:
                        Intent studentAppraising = new Intent(MoralEducationActivity.this, StudentAppraisingActivity.class);
                        startActivity(studentAppraising);
                        break;
                    case 8:
                        Intent StudentPunish = new Intent(MoralEducationActivity.this, StudentPunishActivity.class);
                        startActivity(StudentPunish);
                        break;
                    case 9:
                        Intent StudentMoralEducation = new Intent(MoralEducationActivity.this, StudentMoralEducationActivity.class);
                        startActivity(StudentMoralEducation);
                        break;
                }
            }
        });
    }

    /**
     * When invoked, this finishes the activity with a slide-out-to-the-right animation and returns
     * null instead of a listener.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
        return null;
    }

    /**
     * The right side has no action and returns null.
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
