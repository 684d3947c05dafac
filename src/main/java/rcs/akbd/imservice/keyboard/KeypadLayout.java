/*
 * Builds a soft keyboard keypad from an XML layout file and answers touch queries against it.
 * loadXml opens the file, and parseLayout walks it with a pull parser. It nests divs and keys into
 * a tree under the root helper node, then flattens the keys into keyGrid by mode, input layer and
 * position and sorts special keys into groups by function code. The mode and subLayer fields pick
 * the keyGrid row that findKeyAt, resolveKey and getCurrentKeys read; setMode, trySwitchMode,
 * applyInputType and setToggleState change them. beginTouch, dispatchKeyPress, eventRect,
 * onTouchEnd and cancelTouch share touchState and touchTarget across one gesture, while init and
 * release set up and tear down the static holders and default items.
 */
package rcs.akbd.imservice.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import com.rcs.velrorex.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import rcs.akbd.imservice.feedback.DisplayMode;
import rcs.akbd.imservice.feedback.ThemeResources;
import rcs.akbd.inf.IAutomata;
import rcs.akbd.inf.IKey;
import rcs.akbd.inf.IKeypad;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;
import rcs.akbd.util.Unit;

/**
 * Soft keyboard keypad: loads its keys and containers from an XML layout,
 * keeps them in a grid by mode, input layer and position, and performs hit
 * testing for touch events.
 */
public final class KeypadLayout implements IKeypad {
	/// Side toward which the keyboard is docked.
	private static final int SIDE_NONE = 0, SIDE_LEFT = SIDE_NONE + 1, SIDE_RIGHT = SIDE_LEFT + 1;
	/**
	 * Filled by init and set to null by release; updateDivItems falls back to it when the caller
	 * passes no values.
	 */
	static private String[] symbols;  ///< Default items for scrolling containers.
	/**
	 * Reused across calls and cleared at the start of each search, so it never holds more than
	 * five entries.
	 */
	private final ArrayList hitKeys = new ArrayList();  ///< Buffer of keys in reach during pattern recognition.
	private int mode = 0;   ///< Currently active keypad mode.
	private int subLayer = 0;   ///< Input layer chosen from the editor's input type.
	private int touchState = 0;    ///< 0: idle, 1: touch started, 2: moving.
	private LayoutNode touchTarget;   ///< Key or container that receives the current touch.
	/**
	 * Holds whichever of SIDE_NONE, SIDE_LEFT or SIDE_RIGHT layoutSplitKeys last chose; isDocked
	 * reports whether it differs from SIDE_NONE.
	 */
	private int dockSide = 0;
	/**
	 * When true, updateDivItems ignores calls that pass no values instead of falling back to
	 * symbols.
	 */
	private boolean symbolsOverride = false;
	/**
	 * Set false by setToggleState while a toggle is pressed and locked; setMode and a toggle
	 * release set it back to true.
	 */
	private boolean enabled = true;
	/**
	 * Stored by setAutomata and returned by automata(); this class does not call it.
	 */
	private IAutomata automataRef = null;
	private FrameNode helper = new FrameNode(); ///< Root pad node.
	/**
	 * Holds only scrolling containers, in document order; plain divs live in the node tree but are
	 * not hit-tested here.
	 */
	private Container[] divs = new Container[0];
	/**
	 * Subsets of divs by type, exposed through getPagingDivs and getScrollDivs.
	 */
	private KeyPageScroller[] pagingDivs = new KeyPageScroller[0];
	private KeyScrollRow[] scrollDivs = new KeyScrollRow[0];
	/// Keys indexed by mode, input layer and position.
	private KeyButton[][][] keyGrid = new KeyButton[6][3][0];
	/**
	 * Groups of keys picked out by function code at the end of parseLayout. setMode,
	 * setToggleState, applySpacebarLabels, setDigitLabels and applyImeAction restyle them in
	 * place.
	 */
	private KeyButton[] shiftKeys = new KeyButton[0];
	private KeyButton[] modeKeys = new KeyButton[0];
	private KeyButton[] toggleKeys = new KeyButton[0];
	private KeyButton[] spacebarKeys = new KeyButton[0];
	private KeyButton[] digitKeys = new KeyButton[0];
	private KeyButton[] actionKeys = new KeyButton[0];
	private KeyButton defaultKey; ///< Key shown beside a docked keyboard.

	/**
	 * Only the default key exists until loadXml parses a layout; every other array starts empty,
	 * and keyGrid has no positions.
	 */
	public KeypadLayout() {
		defaultKey = new KeyButton();
		defaultKey.reset();
	}

	/**
	 * Sets up the shared area database and the scroller and velocity holders, and fills the
	 * default container items. This state is static, so every instance shares it until release.
	 */
	public static void init(Context context) {
		AreaDatabase.init(context);
		ScrollerHolder.init(context);
		VelocityHolder.init(context);

		// Each entry is one item; updateDivItems hands the whole array to a scrolling container
		// when the caller gives no values.
		symbols = new String[] {
		"1", "@", ".",
				"2", ".com", ",",
				"3", "~", "?",
				"4", "/", "!",
				"5", "_", ":",
				"6", "-", ";",
				"7", "#", "♡", "8", "&", "♥",
				"9", "^", "☆", "0", "*", "★",
				"“", "◇", "◐", "”", "◆", "◑",
				"‘", "·", "♀", "’", "…", "♂",
				"\"","○", "☏", "'", "●", "☎",
				"♧", "□", "♩", "♣", "■", "♪",
				"♤", "⊙", "♬", "♠", "▣", "♭",
				"▲", "※", "$", "▼", "♨", "€",
				"◀", "+", "£", "▶", "×", "￥",
				"↑", "÷", "￦", "↓", "=", "￠",
				"←", "±", "%", "→", "≠", "°",
				"☜", "\\", "©", "☞", "|", "®",
				"<", "「", "^^", ">", "」", "^_^",
				"{", "『", "^▽^", "}", "』", "^0^",
				"[", "▤", "*^^*", "]", "▥", "^.~",
				"《", "▦", "^ε^", "》", "▧", "n.n",
				"(", "▨", "ㅎ.ㅎ", ")", "▩", "ㅡε" +
				"ㅡ",
				"~_~", "-_-", "-_-a", "=.=", "=_=", "--+",
				"T.T", "ㅠ.ㅠ", "Y.Y", "⊙⊙"
		};

	}

