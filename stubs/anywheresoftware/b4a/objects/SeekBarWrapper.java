// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.SeekBarWrapper): a seek bar over
// Android's SeekBar; Value is its progress.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    /**
     * No ValueChanged event is raised in this stub, unlike B4A's SeekBar, which raises
     * ValueChanged (Value, UserChanged).
     */
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new SeekBar(ba.context));
    }

    public int getValue() {
        return getObject().getProgress();
    }

    public void setValue(int value) {
        getObject().setProgress(value);
    }

    public void setMax(int max) {
        getObject().setMax(max);
    }
}
