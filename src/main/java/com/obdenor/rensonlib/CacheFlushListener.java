package com.obdenor.rensonlib;

/**
 * Notified as a cache flush begins, ends or fails; errors arrive as a string.
 */
public abstract class CacheFlushListener {
    /**
     * Called when the cache flushes start.
     */
    public abstract void onBegin();

    /**
     * Called when the cache flushes end.
     */
    public abstract void onEnd();

    /**
     * Called when the cache flushes has an error.
     * @param exception An error returned from a cache flushes operation
     */
    public abstract void onError(String exception);
}
