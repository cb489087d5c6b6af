/*
 * Tests playback and the recitation download. A local HttpServer set as the JVM's http proxy
 * answers every request: it sends 20 000 bytes, waits on the release latch and then sends the
 * other 20 000. This lets a test see the progress bar at 50 before the end. ShadowMediaPlayer is
 * told the sound file lasts 20 000 ms, so a file created empty by withSound is enough for
 * playback. status and requests are shared with the server thread: tests set status before a
 * download and count the requests at the end.
 */
package ir.galmedex.kelidebehesht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The recitation of a title: playback with the rows, and its download from the audio host. */
public class SoundTest extends AppTestBase {
	/**
	 * The text color of the row currently playing.
	 */
	static final int HIGHLIGHT = 0xFF016D9A;
	HttpServer server;
	/**
	 * 200 serves the body; any other code sends headers only, with -1 meaning no body.
	 */
	int status = 200;
	/**
	 * Counted on the server thread for every request that reaches it.
	 */
	int requests;
	/**
	 * Holds the download at half until a test counts it down, or for at most 5 s.
	 */
	final CountDownLatch release = new CountDownLatch(1);
	/**
	 * The path actdoa plays from and the download writes to.
	 */
	final File sound = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "sound/sureh1.mp3");

	/** The audio host, reached through the JVM's proxy setting: serves 40 000 bytes. */
	@Before
	public void audioHost() throws Exception {
		// Port 0 lets the system pick a free port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			requests++;
			// Runs on the server thread, so a wrong path shows up as a stalled or failed download
			// rather than a failure here.
			assertEquals("/app/kelidebehesht/sound/sureh1.mp3", ex.getRequestURI().getPath());
			// Content length 40000, so progress reads 50 after the first 20 000 bytes.
			ex.sendResponseHeaders(status, status == 200 ? 40000 : -1);
			if (status == 200) {
				ex.getResponseBody().write(new byte[20000]);
				ex.getResponseBody().flush();
				try {
					release.await(5, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
				ex.getResponseBody().write(new byte[20000]);
			}
			ex.close();
		});
		server.start();
		// Plain http requests go to this server whatever host they name, and the path is kept for
		// the check above.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// Duration 20 000 ms with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
	}

	@After
	public void stopHost() {
		// Frees a handler still blocked on the latch so the server stops promptly.
		release.countDown();
		server.stop(0);
		// Cleared so later tests are not proxied.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * Polls up to 100 times at 50 ms (about 5 s) of real time, idling the main looper each round
	 * so callbacks posted from the download thread run; it fails if done is still false.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	actdoa withSound() throws Exception {
		// The directory must exist before the empty file can be created.
		sound.getParentFile().mkdirs();
		new FileOutputStream(sound).close();
		return openDoa(0);
	}

	static int rowColor(actdoa d, int row) {
		return ReadingScreenTest.rowLabel(d, row, 0).getCurrentTextColor();
	}

	@Test
	public void playHighlightsTheRowsPauseAndStop() throws Exception {
		actdoa d = withSound();
		tap(d, R.id.imgplay);
		assertTrue(actdoa._media.IsPlaying());
		assertTrue(shown(d, R.id.imgpouse));
		assertFalse(shown(d, R.id.imgplay));
		idle(5000);
		// After 5 s of a 20 s recording, row 1 is highlighted and scrolled to the top.
		assertEquals(HIGHLIGHT, rowColor(d, 1));
		View row1 = ((ViewGroup) d._scrollview1.getPanel().getObject()).getChildAt(1);
		assertEquals(((android.widget.AbsoluteLayout.LayoutParams) row1.getLayoutParams()).y, d._scrollview1.getObject().getScrollY());
		tap(d, R.id.imgpouse);
		assertFalse(actdoa._media.IsPlaying());
		assertTrue(shown(d, R.id.imgplay));
		tap(d, R.id.imgstop);
		// Stop clears the highlight and resets _newrow to 0.
		assertNotEquals(HIGHLIGHT, rowColor(d, 1));
		assertEquals(0, actdoa._newrow);
	}

	@Test
	public void aTappedRowPlaysFromItsStartAndTheEndResetsToTheTop() throws Exception {
		actdoa d = withSound();
		// Tapping row 2 seeks to at least 9000 ms. Another 7 s brings row 3, and 5 s more (over 20
		// 000 ms) ends playback, resetting the row, the scroll and the play button.
		tap(((ViewGroup) d._scrollview1.getPanel().getObject()).getChildAt(2));
		assertTrue(actdoa._media.getPosition() >= 9000);
		assertTrue(actdoa._media.IsPlaying());
		idle(7000);
		assertEquals(HIGHLIGHT, rowColor(d, 3));
		idle(5000);
		assertFalse(actdoa._media.IsPlaying());
		assertEquals(0, actdoa._newrow);
		assertEquals(0, d._scrollview1.getObject().getScrollY());
		assertTrue(shown(d, R.id.imgplay));
	}

	@Test
	public void downloadSavesTheSoundAndPlaysIt() throws Exception {
		actdoa d = openDoa(0);
		tap(d, R.id.imgplay);
		assertTrue(shown(d, R.id.pnldownload));
		tap(d, R.id.lbldownload);
		// 20 000 of the 40 000 bytes have arrived while the server waits on the latch.
		waitFor(() -> d._progressbar1.getObject().getProgress() == 50);
		assertTrue(shown(d, R.id.progressbar1));
		release.countDown();
		waitFor(sound::exists);
		idle(1000);
		assertEquals(40000, sound.length());
		assertFalse(shown(d, R.id.pnldownload));
		// No sureh1.mp3 is left in the cache dir.
		assertFalse(new File(d.getCacheDir(), "sureh1.mp3").exists());
		tap(d, R.id.imgplay);
		assertTrue(actdoa._media.IsPlaying());
	}

	@Test
	public void aFailedCancelledOrOfflineDownloadResetsThePanel() throws Exception {
		actdoa d = openDoa(0);
		String ask = d._lblmatndownload.getText();
		// Tapping a row with no local file also opens the download panel.
		tap(((ViewGroup) d._scrollview1.getPanel().getObject()).getChildAt(0));
		assertTrue(shown(d, R.id.pnldownload));
		// A 404 ends the download with the panel closed and its message restored.
		status = 404;
		tap(d, R.id.lbldownload);
		waitFor(() -> !actdoa._chekdownload);
		idle(1000);
		assertFalse(shown(d, R.id.pnldownload));
		assertEquals(ask, d._lblmatndownload.getText());
		status = 200;
		tap(d, R.id.imgplay);
		tap(d, R.id.lbldownload);
		assertTrue(actdoa._chekdownload);
		// A second tap while _chekdownload is true cancels, so no file is kept even after the
		// server finishes.
		tap(d, R.id.lbldownload);
		release.countDown();
		waitFor(() -> !actdoa._chekdownload);
		idle(1000);
		assertFalse(sound.exists());
		assertFalse(shown(d, R.id.pnldownload));
		// Offline, the download tap only toasts; requests stays at 2, from the 404 and the
		// cancelled download.
		shadowOf((ConnectivityManager) d.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(d, R.id.imgplay);
		tap(d, R.id.lbldownload);
		assertTrue(toast().contains("متصل شوید"));
		assertEquals(2, requests);
	}
}
