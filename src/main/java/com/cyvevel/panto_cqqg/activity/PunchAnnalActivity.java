/*
 * Shows a calendar of a student's clock-in days and the clock-in detail for a chosen day. On start
 * it fetches the clock-in states for a window around the current month and the detail for today.
 * Selecting a day refetches the detail and moves the single-day highlight, and paging to another
 * month refetches the window. EventDecorator marks the dates produced by toClockInDates and
 * OneDayDecorator marks the selected day; a change to either appears only after
 * invalidateDecorators. getStartDate, getEndDate and getDaysByYearMonth build the window bounds as
 * year-month-day strings without zero padding.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.DateList;
import com.cyvevel.panto_cqqg.bean.PunchRecordBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.concrete.EventDecorator;
import com.cyvevel.panto_cqqg.concrete.OneDayDecorator;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PunchAnnalActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.cv_date)
    MaterialCalendarView cvDate;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.cv_card)
    CardView cvCard;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.rl_no_record)
    RelativeLayout mRlNoRecord;
    /**
     * Both decorators live as long as the activity, so their data can be updated in place and then
     * redrawn.
     */
    private EventDecorator eventDecorator = new EventDecorator(this);
    private OneDayDecorator oneDayDecorator = new OneDayDecorator(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_annal);
        ButterKnife.bind(this);
        initView();
        // The two requests are independent: the window request fills the calendar markers and the
        // detail request fills the card.
        getSelectDate(new Date());
        getData(new Date());
    }


    /**
     * 初始化日历控件
     */
    private void initView() {
        topBar.setonTopBarClickListener(this);
        // Weeks start on Sunday, the calendar pages by month, and no date later than now can be
        // shown or picked.
        cvDate.state().edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .setMaximumDate(new Date())
                .commit();
        cvDate.setSelectionColor(getResources().getColor(R.color.white));
        cvDate.setSelectedDate(new Date());
        cvDate.setTileHeight(60);
        cvDate.addDecorators(eventDecorator, oneDayDecorator);
        cvDate.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The detail request goes out first. invalidateDecorators is then needed so the
                // moved one-day highlight is actually redrawn.
                getData(date.getDate());
                oneDayDecorator.setDate(date.getDate());
                widget.invalidateDecorators();
            }
        });
        cvDate.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The calendar passes a day in the newly shown month, so the window is recomputed
                // around that month.
                getSelectDate(date.getDate());
            }
        });


    }

    //获取该月前后范围内的打卡日期
    public void getSelectDate(final Date date) {
        // The window runs from seven days before the end of the previous month to the 9th of the
        // next month. For example, a day in March of a leap year Y sends Y-2-22 and Y-4-9.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(PunchAnnalActivity.this));
        map.put("startDate", getStartDate(date));
        map.put("endDate", getEndDate(date));
        PantoInternetUtils.getRequest(PunchAnnalActivity.this, "http://203.0.113.10:8201/api/v1/Internship/GetCalendarState", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<DateList> result = new Gson().fromJson(response, new TypeToken<ResultBase<DateList>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        List<DateList> data = result.data;
                        List<Date> list = toClockInDates(data);
                        // Markers are replaced only when at least one clock-in date comes back, so
                        // an empty or failed reply keeps the marks already set.
                        if (CommonUtil.isNotEmpty(list)) {
                            eventDecorator.setData(list);
                            cvDate.invalidateDecorators();
                        }
                    }
                } else {
                    // Code -1 stores a token aging value of 0; other failures are silent here.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(PunchAnnalActivity.this, 0);
                    }
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * Returns null rather than an empty list when CommonUtil.isNullOrEmpty reports the input
     * empty. Otherwise it keeps only entries whose clock-in state is true and parses each date
     * with the yyyy-MM-dd pattern.
     */
    public List<Date> toClockInDates(List<DateList> dates) {
        List<Date> dateList = null;
        if (CommonUtil.isNullOrEmpty(dates)) {
            dateList = null;
        } else {
            dateList = new ArrayList<>();
            Date date = null;
            for (DateList lst : dates) {
                if (lst.isClockInState()) {
                    date = CommonUtil.string2Date(lst.getClockInDate(), "yyyy-MM-dd");
                    dateList.add(date);
                }
            }
        }
        return dateList;
    }

    //获取指定日期的打卡详情
    public void getData(Date date) {
        // The detail lookup is keyed by user, school and the day as formatted by
        // CommonUtil.date2String.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(PunchAnnalActivity.this));
        map.put("schoolId", SharedPrefrenceUtil.getSchoolID(PunchAnnalActivity.this));
        map.put("clockInDate", CommonUtil.date2String(date));
        PantoInternetUtils.getRequest(PunchAnnalActivity.this, "http://203.0.113.10:8201/api/v1/Internship/GetDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<PunchRecordBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<PunchRecordBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    // A reply with data shows the info block. A successful reply without data
                    // keeps the card visible but swaps in the no-record view.
                    if (result.isNotNull()) {
                        cvCard.setVisibility(View.VISIBLE);
                        rlInfo.setVisibility(View.VISIBLE);
                        mRlNoRecord.setVisibility(View.GONE);
                        PunchRecordBean data = result.data;
                        setInfo(data);
                    } else {
                        rlInfo.setVisibility(View.GONE);
                        mRlNoRecord.setVisibility(View.VISIBLE);
                        cvCard.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any failure hides the whole card and shows the server message; code -1 also
                    // stores a token aging value of 0 first.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(PunchAnnalActivity.this, 0);
                        showShortSnack(result.msg);
                        cvCard.setVisibility(View.GONE);
                    } else {
                        showShortSnack(result.msg);
                        cvCard.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });

    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Called for the top bar's left action: it closes the activity at once and returns no
        // listener.
        finish();
        return null;
    }

    //查询范围的开始日期
    public String getStartDate(Date date) {
        // 上个月最后一天往前7天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added. January wraps to December of the previous
        // year; for example, a January date in year Y gives year Y-1, month 12 with 31 days, hence
        // (Y-1)-12-24.
        int month = calendar.get(Calendar.MONTH) + 1;
        switch (month) {
            case 1:
                month = 12;
                year -= 1;
                break;
            default:
                month -= 1;
                break;
        }
        int days = getDaysByYearMonth(year, month);
        // Because months have 28 to 31 days, the start day is always between 21 and 24.
        int day = days - 7;
        return year + "-" + month + "-" + day;
    }

    //查询范围的结束日期
    public String getEndDate(Date date) {
        // 下个月的9号
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // December wraps to January of the next year, so a December date in year Y ends the window
        // at (Y+1)-1-9.
        int month = calendar.get(Calendar.MONTH) + 1;
        switch (month) {
            case 12:
                month = 1;
                year += 1;
                break;
            default:
                month += 1;
                break;
        }
        return year + "-" + month + "-" + "9";
    }

    /**
     * Takes a 1-based month and returns its number of days, converting to Calendar's 0-based month
     * on the way.
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only the day field, so from day 1 it wraps to the month's last day without
        // changing month or year. For example, month 2 of a leap year gives 29.
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return calendar.get(Calendar.DATE);
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    public void setInfo(PunchRecordBean data) {
        // If loading the avatar URL fails, Glide shows the bundled avatar image instead; the
        // location line shows the enterprise name.
        Glide.with(this).load(data.getAvatarUrl()).error(R.mipmap.icon_discipline_avatar).into(civAvatar);
        tvName.setText(data.getStudentName());
        tvTime.setText(data.getClockInDate());
        tvClassName.setText(data.getClassName());
        tvLocation.setText(data.getEnterpriseName());
    }
}
