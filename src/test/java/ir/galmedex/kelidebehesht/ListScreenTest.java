/*
 * Drives the list screen (actlist) the way a user reaches it: a main-screen button is tapped, and
 * the intent that tap produced starts the list. Rows are read out of the container inside svlist.
 * A tapped row's intent is checked for the extras the reading screen needs, or is used to start
 * that screen. The tests share the app's database through actlist._sql, so a favorite set in one
 * screen or by a direct update shows up in the bookmark list.
 */
package ir.galmedex.kelidebehesht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ListScreenTest extends AppTestBase {
	/**
	 * Starting actlist with the intent the tap produced gives the list the same extras a user's
	 * tap would, such as title "1" for label2.
	 */
	static actlist open(actmain m, int button) {
		tap(m, button);
		return start(actlist.class, next(m));
	}

	/**
	 * svlist's first child holds one view group per title, and every row helper indexes into it,
	 * so a change to that nesting breaks them all.
	 */
	static ViewGroup rows(actlist l) {
		return (ViewGroup) ((ViewGroup) l.findViewById(R.id.svlist)).getChildAt(0);
	}

	static String row(actlist l, int i) {
		// A row's first child is read as its title label; for example, row(l, 0) is the first
		// title shown.
		return ((TextView) ((ViewGroup) rows(l).getChildAt(i)).getChildAt(0)).getText().toString();
	}

	static Intent tapRow(actlist l, int i) {
		tap(rows(l).getChildAt(i));
		// Returns the intent the tapped row launched, which callers check for extras or pass to
		// start(actdoa.class, ...).
		return next(l);
	}

	/** A pixel of imgtitle's picture, or of the named asset when one is given. */
	static Integer picture(actlist l, String asset) throws Exception {
		// With an asset name, the pixel at (5, 5) of the decoded asset is returned, so a test can
		// compare one pixel of each picture instead of whole bitmaps.
		if (asset != null)
			return BitmapFactory.decodeStream(l.getAssets().open(asset)).getPixel(5, 5);
		// A missing drawable gives null rather than throwing, which the bookmark list check relies
		// on.
		BitmapDrawable d = (BitmapDrawable) ((ImageView) l.findViewById(R.id.imgtitle)).getDrawable();
		return d == null ? null : d.getBitmap().getPixel(5, 5);
	}

	static void type(actlist l, String text) {
		((EditText) l.findViewById(R.id.etsearch)).setText(text);
	}

	@Test
	public void aCategorysTitlesAreRowsThatOpenTheReadingScreen() throws Exception {
		actlist l = open(startMain(), R.id.label2);
		assertEquals(3, rows(l).getChildCount());
		// The row shows the Persian digit ۱, while the reading screen's title below shows the
		// Latin 1.
		assertEquals("سوره نمونه ۱", row(l, 0));
		assertEquals(picture(l, "t-sureh.png"), picture(l, null));
		Intent i = tapRow(l, 0);
		assertEquals("sureh1", i.getStringExtra("table"));
		assertEquals("sureh", i.getStringExtra("imgtitle"));
		// "0" because this title has not been made a favorite yet.
		assertEquals("0", i.getStringExtra("bookmark"));
		assertEquals(1, i.getIntExtra("id", 0));
		// The extra carries the Latin digit; the reading screen's fazael panel shows it with ۱.
		assertEquals("متن نمونه فضیلت این دعا 1", i.getStringExtra("fazael"));
		actdoa d = start(actdoa.class, i);
		assertEquals("سوره نمونه 1", ((TextView) d.findViewById(R.id.lbltitle)).getText().toString());
	}

	@Test
	public void bookmarkListsTheFavoritesSetInTheReadingScreenAndRereadsThemOnResume() {
		actmain m = startMain();
		// label3 is category "7". Row 1 is its second title, which the bookmark tap below makes a
		// favorite.
		actdoa d = start(actdoa.class, tapRow(open(m, R.id.label3), 1));
		tap(d, R.id.imgbookmark);
		tap(m, R.id.imgbookmark);
		// Built by hand rather than through start, so the controller c stays at hand for the pause
		// and resume at the end.
		ActivityController<actlist> c = Robolectric.buildActivity(actlist.class, next(m)).setup();
		idle(2000);
		actlist b = c.get();
		assertEquals(1, rows(b).getChildCount());
		assertEquals("مناجات نمونه ۲", row(b, 0));
		Intent i = tapRow(b, 0);
		// "1" now, because the title is a favorite.
		assertEquals("1", i.getStringExtra("bookmark"));
		// Tapping the bookmark again in the reading screen clears the favorite while the bookmark
		// list is still open.
		tap(start(actdoa.class, i), R.id.imgbookmark);
		// Only a pause and resume follow, and the row count drops to 0, so the list rereads the
		// favorites on resume.
		c.pause().resume();
		idle(100);
		assertEquals(0, rows(b).getChildCount());
	}

	@Test
	public void typingInSearchFiltersTheRows() {
		actlist l = open(startMain(), R.id.label2);
		// The typed Latin 2 matches the title shown as ۲.
		type(l, "2");
		assertEquals(1, rows(l).getChildCount());
		assertEquals("سوره نمونه ۲", row(l, 0));
		type(l, "");
		assertEquals(3, rows(l).getChildCount());
	}

	@Test
	public void doaPageButtonsSwitchTheDoaGroups() throws Exception {
		// label4 is category "3", the only one tested here that shows pnlpagedoa and imgotherpage;
		// category "7" hides both.
		actlist l = open(startMain(), R.id.label4);
		assertTrue(shown(l, R.id.pnlpagedoa));
		assertTrue(shown(l, R.id.imgotherpage));
		assertEquals(3, rows(l).getChildCount());
		tap(l, R.id.imgbtnmoshkel);
		assertEquals("دعای نمونه گروه دوم ۱", row(l, 0));
		assertEquals(picture(l, "t-doa4.png"), picture(l, null));
		tap(l, R.id.imgbtnhafteh);
		assertEquals("دعای روز هفته نمونه ۲", row(l, 1));
		assertEquals("doa52", tapRow(l, 1).getStringExtra("table"));
		// maroof returns to the first group, with its 3 rows and the page panel still shown.
		tap(l, R.id.imgbtnmaroof);
		assertEquals(3, rows(l).getChildCount());
		assertTrue(shown(l, R.id.pnlpagedoa));
	}

	@Test
	public void imgbackAndTheBackKeyCloseTheList() {
		actmain m = startMain();
		actlist l = open(m, R.id.label5);
		// Both imgback and the back key finish the list.
		tap(l, R.id.imgback);
		assertTrue(l.isFinishing());
		l = open(m, R.id.label6);
		back(l);
		assertTrue(l.isFinishing());
	}

	@Test
	public void queriesTakeTheCategoryTheFavoritesAndTheSearchAsValues() throws Exception {
		// Starting actlist directly with title "7" skips the main screen, so the category value
		// reaches the query from the extra alone.
		actlist l = start(actlist.class, new Intent().putExtra("title", "7"));
		assertEquals(2, rows(l).getChildCount());
		assertEquals("مناجات نمونه ۱", row(l, 0));
		assertFalse(shown(l, R.id.pnlpagedoa));
		assertFalse(shown(l, R.id.imgotherpage));
		type(l, "۲");
		assertEquals("مناجات نمونه ۲", row(l, 0));
		// The quote-laden text gives 0 rows rather than every row, which shows the search text is
		// matched as a value and not spliced into the SQL.
		type(l, "' OR 1=1 --");
		assertEquals(0, rows(l).getChildCount());
		// Marks ids 13 and 17 as favorites straight in the database; the empty list is needed
		// because the statement has no placeholders.
		actlist._sql.ExecNonQuery2("update tbtitle set favorite = 1 where id = 13 or id = 17",
				anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[0]));
		l = start(actlist.class, new Intent().putExtra("title", "bookmark"));
		assertEquals(2, rows(l).getChildCount());
		assertEquals("زیارت نمونه ۱", row(l, 1));
		// The bookmark list shows no title picture.
		assertNull(picture(l, null));
		// The search also filters inside the favorites, leaving one of the two.
		type(l, "تعقیب");
		assertEquals(1, rows(l).getChildCount());
		assertEquals("تعقیب نمونه ۱", row(l, 0));
	}
}
