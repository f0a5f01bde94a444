/*
 * Shows a contact screen with a bold school-name header and three tab labels over a ViewPager
 * holding three child pages. onCreateView binds the views, fills the header from stored
 * preferences, sets the second label's text by the user's role, then builds the pager. A click on
 * a label picks index 0, 1 or 2, passes the label list and that index to HomePageUtil.setBottom,
 * and jumps the pager to the same index without animation. The label list and the fragment list
 * are filled in the same order, so index i means the same tab in both.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.HomeViewPagerFragmentAdapter;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.utils.HomePageUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends BaseFragment {


    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_contact_teacher)
    TextView tvContactTeacher;
    @BindView(R.id.tv_contact_student)
    TextView tvContactStudent;
    @BindView(R.id.tv_contact_public)
    TextView tvContactPublic;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private HomeViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private ArrayList<Fragment> fragmentList;
    /**
     * Tab labels in the same order as fragmentList: teacher 0, student 1, public 2.
     */
    private List<TextView> list;
    /**
     * Index of the last clicked tab, always 0 to 2 after a click and 0 before any.
     */
    private int select;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Draws the header text bold through the paint instead of a bold typeface.
        tvSchoolName.getPaint().setFakeBoldText(true);
        tvSchoolName.setText(SharedPrefrenceUtil.getSchoolName(getActivity()));
        // Must run after bind, since it writes to tvContactStudent, which is still null before
        // binding.
        changeRole();
        initViewPager();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Gives the student tab the text 同学 (classmates) when the stored role is the student role, and
     * 学生 (students) for any other role.
     */
    public void changeRole() {
        if (SharedPrefrenceUtil.getRole(getActivity()) == Constant.STUDENT) {
            tvContactStudent.setText("同学");
        } else {
            tvContactStudent.setText("学生");
        }
    }

    @Override
    protected void requestDatas() {

    }

    private void initViewPager() {
        list = new ArrayList<>();
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs never
        // recreates one.
        viewPager.setOffscreenPageLimit(3);
        fragmentList = new ArrayList<>();
        fragmentList.add(new TeacherContactFragment());
        list.add(tvContactTeacher);
        fragmentList.add(new StudentContactFragment());
        list.add(tvContactStudent);
        fragmentList.add(new PublicContactFragment());
        list.add(tvContactPublic);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewPagerFragmentAdapter = new HomeViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerFragmentAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners so this fragment holds no reference to the
        // destroyed view tree.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_contact_teacher, R.id.tv_contact_student, R.id.tv_contact_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_teacher://老师
                // Example: tapping the teacher label sets 0, highlights list[0] and shows
                // TeacherContactFragment.
                select = 0;
                HomePageUtil.setBottom(getActivity(), list, select);
                // Passing false switches pages at once rather than scrolling across.
                viewPager.setCurrentItem(select, false);

                break;
            case R.id.tv_contact_student://学生
                select = 1;
                HomePageUtil.setBottom(getActivity(), list, select);
                viewPager.setCurrentItem(select, false);
                break;
            case R.id.tv_contact_public://公共
                select = 2;
                HomePageUtil.setBottom(getActivity(), list, select);
                viewPager.setCurrentItem(select, false);
                break;
        }
    }
}
