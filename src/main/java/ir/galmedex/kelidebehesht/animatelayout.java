/*
 * Turns animation names into resource ids and applies them to the activity's pending transition.
 */
package ir.galmedex.kelidebehesht;

import anywheresoftware.b4a.BA;

/** Screen change animations, taken from res/anim by name. */
public class animatelayout {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets the transition of the activity that is starting or finishing: _inanimation for the screen
 * that comes in and _outanimation for the one that goes.
 */
public static String  _setanimation(BA _ba,String _inanimation,String _outanimation) throws Exception{
android.content.res.Resources _res = _ba.activity.getResources();
// getIdentifier gives 0 for a name with no anim resource, and 0 means no animation on that side.
_ba.activity.overridePendingTransition(_res.getIdentifier(_inanimation,"anim",_ba.activity.getPackageName()),_res.getIdentifier(_outanimation,"anim",_ba.activity.getPackageName()));
return "";
}
}
