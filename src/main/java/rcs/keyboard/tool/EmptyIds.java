/*
 * Public final class with no members; it holds nothing.
 */
package rcs.keyboard.tool;

public final class EmptyIds {
}
