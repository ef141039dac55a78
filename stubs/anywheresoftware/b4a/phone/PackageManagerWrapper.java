// Stand-in for B4A's Phone library (anywheresoftware.b4a.phone.PackageManagerWrapper): Android's
// PackageManager.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PackageManagerWrapper {
    /** The package's launch intent; not initialized when it has none (or is not installed). */
    public IntentWrapper GetApplicationIntent(String packageName) {
        return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
                BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packageName));
    }
}
