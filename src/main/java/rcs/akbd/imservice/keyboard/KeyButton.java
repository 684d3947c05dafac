/*
 * Models one keyboard key: what it produces (a character, text or function code, chosen by
 * contentType), its geometry and its touch state. The geometry is three nested rectangles: the
 * outer bounds in rect fields not declared here, a background rectangle inset from them, and an
 * icon rectangle centred on the background's centre (centerX2, centerY2). layout or
 * setBoundsFromSize must run before update, because update calls setIcon, which places the icon
 * from that centre. A touch runs setTouchStart, then setTouchEnd, then onRelease, which turns the
 * horizontal travel into a swipe or a space. Minikeys are child keys that update refreshes along
 * with their parent.
 */
package rcs.akbd.imservice.keyboard;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import rcs.akbd.imservice.AService;
import rcs.akbd.imservice.feedback.ThemeResources;
import rcs.akbd.inf.IKey;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Unit;

public final class KeyButton extends LayoutNode implements IKey {

    /** Gravity flags used when laying out the background. */
    int layoutFlags;
    /** Background paddings in dp; negative values select the defaults. */
    float paddingLeft, paddingTop, paddingRight, paddingBottom;
    /** Background size relative to the anchors' bounds. */
    float widthScale, heightScale;

    /**
     * Names looked up in ThemeResources by update; keyId also decides bgType.
     */
    String keyId, iconName;
    /**
     * Ids of nodes in the node map whose bounds size the background in layout; an id that is not
     * found falls back to this key.
     */
    String leftAnchorId, topAnchorId;
    String tag;
    Drawable background;
    Drawable icon;

    /**
     * Background rectangle in pixels, set by layout or setBoundsFromSize; centerX2 and centerY2
     * are its centre, from which the icon and the touch point are placed.
     */
    public int bgLeft, bgTop, bgRight, bgBottom;
    public int bgWidth, bgHeight;
    public int centerX2, centerY2;

    /** The type of background: 2 for setting and function backgrounds, otherwise 1. */
    int bgType;

    /**
     * Icon rectangle in pixels; all zero when there is no icon.
     */
    int iconLeft, iconTop, iconRight, iconBottom;
    int iconWidth, iconHeight;

    int hitMode;

    /**
     * Keys built by a scroll row get keyIndex -(i+1) and popupIndex -1.
     */
    int keyIndex, popupIndex;

    String label;
    int labelSize;

    KeyButton ()
    {
    }

    @Override
    public void update ()
    {
        background = ThemeResources.getDrawable(keyId);

        if (background != null)
        {
            // The do-while(false) lets each matching id break out after setting type 2; any other
            // id, like a missing background, ends with type 1.
            do
            {
                if (keyId.equals("keyBgSetting")) {bgType = 2; break;}
                if (keyId.equals("inputview_bg_setting")) {bgType = 2; break;}
                if (keyId.equals("keyBgFunc")) {bgType = 2; break;}
                if (keyId.equals("inputview_bg_function")) {bgType = 2; break;}
                if (keyId.equals("keyBgFuncMore")) {bgType = 2; break;}
                bgType = 1;
            } while (false);
        }
        else
        {
            bgType = 1;
        }

        // setIcon centres on centerX2 and centerY2, so the background must already be laid out;
        // otherwise the icon is placed around the old or zero centre.
        setIcon(ThemeResources.getDrawable(iconName));

        // update minikeys
        if (minikeys != null)
        {
            // Each minikey resolves its drawables from its own keyId and iconName, recursing into
            // its own minikeys.
            for (KeyButton key : minikeys)
                key.update();
        }
    }