	/**
	 * Clears only the saved touch areas; the layout state of instances is untouched.
	 */
	public static void reset() {
		AreaDatabase.resetAreas();
	}

	/**
	 * After this, updateDivItems called without values passes null items unless init runs again.
	 */
	public static void release() {
		AreaDatabase.release();
		ScrollerHolder.release();
		VelocityHolder.release();
		symbols = null;
	}

	/**
	 * Returns the rectangle to redraw for a move event of the current gesture, or null. Every
	 * event goes into the shared velocity tracker first. In state 1, the first event that hits the
	 * target moves the gesture to state 2 and returns the whole target rect. In state 2 the
	 * container computes the rect itself, and in state 0 nothing is returned.
	 */
	public Rect eventRect(MotionEvent event) {
		if (touchTarget == null) return null;
		VelocityHolder.getTracker().addMovement(event);
		if (touchState == 1) {
			if (((Container) touchTarget).isHit((int) event.getX(), (int) event.getY())) {
				touchState = 2;
				return touchTarget.rect;
			}
		} else if (touchState == 2)
			return ((Container) touchTarget).eventRect(event);

		return null;
	}

	/**
	 * Resolves a touch point to a key in stages: pattern recognition when it is enabled, then
	 * exact bounds on the current keys, then scrolling containers, and last the default key.
	 */
	public KeyButton findKeyAt(int x, int y) {
		KeyButton hit = null;
		/// Pattern recognition: among up to 5 keys in reach, choose the one
		/// whose touch centre is nearest.
		if (Op.opPatternRecognition) {
			KeyButton[] buttons = getCurrentKeys();
			int i = 0, count = buttons.length;
			hitKeys.clear();

			for (; i < count; ++i) {
				KeyButton key = buttons[i];
				if (key == null) continue;

				if (key.isInRadius(x, y)) {
					hitKeys.add(key);

					// The cap keeps the first five keys in array order, not the five nearest.
					if (hitKeys.size() >= 5) break;
				}
			}

			// A single key in reach wins outright; with none in reach, the search falls through to
			// the bounds tests below.
			if (hitKeys.size() == 1) return (KeyButton) hitKeys.get(0);
			else if (hitKeys.size() > 1) {
				// Starts above any real squared distance. Example: for a touch at (100,50), key A
				// trained at (90,50) gives 100 and key B at (115,50) gives 225, so A is returned.
				// On a tie the earlier key in the buffer stays, because the test is strict.
				float bestDist = 2.1474836E09F;

				for (i = 0; i < hitKeys.size(); ++i) {
					KeyButton key = (KeyButton) hitKeys.get(i);
					float ax = x - key.touchX, ay = y - key.touchY;
					float sqrDist = ax * ax + ay * ay;

					if (sqrDist < bestDist) {
						hit = key;
						bestDist = sqrDist;
					}
				}
				return hit;
			}
		}

		KeyButton[] buttons = getCurrentKeys();

		//
		// Keys of the current layer have priority.
		//
		for (KeyButton element : buttons)
			if (element != null && element.containsPoint(x, y)) return element;

		//
		// Then the keys inside scrolling containers.
		//
		if (divs.length > 0) {
			// The first scrolling container holding the point answers, even when its child lookup
			// returns null.
			for (Container div : divs)
				if (div.containsPoint(x, y)) return (KeyButton) div.childAt(x, y);
		}

		// Checked last, so any key or container under the point wins over it.
		if (defaultKey.containsPoint(x, y)) return defaultKey;

		return null;
	}

	/**
	 * Maps a key to whatever key occupies the same position in the current mode and layer.
	 * Example: a key at position 3 maps to keyGrid[mode][subLayer][3], which can be null if that
	 * slot is empty. Keys whose position is negative or past the row end come back unchanged.
	 */
	public KeyButton resolveKey(KeyButton key) {
		KeyButton[] buttons = getCurrentKeys();
		return (key.keyIndex >= 0 && key.keyIndex < buttons.length) ? buttons[key.keyIndex] : key;
	}

	/**
	 * Refreshes every key slot of all modes and layers, then the scrolling containers; a key
	 * stored in several slots is updated once per slot.
	 */
	public void update() {
		for (KeyButton[][] circuit : keyGrid) {
			int dz = 0, ddz = circuit.length;

			for (; dz < ddz; ++dz) {
				for (KeyButton element : circuit[dz]) if (element != null) element.update();
			}
		}

		for (Container div : divs)
			div.update();
	}

	/**
	 * Sets the label or icon of every action key from the editor's IME options; nothing happens
	 * when the layout has no action keys.
	 */
	public void applyImeAction(Context context, EditorInfo attribute) {
		if (actionKeys.length == 0) return;
		Resources resources = context.getResources();
		int inputType = attribute.inputType & EditorInfo.TYPE_MASK_FLAGS;
		Drawable icon = null;
		String text = null;

		// Because the no-enter-action flag is masked in, any editor that sets it matches no action
		// case and falls through to the default return icon.
		switch (attribute.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
			case EditorInfo.IME_ACTION_GO:      text = resources.getString(R.string.ak_imeActionGo); break;
			case EditorInfo.IME_ACTION_SEARCH:  icon = ThemeResources.keyIcEnterSearch; break;
			case EditorInfo.IME_ACTION_SEND:    text = resources.getString(R.string.ak_imeActionSend); break;
			case EditorInfo.IME_ACTION_NEXT:    text = resources.getString(R.string.ak_imeActionNext); break;
			case EditorInfo.IME_ACTION_DONE:    text = resources.getString(R.string.ak_imeActionDone); break;
			case EditorInfo.IME_ACTION_NONE: default: icon = ThemeResources.keyIcEnterReturn; break;
		}

		// The comparison is exact, so it holds only when multi-line is the sole flag among the
		// input type flags; it then overrides any action chosen above.
		if (inputType == EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE) {
			icon = ThemeResources.keyIcEnterReturn;
			text = null;
		}

		// Both fields are written every time: a text action passes a null icon, and an icon action
		// sets a null label.
		for (KeyButton element : actionKeys) {
			element.label = text;
			element.setIcon(icon);
		}
	}

