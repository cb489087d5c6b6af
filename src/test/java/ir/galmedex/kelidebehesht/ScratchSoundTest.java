package ir.galmedex.kelidebehesht;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.objects.streams.File;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class ScratchSoundTest extends AppTestBase {
	actdoa open() throws Exception {
		actmain m = startMain();
		main.initializeProcessGlobals();
		File.Copy(File.getDirAssets(), "kelid.db", File.getDirInternal(), "kelid.db");
		actlist._sql.Initialize(File.getDirInternal(), "kelid.db", false);
		Intent i = new Intent(m, actdoa.class);
		i.putExtra("table", "sureh1"); i.putExtra("imgtitle", "sureh"); i.putExtra("txttitle", "T 1");
		i.putExtra("bookmark", "0"); i.putExtra("id", "1"); i.putExtra("fazael", "F 1");
		return start(actdoa.class, i);
	}
	int color(actdoa d, int row) { return ((TextView) ((ViewGroup) ((ViewGroup) d._scrollview1.getPanel().getObject()).getChildAt(row)).getChildAt(0)).getCurrentTextColor(); }
	@Test
	public void download() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> { System.out.println("GET " + ex.getRequestURI()); byte[] b = new byte[50000]; ex.sendResponseHeaders(200, b.length); ex.getResponseBody().write(b); ex.close(); });
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		String path = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "sound/sureh1.mp3").getAbsolutePath();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(20000, 0));
		actdoa d = open();
		tap(d, R.id.imgplay); System.out.println("download shown " + shown(d, R.id.pnldownload));
		tap(d, R.id.lbldownload);
		for (int k = 0; k < 50 && !new java.io.File(path).exists(); k++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
		idle(1000);
		System.out.println("exists " + new java.io.File(path).exists() + " toast " + toast() + " shown " + shown(d, R.id.pnldownload) + " progress " + d._progressbar1.getObject().getProgress());
		tap(d, R.id.imgplay); System.out.println("playing " + actdoa._media.IsPlaying() + " pouse " + shown(d, R.id.imgpouse));
		for (int s = 0; s < 12; s++) { idle(1000); System.out.println("t=" + actdoa._media.getPosition() + " newrow=" + actdoa._newrow + " c1=" + Integer.toHexString(color(d,1)) + " scroll=" + d._scrollview1.getObject().getScrollY()); }
		idle(10000); System.out.println("after end newrow=" + actdoa._newrow + " playing " + actdoa._media.IsPlaying());
		server.stop(0);
	}
}
