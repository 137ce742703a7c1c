// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the list of data set labels under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
