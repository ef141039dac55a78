// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.ButtonWrapper): a button over Android's
// Button, raising <event>_click, <event>_longclick and, while it is touched, <event>_down and
// <event>_up.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new Button(ba.context));
    }

    @Override
    protected void wireEvents(Button view) {
        super.wireEvents(view);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN)
                    ba.raiseEvent(v, eventName + "_down");
                else if (e.getAction() == MotionEvent.ACTION_UP)
                    ba.raiseEvent(v, eventName + "_up");
                return false;
            }
        });
    }
}
