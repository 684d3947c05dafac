package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rcs.velrorex.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rcs.akbd.StubServerRule;
import rcs.akbd.imservice.keyboard.KeyButton;
import rcs.akbd.lang.zh_cn.WordSetRegistry;
import rcs.akbd.langugage.activity.LanguageActivity;
import rcs.akbd.model.ThemeData;
import rcs.akbd.res.ResIds;

/** Chinese pinyin through the running keyboard, with the zh_cn pack downloaded from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ChineseTest extends KeyboardTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Starts the keyboard, downloads zh_cn on the language screen and turns it on there, then moves
     * to the given zh_cn keypad (its keyboard option turned on first, as the keyboard list does).
     */
    private void chinese(String keyboard) throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView list = screen.findViewById(ResIds.setting_languege_list);
        StubServerRule.idleUntil(() -> list.getChildCount() > 2);
        list.getChildAt(2).findViewById(ResIds.download_img).performClick();
        ThemeData row = (ThemeData) screen.getLanguageList().get(2);
        StubServerRule.idleUntil(() -> row.getSelectedIndex() == 1);
        // the registry outlives a test: emptied, the wait below lasts until this pack's loader is done
        WordSetRegistry.getInstance().getWords().clear();
        WordSetRegistry.getInstance().getPhrases().clear();
        list.getChildAt(2).findViewById(ResIds.language_checkbox).performClick();
        // the pack reads its syllables from zh_cn.db on a thread of its own
        StubServerRule.idleUntil(() -> !WordSetRegistry.getInstance().getPhrases().isEmpty());
        host.keyboard("opKeyboard.zh_cn." + keyboard);
    }

    /** Taps keys one by one, each after the lookups of the one before have come back. */
    private void type(String... keys) throws Exception {
        for (String key : keys) {
            host.tap(key);
            KeyboardHost.settle();
        }
    }

    /** Touches a candidate in the candidate bar. */
    private void pick(String word) throws Exception {
        host.pick(word);
        KeyboardHost.settle();
    }

    /** The items of the scrolling list left of a key, as the keypad finds them under a touch. */
    private List<String> alternatives(String rightOf) {
        List<String> out = new ArrayList<>();
        Rect key = host.key(rightOf).getRect();
        for (int y = key.top; y < key.top + 3 * key.height(); y += 4) {
            KeyButton item = host.keypad().findKeyAt(key.left / 2, y);
            if (item != null && item.getLabel() != null && !out.contains(item.getLabel())) {
                out.add(item.getLabel());
            }
        }
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void qwertyPinyinShowsSyllablesAndCommitsPickedHanzi() throws Exception {
        chinese("Qwerty");
        type("n", "i", "h", "a", "o");
        assertEquals("ni hao", host.text());
        assertEquals(List.of("你好", "你"), host.words());
        // the MoreView panel lists them too
        ListView panel = host.service.moreView.findViewById(R.id.ak_moreview_lst_sgts);
        List<String> panelRow = new ArrayList<>();
        texts(panel.getAdapter().getView(0, null, panel), panelRow);
        assertEquals(List.of("你好", "你"), panelRow);

        pick("你");
        assertEquals("你hao", host.text());
        assertEquals("好", host.words().get(0));
        pick("好");
        assertEquals("你好", host.text());
        // then the words that follow it
        assertTrue(host.words().toString(), host.words().contains("吗"));

        // no syllable starts with v: it is read as c, or as b, the keys beside it
        type("v", "i", "a", "n");
        assertTrue(host.words().toString(), host.words().containsAll(List.of("次", "便")));
        pick("便");
        assertEquals("你好便", host.text());
    }

    @Test
    public void phoneAndSimplifiedPadsRefillTheScrollingList() throws Exception {
        chinese("34alphabet");
        // m g g a m: the keys of n i h a o
        type("mno", "ghi", "ghi", "abc", "mno");
        assertEquals("ni hao", host.text());
        assertEquals("你好", host.words().get(0));
        assertEquals(List.of("ni", "n"), alternatives("\uff0c"));
        pick("你好");
        assertEquals("你好", host.text());
        assertEquals("？", alternatives("\uff0c").get(0));
        // a mark commits the top candidate before it
        type("mno", "ghi", "\uff0c");
        assertEquals("你好你，", host.text());

        host.keyboard("opKeyboard.zh_cn.simplified");
        type("z", "h", "o", "n", "g", "'", "g", "u", "o");
        assertEquals("你好你，zhong'guo", host.text());
        assertEquals("中国", host.words().get(0));
        pick("中国");
        assertEquals("你好你，中国", host.text());
        assertEquals("？", alternatives("1").get(0));
    }

    @Test
    public void picksRaiseAWordAndNewPhrasesAreLearned() throws Exception {
        chinese("Qwerty");
        type("x", "i");
        assertEquals(List.of("西", "系", "息", "喜"), host.words());
        pick("喜");
        type("x", "i");
        assertEquals("喜", host.words().get(0));
        type("space");

        // 好 then 人 commits 好人, which the dictionary lacks: it is learned and then follows 好
        type("h", "a", "o");
        pick("好");
        assertFalse(host.words().toString(), host.words().contains("人"));
        type("h", "a", "o", "r", "e", "n");
        pick("好");
        pick("人");
        type("h", "a", "o");
        pick("好");
        assertEquals("喜喜好好人好", host.text());
        assertEquals("人", host.words().get(0));
    }
}
