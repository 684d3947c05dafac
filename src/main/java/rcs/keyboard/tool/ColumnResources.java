/*
 * Fixed int constants, one per named column entry; as compile-time constants Java inlines them
 * into any class that reads them, so a changed value needs those classes recompiled.
 */
package rcs.keyboard.tool;

public final class ColumnResources {
    public static final int ak_commoneditor_col_add = 0x7f080004;
    public static final int ak_commoneditor_col_add_hint = 0x7f080005;
    public static final int ak_commoneditor_col_common = 0x7f080006;
    public static final int ak_commonpicker_col_common = 0x7f080003;
    public static final int ak_commonpicker_col_empty = 0x7f080002;
    public static final int ak_symboleditor_col_symbol = 0x7f080001;
    public static final int ak_symbolpicker_col_symbol = 0x7f080000;
}