	/**
	 * Sizes the root frame and decides whether the keyboard is docked to one side. Example: a
	 * width of 1080 gives keyWidth 108. An inner left of 300 and a right gap of 0 exceed 108 on
	 * the left, so the dock side is left and the 75 px default key is centred at x 150.
	 */
	public void layoutSplitKeys(Rect paddedRect) {
		helper.setFrameRect(paddedRect);
		int keyWidth = (int) (Conf.width() / 10.0);
		int left = helper.innerRect.left, right = Conf.width() - helper.innerRect.right;

		//  Choose the docking side according to the padding of the frame node.
		dockSide = SIDE_NONE;
		// A gap wider than a tenth of the screen on either side counts as docking; when both gaps
		// are equal, the right side is chosen.
		if (left > keyWidth || right > keyWidth) {
			if (left > right) dockSide = SIDE_LEFT;
			else dockSide = SIDE_RIGHT;
		}

		//
		// Place the undocking key on the free side.
		//
		if (dockSide == SIDE_LEFT) {
			// The key sits in the middle of the free strip, at the frame's vertical centre; with
			// SIDE_NONE neither branch runs and its bounds stay as they were.
			defaultKey.setBoundsCentered((int) (left / 2.), helper.innerRect.centerY(), (int) (keyWidth * 0.7));
			defaultKey.setIconFit(ThemeResources.icFlipLeft, (int) (keyWidth * 0.7));
		} else if (dockSide == SIDE_RIGHT) {
			defaultKey.setBoundsCentered(Conf.width() - (int) (right / 2.), helper.innerRect.centerY(), (int) (keyWidth * 0.7));
			defaultKey.setIconFit(ThemeResources.icFlipRight, (int) (keyWidth * 0.7));
		}
	}

	/**
	 * Chooses the input layer from the editor type and, for the two numeric pads, rewrites
	 * delimiter keys to suit the field. subLayer is 1 for URI text, 2 for email text and 0 for
	 * anything else, e.g. a password field or the number class.
	 */
	public void applyInputType(EditorInfo inputType) {
		int clazz = inputType.inputType & EditorInfo.TYPE_MASK_CLASS,
				variation = inputType.inputType & EditorInfo.TYPE_MASK_VARIATION,
				flags = inputType.inputType & EditorInfo.TYPE_MASK_FLAGS;

		if (clazz == EditorInfo.TYPE_CLASS_TEXT &&
				variation == EditorInfo.TYPE_TEXT_VARIATION_URI) subLayer = 1;
		else if (clazz == EditorInfo.TYPE_CLASS_TEXT &&
				variation == EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) subLayer = 2;
		else subLayer = 0;

		// The pad name comes from the layout's pad tag; these layouts must define the keys looked
		// up here.
		if (helper.label.equals("opKeyboard.ak.Number")) {
			KeyButton delim = (KeyButton) helper.nodeMap.get("keyRotatableSymbols");

			switch (clazz) {
				case EditorInfo.TYPE_CLASS_NUMBER:
					/// Use minus-sign or floating-point number symbol key for
					/// numberSigned or numberDecimal type input.
					if ((flags & EditorInfo.TYPE_NUMBER_FLAG_SIGNED) != 0) {
						delim.label = "-";
						delim.contentType = 1;
						delim.charValue = '-';
					} else if ((flags & EditorInfo.TYPE_NUMBER_FLAG_DECIMAL) != 0) {
						delim.label = ".";
						delim.contentType = 1;
						delim.charValue = '.';
					} else {
						delim.label = null;
						delim.contentType = 0;
						delim.charValue = 0;
					}
					break;
				case EditorInfo.TYPE_CLASS_DATETIME:
					// The date case and the mixed date-time case store the characters 'a' and 'b'
					// as values rather than the label text.
					if (variation == EditorInfo.TYPE_DATETIME_VARIATION_DATE) {
						delim.label = "-/";
						delim.contentType = 1;
						delim.charValue = 'a';
					} else if (variation == EditorInfo.TYPE_DATETIME_VARIATION_TIME) {
						delim.label = ":";
						delim.contentType = 1;
						delim.charValue = ':';
					} else {
						delim.label = "-/:";
						delim.contentType = 1;
						delim.charValue = 'b';
					}
					break;
				default:
					delim.label = null;
					delim.contentType = 0;
					delim.charValue = 0;
					break;
			}
		} else if (helper.label.equals("opKeyboard.ak.NumberCenter")) {
			// Three first-column keys act as delimiter slots, filled from slot 0 upward.
			KeyButton[] delimKeys = { (KeyButton) helper.nodeMap.get("keyLine1First"),
					(KeyButton) helper.nodeMap.get("keyLine2First"),
					(KeyButton) helper.nodeMap.get("keyLine3First") };

			switch (clazz) {
				case EditorInfo.TYPE_CLASS_NUMBER:
					if ((flags & EditorInfo.TYPE_NUMBER_FLAG_SIGNED) != 0) {
						delimKeys[0].label = "-";
						delimKeys[0].contentType = 1;
						delimKeys[0].charValue = '-';

						// Blanked slots keep their previous charValue; only the label and content
						// type are cleared.
						delimKeys[1].label = null;
						delimKeys[1].contentType = 0;

						delimKeys[2].label = null;
						delimKeys[2].contentType = 0;
					} else if ((flags & EditorInfo.TYPE_NUMBER_FLAG_DECIMAL) != 0) {
						delimKeys[0].label = ".";
						delimKeys[0].contentType = 1;
						delimKeys[0].charValue = '.';

						delimKeys[1].label = null;
						delimKeys[1].contentType = 0;

						delimKeys[2].label = null;
						delimKeys[2].contentType = 0;
					} else {
						delimKeys[0].label = null;
						delimKeys[0].contentType = 0;

						delimKeys[1].label = null;
						delimKeys[1].contentType = 0;

						delimKeys[2].label = null;
						delimKeys[2].contentType = 0;
					}
					break;
				case EditorInfo.TYPE_CLASS_DATETIME:
					if (variation == EditorInfo.TYPE_DATETIME_VARIATION_DATE) {
						delimKeys[0].label = "-";
						delimKeys[0].contentType = 1;
						delimKeys[0].charValue = '-';

						delimKeys[1].label = "/";
						delimKeys[1].contentType = 1;
						delimKeys[1].charValue = '/';

						delimKeys[2].label = null;
						delimKeys[2].contentType = 0;
					} else if (variation == EditorInfo.TYPE_DATETIME_VARIATION_TIME) {
						delimKeys[0].label = ":";
						delimKeys[0].contentType = 1;
						delimKeys[0].charValue = ':';

						delimKeys[1].label = null;
						delimKeys[1].contentType = 0;

						delimKeys[2].label = null;
						delimKeys[2].contentType = 0;
					} else {
						// A general date-time field gets all three separators.
						delimKeys[0].label = "-";
						delimKeys[0].contentType = 1;
						delimKeys[0].charValue = '-';

						delimKeys[1].label = "/";
						delimKeys[1].contentType = 1;
						delimKeys[1].charValue = '/';

						delimKeys[2].label = ":";
						delimKeys[2].contentType = 1;
						delimKeys[2].charValue = ':';
					}
					break;
				default:
					delimKeys[0].label = null;
					delimKeys[0].contentType = 0;

					delimKeys[1].label = null;
					delimKeys[1].contentType = 0;

					delimKeys[2].label = null;
					delimKeys[2].contentType = 0;
					break;
			}
		}
	}

