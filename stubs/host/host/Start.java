// The host's part of the start command (README): Robolectric stands in for an Android device. It
// starts the stub server on this machine, points the app at it and launches the launcher activity,
// SplashAct; then it follows each activity the app starts while it settles, printing the activity
// and the texts on screen, and writes a PNG of each screen where Robolectric can draw one
// (native graphics exist for x86_64 only). With the system properties host.email and
// host.password it logs in on LoginAct; host.port is the server's port (8080).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.ui.activity.auth.login.LoginAct;
import com.welvano.mitrapengepul.ui.activity.auth.splash.SplashAct;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

public class Start {

    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(Integer.parseInt(System.getProperty("host.port", "8080")));
        System.setProperty("mitrapengepul.base_url", server.baseUrl());
        String arch = System.getProperty("os.arch");
        if (arch.equals("amd64") || arch.equals("x86_64")) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        System.out.println("Stub server on " + server.baseUrl());
        Result result = JUnitCore.runClasses(Device.class);
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Device {

        private int screen;

        @Test
        public void run() throws Exception {
            // A device creates the manifest's providers at start; Robolectric leaves that to the host.
            Robolectric.setupContentProvider(PicassoProvider.class);
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), SplashAct.class);
            while (intent != null) {
                Activity activity = Robolectric.buildActivity(intent.getComponent() == null
                        ? Activity.class : Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                intent = settle(activity);
                show(activity);
                if (intent == null && activity instanceof LoginAct && !System.getProperty("host.email", "").isEmpty()) {
                    ((EditText) activity.findViewById(R.id.et_email)).setText(System.getProperty("host.email"));
                    ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("host.password"));
                    activity.findViewById(R.id.btn_login).performClick();
                    System.setProperty("host.email", "");
                    intent = settle(activity);
                }
            }
        }

        /** Runs the app for up to 5 s of quiet; returns the activity it starts, or null. */
        private Intent settle(Activity activity) throws InterruptedException {
            long quietUntil = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < quietUntil) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) return next;
                Thread.sleep(20);
            }
            return null;
        }

        private void show(Activity activity) {
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            System.out.println("Screen " + (++screen) + ": " + activity.getClass().getSimpleName() + " " + texts);
            try {
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 800);
                Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  picture: " + file.getAbsolutePath());
            } catch (Throwable e) {
                System.out.println("  no picture here: " + e);
            }
        }

        private void collect(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
