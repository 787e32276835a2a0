package com.pelrolix.israel_free;

/**
 * Interface to be implemented by any Object wish to be notified of the GAD results
 *
 */
public interface AdResultListener {
    /**
     * AdManager reports banner load results with eventId 1; success is false on failure.
     */
    void onAdResult(int eventId, String eventAdUnitID, boolean success);
}