	/**
	 * Refills the scrolling container whose id equals containerId. Only the first match is
	 * touched, and a null id matches none; action is passed through unchanged.
	 */
	public void updateDivItems(String containerId, int action, String[] values) {
		// With symbolsOverride set, a call without values is ignored rather than restoring the
		// defaults.
		if (divs.length == 0 || (symbolsOverride && values == null)) return;
		if (values == null) values = symbols;

		for (Container element : divs) {
			if (containerId == null || !element.nodeName.equals(containerId)) continue;

			// Paging containers load their keys and scroll rows build theirs, and both receive the
			// root node map.
			if (element instanceof KeyPageScroller) ((KeyPageScroller) element).loadKeys(helper.nodeMap, action, values);
			else if (element instanceof KeyScrollRow) ((KeyScrollRow) element).buildKeys(helper.nodeMap, action, values);
			break;
		}
	}

	/**
	 * One pass over the pull parser builds the node tree, then the block after the loop flattens
	 * it. Open divs sit on containerStack. A start tag attaches its node to the top div or to the
	 * root, and a div end tag pops it, so nesting follows the XML. Nodes without an id get
	 * generated names so each one can be stored in helper.nodeMap.
	 */
	public void parseLayout(XmlPullParser parser) throws IOException, XmlPullParserException {
		LinkedList containerStack = new LinkedList();       ///< Containers currently open.
		ArrayList containerList = new ArrayList();
		ArrayList keyList = new ArrayList();

		Container lastContainer = null;
		KeyButton lastKey = null;
		int idxSub = 0;             ///< Highest key position seen.

		// idx numbers unnamed divs and keyIdx numbers unnamed keys, independently and from 0.
		for (int idx = 0, keyIdx = 0, eventType;
			 (eventType = parser.next()) != XmlPullParser.END_DOCUMENT;) {
			switch (eventType) {
				case XmlPullParser.START_TAG:
					String name = parser.getName();

					if (name.equals("pad")) {
						helper.nodeName = "pad";
						helper.label = AttrParser.parseNameOrNone(parser.getAttributeValue("", "name"));
						// Here visible comes from the recognizablePattern attribute; it later
						// gates restoreKeys and persistKeys.
						helper.visible = AttrParser.parseFlagOff(parser.getAttributeValue("", "recognizablePattern"));
						helper.leftPadDp = AttrParser.parseDpValue(parser.getAttributeValue("", "paddingLeft"));
						helper.topPadDp = AttrParser.parseDpValue(parser.getAttributeValue("", "paddingTop"));
						helper.rightPadDp = AttrParser.parseDpValue(parser.getAttributeValue("", "paddingRight"));
						helper.bottomPadDp = AttrParser.parseDpValue(parser.getAttributeValue("", "paddingBottom"));
						helper.nodeMap.put(helper.nodeName, helper);
					} else if (name.equals("div")) {
						Container item;

						// useScrolling selects a scrolling container, and usePaging then chooses
						// between paged and a single scrolling row; otherwise the div is a plain
						// Container.
						if (AttrParser.parseEnabledFlag(parser.getAttributeValue("", "useScrolling"))) {
							if (AttrParser.parseHiddenFlag(parser.getAttributeValue("", "usePaging"))) {
								KeyPageScroller v = new KeyPageScroller();
								v.columns = AttrParser.parseNonNegativeInt(parser.getAttributeValue("", "numRows"));
								v.rows = AttrParser.parseNonNegativeCount(parser.getAttributeValue("", "numColumns"));
								v.layoutName = AttrParser.parseRawText(parser.getAttributeValue("", "itemBackground"));
								item = v;
							} else {
								KeyScrollRow r = new KeyScrollRow();

								r.bgName = AttrParser.parseRawString(parser.getAttributeValue("", "background"));
								r.keySpacing = AttrParser.parseNonNegativeInt(parser.getAttributeValue("", "numRows"));
								r.keySetName = AttrParser.parseRawText(parser.getAttributeValue("", "itemBackground"));
								item = r;
							}
						} else item = new Container();

						item.nodeName = AttrParser.parseText(parser.getAttributeValue("", "id"));
						item.gravityFlags = AttrParser.parseAlignFlags(parser.getAttributeValue("", "edges"));
						item.hAnchorName = AttrParser.parseAfterAt(parser.getAttributeValue("", "width"));
						item.vAnchorName = AttrParser.parseAfterAt(parser.getAttributeValue("", "height"));
						item.widthRatio = AttrParser.parsePercent(parser.getAttributeValue("", "width"));
						item.heightRatio = AttrParser.parsePercent(parser.getAttributeValue("", "height"));
						// The relative placement attributes are resolved with the most recently
						// parsed container as context.
						item.leftOfName = AttrParser.resolveTarget(parser.getAttributeValue("", "leftOf"), lastContainer);
						item.aboveName = AttrParser.resolveTarget(parser.getAttributeValue("", "above"), lastContainer);
						item.rightOfName = AttrParser.resolveTarget(parser.getAttributeValue("", "rightOf"), lastContainer);
						item.belowName = AttrParser.resolveTarget(parser.getAttributeValue("", "below"), lastContainer);
						item.padFlags = AttrParser.parseAlignFlagsAlt(parser.getAttributeValue("", "ends"));

						//  Add the container to its parent and make it the current parent.
						if (containerStack.size() == 0) helper.childList.add(item);
						else ((Container) containerStack.peek()).items.add(item);
						// Pushed so that the keys and divs nested inside attach to it until its
						// end tag.
						containerStack.push(item);
						containerList.add(item);
						// The generated name is set after the node is attached; e.g. the third
						// unnamed div becomes __div2.
						if (item.nodeName == null) item.nodeName = "__div" + (idx++);
						helper.nodeMap.put(item.nodeName, item);
						lastContainer = item;
					} else if (name.equals("key")) {
						KeyButton key = new KeyButton();

						key.nodeName = AttrParser.parseText(parser.getAttributeValue("", "id"));
						key.gravityFlags = AttrParser.parseAlignFlags(parser.getAttributeValue("", "edges"));
						key.hAnchorName = AttrParser.parseAfterAt(parser.getAttributeValue("", "width"));
						key.vAnchorName = AttrParser.parseAfterAt(parser.getAttributeValue("", "height"));
						key.widthRatio = AttrParser.parsePercent(parser.getAttributeValue("", "width"));
						key.heightRatio = AttrParser.parsePercent(parser.getAttributeValue("", "height"));
						// Key relations use the previous key as context, just as divs use the
						// previous div.
						key.leftOfName = AttrParser.resolveTarget(parser.getAttributeValue("", "leftOf"), lastKey);
						key.aboveName = AttrParser.resolveTarget(parser.getAttributeValue("", "above"), lastKey);
						key.rightOfName = AttrParser.resolveTarget(parser.getAttributeValue("", "rightOf"), lastKey);
						key.belowName = AttrParser.resolveTarget(parser.getAttributeValue("", "below"), lastKey);
						key.padFlags = AttrParser.parseAlignFlagsAlt(parser.getAttributeValue("", "ends"));
						// Background layout.
						key.layoutFlags  = AttrParser.parseAlignFlags(parser.getAttributeValue("", "bgEdges"));
						key.paddingLeft = AttrParser.parseFloatDp(parser.getAttributeValue("", "bgMarginLeft"));
						key.paddingTop = AttrParser.parseFloatDp(parser.getAttributeValue("", "bgMarginTop"));
						key.paddingRight = AttrParser.parseFloatDp(parser.getAttributeValue("", "bgMarginRight"));
						key.paddingBottom = AttrParser.parseFloatDp(parser.getAttributeValue("", "bgMarginBottom"));
						key.leftAnchorId = AttrParser.parseAfterAt(parser.getAttributeValue("", "bgWidth"));
						key.topAnchorId = AttrParser.parseAfterAt(parser.getAttributeValue("", "bgHeight"));
						key.widthScale = (float) AttrParser.parsePercent(parser.getAttributeValue("", "bgWidth"));
						key.heightScale = (float) AttrParser.parsePercent(parser.getAttributeValue("", "bgHeight"));

						// Appearance.
						key.keyId = AttrParser.parseKeyboardBgOrDefault(parser.getAttributeValue("", "background"));
						key.iconName = AttrParser.parseNullableText(parser.getAttributeValue("", "icon"));
						key.labelSize = AttrParser.parseSpToPx(parser.getAttributeValue("", "labelSize"));
						key.label = AttrParser.parseOptionalText(parser.getAttributeValue("", "label"));

						// Place in the key grid.
						key.hitMode = AttrParser.parseModifierState(parser.getAttributeValue("", "mode"));
						key.popupIndex = AttrParser.parseLinkType(parser.getAttributeValue("", "input"));
						key.keyIndex = AttrParser.parseInt(parser.getAttributeValue("", "position"));

						// Output of a short tap.
						key.contentType = AttrParser.parseKeyTypeShort(parser.getAttributeValue("", "shortTab"));
						key.charValue = AttrParser.parseCharValue(parser.getAttributeValue("", "codes"));
						key.text = AttrParser.parseRawValue(parser.getAttributeValue("", "texts"));
						key.functionCode = AttrParser.parseSpecialKeyCode(parser.getAttributeValue("", "codes"));
						// Output of a long tap.
						key.minikeyCount = AttrParser.parseKeyType(parser.getAttributeValue("", "longTab"));
						key.minikeyDefault = AttrParser.parseCharCode(key.minikeyCount, parser.getAttributeValue("", "keys"));
						key.extraLabel = AttrParser.parseTextValue(key.minikeyCount, parser.getAttributeValue("", "keys"));
						key.minikeyFunction = AttrParser.parseKeyCode(key.minikeyCount, parser.getAttributeValue("", "longTab"), parser.getAttributeValue("", "keys"));
						key.minikeys = AttrParser.parseKeyIcons(key.minikeyFunction, parser.getAttributeValue("", "keys"));
						key.repeatable = AttrParser.parseBoolOrTrue(parser.getAttributeValue("", "previewable"));
						key.hidden = AttrParser.parseBoolOrTrueAlt(parser.getAttributeValue("", "preoutputable"));
						key.sticky = AttrParser.parseBoolOrFalse(parser.getAttributeValue("", "preoutput"));
						key.maxState = AttrParser.parseIntOrOne(parser.getAttributeValue("", "maxPage"));
						key.tag = AttrParser.parseOptionalString(parser.getAttributeValue("", "etc"));
						// Tracks the highest position so that keyGrid can be sized once parsing
						// ends.
						idxSub = Math.max(idxSub, key.keyIndex);

						//  Add the key to the current parent.
						if (containerStack.size() == 0) helper.childList.add(key);
						else ((Container) containerStack.peek()).items.add(key);
						keyList.add(key);
						if (key.nodeName == null) key.nodeName = "__key" + (keyIdx++);
						helper.nodeMap.put(key.nodeName, key);
						lastKey = key;
					}
					break;
				case XmlPullParser.TEXT: break;
				case XmlPullParser.END_TAG:
					// Only div end tags pop; key and pad end tags leave the stack alone.
					if (parser.getName().equals("div")) containerStack.poll();
					break;
				default: break;
			}
		}

		{
			int idx = 0;
			// The lists become arrays: toArray is given the current array for its element type,
			// and each list is then cleared.
			helper.children = (LayoutNode[]) helper.childList.toArray(helper.children);
			helper.childList.clear();

			ArrayList divList = new ArrayList();
			ArrayList pairedList = new ArrayList();
			ArrayList repeatDivList = new ArrayList();

			// Only scrolling containers join divs, split by type into pagingDivs and scrollDivs;
			// plain containers stay reachable only through the tree.
			for (Container container : (ArrayList<Container>) containerList) {
				container.children = (LayoutNode[]) container.items.toArray(container.children);

				if (container instanceof KeyPageScroller) {
					repeatDivList.add(container);
					divList.add(container);
				} else if (container instanceof KeyScrollRow) {
					pairedList.add(container);
					divList.add(container);
				}

				container.items.clear();
			}

			divs = (Container[]) divList.toArray(divs);
			pagingDivs = (KeyPageScroller[]) repeatDivList.toArray(pagingDivs);
			scrollDivs = (KeyScrollRow[]) pairedList.toArray(scrollDivs);

			// Six modes by three layers by highest position plus one; e.g. positions up to 29 give
			// 30 slots per layer. Positions must be 0 or more, hitMode -1 to 5 and popupIndex -1
			// to 2. A later key in the same slot replaces an earlier one.
			keyGrid = new KeyButton[6][3][idxSub + 1];
			for (Object element : keyList) {
				KeyButton key = (KeyButton) element;

				// A key for all modes and all layers fills 6 × 3 = 18 slots.
				if (key.hitMode == -1) {
					// Key shared by all modes.
					for (idx = 0; idx < 6; ++idx) {
						if (key.popupIndex == -1) {
							for (int i = 0; i < 3; ++i) keyGrid[idx][i][key.keyIndex] = key;
						} else keyGrid[idx][key.popupIndex][key.keyIndex] = key;
					}
				} else if (key.hitMode == 1) {
					/// Mode 1 keys are also used in mode 2.
					for (idx = 0; idx < 6; ++idx) {
						if (key.popupIndex == -1) {
							for (int i = 0; i < 3; ++i) {
								keyGrid[1][i][key.keyIndex] = key;
								keyGrid[2][i][key.keyIndex] = key;
							}
						} else {
							keyGrid[1][key.popupIndex][key.keyIndex] = key;
							keyGrid[2][key.popupIndex][key.keyIndex] = key;
						}
					}
				} else {
					// Any other mode index places the key in that mode only.
					if (key.popupIndex == -1) {
						for (idx = 0; idx < 3; ++idx)
							keyGrid[key.hitMode][idx][key.keyIndex] = key;
					} else keyGrid[key.hitMode][key.popupIndex][key.keyIndex] = key;
				}
			}

			ArrayList listA = new ArrayList();
			ArrayList listB = new ArrayList();
			ArrayList listC = new ArrayList();
			ArrayList listD = new ArrayList();
			ArrayList listE = new ArrayList();
			ArrayList listF = new ArrayList();

			// Special keys are grouped by function code. The long-tap check is separate, so a key
			// can join digitKeys and one other group.
			for (Object element : keyList) {
				KeyButton key = (KeyButton) element;
				if (key.minikeyFunction == -82) listE.add(key);
				idx = key.functionCode;

				// A -74 key tagged inputPhone is kept out of spacebarKeys.
				if (idx == -96) listA.add(key);
				else if (idx == -97) listB.add(key);
				else if (idx == -89) listC.add(key);
				else if (idx == -74 && (key.tag == null || !key.tag.equals("inputPhone"))) listD.add(key);
				else if (idx == -75) listF.add(key);
			}

			shiftKeys = (KeyButton[]) listA.toArray(shiftKeys);
			modeKeys = (KeyButton[]) listB.toArray(modeKeys);
			toggleKeys = (KeyButton[]) listC.toArray(toggleKeys);
			spacebarKeys = (KeyButton[]) listD.toArray(spacebarKeys);
			digitKeys = (KeyButton[]) listE.toArray(digitKeys);
			actionKeys = (KeyButton[]) listF.toArray(actionKeys);
		}
	}

