/*
 * Tests the reading screen (actdoa), reached through openDoa. Row labels are read out of
 * scrollview1's panel, where row i is a view group whose first label is the text and whose second
 * child is the translation. Images are checked against assets with Bitmap.sameAs under native
 * graphics, so the decoded bitmaps hold real pixels. Favorites are read straight from tbtitle
 * through actlist._sql.
 */
package ir.galmedex.kelidebehesht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The reading screen, opened from the main screen through the list, as a user does. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingScreenTest extends AppTestBase {
	static TextView rowLabel(actdoa d, int row, int label) {
		// label 0 is the text; label 1 is the translation, or an ImageView when translation is
		// off.
		return (TextView) ((ViewGroup) ((ViewGroup) d._scrollview1.getPanel().getObject()).getChildAt(row)).getChildAt(label);
	}

	static boolean shows(Drawable d, String asset) throws Exception {
		Bitmap expected = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(asset));
		// sameAs needs equal size, config and pixels; a drawable that is not a BitmapDrawable
		// throws ClassCastException.
		return ((BitmapDrawable) d).getBitmap().sameAs(expected);
	}

	static boolean shows(actdoa d, int id, String asset) throws Exception {
		return shows(((ImageView) d.findViewById(id)).getDrawable(), asset);
	}

	static int favorite(int id) {
		// The id must exist: with no row, moveToFirst is false and getInt throws.
		android.database.Cursor c = actlist._sql.ExecQuery("SELECT favorite FROM tbtitle WHERE id = " + id);
		c.moveToFirst();
		int f = c.getInt(0);
		c.close();
		return f;
	}

	@Test
	public void rowsShowTheTextInTheChosenFontsWithTheTranslationUnder() throws Exception {
		actdoa d = openDoa(0);
		assertEquals(4, ((ViewGroup) d._scrollview1.getPanel().getObject()).getChildCount());
		TextView matn = rowLabel(d, 1, 0);
		assertEquals("متن نمونه بند ۲", matn.getText().toString());
		// The default Asize of 20 and Tsize of 12 give these sizes.
		assertEquals(20f, matn.getTextSize(), 0.01);
		assertEquals(d._afont.getObject(), matn.getTypeface());
		assertEquals("ترجمه نمونه بند ۲", rowLabel(d, 1, 1).getText().toString());
		assertEquals(12f, rowLabel(d, 1, 1).getTextSize(), 0.01);
		assertEquals("سوره نمونه 1", d._lbltitle.getText());
		assertTrue(shows(d, R.id.imgtitle, "t-sureh.png"));
		// Not a favorite yet, so the first bookmark image shows.
		assertTrue(shows(d, R.id.imgbookmark, "btnBookmark1.png"));
	}

	@Test
	public void rowsWithoutTheTranslationAndTheTranslationRow() throws Exception {
		// startMain runs first so that getDirInternal() points at this app before Tchek is turned
		// off.
		startMain();
		File.WriteString(File.getDirInternal(), "Tchek", "غیر فعال");
		actdoa d = openDoa(0);
		ViewGroup row = (ViewGroup) ((ViewGroup) d._scrollview1.getPanel().getObject()).getChildAt(1);
		// Without translation a row holds two children, and the second is an image, not a
		// translation label.
		assertEquals(2, row.getChildCount());
		assertTrue(row.getChildAt(1) instanceof ImageView);
		// a "samim" row is itself translation text: translation font and size
		assertEquals(12f, rowLabel(d, 0, 0).getTextSize(), 0.01);
		assertEquals(d._tfont.getObject(), rowLabel(d, 0, 0).getTypeface());
	}

	@Test
	public void bookmarkTogglesTheFavoriteBothWays() throws Exception {
		actdoa d = openDoa(0);
		// The first tap sets favorite 1 with an "added" toast and the second image; the second tap
		// reverses all three.
		tap(d, R.id.imgbookmark);
		assertEquals(1, favorite(1));
		assertTrue(toast().contains("اضافه شد"));
		assertTrue(shows(d, R.id.imgbookmark, "btnBookmark2.png"));
		tap(d, R.id.imgbookmark);
		assertEquals(0, favorite(1));
		assertTrue(toast().contains("حذف شد"));
		assertTrue(shows(d, R.id.imgbookmark, "btnBookmark1.png"));
	}

	@Test
	public void nightModeSwitchesAndBack() throws Exception {
		actdoa d = openDoa(0);
		// Night mode swaps the background and recolors text to 210 grey and translation to 180;
		// switching back gives 75 for text.
		tap(d, R.id.imgshab);
		assertTrue(shows(d._activity.getObject().getBackground(), "bgShab.jpg"));
		assertEquals(Color.rgb(210, 210, 210), rowLabel(d, 1, 0).getCurrentTextColor());
		assertEquals(Color.rgb(180, 180, 180), rowLabel(d, 1, 1).getCurrentTextColor());
		assertTrue(shows(d, R.id.imgshab, "btnshab2.png"));
		tap(d, R.id.imgshab);
		assertTrue(shows(d._activity.getObject().getBackground(), "bgmatn.jpg"));
		assertEquals(Color.rgb(75, 75, 75), rowLabel(d, 1, 0).getCurrentTextColor());
		assertTrue(shows(d, R.id.imgshab, "btnshab.png"));
	}

	@Test
	public void nightModeStillRebuildsTheRowsAfterHomeAndBack() {
		actdoa d = openDoa(0);
		// Goes through pause, stop, restart and resume as leaving with home and coming back would;
		// the night-mode tap must still recolor the rows afterwards.
		lastStarted.pause().stop().restart().resume();
		idle(1000);
		tap(d, R.id.imgshab);
		assertEquals(Color.rgb(210, 210, 210), rowLabel(d, 1, 0).getCurrentTextColor());
	}

	@Test
	public void fazaelOpensWithItsTextOrToastsWhenThereIsNone() throws Exception {
		actdoa d = openDoa(0);
		tap(d, R.id.imgfazael);
		assertTrue(shown(d, R.id.pnlfazael));
		TextView text = (TextView) ((ViewGroup) d._svfazael.getPanel().getObject()).getChildAt(0);
		assertEquals("متن نمونه فضیلت این دعا ۱", text.getText().toString());
		tap(d, R.id.imgbackfazael);
		assertFalse(shown(d, R.id.pnlfazael));
		// The second title has no fazael text, so the panel stays hidden and a toast says so.
		actdoa none = openDoa(1);
		tap(none, R.id.imgfazael);
		assertFalse(shown(none, R.id.pnlfazael));
		assertTrue(toast().contains("وجود ندارد"));
	}

	/**
	 * The back key closes the download panel, then the fazael panel, and only a third press
	 * finishes the activity.
	 */
	@Test
	public void backClosesTheDownloadPanelThenFazaelThenLeaves() {
		actdoa d = openDoa(0);
		tap(d, R.id.imgplay);
		tap(d, R.id.imgfazael);
		back(d);
		assertFalse(shown(d, R.id.pnldownload));
		assertTrue(shown(d, R.id.pnlfazael));
		back(d);
		assertFalse(shown(d, R.id.pnlfazael));
		assertFalse(d.isFinishing());
		back(d);
		assertTrue(d.isFinishing());
	}
}
