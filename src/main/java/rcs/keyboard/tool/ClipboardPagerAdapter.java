/*
 * Fills the pages of a clipboard ViewPager, each page a fixed layout holding itemsPerPage slots of
 * text view, lock checkbox and custom container. getCount splits owner.pinnedItems into pages and
 * records how full the last one is. instantiateItem inflates a page, looks up its slots into the
 * shared arrays, hides them all and sizes their text, then binds only the slots that have items.
 * The owner's current tab decides which checkbox rule applies, reading owner.recentItems and
 * owner.allItems at the same item index as the text list.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.TextView;

class ClipboardPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    final ClipboardTool owner;
    /**
     * Slot views of the page built last; each instantiateItem overwrites these arrays, so the
     * helper methods only ever act on that page.
     */
    TextView[] textViews;
    CheckBox[] checkBoxes;
    ClipboardCustomView[] clipboardViews;
    boolean isLastPage;
    int pageCount;
    int lastPageItemCount;
    int itemIndex;

    public ClipboardPagerAdapter(ClipboardTool clipboardTool, Context context) {
        owner = clipboardTool;

        textViews = new TextView[owner.itemsPerPage];
        checkBoxes = new CheckBox[owner.itemsPerPage];
        clipboardViews = new ClipboardCustomView[owner.itemsPerPage];
        inflater = LayoutInflater.from(context);

    }

    /**
     * POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged, so a
     * tab or list change shows at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }


    @Override
    public Object instantiateItem(View pager, int position) {
        final View _view = inflater.inflate(LayoutResIds.j_clipboard_item,
                null);
        // pageCount comes from the last getCount call, so the pager must have asked for the count
        // before it builds pages.
        if (pageCount == position + 1) {
            isLastPage = true;
        } else {
            isLastPage = false;
        }

        // Slot ids are looked up by name with the index appended, so the layout needs one id of
        // each pattern for every index below itemsPerPage.
        for (int i = 0; i < owner.itemsPerPage; i++) {
            int clipboardLayoutId = owner.getResources().getIdentifier("j_fl_content_chcek_" + i,
                    "id", owner.getContext().getPackageName());
            int textViewId = owner.getResources().getIdentifier(
                    "j_tv_content_" + i, "id",
                    owner.getContext().getPackageName());

            int checkBoxId = owner.getResources().getIdentifier("j_ck_lock_" + i, "id",
                    owner.getContext().getPackageName());

            clipboardViews[i] = (ClipboardCustomView) _view
                    .findViewById(clipboardLayoutId);
            textViews[i] = (TextView) _view.findViewById(textViewId);
            checkBoxes[i] = (CheckBox) _view.findViewById(checkBoxId);
        }

        owner.touchSlop = ViewConfiguration.get(owner.getContext())
                .getScaledTouchSlop();
        // Order matters: every slot is hidden first, then bindItem makes visible only the slots
        // with data, e.g. one of three on a short last page.
        hideItems();
        fitTextLines();
        setPaddings(owner.itemsPerPage);
        // At most one tab branch matches; the last page binds lastPageItemCount slots, every other
        // page all itemsPerPage slots.
        if (owner.currentPage == owner.tabAll) {
            if (isLastPage) {
                applyFirstStates(position, lastPageItemCount);
            } else {
                applyFirstStates(position, owner.itemsPerPage);
            }
        }

        if (owner.currentPage == owner.tabRecent) {
            resetChecks();
            if (isLastPage) {
                applySecondStates(position, lastPageItemCount);
            } else {
                applySecondStates(position, owner.itemsPerPage);
            }

        }

        if (owner.currentPage == owner.tabPinned) {
            resetChecks();
            if (isLastPage) {
                applyThirdStates(position, lastPageItemCount);
            } else {
                applyThirdStates(position, owner.itemsPerPage);
            }
        }

        ((ViewPager) pager).addView(_view, 0);
        return _view;
    }// end of instantiateItem()

    /**
     * Pads each of the first rowNum text views by 2% of panel width left and right and 3% of panel
     * height top and bottom, e.g. 20 and 18 px for a 1000 by 600 panel.
     */
    public void setPaddings(int rowNum) {
        for (int i = 0; i < rowNum; i++) {
            textViews[i].setPadding((int) (owner.panelWidth * 0.02),
                    (int) (owner.panelHeight * 0.03),
                    (int) (owner.panelWidth * 0.02),
                    (int) (owner.panelHeight * 0.03));
        }
    }

    /**
     * Shows slot i for list entry itemIndex; the tags carry the index and current check state to
     * the owner's touch and click listeners, and the checkbox itself takes no clicks.
     */
    public void bindItem(int itemIndex, int i) {
        checkBoxes[i].setClickable(false);
        clipboardViews[i].setVisibility(View.VISIBLE);
        clipboardViews[i].setTag(ResourceIds.TAG_CLIP_LIST_NUM, itemIndex);
        clipboardViews[i].setTag(ResourceIds.TAG_CLIP_CHECKED, checkBoxes[i].isChecked());
        clipboardViews[i].setOnTouchListener(owner.touchListener);
        clipboardViews[i].setOnClickListener(owner.clickListener);
        textViews[i].setText((CharSequence) owner.pinnedItems.get(itemIndex));
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void startUpdate(View container) {
    }


    @Override
    public void destroyItem(View pager, int position, Object view) {
        ((ViewPager) pager).removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Example: 7 items at 3 per page leave a remainder of 1 and give ceil(7/3) = 3 pages; 6
        // items leave 0, which counts as a full last page of 3, and give 2 pages. An empty list
        // yields 0 pages.
        this.lastPageItemCount = owner.pinnedItems.size() % owner.itemsPerPage;

        if (lastPageItemCount == 0) {
            this.lastPageItemCount = owner.itemsPerPage;
        }
        this.pageCount = ((int) Math.ceil((double) (owner.pinnedItems.size() / (double) owner.itemsPerPage)));
        return this.pageCount;
    }

    /**
     * Maps a type to checkbox state: typeText is disabled and unchecked, typeNone disabled and
     * checked, typeImage enabled and unchecked; any other value leaves the box as it is.
     */
    public void setCheckState(int _type, int _numOnItem) {
        if (_type == owner.typeText) {
            this.checkBoxes[_numOnItem].setEnabled(false);
            this.checkBoxes[_numOnItem].setChecked(false);
        } else if (_type == owner.typeNone) {
            this.checkBoxes[_numOnItem].setEnabled(false);
            this.checkBoxes[_numOnItem].setChecked(true);
        } else if (_type == owner.typeImage) {
            this.checkBoxes[_numOnItem].setEnabled(true);
            this.checkBoxes[_numOnItem].setChecked(false);
        }
    }

    @Override
    public void finishUpdate(View container) {
    }

    public void applyFirstStates(int index, int allItems) {
        for (int i = 0; i < allItems; i++) {
            // Turns a page slot into a list index, e.g. page 2 with 3 per page and slot 1 gives
            // item 7.
            this.itemIndex = index * owner.itemsPerPage + i;
            // On this tab a recentItems flag of 1 only decides whether the box is visible; both
            // branches set the typeImage state.
            if ((Integer) owner.recentItems.get(itemIndex) == 1) {
                this.checkBoxes[i].setVisibility(View.VISIBLE);
                setCheckState(owner.typeImage, i);
            } else {
                this.checkBoxes[i].setVisibility(View.INVISIBLE);
                setCheckState(owner.typeImage, i);
            }
            bindItem(itemIndex, i);
        }
    }

    /**
     * Disables and unchecks every slot's box before the tab rules set the bound ones.
     */
    public void resetChecks() {
        for (int i = 0; i < owner.itemsPerPage; i++) {
            this.checkBoxes[i].setEnabled(false);
            this.checkBoxes[i].setChecked(false);
        }
    } //end of resetChecks()

    public void applySecondStates(int index, int allItems) {
        for (int i = 0; i < allItems; i++) {
            this.itemIndex = index * owner.itemsPerPage + i;
            // An allItems flag of 1 shows a disabled ticked box; any other value shows a disabled
            // empty one.
            if ((Integer) owner.allItems.get(itemIndex) == 1) {
                setCheckState(owner.typeNone, i);
            } else {
                setCheckState(owner.typeText, i);
            }
            bindItem(itemIndex, i);
        }
    }

    public void hideItems() {
        for (int i = 0; i < owner.itemsPerPage; i++) {
            clipboardViews[i].setVisibility(View.GONE);
        }
    } //end of hideItems()

    public void applyThirdStates(int index, int allItems) {
        for (int i = 0; i < allItems; i++) {
            this.itemIndex = index * owner.itemsPerPage + i;
            // recentItems takes precedence: a flag of 1 gives an enabled box whatever allItems
            // holds; otherwise allItems decides, as on the recent tab.
            if ((Integer) owner.recentItems.get(itemIndex) == 1) {
                setCheckState(owner.typeImage, i);
            } else {
                if ((Integer) owner.allItems.get(itemIndex) == 1) {
                    setCheckState(owner.typeNone, i);
                } else {
                    setCheckState(owner.typeText, i);
                }
            }
            bindItem(itemIndex, i);
        }
    }

    /**
     * Caps each text view at as many lines as fit in 29% of the panel height and ends longer text
     * with an ellipsis.
     */
    public void fitTextLines() {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 10, (owner.getResources()
                        .getDisplayMetrics())));
        float spacing = paint.getTextSize() + 2;
        // Example: 10 sp at 30 px gives a spacing of 32 px, and a 600 px panel gives floor(174 /
        // 32) = 5 lines.
        int lineNumbers = (int) (Math.floor((float) (owner.panelHeight * 0.29) / spacing));
        for (int i = 0; i < owner.itemsPerPage; i++) {
            textViews[i].setEllipsize(TextUtils.TruncateAt.END);
            textViews[i].setMaxLines(lineNumbers);
        }
    }//end of fitTextLines()
}
