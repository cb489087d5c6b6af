// Stand-in for the HideNavigationBar library's StartHide: colours the activity window's status bar.
package mv.HideNavigationBar;

import anywheresoftware.b4a.BA;

public class StartHide {
	public void setStatusBarColor(BA ba, int color) {
		ba.activity.getWindow().setStatusBarColor(color);
	}
}
