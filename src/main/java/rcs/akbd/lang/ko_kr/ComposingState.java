/*
 * Tracks the text before the cursor for suggestions and punctuation: the word being typed in
 * buffer, the two previous words in history (index 1 most recent), a word-boundary flag, and the
 * last character with double-space detection. append and backspace follow keystrokes, onChar
 * pushes the typed word into history when a separator arrives, and setContext or setText rebuild
 * the state from editor text.
 */
package rcs.akbd.lang.ko_kr;

import android.os.SystemClock;

import java.util.Arrays;

import rcs.akbd.util.Op;

/** Encapsulates the state information of the text being composed. */
final class ComposingState {
  /**
   * Longest gap, in milliseconds of uptime, between two spaces for onChar to report a double
   * space.
   */
  private static long DOUBLE_SPACE_INTERVAL = 500; // ms.
  // Auto-completion data.
  private StringBuilder buffer = new StringBuilder();
  private String[] history = { "", "" };
  private boolean atBoundary;
  private boolean suppressed;
  // Auto-punctuation data.
  private char lastChar;
  private long lastSpaceTime;
  private boolean doubleSpace;
  
  ComposingState() {
    
  }
  
  void backspace() {
    // Auto-completion.
    if (Op.opAutoCompletion) {
      if (buffer.length() > 0)
        buffer.deleteCharAt(buffer.length() - 1);
    }
    // Auto-punctuation.
    if (Op.opAutoPunctuation) {
      // Read after the deletion, so lastChar becomes '\0' once nothing is buffered.
      if (buffer.length() > 0)
        lastChar = buffer.charAt(buffer.length() - 1);
      else
        lastChar = '\0';
      doubleSpace = false;
    }
    atBoundary = false;
  }
  
  void append(char ch) {
    // Auto-completion.
    if (Op.opAutoCompletion)
      buffer.append(ch);
    // Auto-punctuation.
    if (Op.opAutoPunctuation) {
      lastChar = ch;
      doubleSpace = false;
    }
    atBoundary = false;
  }
  
  void setText(String s) {
    // Auto-completion.
    if (Op.opAutoCompletion) {
      history[1] = s.trim();
      buffer.setLength(0);
      buffer.append(s.trim());
    }

    // s must be non-empty; a trailing space or newline puts the state at a word boundary.
    char lastCharacter = s.charAt(s.length()-1);
    // Auto-punctuation.
    if (Op.opAutoPunctuation) {
      lastChar = lastCharacter;
      doubleSpace = false;
    }
    atBoundary = lastCharacter == ' ' || lastCharacter == '\n';
  }
  
  void reset() {
    // Auto-completion.
    buffer.setLength(0);
    Arrays.fill(history, null);
    atBoundary = false;
    // Auto-punctuation. Nothing to do.
  }
  
  /**
   * Moves content from buffer to history, leaving the
   * buffer empty and ready to composing the next word.
   */
  void onChar(char ch) {
    // Auto-completion.
    if (Op.opAutoCompletion) {
      history[0] = history[1];
      history[1] = buffer.toString();
      buffer.setLength(0);
    }
    // Auto-punctuation.
    if (Op.opAutoPunctuation) {
      char lastCharAux = lastChar;
      long lastSpaceTimeAux = lastSpaceTime;
      lastChar = ch;
      if (ch == ' ') {
        if (lastCharAux != ' ')
          lastSpaceTime = SystemClock.uptimeMillis();
        // Example: spaces at 1000 and 1300 ms give 300 ≤ 500, so doubleSpace is set and
        // lastSpaceTime drops to 500; a third space at 1400 keeps that time, gives 900 and clears
        // the flag, so one run of spaces reports at most one double space.
        if (lastCharAux == ' ' && SystemClock.uptimeMillis() - lastSpaceTimeAux <= DOUBLE_SPACE_INTERVAL) {
          lastSpaceTime -= DOUBLE_SPACE_INTERVAL;
          doubleSpace = true;
        }
        else
          doubleSpace = false;
      }
    }
    atBoundary = ch == ' ' || ch == '\n';
  }

  /** Rebuilds the state from the text preceding the cursor. */
  void setContext(String s) {
    // Auto-completion.
    if (Op.opAutoCompletion) {
      buffer.setLength(0);
      Arrays.fill(history, null);
      char ch = 0;

      if (s.length() > 0) {
        // Scans backward, filling history from index 1 down; e.g. "foo bar baz" yields {"bar",
        // "baz"}, and the loop stops once both slots are filled.
        int history_pos = 1, curr_word_start = -1;
        // Look for the last words in previous context.
        for (int i = s.length() - 1; i >= 0; i--) {
          ch = s.charAt(i);
          if (ch != ' ' && ch != '\n') {
            if (curr_word_start == -1) {
              curr_word_start = i;
            }
          }
          else {
            if (curr_word_start != -1)
              history[history_pos--] = s.substring(
                  i + 1, curr_word_start + 1);
            curr_word_start = -1;
          }
          if (history_pos < 0)
            break;
        }
        // Covers a word running to the start of s, e.g. "hi " gives history[1] = "hi" with
        // history[0] left null.
        if (history_pos >= 0 && curr_word_start != -1) {
          history[history_pos] = s.substring(0, curr_word_start + 1);
        }
        ch = s.charAt(s.length() - 1);
        atBoundary = ch == ' ' || ch == '\n';
      }
      else
        atBoundary = true;
    }
    // Auto-punctuation.
    if (Op.opAutoPunctuation) {
      if (s.length() <= 0) {
        lastChar = '\n';
        doubleSpace = false;
      }
      else {
        lastChar = s.charAt(s.length() - 1);
        doubleSpace = false;
      }
    }
  }

		public void setLastWord(String string) {
			history[1] = string;
		}

  
  /** Gets history content. */
  String[] getHistory() {
    // Returns a copy of the array so callers can't replace entries of the internal history.
    return history.clone();
  }
  
  /** True if composing is about to begin a new word; otherwise, false. */
  boolean isAtBoundary() {
    return atBoundary;
  }
  
  boolean isDoubleSpace() {
    return doubleSpace;
  }
  
  boolean isSuppressed() {
    return suppressed;
  }
}