	/**
	 * While pressed, a locked toggle disables the keypad, so isEnabled returns false, and sets
	 * toggle keys to state 1; an unlocked one sets state 2. Either way, input switches to layer 1.
	 * Releasing re-enables input and returns to layer 0 but leaves the toggle keys' state as it
	 * was.
	 */
	public void setToggleState(boolean pressed, boolean locked) {
		if (pressed) {
			enabled = !locked;
			KeyButton[] buttons = toggleKeys;
			int i = 0, r = buttons.length;

			for (; i < r; ++i) {
				KeyButton element = buttons[i];
				if (locked) element.state = 1;
				else element.state = 2;
			}

			subLayer = 1;
		} else {
			enabled = true;
			subLayer = 0;
		}
	}

	/**
	 * Relabels digit keys to output the given characters: untagged keys take digits in order, and
	 * tagged keys use their tag, which must be a decimal integer, as an index. The counter
	 * advances for both. E.g. with source "0123456789", an untagged key gets '0', a key tagged 5
	 * gets '5', and the next untagged key gets '2'. Keys whose index is past the source are
	 * skipped.
	 */
	public void setDigitLabels(char[] digitSource) {
		if (digitKeys.length == 0) return;
		KeyButton[] buttons = digitKeys;
		int i = 0;

		for (KeyButton key : buttons) {
			char chr;

			if (key.tag == null && i < digitSource.length) chr = digitSource[i];
			else if (key.tag != null && Integer.parseInt(key.tag) < digitSource.length) chr = digitSource[Integer.parseInt(key.tag)];
			else continue;

			key.icon = null;
			key.label = String.valueOf(chr);
			key.contentType = 1;
			key.charValue = chr;
			++i;
		}
	}

