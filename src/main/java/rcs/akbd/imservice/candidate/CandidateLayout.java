package rcs.akbd.imservice.candidate;

import android.graphics.Rect;

import rcs.akbd.imservice.AService;
import rcs.akbd.imservice.keyboard.KeyButton;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Unit;

/**
 * Tính KeyButton[] cho popup mini-keys.
 * Cung cấp Rect popupBounds để dựng popup chứa nó.
 * Cung cấp boolean selectAt(x,y) để gọi khi có sự kiện touch.
 */
final class CandidateLayout {

    /**
     * Keys per popup row. The single-row check below also uses 6, so the two must change together.
     */
    private static final int ITEMS_PER_ROW = 6;

    /**
     * popupBounds and touchBounds are reused across calls; layout resets both before filling them.
     */
    private Rect popupBounds = new Rect();

    private KeyButton[] items;
    private KeyButton selected;

    private Rect touchBounds = new Rect();
    private int anchorY;

    Rect getPopupBounds() {
        return popupBounds;
    }

    /**
     * Writes positions and pressed state straight onto anchor.minikeys and makes the first one
     * selected. With an empty array, selected keeps its previous value and both rects keep their
     * MIN/MAX start values.
     */
    void layout(int anchorY_, KeyButton anchor) {
        this.anchorY = anchorY_;

        //tham chiếu hơn là copy
        this.items = anchor.minikeys;

        // vùng chiếu phía nào? (1) là bên phải KeyButton - anchor, (2) là bên trái?
        int dir = 2; // 1 => right;  2 => left
        // Keys left of the screen middle grow to the right, the others to the left, so the columns
        // have room.
        if (anchor.centerX2 < Conf.width() / 2) {
            dir = 1;
        }

        // popupBounds: xem như out-bound của minikeys
        popupBounds.left = popupBounds.top = Integer.MAX_VALUE;
        popupBounds.right = Integer.MIN_VALUE;
        // Bottom stays at the anchor key's center in screen coordinates; only left, top and right
        // are measured below.
        popupBounds.bottom = anchor.centerY2 + anchorY;

        // bắt đầu layout

        touchBounds.left = touchBounds.top = Integer.MAX_VALUE;
        touchBounds.right = touchBounds.bottom = Integer.MIN_VALUE;

        // đặt w,h mỗi KeyButton
        int kw = Unit.dpToPx( 31 );
        int kh = Unit.dpToPx( 46 );

        // dời anchorY lên trên 1.2 key height (dùng cho touch)
        this.anchorY -= kh * 1.2f;

        for (int i = 0, len = items.length; i < len; ++i) {
            KeyButton bt = items[i];

            // Clears any pressed state left over from an earlier popup before the first key is
            // pressed.
            bt.resetState();

            // chọn default là nút đầu tiên
            if ( i == 0 ) {
                bt.setPressed();
                selected = bt;
            }

            // phân hàng, cột cho mỗi KeyButton
            int irow = i / ITEMS_PER_ROW;
            // Example: i = 7 gives row 1, column 1. Row 0 sits 1.2 key heights above the anchor,
            // and each later row is one key height higher.
            int icol = i % ITEMS_PER_ROW;

            //đặt w,h cho bt
            bt.setBoundsFromSize(anchor.centerX2, anchor.centerY2, kw, kh);
            // Must run before getRect so the width and height used for the shifts below are the
            // new size.
            bt.update();
            //lấy lại bounds vì trên
            Rect bounds = bt.getRect();

            //shift vertical
            bt.shift( 2, anchorY_ - (int) (bounds.height() * 1.2f) - irow * bounds.height() );

            //shift horizontal
            if (dir == 1) { //hiện về phải
                bt.shift( 1, icol * bounds.width() );
            } else {
                bt.shift( 1, -(icol * bounds.width()) );
            }

        }

        // lấy tập bounds của các KeyButton
        for (int i = 0, len = items.length; i < len; ++i) {
            KeyButton bt = items[i];
            // Bottom is not taken from the keys; it stays at the value set above.
            popupBounds.left = Math.min(popupBounds.left, bt.bgLeft);
            popupBounds.top = Math.min(popupBounds.top, bt.bgTop);
            popupBounds.right = Math.max(popupBounds.right, bt.bgRight);
        }

        // tìm tối ưu giá trị cho popupBounds
        int optw = 0;
        // Padding around the keys differs by orientation.
        if (Conf.isPort()) {
            //màn hình dọc

            //bỏ trên 13dp + phải, trái 13dp
            popupBounds.top -= Unit.dpToPx(13);
            popupBounds.left -= Unit.dpToPx(13);
            popupBounds.right += Unit.dpToPx(13);

            // widthmax < optw
            optw = Unit.dpToPx(58);

        } else {
            //màn hình ngang
            popupBounds.top -= Unit.dpToPx(19);
            popupBounds.left -= Unit.dpToPx(12.7f);
            popupBounds.right += Unit.dpToPx(12.7f);

            // widthmax < optw
            optw = Unit.dpToPx(81);

        }
        // Enforces a minimum width around the same center. Example: left 100, right 140, optw 58
        // gives left 91, right 149.
        if (popupBounds.right - popupBounds.left < optw) {
            int cx = (popupBounds.left + popupBounds.right) / 2;
            popupBounds.left = cx - optw / 2;
            popupBounds.right = cx + optw / 2;
        }

        // nút mini-keys chỉ một hàng: chiều cao cố định 84dp
        if ( items.length <= 6 ) {
            // A single row always gets a fixed 84dp height, whatever top the keys gave.
            popupBounds.top = popupBounds.bottom - Unit.dpToPx(84);
        }

        // fit popupBounds.left/ popupBounds.right in screen width
        int fitShift = dir;
        int fitShiftLeftRight = 0;
        if (popupBounds.left < 0) {
            fitShift = 0;
            fitShiftLeftRight = -popupBounds.left;
        } else if (popupBounds.right > Conf.width()) {
            fitShift = 3;
            fitShiftLeftRight = Conf.width() - popupBounds.right;
        }

        for (int i = 0, len = items.length; i < len; ++i) {
            KeyButton bt = items[i];
            if (fitShift == 0) {
                bt.shift(1, fitShiftLeftRight);
            } else if (fitShift == 3) {
                bt.shift(1, fitShiftLeftRight);
            }
        }

        //calculate again after popup fitted
        for (int i = 0, len = items.length; i < len; ++i) {
            KeyButton bt = items[i];
            // Measured after the fit shift and without padding, so it matches the drawn keys
            // exactly.
            touchBounds.left = Math.min(touchBounds.left, bt.bgLeft);
            touchBounds.top = Math.min(touchBounds.top, bt.bgTop);
            touchBounds.right = Math.max(touchBounds.right, bt.bgRight);
            touchBounds.bottom = Math.max(touchBounds.bottom, bt.bgBottom);
        }

        // The popup moves by the same amount as the keys did.
        popupBounds.left += fitShiftLeftRight;
        popupBounds.right += fitShiftLeftRight;
    }

