/*
 * Robolectric tests that run AssetLoadCoroutine in each of its modes and check what StreamPlugin
 * caches under each key and what the reply channel receives. Each load runs the block inside
 * runBlocking, then idles the main looper so anything posted there has run before the assertions;
 * answers keeps the replies in order, as "ok" or "code: message".
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetLoadCoroutineTest {
    private final List<Object> answers = new ArrayList<>();
    /**
     * Records replies as strings so tests can check their order and error text.
     */
    private final ReplyChannel callback = new ReplyChannel() {
        public void success(Object result) { answers.add("ok"); }
        public void error(String code, String message, Object details) { answers.add(code + ": " + message); }
    };

    private void load(StreamPlugin plugin, String url, String key, int mode) throws Exception {
        AssetLoadCoroutine block = new AssetLoadCoroutine(plugin, url, key, callback, null, (byte) mode);
        // runBlocking returns only after the block finishes, including any suspension.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> block.invoke(scope, cont));
        // Runs everything posted to the main looper so far, so the assertions can see the replies.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Modes 2 and 3 download into the cache, 3 keeping the announced length or, with none (chunked), the whole
    // stream; a bad URL is posted as an error.
    @Test
    public void downloadsIntoTheCache() throws Exception {
        // A three-byte local file gives modes 2 and 3 a file: URL whose content length is known.
        File file = File.createTempFile("font", ".ttf");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        StreamPlugin plugin = new StreamPlugin();
        load(plugin, file.toURI().toString(), "k2", 2);
        load(plugin, file.toURI().toString(), "k3", 3);
        // A missing file makes the third reply an error whose text begins with
        // FileNotFoundException.
        load(plugin, "file:/missing/font.ttf", "k4", 3);
        // Port 0 lets the system pick a free port; the handler passes a response length of 0,
        // which means chunked, so mode 3 sees no length and must read the whole two-byte body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> { x.sendResponseHeaders(200, 0); x.getResponseBody().write(new byte[] {4, 5}); x.close(); });
        server.start();
        try {
            load(plugin, "http://127.0.0.1:" + server.getAddress().getPort() + "/f", "k5", 3);
        } finally {
            // Stopped in finally so a failing load does not leave the server bound.
            server.stop(0);
        }
        assertArrayEquals(new byte[] {1, 2, 3}, StreamPlugin.cache.get("k2"));
        assertArrayEquals(new byte[] {1, 2, 3}, StreamPlugin.cache.get("k3"));
        assertArrayEquals(new byte[] {4, 5}, StreamPlugin.cache.get("k5"));
        // Replies arrive in load order: k2, k3, the missing file, then k5.
        assertEquals("ok", answers.get(0));
        assertEquals("ok", answers.get(1));
        assertTrue(answers.get(2).toString().startsWith("FileNotFoundException"));
        assertEquals("ok", answers.get(3));
    }

    // Modes 0 and 1 open the asset by its Flutter key; an asset the app lacks is posted as an error.
    @Test
    public void copiesTheAssetOrReportsItsLack() throws Exception {
        StreamPlugin plugin = new StreamPlugin();
        // The application's own assets hold images/clock_font.png, which the lookup below reaches
        // by prefixing "images/".
        plugin.assetManager = RuntimeEnvironment.getApplication().getAssets();
        plugin.flutterLoader = new FlutterAssetLookup() {
            public String getLookupKeyForAsset(String asset) { return "images/" + asset; }
        };
        load(plugin, "clock_font.png", "c", 0);
        assertArrayEquals(plugin.assetManager.open("images/clock_font.png").readAllBytes(), StreamPlugin.cache.get("c"));
        // With a plain FlutterAssetLookup the next asset is expected to be missing: an error reply
        // and nothing cached under "a".
        plugin.flutterLoader = new FlutterAssetLookup();
        load(plugin, "fonts/a.ttf", "a", 1);
        assertEquals("ok", answers.get(0));
        assertTrue(answers.get(1).toString().contains("Unable to load asset fonts/a.ttf"));
        assertNull(StreamPlugin.cache.get("a"));
    }

    /**
     * With no assetManager set, the uninitialized lateinit property throws instead of an error
     * reply being posted.
     */
    @Test(expected = UninitializedPropertyAccessException.class)
    public void missingAssetManagerThrows() throws Exception {
        load(new StreamPlugin(), "fonts/a.ttf", "a", 0);
    }
}
