// Stand-in for williamchart's Tooltip: only the type of a field that the app never uses.
package com.db.chart.tooltip;

public class Tooltip {
}
