/*
 * Bundles its owner task with a job from createJob and a lazy value from createSynchronizedLazy
 * wrapped around a TaskRunner. This holder is handed to TaskRunner while the constructor is still
 * running, after owner and scope are already set.
 */
package app.settings2;

import app.support2.AppUtils;
import app.tasks2.TaskRunner;

import coroutines.CoroutineBuildersKt;
import coroutines.LocationDTOCompanion;

import runtime.LazyValue;

public final class CoroutineHolder {
    public final LazyValue lazyState$delegate;
    public final LocationDTOCompanion scope;
    public final EntrySaveOneTask owner;

    public CoroutineHolder(EntrySaveOneTask entrySaveOneTask) {
        this.owner = entrySaveOneTask;
        this.scope = CoroutineBuildersKt.createJob();
        this.lazyState$delegate = AppUtils.createSynchronizedLazy(new TaskRunner(9, this));
    }
}
