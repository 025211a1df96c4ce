package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Performance's Trace (not served): times the span between start and
 * stop, counts its metrics, and logs both on stop.
 */
public class Trace {

    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void incrementMetric(String metric, long by) {
        Long value = metrics.get(metric);
        metrics.put(metric, (value == null ? 0 : value) + by);
    }

    public void stop() {
        if (startedAt >= 0) {
            Log.i("FirebasePerformance", name + ": " + (SystemClock.elapsedRealtime() - startedAt) + " ms " + metrics);
            startedAt = -1;
        }
    }
}
