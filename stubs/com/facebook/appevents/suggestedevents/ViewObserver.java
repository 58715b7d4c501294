// Stand-in for the Facebook SDK's com.facebook.appevents.suggestedevents.ViewObserver; holds only the members this project calls.
package com.facebook.appevents.suggestedevents;

public final class ViewObserver {
    public int processCount;

    // Runs one observation pass over the tracked views.
    public static void a(ViewObserver observer) {
        observer.processCount++;
    }
}
