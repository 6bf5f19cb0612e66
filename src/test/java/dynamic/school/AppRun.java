package dynamic.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannedString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import schoolapi.SchoolApiServer;

/**
 * The app run from its launcher under Robolectric against the stand-in school API, driven as a user would: tap a view
 * by id name or text, type into a box, go back, pick a menu item, wait. Used by the start command (AppDriver) and by
 * the tests, which begin at the start and log in through the login screen.
 */
public class AppRun implements AutoCloseable {

    public final SchoolApiServer server;
    private final PrintStream log;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private CharSequence lastToast;
    private Intent started;

    private AppRun(SchoolApiServer server, PrintStream log) {
        this.server = server;
        this.log = log;
    }

    /** Starts a stand-in server on a free port and the launcher, answers the base-URL prompt with the server's URL
     *  and waits for the public dashboard. A null log runs silent. */
    public static AppRun start(PrintStream log) throws Exception {
        // FileProvider keeps the storage roots it first read for the JVM; each test has storage of its own
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        dynamic.school.app.AppDatabase.clearInstance(); // a fresh process: the last run's database is not this one's
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null); // nor is its view-model factory, which holds the last run's Application
        AppRun app = new AppRun(SchoolApiServer.launch(0), log);
        app.open(new Intent().setClassName("dynamic.school.eisJanNep", "dynamic.school.app.SplashScreenActivity"));
        app.answerBaseUrl("http://127.0.0.1:" + app.server.port() + "/api/");
        for (int i = 0; i < 20 && app.current().getClass().getSimpleName().equals("SplashScreenActivity"); i++)
            app.waitSeconds(0.5);
        return app;
    }

    /** From the public dashboard: the login screen, the role's radio button (student, parent, teacher, admin). */
    public AppRun login(String role, String user, String password) throws Exception {
        menu("Login");
        tap("login_role_" + role);
        type("login_user_name", user);
        type("login_password", password);
        return tap("login_button");
    }

    @Override
    public void close() {
        server.stop();
    }

    public Activity current() {
        return stack.peek().get();
    }

    private void say(String line) {
        if (log != null) log.println(line);
    }

    private void open(Intent intent) throws Exception {
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) // as Android does
            throw new ActivityNotFoundException("not declared in AndroidManifest.xml: " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        say("== " + type.getName());
        settle();
    }

    /** Runs the main looper until nothing is due for half a second (responses come from other threads), then
     *  follows an activity the app started and drops finished ones. */
    public void settle() throws Exception {
        long quietSince = System.currentTimeMillis(), end = quietSince + 15000;
        while (System.currentTimeMillis() - quietSince < 500 && System.currentTimeMillis() < end) {
            boolean due = !looper.isIdle();
            if (due) looper.idle();
            else Thread.sleep(20);
            if (due || callsInFlight()) quietSince = System.currentTimeMillis();
        }
        Intent next = shadowOf(current()).getNextStartedActivity();
        if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            // the user allows what the app asks for: the system's permission screen answers the activity
            String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            say("allow: " + String.join(", ", names));
            shadowOf(current().getApplication()).grantPermissions(names);
            shadowOf(current()).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
            settle();
            return;
        }
        if (next != null) started = next;
        if (next != null && next.getComponent() != null) open(next);
        else if (next != null) say("started outside the app: " + next);
        if (stack.size() > 1 && current().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            say("== back to " + current().getClass().getName());
            settle();
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack))
            if (c != stack.peek() && c.get().isFinishing()) {
                stack.remove(c);
                c.destroy();
            }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) say("toast: " + toast);
        lastToast = toast;
    }

    /** OkHttp names its thread after the URL while it runs an enqueued call. */
    private static boolean callsInFlight() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    /** The latest toast shown, or null. */
    public String toast() {
        return lastToast == null ? null : lastToast.toString();
    }

    /** The latest intent the app started: one of its activities, or one that leaves the app (a link, a dialler). */
    public Intent started() {
        return started;
    }

    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    /** The visible views of the top window: a showing dialog, else the current activity. */
    public List<View> views() {
        Dialog d = dialog();
        List<View> out = new ArrayList<>();
        collect(d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        collect(v, out, false);
    }

    private static void collect(View v, List<View> out, boolean hiddenToo) {
        if (!hiddenToo && !v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, hiddenToo);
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

    /** The top window as lines: id name, view type, text, [tap] when clickable, and the items of menus shown. */
    public String screen() {
        Dialog d = dialog();
        StringBuilder out = new StringBuilder("-- " + (d != null ? "dialog over " : "") + current().getClass().getSimpleName()
                + (current().getTitle() != null ? " \"" + current().getTitle() + "\"" : "")
                + (current().isFinishing() ? " (finished)" : "") + "\n");
        for (View v : views()) {
            String id = idName(v), text = text(v);
            if (id.isEmpty() && text.isEmpty() && !v.isClickable()) continue;
            out.append("  ").append(id.isEmpty() ? "-" : id).append("  ").append(v.getClass().getSimpleName())
                    .append(text.isEmpty() ? "" : "  \"" + text + "\"").append(v.isClickable() ? "  [tap]" : "").append('\n');
            Menu m = menuOf(v);
            if (m != null) for (int i = 0; i < m.size(); i++)
                if (m.getItem(i).isVisible()) out.append("    menu: ").append(m.getItem(i).getTitle()).append('\n');
        }
        return out.toString();
    }

    /** Whether a visible view shows this text. */
    public boolean shows(String text) {
        return views().stream().anyMatch(v -> text(v).contains(text));
    }

    private View find(String key) {
        View byText = null, byPart = null;
        for (View v : views()) {
            if (idName(v).equals(key)) return v;
            String t = text(v);
            if (byText == null && t.equalsIgnoreCase(key)) byText = v;
            if (byPart == null && !key.isEmpty() && t.toLowerCase().contains(key.toLowerCase())) byPart = v;
        }
        if (byText != null || byPart != null) return byText != null ? byText : byPart;
        throw new IllegalArgumentException("no view \"" + key + "\" on screen");
    }

    public AppRun tap(String key) throws Exception {
        View v = find(key), row = v;
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) (row = v).getParent();
        say("tap: " + idName(v) + " " + v.getClass().getSimpleName() + " \"" + text(v) + "\"");
        if (shadowOf(v).getOnTouchListener() != null) touch(v);
        else if (v instanceof AdapterView && row != v) ((AdapterView<?>) v).performItemClick(row, ((AdapterView<?>) v).getPositionForView(row), 0);
        else v.performClick();
        settle();
        return this;
    }

    /** Types into a text box, or into the one inside a layout (a TextInputLayout); on a spinner, picks the item. */
    public AppRun type(String key, String value) throws Exception {
        View v = find(key);
        if (v instanceof AdapterView) return pick((AdapterView<?>) v, value);
        List<View> inside = new ArrayList<>();
        collect(v, inside);
        EditText box = (EditText) inside.stream().filter(EditText.class::isInstance).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no text box \"" + key + "\" on screen"));
        // a number box's key listener lets through only what its keyboard can type
        CharSequence typed = box.getKeyListener() instanceof InputFilter
                ? ((InputFilter) box.getKeyListener()).filter(value, 0, value.length(), new SpannedString(""), 0, 0) : null;
        box.setText(typed != null ? typed : value);
        settle();
        return this;
    }

    /** Pulls down the list that holds this view (or is it) to refresh it: its SwipeRefreshLayout tells its listener. */
    public AppRun pull(String key) throws Exception {
        View v = find(key);
        while (!(v instanceof SwipeRefreshLayout) && v.getParent() instanceof View) v = (View) v.getParent();
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        say("pull: " + idName(v));
        ((SwipeRefreshLayout) v).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
        settle();
        return this;
    }

    /** Answers the file picker the app opened last with these files, as a user choosing them. */
    public AppRun pickFiles(File... files) throws Exception {
        ClipData clip = ClipData.newRawUri("files", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent picked = new Intent();
        picked.setClipData(clip);
        say("pick: " + Arrays.toString(files));
        shadowOf(current()).receiveResult(started, Activity.RESULT_OK, picked);
        settle();
        return this;
    }

    /** Picks the item of a list or spinner that shows this text. */
    private AppRun pick(AdapterView<?> list, String value) throws Exception {
        for (int i = 0; i < list.getCount(); i++) {
            List<View> row = new ArrayList<>();
            collect(list.getAdapter().getView(i, null, list), row, true);
            if (String.valueOf(list.getItemAtPosition(i)).equalsIgnoreCase(value) || row.stream().anyMatch(v -> text(v).contains(value))) {
                list.setSelection(i);
                settle();
                return this;
            }
        }
        throw new IllegalArgumentException("no item \"" + value + "\" in the list");
    }

    /** A view that acts on touch (its own touch listener) gets a finger's down and up. */
    private static void touch(View v) {
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    public AppRun back() throws Exception {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else current().onBackPressed();
        settle();
        return this;
    }

    /** The screen turned: the current activity is rebuilt from its saved state, as the system does. */
    public AppRun rotate() throws Exception {
        stack.peek().recreate();
        settle();
        return this;
    }

    /** Lets time pass on the main looper and for calls in flight. */
    public AppRun waitSeconds(double seconds) throws Exception {
        for (long ms = (long) (seconds * 1000); ms > 0; ms -= 100) {
            looper.idleFor(Duration.ofMillis(Math.min(100, ms)));
            Thread.sleep(Math.min(100, ms));
        }
        settle();
        return this;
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
                id = it.getItemId() == -1 || (it.getItemId() >>> 24) == 0 ? "" : RuntimeEnvironment.getApplication()
                        .getResources().getResourceEntryName(it.getItemId());
            } catch (RuntimeException e) {
                id = "";
            }
            if (key.equals(id) || (it.getTitle() != null && key.equalsIgnoreCase(it.getTitle().toString()))) return it;
            if (it.hasSubMenu() && item(it.getSubMenu(), key) != null) return item(it.getSubMenu(), key);
        }
        return null;
    }

    /** An item of a menu in a view (toolbar, bottom bar, or a closed drawer), else of the options menu. */
    public AppRun menu(String key) throws Exception {
        MenuItem found = null;
        Dialog d = dialog();
        List<View> all = new ArrayList<>();
        collect(d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView(), all, true);
        for (View v : all) {
            Menu m = menuOf(v);
            MenuItem it = m == null ? null : item(m, key);
            if (it != null) {
                m.performIdentifierAction(it.getItemId(), 0);
                found = it;
                break;
            }
        }
        if (found == null) {
            Menu options = new RoboMenu(current());
            current().onCreateOptionsMenu(options);
            current().onPrepareOptionsMenu(options);
            MenuItem it = item(options, key);
            if (it == null) throw new IllegalArgumentException("no menu item \"" + key + "\"");
            current().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, it);
        }
        settle();
        return this;
    }

    /** The splash asks whether to add a base URL: answer yes, type the server's URL, confirm. */
    private void answerBaseUrl(String url) throws Exception {
        for (int step = 0; step < 3 && dialog() != null; step++) {
            say(screen());
            View box = null;
            for (View v : views()) if (v instanceof EditText) box = v;
            if (box != null) {
                say("> type " + url);
                ((EditText) box).setText(url);
            } else if (views().stream().noneMatch(v -> text(v).toLowerCase().contains("url"))) {
                return;
            }
            tap("button1");
        }
    }
}
