// Stand-in for the projectssupport library's T8Phone: keeps the screen on while an activity shows.
package ir.teameight.projectssupport;

import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class T8Phone {
	public void SetScreenOn(BA ba) {
		ba.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public void SetScreenOff(BA ba) {
		ba.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
