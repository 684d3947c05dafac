/*
 * Shows five representative symbol sets as buttons and turns a tap into an option-changed
 * broadcast naming the symbol set to edit; the input-test button opens a TestInputDialog instead.
 * onCreate builds the layout, labels the buttons, registers a SymbolEditorLinkReceiver for the
 * same action and adds a global layout listener. On the next layout pass, handleGlobalLayout
 * removes the listener and, when the QWERTY and 3x4 panels run into each other and are wider than
 * Conf.width(), shrinks both by one shared factor. refresh reloads symbols through Op and
 * relabels; onResume relabels without reloading.
 */
package rcs.akbd.set.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rcs.akbd.R;
import rcs.akbd.set.dialog.TestInputDialog;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Unit;

public final class SymbolEditorLinkActivity extends Activity {
	private void setupViews() {
		// Needs at least five entries. Index i here is the same set that handleClick sends as
		// symbolSetIdx i.
		char[] symbols = Op.getRepresentSymbols();

		// symbols[0] labels the QWERTY button and symbols[1] to symbols[4] label the four 3x4
		// buttons, in order.
		TextView qwerty = (TextView) findViewById(R.id.ak_symboleditorlinkactivity_btn_qwertysymbol);
		qwerty.setText(String.valueOf(symbols[0]));

		TextView symbol3x4_1 = (TextView) findViewById(R.id.ak_symboleditorlinkactivity_btn_3x4symbol1);
		symbol3x4_1.setText(String.valueOf(symbols[1]));

		TextView symbol3x4_2 = (TextView) findViewById(R.id.ak_symboleditorlinkactivity_btn_3x4symbol2);
		symbol3x4_2.setText(String.valueOf(symbols[2]));

		TextView symbol3x4_3 = (TextView) findViewById(R.id.ak_symboleditorlinkactivity_btn_3x4symbol3);
		symbol3x4_3.setText(String.valueOf(symbols[3]));

		TextView symbol3x4_4 = (TextView) findViewById(R.id.ak_symboleditorlinkactivity_btn_3x4symbol4);
		symbol3x4_4.setText(String.valueOf(symbols[4]));

		// setOnClickListener replaces any earlier listener, so rerunning setupViews from onResume
		// or refresh does not stack listeners.
		findViewById(R.id.ak_symboleditorlinkactivity_btn_inputtest)
				.setOnClickListener(new SymbolEditorClickListener1(this));
		// The QWERTY click target is its lna_ container, not the btn_ TextView labelled above, and
		// handleClick matches that container id.
		findViewById(R.id.ak_symboleditorlinkactivity_lna_qwertysymbol)
				.setOnClickListener(new SymbolEditorClickListener2(this));
		findViewById(R.id.ak_symboleditorlinkactivity_btn_3x4symbol1)
				.setOnClickListener(new SymbolEditorClickListener3(this));
		findViewById(R.id.ak_symboleditorlinkactivity_btn_3x4symbol2)
				.setOnClickListener(new SymbolEditorClickListener4(this));
		findViewById(R.id.ak_symboleditorlinkactivity_btn_3x4symbol3)
				.setOnClickListener(new SymbolEditorClickListener5(this));
		findViewById(R.id.ak_symboleditorlinkactivity_btn_3x4symbol4)
				.setOnClickListener(new SymbolEditorClickListener6(this));
	}

