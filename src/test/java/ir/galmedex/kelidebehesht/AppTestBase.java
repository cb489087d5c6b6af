/*
 * Robolectric helpers that drive the app's activities through their real lifecycle on the main
 * looper. newProcess resets the generated statics, so every test sees a first create. start builds
 * and sets up an activity, then idles for two seconds so that the posted layout poll and the
 * create events run. tap, back and idle move the looper past animations and sleeps, and next reads
 * the intent an activity last started, which the tests then start themselves.
 */
package ir.galmedex.kelidebehesht;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app from its launcher activity as a user would, one fresh process per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/** The generated modules keep their state in statics; a new process starts without it. */
	@Before
	public void newProcess() throws Exception {
		// Without this reset, processBA and isFirst left over from an earlier test would make the
		// next create reuse the old state.
		for (Class<?> c : new Class<?>[] {actmain.class, actlist.class, actdoa.class, acthelp.class, main.class}) {
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
			set(c, "processGlobalsRun", false);
		}
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// this module has no such state
		}
	}

	static void idle(long ms) {
		// idleFor runs every task that falls due within the given time, including the repeated 5
		// ms layout polls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The controller of the activity that start opened last, to pause and resume it. */
	static ActivityController<?> lastStarted;

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		lastStarted = c;
		T a = c.get();
		idle(2000);
		return a;
	}

	static actmain startMain() {
		return start(actmain.class, null);
	}

	/** Taps a view and lets its press animation and waits run out. */
	static void tap(Activity a, int id) {
		tap(a.findViewById(id));
	}

	static void tap(View v) {
		v.performClick();
		idle(1000);
	}

	static void back(Activity a) {
		// Both halves are sent, since actlist's onKeyDown acts on the down event.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(1000);
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static String toast() {
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	/** From the main screen: the suras' list, then the given row's reading screen. */
	static actdoa openDoa(int row) {
		actmain m = startMain();
		tap(m, R.id.label2);
		actlist l = start(actlist.class, next(m));
		// The rows are the panel's children in list order, so index row is the row at that
		// position.
		tap(((android.view.ViewGroup) l._svlist.getPanel().getObject()).getChildAt(row));
		return start(actdoa.class, next(l));
	}

	/** The activity that the given one started last, or null. */
	static Intent next(Activity a) {
		// getNextStartedActivity takes the intent off the queue, so a second call gives the next
		// one or null.
		return shadowOf(a).getNextStartedActivity();
	}
}
