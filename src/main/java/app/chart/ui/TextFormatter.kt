package app.chart.ui

/**
 * Turns a value into the text the screens show: its plain text with the ASCII digits 0-9 written
 * as Bangla digits (০-৯).
 */
object TextFormatter {

    @JvmStatic
    fun format(value: Any?): String = convertTextToBangla(value)

    @JvmStatic
    fun convertTextToBangla(value: Any?): String {
        val text = value.toString()
        val builder = StringBuilder(text.length)
        for (c in text) {
            builder.append(if (c in '0'..'9') '০' + (c - '0') else c)
        }
        return builder.toString()
    }
}
