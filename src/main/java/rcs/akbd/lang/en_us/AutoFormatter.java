package rcs.akbd.lang.en_us;

import android.os.SystemClock;

import java.util.Arrays;

import rcs.akbd.util.Op;

final class AutoFormatter {
    // Milliseconds within which two spaces count as a double space.
    private static int doubleSpaceTimeout = 500;
    private StringBuilder composing = new StringBuilder();
    private boolean atWordBoundary;
    private boolean punctuationPending;
    private char lastPunctuation;
    private boolean capitalizeNext;
    private boolean forceUppercase;
    private int capitalizationMode;
    private char lastChar;
    private long lastSpaceTime;
    private String[] recentWords = new String[]{"", ""};

    final void reset() {
        this.composing.setLength(0);
        Arrays.fill(this.recentWords, "");
        this.atWordBoundary = false;
        this.punctuationPending = false;
        this.lastChar = '\u0000';
        this.lastPunctuation = '\u0000';
        this.capitalizeNext = false;
        this.forceUppercase = false;
    }

    final void onCharAppended(char c) {
        if (Op.opAutoCompletion) {
            this.composing.append(c);
            this.atWordBoundary = false;
        }
        if (Op.opAutoPunctuation) {
            this.lastPunctuation = c;
            this.punctuationPending = false;
        }
        if (Op.opAutoCapitalization) {
            this.lastChar = c;
            if (this.capitalizationMode == 4096) {
                this.forceUppercase = true;
                this.capitalizeNext = false;
                return;
            }
            this.forceUppercase = false;
            this.capitalizeNext = false;
        }
    }

    // InputType capitalization flags: 4096 characters, 8192 words, 16384 sentences.
    final void setCapitalizationMode(int mode) {
        this.capitalizationMode = mode;
    }

    final void onTextSet(String text) {
        int i;
        int wordEnd;
        char c = '\u0000';
        if (Op.opAutoCompletion) {
            this.composing.setLength(0);
            Arrays.fill(this.recentWords, null);
            if (text.length() > 0) {
                i = text.length() - 1;
                int recentIndex = 1;
                wordEnd = -1;
                // Collect the last two words before the cursor.
                while (i >= 0) {
                    c = text.charAt(i);
                    if (c == ' ' || c == '\n') {
                        if (wordEnd != -1) {
                            this.recentWords[recentIndex] = text.substring(i + 1, wordEnd + 1);
                            recentIndex--;
                            wordEnd = -1;
                        }
                    } else if (wordEnd == -1) {
                        wordEnd = i;
                    }
                    if (recentIndex < 0) {
                        break;
                    }
                    i--;
                }
                if (recentIndex >= 0 && wordEnd != -1) {
                    this.recentWords[recentIndex] = text.substring(0, wordEnd + 1);
                }
                c = text.charAt(text.length() - 1);
                this.atWordBoundary = c == ' ' || c == '\n';
            } else {
                this.atWordBoundary = true;
            }
        }
        if (Op.opAutoPunctuation) {
            if (text.length() <= 0) {
                this.lastPunctuation = '\n';
                this.punctuationPending = false;
            } else {
                this.lastPunctuation = text.charAt(text.length() - 1);
                this.punctuationPending = false;
            }
        }
        if (Op.opAutoCapitalization) {
            if (text.length() <= 0) {
                this.lastChar = '.';
                if (this.capitalizationMode == 4096) {
                    this.forceUppercase = true;
                    this.capitalizeNext = false;
                } else if (this.capitalizationMode == 8192) {
                    this.forceUppercase = false;
                    this.capitalizeNext = true;
                } else if (this.capitalizationMode == 16384) {
                    this.forceUppercase = false;
                    this.capitalizeNext = true;
                }
            } else {
                c = text.charAt(text.length() - 1);
                this.lastChar = c;
                if (this.capitalizationMode == 4096) {
                    this.forceUppercase = true;
                    this.capitalizeNext = false;
                } else if (this.capitalizationMode == 8192) {
                    this.forceUppercase = false;
                    if (c == ' ' || c == '\n') {
                        this.capitalizeNext = true;
                    } else {
                        this.capitalizeNext = false;
                    }
                } else if (this.capitalizationMode == 16384) {
                    this.lastChar = c;
                    this.forceUppercase = false;
                    if (c == '\n') {
                        this.capitalizeNext = true;
                    } else if (c == ' ') {
                        int i2 = text.length() - 1;
                        boolean newSentence = false;
                        while (i2 >= 0) {
                            c = text.charAt(i2);
                            if (c == '\n' || c == '.') {
                                newSentence = true;
                                this.lastChar = '.';
                                break;
                            } else if (c == ' ') {
                                i2--;
                            } else {
                                newSentence = false;
                                break;
                            }
                        }
                        if (newSentence) {
                            this.capitalizeNext = true;
                        } else {
                            this.capitalizeNext = false;
                        }
                    } else {
                        this.capitalizeNext = false;
                    }
                }
            }
        }
    }

