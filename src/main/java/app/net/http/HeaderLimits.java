/*
 * Holds two integer limits for header handling and renders them in toString. DEFAULT sets both to
 * -1.
 */
package app.net.http;

import app.ui.common.ViewUtils;

/**
 * Limits for header processing.
 */
public final class HeaderLimits implements Cloneable {

    public static final HeaderLimits DEFAULT = new HeaderLimits(-1, -1);

    public final int maxLineLength;
    public final int maxHeaderCount;

    public HeaderLimits(final int maxLineLength, final int maxHeaderCount) {
        this.maxLineLength = maxLineLength;
        this.maxHeaderCount = maxHeaderCount;
    }

    /**
     * Both fields are final ints, so the field-by-field copy from Object.clone gives a fully
     * independent instance. Implementing Cloneable keeps that call from throwing.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (HeaderLimits) super.clone();
    }

    @Override
    public final String toString() {
        return ViewUtils.appendAndBuild(new StringBuilder("[maxLineLength=").append(maxLineLength).append(", maxHeaderCount="), maxHeaderCount, "]");
    }

}
