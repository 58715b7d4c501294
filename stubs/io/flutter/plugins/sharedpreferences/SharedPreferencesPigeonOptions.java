// Stand-in for io.flutter.plugins.sharedpreferences (shared_preferences_android); holds only the members this project calls.
package io.flutter.plugins.sharedpreferences;

// Which preferences file to use; null means the app's default file.
public final class SharedPreferencesPigeonOptions {
    public final String fileName;

    public SharedPreferencesPigeonOptions(String fileName) {
        this.fileName = fileName;
    }
}
