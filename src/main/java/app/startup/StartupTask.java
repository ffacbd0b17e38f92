/*
 * Runs one of twenty kinds of startup work, picked by an integer tag set at construction. Kind 10
 * loads emoji support inside an Android trace section. Every other kind walks a list of weak
 * listener references from the in-app messaging or geo modules of the Notificare library. Such a
 * kind returns normally when no reference still holds an object, and throws ClassCastException at
 * the first live one. Instances hold no state besides the tag, so running one twice repeats the
 * same check.
 */
package app.startup;

import android.os.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.ParkingStopService;
import app.emoji.EmojiSupport;
import app.iam.InAppLifecycleListener;
import app.messaging.MessagingHub;
import app.trace.TraceHelper;

import re.notifica.geo.internal.NotificareGeoImpl;
import re.notifica.geo.models.NotificareRegion;
import re.notifica.iam.internal.NotificareInAppMessagingImpl;

public final class StartupTask implements Runnable {
    /**
     * Selects the case in run. Values 0 to 18 have their own case, and any other value, including
     * negatives, takes the default geo-listener walk.
     */
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments are ignored; this constructor only fixes kind to 16, which walks the geo
     * listeners.
     */
    public StartupTask(NotificareRegion notificareRegion, ArrayList arrayList) {
        this.kind = 16;
    }

    @Override
    public final void run() {
        // A live listener reference is not of the expected type, so it fails the cast.
        switch (kind) {
            // Cases 0 to 6 share identical code over NotificareInAppMessagingImpl.INSTANCE's
            // listener list. An empty list, or one whose references have all been cleared, returns
            // at once.
            case 0:
                for (WeakReference<InAppLifecycleListener> reference : NotificareInAppMessagingImpl.INSTANCE.getLifecycleListeners$notificare_in_app_messaging_release()) {
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 1:
                for (WeakReference<InAppLifecycleListener> reference : NotificareInAppMessagingImpl.INSTANCE.getLifecycleListeners$notificare_in_app_messaging_release()) {
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 2:
                for (WeakReference<InAppLifecycleListener> reference : NotificareInAppMessagingImpl.INSTANCE.getLifecycleListeners$notificare_in_app_messaging_release()) {
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 3:
                for (WeakReference<InAppLifecycleListener> reference : NotificareInAppMessagingImpl.INSTANCE.getLifecycleListeners$notificare_in_app_messaging_release()) {
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 4:
                for (WeakReference<InAppLifecycleListener> reference : NotificareInAppMessagingImpl.INSTANCE.getLifecycleListeners$notificare_in_app_messaging_release()) {
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 5:
                for (WeakReference<InAppLifecycleListener> reference : NotificareInAppMessagingImpl.INSTANCE.getLifecycleListeners$notificare_in_app_messaging_release()) {
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 6:
                for (WeakReference<InAppLifecycleListener> reference : NotificareInAppMessagingImpl.INSTANCE.getLifecycleListeners$notificare_in_app_messaging_release()) {
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            // Cases 7 to 9 check the same kind of list, but take the in-app messaging instance
            // from ParkingStopService.inAppMessaging() instead of the singleton. A live reference
            // throws here as well.
            case 7:
                {
                    MessagingHub hub = MessagingHub.INSTANCE;
                    for (WeakReference<InAppLifecycleListener> reference : ParkingStopService.inAppMessaging()
                            .getLifecycleListeners$notificare_in_app_messaging_release()) {
                        if (reference.get() != null) {
                            throw new ClassCastException();
                        }
                    }
                    return;
                }
            case 8:
                {
                    MessagingHub hub = MessagingHub.INSTANCE;
                    for (WeakReference<InAppLifecycleListener> reference : ParkingStopService.inAppMessaging()
                            .getLifecycleListeners$notificare_in_app_messaging_release()) {
                        if (reference.get() != null) {
                            throw new ClassCastException();
                        }
                    }
                    return;
                }
            case 9:
                {
                    MessagingHub hub = MessagingHub.INSTANCE;
                    for (WeakReference<InAppLifecycleListener> reference : ParkingStopService.inAppMessaging()
                            .getLifecycleListeners$notificare_in_app_messaging_release()) {
                        if (reference.get() != null) {
                            throw new ClassCastException();
                        }
                    }
                    return;
                }
            // Opens a trace section before the emoji work, so the time spent loading shows up
            // under that label in a system trace.
            case 10:
                try {
                    int traceFlags = TraceHelper.flags;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiSupport.isConfigured()) {
                        EmojiSupport.get().load();
                    }
                } catch (Throwable e) {
                    int traceFlags = TraceHelper.flags;
                    Trace.endSection();
                    throw e;
                }
                // The normal path closes the same section; exactly one endSection runs per
                // beginSection.
                Trace.endSection();
                return;
            // Cases 11 to 18 iterate NotificareGeoImpl.listeners as a raw Iterable, casting each
            // element to WeakReference. A non-WeakReference element would throw at that cast
            // before any get().
            case 11:
                for (Iterator iterator = ((Iterable) NotificareGeoImpl.listeners).iterator(); iterator.hasNext();) {
                    WeakReference reference = (WeakReference) iterator.next();
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 12:
                for (Iterator iterator1 = ((Iterable) NotificareGeoImpl.listeners).iterator(); iterator1.hasNext();) {
                    WeakReference reference = (WeakReference) iterator1.next();
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 13:
                for (Iterator iterator2 = ((Iterable) NotificareGeoImpl.listeners).iterator(); iterator2.hasNext();) {
                    WeakReference reference = (WeakReference) iterator2.next();
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 14:
                for (Iterator iterator3 = ((Iterable) NotificareGeoImpl.listeners).iterator(); iterator3.hasNext();) {
                    WeakReference reference = (WeakReference) iterator3.next();
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 15:
                for (Iterator iterator4 = ((Iterable) NotificareGeoImpl.listeners).iterator(); iterator4.hasNext();) {
                    WeakReference reference = (WeakReference) iterator4.next();
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 16:
                for (Iterator iterator5 = ((Iterable) NotificareGeoImpl.listeners).iterator(); iterator5.hasNext();) {
                    WeakReference reference = (WeakReference) iterator5.next();
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 17:
                for (Iterator iterator6 = ((Iterable) NotificareGeoImpl.listeners).iterator(); iterator6.hasNext();) {
                    WeakReference reference = (WeakReference) iterator6.next();
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 18:
                for (Iterator iterator7 = ((Iterable) NotificareGeoImpl.listeners).iterator(); iterator7.hasNext();) {
                    WeakReference reference = (WeakReference) iterator7.next();
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            // Catches every kind outside 0 to 18 and runs the same geo-listener walk as cases 11
            // to 18.
            default:
                for (Iterator iterator8 = ((Iterable) NotificareGeoImpl.listeners).iterator(); iterator8.hasNext();) {
                    WeakReference reference = (WeakReference) iterator8.next();
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
        }
    }
}