    public void
    setTouchOffset (float touchX, float touchY)
    {
        // The touch point may roam only within a box halfway between the background edges and its
        // centre: with bgLeft 10, bgRight 90 and centerX2 50, x stays within 30..70.
        minX = (bgLeft + centerX2) / 2;
        minY = (bgTop  + centerY2) / 2;
        maxX = (bgRight + centerX2) / 2;
        maxY = (bgBottom + centerY2) / 2;
        // The touch point starts at the background centre shifted by the given offsets; layout
        // passes 0, 0.
        this.touchX = centerX2 + touchX;
        this.touchY = centerY2 + touchY;
        // The halving is integer division before the float assignment: an 80x61 background gives
        // radius 30 and a step of 3.0, so moveToward needs ten steps to cross the radius.
        touchRadius = Math.min(bgWidth, bgHeight) / 2;
        stepSize = touchRadius / 10.0f;
    }

    public void
    setBoundsCentered (int centerX, int centerY, int size)
    {
        // Each half is truncated, so odd sizes lose a pixel: size 41 gives a 40-pixel square. Only
        // the outer bounds change; the background and icon fields keep their old values.
        rectLeft = centerX - (int) (size / 2.0);
        rectRight = (int) (size / 2.0) + centerX;
        rectTop = centerY - (int) (size / 2.0);
        rectBottom = (int) (size / 2.0) + centerY;
        rectWidth = rectRight - rectLeft;
        rectHeight = rectBottom - rectTop;
        rect.set(rectLeft, rectTop, rectRight, rectBottom);
    }

    public void
    setBoundsFromSize (int centerX, int centerY, int width, int height)
    {
        rectWidth = width;
        rectHeight = height;
        // The width is kept exactly here: width 41 at centre 100 gives left 80 and right 121.
        rectLeft = centerX - rectWidth / 2;
        rectTop = centerY - rectHeight / 2;
        rectRight = rectLeft + rectWidth;
        rectBottom = rectTop + rectHeight;

        rect.set(rectLeft, rectTop, rectRight, rectBottom);

        // The background is inset by the same defaults layout uses when no padding is set: 2.67 dp
        // on each side and 4.5 dp at top and bottom.
        bgLeft = (int) (rectLeft + Unit.dpToPx(2.67f));
        bgTop = (int) (rectTop + Unit.dpToPx(4.5f));
        bgRight = (int) (rectRight - Unit.dpToPx(2.67f));
        bgBottom = (int) (rectBottom - Unit.dpToPx(4.5f));
        bgWidth = bgRight - bgLeft;
        bgHeight = bgBottom - bgTop;

        centerX2 = bgLeft + bgWidth / 2;
        centerY2 = bgTop + bgHeight / 2;
    }

    public void
    setIcon (Drawable iconDrawable)
    {
        this.icon = iconDrawable;

        if (iconDrawable == null)
        {
            iconWidth = iconHeight = 0;
            iconLeft = iconTop = iconRight = iconBottom = 0;
        }
        else
        {
            iconWidth = iconDrawable.getIntrinsicWidth();
            iconHeight = iconDrawable.getIntrinsicHeight();

            // The icon keeps the drawable's intrinsic size and is centred on the background, not
            // on the outer bounds.
            iconLeft = centerX2 - iconWidth / 2;
            iconTop = centerY2 - iconHeight / 2;
            iconRight = iconLeft + iconWidth;
            iconBottom = iconTop + iconHeight;
        }
    }

    /**
     *  Scales icon to specified size, if icon's width smaller than specified value.
     *  Thus, icon won't get scaled if its original size bigger than specified size.
     */
    public void
    setIconFit (Drawable iconDrawable, int defWidth)
    {
        this.icon = iconDrawable;

        if (iconDrawable == null)
        {
            iconWidth = iconHeight = 0;
            iconLeft = iconTop = iconRight = iconBottom = 0;
        }
        else
        {
            iconWidth = iconDrawable.getIntrinsicWidth();
            iconHeight = iconDrawable.getIntrinsicHeight();

            if (iconWidth < defWidth)
            {
                int defHeight = iconHeight;
                // The height is scaled by the same factor as the width. Width 20 fitted to 50
                // gives 2.5, so a 20x30 icon becomes 50x75.
                float aspectRatio = (float) defWidth / iconWidth;
                iconWidth = defWidth;
                iconHeight = (int) (aspectRatio * defHeight);
            }

            // Here the icon is centred on the outer bounds rather than on the background centre
            // that setIcon uses.
            iconLeft = (rectRight + rectLeft) / 2 - iconWidth / 2;
            iconTop = (rectBottom + rectTop) / 2 - iconHeight / 2;
            iconRight = iconLeft + iconWidth;
            iconBottom = iconTop + iconHeight;
        }
    }

