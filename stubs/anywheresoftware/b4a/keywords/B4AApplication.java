// Stand-in for B4A's Core library (anywheresoftware.b4a.keywords.B4AApplication): the Application keyword.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    public static String getLabelName() {
        return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()));
    }

    public static int getVersionCode() {
        return (int) info().getLongVersionCode();
    }

    private static PackageInfo info() {
        try {
            return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
