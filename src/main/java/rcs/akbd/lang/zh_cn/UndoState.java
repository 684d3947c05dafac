/*
 * Holds one ComposeBuffer snapshot: the composing letters, spaced full text, suffix and last part,
 * restored by popSnapshot.
 */
package rcs.akbd.lang.zh_cn;

final class UndoState {
  UndoState(PinyinAutomata2 pinyinAutomata2) {
    owner = pinyinAutomata2;
    bufferText = PinyinAutomata2.EMPTY;
    fullText = PinyinAutomata2.EMPTY;
    suffixText = PinyinAutomata2.EMPTY;
    lastPart = PinyinAutomata2.EMPTY;
  }

  final PinyinAutomata2 owner;
  String bufferText;
  String fullText;
  String suffixText;
  String lastPart;
}
