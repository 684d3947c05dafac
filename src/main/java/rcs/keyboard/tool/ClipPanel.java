/*
 * Wires the clipboard panel's header controls and turns clicks and taps into changes on the host
 * ClipboardTool's lists and database. Most state lives on the host: currentPage selects the
 * behaviour, and allItems holds one 0/1 mark per row, kept aligned by index with recentItems. Edit
 * mode fills allItems, the check box rewrites it, row taps toggle single entries, and OK passes
 * the marked entries to the ClipStore before resetting the panel.
 */
package rcs.keyboard.tool;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import rcs.akbd.util.Svc;

// 剪切板面板
final class ClipPanel {
    final ClipboardTool host;
    
    TextView titleView, selectTitleView;
    ImageButton lockButton, deleteButton, okButton, closeButton;
    CheckBox checkBox;
    /**
     * Hold the ACTION_DOWN raw position until ACTION_UP, which overwrites them with the absolute
     * distance moved.
     */
    int downX, downY;
    
    /**
     * Looks up every view through the host and stores the pager and paging row on the host. The
     * page listener is only created and stored here; this constructor does not attach it to the
     * pager.
     */
    ClipPanel(ClipboardTool host) {
        this.host = host;
        titleView = (TextView) host.findViewById(ResourceIds.j_tv_clip_title);
        selectTitleView = (TextView) host.findViewById(ResourceIds.j_tv_clip_title_select);
        host.pagingLayout = (LinearLayout) host.findViewById(ResourceIds.j_ll_clip_pager);
        host.viewPager = (ViewPager) host.findViewById(ResourceIds.j_vp_viewpager);
        lockButton = (ImageButton) host.findViewById(ResourceIds.j_bt_clip_lock);
        deleteButton = (ImageButton) host.findViewById(ResourceIds.j_bt_clip_delete);
        okButton = (ImageButton) host.findViewById(ResourceIds.j_bt_clip_ok);
        closeButton = (ImageButton) host.findViewById(ResourceIds.j_bt_clip_close);
        checkBox = (CheckBox) host.findViewById(ResourceIds.j_cb_clip_t_chk);
        host.shown = false;
        closeButton.setOnClickListener(new ClipCloseListener(this));
        lockButton.setOnClickListener(new ClipLockListener(this));
        deleteButton.setOnClickListener(new ClipDeleteListener(this));
        checkBox.setOnClickListener(new ClipCheckListener(this));
        okButton.setOnClickListener(new ClipOkListener(this));
        host.pageChangeListener = new ClipPageListener(this);
    }
    
    /**
     * Every branch, including close, ends by refreshing host.adapter so the rows show the updated
     * marks.
     */
    void onButtonClick(View view) {
        if (view.getId() == ResourceIds.j_bt_clip_close) {
            host.hide();
        } else if (view.getId() == ResourceIds.j_bt_clip_lock
                || view.getId() == ResourceIds.j_bt_clip_delete) {
            // Lock selects tabRecent and delete selects tabPinned, and that choice decides what
            // the check box and OK do later.
            if (view.getId() == ResourceIds.j_bt_clip_lock) {
                host.currentPage = host.tabRecent;
            } else {
                host.currentPage = host.tabPinned;
            }
            // allItems is rebuilt as a copy of recentItems so both lists have the same length
            // before any index is toggled.
            host.allItems.clear();
            for (int i = 0; i < host.recentItems.size(); i++) {
                host.allItems.add(host.recentItems.get(i));
            }
            host.showEditMode();
        } else if (view.getId() == ResourceIds.j_cb_clip_t_chk) {
            // On tabPinned a checked box marks every row whose recentItems entry is not 1, for
            // example [1,0,0] becomes [0,1,1], so rows equal to 1 are never selected.
            if (host.currentPage == host.tabPinned) {
                host.allItems.clear();
                if (checkBox.isChecked()) {
                    for (int i = 0; i < host.recentItems.size(); i++) {
                        if (((Integer) host.recentItems.get(i)).intValue() == 1) {
                            host.allItems.add(0);
                        } else {
                            host.allItems.add(1);
                        }
                    }
                } else {
                    for (int i = 0; i < host.recentItems.size(); i++) {
                        host.allItems.add(0);
                    }
                }
            } else if (host.currentPage == host.tabRecent) {
                host.allItems.clear();
                if (checkBox.isChecked()) {
                    for (int i = 0; i < host.recentItems.size(); i++) {
                        host.allItems.add(1);
                    }
                } else {
                    for (int i = 0; i < host.recentItems.size(); i++) {
                        host.allItems.add(0);
                    }
                }
            }
        } else if (view.getId() == ResourceIds.j_bt_clip_ok) {
            if (host.currentPage == host.tabRecent) {
                // Marked ids are set to locked and unmarked ones to unlocked, in a single
                // ClipStore transaction.
                host.dataSource.updateLocks(host.filterMarked(host.allItems), host.filterUnmarked(host.allItems));
                host.resetPanel();
            } else if (host.currentPage == host.tabPinned) {
                // Marks on rows whose recentItems entry is 1 are cleared first, so those rows are
                // excluded from the delete.
                for (int i = 0; i < host.recentItems.size(); i++) {
                    if (((Integer) host.recentItems.get(i)).intValue() == 1) {
                        host.allItems.set(i, 0);
                    }
                }
                host.dataSource.deleteWords(host.filterMarked(host.allItems));
                host.resetPanel();
            }
        }
        host.adapter.notifyDataSetChanged();
    }
    
    /**
     * Treats an ACTION_UP as a tap only when the finger moved less than touchSlop on both axes.
     */
    void onItemTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getRawX();
            downY = (int) event.getRawY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: down at (100,200) and up at (104,203) gives distances 4 and 3, which counts
            // as a tap if touchSlop is 8.
            downX = Math.abs(downX - (int) event.getRawX());
            downY = Math.abs(downY - (int) event.getRawY());
            if (downX < host.touchSlop
                    && downY < host.touchSlop) {
                // On tabAll a tap types the pinned item at the row's list index into the current
                // input field, leaving the cursor after the text.
                if (host.currentPage == host.tabAll) {
                    host.inputConnection = Svc.getInstance().getInputConnection();
                    for (int i = 0; i < host.itemsPerPage; i++) {
                        // Row ids are resolved by name for indices 0 to itemsPerPage-1, so only
                        // views carrying one of those ids react.
                        if (view.getId() == host.getResources().getIdentifier("j_fl_content_chcek_" + i, "id", host.getContext().getPackageName())) {
                            host.inputConnection.commitText((CharSequence) host.pinnedItems.get((Integer) view.getTag(ResourceIds.TAG_CLIP_LIST_NUM)), 1);
                        }
                    }
                } else { 
                    for (int i = 0; i < host.itemsPerPage; i++) {
                        if (view.getId() == host.getResources().getIdentifier("j_fl_content_chcek_" + i, "id", host.getContext().getPackageName())) {
                            // Both tags are unboxed, so every row view must have TAG_CLIP_CHECKED
                            // and TAG_CLIP_LIST_NUM set; a checked row becomes 0 and an unchecked
                            // row becomes 1.
                            if ((Boolean) view.getTag(ResourceIds.TAG_CLIP_CHECKED)) {
                                host.allItems.set((Integer) view.getTag(ResourceIds.TAG_CLIP_LIST_NUM), 0);
                            } else {
                                host.allItems.set((Integer) view.getTag(ResourceIds.TAG_CLIP_LIST_NUM), 1);
                            }
                        }
                    }
                }
            }
        }
    }
}
