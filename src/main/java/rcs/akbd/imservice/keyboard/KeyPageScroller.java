/*
 * Builds a grid of generated KeyButtons from label strings, splits it into pages of columns*rows
 * keys, and lets the user drag sideways between pages with wrap-around. dispatchKey records where
 * the press started and stops any running scroll. rectAt shifts scrollOffsetX as the pointer moves
 * and works out which page is visible. isHit treats travel of at least doubleSlop as a scroll, but
 * only when there is more than one page. eventBounds ends the press: after movement it animates to
 * the nearest page through the shared OverScroller; otherwise it sends the pressed key to
 * AService. VelocityHolder and ScrollerHolder must be initialised before any touch reaches this
 * class.
 */
package rcs.akbd.imservice.keyboard;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import rcs.akbd.imservice.AService;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Unit;

final class KeyPageScroller extends Container {

    public String layoutName;
    public int columns;
    public int rows;

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public int pageCount;
    /**
     * Set in loadKeys as columns * rows.
     */
    public int keysPerPage;

    /**
     * Row 0 and row pageCount+1 are wrap copies of the last and first pages. Real pages occupy
     * rows 1..pageCount, which is the range currentPage indexes.
     */
    public KeyButton[][] pages = new KeyButton[0][0];
    public int currentPage;

    public boolean moved;
    public boolean pressed;
    public KeyButton pressedKey;

    /**
     * downX is the press position that isHit measures travel from. lastX is the last position
     * applied, so each move adds only the new delta to scrollOffsetX.
     */
    public int downX;
    public int lastX;
    /**
     * Horizontal pixel shift of the page strip. Example with rectLeft 0, rectWidth 300 and
     * pageCount 3: an offset of -300 places page 2's centre at 2*300-600+150=150, which lies
     * inside the rect, so page 2 is current.
     */
    public int scrollOffsetX;

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public int knobLeft;
    public int knobRight;
    public int knobTop;
    public int knobBottom;

    public Drawable background;

    KeyPageScroller() {
        super();
    }

