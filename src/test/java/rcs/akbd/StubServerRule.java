package rcs.akbd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import rcs.akbd.languagepack.LanguageConfig;
import stubs.StubServer;

/** Starts the replacement server of stubs/ for one test and points the app's server calls at it. */
public class StubServerRule extends ExternalResource {
	public HttpServer server;
	private String[] packIds;
	private String[] keyboardIds;

	@Override
	protected void before() throws IOException {
		server = StubServer.start(0);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("opServerAddress", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
		// the language screen replaces these static lists with the server's; later tests get them back
		packIds = LanguageConfig.LANGUAGE_PACK_IDS;
		keyboardIds = LanguageConfig.KEYBOARD_IDS;
	}

	@Override
	protected void after() {
		server.stop(0);
		LanguageConfig.LANGUAGE_PACK_IDS = packIds;
		LanguageConfig.KEYBOARD_IDS = keyboardIds;
	}

	/** Keeps back the answer to path until release counts down, then sends the request on to the stub's own answer. */
	public void hold(String path, CountDownLatch release) {
		server.createContext(path, ex -> {
			try {
				release.await(20, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			server.removeContext(path);
			ex.getResponseHeaders().set("Location", path);
			ex.sendResponseHeaders(302, -1);
			ex.close();
		});
	}

	/** Installs the stand-in theme pack of stubs/themepack (built into target/themepack.apk) as another app. */
	public static void installThemePack() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo pack = new PackageInfo();
		pack.packageName = StubServer.STUB_PACK;
		pack.applicationInfo = new ApplicationInfo();
		pack.applicationInfo.packageName = StubServer.STUB_PACK;
		pack.applicationInfo.sourceDir = new File("target/themepack.apk").getAbsolutePath();
		pack.applicationInfo.publicSourceDir = pack.applicationInfo.sourceDir;
		shadowOf(app.getPackageManager()).installPackage(pack);
		// Robolectric's package manager hands out the resources of another app only from this map
		ShadowPackageManager.resources.put(StubServer.STUB_PACK,
				app.createPackageContext(StubServer.STUB_PACK, 0).getResources());
	}

	/** Lets the main thread run while work on other threads (AQuery, the installer) posts back to it. */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
