/*
 * Runs the app's main screen on the B4A runtime, forwarding Android lifecycle, key, menu and
 * permission callbacks as named events through the process-wide processBA to the handler methods
 * further down. Creation waits, via WaitForLayout polling every 5 ms, until the root layout is
 * measured, then builds activityBA, creates the view wrappers in _globals and raises
 * activity_create. The static handlers reach views only through mostCurrent, so they need a
 * created, current instance. Display settings live in small internal-storage files:
 * _cheksetfontfirst seeds them, the spinner handlers rewrite them and _setfont reads them back.
 */
package ir.galmedex.kelidebehesht;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import ir.blue_saffron.libs.onesignal.BSOneSignal;
import ir.teameight.pushextra.actpopupsimple;
import ir.teameight.pushextra.pushextraservice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mv.HideNavigationBar.StartHide;

public class actmain extends Activity implements B4AActivity{
	/**
	 * Instance in the foreground. onCreate and onResume set it and onPause clears it. Every static
	 * handler below dereferences it, so those handlers must run only while an instance is created
	 * and current.
	 */
	public static actmain mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width. Each onCreate resets it to
	 * false, so every new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. afterFirstLayout
	 * passes it to the handler as the first-time flag and then clears it, so a recreated activity
	 * receives false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process, by the first onCreate, from the application context so that it
	 * outlives any single activity. Later instances reuse it, which keeps loaded handler subs and
	 * process state across recreation.
	 */
	public static BA processBA;
	/**
	 * BA for this instance, bound to its layout. It stays null until afterFirstLayout runs;
	 * onResume uses that null to tell a resume during creation from a later one.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem. While it is null, onCreateOptionsMenu returns false and no
     * options menu is built.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance if it is still alive, so at most one old copy stays around. onDestroy clears
     * it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // First creation in this process: build processBA, load the handler subs from this class
        // by reflection, and record the display density that BALayout uses to scale layout sizes.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "ir.galmedex.kelidebehesht", "ir.galmedex.kelidebehesht.actmain");
            
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// processBA already exists, so this is a recreation. A different instance that was
			// paused but not finished is closed here so that two copies do not stay alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actmain).");
				p.finish();
			}
		}
        // Counts as paused until afterFirstLayout has raised activity_resume, so nothing treats
        // the half-built activity as active.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Drops the shared pointer to the old activity's BA before a new one exists. Anything that
		// looks it up in the gap finds no activity instead of a stale one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Must be reset before WaitForLayout is scheduled. Otherwise the flag left by an earlier
		// instance would make the poller return at once, and this instance would never build
		// activityBA.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poller is handed to the starter helper. The 5 ms delayed post happens here only when
        // startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // Polling can finish after a newer instance has taken over mostCurrent. A stale instance
        // stops here so it does not build views or raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.galmedex.kelidebehesht", "ir.galmedex.kelidebehesht.actmain");
        
        // Published as a weak reference, so the shared process state never keeps this activity
        // alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter, so views created by this instance's layouts are numbered
        // from zero again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised, and the activity wrapper is then
        // reinitialized, before the normal globals and create steps.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.galmedex.kelidebehesht.actmain", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters. Process globals come first, then _globals creates the view wrappers and
        // timer, and only after that does activity_create run, because _activity_create
        // immediately uses _tmexit and _svsettingdata.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (actmain) Create, isFirst = " + isFirst + " **");
		
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start or be replaced by another instance. If this one is no longer
		// current, it must not raise resume or mark the process active.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actmain) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt now that the handlers are loaded. The
        // call is reflective, and any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
        	try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            } 
        }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are kept in the order added, and onCreateOptionsMenu adds them to the menu in that
		// same order.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists.
            // Reflection failures, such as no action bar, are printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the B4A items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and later, items flagged addToBar are shown in the action bar when
                    // there is room. Other items stay in the overflow menu.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so that it matches handler sub names,
			// which are looked up in lower case. The raised event is that name plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	} 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here. B4A menu items already return true from their own
        // click listeners, so everything else falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
		    return super.onOptionsItemSelected(item); 
	}
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, and returning true stops any further
			// handling of the click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
    }
    @Override
	 public boolean onPrepareOptionsMenu(Menu menu) {
    	super.onPrepareOptionsMenu(menu);
    	// Always returns true, so the menu is shown whatever the hook does.
    	processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    	return true;
    	
    }
    @Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
    @Override
	protected void onStop() {
    	super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists, which avoids an event lookup on
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	public static Class<?> getObject() {
		return actmain.class;
	}
	/**
	 * Null means not looked up yet. Each is resolved with subExists on the first key event and
	 * then cached for this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order: the hook can consume the key first. Then, if activity_keypress exists, Back on
        // API 18 and later is posted to the handler and reported as handled at once, so the
        // handler runs after this method returns. Any other key runs the handler immediately and
        // is consumed only when the handler asks for it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for Back finishes the activity.
		 * For example, _activity_keypress returns false after calling ExitApplication on the
		 * second Back press, so this method then calls finish(). False for any other key returns
		 * false, and onKeyDown passes the key on to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown, but without the delayed Back path. A null or true result from
        // activity_keyup consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// launched the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        
        // A pause before afterFirstLayout has run finds _activity null and skips the pause event,
        // since activity_create was never raised. An instance that is no longer current also skips
        // it.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event. The isFinishing flag tells the
		// handler whether the user closed the activity.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actmain) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any ResumeMessage still queued for this instance do nothing.
        mostCurrent = null;

        // Only an instance paused without finishing is kept for the next onCreate to close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly, so it runs after onResume
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed activity alive. It
     * raises activity_resume only if that same activity is still mostCurrent when the message
     * runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actmain) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Reschedules itself every 5 ms until the layout has a width. The afterFirstLayout flag makes
     * it a no-op once one run has completed, and a null mostCurrent stops it.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// the layout is not measured yet, try again shortly
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size before the handlers load layouts,
			// so later layout passes keep the size measured here.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to processBA's own result handling first. The hook then receives only
		// the request and result codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises the "globals" event, which runs _globals, so each new instance gets fresh view
        // wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised for each permission, with its name and whether
        // it was granted. This relies on both arrays being the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each permission gets its own event, carrying its name and a flag that is true only
            // for PERMISSION_GRANTED.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }
public static void initializeProcessGlobals() {
             try {
                // Finds the class named main in the app's package and calls its static
                // initializeProcessGlobals. Any reflection failure is rethrown as a
                // RuntimeException, so activity creation stops.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Back-press counter, either 0 or 1. The first qualifying Back sets it to 1 and starts _tmexit. A
 * second Back while it is 1 exits the app, and _tmexit_tick sets it back to 0.
 */
public static byte _intexit = 0;
/**
 * Set from the internal "uriupdate" file only when an update was detected in _activity_create.
 * _lblupdate_click opens it as a VIEW intent.
 */
public static String _uriupdate = "";
public Common __c = null;
/**
 * Loaded from fontsamim.ttf in _globals and used for the toast messages built with CSBuilder.
 */
public TypefaceWrapper _farsifont = null;
/**
 * Sizes parsed by _setfont from the Asize, Tsize and Fsize files. They are applied to the preview
 * labels label3, label6 and label9.
 */
public static int _asize = 0;
public static int _tsize = 0;
public static int _fsize = 0;
/**
 * Typefaces chosen by _setfont from the font names stored in the Afont, Tfont and Ffont files.
 */
public TypefaceWrapper _afont = null;
public TypefaceWrapper _tfont = null;
public TypefaceWrapper _ffont = null;
/**
 * True when the Tchek file holds the first of the two options, false for the second. Any other
 * value leaves it unchanged.
 */
public static boolean _tchek = false;
/**
 * Timer named "tmExit", with a 1500 ms interval. It is enabled only by the first Back press, and
 * its tick ends the double-press window.
 */
public Timer _tmexit = null;
public PanelWrapper _pnlexit = null;
public LabelWrapper _lblupdate = null;
public PanelWrapper _pnlsetting = null;
public ScrollViewWrapper _svsettingdata = null;
public SpinnerWrapper _spinner1 = null;
public SpinnerWrapper _spinner2 = null;
public SpinnerWrapper _spinner3 = null;
public SpinnerWrapper _spinner4 = null;
public SpinnerWrapper _spinner5 = null;
public SpinnerWrapper _spinner6 = null;
public LabelWrapper _label9 = null;
public LabelWrapper _label6 = null;
public LabelWrapper _label3 = null;
public PanelWrapper _pnlabout = null;
public SpinnerWrapper _spinner7 = null;
public actpopupsimple _actpopupsimple = null;
public pushextraservice _pushextraservice = null;
public BSOneSignal _bsonesignal = null;
public httputils2service _httputils2service = null;
/**
 * Handlers read _main._market to choose which store's links and apps to use, and call _mycode for
 * the button animation, installed-app and connection checks, and digit conversion.
 */
public ir.galmedex.kelidebehesht.main _main = null;
public ir.galmedex.kelidebehesht.starter _starter = null;
public ir.galmedex.kelidebehesht.actlist _actlist = null;
public ir.galmedex.kelidebehesht.actdoa _actdoa = null;
public ir.galmedex.kelidebehesht.acthelp _acthelp = null;
public ir.galmedex.kelidebehesht.animatelayout _animatelayout = null;
public ir.galmedex.kelidebehesht.pushejsonservice _pushejsonservice = null;
public ir.galmedex.kelidebehesht.mycode _mycode = null;
/**
 * The sub is started with a null parent. The parent.mostCurrent reads still work because
 * mostCurrent is static, and Java resolves static access through the declared type without
 * dereferencing the reference.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Runs as a state machine. resume loops over the state switch until a step returns, as Sleep does
 * after setting the state it will continue from, or until state -1 ends it.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ir.galmedex.kelidebehesht.actmain parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
ir.galmedex.kelidebehesht.actmain parent;
boolean _firsttime;
StartHide _colorstatus = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Loading lytmain binds the layout's views to the wrappers created in _globals. This must happen
// before the next steps, which use _tmexit and _svsettingdata.
parent.mostCurrent._activity.LoadLayout("lytmain",mostCurrent.activityBA);
_colorstatus = new StartHide();
// The color is an opaque ARGB value.
_colorstatus.setStatusBarColor(mostCurrent.activityBA,0xff018d9a);
// Initializing the timer does not start it. It stays disabled until the first Back press enables
// it, and each tick raises tmExit_Tick.
parent.mostCurrent._tmexit.Initialize(processBA,"tmExit",1500);
_disablescroolbar();
// The default settings files must be written before _setfont reads and parses them. Otherwise a
// first run would have nothing to read.
_cheksetfontfirst();
_setfont();
// The update check below runs 1500 ms later. Sleep saves state 9, returns, and re-enters this
// method through the runtime.
Common.Sleep(mostCurrent.activityBA,this,1500);
this.state = 9;
return;
case 9:
this.state = 1;
;
if (true) break;

case 1:
this.state = 8;
// Without an internal "appsversion" file the update check is skipped and the sub jumps straight to
// its end.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"appsversion")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// Both files are parsed as doubles, so the comparison is numeric and not by text. For example,
// "1.2" compared with "1.10" becomes 1.2 against 1.1, so "1.2" counts as the newer version.
this.state = 7;
// a newer version number stored internally than in the assets means an update is available
if ((Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"appsversion"))>Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appsversion")))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The label text comes from the internal "txtupdate" file and fades in over 500 ms. The update
// link is stored at the same time for _lblupdate_click.
parent.mostCurrent._lblupdate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"txtupdate")));
parent.mostCurrent._lblupdate.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.True);
parent._uriupdate = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"uriupdate");
 if (true) break;

case 7:
this.state = 8;
;
if (true) break;

case 8:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only Back maps to case 0. Every other key gets -1, falls through and returns false, so
// runDirectly passes it on to the default handling.
switch (BA.switchObjectToInt(_keycode,KeyCodes.KEYCODE_BACK)) {
case 0: 
// Back closes the topmost open panel first, checking the exit panel, then the settings panel, then
// the about panel. Only when none of them is visible does it reach the exit logic.
if (mostCurrent._pnlexit.getVisible()) { 
mostCurrent._pnlexit.SetVisibleAnimated(500,Common.False);
return true;
 };
if (mostCurrent._pnlsetting.getVisible()) { 
mostCurrent._pnlsetting.SetVisibleAnimated(500,Common.False);
// The settings content is removed on close, so the next opening loads lytSetting into an empty
// panel instead of stacking a second copy.
mostCurrent._svsettingdata.getPanel().RemoveAllViews();
return true;
 };
if (mostCurrent._pnlabout.getVisible()) { 
mostCurrent._pnlabout.SetVisibleAnimated(500,Common.False);
return true;
 };
// without the "chekexit" file the exit panel is shown instead of the double-press exit
if (!File.Exists(File.getDirInternal(),"chekexit")) { 
// In the shown code only _lblcoment_click creates the chekexit file. Until that label is tapped,
// every Back with no panel open shows the exit panel.
mostCurrent._pnlexit.SetVisibleAnimated(500,Common.True);
return true;
 };
// Trace: the first Back moves _intexit from 0 to 1, shows a toast and starts the 1500 ms timer. A
// second Back before the tick calls ExitApplication and falls through to return false. After the
// tick, the counter is 0 again and the cycle restarts.
if (_intexit==1) { 
Common.ExitApplication();
 }else if (_intexit==0) { 
_intexit = (byte) (_intexit+1);
CSBuilder _str = new CSBuilder();
// The toast text is 13 units in size and uses the Farsi font loaded in _globals.
_str.Initialize().Size(13).Typeface(mostCurrent._farsifont.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c\u060c \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0645\u062c\u062f\u062f\u0627\u064b \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f.")).PopAll();
Common.ToastMessageShow(BA.ObjectToCharSequence(_str.getObject()),Common.False);
mostCurrent._tmexit.setEnabled(Common.True);
return true;
 };
 break;
}
;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles the list buttons. It plays the scale animation, waits 400 ms, then opens actlist with a
 * "title" extra chosen by the tapped view's tag.
 */
public static void  _btnitem_click() throws Exception{
ResumableSub_btnItem_Click rsub = new ResumableSub_btnItem_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnItem_Click extends BA.ResumableSub {
public ResumableSub_btnItem_Click(ir.galmedex.kelidebehesht.actmain parent) {
this.parent = parent;
}
ir.galmedex.kelidebehesht.actmain parent;
ConcreteViewWrapper _btn = null;
IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new ConcreteViewWrapper();
// The sender is read before the Sleep, while the click event is still being dispatched, and kept
// in _btn for use after resuming.
_btn.setObject((View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,400);
this.state = 15;
return;
case 15:
this.state = 1;
;
if (true) break;

case 1:
this.state = 14;
// Tags map by position to states 3 to 13, which send the title values "1", "7", "3", "6", "majazi"
// and "2". For example, the tag "doa" is index 2, goes to state 7 and sends "3". An unknown tag
// returns -1 and goes straight to state 14.
switch (BA.switchObjectToInt(_btn.getTag(),(Object[])(new String[]{"sureh","monajat","doa","taghibat","majazi","ziarat"}))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
case 3: {
this.state = 9;
if (true) break;
}
case 4: {
this.state = 11;
if (true) break;
}
case 5: {
this.state = 13;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 14;
_i = new IntentWrapper();
_i.Initialize("","");
// A component name that begins with "/." is relative to the package, so this resolves to the
// actlist class in this app.
_i.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actlist");
_i.PutExtra("title","1");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 if (true) break;

case 5:
this.state = 14;
_i = new IntentWrapper();
_i.Initialize("","");
_i.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actlist");
_i.PutExtra("title","7");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 if (true) break;

case 7:
this.state = 14;
_i = new IntentWrapper();
_i.Initialize("","");
_i.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actlist");
_i.PutExtra("title","3");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 if (true) break;

case 9:
this.state = 14;
_i = new IntentWrapper();
_i.Initialize("","");
_i.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actlist");
_i.PutExtra("title","6");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 if (true) break;

case 11:
this.state = 14;
_i = new IntentWrapper();
_i.Initialize("","");
_i.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actlist");
_i.PutExtra("title","majazi");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 if (true) break;

case 13:
this.state = 14;
_i = new IntentWrapper();
_i.Initialize("","");
_i.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actlist");
_i.PutExtra("title","2");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 if (true) break;

case 14:
this.state = -1;
;
// Every path, including an unknown tag, reaches this step, so the fade transition runs even when
// no activity was started.
parent.mostCurrent._animatelayout._setanimation(mostCurrent.activityBA,"fadein","fadeout");
if (true) break;

            }
        }
    }
}
/**
 * Handles the option buttons by tag: showing the about panel, opening the store comment page,
 * showing the settings panel, or opening actlist with the bookmark title. Each action follows the
 * same 400 ms animation delay.
 */
public static void  _btnoption_click() throws Exception{
ResumableSub_btnOption_Click rsub = new ResumableSub_btnOption_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnOption_Click extends BA.ResumableSub {
public ResumableSub_btnOption_Click(ir.galmedex.kelidebehesht.actmain parent) {
this.parent = parent;
}
ir.galmedex.kelidebehesht.actmain parent;
ConcreteViewWrapper _btn = null;
IntentWrapper _market2 = null;
String _uri = "";
IntentWrapper _market = null;
JavaObject _intentjo = null;
IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new ConcreteViewWrapper();
_btn.setObject((View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,400);
this.state = 31;
return;
case 31:
this.state = 1;
;
if (true) break;

case 1:
this.state = 30;
switch (BA.switchObjectToInt(_btn.getTag(),(Object[])(new String[]{"about","coment","setting","bookmark"}))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 27;
if (true) break;
}
case 3: {
this.state = 29;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 30;
parent.mostCurrent._pnlabout.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 25;
// The store is chosen by comparing _main._market with three fixed values. A value matching none of
// them goes straight to state 25, and the tap does nothing.
if (parent.mostCurrent._main._market.equals("bazaar")) { 
this.state = 8;
}else if (parent.mostCurrent._main._market.equals("myket")) { 
this.state = 16;
}else if (parent.mostCurrent._main._market.equals("google")) { 
this.state = 24;
}if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 14;
// Each store link needs that store's app installed. If the install check fails, a toast is shown
// instead of starting an intent.
if (parent.mostCurrent._mycode._chekisaappinstall(mostCurrent.activityBA,"com.farsitel.bazaar")) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
_market2 = new IntentWrapper();
_uri = "bazaar://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
// This store's page for the app is opened with an EDIT action and a scheme URI built from this
// app's package name.
_market2.Initialize("android.intent.action.EDIT",_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_market2.getObject());
 if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این قابلیت به نرم افزار «کافه بازار» نیاز دارد"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 14:
this.state = 25;
;
 if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 22;
if (parent.mostCurrent._mycode._chekisaappinstall(mostCurrent.activityBA,"ir.mservices.market")) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
_market2 = new IntentWrapper();
_uri = "myket://comment?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_market2.Initialize("android.intent.action.VIEW",_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_market2.getObject());
 if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این قابلیت به نرم افزار «مایکت» نیاز دارد"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 22:
this.state = 25;
;
 if (true) break;

case 24:
this.state = 25;
_market = new IntentWrapper();
_uri = "https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_market.Initialize("android.intent.action.VIEW",_uri);
_intentjo = new JavaObject();
_intentjo.setObject(_market.getObject());
// Setting the package to com.android.vending makes only that app handle the web link, instead of
// letting a browser take it.
_intentjo.RunMethod("setPackage",new Object[]{"com.android.vending"});
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_market.getObject());
 if (true) break;

case 25:
this.state = 30;
;
 if (true) break;

case 27:
this.state = 30;
// lytSetting is loaded into the scroll panel on every opening and the scroll position reset to the
// top. _spinnerdata then fills the spinners that this layout has just bound and selects the stored
// values.
parent.mostCurrent._svsettingdata.getPanel().LoadLayout("lytSetting",mostCurrent.activityBA);
parent.mostCurrent._svsettingdata.setScrollPosition(0);
_spinnerdata();
parent.mostCurrent._pnlsetting.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 29:
this.state = 30;
_i = new IntentWrapper();
_i.Initialize("","");
_i.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actlist");
_i.PutExtra("title","bookmark");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
parent.mostCurrent._animatelayout._setanimation(mostCurrent.activityBA,"fadein","fadeout");
 if (true) break;

case 30:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Handles the about panel buttons. One opens the developer's store page for the current market,
 * one closes the panel, and one starts acthelp and finishes this activity.
 */
public static void  _btnpnlabout_click() throws Exception{
ResumableSub_btnPnlAbout_Click rsub = new ResumableSub_btnPnlAbout_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnPnlAbout_Click extends BA.ResumableSub {
public ResumableSub_btnPnlAbout_Click(ir.galmedex.kelidebehesht.actmain parent) {
this.parent = parent;
}
ir.galmedex.kelidebehesht.actmain parent;
ConcreteViewWrapper _btn = null;
IntentWrapper _market2 = null;
String _uri = "";
String _shenase = "";
IntentWrapper _i = null;
IntentWrapper _market = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new ConcreteViewWrapper();
_btn.setObject((View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,400);
this.state = 29;
return;
case 29:
this.state = 1;
;
if (true) break;

case 1:
this.state = 28;
switch (BA.switchObjectToInt(_btn.getTag(),(Object[])(new String[]{"other","bastan","help"}))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 25;
if (true) break;
}
case 2: {
this.state = 27;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 23;
if (parent.mostCurrent._main._market.equals("bazaar")) { 
this.state = 6;
}else if (parent.mostCurrent._main._market.equals("myket")) { 
this.state = 14;
}else if (parent.mostCurrent._main._market.equals("google")) { 
this.state = 22;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (parent.mostCurrent._mycode._chekisaappinstall(mostCurrent.activityBA,"com.farsitel.bazaar")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_market2 = new IntentWrapper();
// The developer id for the first store comes from the internal "shenaseamn" file, so that file has
// to exist when this button is tapped.
_shenase = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shenaseamn");
_uri = "bazaar://collection?slug=by_author&aid="+_shenase;
_market2.Initialize("android.intent.action.EDIT",_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_market2.getObject());
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این قابلیت به نرم افزار «کافه بازار» نیاز دارد"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
this.state = 23;
;
 if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 20;
if (parent.mostCurrent._mycode._chekisaappinstall(mostCurrent.activityBA,"ir.mservices.market")) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
_i = new IntentWrapper();
// This store's developer page is addressed by this app's package name rather than by a stored id.
_i.Initialize("android.intent.action.VIEW","myket://developer/"+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این قابلیت به نرم افزار «مایکت» نیاز دارد"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 20:
this.state = 23;
;
 if (true) break;

case 22:
this.state = 23;
_market = new IntentWrapper();
_uri = "https://play.google.com/store/apps/developer?id=example_developer";
_market.Initialize("android.intent.action.VIEW",_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_market.getObject());
 if (true) break;

case 23:
this.state = 28;
;
 if (true) break;

case 25:
this.state = 28;
parent.mostCurrent._pnlabout.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 27:
this.state = 28;
// The help activity starts and this one finishes, so returning from help does not come back to
// this instance.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,parent.mostCurrent._acthelp.getObject());
parent.mostCurrent._animatelayout._setanimation(mostCurrent.activityBA,"fadein","fadeout");
parent.mostCurrent._activity.Finish();
 if (true) break;

case 28:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Each settings file is written only when it is missing, so choices the user has saved are never
 * overwritten. The defaults, sizes 20, 12 and 14, are items 4, 2 and 3 of their spinner lists. The
 * three font defaults and the Tchek default are the first entries of their lists, so a new install
 * shows valid spinner selections and sets _tchek to true.
 */
public static String  _cheksetfontfirst() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Asize")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Asize","20");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tsize")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tsize","12");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Fsize")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Fsize","14");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Afont")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Afont","عثمان طه");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tfont")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tfont","ایرانسنس");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Ffont")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Ffont","ایرانسنس");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tchek")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tchek","فعال");
 };
return "";
}
public static String  _disablescroolbar() throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = mostCurrent._svsettingdata.getObject();
// The boolean argument is passed as its text form together with the type name, and the Reflection
// library converts it before calling setVerticalScrollBarEnabled on the settings scroll view.
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Runs once per instance, through the "globals" event, before activity_create. It creates fresh
 * view and timer wrappers and resets the shared statics, so a recreated activity starts with the
 * Back counter at 0 and no update link.
 */
public static String  _globals() throws Exception{
mostCurrent._farsifont = new TypefaceWrapper();
mostCurrent._farsifont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("fontsamim.ttf"));
_asize = 0;
_tsize = 0;
_fsize = 0;
mostCurrent._afont = new TypefaceWrapper();
mostCurrent._tfont = new TypefaceWrapper();
mostCurrent._ffont = new TypefaceWrapper();
_tchek = false;
mostCurrent._tmexit = new Timer();
_intexit = 0;
mostCurrent._pnlexit = new PanelWrapper();
mostCurrent._lblupdate = new LabelWrapper();
_uriupdate = "";
mostCurrent._pnlsetting = new PanelWrapper();
mostCurrent._svsettingdata = new ScrollViewWrapper();
mostCurrent._spinner1 = new SpinnerWrapper();
mostCurrent._spinner2 = new SpinnerWrapper();
mostCurrent._spinner3 = new SpinnerWrapper();
mostCurrent._spinner4 = new SpinnerWrapper();
mostCurrent._spinner5 = new SpinnerWrapper();
mostCurrent._spinner6 = new SpinnerWrapper();
mostCurrent._label9 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._pnlabout = new PanelWrapper();
mostCurrent._spinner7 = new SpinnerWrapper();
return "";
}
public static void  _imgbacksetting_click() throws Exception{
ResumableSub_imgBackSetting_Click rsub = new ResumableSub_imgBackSetting_Click(null);
rsub.resume(processBA, null);
}
/**
 * Closes the settings panel the same way Back does, after the button animation and a 400 ms wait,
 * and also removes the loaded settings views.
 */
public static class ResumableSub_imgBackSetting_Click extends BA.ResumableSub {
public ResumableSub_imgBackSetting_Click(ir.galmedex.kelidebehesht.actmain parent) {
this.parent = parent;
}
ir.galmedex.kelidebehesht.actmain parent;
ConcreteViewWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
_btn = new ConcreteViewWrapper();
_btn.setObject((View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,400);
this.state = 1;
return;
case 1:
this.state = -1;
;
parent.mostCurrent._pnlsetting.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._svsettingdata.getPanel().RemoveAllViews();
 if (true) break;
}
}
}
}
public static String  _lblcoment_click() throws Exception{
IntentWrapper _market2 = null;
String _uri = "";
// The chekexit file is written before the store is opened. Only its existence is checked, so after
// a single tap Back uses the double-press exit, even if the store app is missing.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"chekexit","false");
if (mostCurrent._main._market.equals("bazaar")) { 
if (mostCurrent._mycode._chekisaappinstall(mostCurrent.activityBA,"com.farsitel.bazaar")) { 
_market2 = new IntentWrapper();
_uri = "bazaar://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_market2.Initialize("android.intent.action.EDIT",_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_market2.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این قابلیت به نرم افزار «کافه بازار» نیاز دارد"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else if (mostCurrent._main._market.equals("myket")) { 
if (mostCurrent._mycode._chekisaappinstall(mostCurrent.activityBA,"ir.mservices.market")) { 
_market2 = new IntentWrapper();
_uri = "myket://comment?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_market2.Initialize("android.intent.action.VIEW",_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_market2.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این قابلیت به نرم افزار «مایکت» نیاز دارد"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _lblexit_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _lblupdate_click() throws Exception{
IntentWrapper _i2 = null;
CSBuilder _str = null;
// The update link opens only when the connection check passes. Otherwise a Farsi-font toast is
// shown and nothing else changes.
if (mostCurrent._mycode._checkconnection(mostCurrent.activityBA)) { 
_i2 = new IntentWrapper();
_i2.Initialize("android.intent.action.VIEW",_uriupdate);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i2.getObject());
 }else {
_str = new CSBuilder();
_str.Initialize().Size(13).Typeface(mostCurrent._farsifont.getObject()).Append(BA.ObjectToCharSequence("لطفاً به اینترنت متصل شوید!")).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_str.getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _pnlabout_click() throws Exception{
return "";
}
public static String  _pnlexit_click() throws Exception{
return "";
}
public static String  _pnlsetting_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setfont() throws Exception{
// Sizes are parsed as doubles and truncated to int. For example, the stored text "20" gives 20,
// and "14.5" would give 14.
_asize = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Asize")));
_tsize = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tsize")));
_fsize = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Fsize")));
// Each stored font name is matched against its list and mapped to a font asset. A name that
// matches no entry leaves the typeface from the previous call in place.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Afont"),(Object[])(new String[]{"عثمان طه","نیریزی","ایرانسنس","سمیم","نازنین"}))) {
case 0: 
mostCurrent._afont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("uthmantn.otf"));
 break;
case 1: 
mostCurrent._afont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("neirizi.ttf"));
 break;
case 2: 
mostCurrent._afont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
 break;
case 3: 
mostCurrent._afont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("fontsamim.ttf"));
 break;
case 4: 
mostCurrent._afont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("nazanin.TTF"));
 break;
}
;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tfont"),(Object[])(new String[]{"ایرانسنس","سمیم","نازنین"}))) {
case 0: 
mostCurrent._tfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
 break;
case 1: 
mostCurrent._tfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("fontsamim.ttf"));
 break;
case 2: 
mostCurrent._tfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("nazanin.TTF"));
 break;
}
;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Ffont"),(Object[])(new String[]{"ایرانسنس","سمیم","نازنین"}))) {
case 0: 
mostCurrent._ffont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
 break;
