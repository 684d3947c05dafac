/*
 * Stores learned Korean words and word pairs in a SQLite database and answers suggestion queries
 * from it. Words live in tb_sgt with a jamo-split "separate" form and a frequency, and
 * word-to-next-word pairs live in tb_prd. learnWordPair records input and raises frequencies,
 * while getTopWords, findWordsByJamo, findFollowingWords and getTopWordPairs read rows back
 * ordered by frequency. autoComplete breaks the composer's text into single jamo using the three
 * split helpers and fetches candidates whose separate form holds those jamo in order. It then
 * replaces the composer text with the word whose separate form is nearest by editDistance. Each
 * method that touches the database opens its own handle and closes it in a finally block, so no
 * connection is kept between calls.
 */
package rcs.akbd.lang.ko_kr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import rcs.akbd.inf.IComposer;

/**
 * SQLiteOpenHelper runs onCreate the first time the file named by databaseName is opened, and
 * every query method here gets its handle through getReadableDatabase or getWritableDatabase.
 */
final class WordDatabase extends SQLiteOpenHelper
{
    protected static final int NO_VALUE = -1;

    private static final String databaseName = "ko_kr.db";
    /**
     * Passed to SQLiteOpenHelper, which calls onUpgrade when the stored version is lower than this
     * value.
     */
    private static final int databaseVersion = 1;

    /**
     * Cap on rows flagged user = 1, applied separately to tb_sgt and tb_prd before each insert in
     * learnWordPair.
     */
    private static final int maxUserWords = 1000;

    /**
     * The 19 initial consonants in Hangul syllable order, so that syllable offset / 588 indexes
     * this array directly.
     */
    private static final char [] initialJamo = new char [] {
        '\u3131', '\u3132', '\u3134', '\u3137', '\u3138', '\u3139', '\u3141', '\u3142',
        '\u3143', '\u3145', '\u3146', '\u3147', '\u3148', '\u3149', '\u314a', '\u314b',
        '\u314c', '\u314d', '\u314e'
    };

    /**
     * initialJamoText, medialJamoText and finalJamoText exist only for the contains membership
     * tests in autoComplete.
     */
    protected static final String initialJamoText = new String(initialJamo, 0, initialJamo.length);;

    /**
     * The 21 medial vowels in syllable order, indexed by (offset % 588) / 28.
     */
    private static final char [] medialJamo = new char [] {
        '\u314f', '\u3150', '\u3151', '\u3152', '\u3153', '\u3154', '\u3155', '\u3156',
        '\u3157', '\u3158', '\u3159', '\u315a', '\u315b', '\u315c', '\u315d', '\u315e',
        '\u315f', '\u3160', '\u3161', '\u3162', '\u3163'
    };

    protected static final String medialJamoText = new String(medialJamo, 0, medialJamo.length);

    /**
     * 28 entries indexed by offset % 28; index 0 is a space placeholder because final index 0
     * means the syllable has no final, and autoComplete never reads that slot.
     */
    private static final char [] finalJamo = new char [] {
        ' ',
        '\u3131', '\u3132', '\u3133', '\u3134', '\u3135', '\u3136', '\u3137', '\u3139',
        '\u313a', '\u313b', '\u313c', '\u313d', '\u313e', '\u313f', '\u3140', '\u3141',
        '\u3142', '\u3144', '\u3145', '\u3146', '\u3147', '\u3148', '\u314a', '\u314b',
        '\u314c', '\u314d', '\u314e'
    };

    protected static final String finalJamoText = new String(finalJamo, 0, finalJamo.length);

    WordDatabase(Context context)
    {
        super(context, databaseName, null, databaseVersion);
    }

