// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.ViewWrapper): the base of the view
// wrappers. It keeps the BA and the event name, raises <event>_click and <event>_longclick, and reads
// and writes the view's place through its BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The id given to the last view created; each activity sets it back to 0. */
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Keeps the view, the BA and the lower-cased event name; an empty name wires no events. */
    protected void innerInitialize(BA ba, String eventName, T view) {
        setObject(view);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        view.setId(++lastId);
        if (this.eventName.length() > 0)
            wireEvents(view);
    }

    protected void wireEvents(T view) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEvent(v, eventName + "_click");
            }
        });
        if (ba.subExists(eventName + "_longclick")) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ba.raiseEvent(v, eventName + "_longclick");
                    return true;
                }
            });
        }
    }

    // ---- place and size, in the parent's BALayout.LayoutParams ----

    private BALayout.LayoutParams params() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams p = new BALayout.LayoutParams(v.getLeft(), v.getTop(),
                lp != null && lp.width >= 0 ? lp.width : v.getWidth(),
                lp != null && lp.height >= 0 ? lp.height : v.getHeight());
        v.setLayoutParams(p);
        return p;
    }

    private int size(boolean width) {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int n = lp == null ? -1 : width ? lp.width : lp.height;
        return n >= 0 ? n : width ? v.getWidth() : v.getHeight();
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public void setLeft(int left) {
        params().left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public void setTop(int top) {
        params().top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return size(true);
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return size(false);
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    // ---- look ----

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    @SuppressWarnings("deprecation")
    public void Invalidate2(Rect rect) {
        getObject().invalidate(rect);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }
}