    /**
     * Lays out the key's background inside its bounds, sized relative to the
     * anchor nodes and aligned by the gravity flags.
     */
    @Override
    void
    layout (NodeMap nodeTree, LayoutNode parent)
    {
        super.layout (nodeTree, parent);

        // A negative padding selects the default; dp values are converted to pixels and truncated.
        int padStart = (int) (paddingLeft < 0 ? Unit.dpToPx(2.67) : Unit.dpToPx((double) paddingLeft));
        int padTop = (int) (paddingTop < 0 ? Unit.dpToPx(4.5) : Unit.dpToPx((double) paddingTop));
        int padEnd = (int) (paddingRight < 0 ? Unit.dpToPx(2.67) : Unit.dpToPx((double) paddingRight));
        int padBottom = (int) (paddingBottom < 0 ? Unit.dpToPx(4.5) : Unit.dpToPx((double) paddingBottom));

        // Without an anchor, the background is sized from this key's own bound width.
        LayoutNode leftAnchor = (LayoutNode) nodeTree.get(leftAnchorId);
        if (leftAnchor == null)
            leftAnchor = this;

        // horizontal alignment: 4 = right, 0x10 = centered, else left
        if ((layoutFlags & 4) != 0)
        {
            // The target width is the anchor width times widthScale minus both paddings, and each
            // branch clamps it inside the padded bounds. With bounds 0..100, paddings of 4, anchor
            // width 80 and scale 1, the target is 72: right-aligned gives 24..96, centred 14..86,
            // left-aligned 4..76.
            this.bgRight = rectRight - padEnd;
            this.bgLeft = Math.max (rectLeft + padStart,
                                    this.bgRight - (int) (leftAnchor.boundWidth * widthScale - (padStart + padEnd)));
        }
        else if ((layoutFlags & 0x10) != 0)
        {
            // Reached only when bit 4 is clear, so right alignment wins when both bits are set.
            this.bgLeft = Math.max (rectLeft + padStart, (rectLeft + rectRight) / 2
                                    - (int) ((leftAnchor.boundWidth * widthScale - (padStart + padEnd)) / 2.0));
            this.bgRight = Math.min (rectRight - padEnd, this.bgLeft
                                     + (int) (leftAnchor.boundWidth * widthScale - (padStart + padEnd)));
        }
        else
        {
            this.bgLeft = rectLeft + padStart;
            this.bgRight = Math.min (rectRight - padEnd, this.bgLeft
                                     + (int) (leftAnchor.boundWidth * widthScale - (padStart + padEnd)));
        }

        // centerX2 is recomputed here, so the icon and the touch point follow the new background.
        bgWidth = bgRight - bgLeft;
        centerX2 = bgLeft + bgWidth / 2;

        LayoutNode topAnchor = (LayoutNode) nodeTree.get(topAnchorId);
        if (topAnchor == null)
            topAnchor = this;

        // vertical alignment: 8 = bottom, 0x20 = centered, else top
        if ((layoutFlags & 8) != 0)
        {
            bgBottom = rectBottom - padBottom;
            bgTop  = Math.max (rectTop + padTop, bgBottom
                               - (int) (topAnchor.boundHeight * heightScale - (padTop + padBottom)));
        }
        else if ((layoutFlags & 0x20) != 0)
        {
            // Reached only when bit 8 is clear, so bottom alignment wins over centring when both
            // bits are set.
            bgTop  = Math.max (rectTop + padTop, (rectTop + rectBottom) / 2
                               - (int) ((topAnchor.boundHeight * heightScale - (padTop + padBottom)) / 2.0));
            bgBottom = Math.min (rectBottom - padBottom, bgTop
                                 + (int) (topAnchor.boundHeight * heightScale - (padTop + padBottom)));
        }
        else
        {
            bgTop  = rectTop + padTop;
            bgBottom = Math.min (rectBottom - padBottom, bgTop
                                 + (int) (topAnchor.boundHeight * heightScale - (padTop + padBottom)));
        }

        bgHeight = bgBottom - bgTop;
        centerY2 = bgTop + bgHeight / 2;

        // Must follow the background computation, because the touch box and radius are derived
        // from the bg fields.
        setTouchOffset (0.0f, 0.0f);
        applyPadding (nodeTree);
    }

