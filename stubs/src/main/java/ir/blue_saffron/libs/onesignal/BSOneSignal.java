// Stand-in for the OneSignal push library's wrapper: the app only declares fields of this type and calls none of its
// members.
package ir.blue_saffron.libs.onesignal;

public class BSOneSignal {
}
