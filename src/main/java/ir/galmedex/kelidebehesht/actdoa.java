/*
 * Shows the rows of a database table chosen by the starting intent as a vertical list of text
 * panels, plays the matching MP3 from external storage, and highlights the row whose start time
 * playback has reached. The Android lifecycle methods at the top create a process-wide BA and a
 * per-activity BA, then forward each callback to the underscore-named handlers below by event
 * name. _activity_create loads the layout, the cursor, the start-time map and the fonts, then
 * builds the list with _scvrefresh. Playback state lives in static fields (_media, _newrow,
 * _oldrow, _intnext) shared by the click handlers and the 1000 ms _t2 timer. A missing audio file
 * opens a download panel, and the rt callbacks copy the downloaded file into the sound folder and
 * reload the player.
 */
package ir.galmedex.kelidebehesht;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;

/**
 * Static handlers reach views only through mostCurrent. They therefore work between
 * afterFirstLayout and onPause, which sets mostCurrent to null; onResume sets it back.
 */
public class actdoa extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so a null value means no instance is in
	 * the foreground.
	 */
	public static actdoa mostCurrent;
	/**
	 * Makes WaitForLayout run the one-time setup only once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag; it is true only until the first create
	 * event has been raised in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused by every later instance, so static
	 * state tied to it outlives single activities.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and keep only one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Static, so the player survives activity recreation; it is created in _process_globals, not
     * in _globals.
     */
    public static MediaPlayerWrapper _media = null;
/**
 * Night mode flag. It selects the grey levels _argb/_frgb used by _scvrefresh and the highlight
 * colours used in _pnl_click and _t2_tick.
 */
public static boolean _chekshab = false;
/**
 * Start time of the row after _newrow, compared by _t2_tick with the player position to decide
 * when to advance.
 */
public static int _intnext = 0;
/**
 * _oldrow and _newrow are positions of the previously and currently highlighted rows; both index
 * the scroll panel's children and _starttimes by position.
 */
public static int _oldrow = 0;
public static int _newrow = 0;
/**
 * Grey levels for the main text (_argb) and the translation text (_frgb): 75 and 110 in day mode,
 * 210 and 180 in night mode.
 */
public static int _argb = 0;
public static int _frgb = 0;
/**
 * Holds the intent extra "bookmark"; "0" means not bookmarked, and the bookmark click flips it
 * between "0" and "1".
 */
public static String _bookmarkinfo = "";
/**
 * True from the moment a download request is sent; while true, the download button cancels instead
 * of starting a new request.
 */
public static boolean _chekdownload = false;
/**
 * Text sizes for the main text, the translation and the extra panel, read from internal files by
 * _setfont.
 */
public static int _asize = 0;
public static int _tsize = 0;
public static int _fsize = 0;
/**
 * Whether each row gets a translation label; set by _setfont from the "Tchek" file and passed to
 * _scvrefresh.
 */
public static boolean _tchek = false;
public mycode _mycode = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public anywheresoftware.b4a.objects.Timer _t2 = null;
/**
 * Row ID to start-time string, filled in cursor order and read back by position with GetValueAt.
 */