    /**
     * Levenshtein distance computed with two rolling rows sized by the longer string, so memory
     * grows with the longer length only. For example "abc" against "abd" gives 1 (one
     * replacement), and "" against "ab" gives 2.
     */
    static int editDistance(String string1, String string2)
    {
        // With equal lengths string1 becomes shorter and string2 becomes longer, because the two
        // comparisons use <= and >.
        String shorter = (string1.length() <= string2.length()) ? string1 : string2;
        String longer = (string1.length() > string2.length()) ? string1 : string2;

        int prevDistance [] = new int[longer.length() + 1];
        int currDistance [] = new int[longer.length() + 1];

        // Row zero: turning an empty prefix into the first i characters of longer costs i
        // insertions.
        for (int i = 0; i < prevDistance.length; i++)
            prevDistance[i] = i;

        for (int i = 0; i < shorter.length(); i++)
        {
            // Column zero: turning the first i + 1 characters of shorter into an empty string
            // costs i + 1 deletions.
            currDistance[0] = i + 1;

            for (int j = 0; j < longer.length(); j++)
            {
                // The cell takes the cheapest of insertion, deletion, or replacement, where
                // replacement is free when the characters match.
                int insert = currDistance[j] + 1;
                int delete = prevDistance[j + 1] + 1;
                int replace = prevDistance[j] + ((shorter.charAt(i) == longer.charAt(j)) ? 0 : 1) ;

                if (insert > delete)
                    insert = delete;
                if (insert > replace)
                    insert = replace;

                currDistance[j + 1] = insert;
            }

            // Copies the finished row back so prevDistance always holds the latest row; if shorter
            // is empty the outer loop never runs and the result is longer.length().
            for (int j = 0; j < prevDistance.length; j++)
                prevDistance[j] = currDistance[j];
        }

        return prevDistance[longer.length()];
    }

    /**
     * Writes the two single consonants of a doubled initial into doubleChar[0] and doubleChar[1],
     * so the array needs length two or more. For any other character it returns false and leaves
     * the array untouched.
     */
    private static final boolean splitDoubleInitial(char [] doubleChar,
                                                       char singleChar)
    {
        switch (singleChar)
        {
        case '\u3132': // ㄲ
            doubleChar[0] = '\u3131';
            doubleChar[1] = '\u3131';
            break;
        case '\u3138': // ㄸ
            doubleChar[0] = '\u3137';
            doubleChar[1] = '\u3137';
            break;
        case '\u3143': // ㅃ
            doubleChar[0] = '\u3142';
            doubleChar[1] = '\u3142';
            break;
        case '\u3146': // ㅆ
            doubleChar[0] = '\u3145';
            doubleChar[1] = '\u3145';
            break;
        case '\u3149': // ㅉ
            doubleChar[0] = '\u3148';
            doubleChar[1] = '\u3148';
            break;
        default:
            return false;
        }

        return true;
    }

    /**
     * Same contract as splitDoubleInitial for the seven compound vowels; any other vowel returns
     * false with vowelPart unchanged.
     */
    private static final boolean splitCompoundVowel(char [] vowelPart,
                                                    char vowel)
    {
        switch (vowel)
        {
        case '\u3158': // ㅘ
            vowelPart[0] = '\u3157';
            vowelPart[1] = '\u314f';
            break;
        case '\u3159': // ㅙ
            vowelPart[0] = '\u3157';
            vowelPart[1] = '\u3150';
            break;
        case '\u315a': // ㅚ
            vowelPart[0] = '\u3157';
            vowelPart[1] = '\u3163';
            break;
        case '\u315d': // ㅝ
            vowelPart[0] = '\u315c';
            vowelPart[1] = '\u3153';
            break;
        case '\u315e': // ㅞ
            vowelPart[0] = '\u315c';
            vowelPart[1] = '\u3154';
            break;
        case '\u315f': // ㅟ
            vowelPart[0] = '\u315c';
            vowelPart[1] = '\u3163';
            break;
        case '\u3162': // ㅢ
            vowelPart[0] = '\u3161';
            vowelPart[1] = '\u3163';
            break;
        default:
            return false;
        }

        return true;
    }

    /**
     * Splits the eleven two-consonant finals into their parts. Doubled finals such as ㄲ or ㅆ are
     * not handled here, so autoComplete appends them whole.
     */
    private static final boolean splitCompoundFinal(char [] finalPart,
                                                    char final0)
    {
        switch (final0)
        {
        case '\u3133': // ㄳ
            finalPart[0] = '\u3131';
            finalPart[1] = '\u3145';
            break;
        case '\u3135': // ㄵ
            finalPart[0] = '\u3134';
            finalPart[1] = '\u3148';
            break;
        case '\u3136': // ㄶ
            finalPart[0] = '\u3134';
            finalPart[1] = '\u314e';
            break;
        case '\u313a': // ㄺ
            finalPart[0] = '\u3139';
            finalPart[1] = '\u3131';
            break;
        case '\u313b': // ㄻ
            finalPart[0] = '\u3139';
            finalPart[1] = '\u3141';
            break;
        case '\u313c': // ㄼ
            finalPart[0] = '\u3139';
            finalPart[1] = '\u3142';
            break;
        case '\u313d': // ㄽ
            finalPart[0] = '\u3139';
            finalPart[1] = '\u3145';
            break;
        case '\u313e': // ㄾ
            finalPart[0] = '\u3139';
            finalPart[1] = '\u314c';
            break;
        case '\u313f': // ㄿ
            finalPart[0] = '\u3139';
            finalPart[1] = '\u314d';
            break;
        case '\u3140': // ㅀ
            finalPart[0] = '\u3139';
            finalPart[1] = '\u314e';
            break;
        case '\u3144': // ㅄ
            finalPart[0] = '\u3142';
            finalPart[1] = '\u3145';
            break;
        default:
            return false;
        }

        return true;
    }

