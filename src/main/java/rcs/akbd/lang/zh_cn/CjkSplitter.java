/*
 * Splits composer text into a leading run of ideographs and the pinyin tail after it. It then
 * derives from the tail the part up to its last apostrophe, the part after that apostrophe and a
 * space-free copy of that part. Every path returns exactly five strings in that order.
 */
package rcs.akbd.lang.zh_cn;

import java.util.ArrayList;
import java.util.List;

public class CjkSplitter {

	Long CJK_START = Long.parseLong("4E00", 16);
	Long CJK_END = Long.parseLong("9FFF", 16);

	private boolean isCjkAt(String s, int index) {
		if (index >= s.length()) {
			throw new IllegalArgumentException(
					"isCJK parse failed. requested index:" + index
							+ ",input string:" + s);
		}
		// Code points from 0x4E00 to 0x9FFF inclusive count as ideographs, except the listed
		// values, which end the leading run as if they were pinyin.
		long codePoint = s.codePointAt(index);
		return (codePoint >= CJK_START && codePoint <= CJK_END)
				&& codePoint != 19968 && codePoint != 20008 && codePoint != 12494
				&& codePoint != 20022 && codePoint != 20059;
	}

	public List split(String s) {
		List result = new ArrayList();
		String c = "";
		String p = "";
		if (s == null || s.isEmpty()) {
			result.add(""); // c
			result.add(""); // p
			result.add(""); // sh
			result.add(""); // rp
			result.add(""); //no space p
			return result;
		}
		int i = 0;
		while (i < s.length() && isCjkAt(s, i))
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
		
		// For "中国zhong'guo": c is "中国", p is "zhong'guo", sh is "zhong'", and rp and the
		// space-free entry are "guo". Without an apostrophe, sh is empty and rp stays p.
		String sh = p.substring(0, p.lastIndexOf("'") + 1);
		String rp = p;
		
		// An apostrophe at index 0 also leaves rp as the whole tail, while sh becomes just that
		// apostrophe.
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