    public boolean
    isSlopExceeded (int touchEndX)
    {
        // Only horizontal travel counts, and the bound is inclusive: if Conf.slop() returns 8, a
        // move of exactly 16 pixels already exceeds it.
        return Math.abs (touchEndX - touchStartX) >= Conf.slop() * 2;
    }

    public Drawable
    getBackground ()
    {
        return background;
    }

    public int[]
    getColors ()
    {
        // Checked in priority order: pressed beats every state, then states 4, 3 and 2. State 3
        // uses the locked colours only for function code -96, and any other state, including 0 and
        // 1, gets the normal colours.
        int[] colors;
        if (pressed)
            colors = KeyColors.pressedColors;
        else if (state == 4)
            colors = KeyColors.lockedColors;
        else if (state == 3)
            colors = functionCode == -96 ? KeyColors.lockedColors : KeyColors.activeColors;
        else if (state == 2)
            colors = KeyColors.activeColors;
        else
            colors = KeyColors.normalColors;
        return colors;
    }

    public Rect
    getIconRect ()
    {
        return new Rect (iconLeft, iconTop, iconRight, iconBottom);
    }

    public Drawable
    getIcon ()
    {
        return icon;
    }

    public int
    getFunctionFlag ()
    {
        // Derived from the function code through isRepeatKey, not from the repeatable field.
        return isRepeatKey() ? 1 : 0;
    }

    @Override
    public boolean
    containsPoint (int touchX, int touchY)
    {
        // Edges are inclusive on all four sides, so a point on a border shared by two neighbours
        // lies in both; a caller scanning keys in order gets the first.
        return rectLeft <= touchX && touchX <= rectRight && rectTop <= touchY && touchY <= rectBottom;
    }

    @Override
    public boolean
    intersects (int otherLeft, int otherTop, int otherRight, int otherBottom)
    {
        // Inclusive overlap test: rectangles that only touch along an edge count as intersecting.
        return rectLeft <= otherRight && otherLeft <= rectRight && rectTop <= otherBottom && otherTop <= rectBottom;
    }

    public int
    getState ()
    {
        return state;
    }

    public int
    getKeyIndex ()
    {
        return keyIndex;
    }

    @Override
    public Rect
    getRect ()
    {
        return super.getRect();
    }

    public String
    getLabel ()
    {
        return label;
    }

    public String
    getTag ()
    {
        return tag;
    }

    public boolean
    isRepeatKey ()
    {
        return functionCode == -74;
    }

    public boolean
    isPressed ()
    {
        return pressed;
    }

