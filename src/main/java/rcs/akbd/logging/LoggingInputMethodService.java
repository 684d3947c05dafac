/*
 * Wraps the platform InputMethodService so that each overridden callback and helper writes a debug
 * log line and then runs the inherited implementation. Each override builds its message from the
 * current call stack. Frame 0 names the override itself, and frame 1 names whatever method invoked
 * it. Arguments are passed through unchanged, and the superclass's result is returned as is. The
 * class adds no fields and no state shared between methods, so behaviour and call order stay those
 * of the base service; only the log output differs.
 */
package rcs.akbd.logging;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodSubtype;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Input method service that logs each overridden call together with its caller
 * and then defers to the default behaviour.
 */
public final class LoggingInputMethodService extends InputMethodService  {

	@Override
	protected void dump(FileDescriptor fd, PrintWriter fout, String[] args) {
		// Two separate Throwables are built, one for each array lookup. Both are created inside
		// this method, so index 0 is this method and index 1 is its caller. The tag is empty, so
		// these lines are found by the "call!!" text rather than by tag. For example, a call from
		// a method named handleDump logs "call!! dump by handleDump".
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The arguments are forwarded untouched, so the dump output is whatever the base service
		// writes; the log entry comes before it.
		super.dump(fd, fout, args);
	}

	/**
	 * This annotation only silences lint's check for APIs newer than the minimum SDK. It adds no
	 * runtime version check.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean enableHardwareAcceleration() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Logging happens before the super call, so the entry is written even if the inherited
		// call throws. The flag is returned exactly as the superclass computed it.
		return super.enableHardwareAcceleration();
	}

	@SuppressLint("NewApi")
	@Override
	public int getBackDisposition() {
		// Each getter writes one entry per call, so a value that is read repeatedly shows up as
		// repeated identical lines.
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.getBackDisposition();
	}

	@Override
	public int getCandidatesHiddenVisibility() {
		// Frame 1 gives only a method name, with no class or line number. Two callers with the
		// same name in different classes therefore log identically.
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.getCandidatesHiddenVisibility();
	}

	@Override
	public InputBinding getCurrentInputBinding() {
		// Whatever the superclass returns, null included, is passed back without inspection.
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.getCurrentInputBinding();
	}

	@Override
	public InputConnection getCurrentInputConnection() {
		// Calls made through this method, including calls from superclass code, reach this
		// override by dynamic dispatch. Each such call adds a nested entry whose "by" part names
		// the calling method.
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.getCurrentInputConnection();
	}

	@Override
	public EditorInfo getCurrentInputEditorInfo() {
		// The returned EditorInfo is neither copied nor altered here.
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.getCurrentInputEditorInfo();
	}

	@Override
	public boolean getCurrentInputStarted() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.getCurrentInputStarted();
	}

	@Override
	public KeyEvent.DispatcherState getKeyDispatcherState() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.getKeyDispatcherState();
	}

	@Override
	public LayoutInflater getLayoutInflater() {
		// The inflater comes straight from super; the override adds only the log line.
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.getLayoutInflater();
	}

	@Override
	public int getMaxWidth() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.getMaxWidth();
	}

	@Override
	public CharSequence getTextForImeAction(int imeOptions) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// imeOptions is forwarded without masking, so any reading of its action bits happens in
		// the superclass.
		return super.getTextForImeAction(imeOptions);
	}

	@Override
	public Dialog getWindow() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The dialog returned is the superclass's own window object, not a wrapper.
		return super.getWindow();
	}

	@Override
	public void hideStatusIcon() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Void overrides log and then delegate, with nothing after the super call, so every state
		// change belongs to the superclass.
		super.hideStatusIcon();
	}

	@Override
	public void hideWindow() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// When the superclass calls other overridden methods while hiding, those calls log after
		// this entry and name hideWindow as their caller.
		super.hideWindow();
	}

	@Override
	public boolean isExtractViewShown() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.isExtractViewShown();
	}

	@Override
	public boolean isFullscreenMode() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.isFullscreenMode();
	}

	@Override
	public boolean isInputViewShown() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.isInputViewShown();
	}

	@Override
	public boolean isShowInputRequested() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.isShowInputRequested();
	}

	@Override
	public void onAppPrivateCommand(String action, Bundle data) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Only method names are logged, so the command's action and data never appear in the log;
		// both reach super unchanged.
		super.onAppPrivateCommand(action, data);
	}

	@Override
	public void onBindInput() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		super.onBindInput();
	}

	@Override
	public void onComputeInsets(Insets outInsets) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// outInsets is an out-parameter that super fills. The log line is written before any inset
		// values are set.
		super.onComputeInsets(outInsets);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The super call stays in place, so configuration handling is exactly the inherited
		// behaviour.
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onConfigureWindow(Window win, boolean isFullscreen,
			boolean isCandidatesOnly) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Both booleans are forwarded in their declared order. Swapping them would still compile
		// because they share a type, but it would change the window setup.
		super.onConfigureWindow(win, isFullscreen, isCandidatesOnly);
	}

	@Override
	public void onCreate() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The entry comes before the superclass's creation work, so it is logged even if that work
		// fails.
		super.onCreate();
	}

	@Override
	public View onCreateCandidatesView() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// No candidates view is built here; whatever super returns, null included, is handed back.
		return super.onCreateCandidatesView();
	}

	@Override
	public View onCreateExtractTextView() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.onCreateExtractTextView();
	}

	@Override
	public AbstractInputMethodImpl onCreateInputMethodInterface() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// AbstractInputMethodImpl and AbstractInputMethodSessionImpl are nested types inherited
		// from the superclass, which is why they resolve without an import.
		return super.onCreateInputMethodInterface();
	}

	@Override
	public AbstractInputMethodSessionImpl onCreateInputMethodSessionInterface() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.onCreateInputMethodSessionInterface();
	}

	@Override
	public View onCreateInputView() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// No keyboard view is created here, so the input view is whatever the superclass supplies.
		return super.onCreateInputView();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCurrentInputMethodSubtypeChanged(InputMethodSubtype newSubtype) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The new subtype is forwarded without inspection. The log line records only that a change
		// was reported.
		super.onCurrentInputMethodSubtypeChanged(newSubtype);
	}

	@Override
	public void onDestroy() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The entry is written before the superclass tears down, while its resources still exist.
		super.onDestroy();
	}

	@Override
	public void onDisplayCompletions(CompletionInfo[] completions) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The array reference is passed on unchanged. A null or empty array is left for super to
		// handle.
		super.onDisplayCompletions(completions);
	}

	@Override
	public boolean onEvaluateFullscreenMode() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The fullscreen decision is entirely the superclass's, and the result is returned
		// unmodified.
		return super.onEvaluateFullscreenMode();
	}

	@Override
	public boolean onEvaluateInputViewShown() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		return super.onEvaluateInputViewShown();
	}

	@Override
	public boolean onExtractTextContextMenuItem(int id) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The menu id is forwarded unchanged. The caller receives super's boolean as the answer to
		// whether the item was handled.
		return super.onExtractTextContextMenuItem(id);
	}

	@Override
	public void onExtractedCursorMovement(int dx, int dy) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// dx and dy reach super in the order received.
		super.onExtractedCursorMovement(dx, dy);
	}

	@Override
	public void onExtractedSelectionChanged(int start, int end) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// start and end are forwarded as given, without ordering or range checks.
		super.onExtractedSelectionChanged(start, end);
	}

	@Override
	public void onExtractedTextClicked() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		super.onExtractedTextClicked();
	}

	@Override
	public void onExtractingInputChanged(EditorInfo ei) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The EditorInfo is forwarded by reference and is not inspected here.
		super.onExtractingInputChanged(ei);
	}

	@Override
	public void onFinishCandidatesView(boolean finishingInput) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// finishingInput is forwarded so that super can tell a full finish from a view-only one.
		super.onFinishCandidatesView(finishingInput);
	}

	@Override
	public void onFinishInput() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// This entry pairs with the onStartInput entries, which makes input sessions traceable in
		// the log.
		super.onFinishInput();
	}

	@Override
	public void onFinishInputView(boolean finishingInput) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// As in onFinishCandidatesView, the flag passes through unchanged.
		super.onFinishInputView(finishingInput);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The event is not consumed here; whether it counts as handled is super's result.
		return super.onGenericMotionEvent(event);
	}

	@Override
	public void onInitializeInterface() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The superclass's interface setup runs after the log line, with nothing added.
		super.onInitializeInterface();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The boolean from super is returned unchanged because the caller uses it to decide
		// whether the key event was consumed.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Long presses log separately from their onKeyDown entries.
		return super.onKeyLongPress(keyCode, event);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// repeatCount sits between keyCode and event in both this signature and the forwarded
		// call.
		return super.onKeyMultiple(keyCode, repeatCount, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Each event reaching this method logs separately from any matching onKeyDown entry.
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onLowMemory() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The log call itself allocates two Throwables even under memory pressure.
		super.onLowMemory();
	}

	@Override
	public void onRebind(Intent intent) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The intent is not examined; rebinding proceeds as the superclass decides.
		super.onRebind(intent);
	}

	@Override
	public boolean onShowInputRequested(int flags, boolean configChange) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// flags and configChange go to super unchanged, and its verdict on showing the window is
		// returned as is.
		return super.onShowInputRequested(flags, configChange);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// This is forwarded like every other callback. startId is not recorded in the log.
		super.onStart(intent, startId);
	}

	@Override
	public void onStartCandidatesView(EditorInfo info, boolean restarting) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		super.onStartCandidatesView(info, restarting);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The start-mode integer from super is returned unchanged, so the system treats the
		// service as the base class requests.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// restarting is passed through so that super can distinguish a fresh editor session from a
		// restart.
		super.onStartInput(attribute, restarting);
	}

	@Override
	public void onStartInputView(EditorInfo info, boolean restarting) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Paired with onFinishInputView, this brackets each period during which the input view is
		// active.
		super.onStartInputView(info, restarting);
	}

	@SuppressLint("NewApi")
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// rootIntent is forwarded without inspection.
		super.onTaskRemoved(rootIntent);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Trackball events follow the same consumed-or-not contract as key events, and super's
		// answer is returned.
		return super.onTrackballEvent(event);
	}

	@SuppressLint("NewApi")
	@Override
	public void onTrimMemory(int level) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// level is forwarded without being compared against any threshold.
		super.onTrimMemory(level);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Super's boolean controls whether the system later calls onRebind, so it is returned
		// unmodified.
		return super.onUnbind(intent);
	}

	@Override
	public void onUnbindInput() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Paired with onBindInput, this brackets each client binding in the log.
		super.onUnbindInput();
	}

	@Override
	public void onUpdateCursor(Rect newCursor) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The Rect is forwarded by reference and not read here.
		super.onUpdateCursor(newCursor);
	}

	@Override
	public void onUpdateExtractedText(int token, ExtractedText text) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// token and text go to super unchanged; the extracted text is never written to the log.
		super.onUpdateExtractedText(token, text);
	}

	@Override
	public void onUpdateExtractingViews(EditorInfo ei) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		super.onUpdateExtractingViews(ei);
	}

	@Override
	public void onUpdateExtractingVisibility(EditorInfo ei) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		super.onUpdateExtractingVisibility(ei);
	}

	@Override
	public void onUpdateSelection(int oldSelStart, int oldSelEnd,
			int newSelStart, int newSelEnd, int candidatesStart,
			int candidatesEnd) {
		// The six ints are forwarded in order: old selection, new selection, candidates range.
		// Reordering them would compile but corrupt the values super sees, and none of them is
		// logged.
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
				candidatesStart, candidatesEnd);
	}

	@SuppressLint("NewApi")
	@Override
	public void onViewClicked(boolean focusChanged) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// focusChanged is passed through as received.
		super.onViewClicked(focusChanged);
	}

	@Override
	public void onWindowHidden() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		super.onWindowHidden();
	}

	@Override
	public void onWindowShown() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// onWindowShown and onWindowHidden entries bracket each period during which the window is
		// visible.
		super.onWindowShown();
	}

	@Override
	public void requestHideSelf(int flags) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// flags pass to super untouched, so the hide behaves as it would without logging.
		super.requestHideSelf(flags);
	}

	@Override
	public boolean sendDefaultEditorAction(boolean fromEnterKey) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Super's result reports whether an editor action was sent, and it is returned as is.
		return super.sendDefaultEditorAction(fromEnterKey);
	}

	@Override
	public void sendDownUpKeyEvents(int keyEventCode) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Only this method's name is logged, not keyEventCode. Any overridden methods that super
		// reaches along the way log their own entries.
		super.sendDownUpKeyEvents(keyEventCode);
	}

	@Override
	public void sendKeyChar(char charCode) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The character is not logged. The log shows only that a key char was sent and from which
		// method.
		super.sendKeyChar(charCode);
	}

	@SuppressLint("NewApi")
	@Override
	public void setBackDisposition(int disposition) {
		// The disposition value is stored by super. This override neither checks nor records it.
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		super.setBackDisposition(disposition);
	}

	@Override
	public void setCandidatesView(View view) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The view reference is handed to super, which owns it from then on.
		super.setCandidatesView(view);
	}

	@Override
	public void setCandidatesViewShown(boolean shown) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		super.setCandidatesViewShown(shown);
	}

	@Override
	public void setExtractView(View view) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The same pattern as setCandidatesView: log the call, then hand the view to super
		// unchanged.
		super.setExtractView(view);
	}

	@Override
	public void setExtractViewShown(boolean shown) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		super.setExtractViewShown(shown);
	}

	@Override
	public void setInputView(View view) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The view passes straight to super, and this class keeps no reference to it.
		super.setInputView(view);
	}

	@Override
	public void setTheme(int theme) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// The theme resource id is forwarded unchanged, so the service uses whatever theme super
		// applies.
		super.setTheme(theme);
	}

	@Override
	public void showStatusIcon(int iconResId) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// iconResId is not validated here; super receives it as given.
		super.showStatusIcon(iconResId);
	}

	@Override
	public void showWindow(boolean showInput) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// showInput is forwarded so that super decides whether the input view appears along with
		// the window.
		super.showWindow(showInput);
	}

	@Override
	public void switchInputMethod(String id) {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// id is passed unchecked, and whether it names a usable input method is left to super.
		super.switchInputMethod(id);
	}

	@Override
	public void updateFullscreenMode() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Any overridden methods that super reaches during this recomputation log with
		// updateFullscreenMode as their caller.
		super.updateFullscreenMode();
	}

	@Override
	public void updateInputViewShown() {
		Log.d("", "call!! " + new Throwable().getStackTrace()[0].getMethodName()+" by "+new Throwable().getStackTrace()[1].getMethodName());
		// Overridden methods reached from the inherited logic here log nested entries naming
		// updateInputViewShown as their caller.
		super.updateInputViewShown();
	}

}
