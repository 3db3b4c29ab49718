package com.velvarel.gangbo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.velvarel.gangbo.utils.SP;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the app under Robolectric on a phone-sized screen against the stand-in backend, with the
 * permissions a user would allow at the prompts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public abstract class AppTest {

    /** Started before the app reads its host. */
    protected static final StubBackend backend = StubBackend.start();

    protected Application app;

    @Before
    public void setUpApp() throws Exception {
        // Clears the answers and requests kept by the shared backend from the last test.
        backend.reset();
        app = RuntimeEnvironment.getApplication();
        // Every permission the manifest requests is granted, so no screen stops at a prompt.
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(requested);
    }

    /**
     * Lets the main looper run, 20 ms of the app's time a round (screen frames included), until
     * every request is answered and nothing more is due.
     */
    protected void settle() {
        int seen = -1;
        // Stops after 5 quiet rounds in a row: no new request, no call running and an idle looper.
        // The cap of 300 rounds is 6 s of app time.
        for (int quiet = 0, round = 0; quiet < 5 && round < 300; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            int now = backend.requests.size();
            boolean answered = OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
            quiet = now == seen && answered && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            seen = now;
            try {
                // Real time lets OkHttp's threads and the backend answer; looper time alone does
                // not move them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Opens a screen as its caller does and lets it load. As on a phone, its first frame is laid
     * out before the backend's answers come.
     */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Answers are held until the first frame is laid out, and released in finally so a failing
        // setup cannot leave the backend stalled.
        backend.hold();
        T activity;
        try {
            // setClass changes the caller's intent as well.
            activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } finally {
            backend.release();
        }
        settle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** Plays the camera app the screen just opened: saves a picture where it asked and returns. */
    protected void takePhoto(Activity screen) throws IOException {
        Intent camera = nextStarted();
        // The picture is written to the EXTRA_OUTPUT uri the screen put in the camera intent.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
    }

    /** Plays an album whose picked picture has no row to read its file path from. */
    protected void pickPictureWithoutPath(Activity screen, int requestCode) {
        // Delivered straight to onActivityResult, with no started intent to match.
        shadowOf(screen).callOnActivityResult(requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
    }

    /** The next screen the app started, or null. */
    protected Intent nextStarted() {
        // Each call takes one started screen off the record; started() throws when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The class of the next screen the app started. */
    protected String started() {
        return nextStarted().getComponent().getClassName();
    }

    /** Taps the positive button of the dialog in front. */
    protected void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Where the map's location fix left the user. */
    protected void located() {
        SP.setString(app, "lat", "23.129163");
        SP.setString(app, "lon", "113.264435");
    }

    /** Answers path with its stubs/server list repeated to rows entries and a total of total pages. */
    protected void answerPages(String path, String list, int total, int rows) throws JSONException {
        // total is set as given. The first item is repeated until the list has rows entries; a
        // longer list is left as is, and an empty list throws.
        JSONObject page = new JSONObject(read(path));
        page.getJSONObject("data").put("total", total);
        JSONArray items = page.getJSONObject("data").getJSONArray(list);
        while (items.length() < rows) {
            items.put(items.get(0));
        }
        backend.answer(path, page.toString());
    }

    /** The backend's answer to path, as stubs/server holds it. */
    protected static String read(String path) {
        try {
            // The path is relative to the working directory of the test run.
            return new String(Files.readAllBytes(Paths.get("stubs/server/" + path + ".json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The form fields of the last request to path (e.g. "login/login"). */
    protected Map<String, String> sent(String path) {
        RecordedRequest request = backend.last(path);
        // null when path was never requested.
        if (request == null) {
            return null;
        }
        Map<String, String> fields = new HashMap<>();
        // The body is cloned so that it can be read again; it is parsed as form fields, and a
        // field without "=" maps to "".
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    /** The texts a user sees on the screen. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