public anywheresoftware.b4a.objects.collections.Map _starttimes = null;
public ir.teameight.projectssupport.T8Phone _phonelive = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _farsifont = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpouse = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgplay = null;
public mv.HideNavigationBar.StartHide _colorstatus = null;
public anywheresoftware.b4a.objects.IntentWrapper _intent = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbookmark = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgshab = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldownload = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lbldownload = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmatndownload = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public ir.aghajari.retrofit.Retrofit _rt = null;
public Object _request = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rut = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfazael = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svfazael = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _afont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tfont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ffont = null;
public ir.teameight.pushextra.actpopupsimple _actpopupsimple = null;
public ir.teameight.pushextra.pushextraservice _pushextraservice = null;
public ir.blue_saffron.libs.onesignal.BSOneSignal _bsonesignal = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public ir.galmedex.kelidebehesht.main _main = null;
public ir.galmedex.kelidebehesht.starter _starter = null;
public ir.galmedex.kelidebehesht.actmain _actmain = null;
public ir.galmedex.kelidebehesht.actlist _actlist = null;
public ir.galmedex.kelidebehesht.acthelp _acthelp = null;
public ir.galmedex.kelidebehesht.animatelayout _animatelayout = null;
public ir.galmedex.kelidebehesht.pushejsonservice _pushejsonservice = null;
 /**
  * The process BA is created only on the first onCreate; later instances reuse it and finish a
  * lingering previous instance instead.
  */
 @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.galmedex.kelidebehesht", "ir.galmedex.kelidebehesht.actdoa");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An instance that paused without finishing is closed here, so only the newly created
			// one stays live.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actdoa).");
				p.finish();
			}
		}
        // Marks the activity paused until afterFirstLayout clears the flag after activity_create
        // has been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, or Android rejects the request.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Drops the reference to an older activity BA until afterFirstLayout builds a new one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The wait runnable is handed to the starter helper; it is posted directly after 5 ms only
        // when that call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then fixes the layout params
     * to the measured pixel size and runs afterFirstLayout once for the current instance.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so views sized from it
			// would collapse.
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
	/**
	 * Builds the activity BA and ActivityWrapper, runs the process and per-activity globals, then
	 * raises activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent during the layout wait; the stale one then
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.galmedex.kelidebehesht", "ir.galmedex.kelidebehesht.actdoa");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.galmedex.kelidebehesht.actdoa", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before _globals, and both run before activity_create, because
        // _activity_create uses _media and every wrapper that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actdoa) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the activity_create handler ran in between and may have changed
		// which instance is current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actdoa) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu, so items added through addMenuItem during activity_create are
        // shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into Android menu items.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The home button on the action bar is enabled only when an activity_actionbarhomeclick
	 * handler exists.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the collected items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android not to show a menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased, and a click raises "<name>_click" with the item title
			// as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 /**
  * The action bar home button has the id android.R.id.home; any other item goes to the default
  * handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only if a handler for it exists, so a missing handler costs no
     * event dispatch.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lower-cased event name from the menu item and raises "<name>_click" when the
	 * item is tapped.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actdoa.class;
	}
	/**
	 * Cached handler lookups: null until the first key event, then the result of subExists.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled from a posted runnable rather than
			// inline; returning true keeps the system from acting on it now.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys go through the handler synchronously, and the default handling runs
				// only when it returns false.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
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
		 * A null or true result from activity_keypress consumes the key. A false result on the
		 * back key finishes the activity: _activity_keypress returns false when neither panel is
		 * open, so back then closes the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
			
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same caching as onKeyDown; a handler result of true or null consumes the key release.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before its first layout, and no pause event
        // is raised then.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actdoa) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event carries isFinishing as the user-closed flag, which decides in
        // _activity_pause whether the cursor is closed.
        if (mostCurrent != null) {
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		}
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// A paused but unfinished instance is remembered, so a later onCreate can finish it.
		if (!activityBA.activity.isFinishing()) {
        	previousOne = new WeakReference<Activity>(this);
		}
		anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is not finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null before the first layout; in that case afterFirstLayout raises
        // activity_resume itself.
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);			
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Raises activity_resume after onResume returns, but only if the same instance is still
	 * current when the message runs.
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
            BA.LogInfo("** Activity (actdoa) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		// The result goes to the BA first and then to the hook with the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
/**
 * Raises the globals event, which runs _globals and rebuilds every per-instance wrapper and resets
 * the per-screen statics.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission, pairing its name with whether the
 * grant code equals PERMISSION_GRANTED.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Calls main.initializeProcessGlobals by reflection. Any failure, including a missing class or
 * method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * The order matters: the layout must load before views are used, the intent must be read before
 * _beforeplay and the query, and _setfont must run before _scvrefresh because it sets the sizes,
 * fonts and _tchek.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// The timer ticks every 1000 ms into _t2_tick but is enabled only by the play button or a row
// click.
mostCurrent._t2.Initialize(processBA,"t2",1000);
mostCurrent._colorstatus.setStatusBarColor(mostCurrent.activityBA,0xFF26B6AF);
mostCurrent._starttimes.Initialize();
// The views used below, such as _scrollview1, the download panel and the title views, come from
// layout LytDoa.
mostCurrent._activity.LoadLayout("LytDoa",mostCurrent.activityBA);
mostCurrent._intent = mostCurrent._activity.GetStartingIntent();
mostCurrent._rut.GetSafeDirDefaultExternal("sound");
// Registers "Media" as the event prefix, so the end of playback calls _media_complete.
_media.Initialize2(processBA,"Media");
// Loads sound/<table>.mp3 into the player if the file exists; otherwise the player is left
// unloaded.
_beforeplay();
// The table name comes from the intent extra "table" and is quoted, so the cursor walks every row
// of that table.
mostCurrent._cur.setObject(actlist._sql.ExecQuery("SELECT * FROM "+_quoteidentifier(BA.ObjectToString(mostCurrent._intent.GetExtra("table")))));
// The title image is an asset named from the extra: an "imgtitle" of "3" loads "t-3.png".
mostCurrent._imgtitle.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"t-"+BA.ObjectToString(mostCurrent._intent.GetExtra("imgtitle"))+".png").getObject());
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._intent.GetExtra("txttitle")));
_bookmarkinfo = BA.ObjectToString(mostCurrent._intent.GetExtra("bookmark"));
// Only the exact string "0" shows btnBookmark1; any other value, including an empty one, shows
// btnBookmark2.
if ((_bookmarkinfo).equals("0")) { 
mostCurrent._imgbookmark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnBookmark1.png").getObject());
 }else {
mostCurrent._imgbookmark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnBookmark2.png").getObject());
 };
 // Row ID -> start time of the row in the audio
{
// One map entry per cursor row, so the map size equals the row count when IDs are distinct.
final int limit = mostCurrent._cur.getRowCount()-1;
for (int i = 0; i <= limit; i++) {
mostCurrent._cur.setPosition(i);
// _starttimes is filled in cursor order, and every later lookup uses GetValueAt with a row position,
// never Get with an ID. Position i therefore has to be row i, the same number stored as the tag of
// row i's panel in _scvrefresh. That holds only while the ID column has no duplicates, since a
// repeated key replaces an entry instead of adding one. An empty cursor gives limit -1 and leaves
// the map empty.
mostCurrent._starttimes.Put(mostCurrent._cur.GetInt("ID"),mostCurrent._cur.GetString("Starttime"));
 }
};
// Day-mode grey levels, set before the list is built so that _scvrefresh uses them.
_argb = 75;
_frgb = 110;
_setfont();
_scvrefresh(_tchek);
// Keeps the screen on while the screen is shown; _activity_pause turns it off again.
mostCurrent._phonelive.SetScreenOn(mostCurrent.activityBA);
_fazaeldata();
return "";
}
/**
 * Quotes a table name as an SQL identifier and doubles inner quotes: my"tab becomes "my""tab".
 */