case 1: 
mostCurrent._ffont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("fontsamim.ttf"));
 break;
case 2: 
mostCurrent._ffont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("nazanin.TTF"));
 break;
}
;
// The first option sets _tchek to true and the second sets it to false.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tchek"),(Object[])(new String[]{"فعال","غیر فعال"}))) {
case 0: 
_tchek = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1: 
_tchek = anywheresoftware.b4a.keywords.Common.False;
 break;
}
;
return "";
}
/**
 * Each spinner handler follows the same steps: write the picked value to its file, re-read every
 * setting through _setfont, then apply the one it changed to its preview label.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Afont",BA.ObjectToString(_value));
_setfont();
mostCurrent._label3.setTypeface(mostCurrent._afont.getObject());
return "";
}
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
// The stored text is later parsed by Double.parseDouble in _setfont and matched against the plain
// "14" to "32" in _spinnerdata. The conversion applied here must therefore turn the displayed item
// back into that form.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Asize",mostCurrent._mycode._convertpersian(mostCurrent.activityBA,BA.ObjectToString(_value)));
_setfont();
mostCurrent._label3.setTextSize(_asize);
return "";
}
public static String  _spinner3_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tfont",BA.ObjectToString(_value));
_setfont();
mostCurrent._label6.setTypeface(mostCurrent._tfont.getObject());
return "";
}
public static String  _spinner4_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tsize",mostCurrent._mycode._convertpersian(mostCurrent.activityBA,BA.ObjectToString(_value)));
_setfont();
mostCurrent._label6.setTextSize(_tsize);
return "";
}
public static String  _spinner5_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Ffont",BA.ObjectToString(_value));
_setfont();
mostCurrent._label9.setTypeface(mostCurrent._ffont.getObject());
return "";
}
public static String  _spinner6_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Fsize",mostCurrent._mycode._convertpersian(mostCurrent.activityBA,BA.ObjectToString(_value)));
_setfont();
mostCurrent._label9.setTextSize(_fsize);
return "";
}
/**
 * Only _tchek changes here. No preview label depends on it.
 */
