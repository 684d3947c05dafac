/*
 * Shows a vertically scrolling column of keys built from a list of captions. buildKeys creates one
 * KeyButton per caption, stacks each below the previous one and gives it a fraction of the row's
 * height, so the keys can run past the row's bottom. Touch handling shares the press and scroll
 * fields: dispatchKey records the pressed key and starting Y, eventRect adds each event's vertical
 * movement to scrollOffset within limits and marks the row scrolled, and eventBounds either ends
 * the scroll or hands the pressed key to AService. childAt takes scrollOffset back out before
 * hit-testing, because keys keep their unscrolled coordinates.
 */
package rcs.akbd.imservice.keyboard;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import rcs.akbd.imservice.AService;
import rcs.akbd.imservice.feedback.ThemeResources;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Unit;

/** Special pattern of container's row which support vertical scrolling. */
final class KeyScrollRow extends Container
{

    /** Name used to look up the keys' background. */
    public String keySetName;
    /** Name of background. */
    public String bgName;
    /** Number of keys fitting the row's height; 0 means 4. */
    public int keySpacing;

    /** Reference to pressed key. */
    public KeyButton pressedKey;
    public Drawable bgNormal, bgIcon;
    /** Inner edges. */
    public int contentLeft, contentTop, contentRight, contentBottom;

    /**
     * Bounds inset once by the default paddings; the content fields are inset again from these.
     */
    public int innerLeft, innerTop, innerRight, innerBottom, innerWidth, innerHeight;

    /**
     * scrollOffset is subtracted from touch Y in childAt; pressY and lastY are the press point and
     * the last Y seen.
     */
    public int scrollOffset, pressY, lastY;
    public boolean scrolled;
    public KeyButton[] keyButtons = new KeyButton[]{};


    @Override
    Rect eventRect (MotionEvent event)
    {
        Rect targetRect = null;

        if (keyButtons.length == 0)
        {
            // With no keys, the scroll state is left untouched.
            targetRect = rect;
        }
        else
        {
            scrolled = true;
            int y = (int) event.getY();
            // Movement is relative to lastY, which dispatchKey seeds with the press point: lastY
            // 200 and y 180 add -20.
            scrollOffset += y - lastY;
            lastY = y;

            // A positive offset is reset to 0, so the first key can't move below its laid-out top.
            // If the last key's bottom would rise above the row's bottom, the offset is set to
            // line the two up: last bottom 600, row bottom 400 and offset -250 give -200. Every
            // branch returns the row's rect.
            if (scrollOffset == 0)
                targetRect = rect;
            else
            {
                // offset bounded by the first and last key's edges
                if (keyButtons[0].rectTop + scrollOffset > keyButtons[0].rectTop)
                    scrollOffset = 0;
                else
                    if (keyButtons[keyButtons.length - 1].rectBottom + scrollOffset < rectBottom)
                        scrollOffset = rectBottom - keyButtons[keyButtons.length - 1].rectBottom;

                targetRect = rect;
            }
        }

        return targetRect;
    }

    @Override
    void update ()
    {
        super.update ();
        bgNormal = ThemeResources.getDrawable (bgName);
    }

    /** @param keys array of data used to produce keyButtons for key set. */
    void buildKeys (NodeMap nodeTree, int keysInputMode, String[] keys)
    {
        // Replaces the previous children and resets all scroll and press state, so a rebuilt row
        // starts unscrolled.
        KeyButton[] keyItems = new KeyButton[keys.length];
        children = keyItems;
        this.keyButtons = keyItems;

        int keySpacing = this.keySpacing;
        String keySetName = this.keySetName;
        KeyButton prevKey = null;
        this.scrolled = false;
        this.pressedKey = null;
        this.pressY = this.lastY = this.scrollOffset = 0;

        for (int i = 0, cnt = keys.length; i < cnt; i++)
        {
            String caption = keys[i];
            KeyButton keyItem = new KeyButton();

            keyItems[i] = keyItem;
            keyItem.isChild = true;
            keyItem.nodeName = nodeName + "_" + i;
            keyItem.gravityFlags = 3;

            keyItem.hAnchorName = nodeName;
            keyItem.vAnchorName = nodeName;
            keyItem.widthRatio = 1.0;
            // Each key gets 1/keySpacing of the anchor's height, or a quarter when keySpacing is
            // 0; keySpacing 5 gives 0.2.
            keyItem.heightRatio = 1.0 / ((keySpacing == 0) ? 4 : keySpacing);
            keyItem.leftOfName = null;
            keyItem.aboveName = null;
            keyItem.rightOfName = null;
            // Stacks the keys top to bottom; the i > 0 test keeps the first key from reading
            // prevKey while it is still null.
            keyItem.belowName = (i > 0) ? prevKey.nodeName : null;

            // A one-character caption becomes a char key with the default label size; a longer
            // caption becomes a text key that carries keysInputMode as its function code and has a
            // 12 dp label.
            if (caption.length() == 1)
            {
                keyItem.contentType = 1;
                keyItem.charValue = caption.charAt(0);
            }
            else
            {
                keyItem.contentType = 2;
                keyItem.functionCode = keysInputMode;
                keyItem.text = caption;
            }

            keyItem.label = caption;
            keyItem.labelSize = caption.length() == 1 ? -1 : Unit.dpToPx(12);
            keyItem.keyId = AttrParser.parseRawString(keySetName);
            keyItem.iconName = null;
            keyItem.layoutFlags = 3;
            keyItem.paddingLeft = keyItem.paddingTop = keyItem.paddingRight = keyItem.paddingBottom = -1.0f;
            keyItem.widthScale = 1.0f;
            keyItem.leftAnchorId = null;
            keyItem.heightScale = 1.0f;
            keyItem.topAnchorId = null;
            keyItem.hitMode = 0;
            keyItem.popupIndex = -1;
            keyItem.keyIndex = -(i + 1);     // without custom index

            keyItem.padFlags = 0;

            keyItem.minikeyCount = 0;
            keyItem.minikeys = null;
            keyItem.repeatable = false;
            keyItem.hidden = false;
            keyItem.sticky = false;
            keyItem.maxState = 1;
            keyItem.tag = null;

            // layout comes before update because update's setIcon centres on the background that
            // layout computes. The key is put into nodeTree before the next iteration, so the next
            // key's belowName names a node already in the map.
            keyItem.layout (nodeTree, this);
            keyItem.update ();

            nodeTree.put (keyItem.nodeName, keyItem);
            prevKey = keyItem;
        }
    }