    @Override
    Rect eventRect(MotionEvent event) {
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();

        return rectAt(eventX, eventY);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    void loadKeys(final NodeMap nodes, final int functionCode, final String[] labels) {
        final int count = labels.length;
        final KeyButton[] keys = new KeyButton[count];
        // All generated keys become this container's children.
        children = keys;

        keysPerPage = columns * rows;
        // Example: 10 labels with columns 4 and rows 2 gives keysPerPage 8 and pageCount 9/8+1=2.
        // No labels still gives one page.
        pageCount = (count == 0) ? 1 : ((count - 1) / keysPerPage + 1);
        // Two extra rows hold the wrap copies.
        pages = new KeyButton[pageCount + 1 + 1][keysPerPage];

        String xml = layoutName;

        moved = false;
        pressed = false;
        pressedKey = null;
        downX = 0;
        lastX = 0;
        scrollOffsetX = 0;
        // Page 1 is the first real page; row 0 is its wrap slot.
        currentPage = 1;

        KeyButton key;
        KeyButton last = null;
        KeyButton rowEndKey = null;

        for (int i = 0; i < count; ++i) {
            final String label = labels[i];
            keys[i] = key = new KeyButton();
            key.isChild = true;
            key.nodeName = this.nodeName + "_" + i;

            key.gravityFlags = 3;
            key.hAnchorName = this.nodeName;
            key.vAnchorName = this.nodeName;
            key.widthRatio = 1.0 / rows;
            key.heightRatio = 1.0 / columns;
            key.leftOfName = null;
            key.aboveName = null;
            // Keys in the first row have no rightOf anchor; later keys anchor to the key that most
            // recently ended a row. Every key except a row's first anchors below the previous key.
            // Example with columns 4: key 5 anchors rightOf key 3 and below key 4.
            key.rightOfName = (i / columns) == 0 ? null : rowEndKey.nodeName;
            key.belowName = (i % columns) == 0 ? null : last.nodeName;

            // A one-character label becomes a character key with the default label size (-1). A
            // longer label becomes a text key carrying functionCode and a 12dp label size.
            if (label.length() == 1) {
                key.contentType = 1;
                key.charValue = label.charAt(0);
            } else {
                key.contentType = 2;
                key.functionCode = functionCode;
                key.text = label;
            }

            key.label = label;
            key.labelSize = (label.length() == 1) ? -1 : Unit.dpToPx(12);

            // Every key gets the same id, parsed from layoutName.
            key.keyId = AttrParser.parseRawString(xml);
            key.iconName = null;
            key.layoutFlags = 3;

            key.paddingLeft = -1f;
            key.paddingTop = -1f;
            key.paddingRight = -1f;
            key.paddingBottom = -1f;

            key.widthScale = 1f;
            key.heightScale = 1f;

            key.leftAnchorId = null;
            key.topAnchorId = null;

            key.hitMode = 0;

            key.popupIndex = -1;
            // Gives each key a distinct negative index (-1, -2, ...), which is never 0.
            key.keyIndex = -(i + 1);
            key.padFlags = 0;

            key.minikeyCount = 0;
            key.minikeys = null;

            key.repeatable = false;
            key.hidden = false;
            key.sticky = false;
            key.maxState = 1;

            key.tag = null;

            // Layout runs before this key is put into nodes. Its anchors name only keys that
            // earlier iterations already registered.
            key.layout(nodes, this);
            key.update();

            if ((i % columns) == (columns - 1)) {
                rowEndKey = key;
            }

            last = key;
            nodes.put(key.nodeName, key);
        }

        for (int i = 0; i < count; ++i) {
            final int page = (i / keysPerPage);
            final int pos = (i % keysPerPage);

            // Shifted by one past the wrap slot. Example: i=9 with keysPerPage 8 goes to
            // pages[2][1]. Unused slots on the last page stay null, and childAt skips them.
            pages[page + 1][pos] = keys[i];
        }

        // The first and last slots mirror the last and first pages so that scrolling wraps around.
        for (int i = 0; i < keysPerPage; ++i) {
            pages[0][i] = pages[pageCount][i];
            pages[pageCount + 1][i] = pages[1][i];
        }
    }

    @Override
    void layout(NodeMap nodeMap, LayoutNode parent) {
        super.layout(nodeMap, parent);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    void dispatchKey(KeyButton key, int eventX, int eventY) {
        // Drops velocity samples from the earlier gesture and stops any page animation still
        // running before the new press is recorded.
        VelocityHolder.getTracker().clear();
        ScrollerHolder.getScroller().forceFinished(true);

        pressed = true;
        pressedKey = key;
        downX = eventX;
        lastX = eventX;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    Rect eventBounds(MotionEvent event) {
        if (moved) {
            moved = false;
            pressed = false;

            final int eventX = (int) event.getX();

            final int halfKeyWidth = (int) (rectWidth / 2.0);
            final VelocityTracker velocityTracker = VelocityHolder.getTracker();

            velocityTracker.addMovement(event);
            // Velocity is measured in pixels per second and capped at half the page width.
            velocityTracker.computeCurrentVelocity(1000, halfKeyWidth);

            int finalOffsetX = scrollOffsetX - rectWidth;

            // A fast enough fling moves the projected offset by the velocity, so the snap can land
            // a page further on.
            if (Math.abs((int) velocityTracker.getXVelocity()) >= Conf.minimumFlingV()) {
                finalOffsetX = (int) (finalOffsetX + velocityTracker.getXVelocity());
            }

            int returnPageOffset = 0;

            int page = 0;

            // Uses the same slot search as rectAt, but on the projected offset. The wrap slots map
            // back to the real pages at the other end.
            for (page = 0; page <= (pageCount + 1); ++page) {
                final int calculateX = (page * rectWidth) + finalOffsetX + halfKeyWidth;

                if (rectLeft <= calculateX && calculateX <= rectRight) {
                    if (page == 0) {
                        currentPage = pageCount;
                    } else if (page == (pageCount + 1)) {
                        currentPage = 1;
                    } else {
                        currentPage = page;
                    }

                    returnPageOffset = page;

                    break;
                }
            }

            // Converts a slot index into a page offset, so slot 1 maps to offset 0. If no slot
            // matched, the value becomes -1 and the target offset is +rectWidth.
            returnPageOffset -= 1;

            // Distance from the current offset to the snapped one. Example with width 300: slot 2
            // targets -300, so from an offset of -250 the distance is -50.
            final int scrollDiff = (0 - (returnPageOffset * rectWidth)) - scrollOffsetX;
            Log.d("", "mCurrentScrollOffsetX : " + scrollOffsetX + "   scrollDistance : " + scrollDiff);

            ScrollerHolder.setCallback(this);
            // Animates from the release x by scrollDiff over 200 ms. The container registered just
            // above stays in ScrollerHolder for other code to read.
            ScrollerHolder.getScroller().startScroll(eventX, 0, scrollDiff, 0, 200);

            return rect;
        } else {
            moved = false;
            pressed = false;

            // No movement was seen, so the press counts as a tap on the key held since
            // dispatchKey, if there was one.
            if (pressedKey != null) {
                AService.getInstance().processKey(pressedKey);
            }

            return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    LayoutNode childAt(final int eventX, final int eventY) {
        KeyButton returnKey = null;

        // Only the visible page is hit-tested. Subtracting the scroll offset maps the touch back
        // into the keys' unscrolled coordinates.
        final KeyButton[] keys = pages[currentPage];

        for (int i = 0, l = keys.length; i < l; ++i) {
            if (keys[i] != null && keys[i].containsPoint(eventX - scrollOffsetX, eventY)) {
                returnKey = keys[i];
                break;
            }
        }

        return returnKey;
    }

    @Override
    void onLayoutPadding(NodeMap nodeMap) {
        int leftPadding = (int) Unit.dpToPx(2.67);
        int topPadding = (int) Unit.dpToPx(4.5);
        int rightPadding = (int) Unit.dpToPx(2.67);
        int bottomPadding = (int) Unit.dpToPx(4.5);

        // Each edge is the rect inset by its padding, or a box of the padded size centred in the
        // rect, whichever lies further inward.
        knobLeft = Math.max(rectLeft + leftPadding, ((rectLeft + rectRight) / 2) - ((rectWidth - (leftPadding + rightPadding)) / 2));
        knobTop = Math.max(rectTop + topPadding, ((rectTop + rectBottom) / 2) - ((rectHeight - (topPadding + bottomPadding)) / 2));
        knobRight = Math.min(rectRight - rightPadding, ((rectLeft + rectRight) / 2) + ((rectWidth - (leftPadding + rightPadding)) / 2));
        knobBottom = Math.min(rectBottom - bottomPadding, ((rectTop + rectBottom) / 2) + ((rectHeight - (topPadding + bottomPadding)) / 2));
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    int childCount() {
        return 3;
    }

    /////////////////////////////////////////////////////////////////////////

    @Override
    boolean isHit(int eventX, int eventY) {
        // A single page never scrolls, however far the pointer travels.
        return (pageCount > 1) &&
                (Math.abs(eventX - downX) >= Conf.doubleSlop());
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    Rect rectAt(int eventX, int eventY) {
        // pages has length 0 until loadKeys runs; afterwards it always has at least three rows.
        if (pages.length == 0) {
            return rect;
        } else {
            moved = true;

            scrollOffsetX += (eventX - lastX);
            if (scrollOffsetX == 0) {
                return rect;
            }

            lastX = eventX;

            final int halfKeyWidth = (int) (rectWidth / 2.0);
            final int totalWidth = (rectWidth * pageCount);

            // Wraps the strip so dragging past either end continues from the other end. With
            // rectLeft 0, centerX 150 and totalWidth 900, an offset of 160 becomes 160-900=-740,
            // and an offset below -750 gains 900.
            if (centerX < scrollOffsetX) {
                scrollOffsetX = rectLeft - (totalWidth - halfKeyWidth) +
                        (scrollOffsetX - centerX);
            } else if ((scrollOffsetX + totalWidth) < centerX) {
                scrollOffsetX = (totalWidth - halfKeyWidth) + (scrollOffsetX + halfKeyWidth);
            }

            // Picks the page whose slot centre lies inside the rect, without changing the scroll
            // itself.
            final int finalOffsetX = scrollOffsetX - rectWidth;

            for (int page = 0; page <= (pageCount + 1); ++page) {
                final int calculateX = (page * rectWidth) + finalOffsetX + halfKeyWidth;

                if (rectLeft <= calculateX && calculateX <= rectRight) {
                    if (page == 0) {
                        currentPage = pageCount;
                    } else if (page == (pageCount + 1)) {
                        currentPage = 1;
                    } else {
                        currentPage = page;
                    }

                    break;
                }
            }

            return rect;
        }
    }

    /////////////////////////////////////////////////////////////////////////

    @Override
    void reset() {
        // Clears only the moved flag; the press, the offsets and the current page are kept.
        moved = false;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public String toString() {
        return "id: " + nodeName +
                " " + "[터치: " + rectLeft + ", " + rectTop + ", " + rectRight + ", " + rectBottom + "]" +
                "[스크롤클릭: " + knobLeft + ", " + knobTop + ", " + knobRight + ", " + knobBottom + "]" +
                "[현재 페이지: " + currentPage + "]" +
                "[현재 스크롤오프셋: " + scrollOffsetX + "]";
    }
}
