/*
 * Reusable job that, when run, queries the WordDatabase according to mode and hands the result to
 * the service's updateSgts; a setter and setConverter must be called before submission.
 */
package rcs.akbd.lang.ko_kr;

import rcs.akbd.inf.IService;
import rcs.akbd.util.Svc;

public class SuggestionUpdateTask implements Runnable {
  static final int MODE_PLAIN = 0, MODE_LIST = 1, MODE_JAMO = 2;
  int mode;
  String text;
  String[] texts;
  private WordDatabase converter;
  
  void setTextTask(int mode, String text) {
    this.mode = mode;
    this.text = text;
    this.texts = null;
  }
  
  void setTextsTask(int mode, String[] text) {
    this.mode = mode;
    // The array needs at least two entries; its second one is kept as text.
    this.text = text[1];
    this.texts = text;
  }
  
  void setConverter(WordDatabase converter) {
    this.converter = converter;
  }
  
  @Override
  public void run() {
    int mode = this.mode;
    String text = this.text;
    String[] texts = this.texts;
    IService service = Svc.getInstance();
    // With no service instance, the run does nothing.
    if (service != null) {
      if (mode == MODE_PLAIN)
        service.updateSgts(converter.findWordsByJamo(text));
      else if (mode == MODE_LIST)
        service.updateSgts(converter.learnWordPair(texts));
      else if (mode == MODE_JAMO)
        service.updateSgts(converter.findFollowingWords(text));
    }
  }
}
