/*
 * Lists the titles of one category, or of the favorites, from a database in internal storage,
 * filters them as the user types and opens actdoa on a tapped row. The lifecycle code creates
 * processBA once per process, waits in WaitForLayout for a measured layout, and then
 * afterFirstLayout raises globals, activity_create and activity_resume. _activity_create opens the
 * shared _sql and reads _title. Every resume, every search change and every category button calls
 * _listrefresh, which replaces _cur and rebuilds the rows, and _pnlrow_click reads the tapped row
 * back from _cur. Pause closes _cur, and back goes through activity_keypress, whose false answer
 * lets HandleKeyDelayed finish the list.
 */
package ir.galmedex.kelidebehesht;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class actlist extends Activity {
	public static actlist mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
/**
 * Created in _process_globals and opened in the first _activity_create, so one connection serves
 * every instance for the life of the process.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * The category being shown: the "title" extra, "3", "4" or "5" from the page buttons, or
 * "bookmark" for the favorites.
 */
public static String _title = "";
/**
 * Holds the rows of the last query; it stays open between _listrefresh and _pnlrow_click and is
 * closed on pause.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etsearch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgotherpage = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpagedoa = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svlist = null;
 @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        
		// processBA is created once per process and shared by every instance of this activity;
		// later creates reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.galmedex.kelidebehesht", "ir.galmedex.kelidebehesht.actlist");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An earlier instance still alive, kept in previousOne by onPause, is finished so only
			// one instance drives the shared state.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actlist).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout, which needs the layout's real size.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Drops the old activity context; afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
     * measured size and runs afterFirstLayout once. It stops when the activity is gone.
     */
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
        // Another instance may have become current while this one waited for layout; only the
        // current one builds its context.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.galmedex.kelidebehesht", "ir.galmedex.kelidebehesht.actlist");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// isFirst is true only for the first create in this process, and it is passed on to
			// activity_create.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.galmedex.kelidebehesht.actlist", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actlist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced this instance; resume is raised only if it is still
		// current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actlist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public static Class<?> getObject() {
		return actlist.class;
	}
	private Boolean onKeySubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// null means not looked up yet, so the lookup runs once per instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is handled on a posted message and always consumed here.
			// runDirectly then finishes the activity if the sub returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// For other keys, and for back below API 18, the sub runs at once. With
				// _activity_keypress always returning false, a volume key gets false and goes on
				// to super, while back finishes the activity.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * An inner class, so that runDirectly can raise the event with this instance's _activity and
	 * call its finish.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// null or true from the sub consumes the key. An explicit false on back finishes the
			// activity.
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
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // A pause of an instance that is no longer current is ignored.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actlist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null) {
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		}
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// An instance paused without finishing is remembered, so the next onCreate can finish it.
		if (!activityBA.activity.isFinishing()) {
        	previousOne = new WeakReference<Activity>(this);
		}
		anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any instance's destroy clears the reference, whichever instance it held.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null on the first start, when afterFirstLayout raises resume itself; later
        // resumes are posted and checked in ResumeMessage.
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
			// Resume is raised only if this instance is still current when the message runs.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actlist) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
             try {
                // Process globals live in the main class and are initialized through reflection.
                // Any failure is rethrown unchecked and stops the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Opens the database on first use, loads the layout and shows the category of the "title" extra.
 * The rows are filled by _activity_resume, which follows every create.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// _sql is static, so it is open already except on the first create in a new process.
if (_sql.IsInitialized()==Common.False) { 
// The bundled database is copied out of the assets only once, so the favorites written to the
// copy persist.
if (Common.File.Exists(Common.File.getDirInternal(),"kelid.db")==Common.False) { 
Common.File.Copy(Common.File.getDirAssets(),"kelid.db",Common.File.getDirInternal(),"kelid.db");
 };
// By now the file exists in internal storage, copied on this run or an earlier one.
_sql.Initialize(Common.File.getDirInternal(),"kelid.db",Common.False);
 };
mostCurrent._activity.LoadLayout("lytList",mostCurrent.activityBA);
_title = BA.ObjectToString(mostCurrent._activity.GetStartingIntent().GetExtra("title"));
// Only the header and the page buttons are set here; the rows come from the resume that follows.
_settitle();
return "";
}
/** Every key goes on: false on back makes HandleKeyDelayed finish the list. */
public static boolean  _activity_keypress(int _keycode) throws Exception{
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Every pause closes the cursor, and the next resume's _listrefresh opens a new one before any row
// can be tapped again.
mostCurrent._cur.Close();
return "";
}
/**
 * Reads the rows again on each resume, so a favorite changed in actdoa shows here and the next
 * tap passes the new "bookmark" value.
 */
