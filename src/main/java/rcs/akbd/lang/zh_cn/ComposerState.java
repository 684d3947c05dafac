package rcs.akbd.lang.zh_cn;

/**
 * The text before the cursor, for the follow-up suggestions of the automata. Chinese puts no
 * spaces between words, so it is cut before its last character: entry 0 is the text up to that
 * character and entry 1 the character itself, whose following words are looked up.
 */
final class ComposerState {

  private String[] segments = {"", ""};

  void clear() {
    segments = new String[]{"", ""};
  }

  void setText(String text) {
    int cut = Math.max(text.length() - 1, 0);
    segments = new String[]{text.substring(0, cut), text.substring(cut)};
  }

  String[] getSegments() {
    return segments;
  }
}