    /**
     * extract the most frequent suggestions
     * 
     * @return entries in format of "word freq"
     */
    ArrayList getTopWords(int amount)
    {
        // Returns at most amount entries of the form "word freq", highest freq first.
        ArrayList result = new ArrayList(10);
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try
        {
            db = getReadableDatabase();
            if (db == null) // Failed to open database
                return result;

            // amount becomes the SQL LIMIT text; in SQLite a negative limit means no upper bound.
            cursor = db.query("tb_sgt", new String [] {"word", "freq"}, null,
                null, null, null, "freq desc", String.valueOf(amount));

            if ((cursor != null) && (cursor.getCount() > 0))
            {
                while (cursor.moveToNext())
                {
                    // String.valueOf turns a null word into the text "null" rather than throwing.
                    StringBuilder word = new StringBuilder(
                        String.valueOf(cursor.getString(0)));
                    
                    word.append(" ").append(cursor.getInt(1));
                    result.add(word.toString());
                }
            }
        }
        catch (Exception ex)
        {
            // Errors are printed and swallowed, so the caller gets whatever rows were collected
            // before the failure.
            ex.printStackTrace();
        }
        finally
        {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        return result;
    }
    
    /**
     * Drops every row flagged user = 1 from both tables, then zeroes the frequency of the rows
     * that remain.
     */
    void resetUserData()
    {
        SQLiteDatabase db = null;

        try
        {
            db = getWritableDatabase();
            db.execSQL("delete from tb_sgt where user = 1");
            // Runs after the delete, so it only affects rows whose user flag is not 1.
            db.execSQL("update tb_sgt set freq = 0");
            db.execSQL("delete from tb_prd where user = 1");
            db.execSQL("update tb_prd set freq = 0");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (db != null)
                db.close();
        }
    }

    /**
     * Has an empty body; each query method opens the database itself.
     */
    void prepare(Context context)
    {
    }

    /**
     * Leaves the composer unchanged on long input, on input with no standalone jamo, on no
     * database match, or when the best match is too far away.
     */
    public void autoComplete(IComposer composer)
    {
    	// Input longer than seven characters by composer.toString() is skipped before any
    	// decomposition or query.
    	if (composer.toString().length() > 7) // too long to auto-complete
    	{
    		return;
    	}
    	
        String hangulJamo = composer.string();
        int hangulLength = hangulJamo.length();
        StringBuilder jamoBuffer = new StringBuilder();
        int jamoLength = 0;

        char ch;
        // Scratch arrays reused for every character; the split helpers overwrite both slots
        // whenever they return true.
        char [] finalPart = new char [2];
        char [] medialPart = new char [2];
        char [] initialPart = new char [2];

        for (int i  = 0; i < hangulLength; ++i)
        {
            ch = hangulJamo.charAt(i);

            // Standalone compatibility jamo, consonants and vowels alike.
            if (('\u3131' <= ch) &&
                (ch <= '\u3163'))
            {
                // Builds a one-character string from the code point so contains can test
                // membership in the jamo strings.
                int [] buffer = new int [1];

                buffer[0] = ch;

                String jamoChar = new String(buffer, 0, 1);
                CharSequence key = jamoChar.subSequence(0, jamoChar.length());

                // A consonant that appears only in finalJamo, such as a compound final, is in
                // neither text string: nothing is appended for it, though jamoLength still counts
                // it.
                if (initialJamoText.contains(key))
                {
                    if (splitDoubleInitial(initialPart, ch))
                        jamoBuffer.append(initialPart);
                    else
                        jamoBuffer.append(ch);
                }
                else if (medialJamoText.contains(key))
                {
                    if (splitCompoundVowel(medialPart, ch))
                        jamoBuffer.append(medialPart);
                    else
                        jamoBuffer.append(ch);
                }
                // Only standalone jamo increase jamoLength; precomposed syllables handled below
                // never do.
                jamoLength++;
            }
            else if (('\uac00' <= ch) &&
                     (ch <= '\ud7a3'))

            {
                // syllable index = (initial * 21 + medial) * 28 + final
                int jamoOffset = ch - '\uac00';
                // Worked example: offset 600 gives initial index 600 / 588 = 1, medial index (600
                // % 588) / 28 = 0, and final index 600 % 28 = 12.
                int jamoArrayOffset = 0; 

                // initial jamo
                jamoArrayOffset = initialJamo[jamoOffset / 588];

                // Doubled initials are appended as two single consonants so that stored separate
                // forms and typed input compare jamo by jamo.
                if (splitDoubleInitial(initialPart, (char) jamoArrayOffset))
                    jamoBuffer.append(initialPart);
                else
                    jamoBuffer.append((char) jamoArrayOffset);

                // medial vowel
                jamoArrayOffset = medialJamo[(jamoOffset % 588) / 28];

                if (splitCompoundVowel(medialPart, (char) jamoArrayOffset))
                    jamoBuffer.append(medialPart);
                else
                    jamoBuffer.append((char) jamoArrayOffset);

                // optional final jamo
                jamoArrayOffset = jamoOffset % 28;

                // Final index 0 means the syllable has no final, so nothing is appended.
                if (jamoArrayOffset != 0)
                {
                    jamoArrayOffset = finalJamo[jamoArrayOffset];

                    if (splitCompoundFinal(finalPart, (char) jamoArrayOffset))
                        jamoBuffer.append(finalPart);
                    else
                        jamoBuffer.append((char) jamoArrayOffset);
                }
            }
        }

        // Returns unless at least one standalone jamo was seen, even if syllables were decomposed
        // into jamoBuffer.
        if (jamoLength == 0)
            return;
        
        // Wraps every jamo in % wildcards; buffer "xy" gives "%x%y%", matching any separate value
        // holding x then y in that order with anything between.
        String key = new String("%");
        for (int i = 0, len = jamoBuffer.length(); i < len; ++i)
        {
        	key = key + jamoBuffer.charAt(i) + "%";
        }

        ArrayList suggestions = new ArrayList(10);
        ArrayList separated = new ArrayList(10);
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try
        {
            db = getReadableDatabase();
            if (db == null) // Failed to open database
                return;

            StringBuilder sql = new StringBuilder();
            sql.append("select word, separate from tb_sgt");
            sql.append(" where separate like '").append(key).append("'");
            // "limit 0,10" keeps the first ten rows by descending frequency.
            sql.append(" order by freq desc limit 0,10");
            cursor = db.rawQuery(sql.toString(), null);

            if ((cursor != null) && (cursor.getCount() > 0))
            {
                while (cursor.moveToNext())
                {
                    // Column 0 (word) goes into separated and column 1 (separate) into
                    // suggestions, so distances are measured on separate forms and the replacement
                    // uses the word.
                    separated.add(cursor.getString(0));
                    suggestions.add(cursor.getString(1));
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        int suggestionSize = suggestions.size();

        if (suggestionSize > 0)
        {
            // 100 only needs to exceed any realistic distance; strict < keeps the earliest of tied
            // candidates, which is the one with higher frequency.
            int bestSoFar = 100;
            int bestIndex = -1;
            int distance = 0;
            String remove = jamoBuffer.toString();

            for (int i = 0; i < suggestionSize; i++)
            {
                String each = (String) suggestions.get(i);

                if ((distance = editDistance(remove, each))
                    < bestSoFar)
                {
                    bestSoFar = distance;
                    bestIndex = i;
                }
            }

            // The match must be within half the typed jamo count by integer division; a buffer of
            // 5 jamo allows distance 2, a buffer of 6 allows 3.
            if ((bestIndex > -1) && (bestSoFar <= (remove.length() / 2)))
            {
                composer.replace((String)separated.get(bestIndex));
            }
        }
    }

    /**
     * Prefix search: returns up to ten words whose separate form starts with the decomposed input,
     * most frequent first. Empty or null input, no match, and an unopenable database all give an
     * empty array.
     */
    String [] findWordsByJamo(String input)
    {
        if ((input == null) || (input.length() == 0))
            return new String [0];

        String decompiled = JamoDecomposer.decompose(input);
        ArrayList result = new ArrayList(10);
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try
        {
            db = getReadableDatabase();
            if (db == null) // Failed to open database
                return new String [0];

            String [] columns = new String [] {"word"};
            String where = "separate like ?";
            // A trailing % only, so this is a prefix match, unlike the in-order pattern in
            // autoComplete.
            String [] args = new String [] {decompiled + '%'};

            cursor = db.query("tb_sgt", columns, where, args, null, null,
                              "freq desc", "10");

            if ((cursor != null) && (cursor.getCount() > 0))
            {
                while (cursor.moveToNext())
                    result.add(cursor.getString(0));
            }
            else
                return new String [0];
        }
        catch (Exception ex)
        {
            // After an error the array holds only the words collected before it.
            ex.printStackTrace();
        }
        finally
        {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        String [] suggestions = new String[result.size()];

        result.toArray(suggestions);

        return suggestions;
    }

    /**
     * records the current word and its pair with the previous word
     * 
     * @param pair previous word at index 0, current word at index 1
     * @return predict successive words in a sorted String array
     */
    String [] learnWordPair(String [] pair)
    {
        // pair needs at least two elements; pair[0] may be null or empty, in which case only the
        // word itself is recorded.
        if ((pair == null) || (pair[1] == null) || (pair[1].length() == 0))
            return new String [0];
        
        String previous = pair[0];
        String curent = pair[1];
        ArrayList result = new ArrayList(10);
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try
        {
            ContentValues word = new ContentValues();
            ContentValues pairValue = new ContentValues();
            boolean added = false;
            boolean full = false;

            word.put("word", curent);
            
            pairValue.put("pre", previous);
            pairValue.put("post", curent);

            db = getWritableDatabase();
            
            if (db == null) // Failed to open database
                return new String [0];

            // All reads and writes below share one transaction, so a failure partway rolls back
            // both the word and pair updates.
            db.beginTransaction();
            cursor = db.rawQuery("select count(*) from tb_sgt where word = ?",
                                 new String [] {curent});

            // The loop leaves added true when the word already has a row in tb_sgt.
            if ((cursor != null) && (cursor.getCount() > 0))
            {
                while (cursor.moveToNext())
                    added = (cursor.getInt(0) >= 1);
                
                cursor.close();
            }

            if (added)
            {
                db.execSQL("update tb_sgt set freq = freq + 1 where word = ?",
                           new String [] {curent});
            }
            else
            {
                // check word count and delete least popular one

                cursor = db.rawQuery("select count(*) from tb_sgt where user = 1", null);

                if ((cursor != null) && (cursor.getCount() > 0))
                {
                    while (cursor.moveToNext())
                        full = (cursor.getInt(0) >= maxUserWords);
                    
                    cursor.close();
                }
                if (full)
                {
                    // When the cap is reached, deletes one user = 1 row with the lowest frequency,
                    // picking the smallest _id among ties.
                    db.execSQL("delete from tb_sgt where (select _id from tb_sgt where 1 = user and (select min(freq) from tb_sgt where 1 = user) = freq order by _id asc limit 1) = _id");
                }
                    
                // New rows take the schema defaults freq = 0 and user = 1, so a word starts
                // counting from its second use.
                db.execSQL("insert into tb_sgt(word, separate) values(?,?)",
                          new String [] {curent, JamoDecomposer.decompose(curent)});
            }

            // Without a previous word there is no pair to record, but predictions for the current
            // word are still read below.
            if ((previous == null)||(previous.length() == 0))
                ; // do nothing
            else 
            {
                cursor = db.rawQuery("select count(*) from tb_prd where pre = ? and post = ?",
                                    new String [] {previous, curent});

                // added is recomputed here, now meaning the (previous, current) pair already
                // exists in tb_prd.
                if ((cursor != null) && (cursor.getCount() > 0))
                {
                    while (cursor.moveToNext())
                        added = (cursor.getInt(0) >= 1);
                    
                    cursor.close();
                }
                if (added)
                {
                    db.execSQL("update tb_prd set freq = freq + 1 where pre = ? and post = ?",
                               new String [] {previous, curent});
                }
                else
                {
                    // check pair count and delete least popular one
                    
                    cursor = db.rawQuery("select count(*) from tb_prd where user = 1", null);

                    if ((cursor != null) && (cursor.getCount() > 0))
                    {
                        while (cursor.moveToNext())
                            full = (cursor.getInt(0) >= maxUserWords);
                        
                        cursor.close();
                    }
                    if (full)
                    {
                        // Same eviction rule as for words: the lowest-frequency user pair,
                        // smallest _id first.
                        db.execSQL("delete from tb_prd where (select _id from tb_prd where 1 = user and (select min(freq) from tb_prd where 1 = user) = freq order by _id asc limit 1) = _id");
                    }
                    db.execSQL("insert into tb_prd(pre, post) values(?, ?)",
                               new String [] {previous, curent});
                }
            }

            // Predictions are words that have followed the current word, up to ten and most
            // frequent first.
            cursor = db.rawQuery("select post from tb_prd where pre = ? order by freq desc limit 10", 
                                 new String [] {curent});
            if ((cursor != null) && (cursor.getCount() > 0))
            {
                while (cursor.moveToNext())
                    result.add(cursor.getString(0));
            }
                
            // If an exception skips this call, endTransaction in the finally block rolls the
            // transaction back.
            db.setTransactionSuccessful();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (cursor != null)
                cursor.close();
            if (db != null)
            {
                // endTransaction must run before close; it is only reached when
                // getWritableDatabase returned a handle.
                db.endTransaction();
                db.close();
            }
        }

        String [] topSuccessive = new String[result.size()];

        result.toArray(topSuccessive);

        return topSuccessive;
    }

    ArrayList getTopWordPairs(int amount)
    {
        // Same shape as getTopWords but over tb_prd, with entries of the form "pre post freq".
        ArrayList result = new ArrayList(10);
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try
        {
            db = getReadableDatabase();
            if (db == null) // Failed to open database
                return result;

            cursor = db.query("tb_prd", new String [] {"pre", "post", "freq"},
                null, null, null, null, "freq desc", String.valueOf(amount));

            if ((cursor != null) && (cursor.getCount() > 0))
            {
                while (cursor.moveToNext())
                {
                    StringBuilder word = new StringBuilder(
                        String.valueOf(cursor.getString(0)));
                    
                    word.append(" ").append(cursor.getString(1)).append(" ").append(cursor.getInt(2));
                    result.add(word.toString());
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        return result;
    }

    /**
     * Has an empty body; each write in learnWordPair is already committed when its transaction
     * ends.
     */
    void flush()
    {
    }

    void initialize(Context context)
    {
    }

    /**
     * @param key
     * @return successive words in a sorted String array
     */
    String [] findFollowingWords(String key)
    {
        // Returns up to ten words recorded after key in tb_prd, most frequent first, or an empty
        // array when key is empty or nothing matches.
        if ((key == null) || (key.length() == 0))
            return new String [0];
        
        ArrayList result = new ArrayList(10);
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try
        {
            db = getReadableDatabase();
            if (db == null) // Failed to open database
                return new String [0];

            String [] columns = new String [] {"post"};
            String where = "pre = ?";
            String [] args = new String [] {key};

            cursor = db.query("tb_prd", columns, where, args, null, null,
                              "freq desc", "10"); // only takes top 10

            if ((cursor != null) && (cursor.getCount() > 0))
            {
                while (cursor.moveToNext())
                    result.add(cursor.getString(0));
            }
            else
                return new String [0];
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        String [] topSuccessive = new String[result.size()];

        result.toArray(topSuccessive);

        return topSuccessive;
    }

    /**
     * Has an empty body; no handle outlives a single method call, so there is nothing to release.
     */
    void release()
    {
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // unique(word) makes a word appear at most once, which learnWordPair relies on when it
        // increments freq by word.
        db.execSQL("create table tb_sgt(_id integer primary key, word not null, separate not null, freq integer default(0), user integer default(1), unique(word))");

        // unique(pre, post) likewise keeps one row per word pair; freq and user have the same
        // defaults as in tb_sgt.
        db.execSQL("create table if not exists tb_prd(_id integer primary key, pre not null, post not null, freq integer default(0), user integer default(1), unique(pre, post))");

        db.execSQL("create index idx_sgt_word ON tb_sgt(word)");

        // Both pre and post are indexed; pre serves the successor lookups in learnWordPair and
        // findFollowingWords.
        db.execSQL("create index idx_prd_pre ON tb_prd(pre)");

        db.execSQL("create index idx_prd_post ON tb_prd(post)");
    }

    /**
     * Has an empty body, so raising databaseVersion leaves existing tables and data as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
    }
}
