/*
 * Bar-chart axis labels: each float is truncated toward zero, so 2.9 becomes 2, then passed to
 * TextFormatter.format.
 */
package app.chart.ui;

import org.jetbrains.annotations.NotNull;

public final class BarAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
	
	public BarAxisFormatter() {
		super();
	}
	
	@NotNull()
	@Override()
	public String getFormattedValue(float value) {
		return TextFormatter.format((int) value);
	}
}
