/*
 * Shows a floating panel in its own window, listing suggestion rows and alternatives beside a
 * column of control buttons. The constructor inflates the layout, and bindViews wires a shared
 * CandidateViewHolder through which the adapters, lists and buttons reach one another.
 * setCandidates fills the adapters, show opens the window only when there is a suggestion row, and
 * dismiss removes it. Touches forwarded to dispatchTouch go to onItemDown, which marks a button
 * pressed and schedules RepeatTask, or to onItemUp, which cancels the repeat and acts when the
 * finger lifts inside the button.
 */
package rcs.akbd.imservice.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rcs.velrorex.R;

import rcs.akbd.imservice.AService;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;

public final class MoreView extends FrameLayout {
    
    /** Repeat period in milliseconds. */
    static final int REPEAT_DELAY = 100;
    /**
     * pressedAction holds one of these values, and RepeatTask reads it on each run to choose
     * between scrolling up, scrolling down and deleting.
     */
    static final int ACTION_NONE = 0, ACTION_SCROLL_UP = 1, ACTION_SCROLL_DOWN = 2, ACTION_DELETE = 3;
    
    int pressedAction;
    private int contentWidth;
    /**
     * Window height in pixels, set by applyLayout; it is also the distance of one scroll step in
     * either direction, which is why RepeatTask reads it.
     */
    int contentHeight;
    /**
     * True from dismiss until the next show, so a release that arrives after the window is gone
     * only cancels the repeat.
     */
    private boolean dismissing;
    
    private Runnable repeatTask = new RepeatTask(this);
    CandidateViewHolder holder;
    
    public MoreView(Context context) {
        super(context);
        
        // The layout is inflated without a parent and added as the only child, which has to happen
        // before bindViews looks up its views.
        View v = View.inflate(context, R.layout.ak_moreview_base, null);
        addView(v);
        
        holder = new CandidateViewHolder();
        
        bindViews();
    }
    
