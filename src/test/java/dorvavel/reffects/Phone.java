package dorvavel.reffects;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The start (not a test): runs the real AstralEffects under Robolectric, the app's host here, on
 * a phone of 480x800 unless the first step is {@code size W H}. Its display is {@link Screen}, a
 * stand-in for the phone's screen. Steps: {@code tap X Y}, {@code back}, {@code menu TITLE},
 * {@code pref KEY}, {@code dialog positive|negative}, {@code wait MS}, {@code shot FILE.png}.
 * After each step it prints one line: what shows, each Intent the app started and whether the
 * activity finished. The tests drive the app through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Phone.Screen.class)
public class Phone {

    /** Stand-in for the phone's display: the holder of every SurfaceView is a {@link Holder}. */
    @Implements(SurfaceView.class)
    public static class Screen extends ShadowSurfaceView {
        private final Holder holder = new Holder();

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    /** Hands the draw thread a Canvas over a Bitmap of the phone's size and keeps each posted frame. */
    public static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
        Bitmap screen;
        private Bitmap frame;
        private int frames;

        @Override
        public Canvas lockCanvas() {
            return new Canvas(screen);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            frame = screen.copy(Bitmap.Config.ARGB_8888, false);
            frames++;
            notifyAll();
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, screen.getWidth(), screen.getHeight());
        }

