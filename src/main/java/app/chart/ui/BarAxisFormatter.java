package app.chart.ui;

import org.jetbrains.annotations.NotNull;

public final class BarAxisFormatter extends e.f.a.a.f.f {
	
	public BarAxisFormatter() {
		super();
	}
	
	@NotNull()
	@Override()
	public String a(float value) {
		return StringUtils.format(StringUtils.INSTANCE, Integer.valueOf((int) value), false, 2);
	}
}