private static String _quoteidentifier(String _name) {
return "\"" + _name.replace("\"", "\"\"") + "\"";
}
/**
 * For back, an open panel is closed first (download before the extra panel) and true keeps the
 * activity. With no panel open, playback is stopped, the cursor closed and false returned, so
 * runDirectly finishes the activity. Other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
// switchObjectToInt yields 0 for the back key and -1 for any other key, which lands in default.
if (mostCurrent._pnldownload.getVisible()) { 
mostCurrent._pnldownload.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
 }else 
{ if (mostCurrent._pnlfazael.getVisible()) { 
mostCurrent._pnlfazael.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_media.IsPlaying()) { 
_media.Stop();
 };
// The cursor is closed here because returning false leads straight to finish.
mostCurrent._cur.Close();
return false;
 };
 }
 break; }
default: {
return false; }
}
;
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Playback stops only when the user closes the activity; on any other pause it keeps running.
if (_userclosed && _media.IsPlaying()) { 
_media.Stop();};
mostCurrent._phonelive.SetScreenOff(mostCurrent.activityBA);
// The cursor is closed only when the user closes the activity; after any other pause the
// instance resumes without a new create, and _scvrefresh still reads the cursor.
if (_userclosed) { 
mostCurrent._cur.Close();};
// Sets the fade transition used when this activity goes away.
animatelayout._setanimation(mostCurrent.activityBA,"fadein","fadeout");
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Loads sound/<table>.mp3 from the default external folder when it exists. It runs at create,
 * after stop and completion to reload the file, and after a download.
 */
public static String  _beforeplay() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"sound/"+BA.ObjectToString(mostCurrent._intent.GetExtra("table"))+".mp3")) { 
_media.Load(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"sound/"+BA.ObjectToString(mostCurrent._intent.GetExtra("table"))+".mp3");
 };
return "";
}
/**
 * Plays only when the file exists and relies on _beforeplay having loaded it; otherwise it opens
 * the download panel with the progress reset to 0.
 */
public static String  _checkmedia() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"sound/"+BA.ObjectToString(mostCurrent._intent.GetExtra("table"))+".mp3")) { 
_media.Play();
mostCurrent._imgpouse.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgplay.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// Brought to front so the download panel is drawn above the list.
mostCurrent._pnldownload.BringToFront();
mostCurrent._progressbar1.setProgress(0);
mostCurrent._pnldownload.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Calls setVerticalScrollBarEnabled(false) by reflection on the given scroll view.
 */
public static String  _disablescroolbar(anywheresoftware.b4a.objects.ScrollViewWrapper _sc) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = _sc.getObject();
_rf.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Builds the selectable extra-text label inside _svfazael once per create, but only when the
 * "table" extra is non-empty.
 */
public static String  _fazaeldata() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
JavaObject _jo = null;
if ((mostCurrent._intent.GetExtra("table")).equals("") == false) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// Added at the scroll view's full size first; its height is replaced below after the text is
// measured.
mostCurrent._svfazael.getPanel().AddView((android.view.View)(_lbl.getObject()),0,0,mostCurrent._svfazael.getWidth(),mostCurrent._svfazael.getHeight());
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._mycode._convertenglish(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._intent.GetExtra("fazael")))));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl.setTextSize(_fsize);
_lbl.setTypeface(mostCurrent._ffont.getObject());
_setlinespace(_lbl,(float) (1.2));
// Measured height times 1.25: a text measuring 400 px gets a 500 px label.
_lbl.setHeight((int) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))*1.25));
mostCurrent._svfazael.getPanel().setHeight(_lbl.getHeight());
_disablescroolbar(mostCurrent._svfazael);
_jo = new JavaObject();
_jo.setObject(_lbl.getObject());
// Lets the user select and copy the text, called by reflection through JavaObject.
_jo.RunMethod("setTextIsSelectable",new Object[]{anywheresoftware.b4a.keywords.Common.True});
 };
return "";
}
/**
 * Recreates every per-instance wrapper and resets the per-screen statics. _media is left alone
 * because it belongs to the process globals.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._t2 = new anywheresoftware.b4a.objects.Timer();
_chekshab = false;
mostCurrent._starttimes = new anywheresoftware.b4a.objects.collections.Map();
_intnext = 0;
mostCurrent._phonelive = new ir.teameight.projectssupport.T8Phone();
_oldrow = 0;
_newrow = 0;
mostCurrent._farsifont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// _farsifont is the typeface of every toast built with CSBuilder in this file.
mostCurrent._farsifont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
mostCurrent._imgpouse = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgplay = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._colorstatus = new mv.HideNavigationBar.StartHide();
mostCurrent._intent = new anywheresoftware.b4a.objects.IntentWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgbookmark = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgshab = new anywheresoftware.b4a.objects.ImageViewWrapper();
_argb = 0;
_frgb = 0;
_bookmarkinfo = "";
mostCurrent._pnldownload = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbldownload = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblmatndownload = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._rt = new ir.aghajari.retrofit.Retrofit();
// No download request exists until the download button sends one.
mostCurrent._request = anywheresoftware.b4a.keywords.Common.Null;
_chekdownload = false;
mostCurrent._rut = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._pnlfazael = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._svfazael = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_asize = 0;
_tsize = 0;
_fsize = 0;
mostCurrent._afont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._tfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._ffont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tchek = false;
return "";
}
/**
 * Each ResumableSub runs its state 0 at once, then Sleep returns control and the runtime calls
 * resume again after 400 ms with state 1.
 */
public static void  _imgback_click() throws Exception{
ResumableSub_imgBack_Click rsub = new ResumableSub_imgBack_Click(null);
rsub.resume(processBA, null);
}
/**
 * The parent passed in is null; the body reaches everything through the static mostCurrent, _media
 * and processBA.
 */
public static class ResumableSub_imgBack_Click extends BA.ResumableSub {
public ResumableSub_imgBack_Click(ir.galmedex.kelidebehesht.actdoa parent) {
this.parent = parent;
}
ir.galmedex.kelidebehesht.actdoa parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn.setObject((android.view.View)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
// The 400 ms wait lets the scale animation of the button finish before the activity closes.
Common.Sleep(mostCurrent.activityBA,this,400);
return;
case 1:
this.state = -1;
// After finish, the cursor is closed and playback stopped, matching the back-key path in
// _activity_keypress.
mostCurrent._activity.Finish();
mostCurrent._cur.Close();
if (_media.IsPlaying()) { 
_media.Stop();
 };
if (true) break;

            }
        }
    }
}
/**
 * Hides the extra-text panel 400 ms after the tap, once the button animation has finished.
 */
