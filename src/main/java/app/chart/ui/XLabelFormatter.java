/*
 * Maps x-axis positions to the given labels, adding a trailing space and passing the result to
 * TextFormatter.format. With labels A, B, C: 1.7 truncates to 1 and gives "B ", -2 gives "A ", and
 * 5 gives "C ". With an empty list, the truncated index itself is formatted.
 */
package app.chart.ui;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.List;

public final class XLabelFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
	public final List<String> labels;
	
	public XLabelFormatter(@NotNull()
	List<String> xLabels) {
		super();
		this.labels = xLabels;
	}
	
	// Out-of-range indexes fall back to the first or last label
	@NotNull()
	@Override()
	public String getFormattedValue(float value) {
		int index = (int) value;
		if (index < 0) {
			Collection<String> labels = this.labels;
			if (labels != null && !labels.isEmpty()) {
				return TextFormatter.format(this.labels.get(0) + " ");
			}
		}
		if (index >= 0 && index < this.labels.size()) {
			return TextFormatter.format(this.labels.get(index) + " ");
		}
		Collection<String> labels = this.labels;
		if (labels != null && !labels.isEmpty()) {
			return TextFormatter.format(this.labels.get(this.labels.size() - 1) + " ");
		}
		return TextFormatter.format(index);
	}
}
