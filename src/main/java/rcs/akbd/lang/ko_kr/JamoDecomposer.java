package rcs.akbd.lang.ko_kr;

/** Decomposes Hangul syllable blocks into compatibility Jamo characters. */
public class JamoDecomposer {
  private static final char[] initialJamo = {
    0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141,
    0x3142, 0x3143, 0x3145, 0x3146, 0x3147, 0x3148, 0x3149,
    0x314A, 0x314B, 0x314C, 0x314D, 0x314E
  };
  
  private static final char[] medialJamo = {
    0x314F, 0x3150, 0x3151, 0x3152, 0x3153, 0x3154, 0x3155,
    0x3156, 0x3157, 0x3158, 0x3159, 0x315A, 0x315B, 0x315C,
    0x315D, 0x315E, 0x315F, 0x3160, 0x3161, 0x3162, 0x3163
  };
  
  /**
   * Indexed by (syllable index % 28). Entry 0 stands for "no final".
   */
  private static final char[] finalJamo = {
    0x0020, 0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136,
    0x3137, 0x3139, 0x313A, 0x313B, 0x313C, 0x313D, 0x313E,
    0x313F, 0x3140, 0x3141, 0x3142, 0x3144, 0x3145, 0x3146,
    0x3147, 0x3148, 0x314A, 0x314B, 0x314C, 0x314D, 0x314E
  };
  
  /**
   * Decomposes the given text into a string of compatibility jamo characters.
   * @param text text to be decomposed.
   * @return a string of decomposed jamo.
   */
  public static String decompose(String text) {
    StringBuilder dash = new StringBuilder();
    // Scratch pair reused by the expand helpers. They write both slots whenever they return true,
    // so nothing from an earlier character is appended.
    char[] aux = new char[2];
    
    int n = text.length();
    for (int i = 0; i < n; i++) {
      char ch = text.charAt(i);
      // Precomposed syllables occupy U+AC00..U+D7A3, 11172 = 19 initials * 21 medials * 28 finals.
      // Any other character is kept only if it belongs to a Hangul block; Latin letters, digits,
      // spaces and punctuation are dropped.
      if (ch < 0xAC00 || ch > 0xD7A3) {
        // Not a syllable block, append character if it's within any Hangul range
        Character.UnicodeBlock block = Character.UnicodeBlock.of(ch);
        if (Character.UnicodeBlock.HANGUL_SYLLABLES.equals(block) ||
            Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO.equals(block) ||
            Character.UnicodeBlock.HANGUL_JAMO.equals(block)) {
          dash.append(ch);
        }
        continue;
      }
      // Append initial jamo (may be a double jamo, like ㄲ).
      char jamo = initialJamo[(ch - 0xAC00)/(21*28)];
      if (expandDoubleInitial(aux, jamo))
        dash.append(aux);
      else
        dash.append(jamo);
      // Append medial jamo.
      jamo = medialJamo[((ch - 0xAC00)%(21*28))/28];
      if (expandCompoundMedial(aux, jamo))
        dash.append(aux);
      else
        dash.append(jamo);
      // Append final jamo (may be a double jamo, like ㄵ).
      char fin = (char)((ch - 0xAC00)%28);
      // Final 0 means no final consonant, so finalJamo[0] is only a placeholder and is never
      // appended.
      if (fin != 0) {
        jamo = finalJamo[fin];
        if (expandDoubleFinal(aux, jamo))
          dash.append(aux);
        else
          dash.append(jamo);
      }
    }
    return dash.toString();
  }
  
  /*
   * Double initial jamo.
   */
  private static final boolean expandDoubleInitial(
      char[] dout, char jamo)
  {
    // Double initials become two copies of the plain consonant, for example ㄲ becomes ㄱㄱ.
    switch(jamo) {
    case 0x3132: // ㄲ
      dout[0] = 0x3131; dout[1] = 0x3131; break;
    case 0x3138: // ㄸ
      dout[0] = 0x3137; dout[1] = 0x3137; break;
    case 0x3143: // ㅃ
      dout[0] = 0x3142; dout[1] = 0x3142; break;
    case 0x3146: // ㅆ
      dout[0] = 0x3145; dout[1] = 0x3145; break;
    case 0x3149: // ㅉ
      dout[0] = 0x3148; dout[1] = 0x3148; break;
    default:
      return false;
    }
    return true;
  }
  
  /*
   * Compound medial jamo.
   */
  private static final boolean expandCompoundMedial(
      char[] dout, char jamo)
  {
    switch(jamo) {
    case 0x3158: // ㅘ
      dout[0] = 0x3157; dout[1] = 0x314F; break;
    case 0x3159: // ㅙ
      dout[0] = 0x3157; dout[1] = 0x3150; break;
    case 0x315A: // ㅚ
      dout[0] = 0x3157; dout[1] = 0x3163; break;
    case 0x315D: // ㅝ
      dout[0] = 0x315C; dout[1] = 0x3153; break;
    case 0x315E: // ㅞ
      dout[0] = 0x315C; dout[1] = 0x3154; break;
    case 0x315F: // ㅟ
      dout[0] = 0x315C; dout[1] = 0x3163; break;
    case 0x3162: // ㅢ
      dout[0] = 0x3161; dout[1] = 0x3163; break;
    default:
      return false;
    }
    return true;
  }
  
  /*
   * Compound final jamo.
   */
  private static final boolean expandDoubleFinal(char[] dout, char jamo) {
    // ㄲ and ㅆ finals have no case here, so they are appended as one character.
    switch(jamo) {
    case 0x3133: // ㄳ
      dout[0] = 0x3131; dout[1] = 0x3145; break;
    case 0x3135: // ㄵ
      dout[0] = 0x3134; dout[1] = 0x3148; break;
    case 0x3136: // ㄶ
      dout[0] = 0x3134; dout[1] = 0x314E; break;
    case 0x313A: // ㄺ
      dout[0] = 0x3139; dout[1] = 0x3131; break;
    case 0x313B: // ㄻ
      dout[0] = 0x3139; dout[1] = 0x3141; break;
    case 0x313C: // ㄼ
      dout[0] = 0x3139; dout[1] = 0x3142; break;
    case 0x313D: // ㄽ
      dout[0] = 0x3139; dout[1] = 0x3145; break;
    case 0x313E: // ㄾ
      dout[0] = 0x3139; dout[1] = 0x314C; break;
    case 0x313F: // ㄿ
      dout[0] = 0x3139; dout[1] = 0x314D; break;
    case 0x3140: // ㅀ
      dout[0] = 0x3139; dout[1] = 0x314E; break;
    case 0x3144: // ㅄ
      dout[0] = 0x3142; dout[1] = 0x3145; break;
    default:
      return false;
    }
    return true;
  }
}
