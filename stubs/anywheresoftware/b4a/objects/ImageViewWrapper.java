// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.ImageViewWrapper): an image view over
// Android's ImageView. Gravity places its bitmap and its background image; FILL stretches them.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    private int gravity = Gravity.FILL;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new ImageView(ba.context));
        setGravity(gravity);
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
        Drawable d = getObject().getBackground();
        if (d instanceof BitmapDrawable)
            ((BitmapDrawable) d).setGravity(gravity);
    }

    @Override
    public void SetBackgroundImageNew(Bitmap bitmap) {
        super.SetBackgroundImageNew(bitmap);
        setGravity(gravity);
    }
}
