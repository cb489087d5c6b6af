// Stand-in for the HttpUtils2 library's service: the app only declares fields of this type and calls none of its
// members.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
