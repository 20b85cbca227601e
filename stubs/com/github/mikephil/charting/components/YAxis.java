// Stand-in for MPAndroidChart's YAxis: a value axis on the left or right side of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