public static String  _activity_resume() throws Exception{
_listrefresh();
return "";
}
public static String  _etsearch_textchanged(String _old,String _new) throws Exception{
// Each keystroke runs the query again and rebuilds every row.
_listrefresh();
return "";
}
public static String  _globals() throws Exception{
// Runs before activity_create on every create, so each instance starts with new wrappers, and
// _title is cleared until the extra is read; _cur is not initialized until _listrefresh sets it.
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._etsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgotherpage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlpagedoa = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._svlist = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_title = "";
return "";
}
public static void  _imgback_click() throws Exception{
// A sub with no parent, started at state 0; Sleep hands control back and calls resume again after
// 400 ms.
ResumableSub_imgBack_Click rsub = new ResumableSub_imgBack_Click(null);
rsub.resume(processBA, null);
}
/** Plays the button's scale animation for 400 ms, then closes the list. */
public static class ResumableSub_imgBack_Click extends BA.ResumableSub {
public ResumableSub_imgBack_Click(ir.galmedex.kelidebehesht.actlist parent) {
this.parent = parent;
}
ir.galmedex.kelidebehesht.actlist parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// The state moves on before Sleep, so the later resume continues at case 1.
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Sender is the view that was clicked, which the animation scales.
_btn.setObject((android.view.View)(Common.Sender(mostCurrent.activityBA)));
mycode._animscale(mostCurrent.activityBA,_btn);
Common.Sleep(mostCurrent.activityBA,this,400);
return;
case 1:
// With state -1 the break leaves the switch, the loop goes round and case -1 returns, so any
// further resume does nothing.
this.state = -1;
mostCurrent._activity.Finish();
if (true) break;

            }
        }
    }
}
public static String  _imgbtnhafteh_click() throws Exception{
// Each page button switches the category, then reloads the header and the list; a button for "5",
// for example, shows category 5 with the page buttons still visible.
_title = "5";
_settitle();
_listrefresh();
return "";
}
public static String  _imgbtnmaroof_click() throws Exception{
_title = "3";
_settitle();
_listrefresh();
return "";
}
public static String  _imgbtnmoshkel_click() throws Exception{
_title = "4";
_settitle();
_listrefresh();
return "";
}
/**
 * Queries the titles of _title ("bookmark": the favorites) whose name holds etsearch's text, and
 * builds one tappable panel per row into svlist. The cursor stays open for _pnlrow_click, which
 * finds its row by the panel's tag.
 */
