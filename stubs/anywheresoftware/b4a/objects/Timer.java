// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.Timer): raises <event>_tick on the main
// thread every Interval milliseconds while it is enabled (not while its activity is paused).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
        setEnabled(false);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        generation++;
        if (enabled)
            schedule(generation);
    }

    public void setInterval(long interval) {
        this.interval = interval;
        if (enabled)
            setEnabled(true);
    }

    private void schedule(final int gen) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (!enabled || gen != generation)
                    return;
                schedule(gen);
                ba.raiseEvent2(Timer.this, false, eventName, false);
            }
        }, Math.max(1, interval));
    }
}
