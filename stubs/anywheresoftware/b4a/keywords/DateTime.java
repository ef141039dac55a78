// Stand-in for B4A's Core library (anywheresoftware.b4a.keywords.DateTime): ticks (milliseconds) and dates.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
    public static final long TicksPerMinute = 60 * 1000L;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
    }

    public static long DateParse(String date) throws java.text.ParseException {
        return dateFormat.parse(date).getTime();
    }
}