public static void  _imgbackfazael_click() throws Exception{
ResumableSub_imgBackFazael_Click rsub = new ResumableSub_imgBackFazael_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_imgBackFazael_Click extends BA.ResumableSub {
public ResumableSub_imgBackFazael_Click(ir.galmedex.kelidebehesht.actdoa parent) {
this.parent = parent;
}
ir.galmedex.kelidebehesht.actdoa parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn.setObject((android.view.View)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
Common.Sleep(mostCurrent.activityBA,this,400);
return;
case 1:
this.state = -1;
mostCurrent._pnlfazael.SetVisibleAnimated(500,Common.False);
if (true) break;

            }
        }
    }
}
/**
 * Toggles the bookmark 400 ms after the tap: it swaps the icon, shows a toast, writes the favorite
 * column of tbtitle for the intent's "id" and flips _bookmarkinfo.
 */
public static void  _imgbookmark_click() throws Exception{
ResumableSub_imgBookmark_Click rsub = new ResumableSub_imgBookmark_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_imgBookmark_Click extends BA.ResumableSub {
public ResumableSub_imgBookmark_Click(ir.galmedex.kelidebehesht.actdoa parent) {
this.parent = parent;
}
ir.galmedex.kelidebehesht.actdoa parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
CSBuilder _cs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
_cs = new CSBuilder();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,400);
return;
case 1:
this.state = -1;
// Compared with the current state, so a second tap on the same screen undoes the first.
if ((_bookmarkinfo).equals("0")) { 
mostCurrent._imgbookmark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnBookmark2.png").getObject());
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size(14).Typeface(mostCurrent._farsifont.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0647 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646 \u0634\u062f\u0647 \u0647\u0627 \u062f\u0631 \u0635\u0641\u062d\u0647 \u0627\u0635\u0644\u06cc \u0627\u0636\u0627\u0641\u0647 \u0634\u062f.")).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.False);
// The id is bound as a parameter, so its value is never spliced into the SQL text.
actlist._sql.ExecNonQuery2("update tbtitle set favorite = 1 where id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._intent.GetExtra("id")}));
_bookmarkinfo = "1";
 }else {
mostCurrent._imgbookmark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnBookmark1.png").getObject());
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size(14).Typeface(mostCurrent._farsifont.getObject()).Append(BA.ObjectToCharSequence("\u0627\u0632 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646 \u0634\u062f\u0647 \u0647\u0627 \u062f\u0631 \u0635\u0641\u062d\u0647 \u0627\u0635\u0644\u06cc \u062d\u0630\u0641 \u0634\u062f.")).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.False);
actlist._sql.ExecNonQuery2("update tbtitle set favorite = 0 where id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._intent.GetExtra("id")}));
_bookmarkinfo = "0";
 };
if (true) break;

            }
        }
    }
}
/**
 * Shows the extra-text panel if the "fazael" extra is non-empty; otherwise it shows a toast.
 */
public static void  _imgfazael_click() throws Exception{
ResumableSub_imgFazael_Click rsub = new ResumableSub_imgFazael_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_imgFazael_Click extends BA.ResumableSub {
public ResumableSub_imgFazael_Click(ir.galmedex.kelidebehesht.actdoa parent) {
this.parent = parent;
}
ir.galmedex.kelidebehesht.actdoa parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
CSBuilder _cs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,400);
return;
case 1:
this.state = -1;
if ((mostCurrent._intent.GetExtra("fazael")).equals("") == false) { 
mostCurrent._pnlfazael.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.True);
 }else {
_cs = new CSBuilder();
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size(14).Typeface(mostCurrent._farsifont.getObject()).Append(BA.ObjectToCharSequence("\u0641\u0636\u06cc\u0644\u062a\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!")).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
if (true) break;

            }
        }
    }
}
/**
 * Plays from the current player position and starts the highlight timer.
 */
public static String  _imgplay_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
// With _newrow at 0, _intnext is set to row 1's start: starts of 0 and 4200 give 4200, so _t2_tick
// advances once the position passes 4200.
if (_newrow==0) { 
_intnext = (int)(BA.ObjectToNumber(mostCurrent._starttimes.GetValueAt(_newrow+1)));
 };
_checkmedia();
// Enabled only if off, so repeated taps do not restart the timer.
if (mostCurrent._t2.getEnabled()==false) { 
mostCurrent._t2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Pauses at once, while the play and pause icons swap only after the 400 ms animation wait.
 */
public static void  _imgpouse_click() throws Exception{
ResumableSub_imgpouse_Click rsub = new ResumableSub_imgpouse_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_imgpouse_Click extends BA.ResumableSub {
public ResumableSub_imgpouse_Click(ir.galmedex.kelidebehesht.actdoa parent) {
this.parent = parent;
}
ir.galmedex.kelidebehesht.actdoa parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_p.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// parent is null here; parent.mostCurrent and parent._media still work because they are static
// fields, which Java resolves by type without dereferencing the reference.
parent.mostCurrent._mycode._animscale(mostCurrent.activityBA,_p);
parent._media.Pause();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,400);
return;
case 1:
this.state = -1;
parent.mostCurrent._imgpouse.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._imgplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
    }
}
/**
 * Switches between night and day mode. Each switch swaps the background, sets the grey levels and
 * rebuilds the whole list, so the next _t2_tick recolours the current row.
 */
