// Stand-in for B4A's Audio library (anywheresoftware.b4a.objects.MediaPlayerWrapper): Android's
// MediaPlayer, loading a file from the assets or a folder.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize2(BA ba, String eventName) {
        // The event name is ignored, so no <event>_complete is ever raised when playback ends, as
        // B4A's MediaPlayer would raise.
        setObject(new MediaPlayer());
    }

    /** Loads and prepares the file; a file in the assets is read through its AssetFileDescriptor. */
    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        if (File.getDirAssets().equals(dir)) {
            AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
            try {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } else {
            mp.setDataSource(new java.io.File(dir, fileName).getPath());
        }
        mp.prepare();
    }

    public void setLooping(boolean looping) {
        getObject().setLooping(looping);
    }

    public void SetVolume(float left, float right) {
        getObject().setVolume(left, right);
    }

    public void Play() {
        getObject().start();
    }

    public void Pause() {
        getObject().pause();
    }

    public boolean IsPlaying() {
        return getObject().isPlaying();
    }
}
