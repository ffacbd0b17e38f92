package R9;

import kotlinx.coroutines.Job;

/** kotlinx.coroutines.Job's context key under its shortened name. */
public final class y_2 {
    public static final Job.Key b = Job.Key;

    private y_2() {
    }
}
