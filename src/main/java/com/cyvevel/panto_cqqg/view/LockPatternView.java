/*
 * Draws a 3x3 grid of dots and turns finger strokes into an ordered list of cells. onTouchEvent
 * sends each touch point to touch, hit finds the undrawn dot under the point, and add appends it,
 * first inserting a dot the line jumps straight over. mPattern and mDrawn always describe the same
 * cells, and onDraw paints from both, adding a line to the finger while a stroke is in progress.
 * Callers use setDisplayMode to show the result and clearPattern to reset the grid.
 */
package com.cyvevel.panto_cqqg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码: a 3x3 grid of dots. A finger drawn over the dots makes the pattern, the list of cells in
 * the order they were reached; a dot that the line jumps straight over is taken on the way. The
 * listener hears the start, each added cell, and the finished pattern when the finger is lifted.
 */
public class LockPatternView extends View {

    /** One dot of the grid, by row and column (0-2). */
    public static class Cell {
        /**
         * Nine shared instances, so the same dot is always the same object and cells can be
         * compared with ==.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        static Cell of(int row, int column) {
            // Throws ArrayIndexOutOfBoundsException for a row or column outside 0-2.
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    /** How the drawn pattern is shown: blue when accepted, red when refused. */
    public enum DisplayMode {
        Correct, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * A pattern holds at most nine cells, because a dot that is already drawn cannot be hit again.
     */
    private final ArrayList<Cell> mPattern = new ArrayList<>(9);
    /**
     * Marks which dots are in mPattern, so hit and onDraw do not have to search the list.
     */
    private final boolean[][] mDrawn = new boolean[3][3];
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private OnPatternListener mListener;
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    /**
     * Becomes true when the first dot of a stroke is reached, not at touch down, and false on lift
     * or clear.
     */
    private boolean mInProgress;
    private boolean mTactileFeedback;
    /**
     * The last touch point, used to draw the line from the last dot to the finger.
     */
    private float mX;
    private float mY;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        mTactileFeedback = enabled;
    }

    public void setDisplayMode(DisplayMode mode) {
        mDisplayMode = mode;
        invalidate();
    }

    /** Takes the pattern off the grid, ready for a new one. */
    public void clearPattern() {
        mPattern.clear();
        for (boolean[] row : mDrawn) {
            java.util.Arrays.fill(row, false);
        }
        mInProgress = false;
        // A new pattern always starts out in the accepted colour.
        mDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the view square; for example, a measured 300x500 becomes 300x300. When one side is
        // 0, the other side is used.
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (side == 0) {
            side = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(side, side);
    }

    private float cellWidth() {
        // The padded width in thirds; for example, a width of 300 with no padding gives 100, which
        // puts column 1's centre at 150 and makes the radius 30.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    private float radius() {
        return Math.min(cellWidth(), cellHeight()) * 0.3f;
    }

    /** The not yet drawn cell whose dot holds the point, or null. */
    private Cell hit(float x, float y) {
        // The cast truncates toward zero, so a point just left of the padding also yields column
        // 0; the explicit padding checks below reject such points.
        int column = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - getPaddingTop()) / cellHeight());
        if (x < getPaddingLeft() || y < getPaddingTop() || column > 2 || row > 2 || mDrawn[row][column]) {
            return null;
        }
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        // Only a point inside the dot's circle counts, not anywhere in its cell. With a radius of
        // 30, a point 25 px right and 20 px down from the centre gives 625+400=1025 ≤ 900, which
        // is false, so it misses.
        return dx * dx + dy * dy <= radius() * radius() ? Cell.of(row, column) : null;
    }

