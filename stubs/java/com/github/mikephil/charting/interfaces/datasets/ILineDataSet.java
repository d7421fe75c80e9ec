// Stand-in for MPAndroidChart's ILineDataSet: the element type of the set lists given to LineData.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * No methods are declared here, while MPAndroidChart's interface exposes line settings such as
 * getMode and getCircleRadius.
 */
public interface ILineDataSet {
}
