package app.chart.ui;

/**
 * Turns a value into the text the screens show: its plain text with the ASCII digits 0-9 written
 * as Bangla digits (০-৯).
 */
public final class TextFormatter {
    public static final TextFormatter INSTANCE = new TextFormatter();

    public static String format(Object value) {
        return convertTextToBangla(value);
    }

    /**
     * The form the Java callers use: mask bit 2 leaves the flag at its default, so this is
     * format(value).
     */
    public static String format$default(TextFormatter formatter, Object value, boolean flag, int mask) {
        return format(value);
    }

    public static String convertTextToBangla(Object value) {
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(c >= '0' && c <= '9' ? (char) ('\u09e6' + (c - '0')) : c);
        }
        return builder.toString();
    }
}