    private void add(Cell cell) {
        if (!mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            int dr = cell.getRow() - last.getRow();
            // Example: from (0,0) to (2,2), dr=2 and dc=2, so (1,1) is added first; from (0,0) to
            // (1,2), dr is odd and nothing is inserted. Negative steps work too, because -2%2 is
            // 0.
            int dc = cell.getColumn() - last.getColumn();
            // The line passes right over the dot between two cells that are two steps apart.
            if (dr % 2 == 0 && dc % 2 == 0 && !mDrawn[last.getRow() + dr / 2][last.getColumn() + dc / 2]) {
                // The middle dot is one step from last, so this recursive call cannot insert a dot
                // of its own.
                add(Cell.of(last.getRow() + dr / 2, last.getColumn() + dc / 2));
            }
        }
        mDrawn[cell.getRow()][cell.getColumn()] = true;
        mPattern.add(cell);
        if (mTactileFeedback) {
            // The flags make the vibration happen even when the view or the system turns haptic
            // feedback off.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (mListener != null) {
            // The listener receives a copy, so it cannot change the view's own list.
            mListener.onPatternCellAdded(new ArrayList<>(mPattern));
        }
    }

    private void touch(float x, float y) {
        Cell cell = hit(x, y);
        if (cell == null) {
            return;
        }
        // The first dot reached in a stroke starts the pattern, even when the finger came down
        // outside all dots.
        if (!mInProgress) {
            mInProgress = true;
            mDisplayMode = DisplayMode.Correct;
            if (mListener != null) {
                mListener.onPatternStart();
            }
        }
        add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records whether a pattern was on screen before the touch down wipes it.
                boolean shown = !mPattern.isEmpty();
                clearPattern();
                touch(event.getX(), event.getY());
                // onPatternCleared is reported only when an old pattern was wiped and the touch
                // did not land on a dot; landing on a dot reports onPatternStart instead.
                if (!mInProgress && shown && mListener != null) {
                    mListener.onPatternCleared();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The batched intermediate points are checked too, so a fast swipe does not skip
                // dots.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    touch(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                touch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger without having reached any dot reports nothing.
                if (mInProgress) {
                    mInProgress = false;
                    if (mListener != null) {
                        mListener.onPatternDetected(new ArrayList<>(mPattern));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture always reports onPatternCleared, even if the grid was
                // already empty.
                clearPattern();
                if (mListener != null) {
                    mListener.onPatternCleared();
                }
                break;
            default:
                break;
        }
        mX = event.getX();
        mY = event.getY();
        invalidate();
        // Returning true keeps the move and up events of this gesture coming to the view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The accepted and refused colours used for drawn dots and for the line; undrawn dots are
        // light grey.
        int color = mDisplayMode == DisplayMode.Wrong ? Color.parseColor("#E53935") : Color.parseColor("#1E88E5");
        float radius = radius();
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                mDotPaint.setStyle(Paint.Style.STROKE);
                // The ring's stroke width scales with the dot, for example 3 px for a radius of
                // 30.
                mDotPaint.setStrokeWidth(radius / 10);
                mDotPaint.setColor(mDrawn[r][c] ? color : Color.LTGRAY);
                canvas.drawCircle(centerX(c), centerY(r), radius, mDotPaint);
                if (mDrawn[r][c]) {
                    mDotPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(centerX(c), centerY(r), radius / 3, mDotPaint);
                }
            }
        }
        if (mPattern.isEmpty()) {
            return;
        }
        // rewind empties the reused Path but keeps its storage, so no Path is created per frame.
        mPath.rewind();
        for (int i = 0; i < mPattern.size(); i++) {
            float x = centerX(mPattern.get(i).getColumn());
            float y = centerY(mPattern.get(i).getRow());
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        // The trailing line to the finger is drawn only during a stroke; after the lift, the path
        // ends at the last dot.
        if (mInProgress) {
            mPath.lineTo(mX, mY);
        }
        mPathPaint.setColor(color);
        // The line is a quarter of the radius wide, for example 7.5 px for a radius of 30.
        mPathPaint.setStrokeWidth(radius / 4);
        canvas.drawPath(mPath, mPathPaint);
    }
}
