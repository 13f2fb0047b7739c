// Stand-in device: boots the app under Robolectric (its host here) against the Twitter API stand-in,
// prints the screen, then takes one action a line from standard input and prints the screen after
// each. Not a real device or emulator.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubs.server.TwitterApiStandIn;
import xyz.evvonor.twitter.follower.id.watcher.activity.ListActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class Device {
    private static final String PACKAGE = "xyz.evvonor.twitter.follower.id.watcher";

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toastsSeen;
    private Dialog dialogSeen;

    /** Usage: Device [data-file]; the data file defaults to stubs/twitter-api-data.json. */
    public static void main(String[] args) throws Exception {
        TwitterApiStandIn api = TwitterApiStandIn.start(Paths.get(args.length > 0 ? args[0] : "stubs/twitter-api-data.json"));
        System.setProperty("twitter.api.base", api.baseUrl());
        List<Failure> failures = new JUnitCore().run(Request.method(Device.class, "session")).getFailures();
        for (Failure failure : failures) {
            System.out.println("device stopped: " + failure.getTrace());
        }
        api.stop();
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        // the host's part: the manifest's content providers, which Robolectric does not create itself
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(PACKAGE, PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        launch(new Intent(RuntimeEnvironment.getApplication(), ListActivity.class));
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            try {
                act(line.split("\\s+", 3));
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle();
            print();
        }
    }

    private Activity current() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("the app is closed");
        }
        return stack.peek().get();
    }

    private void launch(Intent intent) throws Exception {
        if (!stack.isEmpty()) {
            // The covered activity is only paused and stopped; ActivityController.stop does not
            // run onSaveInstanceState, which Android calls when an activity stops.
            stack.peek().pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    private void act(String[] words) throws Exception {
        switch (words[0]) {
            case "type":
                ((EditText) find(current().getWindow().getDecorView(), words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "tap":
                if (words.length > 2) {
                    find(row(Integer.parseInt(words[2])).itemView, words[1]).performClick();
                } else {
                    find(current().getWindow().getDecorView(), words[1]).performClick();
                }
                break;
            case "swipe":
                swipe(row(Integer.parseInt(words[1])).itemView);
                break;
            case "dialog":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog == null || !dialog.isShowing()) {
                    throw new IllegalStateException("no dialog is open");
                }
                dialog.findViewById(words[1].equals("yes") ? android.R.id.button1 : android.R.id.button2).performClick();
                break;
            case "back":
                current().onBackPressed();
                break;
            case "restart":
                if (!stack.isEmpty()) {
                    // Activities are destroyed but this JVM goes on, so the Application instance
                    // and static state outlive the restart, unlike a real cold start in a new
                    // process.
                    stack.pop().pause().stop().destroy();
                }
                while (!stack.isEmpty()) {
                    stack.pop().destroy();
                }
                launch(new Intent(RuntimeEnvironment.getApplication(), ListActivity.class));
                break;
            default:
                throw new IllegalArgumentException("unknown action " + words[0]);
        }
    }

    private View find(View root, String idName) {
        int id = current().getResources().getIdentifier(idName, "id", PACKAGE);
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " here");
        }
        return view;
    }

    private RecyclerView list() {
        RecyclerView list = findFirst(current().getWindow().getDecorView(), RecyclerView.class);
        if (list == null) {
            throw new IllegalStateException("no list on this screen");
        }
        return list;
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private RecyclerView.ViewHolder row(int number) {
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(number - 1);
        if (holder == null) {
            throw new IllegalArgumentException("no row " + number);
        }
        return holder;
    }

    /** Drags the row to the left, past half its width, as a finger does; ItemTouchHelper takes it. */
    private void swipe(View row) {
        RecyclerView list = list();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            touch(list, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - step * list.getWidth() * 0.08f, y);
        }
        touch(list, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - list.getWidth() * 0.8f, y);
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Lets the main looper, the drawer's animation and background work (coroutines, HTTP, images) finish. */
    private void settle() throws Exception {
        if (stack.isEmpty()) {
            return;
        }
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 8; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            View decor = current().getWindow().getDecorView();
            DrawerLayout drawer = findFirst(decor, DrawerLayout.class);
            if (drawer != null) {
                drawer.computeScroll();
            }
            Thread.sleep(25);
            View progress = decor.findViewById(app.prefs.ViewIds.progress);
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || (progress != null && progress.isShown());
            quiet = busy ? 0 : quiet + 1;
        }
        launchStarted();
        if (current().isFinishing() || current().isDestroyed()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
                settle();
            }
        }
    }

    /** Opens the app's own activities the app started; tells of the others. */
    private void launchStarted() throws Exception {
        List<Intent> own = new ArrayList<>();
        // Intents for other packages are only printed and never resolved, whereas Android would
        // hand them to another app or throw ActivityNotFoundException when nothing matches.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(PACKAGE)
                    && intent.getComponent().getClassName().startsWith(PACKAGE)) {
                own.add(intent);
            } else if (intent.getData() != null) {
                System.out.println("opened " + intent.getData());
            } else {
                System.out.println("started " + intent.getAction() + " " + intent.getComponent());
            }
        }
        for (Intent intent : own) {
            System.out.println("started " + intent.getComponent().getShortClassName()
                    + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            launch(intent);
        }
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("== app closed");
            return;
        }
        Activity activity = current();
        System.out.println("== " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        List<String> lines = new ArrayList<>();
        texts(decor, null, lines, false);
        lines.forEach(System.out::println);
        RecyclerView list = findFirst(decor, RecyclerView.class);
        if (list != null && list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                List<String> cells = new ArrayList<>();
                if (holder != null) {
                    texts(holder.itemView, null, cells, true);
                }
                System.out.println("  " + (i + 1) + ". " + String.join(" | ", cells));
            }
        }
        View progress = decor.findViewById(app.prefs.ViewIds.progress);
        if (progress != null && progress.isShown()) {
            System.out.println("progress shown");
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> parts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), null, parts, true);
            System.out.println("dialog: " + String.join(" | ", parts));
            dialogSeen = dialog;
        }
        System.out.println();
    }

    /** Collects the shown texts under view, named by the nearest id; lists are printed apart. */
    private void texts(View view, String name, List<String> out, boolean bare) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // an id with no name
            }
        }
        if (view instanceof RecyclerView && !bare) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(bare || name == null ? text.toString() : name + ": " + text);
            }
        }
        if (view instanceof DrawerLayout) {
            DrawerLayout drawer = (DrawerLayout) view;
            for (int i = 0; i < drawer.getChildCount(); i++) {
                View child = drawer.getChildAt(i);
                boolean isDrawer = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != 0;
                if (!isDrawer) {
                    texts(child, name, out, bare);
                } else if (drawer.isDrawerOpen(child)) {
                    List<String> items = new ArrayList<>();
                    texts(child, null, items, false);
                    out.add("drawer: " + String.join(" | ", items));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), name, out, bare);
            }
        }
    }
}
