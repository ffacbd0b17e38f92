package app.contextaware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.ActivityRef;

/** Injects an activity when its context becomes available (the context is the activity itself). */
public interface Injector extends OnContextAvailableListener {
    void inject(ActivityRef activity);

    @Override
    default void onContextAvailable(Context context) {
        inject((ActivityRef) context);
    }
}
