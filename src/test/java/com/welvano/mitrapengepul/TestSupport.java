package com.welvano.mitrapengepul;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.welvano.mitrapengepul.model.response.auth.login.Login;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.presenter.AuthPresenter;
import com.welvano.mitrapengepul.presenter.ProfilePresenter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The stub server in-process on a free loopback port, with Constant.BASE_URL pointed at it, and
 * the waits that the app's asynchronous calls need.
 */
public final class TestSupport {

    public static final String PASSWORD = "rahasia123";
    public static final String MITRA = "mitra@contoh.id";

    private static StubServer server;
    private static boolean offline;

    /** The server in its seeded state; call before the app makes its first request. */
    public static StubServer server() {
        if (server == null || offline) {
            try {
                // Constant.BASE_URL is read once, so a restart takes the same port.
                server = StubServer.start(server == null ? 0 : URI.create(server.baseUrl()).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            offline = false;
            System.setProperty("mitrapengepul.base_url", server.baseUrl());
        }
        server.reset();
        // ButterKnife's click debounce is static and re-enabled by a message to the main looper,
        // which Robolectric drops between tests.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Stops the server, so that the app's calls fail as without a connection, until server(). */
    public static void offline() {
        server.stop();
        offline = true;
    }

    /** Logs in through AuthPresenter and stores the login and the profile, as LoginAct and SplashAct do. */
    public static void loginAs(String email) {
        Login login = AuthPresenter.postLogin(email, PASSWORD).toBlocking().single().getData();
        Preferences.saveLoginResponse(login);
        Preferences.saveProfileResponse(ProfilePresenter.getProfile().toBlocking().single().getData());
    }

    /**
     * Runs the main looper, 100 ms of its clock at a time, until the condition holds; fails after
     * 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the next activity the app starts. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the dialog of the fragment the activity shows under this tag. */
    public static Dialog dialog(FragmentActivity activity, String tag) {
        DialogFragment[] fragment = new DialogFragment[1];
        waitFor(() -> (fragment[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && fragment[0].getDialog() != null && fragment[0].getDialog().isShowing());
        return fragment[0].getDialog();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
