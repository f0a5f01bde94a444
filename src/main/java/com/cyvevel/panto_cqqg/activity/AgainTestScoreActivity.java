/*
 * Shows a student's make-up exam results for midterm or final exams, with a popup for picking
 * another semester. Three request paths use one endpoint: initMidData on start and on the midterm
 * button, initFinData on the final button, and the popup's item click with a chosen semester. Each
 * parses the reply into mResult, then fills the subject list and the two summary lines. Only
 * initMidData refills StaticCache.MakeUpSemester and StaticCache.currentSemester, which the popup
 * list and the final path read later. SubjectAdapter draws one row per course, and each row holds
 * a nested MidAdapter list of that course's scores.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ApplicationSemesterAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ApplicationMakeUPScore;
import com.cyvevel.panto_cqqg.bean.ApplicationSemester;
import com.cyvevel.panto_cqqg.bean.MakeUpResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.cache.StaticCache;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgainTestScoreActivity extends BaseActivity implements View.OnClickListener {
        /**
         * These views are filled in by ButterKnife.bind in onCreate and set back to null by
         * mBind.unbind in onDestroy, so a network reply that arrives later can find them null.
         */
        @BindView(R.id.icon_again_test_back)
        LinearLayout icon_again_test_back;
        @BindView(R.id.tv_Semester)
        TextView tv_Semester;
        @BindView(R.id.icon_more)
        ImageView icon_more;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;
        @BindView(R.id.midbutton)
        RadioButton midbutton;
        @BindView(R.id.finbutton)
        RadioButton finbutton;
        @BindView(R.id.tv_makeup_result)
        TextView tv_makeup_result;
        @BindView(R.id.tv_makeup_subject)
        TextView tv_makeup_subject;
        @BindView(R.id.lv_makeup_score)
        ListView lv_makeup_score;
        @BindView(R.id.radiogroup)
        RadioGroup radiogroup;
    /**
     * This is the handle returned by ButterKnife.bind; it is unbound once, in onDestroy, because a
     * second unbind throws.
     */
    Unbinder mBind;

    /**
     * The adapter is rebuilt from StaticCache.MakeUpSemester each time the more icon is tapped,
     * and the popup's item click reads the chosen semester back from it by position.
     */
    private ApplicationSemesterAdapter mAdapterSemester;
            /**
             * The popup is created once in initPopupWindow, and mListPopup is the list inside its
             * inflated layout, so both must exist before the more icon's click handler runs.
             */
            private PopupWindow popupWindow;
            private ListView mListPopup;
    private SubjectAdapter mSubjectAdapter;
    /**
     * Holds the latest parsed reply from whichever of the three requests finished last; each
     * success callback overwrites it before reading its data.
     */
    private ResultObjBase<ApplicationMakeUPScore> mResult;

             private static final String TAG = AgainTestScoreActivity.class.getSimpleName();
             @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_again_test_score);
                mBind = ButterKnife.bind(this);

                //设置点击事件
                icon_again_test_back.setOnClickListener(this);
                icon_more.setOnClickListener(this);
                midbutton.setOnClickListener(this);
                finbutton.setOnClickListener(this);
                 // setChecked does not fire the click listener, so the midterm data is loaded by
                 // the explicit initMidData call below; checking it first also makes MidAdapter
                 // label the scores as midterm.
                 midbutton.setChecked(true);

                 //移除Listview中条目之间的分割线
                 lv_makeup_score.setDivider(null);

                 //设置中间textview字体加粗
                 TextPaint paint = tv_Semester.getPaint();
                 paint.setFakeBoldText(true);
                 initMidData();
                 // The popup is built after the request is sent, but the request is asynchronous,
                 // so only the more icon's handler depends on this having run.
                 initPopupWindow();
            }

                 /*初始化弹框*/
                     public void initPopupWindow() {
                             // The layout is inflated with no parent, so the popup sets its own
                             // size: full width and the content's height.
                             View view = LayoutInflater.from(this).inflate(R.layout.item_more, null);
                             popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                         /* 设置外部可点击 */
                             popupWindow.setOutsideTouchable(true);
                             popupWindow.setFocusable(true);
                             mListPopup = view.findViewById(R.id.item_more);
                             getPopupWindowData();
                     }

                 /* 获取弹框数据*/
                             private void getPopupWindowData() {
                                 // Only the click handler is set here; the list's adapter is
                                 // attached later in onClick, because the semester list is filled
                                 // by the midterm request's reply.
                                 mListPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                             
                                 @Override
                                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                         // position indexes the adapter that was attached when the
                                         // popup opened, so it holds the semesters that were in
                                         // StaticCache.MakeUpSemester at that moment.
                                         ApplicationSemester item = mAdapterSemester.getItem(position);
                                        final String SemesterID = item.getID();
                                         String semesterName = item.getName();
                                         // The title changes at once, before the request returns
                                         // and even if it fails.
                                         tv_Semester.setText(semesterName);

                                         Map<String, String> map = new HashMap<>();
                                         map.put("userID", SharedPrefrenceUtil.getUserID(AgainTestScoreActivity.this));
                                         map.put("SemesterID", SemesterID);
                                         // The exam type follows the radio button at the time of
                                         // the click: midterm sends Type 1 and anything else sends
                                         // Type 2, the same value initFinData sends.
                                         if(midbutton.isChecked()){//选中，代表是中考
                                             map.put("Type", "1");
                                         }else{//代表是终考
                                             map.put("Type", "2");
                                         }
                                     PantoInternetUtils.getRequest(AgainTestScoreActivity.this, "http://203.0.113.10:8201/api/v1/score/mymakeupscore", map, new PantoOkCallBack() {
                                         @Override
                                         public void onSuccess(String response) {
                                             //成功
                                             Gson gson = new Gson();
                                             // The anonymous TypeToken subclass keeps the generic
                                             // argument, so Gson can build the
                                             // ApplicationMakeUPScore inside ResultObjBase.
                                             mResult = gson.fromJson(response, new TypeToken< ResultObjBase<ApplicationMakeUPScore> >(){}.getType());
                                             // Both checks must pass before data is read: a failed
                                             // reply only acts on code -1, and a successful reply
                                             // that isNotNull rejects changes nothing on screen.
                                             if(mResult.isSuccess()){//返回成功
                                                 if (mResult.isNotNull()) {
                                                     // tv_Semester is null once onDestroy has unbound the
                                                     // views, so a reply that arrives after the screen
                                                     // has closed stops here.
                                                     if (tv_Semester == null) return;
                                                     //对数据进行处理
                                                     if (mSubjectAdapter != null) {
                                                         mSubjectAdapter.notifyDataSetChanged();
                                                     } else {
                                                         SubjectAdapter mSubjectAdapter = new SubjectAdapter(AgainTestScoreActivity.this, mResult.data.CourseScore);
                                                         lv_makeup_score.setAdapter(mSubjectAdapter);
                                                     }
                                                     tv_makeup_result.setText("补考结果:  "+mResult.data.getResult()+"");
                                                     // The subject count is the size of CourseScore; for
                                                     // example, three courses show 3.
                                                     tv_makeup_subject.setText("补考学科:  "+mResult.data.CourseScore.size()+"");
                                                 }
                                             }else{
                                                 // A reply code of -1 resets the stored token aging
                                                 // to 0; any other failure code is ignored without a
                                                 // message.
                                                 if(mResult.code == -1){//未登录
                                                     SharedPrefrenceUtil.saveTokenAging(getApplicationContext(), 0);
                                                 }
                                             }
                                         }

                                         @Override
                                         public void onError(String response) {
                                             // A network failure only shows a toast, so the list
                                             // keeps its previous content even though the title
                                             // has already switched to the picked semester.
                                             Toast.makeText(AgainTestScoreActivity.this, "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
                                         }
                                     });
                                     // The popup is dismissed right after the request is sent, not
                                     // after the reply, so the background turns white again while
                                     // the request is still running.
                                     popupWindow.dismiss();
                                 }
                             });
                         }

                 @Override
                 protected void onDestroy() {
                         super.onDestroy();
                         // Clearing the bound view fields lets pending callbacks detect that the
                         // screen has closed.
                         mBind.unbind();
                     }

             @Override
                     public void onClick(View v) {
                         switch (v.getId()){
                                 case R.id.icon_again_test_back:
                                         finish();
                                         break;
                                 case R.id.icon_more://弹出学期选择框
                                 // A new adapter on each tap picks up whatever initMidData last
                                 // stored; if that request has not yet succeeded, the list is
                                 // whatever the cache held before.
                                 mAdapterSemester = new ApplicationSemesterAdapter(this, StaticCache.MakeUpSemester);
                                 mListPopup.setAdapter(mAdapterSemester);
                                 popupWindow.showAsDropDown(icon_more);
                                 // The background is dimmed while the popup shows, and the dismiss
                                 // listener set below puts white back however the popup closes.
                                 ll_bg.setBackgroundColor(getResources().getColor(R.color.text_color_dark_gray));
                                 popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//设置消失时的监听
                                         @Override
                                         public void onDismiss() {
                                                 ll_bg.setBackgroundColor(getResources().getColor(R.color.text_color_white));
                                             }
                                     });
                                         break;
                                     // The radio buttons drive both the request and MidAdapter's
                                     // labels, which read midbutton's state each time a row is
                                     // drawn.
                                     case R.id.midbutton://中考
                                     initMidData();
                                         break;
                                     case R.id.finbutton: //终考
                                     initFinData();
                                         break;
                             }
                     }

             /**
              * Requests final-exam results (Type 2) without a SemesterID and leaves the semester
              * cache untouched.
              */
             public void initFinData() {
                 Map<String, String> map = new HashMap<>();
                 map.put("userID", SharedPrefrenceUtil.getUserID(AgainTestScoreActivity.this));
                 map.put("Type", "2");
                 //终考
                 PantoInternetUtils.getRequest(AgainTestScoreActivity.this, "http://203.0.113.10:8201/api/v1/score/mymakeupscore", map, new PantoOkCallBack() {
                     @Override
                     public void onSuccess(String response) {
                         //成功
                         Gson gson = new Gson();
                         mResult = gson.fromJson(response, new TypeToken< ResultObjBase<ApplicationMakeUPScore> >(){}.getType());
                         if(mResult.isSuccess()){//返回成功
                             if (mResult.isNotNull()) {
                                 if (tv_Semester == null) return;
                                 if (mSubjectAdapter != null) {
                                     mSubjectAdapter.notifyDataSetChanged();
                                 } else {
                                     SubjectAdapter mSubjectAdapter = new SubjectAdapter(AgainTestScoreActivity.this, mResult.data.CourseScore);
                                     lv_makeup_score.setAdapter(mSubjectAdapter);
                                 }
                                 // The title is taken from the cache rather than from the reply,
                                 // so it shows whatever the last successful initMidData stored.
                                 tv_Semester.setText(StaticCache.currentSemester);
                                 tv_makeup_result.setText("补考结果:  "+mResult.data.getResult()+"");
                                 tv_makeup_subject.setText("补考学科:  "+mResult.data.CourseScore.size()+"");
                             }
                         }else{
                             if(mResult.code == -1){//未登录
                                 SharedPrefrenceUtil.saveTokenAging(getApplicationContext(), 0);
                             }
                         }
                     }
                     @Override
                     public void onError(String response) {
                         // On failure the list and summary lines keep what the previous request
                         // showed.
                         Toast.makeText(AgainTestScoreActivity.this, "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
                     }
                 });
             }


                 /**
                  * Sends neither Type nor SemesterID, and it is the only path that refreshes the
                  * semester cache used by the popup and by initFinData.
                  */
                 public void initMidData() {
                         Map<String, String> map = new HashMap<>();
                        map.put("userID", SharedPrefrenceUtil.getUserID(AgainTestScoreActivity.this));
                             PantoInternetUtils.getRequest(AgainTestScoreActivity.this, "http://203.0.113.10:8201/api/v1/score/mymakeupscore", map, new PantoOkCallBack() {
                                     @Override
                                     public void onSuccess(String response) {
                                             //成功
                                             Gson gson = new Gson();
                                             mResult = gson.fromJson(response, new TypeToken< ResultObjBase<ApplicationMakeUPScore> >(){}.getType());
                                             if(mResult.isSuccess()){//返回成功
                                                 if (mResult.isNotNull()) {
                                                     if (tv_Semester == null) return;
                                                     // Clear followed by addAll replaces the contents of
                                                     // the shared list in place rather than assigning a
                                                     // new list.
                                                     StaticCache.MakeUpSemester.clear();
                                                     StaticCache.MakeUpSemester.addAll( mResult.data.Semester);
                                                     //对数据进行处理
                                                     if (mSubjectAdapter != null) {
                                                         mSubjectAdapter.notifyDataSetChanged();
                                                     } else {
                                                         SubjectAdapter mSubjectAdapter = new SubjectAdapter(AgainTestScoreActivity.this, mResult.data.CourseScore);
                                                         lv_makeup_score.setAdapter(mSubjectAdapter);
                                                     }

                                                     // If several semesters are flagged current, the last
                                                     // one wins; if none is, currentSemester keeps its
                                                     // earlier value. For example, flags 0, 1, 0 pick the
                                                     // second name.
                                                     for (ApplicationSemester s: mResult.data.Semester) {
                                                         if(s.getIsCurrent() == 1){
                                                             StaticCache.currentSemester = s.getName();
                                                         }
                                                     }
                                                     tv_Semester.setText(StaticCache.currentSemester);
                                                     tv_makeup_result.setText("补考结果:  "+mResult.data.getResult()+"");
                                                     tv_makeup_subject.setText("补考学科:  "+mResult.data.CourseScore.size()+"");
                                                 }
                                             }else{
                                                 if(mResult.code == -1){//未登录
                                                     SharedPrefrenceUtil.saveTokenAging(AgainTestScoreActivity.this, 0);
                                                 }
                                             }
                                     }

                                     @Override
                                     public void onError(String response) {
                                             Toast.makeText(AgainTestScoreActivity.this, "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
                                 }
                             });
                     }

         /**
          * Each row shows a course's name, its result and its number of make-up attempts, plus a
          * nested list of the attempt scores.
          */
         private class SubjectAdapter extends BaseAdapter {
                 private Context context;
                 private List<MakeUpResult> list;

         public SubjectAdapter(Context context, List< MakeUpResult> list) {
                 this.context = context;
                 this.list = list;
             }

         @Override
                 public int getCount() {
                 // A null course list counts as empty, so the ListView shows no rows.
                 return list == null ? 0 : list.size();
             }

         @Override
                 public MakeUpResult getItem(int position) {
                 return list.get(position);
             }

         @Override
                 public long getItemId(int position) {
                 return position;
             }

         @Override
                 public View getView(int position, View convertView, ViewGroup parent) {
                 // Uses view-holder reuse: a fresh row inflates the layout and caches its views in
                 // the tag, and a recycled row reads them back.
                 ViewHolder holder = null;
                 if (convertView == null) {
                         holder = new ViewHolder();

                         convertView = LayoutInflater.from(context).inflate(R.layout.activity_midtest_score, null);
                         holder.textview_course = convertView.findViewById(R.id.tv_course);
                         holder.textview_result = convertView.findViewById(R.id.makeup_result);
                         holder.textview_frequency = convertView.findViewById(R.id.makeup_frequency);
                         holder.listview = convertView.findViewById(R.id.lv_makeup_score);
                         //移除Listview中条目之间的分割线
                         holder.listview.setDivider(null);
                         convertView.setTag(holder);
                     } else {
                         holder = (ViewHolder) convertView.getTag();
                     }

                 holder.textview_course.setText(list.get(position).getCourse());
                 holder.textview_result.setText("补考结果： "+list.get(position).getResult());
                 // The attempt count is the size of the scores list; for example, scores 40 and 65
                 // show 2.
                 holder.textview_frequency.setText("补考次数： "+list.get(position).getScores().size());

                 // A new MidAdapter is attached every time a row is bound, recycled rows included,
                 // so the nested list always matches this position's scores.
                 MidAdapter adapter = new MidAdapter(context, list.get(position).getScores());
                 holder.listview.setAdapter(adapter);

                 return convertView;
             }

            class ViewHolder {
                 TextView textview_course, textview_result, textview_frequency;
                 NoScrollListview listview;
                 }
             }


             /**
              * Lists one course's make-up scores; each label reads the activity's midbutton, so
              * the class is an inner class and its labels follow that button's current state.
              */
             private class MidAdapter extends BaseAdapter {
                private Context context;
                 private List<Integer> list;

                public MidAdapter(Context context, List<Integer> list) {
                         this.context = context;
                         this.list = list;
                     }

                 @Override
                 public int getCount() {
                         // A null score list counts as empty.
                         return list == null ? 0 : list.size();
                     }

                 @Override
                 public Object getItem(int position) {
                         return list.get(position);
                     }

                 @Override
                 public long getItemId(int position) {
                         return position;
                     }

                 @Override
                 public View getView(int position, View convertView, ViewGroup parent) {
                     ViewHolder holder = null;
                         if (convertView == null) {
                             holder = new ViewHolder();

                             convertView = LayoutInflater.from(context).inflate(R.layout.activity_mid_makeup, null);
                             holder.textview = convertView.findViewById(R.id.tv_mid_makeup);
                             convertView.setTag(holder);
                         } else {
                             holder = (ViewHolder) convertView.getTag();
                         }
                     // Attempts are numbered from 1: position 0 with the midterm button checked
                     // and a score of 58 gives 第1次期中补考： 58, and with the final button checked 期中
                     // becomes 期末.
                     holder.textview.setText("第"+(position+1)+"次"+(midbutton.isChecked() ? "期中" : "期末")+"补考： "+list.get(position)+"");
                         return convertView;
                 }

                 class ViewHolder {
                     TextView textview;
                 }
             }

     }