    /** Finishes a touch on the key: a horizontal swipe or a space. */
    public void
    onRelease ()
    {
        // Positions are cleared before dispatch, so a later release without a new setTouchStart
        // sees an offset of 0 and types a space.
        pressed = false;
        int offset = touchEndX - touchStartX;
        touchStartX = touchEndX = 0;

        // Half the threshold triggers a swipe, using integer division: a threshold of 41 means
        // travel beyond 20 pixels either way, and travel of exactly 20 still types a space.
        if (offset < -(swipeThreshold / 2))
            AService.getInstance().handleSwipe(true, false);
        else if (offset > swipeThreshold / 2)
            AService.getInstance().handleSwipe(true, true);
        else
            AService.getInstance().handleChar(' ');
    }

    public void
    release ()
    {
        pressed = false;
    }

    public void
    reset ()
    {
        // Turns the key back into a visible function key with code -72; label, state and character
        // are left as they were.
        contentType = 3;
        functionCode = -72;
        hidden = false;
    }

    public void
    resetState ()
    {
        pressed = false;
        state = 1;
    }

    public void
    cycleState ()
    {
        // The counter wraps to 1 once it passes maxState; for function codes -96 and -97 the
        // result is then remapped. Under -97, for example, state 1 steps to 2, which maps to 3.
        state++;

        if (state > maxState)
            state = 1;

        if (functionCode == -96)
        {
            if (state == 1)
                state = 0;
            else if (state == 2)
                state = 1;
            else if (state == 3)
                state = 2;
        }
        else if (functionCode == -97)
        {
            if (state == 1)
                state = 0;
            else if (state == 2)
                state = 3;
            else if (state == 3)
                state = 4;
            else if (state == 4)
                state = 5;
        }
    }

    /**
     * Marks the key as pressed and remembers the start position of the touch.
     */
    public void
    setTouchStart (int touchX)
    {
        pressed = true;
        // The end position starts equal to the start, so a release without setTouchEnd yields
        // offset 0.
        touchEndX = touchStartX = touchX;
    }

    /**
     * Used for normal key.
     */
    public void
    setTouchEnd (int touchX)
    {
        touchEndX = touchX;
    }

    public void
    setPressed ()
    {
        pressed = true;
    }

    public boolean
    isInRadius (int touchX, int touchY)
    {
        // Distance is measured from the movable touch point, not from the background centre, and a
        // distance equal to the radius still counts.
        float distX = touchX - this.touchX;
        float distY = touchY - this.touchY;
        return Math.sqrt(distX * distX + distY * distY) <= touchRadius;
    }

    public void
    moveToward (int posX, int posY)
    {
        // While this option flag is off, the touch point never moves.
        if (Op.opPatternRecognition)
        {
            float currentX = touchX;
            float currentY = touchY;
            float step = stepSize;

            float dx = posX - currentX;
            float dy = posY - currentY;
            float norm = (float) Math.sqrt (dx * dx + dy * dy);
            // A target exactly on the touch point would cause a division by zero below.
            if (norm == 0)
                return;

            // One step of stepSize along the unit vector: from (50, 50) toward (80, 90) with step
            // 5, the norm is 50 and the move is (3, 4).
            float stepX = dx * (step / norm);
            float stepY = step / norm * dy;

            float futureX = currentX + stepX;
            float futureY = currentY + stepY;

            // Each axis is clamped on its own to the box from setTouchOffset; an overshoot snaps
            // to the edge instead of moving part way.
            if (futureX < minX)
                touchX = minX;
            else if (futureX > maxX)
                touchX = maxX;
            else
                touchX += stepX;

            if (futureY < minY)
                touchY = minY;
            else if (futureY > maxY)
                touchY = maxY;
            else
                touchY += stepY;
        }
    }

    @Override
    public void
    setChar (char newChar)
    {
        charValue = newChar;
        contentType = 1;
    }

    @Override
    public void
    setFunction (int functionCode)
    {
        this.functionCode = functionCode;
        contentType = 3;
    }

    @Override
    public void
    setLabel (String newLabel)
    {
        label = newLabel;
    }

