/*
 * Describes a language pack with create and release hooks, string options, an untyped list of
 * active items, and name and locale queries.
 */
package rcs.akbd.inf;

import java.util.ArrayList;

public interface ILanguagePack {
    public void create();

    public void setOption(String str, String str2);

    public ArrayList getActives();

    public String getName();

    public String getLongLanguage();

    public String getShortLanguage();

    public String getLocale();

    public void release();
}