    @Override
    void layout (NodeMap nodeTree, LayoutNode parent)
    {
        super.layout (nodeTree, parent);
    }

    @Override
    void dispatchKey (KeyButton keyButton, int pointerId, int posY)
    {
        pressedKey = keyButton;
        // lastY is seeded here so the first eventRect measures movement from the press point.
        pressY = lastY = posY;
        scrolled = false;
    }

    @Override
    Rect eventBounds (MotionEvent event)
    {
        Rect targetRect = null;

        // After a scroll, the release only clears the flag and returns the row's rect; without
        // one, the pressed key goes to AService.handleKey and null is returned.
        if (scrolled)
        {
            scrolled = false;
            targetRect = rect;
        }
        else
        {
            scrolled = false;
            AService.getInstance().handleKey (pressedKey);
        }

        return targetRect;
    }

    /**
     * Calls 'containsPoint' method on its {@link KeyButton} children.
     */
    @Override
    LayoutNode childAt (int posX, int posY)
    {
        LayoutNode retVal = null;

        for (KeyButton keyItem : keyButtons)
        {
            // The offset is taken out of the touch Y: with scrollOffset -100, a touch at 150 is
            // tested at 250. The first match wins.
            if (keyItem.containsPoint (posX, posY - scrollOffset))
            {
                retVal = keyItem;
                break;
            }
        }

        return retVal;
    }

    @Override
    void onLayoutPadding (NodeMap nodeTree)
    {
        // These are the same defaults KeyButton.layout uses for negative paddings.
        int paddingLeft = (int) Unit.dpToPx(2.67);
        int paddingTop = (int) Unit.dpToPx(4.5);
        int paddingRight = (int) Unit.dpToPx(2.67);
        int paddingBottom = (int) Unit.dpToPx(4.5);

        // The centred term equals the plain inset except for rounding: bounds 0..101 with 3-pixel
        // paddings give left max(3, 3) = 3 and right min(98, 97) = 97, so an odd width loses a
        // pixel on the right.
        innerLeft = Math.max (rectLeft + paddingLeft, (rectLeft + rectRight) / 2
                              - (rectWidth - (paddingLeft + paddingRight)) / 2);
        innerTop = Math.max (rectTop + paddingTop, (rectTop + rectBottom) / 2
                             - (rectHeight - (paddingTop + paddingBottom)) / 2);
        innerRight = Math.min (rectRight - paddingRight, (rectLeft + rectRight) / 2
                               + (rectWidth - (paddingLeft + paddingRight)) / 2);
        innerBottom = Math.min (rectBottom - paddingBottom, (rectTop + rectBottom) / 2
                                + (rectHeight - (paddingTop + paddingBottom)) / 2);
        innerWidth = innerRight - innerLeft;
        innerHeight = innerBottom - innerTop;

        // The content area is inset a second time from the inner bounds by the same paddings.
        contentLeft = Math.max (innerLeft + paddingLeft, (innerLeft + innerRight) / 2
                        - (innerWidth - (paddingLeft + paddingRight)) / 2);
        contentTop = Math.max (innerTop + paddingTop, (innerTop + innerBottom) / 2
                               - (innerHeight - (paddingTop + paddingBottom)) / 2);
        contentRight = Math.min (innerRight - paddingRight, (innerLeft + innerRight) / 2
                                 + (innerWidth - (paddingLeft + paddingRight)) / 2);
        contentBottom = Math.min (innerBottom - paddingBottom, (innerTop + innerBottom) / 2
                                  + (innerHeight - (paddingTop + paddingBottom)) / 2);
    }

    @Override
    int childCount ()
    {
        return 3;
    }

    @Override
    boolean isHit (int x, int y)
    {
        // Inclusive: vertical travel from the press point of exactly doubleSlop already counts.
        return Math.abs (y - pressY) >= Conf.doubleSlop();
    }

    @Override
    void reset ()
    {
        // Only the scroll flag is cleared; scrollOffset keeps its value.
        this.scrolled = false;
    }

    @Override
    public String toString ()
    {
        return "id: " + nodeName + " [tc: " + rectLeft + ", " + rectTop + ", " + rectRight + ", "
               + rectBottom + "][sc: " + contentLeft + ", " + contentTop + ", " + contentRight + ", "
               + contentBottom + "]";
    }
}
