/*
 * Plain holder for the side strip's edges and size, copied from ToolbarPanel's layout.
 */
package rcs.akbd.imservice.toolbar;

class DragBounds {
    int left, right;
    int top, bottom;
    int width, height;
}
