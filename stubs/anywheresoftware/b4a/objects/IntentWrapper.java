// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.IntentWrapper): an Android Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public final String ACTION_VIEW = Intent.ACTION_VIEW;
    public final String ACTION_SEND = Intent.ACTION_SEND;
    public final String ACTION_SENDTO = Intent.ACTION_SENDTO;
    public final String ACTION_EDIT = Intent.ACTION_EDIT;

    /** A new intent with the action and, unless it is empty, the data uri. */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri == null || uri.length() == 0 ? null : Uri.parse(uri)));
    }

    public void SetType(String type) {
        Intent i = getObject();
        if (i.getData() != null)
            i.setDataAndType(i.getData(), type);
        else
            i.setType(type);
    }

    /** The program puts only text extras. */
    public void PutExtra(String name, Object value) {
        getObject().putExtra(name, String.valueOf(value));
    }

    /** Replaces the intent with a chooser that offers it under the given title. */
    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
