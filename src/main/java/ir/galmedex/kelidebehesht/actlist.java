package ir.galmedex.kelidebehesht;

import android.app.Activity;

public class actlist extends Activity {
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
}