public static String  _spinner7_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tchek",BA.ObjectToString(_value));
_setfont();
return "";
}
/**
 * Fills each spinner, styles the three preview labels with the current fonts and sizes, then
 * selects the items matching the stored files. For example, an Asize of "20" is index 3 of its
 * list, so spinner2 selects its fourth item. A stored value that is not in the list leaves that
 * spinner's selection unchanged.
 */
public static String  _spinnerdata() throws Exception{
mostCurrent._spinner1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"عثمان طه","نیریزی","ایرانسنس","سمیم","نازنین"}));
mostCurrent._spinner3.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ایرانسنس","سمیم","نازنین"}));
mostCurrent._spinner5.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ایرانسنس","سمیم","نازنین"}));
// The size items are shown in converted digits, while the stored values are compared below as
// plain "14" to "32".
mostCurrent._spinner2.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"14"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"16"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"18"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"20"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"22"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"24"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"26"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"28"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"30"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"32")}));
mostCurrent._spinner4.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"10"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"12"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"14"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"16"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"18"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"20"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"22")}));
mostCurrent._spinner6.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"10"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"12"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"14"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"16"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"18"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"20"),mostCurrent._mycode._convertenglish(mostCurrent.activityBA,"22")}));
mostCurrent._spinner7.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"فعال","غیر فعال"}));
mostCurrent._label3.setTypeface(mostCurrent._afont.getObject());
mostCurrent._label6.setTypeface(mostCurrent._tfont.getObject());
mostCurrent._label9.setTypeface(mostCurrent._ffont.getObject());
mostCurrent._label3.setTextSize(_asize);
mostCurrent._label6.setTextSize(_tsize);
mostCurrent._label9.setTextSize(_fsize);
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Afont"),(Object[])(new String[]{"عثمان طه","نیریزی","ایرانسنس","سمیم","نازنین"}))) {
case 0: 
mostCurrent._spinner1.setSelectedIndex(0);
 break;
