package com.cyvevel.panto_cqqg.view;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The marker of the score-analysis radar chart (SubjectFragment), made from the given layout
 * (radar_markerview: the touched value in tv_content).
 */
public class RadarMarkerView extends MarkerView {

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
