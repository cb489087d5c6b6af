/*
 * Tests the main screen (actmain): the default settings it writes at start, the delayed update
 * notice, the category and bookmark buttons that open actlist, the settings panel, the about and
 * rate actions, the back-key order and the parsing of stored settings. Settings live in files
 * under File.getDirInternal() and in actmain's static fields such as _asize and _tchek. Tests
 * therefore seed files with write before startMain and read them back afterwards. Whether a
 * package named ir.mservices.market is installed decides if the about and rate actions open a
 * myket link or only toast.
 */
package ir.galmedex.kelidebehesht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {
	/**
	 * Part of the toast text expected when the market package is not installed.
	 */
	static final String MYKET = "مایکت";

	/** Before the start File still follows the last test's app; this is its later getDirInternal(). */
	static void write(String name, String text) throws Exception {
		// Seeds a settings file that actmain reads when it starts.
		File.WriteString(RuntimeEnvironment.getApplication().getFilesDir().getPath(), name, text);
	}

	static String read(String name) throws Exception {
		// Only valid after startMain, once getDirInternal() points at this test's app.
		return File.ReadString(File.getDirInternal(), name);
	}

	static void installMarket(actmain a) {
		// Registering this package name with the shadow package manager is what turns the about
		// and rate toasts into myket links.
		PackageInfo p = new PackageInfo();
		p.packageName = "ir.mservices.market";
		shadowOf(a.getPackageManager()).installPackage(p);
	}

	/** Taps the view and checks the activity it opened, with its "title" extra. */
	static void opensList(actmain a, int id, String title) {
		tap(a, id);
		Intent i = next(a);
		assertEquals(actlist.class.getName(), i.getComponent().getClassName());
		assertEquals(title, i.getStringExtra("title"));
		// Also checks that the fadein enter animation was requested for the opened list.
		assertEquals(R.anim.fadein, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
	}

	/**
	 * On a fresh start, every setting file is written with its default, and actmain's parsed
	 * fields match them.
	 */
	@Test
	public void startShowsTheMainScreenAndWritesTheDefaultSettings() throws Exception {
		actmain a = startMain();
		assertTrue(a.getActionBar().isShowing());
		assertEquals(0xff018d9a, a.getWindow().getStatusBarColor());
		assertEquals("sureh", a.findViewById(R.id.label2).getTag());
		assertTrue(shown(a, R.id.imgsetting));
		String dir = File.getDirInternal();
		assertEquals("20", File.ReadString(dir, "Asize"));
		assertEquals("12", File.ReadString(dir, "Tsize"));
		assertEquals("14", File.ReadString(dir, "Fsize"));
		assertEquals("عثمان طه", File.ReadString(dir, "Afont"));
		assertEquals("فعال", File.ReadString(dir, "Tchek"));
		// Parsed from the "20" in Asize.
		assertEquals(20, actmain._asize);
		assertTrue(actmain._tchek);
		assertNotNull(a._afont.getObject());
		assertNotNull(a._ffont.getObject());
	}

	@Test
	public void aNewerVersionShowsTheNoticeWhoseTapOpensTheLink() throws Exception {
		// A stored appsversion of 2, together with the notice text and link, makes the update
		// notice appear.
		write("appsversion", "2");
		write("txtupdate", "new version");
		write("uriupdate", "https://example.com/app");
		actmain a = Robolectric.buildActivity(actmain.class).setup().get();
		idle(1000);
		// Hidden after one second and shown after two, so the notice waits on a delay between
		// those marks.
		assertFalse(shown(a, R.id.lblupdate));
		idle(1000);
		assertTrue(shown(a, R.id.lblupdate));
		assertEquals("new version", ((TextView) a.findViewById(R.id.lblupdate)).getText().toString());
		tap(a, R.id.lblupdate);
		Intent i = next(a);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://example.com/app", i.getDataString());
		// With no active network, the tap opens nothing and toasts about the internet instead.
		shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		tap(a, R.id.lblupdate);
		assertNull(next(a));
		assertTrue(toast().contains("اینترنت"));
	}

	@Test
	public void categoryButtonsOpenTheListWithTheirTitle() {
		actmain a = startMain();
		// Each category label maps to its title extra; label6 passes the non-numeric "majazi".
		opensList(a, R.id.label2, "1");
		opensList(a, R.id.label3, "7");
		opensList(a, R.id.label4, "3");
		opensList(a, R.id.label5, "6");
		opensList(a, R.id.label6, "majazi");
		opensList(a, R.id.label7, "2");
	}

	@Test
	public void bookmarkIconOpensTheBookmarkList() {
		opensList(startMain(), R.id.imgbookmark, "bookmark");
	}

	/**
	 * The index is 1-based: spinner(a, 1) is spinner1, and 0 would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	static Spinner spinner(actmain a, int i) {
		int[] ids = {R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4, R.id.spinner5, R.id.spinner6, R.id.spinner7};
		return a.findViewById(ids[i - 1]);
	}

	/** The user picks item i: the spinner's listener runs on the next layout. */
	static void pick(actmain a, int spinner, int i) {
		spinner(a, spinner).setSelection(i);
		// Lets the spinner's listener run on the next layout before the caller reads the stored
		// file.
		idle(100);
	}

	@Test
	public void settingsShowStoredValuesAndStorePicks() throws Exception {
		actmain a = startMain();
		Object afont = a._afont.getObject();
		tap(a, R.id.imgsetting);
		assertTrue(shown(a, R.id.pnlsetting));
		// The selected positions follow the stored defaults; for example, spinner2 has 10 items
		// and sits at 3, which shows ۲۰ for Asize 20.
		int[] counts = {5, 10, 3, 7, 3, 7, 2};
		int[] selected = {0, 3, 0, 1, 0, 2, 0};
		for (int i = 1; i <= 7; i++) {
			assertEquals(counts[i - 1], spinner(a, i).getCount());
			assertEquals(selected[i - 1], spinner(a, i).getSelectedItemPosition());
		}
		assertEquals("۲۰", spinner(a, 2).getSelectedItem());
		// the stored values were selected without an ItemClick, which would have run _setfont again
		assertSame(afont, a._afont.getObject());
		// label3, label6 and label9 in the settings data panel are sample texts, restyled by the
		// Asize/Afont, Tsize and Ffont picks.
		ViewGroup data = a._svsettingdata.getPanel().getObject();
		TextView label3 = data.findViewById(R.id.label3), label6 = data.findViewById(R.id.label6), label9 = data.findViewById(R.id.label9);
		// Position 5 is two steps past position 3 (20), and it stores 24.
		pick(a, 2, 5);
		assertEquals("24", read("Asize"));
		assertEquals(24f, label3.getTextSize(), 0);
		pick(a, 1, 4);
		assertEquals("نازنین", read("Afont"));
		assertSame(a._afont.getObject(), label3.getTypeface());
		// In the same way, spinner4 position 6 stores Tsize 22.
		pick(a, 4, 6);
		assertEquals("22", read("Tsize"));
		assertEquals(22f, label6.getTextSize(), 0);
		pick(a, 5, 1);
		assertEquals("سمیم", read("Ffont"));
		assertSame(a._ffont.getObject(), label9.getTypeface());
		// Spinner7 has two items; picking the second turns _tchek off.
		pick(a, 7, 1);
		assertFalse(actmain._tchek);
		tap(a, R.id.imgbacksetting);
		assertFalse(shown(a, R.id.pnlsetting));
		// Closing the panel removes the data panel's views, and reopening rebuilds them, now
		// showing ۲۴.
		assertEquals(0, data.getChildCount());
		tap(a, R.id.imgsetting);
		assertEquals("۲۴", spinner(a, 2).getSelectedItem());
		// The back key closes the settings panel and empties it just as imgbacksetting does.
		back(a);
		assertFalse(shown(a, R.id.pnlsetting));
		assertEquals(0, data.getChildCount());
	}

	/**
	 * The about panel's imgother toasts until the market is installed and then opens the developer
	 * page. imghelp opens acthelp and finishes the main screen.
	 */
	@Test
	public void aboutPanelOpensTheDeveloperPageOrHelp() {
		actmain a = startMain();
		tap(a, R.id.imgabout);
		assertTrue(shown(a, R.id.pnlabout));
		tap(a, R.id.imgother);
		assertTrue(toast().contains(MYKET));
		installMarket(a);
		tap(a, R.id.imgother);
		assertEquals("myket://developer/ir.galmedex.kelidebehesht", next(a).getDataString());
		tap(a, R.id.imgbastan);
		assertFalse(shown(a, R.id.pnlabout));
		tap(a, R.id.imgabout);
		tap(a, R.id.imghelp);
		assertEquals(acthelp.class.getName(), next(a).getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void rateOpensTheCommentPageOrToasts() throws Exception {
		actmain a = startMain();
		tap(a, R.id.imglike);
		assertTrue(toast().contains(MYKET));
		installMarket(a);
		tap(a, R.id.imglike);
		Intent i = next(a);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("myket://comment?id=ir.galmedex.kelidebehesht", i.getDataString());
		back(a);
		// lblcoment opens the same comment page and also leaves a chekexit file in the internal
		// dir.
		tap(a, R.id.lblcoment);
		assertEquals("myket://comment?id=ir.galmedex.kelidebehesht", next(a).getDataString());
		assertTrue(File.Exists(File.getDirInternal(), "chekexit"));
	}

	/**
	 * The back key closes the settings panel before the about panel, even though about was opened
	 * first. It then shows the exit panel, and after that it works as a two-press exit.
	 */
	@Test
	public void backClosesPanelsThenAsksOrExitsOnASecondPress() throws Exception {
		actmain a = startMain();
		tap(a, R.id.imgabout);
		tap(a, R.id.imgsetting);
		back(a);
		assertFalse(shown(a, R.id.pnlsetting));
		assertTrue(shown(a, R.id.pnlabout));
		back(a);
		assertFalse(shown(a, R.id.pnlabout));
		back(a);
		assertTrue(shown(a, R.id.pnlexit));
		tap(a, R.id.lblcoment);
		back(a);
		assertFalse(shown(a, R.id.pnlexit));
		int toasts = ShadowToast.shownToastCount();
		// The first press toasts. After a one-second idle, the next press still toasts rather than
		// exits, so the exit window is shorter than that.
		back(a);
		idle(1000);
		back(a);
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		// A press right after a toast kills the process.
		back(a);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		tap(a, R.id.lblexit);
		assertTrue(a.isFinishing());
	}

	@Test
	public void storedSettingsAreKeptAndParsedAtStart() throws Exception {
		// Stored values are kept as written and only parsed in memory; a missing Tsize file still
		// gets its default of 12.
		write("Asize", "20.7");
		write("Tfont", "سمیم");
		write("Afont", "unknown");
		write("Tchek", "غیر فعال");
		actmain a = startMain();
		assertEquals("20.7", read("Asize"));
		assertEquals("سمیم", read("Tfont"));
		assertEquals("12", read("Tsize"));
		// "20.7" parses to 20, dropping the fraction.
		assertEquals(20, actmain._asize);
		// An unknown font name leaves the Arabic typeface null.
		assertNull(a._afont.getObject());
		assertFalse(actmain._tchek);
		Object tfont = a._tfont.getObject();
		// _setfont with an unknown Tfont name keeps the typeface object already loaded.
		write("Tfont", "unknown");
		actmain._setfont();
		assertSame(tfont, a._tfont.getObject());
	}

	@Test
	public void digitsConvertBothWays() throws Exception {
		// Despite its name, _convertenglish turns Latin digits into Persian ones, and
		// _convertpersian does the reverse. Other characters pass through, and a null first
		// argument is accepted.
		assertEquals("a۰۱۲۳۴۵۶۷۸۹", mycode._convertenglish(null, "a0123456789"));
		assertEquals("a0123456789", mycode._convertpersian(null, "a۰۱۲۳۴۵۶۷۸۹"));
	}
}
