package dynamic.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import schoolapi.SchoolApiServer;

/**
 * The start command: runs the stand-in school API server on a free port and the app's launcher activity under
 * Robolectric, answers the splash's base-URL prompt with the server's URL, prints the screen and takes actions
 * from standard input: tap, type, back, menu, wait, screen, quit (see HELP). Run by tools/start.sh.
 */
public class AppDriver {

    static final String HELP = "actions: tap <id-name or text> | type <id-name> <text> | back | menu <item title or id>"
            + " | wait <seconds> | screen | quit";

    public static void main(String[] args) throws Exception {
        SchoolApiServer server = SchoolApiServer.launch(Integer.getInteger("schoolapi.port", 0));
        System.setProperty("appdriver.baseUrl", "http://127.0.0.1:" + server.port() + "/api/");
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
        private CharSequence lastToast;

        @Test
        public void run() throws Exception {
            String launcher = System.getProperty("appdriver.activity", "dynamic.school.app.SplashScreenActivity");
            open(new Intent().setClassName("dynamic.school.eisJanNep", launcher));
            answerBaseUrl(System.getProperty("appdriver.baseUrl"));
            printScreen();
            System.out.println(HELP);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = prompt(in)) != null; ) {
                String[] a = line.trim().split("\\s+", 2);
                String arg = a.length > 1 ? a[1] : "";
                try {
                    switch (a[0]) {
                        case "": continue;
                        case "quit": return;
                        case "screen": break;
                        case "tap": tap(arg); break;
                        case "type": type(arg); break;
                        case "back": back(); break;
                        case "menu": menu(arg); break;
                        case "wait":
                            for (long ms = (long) (Double.parseDouble(arg) * 1000); ms > 0; ms -= 100) {
                                looper.idleFor(Duration.ofMillis(Math.min(100, ms)));
                                Thread.sleep(Math.min(100, ms));
                            }
                            break;
                        default: System.out.println(HELP); continue;
                    }
                    settle();
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                    settle();
                }
                printScreen();
            }
        }

        private static String prompt(BufferedReader in) throws Exception {
            System.out.print("> ");
            System.out.flush();
            return in.readLine();
        }

        private Activity current() {
            return stack.peek().get();
        }

        private void open(Intent intent) throws Exception {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(type, intent).setup());
            System.out.println("== " + type.getName());
            settle();
        }

        /** Runs the main looper until nothing is due for half a second (responses come from other threads), then
         *  follows an activity the app started and drops finished ones. */
        private void settle() throws Exception {
            long quietSince = System.currentTimeMillis(), end = quietSince + 15000;
            while (System.currentTimeMillis() - quietSince < 500 && System.currentTimeMillis() < end) {
                boolean due = !looper.isIdle();
                if (due) looper.idle();
                else Thread.sleep(20);
                if (due || callsInFlight()) quietSince = System.currentTimeMillis();
            }
            Intent next = shadowOf(current()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
            if (stack.size() > 1 && current().isFinishing()) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().resume();
                System.out.println("== back to " + current().getClass().getName());
                settle();
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack))
                if (c != stack.peek() && c.get().isFinishing()) {
                    stack.remove(c);
                    c.destroy();
                }
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast != lastToast) System.out.println("toast: " + toast);
            lastToast = toast;
        }

        /** OkHttp names its thread after the URL while it runs an enqueued call. */
        private static boolean callsInFlight() {
            return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
        }

        private Dialog dialog() {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
            return null;
        }

        /** The visible views of the top window: a showing dialog, else the current activity. */
        private List<View> views() {
            Dialog d = dialog();
            List<View> out = new ArrayList<>();
            collect(d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView(), out);
            return out;
        }

        private static void collect(View v, List<View> out) {
            if (!v.isShown()) return;
            out.add(v);
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }

        private static String idName(View v) {
            try {
                return v.getId() == View.NO_ID || (v.getId() >>> 24) == 0 ? "" : v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return "";
            }
        }

        private static String text(View v) {
            CharSequence t = v instanceof TextView ? ((TextView) v).getText() : null;
            if ((t == null || t.length() == 0) && v instanceof TextView) t = ((TextView) v).getHint();
            if (t == null || t.length() == 0) t = v.getContentDescription();
            return t == null ? "" : t.toString().replace('\n', ' ');
        }

        private void printScreen() {
            Dialog d = dialog();
            System.out.println("-- " + (d != null ? "dialog over " : "") + current().getClass().getSimpleName()
                    + (current().getTitle() != null ? " \"" + current().getTitle() + "\"" : "")
                    + (current().isFinishing() ? " (finished)" : ""));
            for (View v : views()) {
                String id = idName(v), text = text(v);
                if (id.isEmpty() && text.isEmpty() && !v.isClickable()) continue;
                System.out.println("  " + (id.isEmpty() ? "-" : id) + "  " + v.getClass().getSimpleName()
                        + (text.isEmpty() ? "" : "  \"" + text + "\"") + (v.isClickable() ? "  [tap]" : ""));
                Menu m = menuOf(v);
                if (m != null) for (int i = 0; i < m.size(); i++)
                    if (m.getItem(i).isVisible()) System.out.println("    menu: " + m.getItem(i).getTitle());
            }
        }

        private View find(String key, boolean editable) {
            View byText = null, byPart = null;
            for (View v : views()) {
                if (editable && !(v instanceof EditText)) continue;
                if (idName(v).equals(key)) return v;
                String t = text(v);
                if (byText == null && t.equalsIgnoreCase(key)) byText = v;
                if (byPart == null && !key.isEmpty() && t.toLowerCase().contains(key.toLowerCase())) byPart = v;
            }
            if (byText != null || byPart != null) return byText != null ? byText : byPart;
            throw new IllegalArgumentException("no view \"" + key + "\" on screen");
        }

        private void tap(String key) {
            View v = find(key, false);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            System.out.println("tap: " + idName(v) + " " + v.getClass().getSimpleName() + " \"" + text(v) + "\"");
            v.performClick();
        }

        private void type(String arg) {
            String[] a = arg.split("\\s+", 2);
            ((EditText) find(a[0], true)).setText(a.length > 1 ? a[1] : "");
        }

        private void back() {
            Dialog d = dialog();
            if (d != null) d.onBackPressed();
            else current().onBackPressed();
        }

        private static Menu menuOf(View v) {
            try {
                Object m = v.getClass().getMethod("getMenu").invoke(v);
                return m instanceof Menu ? (Menu) m : null;
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }

        private static MenuItem item(Menu m, String key) {
            for (int i = 0; i < m.size(); i++) {
                MenuItem it = m.getItem(i);
                String id;
                try {
                    id = it.getItemId() == -1 || (it.getItemId() >>> 24) == 0 ? "" : org.robolectric.RuntimeEnvironment.getApplication()
                            .getResources().getResourceEntryName(it.getItemId());
                } catch (RuntimeException e) {
                    id = "";
                }
                if (key.equals(id) || (it.getTitle() != null && key.equalsIgnoreCase(it.getTitle().toString()))) return it;
                if (it.hasSubMenu() && item(it.getSubMenu(), key) != null) return item(it.getSubMenu(), key);
            }
            return null;
        }

        /** An item of a menu shown in a view (toolbar, drawer, bottom bar), else of the options menu. */
        private void menu(String key) {
            for (View v : views()) {
                Menu m = menuOf(v);
                MenuItem it = m == null ? null : item(m, key);
                if (it != null) {
                    m.performIdentifierAction(it.getItemId(), 0);
                    return;
                }
            }
            Menu options = new RoboMenu(current());
            current().onCreateOptionsMenu(options);
            current().onPrepareOptionsMenu(options);
            MenuItem it = item(options, key);
            if (it == null) throw new IllegalArgumentException("no menu item \"" + key + "\"");
            current().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, it);
        }

        /** The splash asks whether to add a base URL: answer yes, type the server's URL, confirm. */
        private void answerBaseUrl(String url) throws Exception {
            for (int step = 0; step < 3 && dialog() != null; step++) {
                printScreen();
                View box = null;
                for (View v : views()) if (v instanceof EditText) box = v;
                if (box != null) {
                    System.out.println("> type " + idName(box) + " " + url);
                    ((EditText) box).setText(url);
                } else if (views().stream().noneMatch(v -> text(v).toLowerCase().contains("url"))) {
                    return;
                }
                tap("button1");
                settle();
            }
        }
    }
}