    /**
     * Returns true only when a different key becomes selected. layout must run first.
     */
    boolean selectAt(int x, int y) {
        int baseX = x;
        // anchorY was lowered by 1.2 key heights in layout, matching the gap between the anchor
        // and row 0.
        int baseY = anchorY + y;

        // Points outside the keys are clamped to touchBounds, so dragging past the popup keeps the
        // nearest edge key.
        if (x < touchBounds.left) {
            baseX = touchBounds.left;
        } else if (x > touchBounds.right) {
            baseX = touchBounds.right;
        }
        if (baseY < touchBounds.top) {
            baseY = touchBounds.top;
        } else if (baseY > touchBounds.bottom) {
            baseY = touchBounds.bottom;
        }

        for (KeyButton bt : items) {
            if (bt.containsPoint(baseX, baseY)) {
                if (bt != selected) {
                    // The new key is pressed before the old one is released.
                    bt.setPressed();
                    selected.release();
                    selected = bt;
                    return true;
                } else {
                    return false;
                }

            }
        }

        return false;
    }

    void touchAt(int x, int y) {
        this.selectAt(x,y);
        // Sends the last selected key even when this touch hit none.
        AService.getInstance().sendKey(selected);
    }

    KeyButton[] getItems() {
        return this.items;
    }

}
