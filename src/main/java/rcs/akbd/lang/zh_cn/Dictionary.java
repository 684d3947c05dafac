/*
 * Stores pinyin syllables, dictionary words and a separate simplified-word table in an SQLite
 * database, and turns typed pinyin or phone-keypad key strings into candidate words, pinyin
 * spellings and completions. Word rows carry a first column that rebuildFirstColumn fills by
 * replacing each pinyin letter with the lead letter of its keypad group. The keypad lookups search
 * that column with prefix ranges: queryFirstPinyinSuggestions, queryWordsByFirstLetters,
 * queryBestPinyin, queryFirstPinyin and isFirstExists. Most queries are assembled from literals
 * escaped through sqlString and ranked by a computed match tier, then word length and frequency.
 * Each method that touches the database opens it, runs its statements and closes it in finally, so
 * no connection outlives a call; errors inside those blocks are logged and give empty, null or
 * partial results.
 */
package rcs.akbd.lang.zh_cn;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The first call to getReadableDatabase or getWritableDatabase creates zh_cn.db and runs onCreate.
 * Every method here closes the connection afterwards, so the next call opens it again.
 */
final class Dictionary extends SQLiteOpenHelper {

    private static final String dbName = "zh_cn.db";
    /**
     * Passed to SQLiteOpenHelper. A higher version would route existing databases through
     * onUpgrade, which leaves every table as it is.
     */
    private static final int dbVersion = 1;
    PinyinAutomata syllables;
    PinyinAutomata2 dictionary;
    PinyinAutomaton wordCounter;
    /**
     * Built over the same syllable automaton. Its resolve result is read in queryWordsByPinyin at
     * index 0 for the rewritten pinyin, and at indices 2 and 3 for a second reading and that
     * reading's initials.
     */
    AmbiguityResolver fuzzy;

    /**
     * The syllable list is loaded twice, once for the automaton and once for pinyinSet. pinyinSet
     * is final, so it must be assigned in this constructor.
     */
    Dictionary(Context cxt) {
        super(cxt, dbName, null, dbVersion);
        // This runs a query during construction. It works only because super() has already set up
        // the helper, so getReadableDatabase can open or create the file.
        syllables = new PinyinAutomata(loadPinyins());
        dictionary = new PinyinAutomata2(WordSetRegistry.getInstance().getWords(),WordSetRegistry.getInstance().getPhrases());
        wordCounter = new PinyinAutomaton();
        fuzzy = new AmbiguityResolver(syllables);
        pinyinSet = loadPinyins();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every table uses "if not exists", so reopening an existing file never drops data.
        // tb_pinyins holds one syllable per row, and pinyinSet and the automaton are built from
        // it.
        db.execSQL("create table if not exists tb_pinyins" +
                "(_id integer primary key, " +
                "pinyin not null)");
        db.execSQL("create table if not exists tb_sgt_pinyin_chars" +
                "(_id integer primary key, " +
                "char not null, ccnt integer not null, " +
                "pinyin not null, " +
                "dfreq integer default(0), " +
                "freq integer default(0))");

        // Word rows keep the full pinyin, the initials in short, the syllable count in ccnt and
        // the keypad key string in first. user defaults to 1, and clearUserData deletes rows with
        // that flag.
        db.execSQL("create table if not exists tb_sgt_pinyin_words" +
                "(_id integer primary key," +
                " word not null, " +
                "ccnt integer not null, " +
                "short not null, " +
                "pinyin not null, " +
                "dfreq integer default(0), " +
                "freq integer default(0), " +
                "user integer default(1), " +
                "first not null)");

        // tb_simp, tb_simp2 and tb_simp3 share one column order. copySimpFromTemp depends on that
        // order because it reads tb_simp2 by column index.
        db.execSQL("create table if not exists tb_simp" +
                "(_id integer primary key, " +
                "word not null, " +
                "ccnt integer not null, " +
                "short not null, " +
                "pinyin not null, " +
                "dfreq integer default(0), " +
                "freq integer default(0), " +
                "user integer default(1))");

        db.execSQL("create table if not exists tb_simp2" +
                "(_id integer primary key, " +
                "word not null, " +
                "ccnt integer not null, " +
                "short not null, " +
                "pinyin not null, " +
                "dfreq integer default(0), " +
                "freq integer default(0), " +
                "user integer default(1))");

        db.execSQL("create table if not exists tb_simp3" +
                "(_id integer primary key, " +
                "word not null, " +
                "ccnt integer not null, " +
                "short not null, " +
                "pinyin not null, " +
                "dfreq integer default(0), " +
                "freq integer default(0), " +
                "user integer default(1))");
    }

