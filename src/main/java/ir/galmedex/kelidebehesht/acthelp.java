package ir.galmedex.kelidebehesht;

import android.app.Activity;

public class acthelp extends Activity {
public static Class<?> getObject() {
return acthelp.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
