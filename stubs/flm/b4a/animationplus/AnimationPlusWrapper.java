// Stand-in for the AnimationPlus library (flm.b4a.animationplus.AnimationPlusWrapper): scale and
// translate animations over android.view.animation, raising <event>_animationend with the Animation
// as sender when one ends.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {
    /** SetInterpolator's values, in this order. */
    public static final int INTERPOLATOR_ACCELERATE_DECELERATE = 0, INTERPOLATOR_ACCELERATE = 1,
            INTERPOLATOR_ANTICIPATE = 2, INTERPOLATOR_ANTICIPATE_OVERSHOOT = 3, INTERPOLATOR_BOUNCE = 4,
            INTERPOLATOR_DECELERATE = 5, INTERPOLATOR_LINEAR = 6, INTERPOLATOR_OVERSHOOT = 7;

    /** Scales the view around its centre. */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    /** Moves the view by the given distances, in pixels. */
    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    private void init(final BA ba, String eventName, Animation a) {
        final String event = eventName.toLowerCase(BA.cul) + "_animationend";
        if (eventName.length() > 0) {
            a.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    ba.raiseEvent(animation, event);
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        setObject(a);
    }

    public long getDuration() {
        return getObject().getDuration();
    }

    public void setDuration(long duration) {
        getObject().setDuration(duration);
    }

    public void setRepeatCount(int count) {
        getObject().setRepeatCount(count);
    }

    /** Animation.RESTART (1) or Animation.REVERSE (2). */
    public void setRepeatMode(int mode) {
        getObject().setRepeatMode(mode);
    }

    public void setStartOffset(long offset) {
        getObject().setStartOffset(offset);
    }

    /** Whether the view keeps the last frame once the animation ends. */
    public void setPersistAfter(boolean persist) {
        getObject().setFillAfter(persist);
    }

    public void SetInterpolator(int interpolator) {
        Interpolator i;
        switch (interpolator) {
            case INTERPOLATOR_ACCELERATE: i = new AccelerateInterpolator(); break;
            case INTERPOLATOR_ANTICIPATE: i = new AnticipateInterpolator(); break;
            case INTERPOLATOR_ANTICIPATE_OVERSHOOT: i = new AnticipateOvershootInterpolator(); break;
            case INTERPOLATOR_BOUNCE: i = new BounceInterpolator(); break;
            case INTERPOLATOR_DECELERATE: i = new DecelerateInterpolator(); break;
            case INTERPOLATOR_LINEAR: i = new LinearInterpolator(); break;
            case INTERPOLATOR_OVERSHOOT: i = new OvershootInterpolator(); break;
            default: i = new AccelerateDecelerateInterpolator(); break;
        }
        getObject().setInterpolator(i);
    }

    public void Start(View view) {
        view.startAnimation(getObject());
    }

    /** Stops and removes whatever animation the view has. */
    public static void Stop(View view) {
        view.clearAnimation();
    }
}