public static String  _imgshab_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
// false means day mode is showing, so the tap switches to night.
if (_chekshab==Common.False) { 
_chekshab = Common.True;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),"bgShab.jpg").getObject());
_bmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground(_bmp.getObject());
_argb = 210;
_frgb = 180;
// Rebuilding is needed because the grey levels are applied only when the labels are created.
_scvrefresh(_tchek);
mostCurrent._imgshab.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"btnshab2.png").getObject());
 }else {
_chekshab = Common.False;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),"bgmatn.jpg").getObject());
_bmp.setGravity(Common.Gravity.FILL);
mostCurrent._activity.setBackground(_bmp.getObject());
_argb = 75;
_frgb = 110;
_scvrefresh(_tchek);
mostCurrent._imgshab.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"btnshab.png").getObject());
 };
return "";
}
/**
 * Stops playback, reloads the file through _beforeplay, so the next play starts from the
 * beginning, and clears the highlight of the current row. It then resets the tracking to row 0.
 */
public static String  _imgstop_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
// _beforeplay reloads the file after Stop, so the next Play starts from the beginning.
_media.Stop();
_beforeplay();
mostCurrent._imgpouse.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
_oldrow = _newrow;
_v2 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Child i of the scroll panel is row i, because _scvrefresh adds only row panels, in cursor order.
_v2.setObject(mostCurrent._scrollview1.getPanel().GetView(_oldrow).getObject());
_v2.setColor(Common.Colors.ARGB(0,255,255,255));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_v2.getObject()));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Child 0 of a row panel is the main text label, the first view added to it.
_lbl.setObject((android.widget.TextView)(_pnl.GetView(0).getObject()));
// DarkGray is used here in both day and night mode.
_lbl.setTextColor(Common.Colors.DarkGray);
mostCurrent._t2.setEnabled(Common.False);
_newrow = 0;
// Same rule as in _imgplay_click: after a reset, _intnext is row 1's start time.
_intnext = (int)(BA.ObjectToNumber(mostCurrent._starttimes.GetValueAt(_newrow+1)));
return "";
}
/**
 * 400 ms after the tap, it either starts the download of the missing audio or cancels the running
 * one, depending on _chekdownload.
 */
public static void  _lbldownload_click() throws Exception{
ResumableSub_lblDownload_Click rsub = new ResumableSub_lblDownload_Click(null);
rsub.resume(processBA, null);
}
/**
 * Runs only after the 400 ms wait, so the button animation shows before the download state
 * changes.
 */
public static class ResumableSub_lblDownload_Click extends BA.ResumableSub {
public ResumableSub_lblDownload_Click(ir.galmedex.kelidebehesht.actdoa parent) {
this.parent = parent;
}
ir.galmedex.kelidebehesht.actdoa parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
CSBuilder _cs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._mycode._animscale(mostCurrent.activityBA,_btn);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,400);
return;
case 1:
this.state = -1;
// No request is running: a connection check decides between starting one and showing a toast.
if (_chekdownload==Common.False) { 
if (parent.mostCurrent._mycode._checkconnection(mostCurrent.activityBA)==Common.True) { 
parent.mostCurrent._rt.Initialize2(parent.processBA,"http://www.audio-host.example");
// Event prefix "rt" routes progress, success, cancel and error to the _rt_ handlers. The path ends
// in <table>.mp3 under the base address given above.
parent.mostCurrent._request = parent.mostCurrent._rt.Download("rt","/app/kelidebehesht/sound/"+BA.ObjectToString(parent.mostCurrent._intent.GetExtra("table"))+".mp3");
parent.mostCurrent._lblmatndownload.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u0648\u062a\n\u0644\u0637\u0641\u0627\u064b \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f..."));
parent.mostCurrent._lbldownload.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"btncancel.png").getObject());
parent.mostCurrent._progressbar1.setVisible(Common.True);
parent._chekdownload = Common.True;
 }else {
_cs = new CSBuilder();
_cs.Initialize().Typeface(parent.mostCurrent._farsifont.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Size(15).Color(Common.Colors.White).Append(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0634\u0648\u06cc\u062f!")).PopAll();
Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),Common.True);
 };
 }else {
// _chekdownload stays true here; _rt_oncancel and _rt_onerror reset it.
parent.mostCurrent._rt.Unsubscribe(parent.mostCurrent._request);
 };
if (true) break;

            }
        }
    }
}
/**
 * Called at the end of playback. It resets the icons, clears the highlight of the current row,
 * stops the timer, returns to row 0 and scrolls to the top.
 */
public static String  _media_complete() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_media.Stop();
_beforeplay();
mostCurrent._imgpouse.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
_oldrow = _newrow;
_v2 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v2.setObject(mostCurrent._scrollview1.getPanel().GetView(_oldrow).getObject());
_v2.setColor(Common.Colors.ARGB(0,255,255,255));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_v2.getObject()));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_pnl.GetView(0).getObject()));
_lbl.setTextColor(Common.Colors.DarkGray);
mostCurrent._t2.setEnabled(Common.False);
_newrow = 0;
// A value of 1 instead of row 1's start; the next play from row 0 recomputes it in _imgplay_click
// anyway.
_intnext = 1;
// Returns the list to its first row, matching _newrow 0.
mostCurrent._scrollview1.setScrollPosition(0);
return "";
}
/**
 * Jumps playback to the tapped row: it seeks to the row's start, highlights it, restores the
 * previous row's colour and points _intnext at the next row.
 */
