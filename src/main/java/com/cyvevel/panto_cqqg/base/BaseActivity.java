/*
 * Base for the app's screens: each instance adds itself to a static list in onCreate and removes
 * itself in onDestroy, which lets exit and killAllActivity finish every open screen. onCreate also
 * fills the StaticCache screen metrics, each one only while it is still zero. dispatchTouchEvent
 * drops a press that CommonUtil.isFastDoubleClick flags. Touches that no view consumes reach
 * onTouchEvent, which forwards them to every fragment listener registered through
 * registerTouchListener. Toast and keyboard helpers complete it.
 */
package com.cyvevel.panto_cqqg.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cyvevel.panto_cqqg.cache.StaticCache;
import com.cyvevel.panto_cqqg.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 用于存放全部基础方法.
 */
public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Static, so it spans every BaseActivity created and not yet destroyed in the process.
     */
    public static List<BaseActivity> activityList = new ArrayList<>();

    /**
     * Created in onCreate, so registering a listener or receiving a touch before then finds it
     * null.
     */
    private List<FragmentOnTouchListener> fragmentOnTouchListenerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activityList.add(this);
        // The no-title feature has to be requested before any content is added, so it comes ahead
        // of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // 获取屏幕的宽高和状态栏的高度.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (StaticCache.ScreenWidth == 0) {
            StaticCache.ScreenWidth = dm.widthPixels;
        }
        if (StaticCache.ScreenHeight == 0) {
            StaticCache.ScreenHeight = dm.heightPixels;
        }
        if (StaticCache.Density == 0) {
            StaticCache.Density = dm.density;
        }
        if (StaticCache.StatusBarHeight == 0) {
            // The status bar height is read by name from the system's own dimension resource, in
            // pixels.
            int StatusBarHeight = (int) Resources.getSystem()
                    .getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
            StaticCache.StatusBarHeight = StatusBarHeight;
        }

        //寻求Fragment中的監聽事件
        fragmentOnTouchListenerList = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        activityList.remove(this);
        super.onDestroy();

    }

    public void registerTouchListener(FragmentOnTouchListener fragmentOnTouchListener) {
        fragmentOnTouchListenerList.add(fragmentOnTouchListener);
    }

    public void unRegisterListener(FragmentOnTouchListener fragmentOnTouchListener) {
        fragmentOnTouchListenerList.remove(fragmentOnTouchListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Listeners are called in registration order, and nothing they do stops the call to super.
        for (FragmentOnTouchListener listener : fragmentOnTouchListenerList) {
            listener.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public interface FragmentOnTouchListener {
        void onTouchEvent(MotionEvent event);
    }

    /**
     * 快速连续点击时拦截按下事件.
     *
     * @param ev ev
     * @return 是否已消费事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is checked; returning true drops that press, so no view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && CommonUtil.isFastDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 退出方法.
     */
    public void exit() {
        try {
            // finish only schedules destruction, so onDestroy's removal runs after this loop and
            // the list is not changed while it is iterated. The finally block ends the process
            // even if a finish call throws.
            for (BaseActivity activity : activityList) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //退出整个应用程序
            System.exit(0);
        }
    }

    /**
     * 显示短土司.
     *
     * @param text 显示String文本.
     */
    public void showShortSnack(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 关闭所有Activity
     */
    public void killAllActivity() {
        // Same loop as exit, but the process keeps running.
        for (BaseActivity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 显示短土司.
     *
     * @param stringID String的ID文本.
     */
    public void showShortSnack(int stringID) {
        String text = getResources().getString(stringID);
        showShortSnack(text);
    }

    /**
     * 显示长土司.
     *
     * @param text String文本.
     */
    public void showLongSnack(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示长土司.
     *
     * @param stringID String的ID文本.
     */
    public void showLongSnack(int stringID) {
        String text = getResources().getString(stringID);
        showLongSnack(text);
    }

    /**
     * 关闭键盘的方法.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Closes the soft keyboard attached to the window that holds the given view; flag 0
        // requests no special behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
