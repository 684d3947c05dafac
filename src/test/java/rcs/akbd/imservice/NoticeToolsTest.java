/*
 * Checks the two notice popups the keyboard shows when it opens: the what's-new page and the
 * symbol update notice. Each test starts a keyboard, finds the popups through ToolTest.shown and
 * answers them with taps. reopen hides and shows the window to bring the popups up again.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.velrorex.resids.ViewIds;

import rcs.keyboard.tool.SymbolUpdateInfoTool;
import rcs.keyboard.tool.UpdateInfoPopup;

@RunWith(RobolectricTestRunner.class)
public class NoticeToolsTest extends ToolTest {

    /** The keyboard goes away and comes back, as when the user leaves the field and returns. */
    void reopen() {
        host.service.hideWindow();
        host.service.showWindow(true);
        // Idling runs the posted work, so the popups are up before the next lookup.
        KeyboardHost.idle();
    }

    @Test
    public void noticesShowWithTheKeyboardUntilToldNotTo() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        // The what's-new notice answers once read to its end.
        View news = shown(UpdateInfoPopup.class);
        tap(news.findViewById(ViewIds.popup_num_cancle));
        // The popup is still shown: the cancel tap has no effect before the page is scrolled.
        assertNotNull(shown(UpdateInfoPopup.class));
        // Scrolling the web view counts as reading to the end, after which the buttons close the
        // popup.
        news.findViewById(ViewIds.webViewdialog).scrollTo(0, 100);
        tap(news.findViewById(ViewIds.popup_num_commit));
        assertNull(shown(UpdateInfoPopup.class));
        tap(shown(SymbolUpdateInfoTool.class).findViewById(ViewIds.popup_symbol_commit));
        assertNull(shown(SymbolUpdateInfoTool.class));

        // OK closes them for now, don't-show-again for good.
        reopen();
        news = shown(UpdateInfoPopup.class);
        news.findViewById(ViewIds.webViewdialog).scrollTo(0, 100);
        tap(news.findViewById(ViewIds.popup_num_cancle));
        tap(shown(SymbolUpdateInfoTool.class).findViewById(ViewIds.popup_symbol_cancle));
        assertEquals("false", PreferenceManager.getDefaultSharedPreferences(host.service)
                .getString("opNotificationShown(2014.05.30)", null));
        reopen();
        assertNull(shown(UpdateInfoPopup.class));
        assertNull(shown(SymbolUpdateInfoTool.class));
    }

    @Test
    public void aNoticeThatFitsAnswersOnceLoaded() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        View news = shown(UpdateInfoPopup.class);
        WebView page = news.findViewById(ViewIds.webViewdialog);
        // Calling the client's onPageFinished directly plays the part of the page finishing its
        // load. With no scroll at all, the commit button then closes the popup.
        shadowOf(page).getWebViewClient().onPageFinished(page, "a");
        tap(news.findViewById(ViewIds.popup_num_commit));
        assertNull(shown(UpdateInfoPopup.class));
    }
}
