/*
 * Fetches the logged-in user's class schedule and shows it either as a week grid of positioned
 * course tiles or as a list of one day's lessons. getObjData parses the response into a
 * CurriculumResult and stores the current and total week counts and the class list. It then
 * rebuilds the header, colour map, lesson axis, pickers and tiles in a fixed order, and finally
 * reapplies week or day mode. Pull-to-refresh, the week picker, the class picker and horizontal
 * flings forwarded by the host activity all go through changeWeek, which drops the cached data and
 * fetches again. Tapping a tile opens a detail popup, and for one user type its buttons open
 * follow-up screens.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.ClassPerformanceAct;
import com.cyvevel.panto_cqqg.activity.CurriculumActivity;
import com.cyvevel.panto_cqqg.activity.DisciplineActivity;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.adapter.CurriculumDayAdapter;
import com.cyvevel.panto_cqqg.adapter.CurriculumMaxLessonAdapter;
import com.cyvevel.panto_cqqg.adapter.CurriculumMyCourseAdapter;
import com.cyvevel.panto_cqqg.adapter.CurriculumWeekAdapter;
import com.cyvevel.panto_cqqg.adapter.DayCourseAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.bean.CourseResult;
import com.cyvevel.panto_cqqg.bean.CurriculumMaxWeekBean;
import com.cyvevel.panto_cqqg.bean.CurriculumResult;
import com.cyvevel.panto_cqqg.bean.DayCourseInfo;
import com.cyvevel.panto_cqqg.bean.LessonTimeResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.TeacherClassResult;
import com.cyvevel.panto_cqqg.bean.WeekdayResult;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.PuzzleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The "virtue" argument sets the behaviour. "activity" shows the back arrow, loads at once and
 * takes touches from CurriculumActivity. "fragment" leaves loading to requestDatas and takes
 * touches from HomeActivity.
 */
