package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class: SourceRetention
 * Purpose: Marker annotation that is only kept in source code.
 */

@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetention {
}