    /**
     * Empty, so a version bump would keep the old tables and rows untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so the
     * result can be pasted into SQL as a literal. String.valueOf lets chars such as charAt results
     * pass through as well.
     */
    private static String sqlString(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Returns the syllables in tb_pinyins that start with spell. A one-letter spell is returned
     * alone without a query. An empty spell matches LIKE '%' and so returns every syllable. spell
     * must not be null.
     */
    public ArrayList queryPinyinsByPrefix(String spell) {
        Cursor cursor = null;
        ArrayList<String> _ret = new ArrayList<>();
        if (spell.length() == 1){
            _ret.add(spell);

        } else {
            SQLiteDatabase db = null;
            try {
                db = this.getReadableDatabase();
                if(db == null) return _ret;
                String prefix = spell;
                // ends once the prefix is used up
                while (true) {
                    String sql =
                            " SELECT pinyin FROM tb_pinyins " +
                                    " WHERE " +
                                    " pinyin like ?";
                    // SQLite LIKE ignores case for ASCII letters. The trailing % makes this a
                    // prefix match, so "zh" returns every syllable beginning with zh.
                    cursor = db.rawQuery(sql, new String[]{prefix + "%"});
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            _ret.add(cursor.getString(0));
                        }
                    }
                    // On the first pass prefix equals spell, so the remainder is empty and the
                    // loop stops after this one query.
                    prefix = spell.substring(prefix.length());
                    if (prefix.length() == 0) break;
                }
            } catch (Exception e) {
                Log.e("Exception", "e: " + getClass().getSimpleName() + " getFirstPinyin");
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }

        }
        return _ret;
    }

    /**
     * Splits a keypad key string into the keys matched by the most frequent words. Each pass takes
     * the highest-frequency word whose first column starts with the remaining keys, and cuts its
     * pinyin to that many letters. When nothing matches, the key run is shortened from the right
     * and tried again. The result is the list of pinyin pieces, whose lengths add up to the input
     * length.
     */
    public ArrayList queryFirstPinyinSuggestions(String inputPinyin, boolean useSimpleDict) {
        String sql;
        Cursor cursor = null;
        ArrayList<String> _ret = new ArrayList<>();
        if (inputPinyin == null || inputPinyin.length() == 0) {
            return _ret;
        }
        StringBuilder strjoin = new StringBuilder();

        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            if (db == null) return _ret;
            String strv = inputPinyin;
            // The loop stops once the matched pieces cover the whole input, or when strv shrinks
            // to nothing.
            while (strjoin.length() < inputPinyin.length()) {
                // Adding one to the last key gives an exclusive upper bound, so first >= "wg" AND
                // first < "wh" selects every key string that starts with "wg" and can use an index
                // on first.
                char tmpf = (char) (strv.charAt(strv.length() - 1) + 1);
                String keyWhere = " first >= ? AND first < ?";
                sql = " SELECT pinyin FROM tb_sgt_pinyin_words WHERE " + keyWhere + " ORDER BY freq DESC   LIMIT 0,1";
                if (cursor != null) {
                    cursor.close();
                }
                // A one-key strv has nothing to keep before the bumped key, so the bound is that
                // single character.
                cursor = db.rawQuery(sql, new String[]{strv, (strv.length() > 1 ? strv.substring(0, strv.length() - 1) + tmpf : String.format("%c", tmpf))});
                if (cursor != null && cursor.getCount() > 0) {
                    // LIMIT 0,1 means this runs at most once per pass.
                    while (cursor.moveToNext()) {
                        String ret = cursor.getString(0);
                        if (ret.length() < strv.length()) {
                            Log.d("", " sub error ret = " + ret + " tempfirst = " + strv);
                        }
                        // Because first is derived from pinyin one letter at a time, the first
                        // strv.length() pinyin letters are exactly the ones typed as those keys.
                        // Example: input "wgm" falls in ["wgm","wgn"); a row with pinyin "zhong"
                        // (first "wgmmg") gives "zho", and the loop ends. A pinyin shorter than
                        // strv is logged first, and then substring throws into the catch, leaving
                        // the pieces found so far.
                        strjoin.append(ret.substring(0, strv.length()));
                        _ret.add(ret.substring(0, strv.length()));

                        // The next pass works on the keys not yet covered. After "wg" is matched
                        // from "wgm", strv becomes "m".
                        strv = inputPinyin.substring(strjoin.length());


                    }
                } else {
                    // With no word in range, the last key is dropped. "wgm" is retried as "wg".
                    strv = strv.substring(0, strv.length() - 1);
                }
                if (strv.length() == 0) break;
            }
        } catch (Exception e) {
            Log.e("Exception", "e: " + getClass().getSimpleName() + " getFirstPinyin");
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return _ret;
    }

    /**
     * Builds one UNION query over tb_sgt_pinyin_words with ranked tiers. Tier 0 is an exact full
     * pinyin, tier 1 is two-character exact matches when keyPair is given, tier 2 is
     * syllable-prefix matches with matching initials, and tier 3 is the extraPairs alternatives.
     * Up to 200 distinct words come back, best tier first. The method returns null for blank input
     * or a missing database. inputPinyin must be non-empty, because charAt(0) is read before the
     * blank check.
     */
    ArrayList queryWordsByPinyin(final String inputPinyin, final String[] keyPair, final   String[] extraPairs) {
        long start = SystemClock.uptimeMillis();
        Log.d("", "********************Querty()********************: ");
        // Apostrophes typed as syllable separators become spaces, so split below treats them like
        // spaces.
        String userPinyin = inputPinyin.replace("'", " "), userPinyin2 = "";
        List<String> result3 = null;
        // Input starting with v, i or u is rewritten by the resolver before splitting. For a v
        // start, a second reading is kept in userPinyin2, and later its initials come from result3
        // index 3.
        if (userPinyin.charAt(0) == 'v' || userPinyin.charAt(0) == 'i' || userPinyin.charAt(0) == 'u') {

            result3 = fuzzy.resolve(userPinyin);
            userPinyin = result3.get(0);
            if (userPinyin.charAt(0) == 'v')
                userPinyin2 = result3.get(2);
        }
        userPinyin = userPinyin.trim();
        if (userPinyin.length() <= 0) return null;

        // Splitting the trimmed text on runs of spaces gives non-empty syllables, so substring(0,
        // 1) below always has a letter to take.
        String[] pinyinKeys = userPinyin.split(" +", 0);
        ArrayList _ret = new ArrayList();
        String pinyinKey = "";
        String pinyinKey2 = "";
        String __short = "";
        // For "ni hao ma" this builds pinyinKey "ni%hao%ma%", __short "nhm" and pinyinKey2
        // "nihaoma".
        for (int i = 0; i < pinyinKeys.length; i++) {
            pinyinKey = pinyinKey + pinyinKeys[i];
            pinyinKey += "%";
            __short += pinyinKeys[i].substring(0, 1);
            pinyinKey2 += pinyinKeys[i];
        }
        String pyWhereClause = "";
        // Multi-syllable input adds one condition per leading run of syllables. Each condition
        // pairs a LIKE pattern with the initials of the same length, so a row must have as many
        // syllables as the pattern.
        if (pinyinKeys.length != 1) {
            pyWhereClause = " WHERE ( ";
            int j = 0;
            for (; j < pinyinKeys.length - 1; j++) {
                pyWhereClause += ("(pinyin like " + sqlString(pinyinKey) + " and short = " + sqlString(__short) + ") ");
                String temp = pinyinKey.substring(0, pinyinKey.length() - 1);

                pinyinKey = temp.substring(0, temp.lastIndexOf("%") + 1);

                // The initials shrink in step with the pattern. For three syllables, j = 0 keeps
                // "nh" for "ni%hao%", and j = 1 keeps "n" for "ni%".
                __short = __short.substring(0, pinyinKeys.length - 1 - j);
                if (j + 1 < pinyinKeys.length - 1) {
                    pyWhereClause += ("or");
                }

            }
            // temp is now the first syllable alone. A complete syllable listed in tb_pinyins is
            // matched exactly. Anything else is matched as a prefix.
            String temp = pinyinKey.substring(0, pinyinKey.length() - 1);
            // String.matches needs the whole string to fit the pattern, so these tests are exact
            // equality. A bare "zh", "ch" or "sh" always takes the prefix form, even if tb_pinyins
            // lists it.
            if (!this.pinyinSet.contains(temp) || temp.matches("zh") || temp.matches("ch") || temp.matches("sh")) {
                pyWhereClause += ("or (pinyin like " + sqlString(temp + "%") + " and short = " + sqlString(__short) + " ) ");
            } else {
                pyWhereClause += ("or (pinyin = " + sqlString(temp) + " and short = " + sqlString(__short) + " ) ");
            }
            // The alternative reading adds its own shrinking patterns. Each one excludes the exact
            // pinyinKey2, which already ranks in tier 0.
            if (inputPinyin.charAt(0) == 'v') {
                pinyinKey = userPinyin2.replace(" ", "%") + "%";

                __short = result3.get(3);
                pinyinKey2 = userPinyin2.replace(" ", "");
                // The loop runs while the pattern still has more than one %. "a%b%c%" gives
                // conditions for "a%b%c%" and "a%b%", and stops at "a%". result3 index 3 therefore
                // needs one initial per syllable.
                while (pinyinKey.indexOf("%") + 1 != pinyinKey.length()) {
                    pyWhereClause += (" or (pinyin like " + sqlString(pinyinKey) + " and short = " + sqlString(__short) + " and pinyin <> " + sqlString(pinyinKey2) + " ) ");
                    temp = pinyinKey.substring(0, pinyinKey.length() - 1);

                    pinyinKey = temp.substring(0, temp.lastIndexOf("%") + 1);

                    __short = __short.substring(0, __short.length() - 1);
                }
            }
            pyWhereClause += " )";

        } else {
            // A single syllable matches itself exactly if it is in tb_pinyins. Otherwise it
            // matches as a prefix with the same initial; "zh" becomes pinyin like 'zh%' and short
            // = 'z'.
            if (!this.pinyinSet.contains(pinyinKey2))
                pyWhereClause += " WHERE  ((pinyin like " + sqlString(pinyinKey2 + "%") + " and short = " + sqlString(__short) + ") ";
            else
                pyWhereClause += " WHERE  ((pinyin = " + sqlString(pinyinKey2) + " and short = " + sqlString(__short) + ") ";
            // keyPair[0] is matched as a prefix with keyPair[1] as its initials. The exact
            // pinyinKey2 rows are left out here because tier 0 already holds them.
            if (keyPair!= null) {
            pyWhereClause += " or (pinyin like " + sqlString(keyPair[0] + "%") + " and short = " + sqlString(keyPair[1]) + " and pinyin <> " + sqlString(pinyinKey2) + " )";
            }
            // A bare initial also pulls in every longer syllable that starts with it.
            if (inputPinyin.matches("zh") || inputPinyin.matches("ch") || inputPinyin.matches("sh"))
                pyWhereClause += " or (pinyin like " + sqlString(pinyinKey2 + "%") + " and short = " + sqlString(__short) + " and pinyin <> " + sqlString(pinyinKey2) + " )";
            pyWhereClause += " ) ";

        }

        String pyWhereClause2 = "";
        // extraPairs only apply to input without apostrophes. Input with apostrophes gets the
        // single-tier query below.
        if (!inputPinyin.contains("'")) {
            if (extraPairs != null && extraPairs.length == 1) {
                // A single alternative starting with a or e is matched exactly. Any other
                // alternative is matched as a prefix. In both cases the initial is its first
                // letter and pinyinKey2 itself is excluded.
                if (extraPairs[0].charAt(0)=='a'||extraPairs[0].charAt(0)=='e')
                    pyWhereClause2 = " WHERE (pinyin=" + sqlString(extraPairs[0]) + " and short = " + sqlString(extraPairs[0].charAt(0)) + " and pinyin <> " + sqlString(pinyinKey2) + " ) ";
                else
                pyWhereClause2 = " WHERE (pinyin like " + sqlString(extraPairs[0] + "%") + " and short = " + sqlString(extraPairs[0].charAt(0)) + " and pinyin <> " + sqlString(pinyinKey2) + " ) ";
            }
            else if (extraPairs != null &&extraPairs.length > 0) {
                pyWhereClause2 += " WHERE ( ";
                for (int k = 0; k < extraPairs.length; k++) {

                    pyWhereClause2 += (" (pinyin=" + sqlString(extraPairs[k]) + " and short = " + sqlString(extraPairs[k].charAt(0)) + " ) ");
                    // matches("v") is true only when the whole input is "v". Only then is each
                    // alternative also matched as a prefix.
                    if (inputPinyin.matches("v")) {
                        pyWhereClause2 += " or (pinyin like " + sqlString(extraPairs[k] + "%") + " and short = " + sqlString(extraPairs[k].charAt(0)) + " ) ";


                    }
                    if (k + 1 < extraPairs.length) {
                        pyWhereClause2 += ("or");
                    }
                }

                pyWhereClause2 += " ) ";
            }

        }


        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.getWritableDatabase();
            if (db == null) return null;
            db.beginTransaction();
            String sql;


            if (!inputPinyin.contains("'")) {

                // When keyPair is given, exact-pinyin rows are split into tier 0 for one-character
                // words and tier 1 for two-character words. Without keyPair, every exact row is
                // tier 0.
                if (keyPair != null) {
                    sql = " SELECT  word,freq,ccnt, (0) as match FROM tb_sgt_pinyin_words WHERE ( pinyin = " + sqlString(pinyinKey2) + " and ccnt=1 )";
                    sql += " union " + " SELECT  word,freq,ccnt, (1) as match FROM tb_sgt_pinyin_words WHERE ( pinyin = " + sqlString(pinyinKey2) + " and ccnt=2 )";

                } else{
                    sql = " SELECT  word,freq,ccnt, (0) as match FROM tb_sgt_pinyin_words WHERE ( pinyin = " + sqlString(pinyinKey2) + " )";

                    }

                // UNION removes only rows that are identical in every column. The same word can
                // still come back in two tiers until the LinkedHashSet step below.
                sql += " union " + " SELECT word, freq, ccnt, (2) as match  FROM tb_sgt_pinyin_words " + pyWhereClause;
                if (pyWhereClause2.length() > 0) {
                    sql += " union " + "" +
                            " SELECT  word, freq, ccnt, (3) as match FROM tb_sgt_pinyin_words " + pyWhereClause2;

                }
                // The order and LIMIT apply to the whole union, so tier comes first, then longer
                // words, then frequency.
                sql += " ORDER BY match asc, ccnt desc, freq desc limit 0, 200";


            } else {
                sql = " SELECT word, freq, ccnt, (2) as match  FROM tb_sgt_pinyin_words " + pyWhereClause;
                sql += " ORDER BY match asc, ccnt desc, freq desc limit 0, 200";

            }
            // Every literal is already inlined through sqlString, so there are no bind arguments.
            cursor = db.rawQuery(sql, new String[]{});
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    _ret.add(cursor.getString(0));


                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            Log.e("Exception", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        // LinkedHashSet keeps each word at its first position, which is its best-ranked row.
        ArrayList tmpL = new ArrayList(new LinkedHashSet(_ret));
        _ret.clear();

        long end = SystemClock.uptimeMillis();
        Log.d("", "Querty() : " + (end - start));
        Log.d("", "********************Querty()********************: ");
        return tmpL;
    }

    /**
     * Expands a parallel pair of lists into the cartesian product with the readings in resutlts,
     * appending each reading's first letter to the matching short entry. On an empty pys the
     * readings seed both lists. With zero readings the lists stay unchanged.
     */
    void appendPinyinCombinations(ArrayList pys, ArrayList shorts, ArrayList resutlts) {
        if (pys.size() == 0) {
            for (int i = 0; i < resutlts.size(); i++) {
                pys.add(resutlts.get(i));
                shorts.add(((String) resutlts.get(i)).substring(0, 1));
            }

        } else {
            int index = pys.size();
            if (resutlts.size() > 1) {
                // Copying index * (r - 1) entries from the front of the growing list repeats the
                // current block r times. [A, B] with three readings becomes [A, B, A, B, A, B].
                int j = (resutlts.size() - 1) * index;
                for (int i = 0; i < j; i++) {

                    pys.add(pys.get(i));
                    shorts.add(shorts.get(i));
                }
            }
            // Block i receives reading i, so [A, B] with readings 1, 2, 3 ends as [A1, B1, A2, B2,
            // A3, B3].
            for (int i = 0; i < resutlts.size(); i++) {
                for (int j = 0; j < index; j++) {
                    String newWord = (String) pys.get(i * index + j);
                    pys.set(i * index + j, newWord + (String) resutlts.get(i));
                    String newWord2 = (String) shorts.get(i * index + j);
                    shorts.set(i * index + j, newWord2 + ((String) resutlts.get(i)).substring(0, 1));
                }
            }
        }

    }

    /**
     * Finds words for a keypad key string split into syllables. simpPinyin gives the letter count
     * of each syllable, and firstPinyin gives the keys. firstPinyin must be non-empty and at least
     * as long as all syllables together, or substring and charAt throw before the query.
     */
    public String[] queryWordsByFirstLetters(String simpPinyin, String firstPinyin) {
        String sql;

        long systemCurrentTimeMillis = System.currentTimeMillis();


        String[] split = simpPinyin.split(" ");
        String first = firstPinyin;

        int n = split.length;

        String firstTemstr = "";
        String tempPY = "";
        int length = 0;
        // The keys are cut into pieces with the same lengths as the syllables. "ni hao" with keys
        // "mggam" gives ccntArr ["mg", "gam"].
        for (int i = 0; i < n; i++) {
            int length2 = split[i].length();
            tempPY = first.substring(0, length2);
            firstTemstr += tempPY;
            if (i + 1 < n) {
                firstTemstr += " ";
            }
            first = first.substring(length2);


        }

        String[] ccntArr = firstTemstr.split(" ");

        length = ccntArr.length;
        char nextFirst = (char) (firstPinyin.charAt(firstPinyin.length() - 1) + 1);


        String sql2 = "";
        sql2 += " SELECT word, ccnt, freq, 0 as match FROM tb_sgt_pinyin_words ";

        // Tier 0 holds words whose whole key string matches and whose character count equals the
        // syllable count.
        sql2 += " WHERE  first =" + sqlString(firstPinyin) + " AND ccnt=" + length;
        sql2 += " UNION";
        String strbb = "";
        // Each shorter run of leading syllables adds a tier with a higher match number. For ["mg",
        // "gam"]: len 2 is match 1 with pattern "mg%gam%"; len 1 is match 2 with pattern "mg%" and
        // ccnt=1.
        for (int len = length; len > 0; --len) {
            String keyTemp = "";
            for (int n2 = 0; n2 < len; ++n2) {
                keyTemp += ccntArr[n2];
                keyTemp += "%";
            }


            String keyTemp2 = keyTemp.replace("%", "");
            // The range keeps rows whose first starts with the joined keys. For "mggam" the bound
            // is ["mggam", "mggan"). LIKE then checks the syllable pieces in order.
            char temp = (char) (keyTemp2.charAt(keyTemp2.length() - 1) + 1);
            String rangeWhere = " first >= " + sqlString(keyTemp2) + " AND first <  " + sqlString(keyTemp2.substring(0, keyTemp2.length() - 1) + temp) + " AND ";

            strbb = " SELECT word, ccnt, freq, " + (ccntArr.length - len + 1) + " as match FROM tb_sgt_pinyin_words ";
            sql2 += strbb;
            sql2 += " WHERE " + rangeWhere + " first LIKE " + sqlString(keyTemp) + " AND ccnt=" + len;
            if (len - 1 > 0) {
                sql2 += " UNION";
            }
        }
        sql2 += " ORDER BY match ASC, freq DESC LIMIT 0,500";


        sql = sql2;

        List<String> resultList = new ArrayList();


        SQLiteDatabase db = null;
        Cursor cursor = null;
        long systemCurrentTimeMillis3 = 0L;
        try {
            db = this.getReadableDatabase();
            if (db == null) return resultList.toArray(new String[0]);
            long systemCurrentTimeMillis2 = System.currentTimeMillis();

            Log.d("getFirstPinyin", " time2 = " + (systemCurrentTimeMillis2 - systemCurrentTimeMillis));
            cursor = db.rawQuery(sql, new String[]{});
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    resultList.add(cursor.getString(0));
                }
            }
            systemCurrentTimeMillis3 = System.currentTimeMillis();
            long time3 = systemCurrentTimeMillis3 - systemCurrentTimeMillis2;
            Log.d("getFirstPinyin", " time3 = " + time3);

        } catch (Exception e) {
            Log.e("Exception", "e: " + getClass().getSimpleName() + " suggest34_2");
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        String[] result2 = new String[resultList.size()];
        resultList.toArray(result2);
        long systemCurrentTimeMillis4 = System.currentTimeMillis();
        long time4 = systemCurrentTimeMillis4 - systemCurrentTimeMillis3;
        Log.d("getFirstPinyin", " time4 = " + time4);

        return result2;
    }

    /**
     * Picks the most likely pinyin spelling for the typed keys. It returns the first n letters of
     * the pinyin of the best row, where n is the number of keys excluding apostrophes. Shorter
     * words rank first, then higher frequency. It returns "" for null, empty or unmatched input.
     */
    public String queryBestPinyin(String keyPressed) {
        Cursor cursor = null;
        String result = "";
        if (keyPressed == null) {
            return result;
        }
        if (keyPressed.length() == 0) {
            return result;
        }
        // Apostrophe-separated pieces are joined with % for LIKE, and n3 counts only the key
        // letters. "wg'm" gives "wg%m" and n3 = 3.
        String[] split = keyPressed.split("'");
        String str = "";
        int n3 = 0;
        for (int k = 0; k < split.length; k++) {
            str += split[k];
            if (k + 1 < split.length) {
                str += "%";
            }
            n3 += split[k].length();
        }

        // Words may have anywhere from one to n3 characters. For n3 = 3 this is ccnt IN ( 1, 2, 3
        // ).
        String str2 = " AND ccnt IN ( ";
        for (int k = 0; k < n3; k++) {
            str2 += (k + 1);
            if (k + 1 < n3)
                str2 += ", ";
        }
        str2 += " ) ";
        String bestYPSql = "";
        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            if (db == null) return result;
            String strsql2;
            String strSql;
            String strKeyTemp;


            // One key returns the first letter of the pinyin of the shortest, most frequent word
            // whose key string is exactly that key.
            if (keyPressed.length() == 1) {
                strsql2 = " first = " + sqlString(keyPressed) + " ";
                strSql = "";
                strSql += " SELECT substr(pinyin,1,1) as pinyin2, freq, ccnt  FROM tb_sgt_pinyin_words WHERE " + strsql2 + " " + str2;
                bestYPSql += (strSql + " ORDER BY ccnt ASC, freq DESC LIMIT 0,1");


            } else {
                // A range bound built the same way as in queryFirstPinyinSuggestions keeps the
                // LIKE branch to rows starting with the typed keys.
                char tmpfcc = (char) (keyPressed.charAt(keyPressed.length() - 1) + 1);
                strKeyTemp = " first >= " + sqlString(keyPressed) + " AND first <  " + sqlString(keyPressed.substring(0, keyPressed.length() - 1) + tmpfcc) + " AND ";
                String tmpssqw = "";
                // Tier 1 is an exact key-string match and tier 2 is a longer one. For "wgm", a row
                // with pinyin "zhong" (first "wgmmg") gives "zho" through tier 2 when no exact row
                // exists.
                tmpssqw += " SELECT substr(pinyin,1," + n3 + ") as pinyin2, freq, 1 as match, ccnt  FROM tb_sgt_pinyin_words WHERE first = " + sqlString(str) + " " + str2;
                tmpssqw += " UNION";
                tmpssqw += " SELECT substr(pinyin,1," + n3 + ") as pinyin2, freq, 2 as match, ccnt  FROM tb_sgt_pinyin_words WHERE " + strKeyTemp + " first LIKE " + sqlString(str + "%") + " " + str2;
                tmpssqw += " ORDER BY match ASC, ccnt ASC, freq DESC LIMIT 0,1";
                bestYPSql += tmpssqw;

            }


            cursor = db.rawQuery(bestYPSql, new String[]{});
            if (cursor != null && cursor.getCount() > 0) {
                // LIMIT 0,1 leaves at most one row, so result is that row's value.
                while (cursor.moveToNext()) {
                    result = cursor.getString(0);
                }
            } else {
                result = "";
            }
        } catch (Exception e) {
            Log.e("Exception", "e: " + getClass().getSimpleName() + " getFirstPinyin");
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * Returns what follows the first occurrence of prefix in dictionary words that contain it,
     * most frequent first, with duplicates removed and order kept. prefix "中" turns "中国" into "国"
     * and "集中营" into "营".
     */
    String[] queryWordSuffixes(String prefix) {
        if (prefix == null || prefix.length() == 0)
            return new String[0];
        List<String> tmp = new ArrayList<>(10);
        String sql = "SELECT DISTINCT word FROM tb_sgt_pinyin_words" +
                " WHERE word like ? AND word not like ?" +
                " ORDER BY freq DESC";
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = this.getReadableDatabase();
            if (db == null) return new String[0];

            // The second pattern drops words that end with the prefix. A kept word therefore never
            // ends with prefix, and the text after its first occurrence is never empty.
            cursor = db.rawQuery(sql, new String[]{"%" + prefix + "%", "%" + prefix});
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    tmp.add(cursor.getString(0));
                }
            } else return new String[0];
        } catch (Exception e) {
            Log.e("", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        String[] ret1 = new String[tmp.size()];
        ArrayList<String> tmpList = new ArrayList<>();
        tmp.toArray(ret1);
        for (int i = 0; i < ret1.length; i++) {
            String ret = ret1[i];
            tmpList.add(ret.substring(ret.indexOf(prefix) + prefix.length()));
        }
        // Different words can share a suffix. LinkedHashSet removes the repeats and keeps the
        // highest-frequency position.
        tmpList = new ArrayList<>(new LinkedHashSet(tmpList));
        String[] ret = new String[tmpList.size()];
        tmpList.toArray(ret);


        return ret;
    }

    /**
     * Adds a word to the dictionary, or boosts it if it already exists. A new word gets one row
     * for every combination of its characters' readings, each read from that character's own
     * single-character rows.
     */
    void addWordToUserDict(String word) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean existWord = false;

        try {
            db = this.getWritableDatabase();
            if (db == null) return;
            // count(*) always returns one row, so existWord reflects whether any row holds this
            // word.
            cursor = db.rawQuery("select count(*) from tb_sgt_pinyin_words where word=?", new String[]{word});
            if (cursor != null && cursor.getCount() > 0) {
                int count = 0;
                while (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                    existWord = count >= 1;
                }
                cursor.close();
            }

            if (existWord) {
                long start = System.currentTimeMillis();
                // The boost hits every row of the word, one per reading. clearUserData later
                // resets freq to dfreq, which undoes it.
                db.execSQL("update tb_sgt_pinyin_words set freq = freq + 2000 where word = ?", new String[]{word});
                long current = System.currentTimeMillis();
                String queryTime = "update" + (current - start);
                Log.d("queryTime", queryTime);
            } else {

                char[] words = word.toCharArray();
                int k = words.length;
                ArrayList pinyinList = new ArrayList();
                ArrayList shortList = new ArrayList();
                ArrayList ptemps = new ArrayList();
                String fullPinyin = "";
                String shortPinyin = "";
                for (int j = 0; j < k; j++) {
                    ArrayList newPinyin = new ArrayList();
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Each character is looked up as a one-character word in the same table. Every
                    // pinyin row it has becomes one reading in the list for that position.
                    cursor = db.rawQuery("select pinyin from tb_sgt_pinyin_words where word=?", new String[]{String.format("%s", words[j])});
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            fullPinyin = cursor.getString(0);
                            shortPinyin += (cursor.getString(0).substring(0, 1));
                            newPinyin.add(fullPinyin);
                        }
                        ptemps.add(newPinyin);
                    } else {
                        fullPinyin += String.format("%s", words[j]);
                        shortPinyin += (cursor.getString(0).substring(0, 1));
                    }
                }
                // The combinations are built one character at a time. If 行 has xing and hang and 长
                // has chang and zhang, the lists become xingchang, hangchang, xingzhang and
                // hangzhang, with shorts xc, hc, xz and hz.
                for (int j = 0; j < ptemps.size(); j++) {
                    ArrayList newPinyin = (ArrayList) ptemps.get(j);

                    appendPinyinCombinations(pinyinList, shortList, newPinyin);
                }

                for (int n = 0; n < pinyinList.size(); n++) {
                    fullPinyin = (String) pinyinList.get(n);
                    // dfreq and user keep their defaults of 0 and 1, so clearUserData deletes
                    // these rows.
                    db.execSQL("insert into tb_sgt_pinyin_words (word, ccnt, short, pinyin, freq) " +
                            "values (?,?,?,?,2000)", new Object[]{word, k, shortList.get(n), fullPinyin});
                }
            }
        } catch (Exception e) {
            Log.e("", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Adds a word to tb_simp, or adds 2000 to its frequency if it is already there. All steps run
     * in one transaction.
     */
    void addWordToSimpDict(String word) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        boolean existWord = false;
        try {
            db = this.getWritableDatabase();
            if (db == null) return;
            db.beginTransaction();
            cursor = db.rawQuery("select count(*) from tb_simp where word=?", new String[]{word});
            if (cursor != null && cursor.getCount() > 0) {
                int count = 0;
                while (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                    existWord = count >= 1;
                }
                cursor.close();
            }

            if (existWord) {
                db.execSQL("update tb_simp set freq = freq + 2000 where word = ?", new String[]{word});
            } else {

                char[] c = word.toCharArray();
                int k = c.length;
                StringBuffer pysb = new StringBuffer();
                String ptemps = "";
                int lencount = 0;
                for (int j = 0; j < k; j++) {
                    // Readings come from tb_simp's own one-character rows. A character with
                    // several rows adds all of them to both the pinyin and the initials.
                    cursor = db.rawQuery("select pinyin from tb_simp where word=?", new String[]{String.valueOf(c[j])});
                    if (cursor != null && cursor.getCount() > 0) {
                        lencount++;
                        while (cursor.moveToNext()) {
                            pysb.append(cursor.getString(0));
                            ptemps += (cursor.getString(0).substring(0, 1));
                        }
                    }
                    cursor.close();

                }
                // The insert happens only when every character was found. Example: 你 → ni and 好 →
                // hao store pinyin "nihao", short "nh", ccnt 2.
                if (lencount == k) {
                    // The row starts with dfreq and freq both at 2000, and with user set to 0
                    // instead of the column default 1.
                    db.execSQL("insert into tb_simp (word, ccnt, short, pinyin, dfreq, freq, user) values (?,?,?,?, 2000, 2000, 0 )",
                            new Object[]{word, k, ptemps, pysb.toString()});
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            Log.e("", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Works like queryWordSuffixes, but over tb_simp: suffixes after the first occurrence of
     * prefix, most frequent first, without repeats. prefix "中" turns "中国" into "国".
     */
    String[] querySimpSuffixes(String prefix) {
        if (prefix == null || prefix.length() == 0) return new String[0];
        List<String> tmp = new ArrayList<>(10);
        String sql = "SELECT DISTINCT word FROM tb_simp"
                + " WHERE word like ? AND word not like ?"
                + " ORDER BY freq DESC";

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.getReadableDatabase();
            if (db == null) return new String[0];


            cursor = db.rawQuery(sql, new String[]{"%" + prefix + "%", "%" + prefix});
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    tmp.add(cursor.getString(0));

                }
            } else return new String[0];
        } catch (Exception e) {
            Log.e("", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        String[] ret1 = new String[tmp.size()];
        ArrayList<String> tmpList = new ArrayList<String>();
        tmp.toArray(ret1);
        for (int i = 0; i < ret1.length; i++) {
            String ret = ret1[i];
            tmpList.add(ret.substring(ret.indexOf(prefix) + prefix.length()));
        }
        tmpList = new ArrayList(new LinkedHashSet(tmpList));
        String[] ret = new String[tmpList.size()];
        tmpList.toArray(ret);


        return ret;

    }

    /**
     * Returns every pinyin row stored for the exact word. The list is empty when none match, and
     * the result is null only when no database could be opened.
     */
    public ArrayList queryPinyinsOfWord(String word) {
        Cursor cursor = null;
        ArrayList _rets = new ArrayList();

        String where = "word = ?";
        String query = "";


        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            if (db == null) return null;
            query = "SELECT pinyin FROM tb_sgt_pinyin_words" +
                    " WHERE  " + where;
            cursor = db.rawQuery(query, new String[]{word});
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    _rets.add(cursor.getString(0));

                }
            } else return _rets;
        } catch (Exception e) {
            Log.e("", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return _rets;

    }

    /**
     * Filled once in the constructor from tb_pinyins. queryWordsByPinyin uses it to decide whether
     * a syllable is matched exactly or as a prefix.
     */
    final Set pinyinSet;

    /**
     * Returns a new set holding every syllable in tb_pinyins. It is empty when the table has no
     * rows or the read fails.
     */
    public Set loadPinyins() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Set set = new HashSet();

        try {                                          //tb_pinyins
            db = this.getReadableDatabase();
            if (db == null) return set;

            cursor = db.query(/*table*/"tb_pinyins", new String[]{"pinyin"},/*selection*/null,/*selectionArgs*/null,/*groupBy*/null,/*having*/null,/*orderBy*/null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    set.add(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            Log.e("", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return set;
    }

    String[] queryWordPairs(final String pinyins, final String[] pairedPinyin, final String[] pairedSort) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List result = new ArrayList();

        try {
            db = this.getReadableDatabase();
            if (db == null) return new String[0];
            db.beginTransaction();

            // Splitting the empty string gives one empty element, so keys.length is 1 and the loop
            // runs once, with i = 0.
            String[] keys = "".split(" ");
            String whereClause = "";
            whereClause += " SELECT word, ccnt, freq, " + keys.length + " as match FROM tb_sgt_pinyin_words ";
            whereClause += " WHERE first = " + sqlString(pinyins) + " AND ccnt =" + keys.length;

            String tmpString = pinyins;
            for (int i = keys.length - 1; i >= 0; i--) {
                whereClause += " UNION SELECT word, ccnt, freq, " + i + " as match FROM tb_sgt_pinyin_words ";
                whereClause += " WHERE first LIKE " + sqlString(tmpString + "%") + " AND ccnt<=" + (i + 1);
                if (i != 0) {
                    tmpString = tmpString.substring(0, tmpString.length() - keys[i].length());
                }
            }
            String sql = whereClause + " ORDER BY match desc, freq DESC LIMIT 0,500";
            String sqlAsc = sql + " ORDER BY match ASC, freq DESC LIMIT 0,500";

            // never assigned, so the query below always fails
            StringBuffer sqlBuffer = null;
            sqlBuffer.append(" ORDER BY match asc, ccnt desc, freq desc limit 0, 500");
            cursor = db.rawQuery(sqlBuffer.toString(), null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String temp[] = {cursor.getString(0), cursor.getString(5)};
                    result.add(temp);

                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            Log.e("Exception", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return null;
    }

    /**
     * Returns the pinyin of one word whose key string starts with firstPinyin, or "" for null,
     * empty or unmatched input. There is no ORDER BY, so the row is whichever SQLite yields first
     * in the range.
     */
    public String queryFirstPinyin(String firstPinyin, boolean useSimpleDict) {
        String sql;
        Cursor c = null;
        String result = "";
        if (firstPinyin == null) {
            return result;
        }
        if (firstPinyin.length() == 0) {
            return result;
        }

        String keyWhere = "";
        String wordsTable = "tb_sgt_pinyin_words";
        // The bumped last key gives the exclusive upper bound, so "wg" selects first values in
        // ["wg", "wh").
        char temp = (char) (firstPinyin.charAt(firstPinyin.length() - 1) + 1);
        keyWhere = " first >= " + sqlString(firstPinyin) + " AND first < " + sqlString(firstPinyin.length() > 1 ? firstPinyin.substring(0, firstPinyin.length() - 1) + temp : String.format("%c", temp));

        sql = " SELECT pinyin FROM " + wordsTable + " WHERE " + keyWhere;


        String limit = " LIMIT 0,1";

        sql += limit;

        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            if (db == null) return result;
            long start = System.currentTimeMillis();
            c = db.rawQuery(sql, new String[]{});
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    String ret = c.getString(0);

                    result = ret;
                }
            } else {
                result = "";
            }
            long current = System.currentTimeMillis();

        } catch (Exception e) {
            Log.e("Exception", "e: " + getClass().getSimpleName() + " getFirstPinyin");
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }


        return result;
    }

    /**
     * Collects the distinct pinyin strings across all dictionary rows into a new set. The set is
     * empty if nothing can be read.
     */
    public Set loadWordPinyins() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Set set = new HashSet();

        try {
            db = this.getReadableDatabase();
            if (db == null) return set;

            cursor = db.query(/*table*/"tb_sgt_pinyin_words", new String[]{"pinyin"},/*selection*/null,/*selectionArgs*/null,/*groupBy*/null,/*having*/null,/*orderBy*/null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    set.add(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            Log.e("", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return set;
    }

    /**
     * Maps the lead key of a keypad group to its letters, using the same groups rebuildFirstColumn
     * writes into the first column. Any other string, including a non-lead letter such as "b",
     * returns null.
     */
    public char[] getKeyLetters(String firstKey) {
        char[] letters = null;
        if (firstKey.equals("a")) {
            letters = new char[]{'a', 'b', 'c'};
        } else if (firstKey.equals("d")) {
            letters = new char[]{'d', 'e', 'f'};
        } else if (firstKey.equals("g")) {
            letters = new char[]{'g', 'h', 'i'};
        } else if (firstKey.equals("j")) {
            letters = new char[]{'j', 'k', 'l'};
        } else if (firstKey.equals("m")) {
            letters = new char[]{'m', 'n', 'o'};
        } else if (firstKey.equals("p")) {
            letters = new char[]{'p', 'q', 'r', 's'};
        } else if (firstKey.equals("t")) {
            letters = new char[]{'t', 'u', 'v'};
        } else if (firstKey.equals("w")) {
            letters = new char[]{'w', 'x', 'y', 'z'};
        }
        return letters;
    }

    /**
     * Appends every tb_simp2 row to tb_simp in one transaction. It does not check for existing
     * rows, so each call adds the rows again.
     */
    void copySimpFromTemp() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();

            cursor = db.rawQuery("SELECT * From tb_simp2", null);
            ArrayList tmp = new ArrayList();
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String sql = "insert into tb_simp (word, ccnt, short, pinyin, dfreq, freq, user) values " +
                            "(?,?,?,?,?,?,?)";
                    // Column 0 is _id and is skipped, so tb_simp assigns new ids. Indices 1 to 7
                    // follow the shared layout, from word through user.
                    db.execSQL(sql, new Object[]{cursor.getString(1), cursor.getInt(2),
                            cursor.getString(3), cursor.getString(4),
                            cursor.getInt(5), cursor.getInt(6), cursor.getInt(7)});
                }
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            Log.e("Exception DB Insert", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Reports whether any dictionary row has exactly this key string in first. It returns false
     * when the database cannot be opened or the query fails.
     */
    boolean isFirstExists(String strFirsts) {
        long start = SystemClock.uptimeMillis();
        Log.d("", "********************DBOnetime()********************: ");
        SQLiteDatabase mDb = null;
        Cursor c = null;
        boolean exists = false;
        try {
            mDb = this.getWritableDatabase();
            if (mDb == null) return false;
            mDb.beginTransaction();

            String tmp = "SELECT word FROM tb_sgt_pinyin_words " + "where " + "first = ? limit 0, 1";
            c = mDb.rawQuery(tmp, new String[]{strFirsts});
            exists = (c != null && c.getCount() > 0);
            mDb.setTransactionSuccessful();
            mDb.endTransaction();
        } catch (Exception e) {
            Log.e("Exception", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (mDb != null) {
                mDb.close();
            }
        }
        long end = SystemClock.uptimeMillis();
        Log.d("", "DBOnetime() : " + (end - start));
        Log.d("", "********************DBOnetime()********************: ");
        return exists;
    }

    /**
     * Recomputes the first column of every dictionary row from its pinyin in one transaction. Each
     * letter becomes the lead letter of its keypad group: "zhong" gives "wgmmg" and "ni" gives
     * "mg".
     */
    void rebuildFirstColumn() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            cursor = db.rawQuery("SELECT _id,pinyin FROM tb_sgt_pinyin_words", null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String temp = cursor.getString(1);
                    String first = "";
                    // Each letter maps to exactly one character, so first always has the same
                    // length as pinyin. queryFirstPinyinSuggestions and queryBestPinyin rely on
                    // that when they cut pinyin at the key count.
                    for (int j = 0; j < temp.length(); j++) {
                        String letter = temp.substring(j, j + 1);
                        if (letter.contains("b")) {
                            first = first + "a";
                        } else if (letter.contains("c")) {
                            first = first + "a";
                        } else if (letter.contains("e")) {
                            first = first + "d";
                        } else if (letter.contains("f")) {
                            first = first + "d";
                        } else if (letter.contains("h")) {
                            first = first + "g";
                        } else if (letter.contains("i")) {
                            first = first + "g";
                        } else if (letter.contains("k")) {
                            first = first + "j";
                        } else if (letter.contains("l")) {
                            first = first + "j";
                        } else if (letter.contains("n")) {
                            first = first + "m";
                        } else if (letter.contains("o")) {
                            first = first + "m";
                        } else if (letter.contains("q")) {
                            first = first + "p";
                        } else if (letter.contains("r")) {
                            first = first + "p";
                        } else if (letter.contains("s")) {
                            first = first + "p";
                        } else if (letter.contains("u")) {
                            first = first + "t";
                        } else if (letter.contains("v")) {
                            first = first + "t";
                        } else if (letter.contains("x")) {
                            first = first + "w";
                        } else if (letter.contains("y")) {
                            first = first + "w";
                        } else if (letter.contains("z")) {
                            first = first + "w";
                        } else {
                            first = first + letter;
                        }

                    }
                    String sql = "UPDATE tb_sgt_pinyin_words SET first = ? WHERE _id = ?";
                    db.execSQL(sql, new Object[]{first, cursor.getInt(0)});
                }
                cursor.close();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            Log.e("Exception DB Updata", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Reports whether tb_simp has a one-character row whose pinyin starts with the given text. The
     * answer is false on any failure.
     */
    boolean hasSimpleWordWithPinyin(String pinyin) {
        long start = SystemClock.uptimeMillis();
        Log.d("", "********************DBOnetime()********************: ");
        SQLiteDatabase mDb = null;
        Cursor c = null;
        boolean exists = false;
        try {
            mDb = this.getWritableDatabase();
            if (mDb == null) return false;
            mDb.beginTransaction();
            String tmp = "SELECT word FROM tb_simp " +
                    "where pinyin like ? and ccnt=1 " +
                    "limit 0, 1";
            // A '*' becomes LIKE's one-character wildcard, so "zh*ng" matches 'zh_ng%'.
            c = mDb.rawQuery(tmp, new String[]{(pinyin + "%").replace("*", "_")});
            exists = (c != null && c.getCount() > 0);
            mDb.setTransactionSuccessful();
            mDb.endTransaction();
        } catch (Exception e) {
            Log.e("Exception", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (mDb != null) {
                mDb.close();
            }
        }

        long end = SystemClock.uptimeMillis();
        Log.d("", "DBOnetime() : " + (end - start));
        Log.d("", "********************DBOnetime()********************: ");
        return exists;
    }

    /**
     * Looks up tb_simp words for apostrophe-separated syllables. Each shorter leading run of
     * syllables is added as an alternative, and one query returns them longest-first and then by
     * frequency. The result is null when nothing matches or the database is missing.
     */
    String[] queryCandidatesByPinyin(String pinyin) {
        long beginTime = 0;
        beginTime = SystemClock.uptimeMillis();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List tmp = new ArrayList();
        try {
            db = this.getWritableDatabase();
            if (db == null) return null;
            db.beginTransaction();
            // "ni'hao'ma" gives the pattern "ni%hao%ma%", the initials "nhm" and ccnt 3.
            String[] keys = pinyin.split("'");
            int ccnt = keys.length;
            StringBuffer pysb = new StringBuffer();
            String ptemps = "";
            for (int j = 0; j < keys.length; j++) {
                pysb.append(keys[j]);
                pysb.append("%");
                ptemps += keys[j].charAt(0);
            }

            String tmpstr = pysb.toString();
            // '*' stands for any single letter, and in the initials the same '_' is later expanded
            // by expandWildcardPinyin.
            if (tmpstr.contains("*")) {
                tmpstr = tmpstr.replace("*", "_");
                ptemps = ptemps.replace("*", "_");
            }

            List inList = new ArrayList();
            List shortList = new ArrayList();
            inList.add(tmpstr);
            shortList.add(ptemps);
            // Each pass drops the last syllable and initial, until only one % is left. The example
            // collects ["ni%hao%ma%", "ni%hao%", "ni%"] and ["nhm", "nh", "n"], then builds the
            // query and leaves.
            while (true) {
                String ctmp = "";
                if ((tmpstr.indexOf("%") == tmpstr.lastIndexOf("%"))) {
                    StringBuffer sql = new StringBuffer();
                    for (int n = 0; n < inList.size(); n++) {
                        // Initials containing a wildcard cannot be compared with '=' as they are.
                        // They are expanded into concrete variants when possible.
                        if (((String) shortList.get(n)).contains("_")) {
                            ArrayList sDic = new ArrayList();
                            Log.d("", "********************DBtime()222********************: ");
                            sDic = expandWildcardPinyin((String) shortList.get(n));

                            // One '_' gives six variants and two give 25. More than three '_' give
                            // none, so that case falls through to a match on pattern and syllable
                            // count only.
                            if (sDic.size() > 1) {
                                for (int s = 0; s < sDic.size(); s++) {
                                    sql.append("(pinyin like ");
                                    sql.append(sqlString(inList.get(n)));
                                    sql.append(" and short = ");
                                    sql.append(sqlString(sDic.get(s)));
                                    sql.append(")");
                                    if (s + 1 != sDic.size()) {
                                        sql.append(" or ");
                                    }
                                }
                            } else {
                                sql.append("(pinyin like ");
                                sql.append(sqlString(inList.get(n)));
                                sql.append(" and ccnt = ");
                                sql.append(ccnt);
                                sql.append(")");
                            }
                            sDic.clear();
                            long tmpcrtt = SystemClock.uptimeMillis();
                            Log.d("", "DBtime222() : " + (tmpcrtt - beginTime));
                            Log.d("", "********************DBtime()333********************: ");

                        } else {
                            sql.append("(pinyin like ");
                            sql.append(sqlString(inList.get(n)));
                            sql.append(" and short = ");
                            sql.append(sqlString(shortList.get(n)));
                            sql.append(")");
                        }
                        if (n + 1 != inList.size()) {
                            sql.append(" or ");
                        }
                        // ccnt drops by one for each entry, so entry n is compared against
                        // keys.length - n syllables, the length of its own pattern.
                        ccnt--;
                    }
                    inList.clear();
                    shortList.clear();
                    // The inner LIMIT cuts the matches to 500 before the outer sort. With more
                    // matches, which 500 are ranked does not depend on frequency.
                    String dbSql = "SELECT word From " +
                            "(SELECT word, ccnt, pinyin, freq FROM tb_simp where " + sql.toString() + " limit 0, 500) " +
                            "order by ccnt desc, freq desc";

                    cursor = db.rawQuery(dbSql, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            tmp.add(cursor.getString(0));
                        }
                    }
                    break;
                } else {
                    ctmp = tmpstr.substring(0, tmpstr.length() - 1);
                    tmpstr = ctmp.substring(0, ctmp.lastIndexOf("%") + 1);
                    inList.add(tmpstr);
                    String newShortStr = (String) shortList.get(shortList.size() - 1);
                    newShortStr = newShortStr.substring(0, newShortStr.length() - 1);
                    shortList.add(newShortStr);
                }


            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            Log.e("Exception", "e: " + getClass().getSimpleName());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        if (tmp.size() == 0) return null;
        String[] ret = new String[tmp.size()];
        tmp.toArray(ret);
        tmp.clear();
        return ret;
    }

    /**
     * Replaces each '_' in a string of initials with the five characters 一, 丨, ノ, 丶 and フ. One '_'
     * keeps the original and adds five variants. Two or three '_' give only the fully replaced
     * strings. More than three, or a string made only of '_', give an empty list.
     */
    ArrayList expandWildcardPinyin(String pinyin) {
        ArrayList<String> excludeList = new ArrayList<String>();
        excludeList.add(pinyin);
        // When there is a single '_', both indexOf and lastIndexOf find it, and replace fills it
        // in every variant: "a_" gives a_, a一, a丨, aノ, a丶, aフ.
        if ((pinyin.indexOf("_") == pinyin.lastIndexOf("_"))) {
            excludeList.add(pinyin.replace("_", "一"));
            excludeList.add(pinyin.replace("_", "丨"));
            excludeList.add(pinyin.replace("_", "ノ"));
            excludeList.add(pinyin.replace("_", "丶"));
            excludeList.add(pinyin.replace("_", "フ"));
        } else {
            // split drops trailing empty strings, so a string made only of '_' gives length 0 and
            // ends in the empty-list branch.
            int flag = pinyin.split("_").length;
            if (flag != 0) {
                Pattern p = Pattern.compile("_");
                Matcher m = p.matcher(pinyin);
                int count = 0;
                int i = 0;
                while (m.find(i)) {
                    count++;
                    i = m.end();
                }
                // More than three wildcards would grow the list to 625 strings or more. They are
                // refused, and the caller falls back to matching on syllable count.
                if (count > 3) {
                    excludeList.clear();
                    return excludeList;
                }
                // The head is taken from the front, its first '_' is filled five ways, and the
                // copies go to the back. Strings with fewer '_' always queue behind those with
                // more. The loop ends when the head has no '_' left, by which time the list holds
                // only filled strings: "a_b_" becomes 25.
                do {
                    p = Pattern.compile("_");
                    m = p.matcher((String) excludeList.get(0));
                    i = 0;
                    count = 0;
                    while (m.find(i)) {
                        i = m.end();
                        count++;
                    }
                    for (int j = 0; j < count; j++) {
                        String tmpstr = excludeList.get(0);
                        String ftmp[] = ((String) excludeList.get(0)).split("_");
                        if (((String) excludeList.get(0)).indexOf("_") == 0) {
                            excludeList.add("一" + tmpstr.substring(1));
                            excludeList.add("丨" + tmpstr.substring(1));
                            excludeList.add("ノ" + tmpstr.substring(1));
                            excludeList.add("丶" + tmpstr.substring(1));
                            excludeList.add("フ" + tmpstr.substring(1));
                        } else if (((String) excludeList.get(0)).indexOf("_") == tmpstr.length() - 1) {
                            excludeList.add(ftmp[0] + "一");
                            excludeList.add(ftmp[0] + "丨");
                            excludeList.add(ftmp[0] + "ノ");
                            excludeList.add(ftmp[0] + "丶");
                            excludeList.add(ftmp[0] + "フ");
                        } else {
                            int index = (((String) excludeList.get(0)).indexOf("_"));
                            excludeList.add(ftmp[0] + "一" + tmpstr.substring(index + 1));
                            excludeList.add(ftmp[0] + "丨" + tmpstr.substring(index + 1));
                            excludeList.add(ftmp[0] + "ノ" + tmpstr.substring(index + 1));
                            excludeList.add(ftmp[0] + "丶" + tmpstr.substring(index + 1));
                            excludeList.add(ftmp[0] + "フ" + tmpstr.substring(index + 1));
                        }

                        // Removing the head after each expansion drops every partly filled string,
                        // including the original, from the multi-wildcard result.
                        excludeList.remove(0);                    }
                } while (((String) excludeList.get(0)).contains("_"));
            } else {
                excludeList.clear();
                return excludeList;
            }

        }
        return excludeList;
    }

    /**
     * Deletes rows flagged as user-added and restores default frequencies, one statement at a time
     * and outside a transaction. Statements that ran before an exception stay applied.
     */
    void clearUserData() {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.execSQL("delete from tb_sgt_pinyin_words where user = 1");
            // Resetting freq to dfreq on every row also undoes the +2000 boosts that
            // addWordToUserDict gave to existing words.
            db.execSQL("update tb_sgt_pinyin_words set freq = dfreq");
            db.execSQL("delete from tb_sgt_pinyin_chars where user = 1");
            db.execSQL("update tb_sgt_pinyin_chars set freq = dfreq");
            db.execSQL("delete from tb_prd where user = 1");
            db.execSQL("update tb_prd set freq = dfreq");
        } catch (Exception e) {
            Log.e("", "exeption: zh_cn.WordDb.clear()");
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }
    }
}
