/*
 * Packs suggestion strings into rows of six equal cells and draws one list row per packed row.
 * setSuggestions turns each string's length into a cell span and groups {index, span} pairs by row
 * in spans; getCount reports the number of rows, and getView merges adjacent cells to show each
 * span. MoreView calls setItemSize first, since getView positions and sizes cells from the values
 * it derives. A click goes through SuggestionClickListener to commitSuggestion, which sends the
 * suggestion's index and text to the input service.
 */
package rcs.akbd.imservice.view;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rcs.velrorex.R;

import java.util.ArrayList;
import java.util.HashMap;

import rcs.akbd.imservice.AService;
import rcs.akbd.util.Unit;

final class SuggestionAdapter extends BaseAdapter {
  
    /**
     * Number of rows visible at once; MoreView divides its height by this for row and button
     * heights, and compares row counts with it.
     */
    static final int ITEM_COUNT = 5;
    
    private static final int CHARS_PER_ROW = 6;
    
    private int height, itemWidth;
    private int cellWidth, cellHeight, dividerWidth, dividerHeight, textCellWidth, rowHeight;
    private int leftPadding, topPadding, rightPadding, bottomPadding, textWidth, textHeight;
    
    private String[] suggestions;
    /**
     * Maps a row number to a list of {suggestion index, cell span} pairs; the keys run from 0
     * without gaps, which getView relies on when it calls spans.get(position).
     */
    private HashMap spans;
    
    private CandidateViewHolder holder;
    private Resources resources;
    private View.OnClickListener clickListener;
    private TextPaint paint;
       
    SuggestionAdapter(CandidateViewHolder holder) {
        
        this.holder = holder;
        this.resources = holder.candidateList.getResources();
        this.clickListener = new SuggestionClickListener(this);
        this.paint = new TextPaint();
    }
    
    void commitSuggestion(View v) {
        // The tag is the suggestion's index in the array, set in getView, so it is zero or more,
        // unlike the negative numbers used for alternatives.
        AService.getInstance().commitCandidate(((Integer) v.getTag()).intValue(), ((TextView) v).getText().toString());
    }
    
    void setItemSize(int width, int height) {
        
        // Example: a width of 1000 gives rows 720 px wide, and a height of 576 gives rows 115 px
        // tall; if dpToPx(1.0) returns 2, each of the six cells is (720 - 10) / 6 = 118 px,
        // leaving room for five dividers.
        this.itemWidth = (int) (width * 0.72);
        this.height = height;
        
        cellWidth = itemWidth;
        cellHeight = (int) (this.height / ITEM_COUNT);
        dividerWidth = (int) Unit.dpToPx(1.0);
        dividerHeight = (int) (cellHeight * 0.6);
        textCellWidth = (int) ((itemWidth - Unit.dpToPx(1.0) * 5) / 6);
        rowHeight = cellHeight;
        
        leftPadding = (int) Unit.dpToPx(2.67);
        topPadding = (int) Unit.dpToPx(4.5);
        rightPadding = (int) Unit.dpToPx(2.67);
        bottomPadding = (int) Unit.dpToPx(4.5);
        // Text area of a single cell inside its padding; getView recomputes the width for merged
        // cells.
        textWidth = textCellWidth - leftPadding - rightPadding;
        textHeight = rowHeight - topPadding - bottomPadding;
    }
    
