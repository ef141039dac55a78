// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.HorizontalScrollViewWrapper): Android's
// HorizontalScrollView holding one inner panel (a BALayout) of the given width.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    public void Initialize(BA ba, int innerWidth, String eventName) {
        HorizontalScrollView sv = new HorizontalScrollView(ba.context);
        // The scroll view measures its child without a width limit; the panel keeps its own width.
        BALayout inner = new BALayout(ba.context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(getLayoutParams().width, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        };
        sv.addView(inner, new FrameLayout.LayoutParams(innerWidth, FrameLayout.LayoutParams.MATCH_PARENT));
        innerInitialize(ba, eventName, sv);
    }

    public PanelWrapper getPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
