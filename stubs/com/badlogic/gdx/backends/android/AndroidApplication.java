// Stand-in for libGDX's Android backend, whose GL surface needs EGL: a plain renderer stand-in.
// The game view is a solid colour, the main looper stands in for the render thread.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Clipboard;

public class AndroidApplication extends Activity implements Application {
    private ApplicationListener listener;
    private int logLevel = LOG_INFO;

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        Gdx.app = this;
        View view = new View(this);
        view.setBackgroundColor(Color.rgb(24, 24, 64));
        return view;
    }

    @Override public ApplicationListener getApplicationListener() { return listener; }
    /**
     * Graphics, audio, input, files and net all return null here, whereas libGDX's Android backend
     * returns working modules.
     */
    @Override public Graphics getGraphics() { return null; }
    @Override public Audio getAudio() { return null; }
    @Override public Input getInput() { return null; }
    @Override public Files getFiles() { return null; }
    @Override public Net getNet() { return null; }

    @Override public void log(String tag, String message) { if (logLevel >= LOG_INFO) Log.i(tag, message); }
    @Override public void log(String tag, String message, Throwable e) { if (logLevel >= LOG_INFO) Log.i(tag, message, e); }
    @Override public void error(String tag, String message) { if (logLevel >= LOG_ERROR) Log.e(tag, message); }
    @Override public void error(String tag, String message, Throwable e) { if (logLevel >= LOG_ERROR) Log.e(tag, message, e); }
    @Override public void debug(String tag, String message) { if (logLevel >= LOG_DEBUG) Log.d(tag, message); }
    @Override public void debug(String tag, String message, Throwable e) { if (logLevel >= LOG_DEBUG) Log.d(tag, message, e); }
    @Override public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
    @Override public int getLogLevel() { return logLevel; }
    @Override public void setApplicationLogger(ApplicationLogger logger) { }
    @Override public ApplicationLogger getApplicationLogger() { return null; }

    @Override public ApplicationType getType() { return ApplicationType.Android; }
    @Override public int getVersion() { return android.os.Build.VERSION.SDK_INT; }
    @Override public long getJavaHeap() { return 0; }
    @Override public long getNativeHeap() { return 0; }
    @Override public Preferences getPreferences(String name) { return null; }
    @Override public Clipboard getClipboard() { return null; }

    @Override public void postRunnable(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }
    @Override public void exit() { finish(); }
    /**
     * Lifecycle listeners are dropped here, so none get pause, resume or dispose calls, whereas
     * libGDX keeps and notifies them.
     */
    @Override public void addLifecycleListener(LifecycleListener listener) { }
    @Override public void removeLifecycleListener(LifecycleListener listener) { }
}