    /**
     * Selected means active here, because applyTheme gives unselected toggles the dim color. With
     * at most ITEM_COUNT rows both arrows are dim. Example with 8 rows and 5 visible: first 0
     * gives up dim and down active; first 3 gives 3 + 5 = 8, so up is active and down is dim.
     */
    final void updateToggles(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        
        CandidateViewHolder holder = this.holder;
        if (totalItemCount <= SuggestionAdapter.ITEM_COUNT) {
            holder.upButton.setSelected(false);
            holder.downButton.setSelected(false);
        } else {
            if (firstVisibleItem == 0) {
                holder.upButton.setSelected(false);
                holder.downButton.setSelected(true);
            } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
                holder.upButton.setSelected(true);
                holder.downButton.setSelected(false);
            } else {
                holder.upButton.setSelected(true);
                holder.downButton.setSelected(true);
            }
        }
    }

    void dispatchTouch(View v, MotionEvent event) {

        // Only down, up and cancel are handled; move events are ignored, so a press keeps its
        // state until the finger lifts.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onItemDown(v, event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onItemUp(v, event);
                break;
        }
    }

    /**
     * Works out the panel size from the orientation and the Op values, pushes it to the button
     * heights and to both adapters, and returns the left padding, which show uses as the window's
     * x offset.
     */
    private int applyLayout(int offsetY) {

        int leftPadding;
        int rightPadding;
        if (Conf.isPort()) {
            leftPadding = Op.opPortraitPaddingLeft;
            rightPadding = Op.opPortraitPaddingRight;
        } else {
            leftPadding = Op.opLandscapePaddingLeft;
            rightPadding = Op.opLandscapePaddingRight;
        }
        contentWidth = Conf.width() - leftPadding - rightPadding;
        
        if (Conf.isPort()) {
            // Example: 776 px in portrait gives 776 / 3.880769 * 2.880769 ≈ 576 px, and 420 px in
            // landscape gives 420 / 4.2 * 3.2 = 320 px, before offsetY is added.
            this.contentHeight = (int) (Op.opPortraitHeightPixels / 3.880769 * 2.880769);
        } else {
            this.contentHeight = (int) (Op.opLandscapeHeightPixels / 4.2 * 3.2);
        }
        this.contentHeight += offsetY;
        
        CandidateViewHolder holder = this.holder;
        // Both operands are int, so the division truncates: 576 / 5 gives 115 px per button.
        KeyHelper.setHeight(holder.hideButton, (int) (contentHeight / SuggestionAdapter.ITEM_COUNT));
        KeyHelper.setHeight(holder.upButton, (int) (contentHeight / SuggestionAdapter.ITEM_COUNT));
        KeyHelper.setHeight(holder.downButton, (int) (contentHeight / SuggestionAdapter.ITEM_COUNT));
        KeyHelper.setHeight(holder.deleteButton, (int) (contentHeight / SuggestionAdapter.ITEM_COUNT));
        KeyHelper.setHeight(holder.enterButton, (int) (contentHeight / SuggestionAdapter.ITEM_COUNT));

        // The adapters must get the new size here, before show adds the window and the lists lay
        // out their rows.
        holder.candidateAdapter.setItemSize(contentWidth, contentHeight);
        holder.symbolAdapter.setItemSize(contentWidth, contentHeight);
        
        return leftPadding;
    }

    private void onItemDown(View v, MotionEvent event) {
        
        CandidateViewHolder holder = this.holder;
        v.setPressed(true);
        // The header is a layout, so its title text is pressed along with it to show the pressed
        // state.
        if (v == holder.headerLayout) {
            holder.titleView.setPressed(true);
        } else if (v == holder.upButton) {
            // Up and down start repeating only after one period, so a tap shorter than that
            // scrolls just once, from onItemUp.
            pressedAction = ACTION_SCROLL_UP;
            postDelayed(repeatTask, REPEAT_DELAY);
        } else if (v == holder.downButton) {
            pressedAction = ACTION_SCROLL_DOWN;
            postDelayed(repeatTask, REPEAT_DELAY);
        } else if (v == holder.deleteButton) {
            pressedAction = ACTION_DELETE;
            // Delete is queued with no delay, so one deletion happens right away and more follow
            // every REPEAT_DELAY while the button is held; onItemUp adds no deletion of its own.
            postDelayed(repeatTask, 0);
        }
    }

    private void onItemUp(View v, MotionEvent event) {
        
        // Dismiss has already removed the window, so only the repeat is stopped; any pressed
        // states left behind are cleared by resetButtons on the next show.
        if (dismissing) {
            removeCallbacks(repeatTask);
            return;
        }
        
        CandidateViewHolder holder = this.holder;
        v.setPressed(false);
        // The repeat stops whether or not the release counts as a click.
        removeCallbacks(repeatTask);
        if (v == holder.headerLayout) {
            holder.titleView.setPressed(false);
        }
        
        // getDrawingRect gives the view's bounds in its own coordinates, the same frame as getX
        // and getY; a cancel, or a release outside the view, counts as no click.
        Rect boundary = new Rect();
        v.getDrawingRect(boundary);
        boolean touched = event.getAction() == MotionEvent.ACTION_UP
                && boundary.contains((int) event.getX(), (int) event.getY());
        if (touched) {
            if (v == holder.headerLayout) {
                // The header commits a fixed key code and flips the check box, which
                // SuggestionAdapter.setSuggestions also sets from whether every suggestion has at
                // most one character.
                AService.getInstance().commitKey('\u20fb');
                if (!holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            } else if (v == holder.hideButton) {
                dismiss();
            } else if (v == holder.upButton) {
                // pressedAction is still set here, so the release scrolls one more page, by
                // contentHeight over REPEAT_DELAY ms.
                if (pressedAction != ACTION_NONE) {
                    holder.candidateList.smoothScrollBy(-contentHeight, REPEAT_DELAY);
                }
            } else if (v == holder.downButton) {
                if (pressedAction != ACTION_NONE) {
                    holder.candidateList.smoothScrollBy(contentHeight, REPEAT_DELAY);
                }
            } else if (v == holder.enterButton) {
                AService.getInstance().commitKey('\n');
            }
        }
        pressedAction = ACTION_NONE;
    }

    /**
     * The list views must be stored in the holder before each adapter is made, because the adapter
     * constructors read their resources from holder.candidateList and holder.symbolList.
     */
    private void bindViews() {
        
        CandidateViewHolder holder = this.holder;
        
        holder.rootLayout = (LinearLayout) findViewById(R.id.ak_moreview_lna_base);
        
        holder.candidateList = (ListView) findViewById(R.id.ak_moreview_lst_sgts);
        holder.candidateAdapter = new SuggestionAdapter(holder);
        holder.candidateList.setAdapter(holder.candidateAdapter);

        holder.symbolList = (ListView) findViewById(R.id.ak_moreview_lst_alts);
        holder.symbolAdapter = new AlternativeAdapter(holder);
        holder.symbolList.setAdapter(holder.symbolAdapter);

        holder.headerLayout = (RelativeLayout) findViewById(R.id.ak_moreview_chk_rotate);
        holder.titleView = (TextView) findViewById(R.id.ak_moreview_txt_rotate);
        holder.checkBox = (CheckBox) findViewById(R.id.ak_moreview_img_rotate);
        holder.hideButton = (ImageView) findViewById(R.id.ak_moreview_btn_hide);
        holder.upButton = (ImageView) findViewById(R.id.ak_moreview_btn_up);
        holder.downButton = (ImageView) findViewById(R.id.ak_moreview_btn_down);
        holder.deleteButton = (ImageView) findViewById(R.id.ak_moreview_btn_delete);
        holder.enterButton = (ImageView) findViewById(R.id.ak_moreview_btn_enter);
        holder.headerLayout.setOnTouchListener(new RotateTouchListener(this));
        holder.hideButton.setOnTouchListener(new HideTouchListener(this));
        holder.upButton.setOnTouchListener(new UpTouchListener(this));
        holder.downButton.setOnTouchListener(new ContentTouchListener(this));
        holder.deleteButton.setOnTouchListener(new ToolbarTouchListener(this));
        holder.enterButton.setOnTouchListener(new KeypadTouchListener(this));

        holder.itemViews = new View[9];
        holder.itemViews[0] = findViewById(R.id.ak_moreview_img_line0);
        holder.itemViews[1] = findViewById(R.id.ak_moreview_img_line1);
        holder.itemViews[2] = findViewById(R.id.ak_moreview_img_line2);
        holder.itemViews[3] = findViewById(R.id.ak_moreview_img_line3);
        holder.itemViews[4] = findViewById(R.id.ak_moreview_img_line4);
        holder.itemViews[5] = findViewById(R.id.ak_moreview_img_line5);
        holder.itemViews[6] = findViewById(R.id.ak_moreview_img_line6);
        holder.itemViews[7] = findViewById(R.id.ak_moreview_img_line7);
        holder.itemViews[8] = findViewById(R.id.ak_moreview_img_line8);
        
        holder.candidateList.setOnScrollListener(new ListScrollListener(this));
    }

    /**
     * Clears pressed states that a previous showing may have left, for instance when dismiss came
     * while a button was held and onItemUp returned early.
     */
    private void resetButtons() {
        
        CandidateViewHolder holder = this.holder;
        holder.headerLayout.setPressed(false);
        holder.titleView.setPressed(false);
        holder.hideButton.setPressed(false);
        holder.upButton.setPressed(false);
        holder.downButton.setPressed(false);
        holder.deleteButton.setPressed(false);
        holder.enterButton.setPressed(false);
    }
    
    public void applyTheme() {
        
        CandidateViewHolder holder = this.holder;
        Resources resources = getResources();
        
        holder.candidateList.removeAllViewsInLayout();
        holder.symbolList.removeAllViewsInLayout();
        KeyHelper.setBackground(holder.rootLayout, resources.getDrawable(R.drawable.ak_sel_moreview_bg_output));
        KeyHelper.setBackground(holder.symbolList, resources.getDrawable(R.drawable.ak_sel_moreview_bg_function));
        KeyHelper.setBackground(holder.headerLayout, resources.getDrawable(R.drawable.ak_sel_moreview_bg_function));
        
        // The first matching state wins, so unselected title text is dim even while pressed; the
        // pressed color applies only when the view is selected, and the last, empty state is the
        // default.
        int[][] states = new int[][] { new int[] { -android.R.attr.state_selected }, new int[] { android.R.attr.state_pressed }, new int[] { } };
        int[] colors = new int[] {
                resources.getColor(R.color.ak_moreview_col_toggle_dim),
                resources.getColor(R.color.ak_moreview_col_toggle_pre),
                resources.getColor(R.color.ak_moreview_col_toggle_nor), };
        ColorStateList colorstate = new ColorStateList(states, colors);
        
        holder.titleView.setTextColor(colorstate);
        KeyHelper.setBackground(holder.checkBox, resources.getDrawable(R.drawable.ak_sel_moreview_ic_toggle));
        KeyHelper.setBackground(holder.hideButton, resources.getDrawable(R.drawable.ak_sel_moreview_bg_function));
        holder.hideButton.setImageDrawable(resources.getDrawable(R.drawable.ak_sel_moreview_ic_hide));
        KeyHelper.setBackground(holder.upButton, resources.getDrawable(R.drawable.ak_sel_moreview_bg_function));
        holder.upButton.setImageDrawable(resources.getDrawable(R.drawable.ak_sel_moreview_ic_up));
        KeyHelper.setBackground(holder.downButton, resources.getDrawable(R.drawable.ak_sel_moreview_bg_function));
        holder.downButton.setImageDrawable(resources.getDrawable(R.drawable.ak_sel_moreview_ic_down));
        KeyHelper.setBackground(holder.deleteButton, resources.getDrawable(R.drawable.ak_sel_moreview_bg_function));
        holder.deleteButton.setImageDrawable(resources.getDrawable(R.drawable.ak_sel_moreview_ic_delete));
        KeyHelper.setBackground(holder.enterButton, resources.getDrawable(R.drawable.ak_sel_moreview_bg_function));
        holder.enterButton.setImageDrawable(resources.getDrawable(R.drawable.ak_sel_moreview_ic_enter));

        for (View v : holder.itemViews) {
            KeyHelper.setBackground(v, resources.getDrawable(R.drawable.ak_sel_moreview_bg_line));
        }
    }
    
    public void show(int offsetY) {
        
        // Does nothing while there are no suggestion rows, or while the panel is already on
        // screen.
        if (!isEmpty() && !isShown()) {
            int gravityX = applyLayout(offsetY);
            resetButtons();

            // The window is anchored at the bottom-left, shifted right by the left padding;
            // NOT_FOCUSABLE leaves input focus with the window below, and NOT_TOUCH_MODAL lets
            // touches outside the panel reach other windows.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.x = gravityX;
            params.y = 0;
            params.width = contentWidth;
            params.height = contentHeight;
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.LEFT | Gravity.BOTTOM;
            setLayoutParams(params);

            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.addView(this, params);
            
            dismissing = false;
        }
    }
    
    public void setCandidates(String[] suggestions, String[] alternatives) {
       
        CandidateViewHolder holder = this.holder;
        // A missing or empty suggestion list clears both adapters and closes the panel, even when
        // alternatives are given.
        if (suggestions == null || suggestions.length == 0) {
            holder.candidateAdapter.setSuggestions(null);
            holder.symbolAdapter.setAlternatives(null);
            dismiss();
        } else {
            holder.candidateAdapter.setSuggestions(suggestions);
            holder.symbolAdapter.setAlternatives(alternatives);
            // Both lists go back to their first row whenever new candidates arrive.
            holder.candidateList.setSelection(0);
            holder.symbolList.setSelection(0);
        }
    }
    
    public boolean isEmpty() {
        // Counts suggestion rows, not suggestions; alternatives play no part.
        return holder.candidateAdapter.getCount() == 0;
    }
    
    public void dismiss() {
        
        // dismissing is raised before the window is removed, so any touch releases that follow
        // only cancel the repeat.
        if (isShown()) {
            dismissing = true;
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.removeViewImmediate(this);
        }
    }

    public void destroy() {
        
        dismiss();
        // The holder is dropped here, so no method that reads it may run after destroy.
        holder = null;
        destroyDrawingCache();
    }
}
