/*
 * Breaks a pinyin letter string into candidate first syllables checked against a set of valid
 * syllables, longest first. A leading v, i or u is swapped for another letter and, for longer
 * input, re-split through the converter. A leading v also produces a second string starting with
 * b, whose prefixes are appended after the main ones.
 */
package rcs.akbd.lang.zh_cn;

import java.util.ArrayList;
import java.util.Set;

public  class SyllableParser {
	
	private PinyinAutomata converter;
	private Set validSyllables;
	
	public SyllableParser(PinyinAutomata converter, Set validPinyins) {
		this.converter = converter;
		this.validSyllables = validPinyins;
	}
	
	  public String[] splitSyllables(String chars) {
		String lio_tail = "";
	    String[] result = new String[chars.length()+1];
	    ArrayList parts = new ArrayList();
	    // Empty input gives null rather than an empty array.
	    if (chars.length() == 0) {
	      result = null;
	    } else {
	      if (chars.charAt(0) == 'v' || chars.charAt(0) == 'i' || chars.charAt(0) == 'u') {
	        if (chars.length() == 1) {
	          if (chars.charAt(0) == 'v') {
	            chars = "c";
	            lio_tail = "b";
	          } else if (chars.charAt(0) == 'i') {
	            chars = "o";
	          } else {
	            chars = "y";
	          }
	        } else {
	          if (chars.charAt(0) == 'v') {
	            chars = "c" + chars.substring(1);
	            String temp = "b" + chars.substring(1);
	            lio_tail = converter.splitSyllables(temp.replace(" ", ""));
	          } else if (chars.charAt(0) == 'i') {
	            chars = "o" + chars.substring(1);
	          } else {
	            chars = "y" + chars.substring(1);
	          }
	          chars = converter.splitSyllables(chars.replace(" ", ""));
	        }
	      }
	      // When the converter's output holds spaces, only its first two space-separated pieces
	      // are joined and kept.
	      if (chars.matches(".* .*")) {
	        String[] cc = chars.split(" ");
	        chars = cc[0] + cc[1];
	      } else if (chars.matches("")) {
	        return result;
	      }
	      if (chars.length() > 1) {
	        int i = chars.length();
	        // Finds the longest valid prefix, then adds it, each shorter valid prefix and always
	        // the one-letter prefix: "xian" with {"xi","xian"} gives "xian", "xi", "x". With no
	        // valid prefix, only the first letter is added.
	        while (validSyllables.contains(chars.substring(0, i)) == false && i != 0) {
	          i--;
	        }
	        if (i != 0) {
	          String f = chars.substring(0, i);
	          for (int ff = 0; ff < f.length(); ff++) {
	            if (validSyllables.contains(f.substring(0, f.length() - ff))
	                || ff == f.length() - 1) {
	              parts.add(f.substring(0, f.length() - ff));
	            }
	          }
	        } else {
	          parts.add(chars.substring(0, 1));
	        }
	      } else {
	          parts.add(chars.substring(0, 1));
	      }
	      if (lio_tail.length() >= 1) {
	        int i = lio_tail.length();
	        while (validSyllables.contains(lio_tail.substring(0, i)) == false && i != 0) {
	          i--;
	        }
	        if (i != 0) {
	          String f = lio_tail.substring(0, i);
	          for (int ff = 0; ff < f.length(); ff++) {
	            if (validSyllables.contains(f.substring(0, f.length() - ff))
	                || ff == f.length() - 1) {
	              parts.add(f.substring(0, f.length() - ff));
	            }
	          }
	        } else {
	          parts.add(lio_tail.substring(0, 1));
	        }
	      }
	      result = new String[parts.size()];
	      parts.toArray(result);
	      parts.clear();
	    }
	    return result;
	  }
}
