/*
 * Exercises the theme package and language screens against StubServerRule's server, with a theme
 * pack installed before each test so it lists as installed. One test walks the package list, a
 * package's theme grid, the thumbnail preview and applying a theme. It then checks the stored
 * preferences and, once the main looper has delivered the change, the running keyboard's drawing.
 * Others hold the server's answers on a latch to show the screens open before data arrives, and
 * disconnect both network types to check the offline notice. Lists fill asynchronously, so checks
 * wait with idleUntil.
 */
package rcs.akbd.theme.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import rcs.akbd.StubServerRule;
import rcs.akbd.imservice.KeyboardHost;
import rcs.akbd.imservice.KeyboardTest;
import rcs.akbd.imservice.feedback.ThemeResources;
import rcs.akbd.langugage.activity.LanguageActivity;
import rcs.akbd.res.ResIds;
import rcs.akbd.res.StringIds;
import rcs.akbd.theme.dialog.ImagePreviewDialog;
import rcs.akbd.theme.dialog.ThemeLanguageDialog;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeScreensTest extends KeyboardTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Rule
	public final StubServerRule stub = new StubServerRule();

	@Before
	public void installStandInPack() throws Exception {
		StubServerRule.installThemePack();
	}

	private ThemeActivity2 openPackage(PakageActivity packages, int row) {
		// The list must already have a child at this row; otherwise getChildAt gives null and the
		// item click has no view.
		ListView list = packages.findViewById(ResIds.PakageList);
		// Position and id are both the row index.
		list.performItemClick(list.getChildAt(row), row, row);
		Intent next = shadowOf(packages).getNextStartedActivity();
		return Robolectric.buildActivity(ThemeActivity2.class, next).setup().get();
	}

	@Test
	public void browsePreviewAndApplyATheme() throws Exception {
		// The inherited keyboard host must exist before the theme is applied, so a running
		// keyboard receives the opTheme broadcast.
		host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
		PakageActivity packages = Robolectric.buildActivity(PakageActivity.class).setup().get();
		ListView list = packages.findViewById(ResIds.PakageList);
		// Waits until the server's package list has arrived and been drawn.
		StubServerRule.idleUntil(() -> list.getChildCount() > 0);
		assertEquals(2, list.getChildCount());
		TextView installed = list.getChildAt(0).findViewById(ResIds.itemDownload);
		assertEquals(app.getString(StringIds.theme_installed), installed.getText().toString());
		TextView price = list.getChildAt(1).findViewById(ResIds.itemPrice);
		// Row 0 shows the installed label, and row 1, not installed, shows the currency string
		// plus its price.
		assertEquals(app.getString(StringIds.e_currency) + " 1000", price.getText().toString());

		// a package not installed: its thumbnails open the preview
		ThemeActivity2 other = openPackage(packages, 1);
		GridView grid = other.findViewById(ResIds.grd_theme);
		// Waits for three grid cells and for the second thumbnail's image to finish loading, not
		// just for the cells.
		StubServerRule.idleUntil(() -> grid.getChildCount() == 3
				&& ((ImageView) grid.getChildAt(1).findViewById(ResIds.img_theme_thumb)).getDrawable() != null);
		ImageView thumb = grid.getChildAt(1).findViewById(ResIds.img_theme_thumb);
		assertEquals(0xffd02020, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(20, 20));
		thumb.performClick();
		ImagePreviewDialog preview = (ImagePreviewDialog) ShadowDialog.getLatestDialog();
		assertTrue(preview.isShowing());
		// The preview shows the same drawable object as the thumbnail, not a fresh decode.
		assertSame(thumb.getDrawable(), ((ImageView) preview.findViewById(ResIds.popup_img)).getDrawable());

		// the installed stand-in pack: apply its first theme after the default
		ThemeActivity2 stub = openPackage(packages, 0);
		GridView stubGrid = stub.findViewById(ResIds.grd_theme);
		StubServerRule.idleUntil(() -> stubGrid.getChildCount() == 3);
		// Grid cell 0 is the default theme, so cell 1 is the pack's first own theme.
		stubGrid.getChildAt(1).findViewById(ResIds.chk_apply).performClick();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		assertEquals("1", prefs.getString("opThemeNumber", ""));
		// The theme index is 1 and the package index is the list row, 0.
		assertEquals("0", prefs.getString("opPackageNumber", ""));
		assertEquals(StubServer.STUB_PACK, prefs.getString("opThemePackageName", ""));
		// the running keyboard takes the opTheme broadcast and draws with the pack's theme
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0xff601010, ((BitmapDrawable) ThemeResources.inputViewBase).getBitmap().getPixel(20, 20));
		assertEquals(0xffffe0e0, ThemeResources.keyLabelOutputNorColor);
		assertSame(ThemeResources.keyBgOutput, host.key("a").getBackground());
	}

	@Test
	public void bothScreensOpenWhileTheServerIsSlowAndListItsAnswerWhenItComes() throws Exception {
		CountDownLatch answer = new CountDownLatch(1);
		// One latch holds both endpoints, so both screens wait on the same release.
		stub.hold("/API/CategoryList.aspx", answer);
		stub.hold("/api/languages.jsp", answer);
		ListView packages = Robolectric.buildActivity(PakageActivity.class).setup().get().findViewById(ResIds.PakageList);
		ListView languages = Robolectric.buildActivity(LanguageActivity.class).setup().get()
				.findViewById(ResIds.setting_languege_list);
		assertEquals(0, packages.getCount());
		// Both lists are still empty while the answers are held.
		assertEquals(0, languages.getCount());
		answer.countDown();
		// After release, two packages and three languages arrive.
		StubServerRule.idleUntil(() -> packages.getCount() == 2 && languages.getCount() == 3);
	}

	@Test
	public void withoutNetworkBothScreensShowTheOfflineNotice() {
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Both mobile and Wi-Fi must read as disconnected for the screens to count as offline.
		for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
			network.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		Robolectric.buildActivity(PakageActivity.class).setup();
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice instanceof ThemeLanguageDialog && notice.isShowing());
		assertEquals(app.getString(StringIds.errorinfo),
				((TextView) notice.findViewById(ResIds.package_info_text)).getText().toString());
		Robolectric.buildActivity(LanguageActivity.class).setup();
		notice = ShadowDialog.getLatestDialog();
		assertTrue(notice instanceof ThemeLanguageDialog && notice.isShowing());
		assertEquals(app.getString(StringIds.errorinfo_language),
				((TextView) notice.findViewById(ResIds.package_info_text)).getText().toString());
	}
}
