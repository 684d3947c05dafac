/*
 * Feeds the alternatives list of the more-view panel, with one text cell per string in the array
 * it is given. MoreView sizes the cells through setItemSize and fills them through
 * setAlternatives. getView then builds or reuses a centered TextView, squeezes text that is too
 * wide, and tags the cell with its position. A click reaches commitAlternative through
 * AlternativeClickListener, which sends the cell's text to the input service with a negative
 * index.
 */
package rcs.akbd.imservice.view;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rcs.velrorex.R;

import rcs.akbd.imservice.AService;
import rcs.akbd.util.Unit;

final class AlternativeAdapter extends BaseAdapter {
  
    private String[] alternatives;
    /**
     * Each setItemSize call replaces this with a new object, and getView applies it to every cell.
     */
    private AbsListView.LayoutParams itemParams;
    private CandidateViewHolder holder;
    private Resources resources;
    private View.OnClickListener clickListener;
    private TextPaint paint;
    
    AlternativeAdapter(CandidateViewHolder holder) {
        
        this.holder = holder;
        this.resources = holder.symbolList.getResources();
        this.clickListener = new AlternativeClickListener(this);
        this.paint = new TextPaint();
    }
    
    void commitAlternative(View v) { 
        // The tag is the list position stored by getView, so position 0 commits as -1 and position
        // 2 as -3, while SuggestionAdapter commits its indices unchanged from zero up.
        int alternativeIndex = (Integer) v.getTag();
        // alternatives are passed as negative indices (-1, -2, ...)
        AService.getInstance().commitCandidate(-(alternativeIndex + 1), ((TextView) v).getText().toString());
    }
    
    void setItemSize(int width, int height) {
        
        // Example: a width of 1000 gives cells 140 px wide; if dpToPx(1.0) returns 2, a height of
        // 402 gives (400 * 0.8) / 4 = 80 px tall cells.
        itemParams = new AbsListView.LayoutParams(0, 0);
        itemParams.width = (int) (width * 0.14);
        itemParams.height = (int) ((height - Unit.dpToPx(1.0)) * 0.8 / 4);
        
        // Cells already on screen pick up the new size only when getView runs again, which this
        // notification triggers.
        notifyDataSetChanged();
        holder.symbolList.setSelection(0);
    }
    
    void setAlternatives(String[] alternatives) {
        
        if (alternatives == null) {
            this.alternatives = null;
            notifyDataSetChanged();
        } else {
            this.alternatives = alternatives;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return alternatives == null ? 0 : alternatives.length;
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
        TextPaint paint = this.paint;
        if (item == null) {
            TextView tv = new TextView(parent.getContext());
            item = tv;
            item.setLayoutParams(itemParams);
            KeyHelper.setBackground(tv, resources.getDrawable(R.drawable.ak_sel_moreview_bg_alternative));
            tv.setGravity(Gravity.CENTER);
            int[][] states = new int[][] { new int[] { android.R.attr.state_pressed }, new int[] { } };
            int[] colors = new int[] {
                    resources.getColor(R.color.ak_moreview_col_alternative_pre),
                    resources.getColor(R.color.ak_moreview_col_alternative_nor), };
            ColorStateList colorstate = new ColorStateList(states, colors);
            tv.setTextColor(colorstate);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setOnClickListener(clickListener);
        }
        
        TextView tv = (TextView) item;
        // Reused cells need this too, because a cell made before the last setItemSize still holds
        // the old params object.
        tv.setLayoutParams(itemParams);
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) tv.getLayoutParams();
        String alternative = alternatives[position];
        
        // shrink the text horizontally if it does not fit the cell
        paint.setTextSize(tv.getTextSize());
        float symbolWidth  = paint.measureText(alternative);
        // For an empty string this is 0 / 0, which is NaN; the comparison below is then false and
        // the text gets scale 1.
        float charWidth = symbolWidth / alternative.length();
        // One average character width is kept as margin: a 140 px cell and 4 characters measuring
        // 160 px give a limit of 100 px and a scale of 0.625.
        if (symbolWidth > params.width - charWidth) {
            float scale = (params.width - charWidth) / symbolWidth;
            tv.setTextScaleX(scale);
        } else {
            tv.setTextScaleX(1f);
        }
        
        tv.setTag(position);
        tv.setText(alternative);
        
        return item;
    }
}
