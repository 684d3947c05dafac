/*
 * Keeps the pinyin being composed for PinyinAutomata2, with a stack of snapshots of it.
 * appendLetter and setComposition push a snapshot before they change the text, and popSnapshot
 * restores the newest one when the owner deletes. When the owner posts this object to the worker,
 * run segments the letters, spaces the first pinyin suggestions into fullText and asks for
 * candidates. requestCandidates configures the owner's shared UpdateTask and posts it, so the
 * values set here feed the next candidate query.
 */
package rcs.akbd.lang.zh_cn;

import java.util.ArrayList;
import java.util.List;

import rcs.akbd.inf.IService;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Svc;
import rcs.akbd.util.Work;

final class ComposeBuffer implements Runnable {
  final PinyinAutomata2 owner;
  final StringBuilder composing;
  final StringBuilder fullText;
  String suffixText;
  String lastPart;
  private final ArrayList undoStack;

  ComposeBuffer(PinyinAutomata2 pinyinAutomata2) {
    owner = pinyinAutomata2;
    composing = new StringBuilder();
    fullText = new StringBuilder();
    suffixText = PinyinAutomata2.EMPTY;
    lastPart = PinyinAutomata2.EMPTY;
    undoStack = new ArrayList();
  }

  public void clearBuffers() {
    composing.setLength(0);
    fullText.setLength(0);
    undoStack.removeAll(undoStack);
  }

  public void appendLetter(char ch) {
    pushSnapshot();
    composing.append(ch);
  }

  public void onSyllable(String buffer) {
  }

  public void requestCandidates(String s, String s1) {
    ArrayList list = owner.findCandidates(s);
    owner.updateTask.configureSyllable(UpdateTask.MODE_CANDIDATES,s, s1, list);
    IWorker worker = Work.getInstance();
    if (worker != null)
      worker.post(owner.updateTask);
  }

  public void setComposition(String s, String s1, String s2) {
    pushSnapshot();
    String bufferString = composing.toString();
    // Takes as many trailing letters of composing as s2 has without its spaces. For example,
    // composing "woaini" with s1 "我" and s2 "ai ni" gives "aini", so composing becomes s + "我aini"
    // and fullText becomes s + "我ai ni".
    String remainString = bufferString.substring(bufferString.length() - s2.replaceAll(PinyinAutomata2.SPACE_TEXT, PinyinAutomata2.EMPTY).length());
    composing.setLength(0);
    composing.append(s);
    composing.append(s1);
    composing.append(remainString);
    fullText.setLength(0);
    fullText.append(s + s1 + s2);
    suffixText = remainString;
    lastPart = s2;
    requestCandidates(lastPart, suffixText);
  }

  public void onBegin() {
  }

  public void onPrefix(String s) {
  }

  /**
   * No snapshot is taken while composing is empty, so typing the first letter leaves nothing to
   * undo.
   */
  public void pushSnapshot() {
    if (composing.length() > 0) {
      UndoState undoState = new UndoState(owner);
      undoState.bufferText = composing.toString();
      undoState.fullText = fullText.toString();
      undoState.suffixText = suffixText;
      undoState.lastPart = lastPart;
      undoStack.add(undoState);
    }
  }

  public void popSnapshot() {
    if (undoStack.size() == 0)
      return;
    else {
      int num = undoStack.size();
      UndoState undoState = (UndoState) undoStack.get(num - 1);
      composing.setLength(0);
      composing.append(undoState.bufferText);
      fullText.setLength(0);
      fullText.append(undoState.fullText);
      suffixText = undoState.suffixText;
      lastPart = undoState.lastPart;
      // The restored text is pushed to the service and candidates are requested before the
      // snapshot leaves the stack.
      Svc.getInstance().updateCompose(fullText.toString());
      requestCandidates(lastPart, suffixText);
      undoStack.remove(num - 1);
      return;
    }
  }

  public void onDelete() {
  }

  public void onReplace() {
  }

  public void refreshState() {
  }

  public void onFlush() {
  }

  /**
   * Returns the empty string, which commitCandidate passes to recordHistory.
   */
  public String currentText() {
    return PinyinAutomata2.EMPTY;
  }

  public void onClose() {
  }

  public void onStart() {
  }

  @Override
  public void run() {
    IService service = Svc.getInstance();
    List segList = owner.segment(composing.toString());
    // Element 4 of the segmentation is the text whose first-pinyin suggestions get spaced and
    // joined; element 0 of the result is read, so at least one suggestion is expected.
    List suffixList = owner.lexicon.queryFirstPinyinSuggestions((String) segList.get(4), false);
    String comString = PinyinAutomata2.EMPTY;
    for (int i = 0; i < suffixList.size(); i++) {
      comString = comString + owner.spaceSyllables((String) suffixList.get(i)); 
      if (i + 1 < suffixList.size())
        comString = comString + PinyinAutomata2.SPACE_TEXT;
      // After the first pass comString holds only the first spaced suggestion, and that becomes
      // lastPart.
      if (i == 0)
        lastPart = comString;
    }
    // suffixText is the leading part of element 4, as long as the unspaced first suggestion.
    suffixText = ((String) segList.get(4)).substring(0, ((String) suffixList.get(0)).length());
    fullText.setLength(0);
    fullText.append(comString);
    service.updateCompose((String) segList.get(0) + comString);
    requestCandidates(lastPart, suffixText);
  }
}
