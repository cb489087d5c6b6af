// Stand-in for the B4A runtime's ServiceHelper. This app has no starter service to wait for, so
// an activity goes on with its creation at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean notUsed) {
			return true;
		}
	}
}
