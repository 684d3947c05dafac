/*
 * Serves as the root box of a layout. Given an outer rect, it takes off per-side dp padding and
 * orientation-dependent policy padding to get an inner rect. It copies the inner rect into its
 * bound fields and lays out each child against it, using the frame's own node map. Another node's
 * padding snap reads this frame's outer rect when it is found under the name "pad".
 */
package rcs.akbd.imservice.keyboard;

import android.graphics.Rect;

import java.util.ArrayList;

import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Unit;

final class FrameNode extends LayoutNode {
    String label;
    boolean visible;
    double leftPadDp;
    double topPadDp;
    double rightPadDp;
    double bottomPadDp;
    Rect outerRect = new Rect();
    Rect innerRect = new Rect();
    NodeMap nodeMap = new NodeMap();
    ArrayList childList = new ArrayList();
    LayoutNode[] children;

    FrameNode() {
        this.children = new LayoutNode[0];
        this.nodeName = "frame";
    }

    @Override
    @Deprecated
    void update() {
    }

    void setFrameRect(Rect frame) {
        this.outerRect.set(frame);
        int policyLeft = Conf.isPort() ? Op.opPortraitPaddingLeft : Op.opLandscapePaddingLeft;
        int policyRight = Conf.isPort() ? Op.opPortraitPaddingRight : Op.opLandscapePaddingRight;
        int policyBottom = Conf.isPort() ? Op.opPortraitPaddingBottom : Op.opLandscapePaddingBottom;
        // Left, right and bottom each take off a policy inset for the current orientation plus the
        // converted dp padding; top takes off only the dp padding. Example: outer 0..1080, policy
        // left 10, left padding 20 px gives inner left 30.
        this.innerRect.left = policyLeft + (this.outerRect.left + (int) Unit.dpToPx(this.leftPadDp));
        this.innerRect.top = 0 + this.outerRect.top + (int) Unit.dpToPx(this.topPadDp);
        this.innerRect.right = this.outerRect.right - (policyRight + (int) Unit.dpToPx(this.rightPadDp));
        this.innerRect.bottom = this.outerRect.bottom - (policyBottom + (int) Unit.dpToPx(this.bottomPadDp));
        // The children below use this frame as their reference box, so its bounds must hold the
        // inner rect before the loop runs.
        this.boundLeft = this.innerRect.left;
        this.boundTop = this.innerRect.top;
        this.boundRight = this.innerRect.right;
        this.boundBottom = this.innerRect.bottom;
        this.boundWidth = this.innerRect.width();
        this.boundHeight = this.innerRect.height();
        // Every child gets this frame as its reference, not the child before it, so siblings are
        // placed independently unless they name each other through the shared node map.
        for (LayoutNode child : this.children) {
            child.layout(this.nodeMap, this);
        }
    }
}
