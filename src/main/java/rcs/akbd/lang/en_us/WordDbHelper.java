/*
 * Keeps an SQLite store of single words with usage counts and of ordered word pairs, and answers
 * suggestion queries from it. Recording a typed word bumps or inserts that word and its pair with
 * the previous word inside one transaction, then returns the most frequent followers of the word.
 * Prefix and next-word lookups each return at most ten words ordered by frequency, and
 * getClosestWord picks the stored word nearest by edit distance. Each public method is
 * synchronized, opens the database itself and closes it in finally, and on failure logs the error
 * and returns whatever it had gathered.
 */
package rcs.akbd.lang.en_us;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * word相关数据库辅助类.
 *
 * The lookups run on the main thread and on the suggestion worker, and each closes the one
 * database the helper holds, so they run one at a time.
 */
final class WordDbHelper extends SQLiteOpenHelper {

	private static String DB_NAME = "en_us.db";
	private static int DB_VERSION = 1;

	/**
	 * Cap on rows with user = 1, applied separately to each table, and checked only when a new row
	 * is about to be inserted.
	 */
	private static final int MAX_USER_WORDS = 1000;// 用户自定义单词的最大数量

	/**
	 * 构造.
	 */
	WordDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Rows inserted later without naming user or freq start with user = 1 and freq = 0; the unique
	 * constraints mean a word or a pre/post pair appears only once.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建单词表，注意，user字段: 0=builtin, 1=user
		db.execSQL("create table if not exists tb_sgt("
						+ "_id integer primary key, "
						+ "word not null, "
						+ "freq integer default(0), "
						+ "user integer default(1), "
						+ "unique(word)"
						+ ")");

		// 创建单词搭配表，注意，user字段: 0=builtin, 1=user
		db.execSQL("create table if not exists tb_prd("
						+ "_id integer primary key, "
						+ "pre not null, "
						+ "post not null, "
						+ "freq integer default(0), "
						+ "user integer default(1), "
						+ "unique(pre, post)"
						+ ")");

		// 执行创建索引语句
		db.execSQL("create index idx_sgt_word ON tb_sgt(word)");
		db.execSQL("create index idx_prd_pre ON tb_prd(pre)");
		db.execSQL("create index idx_prd_post ON tb_prd(post)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * 计算相异度(编辑距离).
	 *
	 * @return 两个字符串之间的编辑距离
	 */
	private static int editDistance(String lStr, String hStr) {

		// Uses the shorter string as the outer loop, so the two rolling rows are sized by the
		// longer one.
		String origin = lStr.length() <= hStr.length()? lStr: hStr;
		String target = lStr.length() <= hStr.length()? hStr: lStr;

		// 初始化旧的一行
		int[] old = new int[target.length() + 1];
		// Row for an empty prefix of origin: reaching j characters of target takes j insertions.
		for (int j = 0; j < old.length; j++)
			old[j] = j;

		// 初始化新的一行
		int[] now = new int[target.length() + 1];

		for (int i = 0; i < origin.length(); i++) {
			// 设置第一列
			now[0] = i + 1;

			// 遍历本行
			for (int j = 0; j < target.length(); j++) {
				// Each cell is the cheapest of three moves from its left, upper and upper-left
				// neighbours.
				int insert = now[j] + 1;    // 插入
				int delete = old[j + 1] + 1;  // 删除
				int replace = old[j] // 替换
								+ (origin.charAt(i) == target.charAt(j)? 0: 1);

				int cost = insert;
				if (cost > delete)
					cost = delete;
				if (cost > replace)
					cost = replace;
				now[j + 1] = cost;
			}

			// 用新的覆盖旧的
			for (int j = 0; j < old.length; j++)
				old[j] = now[j];
		}

		// For "cat" against "cart" the last cell is 1, a single inserted 'r'.
		return now[target.length()];
	}

	/**
	 * 取最接近的字符串(为简化处理，<br>
	 * 只取单词长度在14(含)以内的)(耗时).
	 *
	 * @return	相接近的字符串(如果没有则返回原字符串)
	 */
	synchronized String getClosestWord(String str) {
		// Inputs over 14 characters come back unchanged without a query.
		if (str.length() > 14)// 太长就算了
			return str;

		String ret = str;
		List<String> list = new ArrayList<String>(10);

		Cursor cursor = null;
		SQLiteDatabase db = null;

		try {
			// 创建数据库连接
			db = this.getReadableDatabase();
			if (db == null)
				return str;

			// 构造查询的sql
			StringBuilder sb = new StringBuilder(str).append('%');
			// Puts '%' before every character, so "abc" becomes "%a%b%c%" and matches any word
			// holding a, b, c in that order.
			for (int i = str.length() - 1; i >= 0; --i)
				sb.insert(i, '%');

			String quote = sb.toString();
			String sql = "select word "
							+ " from tb_sgt "
							+ "where word like ? "
							+ "order by freq desc";

			// 查询
			cursor = db.rawQuery(sql, new String[]{quote});
			// With no match the input itself is returned.
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext())
					list.add(cursor.getString(0));
			} else {
				return str;
			}
		} catch (Exception e) {
			// A failure mid-read still leaves the rows already collected in list for the distance
			// step.
			Log.e("", "e: " + getClass().getName());
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		// 从给定结果中计算相异度并取其下的那个单词
		if (list.size() > 0) {
			// Only a strictly smaller distance replaces the pick, so on a tie the earlier row
			// wins, which is the higher-frequency word.
			int index = 0;
			int min = Integer.MAX_VALUE;
			int size = list.size();
			int distance = 0;
			String word = null;

			for (int i = 0; i < size; ++i) {
				word = list.get(i);
				distance = editDistance(str, word);
				if (distance < min) {
					min = distance;
					index = i;
				}
			}

			ret = list.get(index);
		}

		return ret;
	}

