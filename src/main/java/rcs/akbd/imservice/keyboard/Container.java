/*
 * Lays out a node and then its child nodes, with this node as their reference box. Update calls
 * pass straight down to the children. The children array starts empty, so both calls do nothing
 * for this node's children until it is filled.
 */
package rcs.akbd.imservice.keyboard;

import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;

class Container extends LayoutNode {
    public ArrayList items = new ArrayList();
    public LayoutNode[] children = new LayoutNode[0];

    int childCount() {
        return 0;
    }

    LayoutNode childAt(int x, int y) {
        return null;
    }

    Rect rectAt(int x, int y) {
        return null;
    }

    boolean isHit(int x, int y) {
        return false;
    }

    void reset() {
    }

    Rect eventBounds(MotionEvent event) {
        return null;
    }

    Rect eventRect(MotionEvent event) {
        return null;
    }

    void dispatchKey(KeyButton target, int x, int y) {
    }

    @Override
    void update() {
        for (LayoutNode child : this.children) {
            child.update();
        }
    }

    @Override
    void layout(NodeMap nodeMap, LayoutNode previousSibling) {
        // Must run first: each child below measures itself against this node's bound fields, so
        // they have to be set before the loop.
        super.layout(nodeMap, previousSibling);
        for (LayoutNode child : this.children) {
            child.layout(nodeMap, this);
        }
        // Hook for subclasses, run after the children are placed and before this node's own edges
        // are snapped to the pad frame.
        onLayoutPadding(nodeMap);
        applyPadding(nodeMap);
    }

    void onLayoutPadding(NodeMap nodeMap) {
    }
}
