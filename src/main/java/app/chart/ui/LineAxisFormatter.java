package app.chart.ui;

import org.jetbrains.annotations.NotNull;

public final class LineAxisFormatter extends e.f.a.a.f.f {
	
	public LineAxisFormatter() {
		super();
	}
	
	@NotNull()
	@Override()
	public String a(float value) {
		return StringUtils.format(StringUtils.INSTANCE, Integer.valueOf((int) value), false, 2);
	}
}