    @Override
    public void
    setMinikeys (Object[] newMinikeys)
    {
        // Null or empty input only zeroes the count and leaves the minikeys field as it was.
        if (newMinikeys == null || newMinikeys.length == 0)
        {
            minikeyCount = 0;
            return;
        }

        minikeyCount = 3;
        minikeyFunction = -83;

        minikeys = new KeyButton[newMinikeys.length];
        for (int i = 0; i < minikeys.length; ++i)
        {
            Object item = newMinikeys[i];
            minikeys[i] = new KeyButton();

            // Content is chosen by the item's runtime type: Character gives a char key, String a
            // text key and Integer a function key; anything else becomes character 0. The new keys
            // get no layout here.
            if (item instanceof Character)
            {
                minikeys[i].contentType = 1;
                minikeys[i].charValue = ((Character) item).charValue();
            }
            else if (item instanceof String)
            {
                minikeys[i].contentType = 2;
                minikeys[i].text = (String) item;
            }
            else if (item instanceof Integer)
            {
                minikeys[i].contentType = 3;
                minikeys[i].functionCode = ((Integer) item).intValue();
            }
            else
            {
                minikeys[i].contentType = 1;
                minikeys[i].charValue = (char) 0;
            }
        }
    }

    @Override
    public void
    setText (String newText)
    {
        text = newText;
        contentType = 2;
    }

    /** Moves the key by the offset; axis 1 is horizontal, 2 vertical. */
    public void
    shift (int axis, int offset)
    {
        // Outer bounds, background, centre and icon move together; the touch fields do not move
        // until setTouchOffset rebuilds them from the shifted background. Any axis other than 1 or
        // 2 changes nothing.
        if (axis == 1)
        {
            rectLeft += offset;
            rectRight += offset;
            bgLeft += offset;
            bgRight += offset;
            centerX2 += offset;
            iconLeft += offset;
            iconRight += offset;
        }
        else if (axis == 2)
        {
            rectTop += offset;
            rectBottom += offset;
            bgTop += offset;
            bgBottom += offset;
            centerY2 += offset;
            iconTop += offset;
            iconBottom += offset;
        }
    }

    @Override
    public String
    toString ()
    {
        return "id: " + nodeName + " [tc: " + rectLeft + ", " + rectTop + ", " + rectRight + ", "
               + rectBottom + "][bg: " + bgLeft + ", " + bgTop + ", " + bgRight + ", " + bgBottom + "][ic: " + iconLeft + ", " + iconTop
               + ", " + iconRight + ", " + iconBottom + "]";
    }


    /** Whether key's currently touched by finger. */
    boolean pressed;
    public boolean hidden;
    public boolean sticky;

    boolean isChild;

    /**
     * Starts at 1; cycleState steps it through 1..maxState, and getColors reads 2, 3 and 4 as
     * active or locked.
     */
    int state = 1;
    int maxState;
    int keyOffsetX, keyOffsetY, keyStepX, keyStepY;
    /** Start and end positions of the current touch. */
    int touchStartX, touchEndX;

    /**
     * onRelease compares swipe travel with half of this value.
     */
    int swipeThreshold;
    String[] extraLabels;
    /**
     * Half the smaller background side, set by setTouchOffset and compared against in isInRadius.
     */
    float touchRadius;
    /** Moving step size. */
    float stepSize;
    /**
     * Box that limits touchX and touchY in moveToward.
     */
    int minX, minY, maxX, maxY;
    /**
     * Movable touch point used by isInRadius and moveToward; it is separate from the touch start
     * and end positions.
     */
    float touchX, touchY;

    /** Content type of key: 1 char, 2 text, 3 function. */
    public int contentType;
    /** Character of keyButton, assigned to it. */
    public char charValue;
    public String text;
    public int functionCode;

    // minikeys
    public int minikeyCount;
    public char minikeyDefault;
    public String extraLabel;
    public int minikeyFunction;
    /**
     * Child keys built by setMinikeys; update recurses into them.
     */
    public KeyButton[] minikeys;

    public boolean repeatable;

}
