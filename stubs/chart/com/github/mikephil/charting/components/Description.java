// Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement, see README.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    public Description() {
        // Unlike MPAndroidChart, sets no default text here.
        super();
    }
}
