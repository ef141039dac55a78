// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.PanelWrapper): a panel that is itself a
// BALayout, so views are added at a left, top, width and height. Besides <event>_click it raises
// <event>_touch (Action, X, Y) and then takes the touch, when that sub exists.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new BALayout(ba.context));
    }

    @Override
    protected void wireEvents(BALayout view) {
        super.wireEvents(view);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                if (!ba.subExists(eventName + "_touch"))
                    return false;
                ba.raiseEvent(v, eventName + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            }
        });
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }
}
