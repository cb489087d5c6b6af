/*
 * Helpers for the activities: a press animation, network and installed-package checks, and
 * conversion between ASCII and Persian digits through one ten-character table.
 */
package ir.galmedex.kelidebehesht;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/** Shared helpers of the activities. */
public class mycode {
/**
 * The table is indexed by digit value: position d holds the Persian form of d, and both converters
 * rely on that order.
 */
private static final String _persiandigits = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9";
public static String  _process_globals() throws Exception{
return "";
}
/** A short press effect: the view shrinks a little and springs back. */
public static String  _animscale(BA _ba,ConcreteViewWrapper _v) throws Exception{
final android.view.View _view = _v.getObject();
// withEndAction starts the return to full size only when the 100 ms shrink ends, so a press lasts
// about 200 ms, within the 400 ms that actlist's back handler sleeps.
_view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction(new Runnable() {
public void run() {
_view.animate().scaleX(1f).scaleY(1f).setDuration(100);
}
});
return "";
}
/** True when there is an active network that is connected. */
public static boolean  _checkconnection(BA _ba) throws Exception{
ConnectivityManager _cm = (ConnectivityManager) _ba.context.getSystemService(Context.CONNECTIVITY_SERVICE);
NetworkInfo _info = _cm.getActiveNetworkInfo();
return _info != null && _info.isConnected();
}
/** True when the package is installed. */
public static boolean  _chekisaappinstall(BA _ba,String _packagename) throws Exception{
try {
// getPackageInfo throws NameNotFoundException for a package that is not installed; any other
// exception propagates.
_ba.context.getPackageManager().getPackageInfo(_packagename,0);
return true;
} catch (PackageManager.NameNotFoundException e) {
return false;
}
}
/** ASCII digits to Persian digits, for display. */
public static String  _convertenglish(BA _ba,String _text) throws Exception{
// A null text throws NullPointerException from the StringBuilder constructor.
StringBuilder _sb = new StringBuilder(_text);
for (int _i = 0; _i < _sb.length(); _i++) {
char _c = _sb.charAt(_i);
// Only '0' to '9' change: "a10" keeps the 'a' and gets the Persian one and zero.
if (_c >= '0' && _c <= '9') _sb.setCharAt(_i, _persiandigits.charAt(_c - '0'));
}
return _sb.toString();
}
/** Persian digits to ASCII digits, for storing. */
public static String  _convertpersian(BA _ba,String _text) throws Exception{
StringBuilder _sb = new StringBuilder(_text);
for (int _i = 0; _i < _sb.length(); _i++) {
// indexOf gives -1 for any character outside the table, which is kept; the Persian five gives 5
// and becomes '5'.
int _d = _persiandigits.indexOf(_sb.charAt(_i));
if (_d >= 0) _sb.setCharAt(_i, (char) ('0' + _d));
}
return _sb.toString();
}
}
