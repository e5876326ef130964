/*
 * Runs the activities under Robolectric against a JDK HttpServer on a free loopback port. Before
 * each test the server's URL goes into the moshnumbers.baseUrl property, which
 * RetrofitClientInstance reads on every call, rebuilding its Retrofit when the port changes. The
 * handler matches the exact method, path and query of each expected request and gives "[]" for
 * anything else, so a wrong request shows up as a wrong row count. The static helpers start a
 * screen from an intent, wait for its load, lay the list out, and then read or tap rows; Launch
 * reuses them.
 */
package com.velvania.moshnumbers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's screens against a server on loopback that answers only the calls the app should make. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private HttpServer server;
    /**
     * Read by the handler for every reply, so setting 500 makes all three requests fail while
     * their bodies are still sent.
     */
    private int status = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // getRequestURI keeps the query percent-encoded, so the keys below are matched in
            // encoded form.
            String call = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            String body = "[]";
            if (call.equals("GET /admin/API/country_catagory.php")) {
                body = "[{\"Country_Name\":\"Germany\",\"country_Flag\":\"flag.png\"},{\"Country_Name\":\"Japan\"}]";
            } else if (call.equals("POST /admin/API/get_lsit.php?no=Japan")) {
                body = "[{\"ToNumber\":\"+81 90 1111\",\"Country_Name\":\"Japan\",\"time\":\"New\",\"realtime\":\"now\"},"
                        + "{\"ToNumber\":\"+81 90 2222\",\"Country_Name\":\"Japan\",\"time\":\"2 days ago\",\"realtime\":\"Monday\"}]";
            } else if (call.equals("POST /API/getAllMessages.php?no=%2B81%2090%202222")) {
                body = "[{\"FromNumber\":\"Bank\",\"Messagebody\":\"Code 4711\",\"message_time\":\"10:02\"}]";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Set only after start, since the bound port is known only then.
        System.setProperty("moshnumbers.baseUrl", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Starts the activity that the intent names, as the system would; with no intent, the launcher. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // A null intent means the package manager's launcher intent, so the test starts whatever
        // activity the app declares as its entry.
        if (intent == null) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        }
        String screen = intent.getComponent().getClassName();
        return Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
    }

    /** Waits while the screen's progress dialog shows, then lays its list out. */
    static RecyclerView list(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.customRecyclerView);
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        // Polls at most 200 times at 25 ms, about five seconds, idling the main looper each time
        // so the queued Retrofit callback can run and dismiss the progress dialog. If it never
        // does, the loop just ends.
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static TextView text(RecyclerView list, int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    static Intent tap(RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Null when the click started no activity, which the message-row check relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherListsCountriesThenNumbersThenMessages() throws Exception {
        AppCompatActivity countries = (AppCompatActivity) start(null);
        assertEquals("Select a Country", countries.getSupportActionBar().getTitle());
        assertEquals("Loading ...", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        RecyclerView list = list(countries);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
        // Japan is the second country and has no flag key, so a row with no image field is
        // expected to bind.
        assertEquals("Japan", text(list, 1, R.id.title).getText().toString());

        // The tap should produce an intent for the numbers screen whose request matches the
        // handler's POST get_lsit.php?no=Japan key.
        Intent toNumbers = tap(list, 1);
        assertEquals("Japan", toNumbers.getStringExtra("Country_Name"));
        list = list(start(toNumbers));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("+81 90 1111", text(list, 0, R.id.name).getText().toString());
        assertEquals("Japan", text(list, 0, R.id.country_name).getText().toString());
        assertEquals("now", text(list, 0, R.id.real_time).getText().toString());
        TextView fresh = text(list, 0, R.id.times), old = text(list, 1, R.id.times);
        // The row whose time is "New" is expected in opaque red at width 100, and the older row in
        // opaque black at width 450.
        assertEquals(0xffff0000, fresh.getCurrentTextColor());
        assertEquals(100, fresh.getLayoutParams().width);
        assertEquals("2 days ago", old.getText().toString());
        assertEquals(0xff000000, old.getCurrentTextColor());
        assertEquals(450, old.getLayoutParams().width);

        Intent toMessages = tap(list, 1);
        assertEquals("+81 90 2222", toMessages.getStringExtra("ToNumber"));
        list = list(start(toMessages));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bank", text(list, 0, R.id.nameLast).getText().toString());
        assertEquals("Code 4711", text(list, 0, R.id.descLast).getText().toString());
        assertEquals("10:02", text(list, 0, R.id.timeLast).getText().toString());
        View image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filmImageLast);
        // The tag Glide puts on the view shows that an image load was started for the message row.
        assertNotNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertNull(tap(list, 0));

        // Up on the first screen is expected to finish it.
        shadowOf(countries).clickMenuItem(android.R.id.home);
        assertTrue(countries.isFinishing());
    }

    @Test
    public void eachScreenShowsTheErrorDialogWhenTheServiceFailsOrIsDown() throws Exception {
        // First pass: the server replies 500 to everything. Second pass: the server is stopped, so
        // requests fail to connect.
        status = 500;
        for (boolean down : new boolean[] {false, true}) {
            if (down) {
                server.stop(0);
            }
            for (Class<?> screen : java.util.List.of(CatagoryList.class, SecondActivity.class, ThirdActivity.class)) {
                // Both extras go on every intent, so one intent fits whichever screen is started.
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                        .putExtra("Country_Name", "Japan").putExtra("ToNumber", "+81 90 2222");
                RecyclerView list = list(start(intent));
                // No adapter means generateDataList never ran.
                assertNull(list.getAdapter());
                SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
                // The screen's class name is the assertion message, naming the screen that failed.
                assertEquals(screen.getName(), "Oops...", error.getTitleText());
                assertEquals("Something went wrong!", error.getContentText());
            }
        }
    }

    @Test
    public void eachFontCallReturnsATypeface() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Each of the six font helpers is expected to return non-null for the application context.
        assertNotNull(FontSetter.setFontRoboto(app));
        assertNotNull(FontSetter.setFontUbuntu(app));
        assertNotNull(FontSetter.setFontRalewayRegular(app));
        assertNotNull(FontSetter.setFontRalewayMedium(app));
        assertNotNull(FontSetter.setFontRalewaySemibold(app));
        assertNotNull(FontSetter.setFontRalewayBold(app));
    }
}