public static String  _pnl_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v3 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
try { _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The row highlighted before the tap, used below to restore its colour.
_oldrow = _newrow;
// The panel tag is the cursor position set in _scvrefresh, so it indexes _starttimes and the scroll
// panel's children directly.
_newrow = (int)(BA.ObjectToNumber(_pnl.getTag()));
// The last row has no next start: with 5 rows and tag 4, 5 < 5 fails and _intnext keeps its value.
if (_newrow+1<mostCurrent._starttimes.getSize()) { _intnext = (int)(BA.ObjectToNumber(mostCurrent._starttimes.GetValueAt(_newrow+1))); };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"sound/"+BA.ObjectToString(mostCurrent._intent.GetExtra("table"))+".mp3")) { 
// The Starttime value is used as the seek position, in the same unit as getPosition.
_media.setPosition((int)(BA.ObjectToNumber(mostCurrent._starttimes.GetValueAt(_newrow))));
_media.Play();
mostCurrent._imgpouse.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgplay.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._t2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_v2 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v2.setObject(mostCurrent._scrollview1.getPanel().GetView(_newrow).getObject());
// The alpha is 0, so the panel stays transparent; the visible highlight is the text colour set
// below.
_v2.setColor(Common.Colors.ARGB(0,243,176,1));
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl2.setObject((android.view.ViewGroup)(_v2.getObject()));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_pnl2.GetView(0).getObject()));
// Highlight text colours: 0xFF016D9A in day mode and 0xFF989932 in night mode, the same pair as in
// _t2_tick.
if (_chekshab==Common.False) { 
_lbl.setTextColor(0xFF016D9A);
 }else {
_lbl.setTextColor(0xFF989932);
 };