	/**
	 * 清空所有用户自定义的单词.
	 *
	 */
	synchronized void clearUserData() {

		SQLiteDatabase db = null;

		try {
			db = this.getWritableDatabase();

			// User words are removed, while built-in words stay with their counts reset to zero.
			db.execSQL("delete from tb_sgt where user = 1");
			db.execSQL("update tb_sgt set freq = 0");

			db.execSQL("delete from tb_prd where user = 1");
			db.execSQL("update tb_prd set freq = 0");
		} catch (Exception e) {
			Log.e("", "e: " + getClass().getName());
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
	}


	/**
	 * 记录单词并返回搭配词语数组.
	 *
	 * @param words
	 * 				0 - 前面的单词,
	 * 				1 - 当前单词.
	 */
	synchronized String[] recordAndGetNextWords(String[] words) {
		// A null array or an empty current word records nothing and returns an empty array.
		if (words == null
				|| words[1] == null
				|| words[1].length() == 0)
			return new String[0];

		// words[0] may be null or empty, and then only the single word is recorded.
		String pre = words[0];
		String post = words[1];
		List<String> list = new ArrayList<String>(10);

		Cursor cursor = null;
		SQLiteDatabase db = null;

		try {
			ContentValues values1 = new ContentValues();
			ContentValues values2 = new ContentValues();
			values1.put("word", post);
			values2.put("pre", pre);
			values2.put("post", post);

			db = this.getWritableDatabase();
			if (db == null)
				return new String[0];

			// Both tables are changed in one transaction, so a failure partway undoes the whole
			// record.
			db.beginTransaction();

			// 查询是否已经存在
			boolean contain = false;
			cursor = db.rawQuery("select count(*) from tb_sgt where word = ?", new String[]{post});
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					int count = cursor.getInt(0);
					contain = count >= 1;
				}
				cursor.close();
			}

			boolean full = false;
			// A known word, built-in or user, just gets its count raised by one.
			if (contain) {// 已经存在，更新频度
				db.execSQL("update tb_sgt set freq = freq + 1 where word = ?", new String[]{post});
			} else {// 不存在，加入
				cursor = db.rawQuery("select count(*) from tb_sgt where user = 1", null);
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						int count = cursor.getInt(0);
						full = count >= MAX_USER_WORDS;
					}
					cursor.close();
				}

