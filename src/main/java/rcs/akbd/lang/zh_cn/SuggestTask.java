/*
 * Runs a queued lookup for PinyinAutomata and writes the results back into its fields. The
 * automaton sets action, input, keys and hints, then posts the task, and run reads them once at
 * its start. A suggest action builds a candidate list for the pinyin input, stores it in
 * lastCandidates and sends it with the hints to Svc; an update sends word suffixes of the input.
 */
package rcs.akbd.lang.zh_cn;

import java.util.ArrayList;

import rcs.akbd.util.Svc;

final class SuggestTask implements Runnable {

    static final int ACTION_SUGGEST = 0;
    static final int ACTION_UPDATE = 2;

    final PinyinAutomata owner;
    int action;
    String input;
    String[] hints;
    String[] keys;

    SuggestTask(PinyinAutomata owner) {
        this.owner = owner;
    }

    void setAction(int action, String input) {
        this.action = action;
        this.input = input;
    }

    void setActionWithHints(int action, String input, String[] keys, String[] hintPair) {
        this.action = action;
        this.input = input;
        this.hints = hintPair;
        this.keys = keys;
    }

    @Override
    public void run() {
        int currentAction = action;
        String currentInput = input;
        String[] currentHints = hints;
        String[] currentKeys = keys;

        if (currentAction == ACTION_SUGGEST) {
            owner.candidates = owner.source
                    .queryWordsByPinyin(currentInput, currentKeys, currentHints);
            owner.fullCandidate = (String) owner.candidates.get(0);

            // Quotes count as separators, so "ni'hao ma" gives 3 spellings. If the top word has 2
            // characters, the best word for "ma" is appended, repeating until the length reaches
            // the count.
            String[] spellings = currentInput.replace("\'", " ").split(" ");

            // extend the best candidate until it covers every syllable
            while (owner.fullCandidate.length() < spellings.length) {
                String unpinyinedPart = "";
                for (int i = owner.fullCandidate.length(); i < spellings.length; i++) {
                    unpinyinedPart = unpinyinedPart + spellings[i];

                    if (i + 1 != spellings.length) {
                        unpinyinedPart = unpinyinedPart + " ";
                    }
                }

                ArrayList appendedChars = owner.source.queryWordsByPinyin(
                        unpinyinedPart, null, null);

                owner.fullCandidate = owner.fullCandidate
                        + appendedChars.get(0);

            }

            if (owner.candidates.get(0) != owner.fullCandidate)
                owner.candidates.add(0, owner.fullCandidate);

            owner.lastCandidates = new String[owner.candidates.size()];
            owner.candidates.toArray(owner.lastCandidates);

            if (owner.lastCandidates != null && owner.lastCandidates.length > 0 && Svc.getInstance() != null) {
                // Element 0 is set to the extended candidate, so commits use the word covering the
                // whole input.
                owner.lastCandidates[0] = owner.fullCandidate;
                Svc.getInstance().updateSgts(owner.lastCandidates, currentHints);
            }
        } else if (currentAction == ACTION_UPDATE && Svc.getInstance() != null) {
            Svc.getInstance().updateSgts(owner.source.queryWordSuffixes(currentInput));
        }
    }
}