// The old row gets back the normal grey for the current mode: 75 in day mode, 210 in night mode.
_v3 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v3.setObject(mostCurrent._scrollview1.getPanel().GetView(_oldrow).getObject());
_v3.setColor(Common.Colors.ARGB(0,255,255,255));
_pnl3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl3.setObject((android.view.ViewGroup)(_v3.getObject()));
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.setObject((android.widget.TextView)(_pnl3.GetView(0).getObject()));
if (_chekshab==Common.False) { 
_lbl2.setTextColor(Common.Colors.RGB(75,75,75));
 }else {
_lbl2.setTextColor(Common.Colors.RGB(210,210,210));
 };
 }else {
// Without the audio file, a row tap opens the download panel, as _checkmedia does.
mostCurrent._pnldownload.BringToFront();
mostCurrent._progressbar1.setProgress(0);
mostCurrent._pnldownload.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e) {
			// Any failure in the steps above is logged and the remaining steps are skipped.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
public static String  _pnldownload_click() throws Exception{
return "";
}
public static String  _pnlfazael_click() throws Exception{
return "";
}
/**
 * Creates the process-wide player once; activities later only initialize and load it.
 */
public static String  _process_globals() throws Exception{
_media = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Restores the download panel to its idle state: hidden, progress 0 and hidden, download icon,
 * prompt text, and _chekdownload false.
 */
public static String  _rt_oncancel() throws Exception{
CSBuilder _cs = null;
_cs = new CSBuilder();
_cs.Initialize().Typeface(mostCurrent._farsifont.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Size(15).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0635\u0648\u062a \u0645\u062a\u0648\u0642\u0641 \u0634\u062f!")).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnldownload.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setProgress(0);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldownload.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btndownload.png").getObject());
mostCurrent._lblmatndownload.setText(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0635\u0648\u062a \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a!\n\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u0648\u062a \u0647\u0633\u062a\u06cc\u062f\u061f"));
// Reset last, so the next tap on the download button starts a new request.
_chekdownload = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _rt_oncompleted() throws Exception{
return "";
}
/**
 * Same reset as _rt_oncancel, with the same toast; the url and status are not shown.
 */
public static String  _rt_onerror(String _url,int _status) throws Exception{
CSBuilder _cs = null;
_cs = new CSBuilder();
_cs.Initialize().Typeface(mostCurrent._farsifont.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Size(15).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0635\u0648\u062a \u0645\u062a\u0648\u0642\u0641 \u0634\u062f!")).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnldownload.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setProgress(0);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldownload.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btndownload.png").getObject());
mostCurrent._lblmatndownload.setText(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0635\u0648\u062a \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a!\n\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u0648\u062a \u0647\u0633\u062a\u06cc\u062f\u061f"));
_chekdownload = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The bar is set straight to the reported progress value.
 */
public static String  _rt_onprogress(String _url,int _progress,long _totalsize,long _total) throws Exception{
mostCurrent._progressbar1.setProgress(_progress);
return "";
}
public static String  _rt_onstart(String _url) throws Exception{
return "";
}
/**
 * Hides the panel and shows a toast, then copies the downloaded file to sound/<filename> in the
 * default external folder. After a zero-length Sleep it reloads the player and deletes the
 * downloaded copy.
 */
public static void  _rt_onsucess(String _url,String _path,String _filename,long _filesize) throws Exception{
ResumableSub_rt_onSucess rsub = new ResumableSub_rt_onSucess(null,_url,_path,_filename,_filesize);
rsub.resume(processBA, null);
}
/**
 * _beforeplay finds the copy only when _filename equals "<table>.mp3", since it looks for
 * sound/<table>.mp3.
 */
public static class ResumableSub_rt_onSucess extends BA.ResumableSub {
public ResumableSub_rt_onSucess(ir.galmedex.kelidebehesht.actdoa parent,String _url,String _path,String _filename,long _filesize) {
this.parent = parent;
this._url = _url;
this._path = _path;
this._filename = _filename;
this._filesize = _filesize;
}
ir.galmedex.kelidebehesht.actdoa parent;
String _url;
String _path;
String _filename;
long _filesize;
CSBuilder _cs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._pnldownload.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
_cs = new CSBuilder();
_cs.Initialize().Typeface(parent.mostCurrent._farsifont.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Size(15).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0635\u0648\u062a \u06a9\u0627\u0645\u0644 \u0634\u062f.")).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.True);
// The target folder has to exist for the copy to succeed.
anywheresoftware.b4a.keywords.Common.File.Copy(_path,_filename,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"sound/"+_filename);
// A zero-length Sleep returns control to the message queue once before the player is reloaded.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
return;
case 1:
this.state = -1;
_beforeplay();
// The original is removed only after the copy and the reload, so the file is never missing in both
// places.
anywheresoftware.b4a.keywords.Common.File.Delete(_path,_filename);
if (true) break;

            }
        }
    }
}
/**
 * Builds one panel per cursor row, in cursor order, with each panel's tag set to its position.
 * Panels are stacked from _mytop, and the inner panel's height is set to the total so the whole
 * list scrolls.
 */
public static String  _scvrefresh(boolean _tchek) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.ImageViewWrapper _bo = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
int _mytop = 0;
// Clearing first keeps children numbered 0..n-1, the positions _pnl_click, _t2_tick and
// _imgstop_click use to find rows.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
{
final int limit = mostCurrent._cur.getRowCount()-1;
for (_i = 0; _i <= limit; _i++) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._cur.setPosition(_i);
// Rows whose Tarjomeh column equals "samim" take the translation font and size; every other row
// takes the main font and size.
if ((mostCurrent._cur.GetString("Tarjomeh")).equals("samim")) { 
_lbl.setTypeface(mostCurrent._tfont.getObject());
_lbl.setTextSize(_tsize);
 }else {
_lbl.setTypeface(mostCurrent._afont.getObject());
_lbl.setTextSize(_asize);
 };
// The same grey level goes in all three channels: 75 gives RGB(75,75,75) in day mode.
_lbl.setTextColor(Common.Colors.RGB(_argb,_argb,_argb));
_lbl.setGravity(Common.Gravity.CENTER);
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._mycode._convertenglish(mostCurrent.activityBA,mostCurrent._cur.GetString("Matn"))));
_setlinespace(_lbl,(float) (1.2));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"Pnl");
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[])(Common.Null));
_gd.setCornerRadius((float) (Common.DipToCurrent(15)));
_pnl.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// The tag is the cursor position, which _pnl_click reads as the new row.
_pnl.setTag(_i);
_pnl.setColor(Common.Colors.ARGB(0,255,255,255));
// The label is added first with a 10 dip placeholder height; it needs its width before its wrapped
// text height can be measured.
_pnl.AddView((android.view.View)(_lbl.getObject()),Common.DipToCurrent(5),Common.DipToCurrent(5),mostCurrent._scrollview1.getWidth()-Common.DipToCurrent(10),Common.DipToCurrent(10));
// Measured height times 1.2: a 300 px text gives a 360 px label.
_lbl.setHeight((int) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))*1.2));
_bo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bo.Initialize(mostCurrent.activityBA,"");
_bo.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"border.png").getObject());
_bo.setGravity(Common.Gravity.FILL);
// With translations on, each panel holds the main label, then the translation label 10 dip below
// it, then the border image 12 dip below that.
if (_tchek==Common.True) { 
 // Translation label below the main text
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setTypeface(mostCurrent._tfont.getObject());
_lbl2.setTextSize(_tsize);
_lbl2.setTextColor(Common.Colors.RGB(_frgb,_frgb,_frgb));
_lbl2.setGravity(Common.Gravity.CENTER);
// For "samim" rows the translation label stays empty, because the main label already uses the
// translation font.
if ((mostCurrent._cur.GetString("Tarjomeh")).equals("samim") == false) { 
_lbl2.setText(BA.ObjectToCharSequence(mostCurrent._mycode._convertenglish(mostCurrent.activityBA,mostCurrent._cur.GetString("Tarjomeh"))));
 };
_setlinespace(_lbl2,(float) (1.1));
// The top is the main label's height plus 10 dip, so both labels start 5 dip apart plus their
// margins.
_pnl.AddView((android.view.View)(_lbl2.getObject()),Common.DipToCurrent(5),_lbl.getHeight()+Common.DipToCurrent(10),mostCurrent._scrollview1.getWidth()-Common.DipToCurrent(10),Common.DipToCurrent(10));
_lbl2.setHeight((int) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_lbl2.getObject(),BA.ObjectToCharSequence(_lbl2.getText()))*1.1));
// The border sits at 15 percent of the screen width, is 56 percent wide and 8.6 percent of the
// width tall: on a 1000 px wide screen that is x 150, width 560, height 86.
_pnl.AddView((android.view.View)(_bo.getObject()),Common.PerXToCurrent(15,mostCurrent.activityBA),_lbl2.getTop()+_lbl2.getHeight()+Common.DipToCurrent(12),Common.PerXToCurrent(56,mostCurrent.activityBA),(int) (Common.PerXToCurrent(86,mostCurrent.activityBA)/10.0));
// Panel height is the sum of the three views plus 16 dip.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_pnl.getObject()),0,_mytop,mostCurrent._scrollview1.getWidth(),_lbl.getHeight()+_lbl2.getHeight()+_bo.getHeight()+Common.DipToCurrent(16));
 }else {
// Without translations the border goes 12 dip below the main label, and the panel height drops the
// translation label.
_pnl.AddView((android.view.View)(_bo.getObject()),Common.PerXToCurrent(15,mostCurrent.activityBA),_lbl.getTop()+_lbl.getHeight()+Common.DipToCurrent(12),Common.PerXToCurrent(56,mostCurrent.activityBA),(int) (Common.PerXToCurrent(86,mostCurrent.activityBA)/10.0));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_pnl.getObject()),0,_mytop,mostCurrent._scrollview1.getWidth(),_lbl.getHeight()+_bo.getHeight()+Common.DipToCurrent(16));
 };
// Each panel starts 10 dip below the previous one: at density 2, a 200 px panel moves _mytop by
// 220.
_mytop = _mytop+_pnl.getHeight()+Common.DipToCurrent(10);
 }
};
// Without this height the inner panel would not extend past the visible area and the list could
// not scroll to its end.
mostCurrent._scrollview1.getPanel().setHeight(_mytop);
_disablescroolbar(mostCurrent._scrollview1);
return "";
}
/**
 * Reads sizes, font choices and the translation flag from files in the internal folder. A missing
 * file or a non-numeric size makes the exception propagate out of _activity_create.
 */
