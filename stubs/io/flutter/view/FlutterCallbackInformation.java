// Stand-in for io.flutter.view.FlutterCallbackInformation (Flutter engine embedding); holds only the members this project calls.
package io.flutter.view;

/** Where a Dart callback lives: its name and its library's path. */
public final class FlutterCallbackInformation {
    public final String callbackName;
    public final String callbackLibraryPath;

    public FlutterCallbackInformation(String callbackName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackLibraryPath = callbackLibraryPath;
    }
}