public static String  _listrefresh() throws Exception{
String _search = "";
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _mytop = 0;
// The names are shown with Persian digits, so typed Persian digits are matched as the stored ASCII
// ones.
_search = "%"+mycode._convertpersian(mostCurrent.activityBA,mostCurrent._etsearch.getText())+"%";
if (mostCurrent._cur.IsInitialized()) { 
// The previous cursor is closed before it is replaced; on the first call it is not initialized yet
// and is left alone.
mostCurrent._cur.Close();
 };
if ((_title).equals("bookmark")) { 
mostCurrent._cur.setObject(_sql.ExecQuery2("SELECT id, txttitle, tablename, imgtitle, favorite, fazael FROM tbtitle WHERE favorite = 1 AND txttitle LIKE ?",new String[]{_search}));
 }else {
mostCurrent._cur.setObject(_sql.ExecQuery2("SELECT id, txttitle, tablename, imgtitle, favorite, fazael FROM tbtitle WHERE title = ? AND txttitle LIKE ?",new String[]{_title,_search}));
 };
// Old rows are removed first, so a refresh does not stack a second copy.
mostCurrent._svlist.getPanel().RemoveAllViews();
{
// limit is the last row index; an empty result gives -1, so no row is added and the panel's height
// becomes 0.
final int limit = mostCurrent._cur.getRowCount()-1;
for (_i = 0; _i <= limit; _i++) {
mostCurrent._cur.setPosition(_i);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(mycode._convertenglish(mostCurrent.activityBA,mostCurrent._cur.GetString("txttitle"))));
_lbl.setTextSize(16);
_lbl.setTextColor(Common.Colors.RGB(75,75,75));
_lbl.setGravity(Common.Gravity.CENTER);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlRow");
// The tag is the row's cursor position, which _pnlrow_click uses to move the cursor back to this
// row.
_pnl.setTag(_i);
// The label sits 5 dip inside the panel on each side: the full width less 10 dip, and 40 dip high
// inside a 50 dip row.
_pnl.AddView((android.view.View)(_lbl.getObject()),Common.DipToCurrent(5),Common.DipToCurrent(5),mostCurrent._svlist.getWidth()-Common.DipToCurrent(10),Common.DipToCurrent(40));
mostCurrent._svlist.getPanel().AddView((android.view.View)(_pnl.getObject()),0,_mytop,mostCurrent._svlist.getWidth(),Common.DipToCurrent(50));
// Each row advances _mytop by its height plus a 5 dip gap, so rows start at 0, 55 and 110 dip, and
// three rows end at 165.
_mytop = _mytop+_pnl.getHeight()+Common.DipToCurrent(5);
 }
};
// The inner panel gets exactly the rows' total height, so the scroll view scrolls over the rows
// and no further.
mostCurrent._svlist.getPanel().setHeight(_mytop);
return "";
}
/** Opens actdoa on the tapped row with the extras it reads. */
public static String  _pnlrow_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
// The tag is turned back into a position; the cursor must still be the one that built the rows,
// which holds while no refresh happens in between.
mostCurrent._cur.setPosition((int)(BA.ObjectToNumber(_pnl.getTag())));
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("","");
// The leading dot names actdoa within the app's own package.
_i.SetComponent(Common.Application.getPackageName()+"/.actdoa");
_i.PutExtra("table",mostCurrent._cur.GetString("tablename"));
_i.PutExtra("imgtitle",mostCurrent._cur.GetString("imgtitle"));
_i.PutExtra("txttitle",mostCurrent._cur.GetString("txttitle"));
// favorite 0 gives "0", which actdoa reads as not bookmarked.
_i.PutExtra("bookmark",mostCurrent._cur.GetString("favorite"));
// id is passed as an int, and the other fields as strings.
_i.PutExtra("id",mostCurrent._cur.GetInt("id"));
_i.PutExtra("fazael",mostCurrent._cur.GetString("fazael"));
Common.StartActivity(processBA,_i.getObject());
// Called right after StartActivity, so the fades apply to the opening of actdoa.
animatelayout._setanimation(mostCurrent.activityBA,"fadein","fadeout");
return "";
}
public static String  _process_globals() throws Exception{
// Only the SQL object is created here; it is opened later by the first _activity_create.
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Shows the category's image (none for "bookmark", whose titles have no category of their own)
 * and the doa groups' page buttons for 3, 4 and 5 only.
 */
public static String  _settitle() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The header image is taken from the first row of the category, for example "t-" plus its imgtitle
// plus ".png"; with no row the current image is left as it is.
_c.setObject(_sql.ExecQuery2("SELECT imgtitle FROM tbtitle WHERE title = ?",new String[]{_title}));
if (_c.getRowCount()>0) { 
_c.setPosition(0);
mostCurrent._imgtitle.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"t-"+_c.GetString("imgtitle")+".png").getObject());
 };
_c.Close();
// switchObjectToInt gives 0, 1 or 2 for "3", "4" or "5" and -1 for anything else, so "4" shows the
// page buttons and "bookmark" hides them.
mostCurrent._pnlpagedoa.setVisible(BA.switchObjectToInt(_title,"3","4","5")>-1);
mostCurrent._imgotherpage.setVisible(BA.switchObjectToInt(_title,"3","4","5")>-1);
return "";
}
}
