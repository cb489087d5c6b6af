// Stand-in for the B4A runtime's BALayout: the absolute-position container that holds an
// activity's or a panel's views (left/top/width/height in pixels).
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The display density; Common.Density reads the same value. */
	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}
}
