package ir.galmedex.kelidebehesht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;

public class MainScreenTest extends AppTestBase {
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
		assertEquals(20, actmain._asize);
		assertTrue(actmain._tchek);
		assertNotNull(a._afont.getObject());
		assertNotNull(a._ffont.getObject());
	}
}