case 1: 
mostCurrent._spinner1.setSelectedIndex(1);
 break;
case 2: 
mostCurrent._spinner1.setSelectedIndex(2);
 break;
case 3: 
mostCurrent._spinner1.setSelectedIndex(3);
 break;
case 4: 
mostCurrent._spinner1.setSelectedIndex(4);
 break;
}
;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tfont"),(Object[])(new String[]{"ایرانسنس","سمیم","نازنین"}))) {
case 0: 
mostCurrent._spinner3.setSelectedIndex(0);
 break;
case 1: 
mostCurrent._spinner3.setSelectedIndex(1);
 break;
case 2: 
mostCurrent._spinner3.setSelectedIndex(2);
 break;
}
;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Ffont"),(Object[])(new String[]{"ایرانسنس","سمیم","نازنین"}))) {
case 0: 
mostCurrent._spinner5.setSelectedIndex(0);
 break;
case 1: 
mostCurrent._spinner5.setSelectedIndex(1);
 break;
case 2: 
mostCurrent._spinner5.setSelectedIndex(2);
 break;
}
;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Asize"),(Object[])(new String[]{"14","16","18","20","22","24","26","28","30","32"}))) {
case 0: 
mostCurrent._spinner2.setSelectedIndex(0);
 break;
case 1: 
mostCurrent._spinner2.setSelectedIndex(1);
 break;
