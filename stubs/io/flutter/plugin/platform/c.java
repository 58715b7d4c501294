// Stand-in for the Flutter embedding's platform-view class io.flutter.plugin.platform.c; holds only the members this project calls.
package io.flutter.plugin.platform;

public class c {
    public boolean state = true;

    public void h(boolean value) {
        state = value;
    }
}
