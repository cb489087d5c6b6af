/*
 * Shows three help pictures from the assets one at a time, with back and next labels, and a label
 * that opens actmain and closes the help screen. onCreate builds one processBA per process, then
 * WaitForLayout polls until the layout has a size, and afterFirstLayout creates the activity BA,
 * runs the globals and raises activity_create and activity_resume, which processBA dispatches to
 * the _ methods loaded by loadHtSubs. The static mostCurrent marks the instance that events act
 * on: onPause clears it, onResume sets it and posts ResumeMessage, and previousOne lets a later
 * create finish an instance left paused. The static _page, changed by the click handlers, picks
 * the picture that _showpage loads.
 */
package ir.galmedex.kelidebehesht;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class acthelp extends Activity {
	public static acthelp mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
public static int _page = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
 @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA and the device scale are set up only on the first create in the process, and
		// every later instance reuses the same processBA.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.galmedex.kelidebehesht", "ir.galmedex.kelidebehesht.acthelp");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// previousOne holds an instance that paused without finishing; if it is still alive
			// and is not this one, it is finished so that events reach only the new instance.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (acthelp).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The setup that needs the layout's size is deferred: the poll is posted after 5 ms when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.galmedex.kelidebehesht", "ir.galmedex.kelidebehesht.acthelp");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (acthelp) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first create in the process; the event runs
        // _activity_create, which loads the layout and shows page 1.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started or finished activities, so resume is raised only while
		// this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (acthelp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public static Class<?> getObject() {
		return acthelp.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (acthelp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null) {
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		}
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// An instance that the user closes leaves previousOne as it was; one paused for any other
		// reason is kept, so the next create can finish it.
		if (!activityBA.activity.isFinishing()) {
        	previousOne = new WeakReference<Activity>(this);
		}
		anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first start activityBA is still null because afterFirstLayout raises resume
        // itself; later resumes go through a posted ResumeMessage.
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);			
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// A message for an instance that was paused or replaced after the message was posted
			// is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (acthelp) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                // Any exception, including a missing class or method, is rethrown unchecked and
                // aborts the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LytHelp",mostCurrent.activityBA);
// _globals has just set _page to 0, so every create opens on page 1.
_page = 1;
_showpage();
return "";
}
public static String  _globals() throws Exception{
_page = 0;
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _lblback_click() throws Exception{
// Back stops at page 1: from page 2 it goes to 1 and shows help1.png, and on page 1 nothing
// happens.
if (_page>1) { 
_page = _page-1;
_showpage();
 };
return "";
}
public static String  _lblnext_click() throws Exception{
// Next stops at page 3, the last picture, so a tap on page 3 changes nothing.
if (_page<3) { 
_page = _page+1;
_showpage();
 };
return "";
}
public static String  _lblvorood_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,actmain.getObject());
// The fade pair applies to the transition that has just started, and finishing leaves actmain in
// place of the help screen.
animatelayout._setanimation(mostCurrent.activityBA,"fadein","fadeout");
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _showpage() throws Exception{
// The asset name comes from _page, so page 2 loads help2.png; FILL stretches the picture over the
// whole view.
mostCurrent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help"+BA.NumberToString(_page)+".png").getObject());
mostCurrent._imageview1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
}