case 2: 
mostCurrent._spinner2.setSelectedIndex(2);
 break;
case 3: 
mostCurrent._spinner2.setSelectedIndex(3);
 break;
case 4: 
mostCurrent._spinner2.setSelectedIndex(4);
 break;
case 5: 
mostCurrent._spinner2.setSelectedIndex(5);
 break;
case 6: 
mostCurrent._spinner2.setSelectedIndex(6);
 break;
case 7: 
mostCurrent._spinner2.setSelectedIndex(7);
 break;
case 8: 
mostCurrent._spinner2.setSelectedIndex(8);
 break;
case 9: 
mostCurrent._spinner2.setSelectedIndex(9);
 break;
}
;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tsize"),(Object[])(new String[]{"10","12","14","16","18","20","22"}))) {
case 0: 
mostCurrent._spinner4.setSelectedIndex(0);
 break;
case 1: 
mostCurrent._spinner4.setSelectedIndex(1);
 break;
case 2: 
mostCurrent._spinner4.setSelectedIndex(2);
 break;
case 3: 
mostCurrent._spinner4.setSelectedIndex(3);
 break;
case 4: 
mostCurrent._spinner4.setSelectedIndex(4);
 break;
case 5: 
mostCurrent._spinner4.setSelectedIndex(5);
 break;