        /** Waits until {@code count} more frames are posted, and returns the last one. */
        public synchronized Bitmap nextFrames(int count) throws InterruptedException {
            int until = frames + count;
            long end = System.currentTimeMillis() + 20000;
            while (frames < until && System.currentTimeMillis() < end) {
                wait(100);
            }
            if (frames < until) {
                throw new IllegalStateException("no frame was posted");
            }
            return frame;
        }
    }

    ActivityController<AstralEffects> controller;
    AstralEffects app;
    LunarView view;
    Holder holder;
    Preferences settings;
    final List<Intent> started = new ArrayList<>();

    public static void main(String[] args) {
        System.setProperty("phone.steps", String.join(" ", args));
        Result result = JUnitCore.runClasses(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Carries out the steps given to main. */
    @Test
    public void run() throws Exception {
        String[] steps = System.getProperty("phone.steps", "").trim().split("\\s+");
        int i = 0;
        int width = 480;
        int height = 800;
        if (steps[0].equals("size")) {
            width = Integer.parseInt(steps[1]);
            height = Integer.parseInt(steps[2]);
            i = 3;
        }
        start(width, height);
        System.out.println("start: " + report());
        while (i < steps.length && !steps[i].isEmpty()) {
            String step = steps[i++];
            switch (step) {
                case "tap":
                    step += " " + steps[i] + " " + steps[i + 1];
                    tap(Integer.parseInt(steps[i++]), Integer.parseInt(steps[i++]));
                    break;
                case "back":
                    back();
                    break;
                case "menu":
                    step += " " + steps[i];
                    menu(steps[i++]);
                    break;
                case "pref":
                    step += " " + steps[i];
                    pref(steps[i++]);
                    break;
                case "dialog":
                    step += " " + steps[i];
                    dialog(steps[i++].equals("positive"));
                    break;
                case "wait":
                    step += " " + steps[i];
                    waitFor(Long.parseLong(steps[i++]));
                    break;
                case "shot":
                    step += " " + steps[i];
                    shot(steps[i++]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println(step + ": " + report());
        }
        stop();
    }

    /**
     * Starts AstralEffects, then gives its view a surface of the phone's size, as Android does,
     * and returns once the menu is drawn (its rows take their places from the frame before).
     */
    public void start(int width, int height) throws InterruptedException {
        RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-mdpi");
        controller = Robolectric.buildActivity(AstralEffects.class).setup();
        app = controller.get();
        view = app.findViewById(R.id.lunar);
        holder = (Holder) view.getHolder();
        // Created and changed come back to back, as on a phone: the draw thread's first frame,
        // which locks the holder, waits for the size.
        synchronized (holder) {
            surfaceCreated(width, height);
            surfaceChanged(width, height);
        }
        holder.nextFrames(2);
        idle();
    }

    /** A surface of that size comes; the callbacks are told, as Android does. */
    public void surfaceCreated(int width, int height) {
        holder.screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** The surface takes a new size. */
    public void surfaceChanged(int width, int height) {
        if (holder.screen.getWidth() != width || holder.screen.getHeight() != height) {
            holder.screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        }
    }

    /** The surface goes away. */
    public void surfaceDestroyed() {
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
    }

    /** The phone leaves the app: its surface goes away, then the activity is destroyed. */
    public void stop() {
        controller.pause();
        surfaceDestroyed();
        controller.stop().destroy();
        idle();
    }

    /** The top of menu row {@code row}, as the last menu frame laid it out; 16 is the lower edge of row 15. */
    public int rowTop(int row) {
        return new int[] {view.visualHeight1, view.visualHeight2, view.visualHeight3, view.visualHeight4,
            view.visualHeight5, view.visualHeight6, view.visualHeight7, view.visualHeight8, view.visualHeight9,
            view.visualHeight10, view.visualHeight11, view.visualHeight12, view.visualHeight13,
            view.visualHeight14, view.visualHeight15, view.visualHeight16, view.visualHeight17}[row];
    }

    /** A tap in the middle of menu row {@code row}. */
    public void tapRow(int row) {
        tap(holder.screen.getWidth() / 2, (rowTop(row) + rowTop(row + 1)) / 2);
    }

    /** A finger down and up at (x, y), through the activity's window to the LunarView. */
    public void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        app.dispatchTouchEvent(down);
        app.dispatchTouchEvent(up);
        idle();
    }

    /** The Back key, down and up, on the settings screen when it is open, else on the app. */
    public void back() {
        android.app.Activity top = settings != null && !settings.isFinishing() ? settings : app;
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Picks the options item of that title (or that starts with it) from the app's own menu. */
    public void menu(String title) {
        RoboMenu options = new RoboMenu(app);
        app.onCreateOptionsMenu(options);
        MenuItem chosen = null;
        for (int i = 0; i < options.size(); i++) {
            String itemTitle = options.getItem(i).getTitle().toString();
            if (itemTitle.equals(title)) {
                chosen = options.getItem(i);
                break;
            } else if (chosen == null && itemTitle.startsWith(title)) {
                chosen = options.getItem(i);
            }
        }
        if (chosen == null) {
            throw new IllegalArgumentException("no menu item " + title);
        }
        app.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, chosen);
        idle();
    }

    /** A click on the settings entry with that key, as its list delivers it. */
    public void pref(String key) {
        PreferenceScreen screen = settings.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            if (key.equals(screen.getPreference(i).getKey())) {
                settings.getListView().performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new IllegalArgumentException("no settings entry " + key);
    }

    /** A click on a button of the dialog on show. */
    public void dialog(boolean positive) {
        ((AlertDialog) shownDialog()).getButton(
                positive ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    public void waitFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        idle();
    }

    /** Writes the last posted frame as a PNG. */
    public void shot(String file) throws IOException, InterruptedException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            holder.nextFrames(1).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The dialog on show, or null. */
    public Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What the LunarView shows, the way its paint() chooses. */
    public String shows() {
        if (LunarView.drawAbout) {
            return "about";
        } else if (LunarView.drawInstr) {
            return "instructions";
        } else if (LunarView.currentVisual != null) {
            return LunarView.currentVisual.getClass().getSimpleName()
                    + " speed " + (100 - LunarView.loopDelay);
        }
        return "menu, row " + LunarView.currentVisualNumber + " marked";
    }

    /** Moves the activities the app started to {@link #started}; opens Preferences when asked. */
    void collectIntents() {
        for (android.app.Activity activity : new android.app.Activity[] {app, settings}) {
            Intent intent;
            while (activity != null && (intent = shadowOf(activity).getNextStartedActivity()) != null) {
                started.add(intent);
                if (intent.getComponent() != null
                        && intent.getComponent().getClassName().equals(Preferences.class.getName())) {
                    settings = Robolectric.buildActivity(Preferences.class, intent).setup().get();
                    idle();
                }
            }
        }
    }

    /** The Intent the app started last, or null. */
    public Intent lastStarted() {
        collectIntents();
        return started.isEmpty() ? null : started.get(started.size() - 1);
    }

    private String report() {
        int seen = started.size();
        collectIntents();
        StringBuilder line = new StringBuilder(shows());
        if (settings != null && !settings.isFinishing()) {
            line.append("; settings:");
            PreferenceScreen screen = settings.getPreferenceScreen();
            for (int i = 0; i < screen.getPreferenceCount(); i++) {
                Preference entry = screen.getPreference(i);
                line.append(" [").append(entry.getKey()).append(" ").append(entry.getTitle()).append("]");
            }
        }
        Dialog dialog = shownDialog();
        if (dialog != null) {
            AlertDialog alert = (AlertDialog) dialog;
            line.append("; dialog: ").append(shadowOf(alert).getTitle()).append(": ")
                    .append(shadowOf(alert).getMessage()).append(" [")
                    .append(alert.getButton(AlertDialog.BUTTON_POSITIVE).getText()).append("] [")
                    .append(alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText()).append("]");
        }
        for (Intent intent : started.subList(seen, started.size())) {
            line.append("; started: ").append(intent.getAction() != null ? intent.getAction() + " " + intent.getData()
                    : intent.getComponent().getClassName());
        }
        return line.append("; finished: ").append(app.isFinishing() ? "yes" : "no").toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
