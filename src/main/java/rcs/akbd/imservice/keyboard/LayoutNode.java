/*
 * Holds the geometry shared by every keyboard layout node. Layout places a node from a reference
 * box: its size is a ratio of an anchor node's size, its alignment comes from gravity bits, and it
 * can be shifted to sit next to a named node. Fractional bounds are then cut down to int edges,
 * with a width, height, centre and a Rect. Hit tests and a padding snap then work on those int
 * edges.
 */
package rcs.akbd.imservice.keyboard;

import android.graphics.Point;
import android.graphics.Rect;

abstract class LayoutNode {
    /**
     * Bit 4 aligns right and bit 16 centres horizontally; bit 8 aligns bottom and bit 32 centres
     * vertically; with no bit set, the node aligns left and top. These bits match the values the
     * align-flag parsers produce.
     */
    public int gravityFlags;
    public String leftOfName;
    public String rightOfName;
    public String vAnchorName;
    public String aboveName;
    public String belowName;
    public String hAnchorName;
    public String nodeName;
    public double widthRatio;
    public double heightRatio;
    /**
     * Bits 1, 4, 2 and 8 snap the left, right, top and bottom edges to the pad frame's outer rect.
     */
    public int padFlags;
    /**
     * Fractional layout coordinates; the int rect fields are taken from these by truncation.
     */
    double boundLeft;
    double boundTop;
    double boundRight;
    double boundBottom;
    double boundWidth;
    double boundHeight;
    /**
     * Integer edges used for hit testing and drawing; these are kept in step with the rect field.
     */
    int rectLeft;
    int rectTop;
    int rectRight;
    int rectBottom;
    int rectWidth;
    int rectHeight;
    int centerX;
    int centerY;
    Rect rect = new Rect();

    /**
     * Inclusive on all four edges, so a point on the right or bottom border still counts as a hit.
     */
    boolean containsPoint(int x, int y) {
        return this.rectLeft <= x && x <= this.rectRight
                && this.rectTop <= y && y <= this.rectBottom;
    }

    boolean containsPoint(Point point) {
        return this.rectLeft <= point.x && point.x <= this.rectRight
                && this.rectTop <= point.y && point.y <= this.rectBottom;
    }

    /**
     * Inclusive on every edge, so rectangles that only touch borders count as intersecting.
     */
    boolean intersects(int left, int top, int right, int bottom) {
        return this.rectLeft <= right && left <= this.rectRight
                && this.rectTop <= bottom && top <= this.rectBottom;
    }

    boolean intersects(Rect rect) {
        return this.rectLeft <= rect.right && rect.left <= this.rectRight
                && this.rectTop <= rect.bottom && rect.top <= this.rectBottom;
    }

    Rect getRect() {
        return this.rect;
    }

    // Snaps the flagged edges to the outer rect of the "pad" frame.
    void applyPadding(NodeMap nodeMap) {
        // When padFlags is nonzero, nodeMap must hold a FrameNode under "pad". Left takes priority
        // over right and top over bottom, so flags 5 snap only the left edge.
        if ((this.padFlags & 1) != 0) {
            this.rectLeft = ((FrameNode) nodeMap.get("pad")).outerRect.left;
        } else if ((this.padFlags & 4) != 0) {
            this.rectRight = ((FrameNode) nodeMap.get("pad")).outerRect.right;
        }
        if ((this.padFlags & 2) != 0) {
            this.rectTop = ((FrameNode) nodeMap.get("pad")).outerRect.top;
        } else if ((this.padFlags & 8) != 0) {
            this.rectBottom = ((FrameNode) nodeMap.get("pad")).outerRect.bottom;
        }
        // Size and centre are worked out again from the possibly snapped edges so that every
        // derived field agrees.
        this.rectWidth = this.rectRight - this.rectLeft;
        this.rectHeight = this.rectBottom - this.rectTop;
        this.centerX = (int) ((this.rectLeft + this.rectRight) / 2.0);
        this.centerY = (int) ((this.rectTop + this.rectBottom) / 2.0);
        this.rect.set(this.rectLeft, this.rectTop, this.rectRight, this.rectBottom);
    }

