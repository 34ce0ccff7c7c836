// Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement, see README.
package com.github.mikephil.charting.components;

/** A value axis; without a fixed minimum/maximum it adds spaceBottom/spaceTop percent of the data range. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;

    public YAxis(AxisDependency position) {
        super();
        // MPAndroidChart's YAxis sets the y offset to 0 here; this keeps the inherited one.
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** @param percent of the data range left free above the highest value */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    @Override
    protected float spacePercentTop() {
        return mSpacePercentTop;
    }

    @Override
    protected float spacePercentBottom() {
        return mSpacePercentBottom;
    }
}
