/*
 * Does the same five-part split of ideograph prefix and pinyin tail, but every code point from
 * 0x4E00 to 0x9FFF joins the leading run, with no exceptions.
 */
package rcs.akbd.lang.zh_cn;

import java.util.ArrayList;
import java.util.List;

public class HanSplitter {

	Long HAN_START = Long.parseLong("4E00", 16);
	Long HAN_END = Long.parseLong("9FFF", 16);

	private boolean isHanAt(String s, int index) {
		if (index >= s.length()) {
			throw new IllegalArgumentException(
					"isCJK parse failed. requested index:" + index
							+ ",input string:" + s);
		}
		long codePoint = s.codePointAt(index);
		return (codePoint >= HAN_START && codePoint <= HAN_END);
	}

	public List split(String s) {
		List result = new ArrayList();
		String c = "";
		String p = "";
		// Null or empty input yields five empty strings, so callers can read indexes 0 to 4
		// without checks.
		if (s == null || s.length() == 0) {
			result.add(""); // c 0
			result.add(""); // p 1
			result.add(""); // sh 2
			result.add(""); // rp 3
			result.add(""); //no space p 4
			return result;
		}
		int i = 0;
		// The length test comes first, so isHanAt never sees an index past the end and its
		// exception is not reached from here.
		while (i < s.length() && isHanAt(s, i))
			i++;
		if (i > 0) {
			c = s.substring(0, i);
			result.add(c);
		}
		p = s.substring(i);
		result.add(p); 
		
		if (result.size() > 1) {
			c = (String) result.get(0);
			p = (String) result.get(1);
		} else {
			p = (String) result.get(0);
		}
		
		// With no apostrophe, lastIndexOf gives -1, so sh is empty and rp stays the whole tail.
		String sh = p.substring(0, p.lastIndexOf("'") + 1);
		String rp = p;
		
		if (!(p.lastIndexOf("'") <= 0 || p.substring(p.lastIndexOf("'") + 1) == null)) {
			rp = p.substring(p.lastIndexOf("'") + 1);
		}
		
		String noSpaceP = rp.replace(" ", "");
		result.clear();
		result.add(c);
		result.add(p);
		result.add(sh);
		result.add(rp);
		result.add(noSpaceP);
		return result;
	}
}
