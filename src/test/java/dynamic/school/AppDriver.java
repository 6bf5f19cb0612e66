/*
 * Reads actions line by line from standard input and applies each one to a single AppRun session,
 * printing the top window after every action. main runs the nested Session class through JUnit, so
 * RobolectricTestRunner builds the Android environment before run starts. Inside run, each line is
 * split into a verb and its argument, and the verb chooses one AppRun call. A RuntimeException
 * from that call is printed and the session goes on. The session ends on quit or at end of input,
 * and the try-with-resources then closes the AppRun, which stops its server.
 */
package dynamic.school;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: runs the app's launcher under Robolectric against the stand-in school API server (AppRun), prints
 * the screen and takes actions from standard input: tap, type, back, menu, pull, login, pick, wait, screen, quit (see HELP).
 */
public class AppDriver {

    static final String HELP = "actions: tap <id-name or text> | type <id-name> <text, or a spinner item> | back"
            + " | menu <item title or id> | pull <id-name or text> | login <student|parent|teacher|admin> <user>"
            + " <password> | wait <seconds> | pick <file> ... (answers a file picker) | rotate | screen | quit";

    public static void main(String[] args) {
        System.setProperty("java.vm.name", "Dalvik"); // as in the tests (pom.xml): Retrofit answers on the main thread
        // Runs Session through JUnit rather than calling it directly, because only the Robolectric
        // runner gives the Android classes something to run on.
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        // Exit code 0 only when the session finished without a failure, including a checked
        // exception escaping run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            try (AppRun app = AppRun.start(System.out)) {
                System.out.print(app.screen());
                System.out.println(HELP);
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                // readLine returns null at end of input, which ends the loop like quit.
                for (String line; (line = prompt(in)) != null; ) {
                    // Splits only at the first run of spaces, so "type login_user_name aarav"
                    // gives the verb "type" and the argument "login_user_name aarav", and two then
                    // gives the box key "login_user_name" and the text "aarav".
                    String[] a = line.trim().split("\\s+", 2);
                    String arg = a.length > 1 ? a[1] : "";
                    String[] two = arg.split("\\s+", 2);
                    try {
                        switch (a[0]) {
                            // A blank line trims to the single element "", so nothing runs and the
                            // screen is not reprinted.
                            case "": continue;
                            case "quit": return;
                            // Only settles the looper; the screen itself is printed below, like
                            // after every action.
                            case "screen": app.settle(); break;
                            case "tap": app.tap(arg); break;
                            case "type": app.type(two[0], two.length > 1 ? two[1] : ""); break;
                            case "back": app.back(); break;
                            case "pull": app.pull(arg); break;
                            case "menu": app.menu(arg); break;
                            case "login":
                                String[] l = arg.split("\\s+");
                                // Needs three words: with fewer, the array index fails with a
                                // RuntimeException, which the catch below reports.
                                app.login(l[0], l[1], l[2]);
                                break;
                            case "rotate": app.rotate(); break;
                            case "wait": app.waitSeconds(Double.parseDouble(arg)); break;
                            // Each space-separated word becomes one file, so a path that contains
                            // a space cannot be given.
                            case "pick": app.pickFiles(Arrays.stream(arg.split("\\s+")).map(File::new).toArray(File[]::new)); break;
                            // An unknown verb shows the help again and skips reprinting the
                            // screen.
                            default: System.out.println(HELP); continue;
                        }
                    } catch (RuntimeException e) {
                        // Only runtime errors are caught here; settling afterwards makes the
                        // printed screen match what the app did before failing.
                        System.out.println("! " + e); e.printStackTrace(System.out);
                        app.settle();
                    }
                    System.out.print(app.screen());
                }
            }
        }

        private static String prompt(BufferedReader in) throws Exception {
            System.out.print("> ");
            // Flushes so the prompt appears before readLine blocks.
            System.out.flush();
            return in.readLine();
        }
    }
}
