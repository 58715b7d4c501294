// Stand-in for the Flutter embedding's view class io.flutter.view.d; this project only holds references to it.
package io.flutter.view;

public class d {
}
