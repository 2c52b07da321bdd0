package com.ralrevia.kn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.request.base.Request;
import com.ralrevia.kn.base.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.ShopServer;
import butterknife.internal.DebouncingOnClickListener;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh stand-in backend that the app reaches through kn.backend. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ShopServer server;
    protected Store store;
    private HttpServer other;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores taps until a task it posts runs; a test that ends with a tap drops it.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = ShopServer.start(0);
        store = server.store();
        System.setProperty("kn.backend", server.url());
    }

    @After
    public void stopServer() {
        settle();
        // A fresh bus for the next test: activities a test leaves alive stay registered on this one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        System.clearProperty("kn.backend");
        server.stop();
        if (other != null) {
            other.stop(0);
        }
    }

    /** Runs the main looper until the condition holds (the HTTP replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * Waits until no request of the OkGo stand-in is in flight and the main looper is idle, so every
     * reply has reached the screens (and none of this test's reaches the next test's windows).
     */
    protected static void settle() {
        ThreadPoolExecutor okgo = ReflectionHelpers.getStaticField(Request.class, "EXECUTOR");
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = okgo.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0) > 2);
    }

    /**
     * Waits until no request is in flight, leaving their replies queued on the main looper. An idle
     * worker counts as active only a moment after it takes a request, so the count must stay 0.
     */
    protected static void awaitRepliesQueued() {
        ThreadPoolExecutor okgo = ReflectionHelpers.getStaticField(Request.class, "EXECUTOR");
        int quiet = 0;
        for (int i = 0; i < 2000 && quiet < 3; i++) {
            quiet = okgo.getActiveCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(3, quiet);
    }

    /** Points the app at a port where nothing listens, as when the device is offline. */
    protected static void offline() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("kn.backend", "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    /** Points the app at a server that answers every request with this text (an error page, say). */
    protected void backendAnswers(String text) throws IOException {
        other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        other.start();
        System.setProperty("kn.backend", "http://127.0.0.1:" + other.getAddress().getPort());
    }

    /** A user's tap on the settled screen, then what the click posts. */
    protected static void tap(View view) {
        settle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity as the launcher starts it. */
    protected static MainActivity startMain() {
        return launchMain().get();
    }

    /** MainActivity as the launcher starts it, with its controller, to recreate or destroy it. */
    protected static ActivityController<MainActivity> launchMain() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** The screen that `from` started last, built from the Intent the app started it with. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        shadowOf(from).getNextStartedActivityForResult();   // Robolectric keeps each start in this list too
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Once the requests are done, no loading dialog of that screen is left showing. */
    protected static void assertNoLoadingDialogLeft(Activity screen) {
        settle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(((ContextWrapper) dialog.getContext()).getBaseContext() == screen && dialog.isShowing());
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user registered on the server and logged in on the device, as after LoginActivity. */
    protected Store.User loggedIn(String mobile) {
        Store.User user = store.newUser(mobile, "123456", "用户" + mobile.substring(7), "");
        String token = store.login(user);
        context().getSharedPreferences("user_info", 0).edit().putString("token", token).commit();
        return user;
    }
}