    void layout(NodeMap nodeMap, LayoutNode previousSibling) {
        // The named anchor gives the width to scale by; without one, the reference box does.
        // Alignment always uses the reference box, which must be non-null.
        LayoutNode horizontalRef = (LayoutNode) nodeMap.get(this.hAnchorName);
        if (horizontalRef == null) {
            horizontalRef = previousSibling;
        }
        // Example: reference box spans 100..500, anchor width 400, widthRatio 0.25, giving a width
        // of 100. Right gravity gives 400..500, centre gives 250..350, and the default gives
        // 100..200.
        if ((this.gravityFlags & 4) != 0) {
            this.boundRight = previousSibling.boundRight;
            this.boundLeft = this.boundRight - this.widthRatio
                    * horizontalRef.boundWidth;
        } else if ((this.gravityFlags & 16) != 0) {
            this.boundLeft = (previousSibling.boundLeft + previousSibling.boundRight) / 2.0
                    - this.widthRatio * horizontalRef.boundWidth / 2.0;
            this.boundRight = this.boundLeft + this.widthRatio * horizontalRef.boundWidth;
        } else {
            this.boundLeft = previousSibling.boundLeft;
            this.boundRight = this.boundLeft + this.widthRatio * horizontalRef.boundWidth;
        }
        this.boundWidth = this.boundRight - this.boundLeft;
        LayoutNode leftTarget = (LayoutNode) nodeMap.get(this.leftOfName);
        // Moves the node so its right edge meets the target's left edge, keeping its width. A
        // left-of target wins over a right-of target. Example: bounds 100..200 with the target's
        // left at 300 gives 200..300.
        if (leftTarget != null) {
            double delta = leftTarget.boundLeft - this.boundRight;
            this.boundLeft += delta;
            this.boundRight += delta;
        } else {
            LayoutNode rightTarget = (LayoutNode) nodeMap.get(this.rightOfName);
            if (rightTarget != null) {
                double delta = rightTarget.boundRight - this.boundLeft;
                this.boundLeft += delta;
                this.boundRight += delta;
            }
        }
        // The same steps as the horizontal pass, using height, top and bottom.
        LayoutNode verticalRef = (LayoutNode) nodeMap.get(this.vAnchorName);
        if (verticalRef == null) {
            verticalRef = previousSibling;
        }
        if ((this.gravityFlags & 8) != 0) {
            this.boundBottom = previousSibling.boundBottom;
            this.boundTop = this.boundBottom - this.heightRatio
                    * verticalRef.boundHeight;
        } else if ((this.gravityFlags & 32) != 0) {
            this.boundTop = (previousSibling.boundTop + previousSibling.boundBottom) / 2.0
                    - this.heightRatio * verticalRef.boundHeight / 2.0;
            this.boundBottom = this.boundTop + this.heightRatio * verticalRef.boundHeight;
        } else {
            this.boundTop = previousSibling.boundTop;
            this.boundBottom = this.boundTop + this.heightRatio * verticalRef.boundHeight;
        }
        this.boundHeight = this.boundBottom - this.boundTop;
        LayoutNode topTarget = (LayoutNode) nodeMap.get(this.aboveName);
        if (topTarget != null) {
            double delta = topTarget.boundTop - this.boundBottom;
            this.boundTop += delta;
            this.boundBottom += delta;
        } else {
            LayoutNode bottomTarget = (LayoutNode) nodeMap.get(this.belowName);
            if (bottomTarget != null) {
                double delta = bottomTarget.boundBottom - this.boundTop;
                this.boundTop += delta;
                this.boundBottom += delta;
            }
        }
        // Casting truncates toward zero, so 250.9 becomes 250. The centre is then worked out from
        // these truncated edges.
        this.rectLeft = (int) this.boundLeft;
        this.rectTop = (int) this.boundTop;
        this.rectRight = (int) this.boundRight;
        this.rectBottom = (int) this.boundBottom;
        this.rectWidth = this.rectRight - this.rectLeft;
        this.rectHeight = this.rectBottom - this.rectTop;
        this.centerX = (int) ((this.rectLeft + this.rectRight) / 2.0);
        this.centerY = (int) ((this.rectTop + this.rectBottom) / 2.0);
        this.rect.set(this.rectLeft, this.rectTop, this.rectRight, this.rectBottom);
    }

    /**
     * Container passes this on to its children; FrameNode does nothing.
     */
    abstract void update();
}