    // Lays the suggestions out in rows of six cells; longer words take more cells.
    @SuppressLint("UseSparseArrays")
    void setSuggestions(String[] suggestions) {
        
        if (suggestions != null) {
            this.suggestions = suggestions;
            
            this.spans = new HashMap(suggestions.length / CHARS_PER_ROW);
            int total = 0;
            int lastTotal = 0;
            int index = 0;
            int width = 0;
            int row = 0;
            // Last row that received a cell; it starts at -1, so the first string always opens row
            // 0.
            int compositions = -1;
            Integer[] span = null;
            boolean isSingleCharacterMode = true;
            
            for (String str : suggestions) {
                
                // Becomes false as soon as any string has more than one character, and the result
                // sets the header check box below.
                if (str.length() > 1) {
                    isSingleCharacterMode = false;
                }
                
                // Cells per string: 0 or 1 characters take that many, 2-3 take 2, 4-5 take 3, 6-7
                // take 4, 8-9 take 5, and 10 or more take the full row of 6.
                width = str.length();
                if (width > 1) {
                    if (width <= 3) {
                        total += 2;
                        width = 2;
                    } else if (width <= 5) {
                        total += 3;
                        width = 3;
                    } else if (width <= 7) {
                        total += 4;
                        width = 4;
                    } else if (width <= 9) {
                        total += 5;
                        width = 5;
                    } else {
                        total += 6;
                        width = 6;
                    }
                } else {
                    total += width;
                }
                
                // total counts the cells used so far, so the last cell of the string decides its
                // row, and a string that would cross a row boundary lands in the next row.
                row = (total - 1) / CHARS_PER_ROW;
                if (row > compositions) {
                    
                    // stretch the last cell of the previous row to fill that row
                    if (span != null && lastTotal < row * CHARS_PER_ROW) {
                        span[1] = span[1] + (row * CHARS_PER_ROW - lastTotal);
                    }
                    
                    // The string restarts at column 0 of the new row, and because total jumps to
                    // that start, the row rises by at most one per string. Example: 'a', 'bcde',
                    // 'fghij', 'k' give totals 1, 4, then 7, row 1; 'bcde' grows from 3 to 5
                    // cells, total becomes 9, and 'k' ends at 10. Row 0 is a(1), bcde(5); row 1 is
                    // fghij(3), k(1), with its last two cells empty.
                    total = row * CHARS_PER_ROW + width;
                }
                
                if (!spans.containsKey(row)) {
                    spans.put(row, new ArrayList());
                }
                ArrayList rows = (ArrayList) spans.get(row);
                
                // The span is kept so that the next new row can widen this last cell of the
                // current row.
                span = new Integer[] { index, width };
                rows.add(span);
                
                index++;
                compositions = row;
                lastTotal = total;
            }
            
            holder.checkBox.setChecked(isSingleCharacterMode);
            notifyDataSetChanged();
            
        } else {
            // Clearing both fields makes getCount return 0, so MoreView.isEmpty reports true.
            this.suggestions = null;
            this.spans = null;
            notifyDataSetChanged();
        }
    }
    
