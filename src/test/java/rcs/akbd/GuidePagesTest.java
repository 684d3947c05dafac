/*
 * Checks under Robolectric that the theme guide and the language guide each open their selection
 * screen when their button is tapped and then finish themselves.
 */
package rcs.akbd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rcs.akbd.langugage.activity.GuideLanguageActivity;
import rcs.akbd.langugage.activity.LanguageActivity;
import rcs.akbd.res.ResIds;
import rcs.akbd.theme.activity.GudieThemeActivity;
import rcs.akbd.theme.activity.PakageActivity;

@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {
	/**
	 * Builds the guide through setup so its views exist, clicks the button, compares the class of
	 * the next started activity Robolectric reports with screen, and requires the guide to be
	 * finishing.
	 */
	private static void assertLeadsTo(Class<? extends Activity> guide, int button, Class<?> screen) {
		Activity page = Robolectric.buildActivity(guide).setup().get();
		page.findViewById(button).performClick();
		assertEquals(screen.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());
	}

	@Test
	public void theThemeAndLanguageGuidesLeadToTheirScreens() {
		assertLeadsTo(GudieThemeActivity.class, ResIds.go_select_theme, PakageActivity.class);
		assertLeadsTo(GuideLanguageActivity.class, ResIds.go_select_language, LanguageActivity.class);
	}
}
