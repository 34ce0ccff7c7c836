// Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement, see README.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart with an x axis and left/right y axes. notifyDataSetChanged() sets the axis ranges from the
 * data (or the fixed axis minimum/maximum) and computes the axis labels; onDraw draws the grid, the
 * labels, the data (drawData, per chart type) and the legend in a plain way.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends DataSet<? extends Entry>>>
        extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    /**
     * These flags are only stored. The stub has no touch handling, grid background or
     * auto-scaling, while the library uses them for pinch zoom, dragging, scaling, a filled grid
     * background and rescaling y to the visible range.
     */
    protected boolean mPinchZoomEnabled;
    protected boolean mDrawGridBackground;
    protected boolean mAutoScaleMinMaxEnabled;
    protected boolean mDragEnabled;
    protected boolean mScaleEnabled;
    /** The data area of the last onDraw, in pixels. */
    protected RectF mContentRect;
    protected Paint mRenderPaint;
    protected Paint mAxisPaint;
    protected Paint mGridPaint;

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mDrawGridBackground = false;
        mDragEnabled = true;
        mScaleEnabled = true;
        mContentRect = new RectF();
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(1f);
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return mAutoScaleMinMaxEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
    }

    /** Sets the x axis from the data's x range and both y axes from its y range (each computes its labels). */
    protected void calcMinMax() {
        // Both y axes take the y range of all data sets, and py maps every set by the left axis.
        // The library instead splits the sets by their axis dependency.
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** Draws the data sets into mContentRect. */
    protected abstract void drawData(Canvas canvas);

    /** x value to pixel. */
    protected float px(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        if (range == 0f) {
            range = 1f;
        }
        return mContentRect.left + (x - mXAxis.mAxisMinimum) / range * mContentRect.width();
    }

    /** y value (left axis) to pixel. */
    protected float py(float y) {
        float range = mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum;
        if (range == 0f) {
            range = 1f;
        }
        return mContentRect.bottom - (y - mAxisLeft.mAxisMinimum) / range * mContentRect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float xLabelSpace = mXAxis.isEnabled() ? mXAxis.getTextSize() * 1.5f + mXAxis.getYOffset() : 0f;
        float legendSpace = mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()
                ? mLegend.getTextSize() * 2f + mLegend.getYOffset() : 0f;
        float left = getPaddingLeft() + getExtraLeftOffset() + yLabelWidth(mAxisLeft);
        float right = getWidth() - getPaddingRight() - getExtraRightOffset() - yLabelWidth(mAxisRight);
        float top = getPaddingTop() + getExtraTopOffset() + (xTop ? xLabelSpace : 0f);
        float bottom = getHeight() - getPaddingBottom() - getExtraBottomOffset() - (xTop ? 0f : xLabelSpace);
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legendSpace;
        } else {
            bottom -= legendSpace;
        }
        if (right <= left || bottom <= top) {
            return;
        }
        mContentRect.set(left, top, right, bottom);

        if (mXAxis.isEnabled()) {
            drawXAxis(canvas, xTop);
        }
        if (mAxisLeft.isEnabled()) {
            drawYAxis(canvas, mAxisLeft, mContentRect.left, Paint.Align.RIGHT);
        }
        if (mAxisRight.isEnabled()) {
            drawYAxis(canvas, mAxisRight, mContentRect.right, Paint.Align.LEFT);
        }
        canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        canvas.restore();
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        mAxisPaint.setTypeface(axis.getTypeface());
        mAxisPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            width = Math.max(width, mAxisPaint.measureText(axis.getFormattedLabel(i)));
        }
        return width + axis.getXOffset() * 2f;
    }

    private void drawXAxis(Canvas canvas, boolean xTop) {
        mAxisPaint.setTypeface(mXAxis.getTypeface());
        mAxisPaint.setTextSize(mXAxis.getTextSize());
        mAxisPaint.setColor(mXAxis.getTextColor());
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        float lineY = xTop ? mContentRect.top : mContentRect.bottom;
        canvas.drawLine(mContentRect.left, lineY, mContentRect.right, lineY, mGridPaint);
        float textY = xTop ? mContentRect.top - mXAxis.getYOffset()
                : mContentRect.bottom + mXAxis.getYOffset() + mXAxis.getTextSize();
        float[] positions = mXAxis.isCenterAxisLabelsEnabled() ? mXAxis.mCenteredEntries : mXAxis.mEntries;
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = px(positions[i]);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px(mXAxis.mEntries[i]), mContentRect.top, px(mXAxis.mEntries[i]), mContentRect.bottom,
                        mGridPaint);
            }
            canvas.drawText(mXAxis.getFormattedLabel(i), x, textY, mAxisPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align) {
        mAxisPaint.setTypeface(axis.getTypeface());
        mAxisPaint.setTextSize(axis.getTextSize());
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setTextAlign(align);
        canvas.drawLine(lineX, mContentRect.top, lineX, mContentRect.bottom, mGridPaint);
        float textX = align == Paint.Align.RIGHT ? lineX - axis.getXOffset() : lineX + axis.getXOffset();
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = mContentRect.bottom
                    - (axis.mEntries[i] - axis.mAxisMinimum) / (range == 0f ? 1f : range) * mContentRect.height();
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mGridPaint);
            }
            canvas.drawText(axis.getFormattedLabel(i), textX, y + axis.getTextSize() / 3f, mAxisPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        mAxisPaint.setTypeface(mLegend.getTypeface());
        mAxisPaint.setTextSize(mLegend.getTextSize());
        mAxisPaint.setColor(mLegend.getTextColor());
        mAxisPaint.setTextAlign(Paint.Align.LEFT);
        float form = Utils.convertDpToPixel(mLegend.getFormSize());
        float gap = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float total = 0f;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            total += form + gap / 2f + mAxisPaint.measureText(String.valueOf(set.getLabel())) + gap;
        }
        float x;
        if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - total) / 2f;
        } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - getPaddingRight() - mLegend.getXOffset() - total;
        } else {
            x = getPaddingLeft() + mLegend.getXOffset();
        }
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + mLegend.getYOffset() + mLegend.getTextSize()
                : getHeight() - getPaddingBottom() - mLegend.getYOffset();
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, y - form / 2f - 1f, x + form, y - form / 2f + 1f, mRenderPaint);
            } else if (mLegend.getForm() != Legend.LegendForm.NONE && mLegend.getForm() != Legend.LegendForm.EMPTY) {
                canvas.drawRect(x, y - form, x + form, y, mRenderPaint);
            }
            x += form + gap / 2f;
            String label = String.valueOf(set.getLabel());
            canvas.drawText(label, x, y, mAxisPaint);
            x += mAxisPaint.measureText(label) + gap;
        }
    }
}