	/**
	 * Restyles spacebar keys and sets their three swipe labels from strings, which needs at least
	 * three rows of two entries: column 0 for a full spacebar, column 1 for a half one.
	 */
	public void applySpacebarLabels(String[][] strings) {
		if (spacebarKeys.length == 0) return;
		KeyButton[] buttons = spacebarKeys;

		for (KeyButton key : buttons) {
			if (Op.opSpacebarSwipe) {
				if (key.bgType == 1) {
					key.background = ThemeResources.keyBgOutpSpaceLang;
				} else key.background = ThemeResources.keyBgFuncSpaceLang;
			} else {
				if (key.bgType == 1) {
					key.background = ThemeResources.keyBgOutpSpace;
				} else key.background = ThemeResources.keyBgFuncSpace;
			}

			key.pressed = false;
			key.touchStartX = 0;
			// The inner bounds are the background bounds inset by 15 dp at the sides and 4 dp at
			// the top.
			key.keyOffsetX = key.bgLeft + Unit.dpToPx(15);
			key.keyOffsetY = key.bgTop + Unit.dpToPx(4);
			key.keyStepX = key.bgRight - Unit.dpToPx(15);
			key.keyStepY = key.bgBottom;
			key.labelSize = Unit.dpToPx(Conf.isPort() ? 14 : 12);

			// divide spacebar position
			if (key.keyStepX - key.keyOffsetX <= Unit.dpToPx(100)) {
				// half spacebar
				key.label = strings[1][1];
				// Example: an inner width of 90 dp is 100 dp or less, so the half labels and an 80
				// dp swipe threshold apply; at 160 dp the full labels and 100 dp apply.
				key.extraLabels = new String[] { strings[0][1], strings[1][1], strings[2][1] };
				key.swipeThreshold = Unit.dpToPx(80);
			}
			else
			{
				//origin spacebar
				key.label = strings[1][0];
				key.extraLabels = new String[] { strings[0][0], strings[1][0], strings[2][0] };
				key.swipeThreshold = Unit.dpToPx(100);
			}
		}
	}