case 6: 
mostCurrent._spinner4.setSelectedIndex(6);
 break;
}
;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Fsize"),(Object[])(new String[]{"10","12","14","16","18","20","22"}))) {
case 0: 
mostCurrent._spinner6.setSelectedIndex(0);
 break;
case 1: 
mostCurrent._spinner6.setSelectedIndex(1);
 break;
case 2: 
mostCurrent._spinner6.setSelectedIndex(2);
 break;
case 3: 
mostCurrent._spinner6.setSelectedIndex(3);
 break;
case 4: 
mostCurrent._spinner6.setSelectedIndex(4);
 break;
case 5: 
mostCurrent._spinner6.setSelectedIndex(5);
 break;
case 6: 
mostCurrent._spinner6.setSelectedIndex(6);
 break;
}
;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tchek"),(Object[])(new String[]{"فعال","غیر فعال"}))) {
case 0: 
mostCurrent._spinner7.setSelectedIndex(0);
 break;
case 1: 
mostCurrent._spinner7.setSelectedIndex(1);
 break;
}
;
return "";
}
/**
 * The first tick after the timer is enabled resets the Back counter and stops the timer. A second
 * Back therefore exits only within 1500 ms of the first.
 */
public static String  _tmexit_tick() throws Exception{
_intexit = 0;
mostCurrent._tmexit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
