/*
 * A reused Runnable carrying one lookup from PinyinAutomata2 to the worker: a configure method
 * sets the mode and data, and run reads them when executed and pushes the results to the service.
 * Candidate mode queries words by first letters for syllable and selection, stores the answer in
 * owner.remainder, and stops when that is null or empty. Suggestion mode shows suffixes of text
 * with punctuation. Other modes show the alternatives, or punctuation when none are set.
 */
package rcs.akbd.lang.zh_cn;

import java.util.ArrayList;
import java.util.List;

import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IService;
import rcs.akbd.util.Svc;

final class UpdateTask implements Runnable {
  final static int MODE_CANDIDATES = 0;
  final static int MODE_SUGGESTIONS = 2;
  String text;
  ArrayList alternatives;
  String[] segments;
  String syllable;
  String selection;
  String extra;
  IComposer composer;
  int mode;
  List candidateList;
  final PinyinAutomata2 owner;

  UpdateTask(PinyinAutomata2 pinyinAutomata2) {
    owner = pinyinAutomata2;
    syllable = PinyinAutomata2.EMPTY;
    selection = PinyinAutomata2.EMPTY;
    extra = PinyinAutomata2.EMPTY;
    composer = null;
  }

  void configureText(int mode, String text) {
    this.mode = mode;
    this.text = text;
  }

  void configureSyllable(int mode, String syllable, String selection, ArrayList alternatives) {
    this.mode = mode;
    this.syllable = syllable;
    this.selection = selection;
    this.alternatives = alternatives;
  }

  void configureSegments(int mode, String text, String[] segments, ArrayList alternatives) {
    this.mode = mode;
    this.text = text;
    this.segments = segments;
    this.alternatives = alternatives;
  }

  void configureList(int mode, List list, String[] segments, ArrayList alternatives, IComposer composer) {
    this.mode = mode;
    candidateList = list;
    this.segments = segments;
    this.alternatives = alternatives;
  }

  @Override
  public void run() {
    int mode = this.mode;
    String text = this.text;
    ArrayList alternatives = this.alternatives;
    String[] segments = this.segments;
    IService service = Svc.getInstance();
    if (mode == MODE_CANDIDATES) {
      // remainder is overwritten even with null or an empty array, which clears any pending
      // suggestion.
      owner.remainder = owner.lexicon.queryWordsByFirstLetters(syllable,selection);
      if (owner.remainder == null || owner.remainder.length <= 0)
        return;
      if (service != null) {
        service.updateSgts(owner.remainder);
        // alternatives must be non-null here; configureSyllable and configureList supply it.
        service.updateAlts("scrollingZHCN",(String[]) alternatives.toArray(new String[alternatives.size()]));
      }
    } else if (mode == MODE_SUGGESTIONS) {
      if (service != null) {
        service.updateSgts(owner.lexicon.queryWordSuffixes(text));
        service.updateAlts("scrollingZHCN",owner.punctuationSymbols);
      }
    } else if (service == null) {
      return;
    } else if(alternatives == null){
    	service.updateAlts("scrollingZHCN",owner.punctuationSymbols);
    } else {
        service.updateAlts("scrollingZHCN",(String[]) alternatives.toArray(new String[alternatives.size()]));
    }
  }
}
