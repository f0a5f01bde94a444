/*
 * Records a newly drawn unlock pattern as a string of cell digits and, once the pattern has at
 * least four points, hands it on in the main_pd extra. The pattern listener builds main_pd cell by
 * cell and resets it at each new start. A pattern that is too short shows a toast, and
 * mClearPatternRunnable clears it two seconds later. The back link returns to
 * UnlockGesturePasswordActivity.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.LockPatternView;

import java.util.List;

/**
 * 忘记手势密码: draw a new pattern (at least four points); ModifyGesturePassWordTwoActivity asks
 * for it again and saves it. The pattern goes on as the digits 1-9 of its cells, row by row.
 */
public class ModifyGesturePassWord extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.put_password)
    TextView mHeadTextView;
    @BindView(R.id.lockpatternview)
    LockPatternView mLockPatternView;
    /**
     * Digits of the cells in the order drawn, reset in onPatternStart.
     */
    private String main_pd = "";
    /**
     * Position of the next cell to read from the pattern list. Each onPatternCellAdded call reads
     * one new cell, pattern.get(index), and then advances.
     */
    private int index = 0;
    /**
     * Created on the first pattern that is too short and reused afterward, so repeated failures
     * show one toast instead of stacking new ones.
     */
    private Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_gesture_pass_word);
        ButterKnife.bind(this);
        mLockPatternView.setOnPatternListener(mNewPatternListener);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            startActivity(new Intent(this, UnlockGesturePasswordActivity.class));
            finish();
        }
    }

    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    protected LockPatternView.OnPatternListener mNewPatternListener = new LockPatternView.OnPatternListener() {

        public void onPatternStart() {
            // A new drawing cancels any pending clear, so the fresh pattern is not wiped two
            // seconds later.
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
            index = 0;
            main_pd = "";
        }

        public void onPatternCleared() {
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
        }

        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
            // Row 1, column 2 gives 1*3+2+1 = 6. The top-left cell is 1 and the bottom-right cell
            // is 9.
            main_pd = main_pd + (pattern.get(index).getRow() * 3 + pattern.get(index).getColumn() + 1);
            index++;
        }

        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            if (pattern.size() < 4) {
                if (null == mToast) {
                    mToast = Toast.makeText(ModifyGesturePassWord.this, "至少连接四个点", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                }
                mToast.show();
                // The short pattern stays visible for 2000 ms, then mClearPatternRunnable clears
                // it.
                mLockPatternView.postDelayed(mClearPatternRunnable, 2000);
                return;
            }
            Intent intent = new Intent(ModifyGesturePassWord.this, ModifyGesturePassWordTwoActivity.class);
            intent.putExtra("main_pd", main_pd);
            startActivity(intent);
            finish();
        }
    };
}