    @Override
    public int getCount() {
        return spans == null ? 0 : spans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        View item = convertView;
        int itemWidth = cellWidth, itemHeight = cellHeight;
        int singleCellWidth = textCellWidth, singleCellHeight = rowHeight;
        int leftPadding = this.leftPadding, topPadding = this.topPadding;
        int rightPadding = this.rightPadding, bottomPadding = this.bottomPadding;
        int textWidth = this.textWidth, textHeight = this.textHeight;
        int dividerWidth = this.dividerWidth, dividerHeight = this.dividerHeight;
        TextPaint paint = this.paint;
        
        // A new row view gets its fixed cell and divider positions and the shared text colors
        // once; later calls reuse it through convertView.
        if (item == null) {
            item = View.inflate(parent.getContext(), R.layout.ak_moreview_item, null);
            item.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
            TextView views[] = new TextView[] {
                    (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_0),
                    (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_1),
                    (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_2),
                    (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_3),
                    (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_4),
                    (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_5), };
            View[] vs = new View[] {
                    item.findViewById(R.id.ak_moreview_item_img_divider_0),
                    item.findViewById(R.id.ak_moreview_item_img_divider_1),
                    item.findViewById(R.id.ak_moreview_item_img_divider_2),
                    item.findViewById(R.id.ak_moreview_item_img_divider_3),
                    item.findViewById(R.id.ak_moreview_item_img_divider_4), };
            int[][] states = new int[][] { new int[] { android.R.attr.state_pressed }, new int[] { } };
            int[] colors = new int[] {
                    resources.getColor(R.color.ak_moreview_col_suggest_pre),
                    resources.getColor(R.color.ak_moreview_col_suggest_nor), };
            ColorStateList colorstate = new ColorStateList(states, colors);

            for (int i = 0; i < views.length; ++i) {
                TextView tv = views[i];
                // Text cell i starts after i cells and i dividers, inside the left padding: with
                // 118 px cells and 2 px dividers, cell 2 starts at 240 px plus padding.
                KeyHelper.setPosition(tv, singleCellWidth * i + dividerWidth * i + leftPadding, topPadding);
                KeyHelper.setBackground(tv, resources.getDrawable(R.drawable.ak_sel_moreview_bg_suggest));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tv.setTextColor(colorstate);
            }
            
            for (int i = 0; i < vs.length; ++i) {
                View v = vs[i];
                // Divider i sits right after cell i, at 118, 238, 358 and so on for the example
                // sizes.
                KeyHelper.setPosition(v, singleCellWidth * (i + 1) + dividerWidth * i, 0);
                KeyHelper.setSize(v, dividerWidth, dividerHeight);
                KeyHelper.setBackground(v, resources.getDrawable(R.drawable.ak_sel_moreview_bg_divider));
            }
        }
        
        RelativeLayout rl = (RelativeLayout) item;
        TextView[] views = new TextView[] {
                (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_0),
                (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_1),
                (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_2),
                (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_3),
                (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_4),
                (TextView) item.findViewById(R.id.ak_moreview_item_txt_suggest_5), };
        View[] vs = new View[] {
                item.findViewById(R.id.ak_moreview_item_img_divider_0),
                item.findViewById(R.id.ak_moreview_item_img_divider_1),
                item.findViewById(R.id.ak_moreview_item_img_divider_2),
                item.findViewById(R.id.ak_moreview_item_img_divider_3),
                item.findViewById(R.id.ak_moreview_item_img_divider_4), };
        
        // A reused view may still carry a previous row's merged cells, text, scale and tag, so
        // every cell and divider is reset before the new spans are applied.
        for (TextView tv : views) {
            KeyHelper.setSize(tv, textWidth, textHeight);
            tv.setVisibility(View.VISIBLE);
            tv.setPressed(false);
            tv.setText(null);
            tv.setTextScaleX(1);
            tv.setTag(null);
            tv.setOnClickListener(null);
        }
        
        for (View v : vs) {
            v.setVisibility(View.VISIBLE);
        }
        
        int column = 0;
        int index = 0;
        ArrayList list = (ArrayList) spans.get(position);
        
        for (int i = 0; i < list.size(); ++i) {
            TextView view = views[column];
            index = ((Integer[]) list.get(i))[0];
            String text = suggestions[index];
            int span = ((Integer[]) list.get(i))[1];
            
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Example: a span of 3 at column 0 hides dividers 0 and 1, takes text views 1 and 2
            // out of the layout, and widens view 0 to 3 * 118 - 10 + 2 * 2 = 348 px if the
            // paddings are 5 px.
            if (span > 1) {
                // merge the covered cells into one wide cell
                for (int j = column; j < column + span - 1; ++j) {
                    vs[j].setVisibility(View.INVISIBLE);
                }
                for (int j = column + 1; j < column + span; ++j) {
                    views[j].setVisibility(View.GONE);
                }
                params.width = singleCellWidth * span - leftPadding - rightPadding + (span - 1) * dividerWidth;
                params.height = textHeight;
                view.setLayoutParams(params);
            }
            
            paint.setTextSize(view.getTextSize());
            float symbolWidth = paint.measureText(text);
            // Text wider than its cell is squeezed horizontally to fit exactly; narrower text
            // keeps the scale of 1 set by the reset above.
            if (symbolWidth > params.width) {
                float scale = params.width / symbolWidth;
                view.setTextScaleX(scale);
            }
            
            view.setText(text);
            // The tag carries the suggestion index that commitSuggestion sends; cells that no span
            // reaches keep a null tag and no listener.
            view.setTag(index);
            view.setOnClickListener(clickListener);
            
            column += span;
        }
        
        return item;
    }
}