public static String  _setfont() throws Exception{
// Parsed as double, then truncated: "18.5" gives 18.
_asize = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Asize")));
_tsize = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tsize")));
_fsize = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Fsize")));
// The file text is matched against five fixed names; a text matching none leaves _afont as
// _globals created it.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Afont"),"\u0639\u062b\u0645\u0627\u0646 \u0637\u0647","\u0646\u06cc\u0631\u06cc\u0632\u06cc","\u0627\u06cc\u0631\u0627\u0646\u0633\u0646\u0633","\u0633\u0645\u06cc\u0645","\u0646\u0627\u0632\u0646\u06cc\u0646")) {
case 0: {
mostCurrent._afont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("uthmantn.otf"));
 break; }
case 1: {
mostCurrent._afont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("neirizi.ttf"));
 break; }
case 2: {
mostCurrent._afont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
 break; }
case 3: {
mostCurrent._afont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("fontsamim.ttf"));
 break; }
case 4: {
mostCurrent._afont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("nazanin.TTF"));
 break; }
}
;
// The translation font and the extra-panel font below each accept three names, and an unmatched
// text leaves the typeface unchanged.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tfont"),"\u0627\u06cc\u0631\u0627\u0646\u0633\u0646\u0633","\u0633\u0645\u06cc\u0645","\u0646\u0627\u0632\u0646\u06cc\u0646")) {
case 0: {
mostCurrent._tfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
 break; }
case 1: {
mostCurrent._tfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("fontsamim.ttf"));
 break; }
case 2: {
mostCurrent._tfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("nazanin.TTF"));
 break; }
}
;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Ffont"),"\u0627\u06cc\u0631\u0627\u0646\u0633\u0646\u0633","\u0633\u0645\u06cc\u0645","\u0646\u0627\u0632\u0646\u06cc\u0646")) {
case 0: {
mostCurrent._ffont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
 break; }
case 1: {
mostCurrent._ffont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("fontsamim.ttf"));
 break; }
case 2: {
mostCurrent._ffont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("nazanin.TTF"));
 break; }
}
;
// Two accepted values; any other text leaves _tchek as it was, which is false after _globals.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Tchek"),"\u0641\u0639\u0627\u0644","\u063a\u06cc\u0631 \u0641\u0639\u0627\u0644")) {
case 0: {
_tchek = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
_tchek = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
return "";
}
/**
 * Calls TextView.setLineSpacing by reflection with 2 px of extra space and the given multiplier,
 * such as 1.2.
 */
public static String  _setlinespace(anywheresoftware.b4a.objects.LabelWrapper _lbl,float _space) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _tv = null;
_tv = new anywheresoftware.b4a.agraham.reflection.Reflection();
_tv.Target = _lbl.getObject();
// The first argument is the added spacing and the second the multiplier, both passed as float.
_tv.RunMethod3("setLineSpacing",BA.NumberToString(2),"java.lang.float",BA.NumberToString(_space),"java.lang.float");
return "";
}
/**
 * One tick does one of two things. Either it leaves the current row for the next one, or it
 * highlights the current row and scrolls to it while playing. Trace: starts 0, 4200 and 9000,
 * position 4500, so row 0 is greyed and _newrow becomes 1 with _intnext 9000; the next tick at
 * 5500 highlights row 1.
 */
public static String  _t2_tick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
try { // Once playback passes the next start time, unhighlight the current row and move on
// _media.getPosition() is in milliseconds, so the Starttime values behind _intnext must be
// milliseconds too. With t2 ticking every 1000 ms, at most one row advances per tick: two rows
// that start 0.4 s apart are stepped through over two ticks. The last row has no next start time,
// so it stays current until playback ends.
if (_media.getPosition()>_intnext && _newrow+1<mostCurrent._starttimes.getSize()) { 
// The row being left, whose label goes back to the normal grey for the current mode.
_oldrow = _newrow;
_v2 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v2.setObject(mostCurrent._scrollview1.getPanel().GetView(_oldrow).getObject());
_v2.setColor(Common.Colors.ARGB(0,255,255,255));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_v2.getObject()));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_pnl.GetView(0).getObject()));
if (_chekshab==Common.False) { 
_lbl.setTextColor(Common.Colors.RGB(75,75,75));
 }else {
_lbl.setTextColor(Common.Colors.RGB(210,210,210));
 };
// Only the row index moves in this tick; the new row is highlighted on the following tick, in the
// else branch.
_newrow = _newrow+1;
_intnext = (int)(BA.ObjectToNumber(mostCurrent._starttimes.GetValueAt(_newrow+1)));
 }else {
// Re-applies the highlight on every tick, which restores it after _scvrefresh has rebuilt the
// list.
_v1 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v1.setObject(mostCurrent._scrollview1.getPanel().GetView(_newrow).getObject());
_v1.setColor(Common.Colors.ARGB(0,243,176,1));
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl2.setObject((android.view.ViewGroup)(_v1.getObject()));
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.setObject((android.widget.TextView)(_pnl2.GetView(0).getObject()));
if (_chekshab==Common.False) { 
_lbl2.setTextColor(0xFF016D9A);
 }else {
_lbl2.setTextColor(0xFF989932);
 };
if (_media.IsPlaying()) { 
// Scrolls so the current row's panel sits at the top of the visible area, but only while audio is
// playing.
mostCurrent._scrollview1.setScrollPosition(_pnl2.getTop());
 };
 };
 } 
       catch (Exception e) {
			// A failure in any step above is logged, and the timer keeps ticking.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
}
