/*
 * Keeps one StringBuilder as an editable text buffer and exposes append, delete-last, delete-at,
 * replace, reset and substring operations on it. builder() returns the live buffer itself, so any
 * edit made through it is seen by every other method here.
 */
package rcs.akbd.util;

import rcs.akbd.inf.IComposer;

public final class Composer implements IComposer
{
	private StringBuilder buffer;


	public Composer()
	{
		buffer = new StringBuilder();
	}


	@Override
	public void append(char c)
	{
		buffer.append(c);
	}


	@Override
	public void append(String text)
	{
		buffer.append(text);
	}


	@Override
	public StringBuilder builder()
	{
		return buffer;
	}


	@Override
	public char charAt(int index)
	{
		// An empty buffer yields char 0 for any index. On a non-empty buffer the index goes
		// straight to StringBuilder.charAt.
		return buffer.length() > 0 ? buffer.charAt(index) : (char)0;
	}


	@Override
	public void delete()
	{
		// Removes the final character and does nothing when the buffer is empty.
		if (buffer.length() > 0)
			buffer.deleteCharAt(buffer.length() - 1);
	}
	

	@Override
	public void deleteAt(int index)
	{
		if (buffer.length() > 0)
			buffer.deleteCharAt(index);
	}
	

	@Override
	public char last()
	{
		return buffer.length() > 0 ? buffer.charAt(buffer.length() - 1) : (char)0;
	}


	@Override
	public int length()
	{
		return buffer.length();
	}


	@Override
	public void replace(String string)
	{
		// Clears the buffer in place rather than allocating a new one, so a reference obtained
		// from builder() still points at the current text.
		buffer.setLength(0);
		buffer.append(string);
	}


	@Override
	public void reset()
	{
		buffer.setLength(0);
	}


	@Override
	public String string()
	{
		return buffer.toString();
	}


	@Override
	public String substring(int start)
	{
		return buffer.substring(start);
	}


	@Override
	public String substring(int start, int end)
	{
		return buffer.substring(start, end);
	}


	@Override
	public String toString()
	{
		return buffer.toString();
	}
}