	/**
	 * Returns false with no side effects when already in the requested mode, so a repeated request
	 * does not reset key state.
	 */
	public boolean trySwitchMode(int mode) {
		if (this.mode == mode) return false;
		setMode(mode);
		return true;
	}

	/**
	 * Starts a gesture. With spacebar swipe on, a repeat key becomes the target itself; otherwise
	 * the first scrolling container under the point takes the touch. When no container contains
	 * the point, it returns false and leaves no target, so later move and end calls return null.
	 */
	public boolean beginTouch(KeyButton key, int x, int y) {
		touchTarget = null;

		if (Op.opSpacebarSwipe && key != null && key.isRepeatKey()) {
			touchTarget = key;

			key.setTouchStart(x);
			touchState = 1;
			// The display mode is set from the key's function flag here, and from the container's
			// child count below.
			DisplayMode.setMode(key.getFunctionFlag());

		} else {
			for (Container div : divs) {
				if (div.containsPoint(x, y)) {
					touchTarget = div;
					div.dispatchKey(key, x, y);

					touchState = 1;
					DisplayMode.setMode(div.childCount());
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public IAutomata automata() {
		return automataRef;
	}

	/**
	 * Ends the gesture but keeps touchTarget, so the final bounds come from the container that
	 * took the touch; the next beginTouch or cancelTouch replaces it.
	 */
	public Rect onTouchEnd(MotionEvent event) {
		touchState = 0;
		return touchTarget != null ? ((Container) touchTarget).eventBounds(event) : null;
	}

	/**
	 * Loads trained touch offsets for this pad name and orientation, and applies them to the
	 * matching keys. This happens only when the pad enabled recognition and a saved set exists.
	 */
	public void restoreKeys() {
		if (helper.visible && AreaDatabase.loadAreas(helper.label, Conf.isPort())) {
			TouchPointPool[] touches = AreaDatabase.getAreas();
			int i = 0, cnt = AreaDatabase.getCount();

			for (; i < cnt; ++i) {
				TouchPointPool touch = touches[i];
				// Each saved record names the grid slot persistKeys wrote it from. key() yields
				// null for positions outside the current grid, so stale records are skipped.
				KeyButton key = (KeyButton) key(touch.pointerId, touch.x, touch.y, null);
				if (key != null) key.setTouchOffset(touch.pressure, touch.size);
			}
		}
	}

	/**
	 * Sets the mode, where -2 means the next mode in a cycle of six; e.g. 5 becomes 0. Clears the
	 * gesture, re-enables input, and resets only the keys whose own mode is the new one; shared
	 * keys keep their state.
	 */
	public void setMode(int state) {
		if (state == -2) mode = (mode + 1) % 6;
		else mode = state;

		touchState = 0;
		enabled = true;

		for (KeyButton key : getCurrentKeys())
			if (key != null && key.hitMode == mode) key.resetState();

		// Shift keys mirror modes 0 to 2 as states 1 to 3; in modes 3 to 5 they keep their last
		// state.
		for (KeyButton key : shiftKeys) {
			if (mode == 0) key.state = 1;
			else if (mode == 1) key.state = 2;
			else if (mode == 2) key.state = 3;
		}

		// Mode keys show state 1 in mode 0 and states 2 to 4 in modes 3 to 5; in mode 3 with
		// maxState 4, the label becomes "2/4". In modes 1 and 2 they keep the previous state but
		// still rewrite the label.
		for (KeyButton key: modeKeys) {
			if (mode == 0) key.state = 1;
			else if (mode == 3) key.state = 2;
			else if (mode == 4) key.state = 3;
			else if (mode == 5) key.state = 4;

			if (key.tag == null || !key.tag.equals("inputPhone")) {
				key.label = String.valueOf(key.state) + "/" + key.maxState;
			}
		}
	}

	/**
	 * Aborts the gesture: the target is told to release, then dropped. The coordinates are not
	 * read.
	 */
	public void cancelTouch(int x, int y) {
		touchState = 0;
		if (touchTarget != null) ((KeyButton) touchTarget).onRelease();
		touchTarget = null;
	}

	/**
	 * Saves trained touch offsets for this pad name and orientation when recognition is on. Grid
	 * slots are written in mode, layer and position order, followed by the record count.
	 */
	public void persistKeys() {
		if (helper.visible) {
			TouchPointPool[] touches = AreaDatabase.getAreas();
			int idx = 0;

			for (int mode = 0; mode < keyGrid.length; ++mode) {
				for (int layer = 0; layer < keyGrid[mode].length; ++layer) {
					for (KeyButton key : keyGrid[mode][layer]) {
						// The stored offset is the trained touch centre minus the key centre. A key
						// that fills several grid slots is written once, at its first slot: mode 0
						// for keys shared by all modes, layer 0 for keys of all layers. touches
						// holds one record per key.
						if (key == null || mode != Math.max(key.hitMode, 0) || layer != Math.max(key.popupIndex, 0)) continue;
						touches[idx++].set(mode, layer, key.keyIndex, key.touchX - key.centerX2, key.touchY - key.centerY2);
					}
				}
			}

			// Passes the number of records written before the save.
			AreaDatabase.setMode(idx);
			AreaDatabase.saveAreas(helper.label, Conf.isPort());
		}
	}

	/**
	 * Feeds a one-axis position to a key-targeted gesture. In state 1 the gesture moves to state 2
	 * once the slop is exceeded; in state 2 the end point is updated. Returns true only when the
	 * move was consumed.
	 */
	public boolean dispatchKeyPress(int localPoint) {
		if (touchTarget != null) {
			if (touchState == 1) {
				if (((KeyButton) touchTarget).isSlopExceeded(localPoint)) {
					touchState = 2;
					return true;
				}
			} else if (touchState == 2) {
				((KeyButton) touchTarget).setTouchEnd(localPoint);
				return true;
			}
		}
		return false;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Returns the live grid row, not a copy; its length is the highest position plus one, and
	 * unused slots hold null.
	 */
	public KeyButton[] getCurrentKeys() {
		return keyGrid[mode][subLayer];
	}

	public KeyPageScroller[] getPagingDivs() {
		return pagingDivs;
	}

	public KeyScrollRow[] getScrollDivs() {
		return scrollDivs;
	}

	public KeyButton getDefaultKey() {
		return defaultKey;
	}

	public boolean isDocked() {
		return dockSide != SIDE_NONE;
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public IKey key(int mode, int tab, int pos, IKey defaultValue) {
		if (mode == -1) mode = 0;
		return (mode >= 0 && mode < keyGrid.length && keyGrid[mode] != null &&
				tab >= 0 && tab < keyGrid[mode].length && keyGrid[mode][tab] != null &&
				pos >= 0 && pos < keyGrid[mode][tab].length && keyGrid[mode][tab][pos] != null) ?
				keyGrid[mode][tab][pos] : defaultValue;
	}

	/**
	 * Reads dataDir/lang/<lang>/<name>, both lower-cased, as UTF-8 and parses it into this keypad.
	 * Any failure, such as a missing file or malformed XML, is logged and not rethrown, and the
	 * stream is closed once opened.
	 */
	@Override
	public void loadXml(String lang, String name) {
		BufferedInputStream stream = null;
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			Context context = Svc.getContext();
			context.getResources();

			stream = new BufferedInputStream(new FileInputStream(new File(context.getApplicationInfo().dataDir
			+ "/lang/" + lang.toLowerCase() + "/" + name.toLowerCase())));
			parser.setInput(stream, "UTF-8");
			parseLayout(parser);
		} catch (Exception e) {
			Log.e("", "e: " + this.getClass().getName());
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception e) { }
			}
		}
	}

	@Override
	public String name() {
		return helper.label;
	}

	/**
	 * Returns a fresh, unparsed keypad; nothing is copied from this one.
	 */
	@Override
	public IKeypad newInstance() {
		return new KeypadLayout();
	}

	@Override
	public void setAutomata(IAutomata machine) {
		automataRef = machine;
	}
}
