/*
 * Loads the timetable by adding CurriculumFragment in its activity mode. Listeners added through
 * registerMyOnTouchListener see each MotionEvent before the view tree does. Their boolean result
 * is ignored, so they can observe gestures but never consume them.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.fragment.CurriculumFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表 (应用 3801): hosts CurriculumFragment as "activity" and hands every touch to the
 * fragment's swipe listener (next/previous week or day).
 */
public class CurriculumActivity extends BaseActivity {

    /**
     * Listeners are called in the order they were registered, and one registered twice is called
     * twice.
     */
    private final List<MyOnTouchListener> onTouchListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_curriculum, CurriculumFragment.getInstance("activity"))
                    .commit();
        }
    }

    public void registerMyOnTouchListener(MyOnTouchListener listener) {
        onTouchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listeners run before super, so they see each event even when a child view later
        // consumes it.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }
}