public class CurriculumFragment extends BaseFragment {
    private static final String TAG = "curriculum";
    @BindView(R.id.tv_title_bar_back)
    ImageView mBack;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.gv_curriculum_month)
    NoScrollGridView gvCurriculumMonth;
    @BindView(R.id.my_listview)
    NoScrollListview myListview;
    @BindView(R.id.rel_layout)
    PuzzleView relLayout;
    @BindView(R.id.ll_curriculum_info)
    LinearLayout llCurriculumInfo;
    @BindView(R.id.tv_curriculum_month)
    TextView tvCurriculumMonth;
    @BindView(R.id.ll_curriculum_month)
    LinearLayout llCurriculumMonth;
    @BindView(R.id.tv_curriculum_week)
    TextView tvCurriculumWeek;
    @BindView(R.id.tv_curriculum_day)
    TextView tvCurriculumDay;
    @BindView(R.id.rl_curriculum_month)
    RelativeLayout rlCurriculumMonth;
    @BindView(R.id.mainRL)
    RelativeLayout mainRL;
    @BindView(R.id.tv_curriculum_day_stroke)
    NoScrollListview tvCurriculumDayStroke;
    @BindView(R.id.scr_course)
    ScrollView scrCourse;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.ll_curriculum_week_select)
    LinearLayout llCurriculumWeekSelect;
    @BindView(R.id.tv_curriculum_week_select)
    TextView tvCurriculumWeekSelect;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.pt_scroll)
    PullToRefreshScrollView ptScroll;
    /**
     * Mode string read from the arguments in onViewCreated, before initScaleGestureDetector
     * branches on it.
     */
    private String virtue;
    private View view;
    Unbinder unbinder;
    private GestureDetector mGestureDetector;
    private PopupWindow popupWindow;
    private View myClass;
    private NoScrollListview mLvMyClass;
    private View course;
    @BindView(R.id.curriculum_title_bar)
    RelativeLayout mCurriculumTitleBar;
    private List<TeacherClassResult> teacherClass;
    private CurriculumDayAdapter curriculumDayAdapter;
    private CurriculumMaxLessonAdapter curriculumMaxLessonAdapter;
    /**
     * Maps each course name to a palette index from 0 to 4. initData rebuilds it on every
     * successful load, and setCourseData uses the index into Constant.bgImages.
     */
    private HashMap<String, Integer> courseColor;
    /**
     * Links each tile view in relLayout to its course, so the click listener can find the tapped
     * course. changeWeek clears it before fetching again.
     */
    private HashMap<View, CourseResult> viewCourseMap;
    private DayCourseAdapter dayCourseAdapter;
    private TextView mTvCourseTeacher;
    private TextView mTvTimeTeacher;
    private TextView mTvLocalTeacher;
    private TextView mTvClassTeacher;
    private TextView mTvClassRoomTeacher;
    private TextView mTvClassRoom;
    private TextView mTvTeacherName;
    private TextView mTvTaiDu;
    private TextView mTvKaoQin;
    private TextView mTvScore;
    private LinearLayout mBottomLL;
    private PopupWindow mPopCourse;
    private RelativeLayout mTeacherPop;
    /**
     * The first successful response sets this to false. After that requestDatas stops fetching,
     * and the home-mode fling handler starts acting on flings.
     */
    private boolean hasLoadedOnce = true;//true表示尚未成功加载过数据
    /**
     * Lesson numbers "1" to Lessons as strings, used for the left-hand lesson axis. It is cleared
     * before each rebuild so that numbers don't pile up across loads.
     */
    private ArrayList<String> maxLessons = new ArrayList<>();
    /**
     * Pixel height of one lesson row, set in initMaxCourse to 0.8 of mWidth. It stays 0 until the
     * first load.
     */
    private int mHight = 0;
    /**
     * Pixel width of one day column: the header grid's measured width divided by the number of
     * weekdays.
     */
    private int mWidth = 0;
    /**
     * Becomes true once a response that has a Course list has been drawn. Until then selectWeek
     * and selectDay do nothing.
     */
    private boolean flag = false;
    /**
     * Class chosen in the class picker, or null for the user's own timetable. Refresh and flings
     * pass it on so they stay on the same class.
     */
    private String mClassID;
    /**
     * Index into curriculum.Weekday of the day shown in day mode. Day-mode flings move it by one.
     */
    private int mWeekSelect;
    private int weekDaySelect = 0;//1代表日,0代表周
    /**
     * Weekday number (getNum) of the day shown in day mode. setDayCourseData keeps only the
     * courses whose getWeekNum matches it.
     */
    private int mWeekNum;
    /**
     * True only while day mode is shown; only then do taps on the day header pick a day.
     */
    private boolean isDayAndWeek;
    private TeacherClassResult teacherClassResult;
    private View weekPop;
    private PopupWindow mPop;
    private NoScrollGridView termGrid;
    /**
     * One entry per semester week, rebuilt in setPopData. It backs the week picker, so a tapped
     * position maps to its week number.
     */
    private List<CurriculumMaxWeekBean> week;
    private int semesterWeek;//总周数
    private int currentWeek;//当前周数
    /**
     * The latest parsed schedule. changeWeek and onDestroyView set it to null, so daySelect, the
     * day/week toggles and the day-mode flings check it for null first.
     */
    private CurriculumResult curriculum;

    /**
     * Stores the mode string in the arguments Bundle so it is kept when the fragment is
     * re-created. onViewCreated reads it back under the same "virtue" key.
     */
    public static CurriculumFragment getInstance(String virtue) {
        CurriculumFragment fragment = new CurriculumFragment();
        Bundle args = new Bundle();
        args.putString("virtue", virtue);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_curriculum, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The three popup layouts are inflated once with no parent and reused every time a popup
        // is shown.
        myClass = getActivity().getLayoutInflater().inflate(R.layout.curriculum_popupwindow_my_class, null);
        weekPop = getActivity().getLayoutInflater().inflate(R.layout.curriculum_popupwindow_week, null);
        course = getActivity().getLayoutInflater().inflate(R.layout.curriculum_popupwindow_course_teacher, null);
        // Must run after the inflations above, because it looks up children inside those popup
        // layouts. setOnItemClik then needs the views it finds.
        findPopView();
        initPullScroll();
        setOnItemClik();
        initTitle();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        virtue = getArguments().getString("virtue");
        //手势监听
        initScaleGestureDetector();
        // A null or empty mode hides the back arrow, the same as any mode other than "activity".
        if (CommonUtil.isNotEmpty(virtue)) {
            if (virtue.equals("activity")) {
                mBack.setVisibility(View.VISIBLE);
                // In activity mode the current week of the user's own timetable is requested right
                // away.
                getObjData(null,null);//查询课表
            } else {
                mBack.setVisibility(View.GONE);
            }
        } else {
            mBack.setVisibility(View.GONE);
        }
    }

    private void initPullScroll() {
        // Only a pull down from the top starts a refresh.
        ptScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Fetches the displayed week again for the selected class, keeping both the week
                // and the class filter.
                changeWeek(currentWeek + "", mClassID);
            }
        });
    }

    private void findPopView() {
        // Views inside the popup layouts are not part of the bound fragment layout, so they are
        // looked up by hand.
        mLvMyClass = (NoScrollListview) ButterKnife.findById(myClass, R.id.lv_curriculum_my_course);

        //PopupWindow
        termGrid = (NoScrollGridView) ButterKnife.findById(weekPop, R.id.termGrid);

        //curriculumCourse
        mTvCourseTeacher = (TextView) ButterKnife.findById(course, R.id.tvCourse_Teacher);
        mTvTimeTeacher = (TextView) ButterKnife.findById(course, R.id.tvTime_Teacher);
        mTvLocalTeacher = (TextView) ButterKnife.findById(course, R.id.tvLocal_Teacher);
        mTvClassTeacher = (TextView) ButterKnife.findById(course, R.id.tvClass_Teacher);
        mTvClassRoomTeacher = (TextView) ButterKnife.findById(course, R.id.tvClassRoom_Teacher);
        mTvTeacherName = (TextView) ButterKnife.findById(course, R.id.tv_Teacher_name);
        mTvTaiDu = (TextView) ButterKnife.findById(course, R.id.tvTaiDu);
        mTvKaoQin = (TextView) ButterKnife.findById(course, R.id.tvKaoQin);
        mTvScore = (TextView) ButterKnife.findById(course, R.id.tvScore);
        mBottomLL = (LinearLayout) ButterKnife.findById(course, R.id.bottomLL);
        mTeacherPop = (RelativeLayout) ButterKnife.findById(course, R.id.mainCoursePop_Teacher);

        mTvClassRoom = (TextView) ButterKnife.findById(course, R.id.tvClassRoom);
    }

    private void setOnItemClik() {
        mLvMyClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes teacherClass directly, the same list the adapter received
                // in setPopData.
                teacherClassResult = teacherClass.get(position);
                // The entry carrying the own-timetable title (the text initTitle sets) clears the
                // class filter. Any other entry sets mClassID, so later refreshes and flings stay
                // on that class.
                if ("我的课程表".equals(teacherClassResult.getClassName())) {
                    mClassID = null;
                    // A null week makes getObjData leave out the week parameter.
                    changeWeek(null, null);
                } else {
                    mClassID = teacherClassResult.getClassID();
                    changeWeek(null, teacherClassResult.getClassID());
                }
                // The title now shows the chosen class. The week picker below reads this text to
                // decide whether to send a classID.
                tvTitleBarTitle.setText(teacherClassResult.getClassName());
                popupWindow.dismiss();
            }
        });
        termGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The class is decided by the title text. For a class, the id comes from
                // teacherClassResult, the last class picked. Entries hold weeks 1 to SemesterWeek,
                // so position 0 asks for week 1.
                if ("我的课程表".equals(tvTitleBarTitle.getText())) {
                    changeWeek(week.get(position).getWeek() + "", null);
                } else {
                    changeWeek(week.get(position).getWeek() + "", teacherClassResult.getClassID());
                }
                mPop.dismiss();
            }
        });
    }

    private void initTitle() {
        tvTitleBarTitle.setText("我的课程表");
        tvTitleBarTitle.getPaint().setFakeBoldText(true);
        Drawable iconCurriculumMore = getResources().getDrawable(R.mipmap.icon_more);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // to its minimum size first.
        iconCurriculumMore.setBounds(0, 0, iconCurriculumMore.getMinimumWidth(), iconCurriculumMore.getMinimumHeight());
        tvTitleBarRight.setCompoundDrawables(null, null, iconCurriculumMore, null);
        // Stays hidden until initTop finds more than one class.
        tvTitleBarRight.setVisibility(View.GONE);
    }

    private void initScaleGestureDetector() {
        // In "fragment" mode flings are ignored until the first load and while the fragment is not
        // visible. The "activity" branch below handles every fling.
        if (virtue.equals("fragment")) {
            mGestureDetector = new GestureDetector(this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (!hasLoadedOnce) {//判断是否已经加载挂载
                        // isVisible is an inherited field; it is not declared in this class.
                        if (isVisible) {//判断fragment是否可见
                            if (weekDaySelect == 0) {//判断是在周页面还是日页面的滑动
                                //X轴移动速度不小于150像素/秒，且位移大于150
                                if (Math.abs(velocityX) < 150) {
                                    return true;
                                }
                                //向左
                                if (e1.getRawX() - e2.getRawX() > 150) {
                                    int weekInt = currentWeek + 1;
                                    // Example: with currentWeek 18 and semesterWeek 18, weekInt is
                                    // 19. The fling is consumed and no request is made.
                                    if (weekInt > semesterWeek) {
                                        return true;
                                    } else {
                                        changeWeek(weekInt + "", mClassID);
                                    }
                                    return true;
                                }
                                //向右
                                else if (e2.getRawX() - e1.getRawX() > 150) {
                                    int weekInt = currentWeek - 1;
                                    // Week 1 is the lower bound: moving back from week 1 gives 0,
                                    // and the fling is consumed without a request.
                                    if (weekInt == 0) {
                                        return true;
                                    } else {
                                        changeWeek(weekInt + "", mClassID);
                                    }
                                    return true;
                                }
                            } else if (weekDaySelect == 1) {
                                if (Math.abs(velocityX) < 150) {
                                    return true;
                                }
                                //向左
                                if (e1.getRawX() - e2.getRawX() > 150) {
                                    int weekInt = mWeekSelect + 1;
                                    // With 7 weekdays the last valid index is 6. A fling left from
                                    // index 6 gives 7, which is not below size(), so it is
                                    // swallowed.
                                    if (curriculum != null && weekInt < curriculum.Weekday.size()) {
                                        daySelect(weekInt);
                                    } else {
                                        return true;
                                    }
                                    return true;
                                } else if (e2.getRawX() - e1.getRawX() > 150) {
                                    int weekInt = mWeekSelect - 1;
                                    // Index 0 is the first day; moving right from it gives -1 and
                                    // nothing changes.
                                    if (weekInt == -1) {
                                        return true;
                                    } else {
                                        daySelect(weekInt);
                                    }
                                    return true;
                                }
                            }
                        }
                        // Flings that are fast enough but move 150 pixels or less horizontally go
                        // to the default handling.
                        return super.onFling(e1, e2, velocityX, velocityY);
                    } else {
                        // Until the first successful load, flings are reported as not consumed.
                        return false;
                    }
                }
            });
            // The detector only receives the touch events that HomeActivity passes to its
            // registered listeners.
            HomeActivity.MyOnTouchListener myOnTouchListener = new HomeActivity.MyOnTouchListener() {

                @Override
                public boolean onTouch(MotionEvent ev) {
                    return mGestureDetector.onTouchEvent(ev);
                }
            };
            ((HomeActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);

        } else if (virtue.equals("activity")) {
            // Same thresholds and bounds as above, but without the loaded and visibility checks.
            mGestureDetector = new GestureDetector(this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (weekDaySelect == 0) {
                        //X轴移动速度不小于150像素/秒，且位移大于150
                        if (Math.abs(velocityX) < 150) {
                            return true;
                        }
                        //向左
                        if (e1.getRawX() - e2.getRawX() > 150) {
                            int weekInt = currentWeek + 1;
                            if (weekInt > semesterWeek) {
                                return true;
                            }
                            changeWeek(weekInt + "", mClassID);
                            return true;
                        }
                        //向右
                        else if (e2.getRawX() - e1.getRawX() > 150) {
                            int weekInt = currentWeek - 1;
                            if (weekInt == 0) {
                                return true;
                            }
                            changeWeek(weekInt + "", mClassID);
                            return true;
                        }
                    } else if (weekDaySelect == 1) {
                        if (Math.abs(velocityX) < 150) {
                            return true;
                        }
                        //向左
                        if (e1.getRawX() - e2.getRawX() > 150) {
                            int weekInt = mWeekSelect + 1;
                            if (curriculum != null && weekInt < curriculum.Weekday.size()) {
                                daySelect(weekInt);
                            } else {
                                return true;
                            }
                            return true;
                        } else if (e2.getRawX() - e1.getRawX() > 150) {
                            int weekInt = mWeekSelect - 1;
                            if (weekInt == -1) {
                                return true;
                            }
                            daySelect(weekInt);
                            return true;
                        }
                    }
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
            });
            // Touches reach the detector only through this listener registered with
            // CurriculumActivity.
            CurriculumActivity.MyOnTouchListener myOnTouchListener = new CurriculumActivity.MyOnTouchListener() {

                @Override
                public boolean onTouch(MotionEvent ev) {
                    return mGestureDetector.onTouchEvent(ev);
                }
            };
            ((CurriculumActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);
        }
    }

    /**
     * Drops the tile map, the schedule and the class list before fetching, so handlers that check
     * curriculum for null skip work while the request is pending. A null WeekID leaves the week
     * parameter out.
     */
    protected void changeWeek(String WeekID, String classID){
        if(viewCourseMap != null){
            // Old tile views no longer map to courses once the map is cleared.
            viewCourseMap.clear();
        }
        if(curriculum != null){
            curriculum = null;
        }
        if(teacherClass != null){
            teacherClass = null;
        }
        if(classID != null){
            getObjData(WeekID,classID);
        }else{
            getObjData(WeekID,null);
        }
    }

    /**
     * Fetches the default week of the own timetable only until a load succeeds. Later calls do
     * nothing, so they don't replace the week or class the user has picked.
     */
    @Override
    protected void requestDatas() {
        if (hasLoadedOnce) {
            getObjData(null, null);
        }
    }

    private void getObjData(String week, String classID) {
        // Query: userID from preferences, a fixed type of "2", and week and classID only when they
        // are not null.
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(getActivity()));
        map.put("type", "2");
        if (week != null) {
            map.put("week", week);
        }
        if (classID != null) {
            map.put("classID", classID);
        }
        // Both callbacks return early once the fragment's view is gone, because the bound views
        // have been unbound in onDestroyView.
        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:8201/api/v1/classschedule", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                if (getView() == null) {
                    return;
                }
                Gson mGson = new Gson();
                // The TypeToken carries the full generic type, so Gson builds a CurriculumResult
                // for data rather than a generic map.
                ResultObjBase<CurriculumResult> result = mGson.fromJson(response, new TypeToken<ResultObjBase<CurriculumResult>>() {}.getType());
                if (result.isSuccess()) {
                    // Any success marks the fragment as loaded, even when data turns out to be
                    // empty.
                    hasLoadedOnce = false;
                    if (result.isNotNull()) {
                        // Clears the previous week's tiles before setCourseData adds new ones.
                        relLayout.removeAllViews();
                        curriculum = result.data;
                        currentWeek = curriculum.CurrentWeek;
                        semesterWeek = curriculum.SemesterWeek;
                        teacherClass = curriculum.TeacherClass;
                        maxLessons.clear();

                        // Order matters. initData builds the colour map that setCourseData reads.
                        // initMaxCourse computes mWidth and mHight, which position the tiles.
                        // setPopData rebuilds both pickers from TeacherClass and SemesterWeek.
                        initTop();
                        initData();
                        initView();
                        initDay();
                        initMaxCourse();
                        setPopData();
                        //课程
                        if (curriculum.Course != null) {
                            // flag is set only when Course is present. Without it, the mode switch
                            // below does nothing.
                            setCourseData();
                            flag = true;
                        }
                        //周日切换
                        if (weekDaySelect == 0) {
                            // Reapplies the current mode, so day mode stays on after a week or
                            // class change.
                            selectWeek();
                        } else if (weekDaySelect == 1) {
                            selectDay();
                        }

                    }
                } else if (-1 == result.code) {
                    // A code of -1 resets the stored token age to 0 before showing the same error
                    // message.
                    SharedPrefrenceUtil.saveTokenAging(getContext(), 0L);
                    ((BaseActivity) getContext()).showShortSnack("网络连接错误");
                } else {
                    ((BaseActivity) getContext()).showShortSnack("网络连接错误");
                }
                // Ends the refresh indicator whatever the result code.
                ptScroll.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                if (getView() == null) {
                    return;
                }
                ptScroll.onRefreshComplete();
                ((BaseActivity) getContext()).showShortSnack("网络连接错误");
            }
        });
    }

    private void initTop() {
        // The class picker arrow is shown only when there is more than one class.
        if (curriculum.TeacherClass.size() > 1) {
            tvTitleBarRight.setVisibility(View.VISIBLE);
        } else {
            tvTitleBarRight.setVisibility(View.GONE);
        }
    }

    private void setPopData() {
        // The class list adapter is rebuilt on each load around the new TeacherClass list.
        CurriculumMyCourseAdapter curriculumMyCourseAdapter = new CurriculumMyCourseAdapter(getActivity(), teacherClass);
        mLvMyClass.setAdapter(curriculumMyCourseAdapter);
        // The week list is reused across loads and cleared, so its entries don't pile up.
        if (week == null) {
            week = new ArrayList<>();
        } else {
            week.clear();
        }
        // Example: SemesterWeek 20 gives 20 entries labelled "第1周" to "第20周", holding weeks 1 to
        // 20.
        for (int i = 1; i < curriculum.SemesterWeek + 1; i++) {
            CurriculumMaxWeekBean curriculumMaxWeekBean = new CurriculumMaxWeekBean();
            curriculumMaxWeekBean.setWeekName("第" + i + "周");
            curriculumMaxWeekBean.setWeek(i);
            week.add(curriculumMaxWeekBean);
        }
        CurriculumWeekAdapter curriculumWeekAdapter = new CurriculumWeekAdapter(getActivity(), week);
        termGrid.setAdapter(curriculumWeekAdapter);
    }

    /**
     * Colours follow first appearance. With distinct names A to F in that order, they get indexes
     * 0, 1, 2, 3, 4 and 0, so the sixth name reuses the first colour.
     */
    private void initData() {
        //去除重复课程名称
        ArrayList<String> courseName = new ArrayList<>();
        // A null Course list leaves the colour map empty.
        for (int i = 0; curriculum.Course != null && i < curriculum.Course.size(); i++) {
            if (!courseName.contains(curriculum.Course.get(i).getCourse())) {
                courseName.add(curriculum.Course.get(i).getCourse());
            }
        }
        courseColor = new HashMap<>();
        for (int i = 0; i < courseName.size(); i++) {
            Integer integer = i % 5;
            courseColor.put(courseName.get(i), integer);
        }

    }

    /**
     * For each course, the matching child of relLayout becomes its tile. The tile is recorded in
     * viewCourseMap, given a colour and a name, and placed by addCourseItem. This needs relLayout
     * to have at least Course.size() children after initView.
     */
    private void setCourseData() {
        if (viewCourseMap == null) {
            viewCourseMap = new HashMap<>();
        }
        for (int i = 0; i < curriculum.Course.size(); i++) {
            // Passes the course count, the row height and the lesson count to PuzzleView.initView.
            // Child i is then taken as the tile for course i.
            relLayout.initView(curriculum.Course.size(), mHight, getActivity(), curriculum.Lessons, mHight);

            final CourseResult courseResult = curriculum.Course.get(i);
            final View view = relLayout.getChildAt(i);
            viewCourseMap.put(view, courseResult);
            //配色
            if (courseColor != null) {
                Integer integer = courseColor.get(courseResult.getCourse());
                // Every name in Course got an index in initData, so this lookup finds one for each
                // tile.
                view.setBackgroundResource(Constant.bgImages[integer]);
            }
            TextView textView = view.findViewById(R.id.tv_name);
            textView.setText(courseResult.getCourse());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The course is looked up by the tapped view in viewCourseMap. After
                    // changeWeek clears the map, taps on old tiles find nothing and open no popup.
                    CourseResult c = viewCourseMap.get(v);
                    if (c != null) {
                        showCoursePop(c);
                    }
                }
            });
            //星期轴(1-7)与日期对应
            int week = 0;
            for (int j = 0; j < curriculum.Weekday.size(); j++) {
                if (curriculum.Weekday.get(j).getNum() == courseResult.getWeekNum()) {
                    week = j;
                }
            }
            addCourseItem(view, week + 1, courseResult.getLessons(), courseResult.getLessonsCnt());
        }
    }

    private void showCoursePop(CourseResult courseResult) {
        // The popup wraps the shared course view. fillingCourseData then writes this course's
        // fields into it.
        mPopCourse = CurriculumPopupUtils.showCenterPop(getActivity(), course);
        fillingCourseData(courseResult);

        // For user type "2" the bottom button bar is made INVISIBLE, which keeps its space in the
        // layout.
        if ("2".equals(SharedPrefrenceUtil.getUserType(getActivity()))) {
            mBottomLL.setVisibility(View.INVISIBLE);
        }
        mPopCourse.showAtLocation(mainRL, Gravity.CENTER, 0, 0);
        // Tapping the popup's root layout closes it.
        mTeacherPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopCourse.dismiss();
            }
        });
    }

    private void fillingCourseData(final CourseResult courseResult) {
        if (courseResult != null) {
            mTvCourseTeacher.setText(courseResult.getCourse());
            mTvTimeTeacher.setText(courseResult.getDate());
            // Example: Lessons 3 and LessonsCnt 2 show "第3-4节". A single lesson shows only its own
            // number.
            if (courseResult.getLessonsCnt() > 1) {
                mTvLocalTeacher.setText("第" + courseResult.getLessons() + "-" + (courseResult.getLessons() + courseResult.getLessonsCnt() - 1) + "节");
            } else {
                mTvLocalTeacher.setText("第" + courseResult.getLessons() + "节");
            }
            mTvClassTeacher.setText(courseResult.getClassName());
            // The room is appended to the building only when it is not empty.
            if (CommonUtil.isNotEmpty(courseResult.getClassRoom())) {
                mTvClassRoomTeacher.setText(courseResult.getBuilding() + "-" + courseResult.getClassRoom());
            } else {
                mTvClassRoomTeacher.setText(courseResult.getBuilding());
            }
            mTvTeacherName.setText(courseResult.getTeacher());
        }

        // Only user type "1" gets these listeners. They are set each time the popup is filled, so
        // they capture the course currently shown.
        if ("1".equals(SharedPrefrenceUtil.getUserType(getActivity()))) {
            mTvTaiDu.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = 17)
                @Override
                public void onClick(View v) {
                    // Each launch is gated by CommonUtil.oneClick.
                    if (CommonUtil.oneClick()) {
                        Intent intent = new Intent(getActivity(), DisciplineActivity.class);
                        // The course object goes in as an extra under "courseID", and "Type" picks
                        // the discipline, attendance or score view. The same key and layout are
                        // used by the two listeners below.
                        intent.putExtra("courseID", courseResult);
                        intent.putExtra("Type", "discipline");
                        startActivity(intent);
                    }
                }
            });
            mTvKaoQin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtil.oneClick()) {
                        Intent intent = new Intent(getActivity(), DisciplineActivity.class);
                        intent.putExtra("courseID", courseResult);
                        intent.putExtra("Type", "attendance");
                        startActivity(intent);
                    }
                }
            });
            mTvScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtil.oneClick()) {
                        Intent intent = new Intent(getActivity(), DisciplineActivity.class);
                        intent.putExtra("courseID", courseResult);
                        intent.putExtra("Type", "score");
                        startActivity(intent);
                    }
                }
            });
            mTvClassRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonUtil.oneClick()) {
                        Intent intent = new Intent(getActivity(), ClassPerformanceAct.class);
                        String userID = SharedPrefrenceUtil.getUserID(getActivity());
                        String schoolID = SharedPrefrenceUtil.getSchoolID(getActivity());
                        String courseID = courseResult.getCourseID();
                        // The page address takes userID, schoolID and courseID as path segments,
                        // in that order.
                        String url = "http://203.0.113.10:8201/webapp/#/RegistrationRecord/" + userID + "/" + schoolID + "/" + courseID;
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Places a tile by column and lesson. For example, mWidth 100, mHight 80, week 3, number 2 and
     * lessonCount 2 give left 200, top 80, width 100 and height 160. The view must already carry
     * RelativeLayout.LayoutParams.
     */
    public void addCourseItem(View view, int week, int number, int lessonCount) {
        int x = (week - 1) * mWidth;
        int y = (number - 1) * mHight;
        int height = mHight * lessonCount;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.height = height;
        lp.width = mWidth;
        lp.topMargin = y;
        lp.leftMargin = x;
        view.setLayoutParams(lp);
    }

    /**
     * Marks only the weekday labelled as today, then gives the header one column per weekday.
     */
    private void initDay() {
        curriculumDayAdapter = new CurriculumDayAdapter(getActivity(), curriculum.Weekday);
        for (WeekdayResult weekdayResult : curriculum.Weekday) {
            if (weekdayResult.getDay().equals("今天")) {
                weekdayResult.setFlag(true);
            } else {
                weekdayResult.setFlag(false);
            }
        }
        gvCurriculumMonth.setNumColumns(curriculum.Weekday.size());
        gvCurriculumMonth.setAdapter(curriculumDayAdapter);
    }

    private void initMaxCourse() {
        //周日课程的宽度
        mWidth = gvCurriculumMonth.getMeasuredWidth() / curriculum.Weekday.size();
        //周日课程的高度
        mHight = (int) (mWidth * 0.8);

        // Rebuilds the lesson axis from "1" to Lessons; maxLessons was cleared before this in
        // onSuccess.
        for (int i = 1; i < curriculum.Lessons + 1; i++) {
            maxLessons.add(i + "");
        }
        curriculumMaxLessonAdapter = new CurriculumMaxLessonAdapter(getActivity(), maxLessons, mHight);
        myListview.setAdapter(curriculumMaxLessonAdapter);
    }

    private void initView() {
        gvCurriculumMonth.setNumColumns(curriculum.Weekday.size());
        tvCurriculumMonth.setText(curriculum.Month + "");
        // The week label shows the server's CurrentWeek.
        tvCurriculumWeekSelect.setText("第" + curriculum.CurrentWeek + "周");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the schedule so later handlers that check it skip their work, then releases the
        // ButterKnife bindings.
        curriculum = null;
        unbinder.unbind();
    }


    @OnClick({R.id.tv_title_bar_back, R.id.tv_title_bar_right, R.id.tv_curriculum_day, R.id.tv_curriculum_week, R.id.ll_curriculum_week_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_back:
                getActivity().finish();
                break;
            case R.id.tv_title_bar_right:
                // The class picker drops down below the title bar.
                popupWindow = CurriculumPopupUtils.showCenterPop(getActivity(), myClass);
                popupWindow.showAsDropDown(mCurriculumTitleBar);
                break;
            case R.id.tv_curriculum_day:
                // The day and week toggles are ignored until a schedule has loaded.
                if (curriculum != null) {
                    selectDay();
                }
                break;
            case R.id.tv_curriculum_week:
                if (curriculum != null) {
                    selectWeek();
                }
                break;
            case R.id.ll_curriculum_week_select:
                // The week picker drops down below the week label.
                mPop = CurriculumPopupUtils.showCenterPop(getActivity(), weekPop);
                mPop.showAsDropDown(llCurriculumWeekSelect);
                break;
        }
    }

    /**
     * Flags only index day, records its weekday number and index, and rebuilds the day list. For
     * example, day 2 with nums 1 to 7 gives mWeekNum 3 and mWeekSelect 2.
     */
    public void daySelect(int day) {
        if (curriculum == null) {
            return;
        }
        for (int i = 0; i < curriculum.Weekday.size(); i++) {
            if (day == i) {
                curriculum.Weekday.get(i).setFlag(true);
            } else {
                curriculum.Weekday.get(i).setFlag(false);
            }
            if (curriculum.Weekday.get(i).isFlag()) {
                mWeekNum = curriculum.Weekday.get(i).getNum();
                mWeekSelect = i;
            }
        }
        setDayCourseData();
    }

    /**
     * Builds one row per lesson slot and merges the slots covered by a multi-lesson course. For
     * example, with 8 lessons and a course at lesson 3 with LessonsCnt 2, the rows are 1, 2,
     * "第3-4节课", 5, 6, 7 and 8, seven in all. Empty slots get a placeholder CourseResult with
     * LessonsCnt 1.
     */
    public void setDayCourseData() {
        ArrayList<CourseResult> course = new ArrayList<>();
        for (int i = 0; i < curriculum.Course.size(); i++) {
            if (curriculum.Course.get(i).getWeekNum() == mWeekNum) {
                course.add(curriculum.Course.get(i));
            }
        }
        ArrayList<DayCourseInfo> curriculumCourse = new ArrayList<>();
        for (int i = 1; i < curriculum.Lessons + 1; i++) {
            DayCourseInfo c = new DayCourseInfo();
            CourseResult courseInfo = new CourseResult();
            courseInfo.setLessons(i);
            courseInfo.setLessonsCnt(1);
            // If two courses start at the same lesson, the first one in the list wins.
            for (CourseResult courseResult : course) {
                if (courseResult.getLessons() == i) {
                    courseInfo = courseResult;
                    break;
                }
            }
            c.setCourse(courseInfo);
            if (c.getCourse() != null && c.getCourse().getLessonsCnt() > 1) {
                c.setLessons("第" + i + "-" + (c.getCourse().getLessonsCnt() + i - 1) + "节课");
            } else {
                c.setLessons("第" + i + "节课");
            }
            // The start time comes from slot i. The end time comes from the last slot the course
            // covers, or from slot i for single lessons.
            for (LessonTimeResult lessonTimeResult : curriculum.LessonTime) {
                if (c.getCourse().getLessonsCnt() > 1) {
                    if (c.getCourse().getLessons() + c.getCourse().getLessonsCnt() - 1 == lessonTimeResult.getLessons()) {
                        c.setEndTime(lessonTimeResult.getEndTime());
                    }
                } else {
                    if (lessonTimeResult.getLessons() == i) {
                        c.setEndTime(lessonTimeResult.getEndTime());
                    }
                }
                if (lessonTimeResult.getLessons() == i) {
                    c.setStartTime(lessonTimeResult.getBeginTime());
                }
            }
            curriculumCourse.add(c);
            //跳过连堂课占用的节次
            i = i + (c.getCourse().getLessonsCnt() - 1);
        }
        dayCourseAdapter = new DayCourseAdapter(getActivity(), curriculumCourse);
        tvCurriculumDayStroke.setAdapter(dayCourseAdapter);
        // Refreshes the header, whose flags daySelect or selectDay have just changed.
        curriculumDayAdapter.notifyDataSetChanged();
    }

    /**
     * Switches to the week grid: shows the scroll view, hides the day list, and resets the header
     * highlight to today.
     */
    public void selectWeek() {
        if (flag) {
            weekDaySelect = 0;
            tvCurriculumWeek.setBackgroundResource(R.drawable.curriculum_type_left_blue_shape);
            tvCurriculumDay.setBackgroundResource(R.drawable.curriculum_type_right_white_shape);
            tvCurriculumWeek.setTextColor(Color.WHITE);
            tvCurriculumDay.setTextColor(Color.GRAY);
            scrCourse.setVisibility(View.VISIBLE);
            tvCurriculumDayStroke.setVisibility(View.GONE);
            for (WeekdayResult weekdayResult : curriculum.Weekday) {
                if (weekdayResult.getDay().equals("今天")) {
                    weekdayResult.setFlag(true);
                } else {
                    weekdayResult.setFlag(false);
                }
            }
            curriculumDayAdapter.notifyDataSetChanged();
            isDayAndWeek = false;
        }
    }

    /**
     * Switches to the day list, starting on today.
     */
    public void selectDay() {
        if (flag) {
            weekDaySelect = 1;
            tvCurriculumDay.setBackgroundResource(R.drawable.curriculum_type_right_blue_shape);
            tvCurriculumWeek.setBackgroundResource(R.drawable.curriculum_type_left_white_shape);
            tvCurriculumDay.setTextColor(Color.WHITE);
            tvCurriculumWeek.setTextColor(Color.GRAY);
            scrCourse.setVisibility(View.GONE);
            tvCurriculumDayStroke.setVisibility(View.VISIBLE);
            ArrayList<WeekdayResult> temp = new ArrayList<>();
            for (int i = 0; i < curriculum.Weekday.size(); i++) {
                if (curriculum.Weekday.get(i).getDay().equals("今天")) {
                    curriculum.Weekday.get(i).setFlag(true);
                    temp.add(curriculum.Weekday.get(i));
                } else {
                    curriculum.Weekday.get(i).setFlag(false);
                }
            }
            // If no weekday is labelled today, the first entry is chosen and mWeekNum is set to 1,
            // whatever that entry's own num is.
            if (temp.size() == 0) {
                curriculum.Weekday.get(0).setFlag(true);
                mWeekSelect = 0;
                mWeekNum = 1;
            } else {
                for (int i = 0; i < curriculum.Weekday.size(); i++) {
                    if (curriculum.Weekday.get(i).isFlag()) {
                        mWeekNum = curriculum.Weekday.get(i).getNum();
                        mWeekSelect = i;
                    }
                }
            }
            curriculumDayAdapter.notifyDataSetChanged();
            setDayCourseData();
            isDayAndWeek = true;
        }
    }

    /**
     * The position is a Weekday index, since the header adapter is built from that list. It picks
     * a day only while day mode is on.
     */
    @OnItemClick(R.id.gv_curriculum_month)
    public void onItemClick(int position) {
        if (isDayAndWeek)
            daySelect(position);
    }
}
