/*
 * Keeps _market and a flag that makes module initialization run at most once, however many
 * activities ask for it.
 */
package ir.galmedex.kelidebehesht;

/**
 * The process globals. initializeProcessGlobals runs every module's _process_globals once per
 * process; each activity calls it by reflection before its first create.
 */
public class main {
private static boolean processGlobalsRun = false;
public static String _market = "";
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so if a module's _process_globals throws, the failure
    // surfaces once as a RuntimeException and is never retried.
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            main._process_globals();
            actmain._process_globals();
            actlist._process_globals();
            actdoa._process_globals();
            acthelp._process_globals();
            animatelayout._process_globals();
            mycode._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String  _process_globals() throws Exception{
// The store whose pages the rate and developer buttons open: "bazaar", "myket" or "google".
_market = "myket";
return "";
}
}