    final void onBackspace() {
        if (Op.opAutoCompletion) {
            if (this.composing.length() > 0) {
                this.composing.deleteCharAt(this.composing.length() - 1);
            }
            this.atWordBoundary = false;
        }
        if (Op.opAutoPunctuation) {
            if (this.composing.length() > 0) {
                this.lastPunctuation = this.composing.charAt(this.composing.length() - 1);
            } else {
                this.lastPunctuation = '\u0000';
            }
            this.punctuationPending = false;
        }
        if (Op.opAutoCapitalization) {
            if (this.composing.length() > 0) {
                this.lastChar = this.composing.charAt(this.composing.length() - 1);
            } else {
                this.lastChar = '\u0000';
            }
            if (this.capitalizationMode == 4096) {
                this.forceUppercase = true;
                this.capitalizeNext = false;
                return;
            }
            this.forceUppercase = false;
            this.capitalizeNext = false;
        }
    }

    final void onCharCommitted(char c) {
        if (Op.opAutoCompletion) {
            this.recentWords[0] = this.recentWords[1];
            this.recentWords[1] = this.composing.toString();
            this.composing.setLength(0);
            this.atWordBoundary = c == ' ' || c == '\n';
        }
        if (Op.opAutoPunctuation) {
            char lastLastPunctuation = this.lastPunctuation;
            long lastLastSpaceTime = this.lastSpaceTime;
            this.lastPunctuation = c;
            if (c == ' ') {
                if ('a' <= Character.toLowerCase(lastLastPunctuation) && Character.toLowerCase(lastLastPunctuation) <= 'z') {
                    this.lastSpaceTime = SystemClock.uptimeMillis();
                }
                if (lastLastPunctuation == ' ' && SystemClock.uptimeMillis() - lastLastSpaceTime <= ((long) doubleSpaceTimeout)) {
                    this.lastSpaceTime -= (long) doubleSpaceTimeout;
                    this.punctuationPending = true;
                } else {
                    this.punctuationPending = false;
                }
            }
        }
        if (Op.opAutoCapitalization) {
            char lastLastChar = this.lastChar;
            if (this.capitalizationMode == 4096) {
                this.forceUppercase = true;
                this.lastChar = c;
                this.capitalizeNext = false;
            } else if (this.capitalizationMode == 8192) {
                this.forceUppercase = false;
                this.lastChar = c;
                if (c == ' ' || c == '\n') {
                    this.capitalizeNext = true;
                } else {
                    this.capitalizeNext = false;
                }
            } else if (this.capitalizationMode == 16384) {
                this.forceUppercase = false;
                if (lastLastChar != '.') {
                    this.lastChar = c;
                }
                if ((lastLastChar == '.' && c == ' ') || c == '\n') {
                    this.lastChar = '.';
                    this.capitalizeNext = true;
                } else {
                    this.capitalizeNext = false;
                }
            }
        }
    }

    final void onTextCommitted(String text) {
        char c = text.charAt(text.length() - 1);
        if (Op.opAutoCompletion) {
            this.recentWords[0] = this.recentWords[1];
            this.recentWords[1] = text.trim();
            this.composing.setLength(0);
            this.composing.append(text.trim());
            this.atWordBoundary = c == ' ' || c == '\n';
        }
        if (Op.opAutoPunctuation) {
            this.lastPunctuation = c;
            this.punctuationPending = false;
        }
        if (Op.opAutoCapitalization) {
            this.lastChar = c;
            if (this.capitalizationMode == 4096) {
                this.forceUppercase = true;
                this.capitalizeNext = false;
            } else if (this.capitalizationMode == 8192) {
                this.forceUppercase = false;
                if (c == ' ' || c == '\n') {
                    this.capitalizeNext = true;
                } else {
                    this.capitalizeNext = false;
                }
            } else if (this.capitalizationMode == 16384) {
                this.forceUppercase = false;
                this.lastChar = c;
                if (c == '\n') {
                    this.capitalizeNext = true;
                } else if (c == ' ') {
                    int i = text.length() - 1;
                    boolean newSentence = false;
                    while (i >= 0) {
                        c = text.charAt(i);
                        if (!(c == '\n' || c == '.')) {
                            if (c == ' ') {
                                i--;
                            } else {
                                newSentence = false;
                                break;
                            }
                        } else {
                            newSentence = true;
                            this.lastChar = '.';
                            break;
                        }
                    }
                    if (newSentence) {
                        this.capitalizeNext = true;
                    } else {
                        this.capitalizeNext = false;
                    }
                } else {
                    this.capitalizeNext = false;
                }
            } else {
                this.forceUppercase = false;
                this.capitalizeNext = false;
            }
        }
    }

    final String[] getRecentWords() {
        return (String[]) this.recentWords.clone();
    }

    final boolean isAtWordBoundary() {
        return this.atWordBoundary;
    }

    final boolean isPunctuationPending() {
        return this.punctuationPending;
    }

    final boolean shouldCapitalize() {
        return this.capitalizeNext;
    }

    final boolean isForcedUppercase() {
        return this.forceUppercase;
    }
}
