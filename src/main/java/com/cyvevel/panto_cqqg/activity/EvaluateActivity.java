/*
 * Shows the evaluation layout with a top bar and a back button, and registers itself as the top
 * bar's click listener. The back button and the top bar's left action both finish the activity
 * with a slide-right exit animation. The right action does nothing and returns null.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class EvaluateActivity extends BaseActivity implements IPantoTopBarClickListener {

    private TopBarView mtop;
    private Button btnBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalutete);
        mtop = findViewById(R.id.tp_evalute_topbar);
        btnBack = findViewById(R.id.bt_back_preview);
        mtop.setonTopBarClickListener(this);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // An enter animation of 0 leaves the screen underneath unanimated while this one
                // slides out to the right.
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });


    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }


}
