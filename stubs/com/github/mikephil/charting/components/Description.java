// Stand-in for MPAndroidChart's Description: the chart's caption; this BarChart writes none, only the switch is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
