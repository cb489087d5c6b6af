// Stand-in for the B4A runtime's LayoutBuilder: loads res/layout/<name>.xml into an activity or a
// panel, binds each view with an id to the activity's field "_<id>" and to its event subs, then
// runs the layout's designer script (designerscripts.LS_<name>) when there is one.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw;

		public ViewWrapperAndAnchor(ConcreteViewWrapper vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales every view's bounds and text size by 1 + rate * (diagonal / 577 - 1), the diagonal
	 * being the screen's in dip and 577 that of the 320 x 480 reference.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double diagonal = Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2)) / dm.density;
		double scale = 1 + scaleRate * (diagonal / 577 - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
			if (v.vw.getObject() instanceof TextView) {
				TextView tv = (TextView) v.vw.getObject();
				tv.setTextSize(0, (float) (tv.getTextSize() * scale));
			}
		}
	}

	public static void loadLayout(String file, BA ba, ViewGroup parent) throws Exception {
		String name = file.toLowerCase(BA.cul);
		Context context = ba.activity;
		// The layout comes from an Android layout resource here, unlike B4A, which reads the
		// layout from a .bal file in the assets.
		int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
		final HashMap<View, String> eventNames = new HashMap<View, String>();
		final LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
		inflater.setFactory2(new LayoutInflater.Factory2() {
			public View onCreateView(View parentView, String tag, Context ctx, AttributeSet attrs) {
				return onCreateView(tag, ctx, attrs);
			}

			public View onCreateView(String tag, Context ctx, AttributeSet attrs) {
				try {
					View v = inflater.createView(tag, tag.contains(".") ? null : "android.widget.", attrs);
					String eventName = attrs.getAttributeValue(null, "eventName");
					if (eventName != null)
						eventNames.put(v, eventName);
					return v;
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
		});
		int first = parent.getChildCount();
		inflater.inflate(id, parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(ba, parent.getChildAt(i), eventNames, views);
		Class<?> script;
		try {
			script = Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		ConcreteViewWrapper target = new ConcreteViewWrapper();
		target.setObject(parent);
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, target.getWidth(), target.getHeight(), Common.Density);
	}

	@SuppressWarnings("unchecked")
	private static void bind(BA ba, View v, HashMap<View, String> eventNames, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() > 0) {
			String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			Field f = null;
			try {
				f = ba.activity.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
				// a view that the code never reaches by name
			}
			if (f != null) {
				Object wrapper = f.get(ba.activity);
				if (wrapper == null) {
					wrapper = f.getType().newInstance();
					f.set(ba.activity, wrapper);
				}
				((AbsObjectWrapper<Object>) wrapper).setObject(v);
			}
			String eventName = eventNames.get(v);
			ViewWrapper.setEvents(ba, v, eventName != null ? eventName : name);
			ConcreteViewWrapper cv = new ConcreteViewWrapper();
			cv.setObject(v);
			views.put(name, new ViewWrapperAndAnchor(cv));
		}
		if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) {
			ViewGroup vg = (ViewGroup) v;
			for (int i = 0; i < vg.getChildCount(); i++)
				bind(ba, vg.getChildAt(i), eventNames, views);
		}
	}
}
