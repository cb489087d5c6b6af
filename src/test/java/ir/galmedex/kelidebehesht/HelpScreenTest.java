/*
 * Checks the help screen's paging and exit by reading the colour of one pixel of the shown
 * picture, both when opened from the main screen's about panel and when started directly.
 */
package ir.galmedex.kelidebehesht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;

public class HelpScreenTest extends AppTestBase {
	/** The colours at the middle of help1.png, help2.png, help3.png. */
	static final int PAGE1 = 0xff00897b, PAGE2 = 0xff7b1fa2, PAGE3 = 0xfff57c00;

	/** The colour at the middle of the page that imageview1 shows. */
	static int shownPage(acthelp h) {
		ImageView v = h.findViewById(R.id.imageview1);
		// The pixel is read from the bitmap itself, not from the screen, so the view's size does
		// not matter.
		return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(80, 117);
	}

	@Test
	public void helpFromTheAboutPanelPagesOnAndEntersTheMainScreen() {
		actmain a = startMain();
		tap(a, R.id.imgabout);
		tap(a, R.id.imghelp);
		assertTrue(a.isFinishing());
		Intent i = next(a);
		assertEquals(acthelp.class.getName(), i.getComponent().getClassName());
		acthelp h = start(acthelp.class, i);
		assertEquals(PAGE1, shownPage(h));
		tap(h, R.id.lblnext);
		assertEquals(PAGE2, shownPage(h));
		assertFalse(h.isFinishing());
		// The enter label starts actmain and finishes the help screen.
		tap(h, R.id.lblvorood);
		assertEquals(actmain.class.getName(), next(h).getComponent().getClassName());
		assertTrue(h.isFinishing());
	}

	@Test
	public void pagingStaysWithinTheFirstAndLastPage() {
		acthelp h = start(acthelp.class, new Intent());
		// Page 1 is the first page, so back leaves it unchanged, because _lblback_click moves only
		// while _page is above 1.
		tap(h, R.id.lblback);
		assertEquals(PAGE1, shownPage(h));
		tap(h, R.id.lblnext);
		tap(h, R.id.lblnext);
		assertEquals(PAGE3, shownPage(h));
		// A third next is ignored, and _page stays at 3.
		tap(h, R.id.lblnext);
		assertEquals(PAGE3, shownPage(h));
		tap(h, R.id.lblback);
		assertEquals(PAGE2, shownPage(h));
	}
}
