package app.chart.ui;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.List;

public final class XLabelFormatter extends e.f.a.a.f.f {
	public final List<String> labels;
	
	public XLabelFormatter(@NotNull()
	List<String> xLabels) {
		super();
		this.labels = xLabels;
	}
	
	// Out-of-range indexes fall back to the first or last label
	@NotNull()
	@Override()
	public String a(float value) {
		int index = (int) value;
		if (index < 0) {
			Collection<String> labels = this.labels;
			if (labels != null && !labels.isEmpty()) {
				return StringUtils.format(StringUtils.INSTANCE, this.labels.get(0) + " ", false, 2);
			}
		}
		if (index >= 0 && index < this.labels.size()) {
			return StringUtils.format(StringUtils.INSTANCE, this.labels.get(index) + " ", false, 2);
		}
		Collection<String> labels = this.labels;
		if (labels != null && !labels.isEmpty()) {
			return StringUtils.format(StringUtils.INSTANCE, this.labels.get(this.labels.size() - 1) + " ", false, 2);
		}
		return StringUtils.format(StringUtils.INSTANCE, Integer.valueOf(index), false, 2);
	}
}
