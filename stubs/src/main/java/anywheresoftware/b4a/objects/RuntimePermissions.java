// Stand-in for the B4A runtime's RuntimePermissions: the app's own external folder needs no
// permission.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.streams.File;

public class RuntimePermissions {
	/** Makes the subfolder of the external files folder and returns that folder. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File dir = new java.io.File(File.getDirDefaultExternal(), subFolder);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
