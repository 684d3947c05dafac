/*
 * Registry of tool panels keyed by integer id, built once in the constructor, that forwards
 * configuration changes, data, show/hide listeners and show/hide requests to them. showTool and
 * switchToTool first find a tool that is already shown, and do nothing if it is the requested one.
 * switchToTool then also hides that tool after showing the new one, while showTool leaves it
 * shown. releaseAll frees each tool and sets the map to null; a repeated call returns at once.
 */
package rcs.akbd.imservice;

import android.annotation.SuppressLint;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import rcs.akbd.imservice.toolbar.ReorderToolbar;
import rcs.akbd.imservice.toolbar.ToolbarReorderView;
import rcs.akbd.inf.ITool;
import rcs.keyboard.tool.SpeechToolView;
import rcs.keyboard.tool.ClipboardTool;
import rcs.keyboard.tool.CommonEditorView;
import rcs.keyboard.tool.CommonPickerView;
import rcs.keyboard.tool.FontSizeSetterTool;
import rcs.keyboard.tool.KeypadSizeSetterTool;
import rcs.keyboard.tool.LanguageTool;
import rcs.keyboard.tool.SymbolEditor;
import rcs.keyboard.tool.SymbolPicker;
import rcs.keyboard.tool.SymbolUpdateInfoTool;
import rcs.keyboard.tool.TextEditTool;
import rcs.keyboard.tool.UpdateInfoPopup;

final class ToolController
{
	/**
	 * Raw HashMap from Integer id to ITool; the ids are not contiguous (2, 5 and 6 are absent, for
	 * example), so single-tool methods check containsKey first. HashMap gives no iteration order,
	 * so "the first shown tool" found by a scan is not tied to insertion order.
	 */
	private HashMap tools;
	
	@SuppressLint("UseSparseArrays")
	ToolController()
	{
		tools = new HashMap();
		tools.put(0, new TextEditTool());
		tools.put(1, new ClipboardTool());
		tools.put(3, new SpeechToolView());
		tools.put(4, new LanguageTool());
		tools.put(7, new KeypadSizeSetterTool());
		tools.put(8, new CommonPickerView());
		tools.put(9, new CommonEditorView());
		tools.put(10, new SymbolPicker());
		tools.put(12, new SymbolEditor());
		tools.put(15, new FontSizeSetterTool());
		tools.put(20, new ReorderToolbar());
		tools.put(21, new ToolbarReorderView());
		
		tools.put(18, new UpdateInfoPopup());
		tools.put(19, new SymbolUpdateInfoTool());
	}
	
	void onConfigurationChanged()
	{
		@SuppressWarnings("unchecked")
		final Collection<ITool> values = tools.values();
		
		for(ITool tool : values)
		{
			tool.onConfigurationChanged();
		}
	}
	
	/**
	 * Null data or an unknown id is ignored; the int id is autoboxed, so it matches the Integer
	 * keys.
	 */
	void setToolData(final int toolId, final Map data)
	{
		if(data == null || tools.containsKey(toolId) == false)
			return;
		
		((ITool)tools.get(toolId)).setData(data);
	}
	
	void setAllToolData(final Map data)
	{
		if(data == null)
			return;
		
		@SuppressWarnings("unchecked")
		final Collection<ITool> values = tools.values();
		
		for(ITool t : values)
		{
			t.setData(data);
		}
	}
	
	void setShowHideListener(final ITool.OnToolShowHideListener listener)
	{
		@SuppressWarnings("unchecked")
		final Collection<ITool> values = tools.values();
		
		for(ITool tool : values)
		{
			tool.setOnToolShowHideListener(listener);
		}
	}
	
	boolean isToolShown(int toolId)
	{
		return (tools.containsKey(Integer.valueOf(toolId)) == true) ? ((ITool)tools.get(Integer.valueOf(toolId))).isShown() : false;
	}
	
	/**
	 * Shows the requested tool without hiding the one already shown, unlike switchToTool.
	 */
	void showTool(final int toolId)
	{
		ITool shownTool;
		
		if(tools.containsKey(toolId) == false)
			return;
		
		shownTool = null;
		
		@SuppressWarnings("unchecked")
		final Collection<ITool> values = tools.values();
		
		for(ITool tool : values)
		{
			if(tool.isShown() == true)
			{
				shownTool = tool;
				break;
			}
		}
		
		if(tools.get(toolId) == shownTool)
			return;
		
		((ITool)tools.get(toolId)).show();
	}
	
	boolean isAnyToolShown()
	{
		@SuppressWarnings("unchecked")
		final Collection<ITool> values = tools.values();
		
		for(ITool tool : values)
		{
			if(tool.isShown() == true)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Hides and reshows only the first shown tool the scan finds.
	 */
	void reshowActiveTool()
	{
		@SuppressWarnings("unchecked")
		final Collection<ITool> values = tools.values();
		
		for(ITool tool : values)
		{
			if(tool.isShown() == true)
			{
				tool.hide();
				tool.show();
				break;
			}
		}
	}
	
	/**
	 * The new tool is shown before the previous one is hidden.
	 */
	void switchToTool(final int toolId)
	{
		ITool shownTool;
		
		if(tools.containsKey(toolId) == false)
			return;
		
		shownTool = null;
		
		@SuppressWarnings("unchecked")
		final Collection<ITool> values = tools.values();
		
		for(ITool tool : values)
		{
			if(tool.isShown() == true)
			{
				shownTool = tool;
				break;
			}
		}
		
		if(tools.get(toolId) == shownTool)
			return;
		
		((ITool)tools.get(toolId)).show();
		
		if(shownTool != null)
			shownTool.hide();
	}
	
	/**
	 * Each tool decides for itself in hideIfAble whether it hides; hideAllTools hides them all
	 * unconditionally.
	 */
	void hideAllIfAble()
	{
		@SuppressWarnings("unchecked")
		final Collection<ITool> values = tools.values();
		
		for(ITool t : values)
		{
			t.hideIfAble();
		}
	}
	
	void hideTool(final int toolId)
	{
		if(tools.containsKey(toolId) == false)
			return;
		
		((ITool)tools.get(toolId)).hide();
	}
	
	void hideAllTools()
	{
		@SuppressWarnings("unchecked")
		final Collection<ITool> values = tools.values();
		
		for(ITool t : values)
		{
			t.hide();
		}
	}
	
	void releaseAll()
	{
		if(tools == null)
			return;
		
		@SuppressWarnings("unchecked")
		final Collection<ITool> values = tools.values();
		
		for(ITool t : values)
		{
			t.free();
		}
		
		tools = null;
	}
}
