/*
 * Static helpers that build strings by concatenation or by appending to a caller's StringBuilder;
 * AuthInterceptor uses newBuilder to start its Bearer header.
 */
package app.util.text;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * Mutates sb and returns its whole contents, earlier text included; each part is written
     * through toString, so a missing adapter or layout manager shows as null.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * The simple name is written twice around the separator: for String with separator " vs " and
     * suffix ".", an empty builder yields "String vs String.".
     */
    public static String appendClassNameBetween(Class cls, StringBuilder sb, String separator, String suffix) {
        sb.append(cls.getSimpleName());
        sb.append(separator);
        sb.append(cls.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * concatWithInt("id=", 7) gives "id=7"; in these concat helpers a null argument appears as the
     * text null.
     */
    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatWithUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Like the other append helpers, it changes the caller's builder and returns everything in it,
     * not just the two new parts.
     */
    public static String appendTwo(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder sb, String suffix) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }
}