	/**
	 * Multiplies a view's current laid-out width and height by scale, and also its margins for
	 * LinearLayout or RelativeLayout params and its text size for a TextView. Because it reads
	 * getWidth and getHeight, it gives real sizes only after layout, which is why it runs from
	 * handleGlobalLayout.
	 */
	private void scaleView(int resId, double scale) {
		View view = findViewById(resId);
		ViewGroup.LayoutParams lps = view.getLayoutParams();
		// The casts truncate: a 201 px width at scale 0.9 becomes 180.
		lps.width = (int) (view.getWidth() * scale);
		lps.height = (int) (view.getHeight() * scale);

		// Compound *= narrows back to int by truncation, so a 15 px margin at 0.9 becomes 13;
		// params of any other type keep their margins.
		if (lps instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) lps).leftMargin *= scale;
			((LinearLayout.LayoutParams) lps).topMargin *= scale;
			((LinearLayout.LayoutParams) lps).rightMargin *= scale;
			((LinearLayout.LayoutParams) lps).bottomMargin *= scale;
		} else if (lps instanceof RelativeLayout.LayoutParams) {
			((RelativeLayout.LayoutParams) lps).leftMargin *= scale;
			((RelativeLayout.LayoutParams) lps).topMargin *= scale;
			((RelativeLayout.LayoutParams) lps).rightMargin *= scale;
			((RelativeLayout.LayoutParams) lps).bottomMargin *= scale;
		}

		// Setting the params back makes the view request a new layout with the new size.
		view.setLayoutParams(lps);

		// Unit 0 is pixels (TypedValue.COMPLEX_UNIT_PX), the same unit getTextSize returns; 40 px
		// at 0.9 becomes 36.
		if (view instanceof TextView) {
			((TextView) view).setTextSize(0,
					(int) (scale * ((TextView) view).getTextSize()));
		}
	}

	/**
	 * The input-test button opens a dialog. Any other view sends the option-changed broadcast with
	 * key opSymbolEditing and, for the five known ids, symbolSetIdx 0 to 4 to match the labels
	 * from setupViews. A view matching none of those ids still broadcasts, just without
	 * symbolSetIdx.
	 */
	void handleClick(View view) {
		if (view.getId() == R.id.ak_symboleditorlinkactivity_btn_inputtest) {
			new TestInputDialog(this).show();
		} else {
			final Intent intent = new Intent(
					"com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opSymbolEditing");
			if (view.getId() == R.id.ak_symboleditorlinkactivity_lna_qwertysymbol) {
				intent.putExtra("symbolSetIdx", 0);
			} else if (view.getId() == R.id.ak_symboleditorlinkactivity_btn_3x4symbol1) {
				intent.putExtra("symbolSetIdx", 1);
			} else if (view.getId() == R.id.ak_symboleditorlinkactivity_btn_3x4symbol2) {
				intent.putExtra("symbolSetIdx", 2);
			} else if (view.getId() == R.id.ak_symboleditorlinkactivity_btn_3x4symbol3) {
				intent.putExtra("symbolSetIdx", 3);
			} else if (view.getId() == R.id.ak_symboleditorlinkactivity_btn_3x4symbol4) {
				intent.putExtra("symbolSetIdx", 4);
			}
			// Goes to every receiver registered for this action, including the
			// SymbolEditorLinkReceiver this activity registers in onCreate.
			sendBroadcast(intent);
		}
	}

	/**
	 * Walks the subtree depth first from v and sets each view's width and height to its measured
	 * width; scale is only passed down the recursion.
	 */
	@Deprecated
	private void squareViewTree(View v, double scale) {
		ViewGroup.LayoutParams lps = v.getLayoutParams();
		lps.width = lps.height = v.getMeasuredWidth();
		v.setLayoutParams(lps);
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			int subCount = vg.getChildCount();
			for (int i = 0; i < subCount; ++i) {
				squareViewTree(vg.getChildAt(i), scale);
			}
		}
	}

	/**
	 * Receives the layout listener as an Object and casts it back. Removing it first keeps the
	 * resize to one layout pass, even though scaleView's setLayoutParams triggers another.
	 */
	@SuppressLint("NewApi")
	void handleGlobalLayout(Object listener) {
		// removeOnGlobalLayoutListener exists from API 16; older releases only have
		// removeGlobalOnLayoutListener, hence the version check and the NewApi suppression.
		if (Build.VERSION.SDK_INT >= 16) {
			findViewById(R.id.ak_symboleditorlinkactivity_rlt_container)
					.getViewTreeObserver()
					.removeOnGlobalLayoutListener(
							(ViewTreeObserver.OnGlobalLayoutListener) listener);
		} else {
			findViewById(R.id.ak_symboleditorlinkactivity_rlt_container)
					.getViewTreeObserver()
					.removeGlobalOnLayoutListener(
							(ViewTreeObserver.OnGlobalLayoutListener) listener);
		}

		View qwerty = findViewById(R.id.ak_symboleditorlinkactivity_lna_qwertysymbol);
		View symbol3x4 = findViewById(R.id.ak_symboleditorlinkactivity_lna_3x4symbol);

		// Shrink both symbol panels when they overlap and do not fit the screen width
		if (qwerty.getRight() >= symbol3x4.getLeft()) {
			// Scaling needs both tests to pass: if the panels overlap but their total plus the 30
			// dp gap still fits Conf.width(), nothing changes.
			if (qwerty.getWidth() + symbol3x4.getWidth()
					+ Unit.dpToPx(30.0) > Conf.width()) {
				// The same factor is applied to both panels, their titles and all five symbol
				// buttons, so the layout keeps its proportions.
				double scale = Conf.width()
						/ (qwerty.getWidth() + symbol3x4.getWidth() + Unit
								.dpToPx(30.0));
				scaleView(R.id.ak_symboleditorlinkactivity_lna_qwertysymbol, scale);
				scaleView(R.id.ak_symboleditorlinkactivity_txt_qwertysymbol, scale);
				scaleView(R.id.ak_symboleditorlinkactivity_btn_qwertysymbol, scale);
				scaleView(R.id.ak_symboleditorlinkactivity_lna_3x4symbol, scale);
				scaleView(R.id.ak_symboleditorlinkactivity_txt_3x4symbol, scale);
				scaleView(R.id.ak_symboleditorlinkactivity_btn_3x4symbol1, scale);
				scaleView(R.id.ak_symboleditorlinkactivity_btn_3x4symbol2, scale);
				scaleView(R.id.ak_symboleditorlinkactivity_btn_3x4symbol3, scale);
				scaleView(R.id.ak_symboleditorlinkactivity_btn_3x4symbol4, scale);
			}
		}
	}

	/**
	 * Calls Op.loadSymbols before setupViews, so the labels come from the freshly loaded symbols;
	 * other classes in this package can call it.
	 */
	final void refresh() {
		Op.loadSymbols();
		setupViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, which Android enforces for feature requests.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ak_symboleditorlinkactivity_base);
		setupViews();
		// Registered on every onCreate, it listens for the same action that handleClick
		// broadcasts.
		registerReceiver(new SymbolEditorLinkReceiver(this),
				new IntentFilter("com.velrorex.intent.action.optionChanged"));
		// The listener is added to the decor view's tree observer, and handleGlobalLayout removes the
		// listener it is handed.
		this.getWindow().getDecorView().getViewTreeObserver()
				.addOnGlobalLayoutListener(new SymbolEditorLayoutListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Relabels from Op.getRepresentSymbols without reloading, so changes show here only once
		// Op already holds them; refresh is the path that loads first.
		setupViews();
	}
}