				// 如果已经满了，则删除频率最小的一条
				if (full)
					db.execSQL("delete from tb_sgt where (select _id from tb_sgt where 1 = user and (select min(freq) from tb_sgt where 1 = user) = freq order by _id asc limit 1) = _id");

				// A new word starts at freq 0 and user 1 from the column defaults.
				db.execSQL("insert into tb_sgt(word) values(?)", new String[]{post});
			}

			if (pre != null && pre.length() != 0) {
				// 查询是否已经存在
				cursor = db.rawQuery("select count(*) from tb_prd where pre = ? and post = ?", new String[]{pre, post});
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						int count = cursor.getInt(0);
						contain = count >= 1;
					}
					cursor.close();
				}

				if (contain) {// 已经存在，更新频度
					db.execSQL("update tb_prd set freq = freq + 1 where pre = ? and post = ?", new String[]{ pre, post});
				} else {// 不存在，加入
					cursor = db.rawQuery("select count(*) from tb_prd where user = 1", null);
					if (cursor != null && cursor.getCount() > 0) {
						while (cursor.moveToNext()) {
							int count = cursor.getInt(0);
							full = count >= MAX_USER_WORDS;
						}
						cursor.close();
					}

					// 如果已经满了，则删除频率最小的一条
					if (full)
						db.execSQL("delete from tb_prd where (select _id from tb_prd where 1 = user and (select min(freq) from tb_prd where 1 = user) = freq order by _id asc limit 1) = _id");

					db.execSQL("insert into tb_prd(pre, post) values(?, ?)", new String[]{pre, post});
				}
			}

			// 把接下来最可能的一些单词专出来
			cursor = db.rawQuery("select post from tb_prd where pre = ? order by freq desc limit 10", new String[]{post});
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext())
					list.add(cursor.getString(0));
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("", "e: " + getClass().getName());
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null) {
				// endTransaction commits only if setTransactionSuccessful was reached; otherwise
				// the changes roll back.
				db.endTransaction();
				db.close();
			}
		}

		String[] retWords = new String[list.size()];
		list.toArray(retWords);

		return retWords;
	}

	/**
	 * 获取对应前缀的单词联想(耗时).
	 *
	 */
	synchronized String[] getWordSuggestions(String head) {
		if (head == null
				|| head.length() == 0)
			return new String[0];

		List<String> list = new ArrayList<String>(10);
		Cursor cursor = null;
		SQLiteDatabase db = null;

		try {
			db = this.getReadableDatabase();
			if (db == null)
				return new String[0];

			// Matches stored words that start with head, for example "th" matching "the" and
			// "this".
			String sql = head + '%';
			cursor = db.query("tb_sgt",
								new String[]{"word"},
								"word like ?",
								new String[]{sql},
								null,
								null,
								"freq desc",
								"10"
							);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext())
					list.add(cursor.getString(0));
			} else {
				// No match gives an empty array.
				return new String[0];
			}
		} catch (Exception e) {
			Log.e("", "e: " + getClass().getName());
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		String[] retWords = new String[list.size()];
		list.toArray(retWords);

		return retWords;
	}

	/**
	 * 获取对应当前词语的下一个单词联想.
	 *
	 */
	synchronized String[] getNextWords(String word) {
		if (word == null
				|| word.length() == 0)
			return new String[0];

		List<String> list = new ArrayList<String>(10);
		Cursor cursor = null;
		SQLiteDatabase db = null;

		try {
			db = this.getReadableDatabase();
			if (db == null)
				return new String[0];

			// Reads the recorded followers of word from the pair table, capped at ten by
			// frequency.
			cursor = db.query("tb_prd",
								new String[]{"post"},
								"pre = ?",
								new String[]{word},
								null,
								null,
								"freq desc",
								"10"
							);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext())
					list.add(cursor.getString(0));
			} else {
				return new String[0];
			}
		} catch (Exception e) {
			Log.e("", "e: " + getClass().getName());
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		String[] retWords = new String[list.size()];
		list.toArray(retWords);

		return retWords;
	}

}
