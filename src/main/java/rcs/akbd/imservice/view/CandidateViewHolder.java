/*
 * Groups the header views, the two lists and their adapters of one candidate panel, so they can be
 * looked up once and reused as a holder.
 */
package rcs.akbd.imservice.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CandidateViewHolder {
    LinearLayout rootLayout;
    RelativeLayout headerLayout;
    TextView titleView;
    CheckBox checkBox;
    ImageView hideButton;
    ImageView upButton;
    ImageView downButton;
    ImageView deleteButton;
    ImageView enterButton;
    ListView symbolList;
    ListView candidateList;
    SuggestionAdapter candidateAdapter;
    AlternativeAdapter symbolAdapter;
    View[] itemViews;
}
