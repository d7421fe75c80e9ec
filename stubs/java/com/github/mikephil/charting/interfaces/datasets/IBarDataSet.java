// Stand-in for MPAndroidChart's IBarDataSet: the element type of the set lists given to BarData.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * No methods are declared here, while MPAndroidChart's interface exposes bar settings such as
 * isStacked and getStackSize.
 */
public interface IBarDataSet {
}
