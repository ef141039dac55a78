// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.CompoundButtonWrapper): the checked
// state of Android's compound buttons, and the check box that uses it.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        public void Initialize(BA ba, String eventName) {
            innerInitialize(ba, eventName, new CheckBox(ba.context));
        }
    }
}
