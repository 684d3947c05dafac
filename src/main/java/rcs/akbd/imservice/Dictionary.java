/*
 * Keeps the enabled language packs and the shared number, phone, symbol-and-number and symbol
 * keypads, and decides which keypad is current for the focused editor. The constructor loads the
 * packs enabled in the default shared preferences, then builds the shared keypads through
 * setOption. startInput picks a keypad from the editor's input class and variation. switchMode and
 * switchKeypad move between modes and across packs. Each of these three ends in applyKeypad, which
 * sets labels, IME action and auto-caps on the chosen keypad. languageIndex and activeIndex
 * address one pack and one of its active keypad sets, and each set is indexed by Conf.orientIdx().
 */
package rcs.akbd.imservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.rcs.velrorex.R;

import java.io.BufferedInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import rcs.akbd.imservice.automata.NoopAutomata;
import rcs.akbd.imservice.automata.SlashAutomata;
import rcs.akbd.imservice.automata.SuggestAutomata;
import rcs.akbd.imservice.keyboard.KeypadLayout;
import rcs.akbd.inf.IKeypad;
import rcs.akbd.inf.ILanguagePack;
import rcs.akbd.languagepack.LanguageConfig;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;

final class Dictionary
{
	/**
	 * Enabled ILanguagePack objects in load order, kept in a raw List and cast at each use; the
	 * cycling methods and the spacebar labels follow this order.
	 */
	private List languagePacks;
	
	/**
	 * Each keypad array has four slots indexed by Conf.orientIdx(). setOption fills them, and most
	 * slots share one layout object, so changing one slot's layout changes the others that share
	 * it.
	 */
	private KeypadLayout[] numberKeypads;
	private KeypadLayout[] phoneKeypads;
	private KeypadLayout[] symbolNumberKeypads;
	private KeypadLayout[] symbolKeypads;
	
	/**
	 * Keypad that applyKeypad configures; null until startInput or a switch assigns it.
	 */
	private KeypadLayout currentKeypad;
	private EditorInfo editorInfo;
	/**
	 * languageIndex selects a pack in languagePacks, and activeIndex selects an entry of that
	 * pack's getActives() list; getCurrentLanguageKeypad clamps both when they run past the end.
	 */
	private int languageIndex;
	private int activeIndex;
	private boolean useDefaultLocale;
	private int mode;				// mode: 0-default, 1-symbol and number, 2-symbol
	private int lastMode;			// mode to return to from the symbol and number keypad: 0-default, 2-symbol
	/**
	 * Two-slot record of a pack position. Slot 1 is written by rememberPosition, applyKeypad moves
	 * it to slot 0 and resets slot 1 to -1, and advanceKeypad jumps back to slot 0; -1 means
	 * empty.
	 */
	private int[] pendingPositions;
	private int[] pendingActiveIndices;
	/**
	 * activeIndex last applied while the current pack's locale equalled the default locale;
	 * getKeypadForLocale restores it when the default locale is requested again.
	 */
	private int savedActiveIndex;
	/**
	 * Either 0 or a single InputType cap flag, recomputed by updateAutoCapsMode at the end of
	 * every applyKeypad.
	 */
	private int autoCapsMode;
	
	Dictionary(final Context context)
	{
		// Must run before the setOption calls, because setOption returns at once while
		// languagePacks is null and the shared keypads would then never be built.
		loadLanguagePacks();
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// With missing preferences the defaults "false" and "0" select the non-scrolling symbol
		// layout and the plain number, phone and symbol-number layouts.
		setOption("opSymbolKeypadScroll", preferences.getString("opSymbolKeypadScroll", "false"));
		setOption("opNumberAndSymbol", preferences.getString("opNumberAndSymbol", "0"));
		
		editorInfo = null;
		this.autoCapsMode = 0;
		mode = MODE_DEFAULT;
		currentKeypad = null;
		useDefaultLocale = true;
		languageIndex = activeIndex = 0;
		pendingPositions = new int[]{-1, -1};
		pendingActiveIndices = new int[]{-1, -1};
		savedActiveIndex = 0;
	}
	
	/**
	 * Parses a raw XML resource into a new KeypadLayout. On any parser or I/O failure it logs and
	 * still returns the layout, which may be empty or only partly filled. The stream is closed in
	 * finally, and errors from close are ignored.
	 */
	private KeypadLayout loadKeypad(final int resId)
	{
		final KeypadLayout keypad = new KeypadLayout();
		BufferedInputStream input = null;
		
		try
		{
			final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			input = new BufferedInputStream(Svc.getContext().getResources().openRawResource(resId));
			parser.setInput(input, "UTF-8");
			keypad.parseLayout(parser);
		}
		catch(Exception e)
		{
			Log.e("", "e: " + getClass().getName());
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if(input != null)
					input.close();
			}
			catch(Exception e)
			{
			}
		}
		
		return keypad;
	}
	
	@SuppressLint({ "ShowToast", "NewApi" })
	private void loadLanguagePack(final String name)
	{
		ILanguagePack pack = null;
		final String classname;
		
		if(name == null || languagePacks == null)
			return;
		
		classname = "rcs.akbd.lang." + name.substring(name.lastIndexOf(".") + 1) + ".LanguagePack";
		
		try
		{
			pack = (ILanguagePack)Class.forName(classname).newInstance();
		}
		catch(Exception e)
		{
			if(Svc.getInstance() != null)
				Toast.makeText(Svc.getContext(), name + " loading failed.", Toast.LENGTH_LONG).show();
			
			Log.e("", "e: " + getClass().getName());
			e.printStackTrace();
		}
		
		if(pack != null)
		{
			// create() runs before the pack joins the list, so every listed pack has been created.
			pack.create();
			languagePacks.add(pack);
		}
	}
	
	/**
	 * Checks each id in LanguageConfig.LANGUAGE_PACK_IDS against its preference string and loads
	 * it only when the string is exactly "true"; a missing preference counts as "false". The
	 * capacity of 3 only sizes the list at the start.
	 */
	private void loadLanguagePacks()
	{
		languagePacks = new ArrayList(3);
		
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Svc.getContext());
		for(String name : LanguageConfig.LANGUAGE_PACK_IDS)
		{
			if(preferences.getString(name, "false").equals("true"))
				loadLanguagePack(name);
		}
	}
	
	/**
	 * Applies only to text-class editors, and only when Op.opAutoCapitalization is set and the
	 * current keypad's name contains "opKeyboard.en_us". It takes the first cap flag found in the
	 * order characters, words, sentences. For example, an inputType with both CAP_WORDS and
	 * CAP_SENTENCES yields CAP_WORDS. The value is then pushed to every pack through the setOption
	 * fall-through branch. Needs editorInfo and currentKeypad to be non-null.
	 */
	private void updateAutoCapsMode()
	{
		switch(editorInfo.inputType & InputType.TYPE_MASK_CLASS)
		{
		case InputType.TYPE_CLASS_TEXT:
			int type = editorInfo.inputType & InputType.TYPE_MASK_FLAGS;
			if(Op.opAutoCapitalization && getCurrentKeypad().name() != null && getCurrentKeypad().name().contains("opKeyboard.en_us"))
			{
				autoCapsMode = 0;
				if((type & InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0)
				{
					autoCapsMode = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
				}
				else if((type & InputType.TYPE_TEXT_FLAG_CAP_WORDS) != 0)
				{
					autoCapsMode = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
				}
				else if((type & InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) != 0)
				{
					autoCapsMode = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
				}
				setOption("op.en.AutoCapitalization", String.valueOf(autoCapsMode));
			}
			else
			{
				autoCapsMode = 0;
			}
			break;
			
		default:
			autoCapsMode = 0;
			break;
		}
	}
	
	@SuppressWarnings("unchecked")
	KeypadLayout getKeypadForLocale(final String locale)
	{
		for(int index = 0; index < languagePacks.size(); ++index)
		{
			final ILanguagePack languagePack = (ILanguagePack)languagePacks.get(index);
			
			if(languagePack.getLocale().equals(locale) == false)
				continue;
			
			if(locale.equals(Locale.getDefault().toString()))
			{
				languageIndex = index;
				activeIndex = savedActiveIndex;
			}
			else
			{
				languageIndex = index;
				activeIndex = 0;
			}
			
			return (KeypadLayout)((IKeypad[])languagePack.getActives().get(activeIndex))[Conf.orientIdx()];
		}
		
		return getCurrentLanguageKeypad();
	}
	
	@SuppressWarnings("unchecked")
	void resetKeypads()
	{
		for(ILanguagePack pack : (List<ILanguagePack>)(List)languagePacks)
		{
			for(IKeypad[] actives : (ArrayList<IKeypad[]>)pack.getActives())
			{
				((KeypadLayout)actives[Conf.orientIdx()]).update();
			}
		}
	}
	
	/**
	 * Request MODE_SYMBOL from default: the keypad goes to MODE_SECONDARY when
	 * Op.opNumberAndSymbol > 0, otherwise to MODE_SYMBOL. A second MODE_SYMBOL request goes from
	 * MODE_SECONDARY to MODE_SYMBOL, or from MODE_SYMBOL back to default. A MODE_SECONDARY request
	 * toggles in and out of MODE_SECONDARY, returning to the mode stored in the field lastMode.
	 * Any other modeType forces MODE_SYMBOL.
	 */
	void switchMode(final int modeType)
	{
		// This local shadows the field: it is the mode before this call, while this.lastMode is
		// the return target that only the MODE_SECONDARY branch reads and writes.
		final int lastMode = mode;
		
		if(modeType == MODE_SYMBOL)
		{
			if(lastMode == MODE_SYMBOL)
			{
				mode = MODE_DEFAULT;
				currentKeypad = getCurrentLanguageKeypad();
			}
			else
			{
				if(lastMode == MODE_SECONDARY)
				{
					mode = MODE_SYMBOL;
					currentKeypad = symbolKeypads[Conf.orientIdx()];
				}
				else
				{
					if(Op.opNumberAndSymbol > 0)
					{
						mode = MODE_SECONDARY;
						currentKeypad = symbolNumberKeypads[Conf.orientIdx()];
					}
					else
					{
						mode = MODE_SYMBOL;
						currentKeypad = symbolKeypads[Conf.orientIdx()];
					}
				}
			}
		}
		else if(modeType == MODE_SECONDARY)
		{
			if(lastMode == MODE_SECONDARY)
			{
				// Field, not local: symbol mode is restored only if it was the mode when
				// MODE_SECONDARY was entered through this branch.
				if(this.lastMode == MODE_SYMBOL)
				{
					mode = MODE_SYMBOL;
					currentKeypad = symbolKeypads[Conf.orientIdx()];
				}
				else
				{
					mode = MODE_DEFAULT;
					currentKeypad = getCurrentLanguageKeypad();
				}
			}
			else
			{
				this.lastMode = mode;
				mode = MODE_SECONDARY;
				currentKeypad = symbolNumberKeypads[Conf.orientIdx()];
			}
		}
		else
		{
			mode = MODE_SYMBOL;
			currentKeypad = symbolKeypads[Conf.orientIdx()];
		}
		
		applyKeypad();
	}
	
	/**
	 * Lays out split keys in r for the current orientation. The four shared keypads are also
	 * update()d after layout; the language pack keypads only get layoutSplitKeys.
	 */
	void layoutKeypads(final Rect r)
	{
		symbolKeypads[Conf.orientIdx()].layoutSplitKeys(r);
		symbolKeypads[Conf.orientIdx()].update();
		
		symbolNumberKeypads[Conf.orientIdx()].layoutSplitKeys(r);
		symbolNumberKeypads[Conf.orientIdx()].update();
		
		phoneKeypads[Conf.orientIdx()].layoutSplitKeys(r);
		phoneKeypads[Conf.orientIdx()].update();
		
		numberKeypads[Conf.orientIdx()].layoutSplitKeys(r);
		numberKeypads[Conf.orientIdx()].update();
		
		@SuppressWarnings("unchecked")
		final List<ILanguagePack> packs = languagePacks;
		for(ILanguagePack pack : packs)
		{
			for(IKeypad[] actives : (ArrayList<IKeypad[]>)pack.getActives())
			{
				((KeypadLayout)actives[Conf.orientIdx()]).layoutSplitKeys(r);
			}
		}
	}
	
	/**
	 * Resets mode to default, then chooses currentKeypad from the input class. Text fields with an
	 * email, subject, password, URI or web variation use the en_US pack's keypad. Other text and
	 * unknown classes use the default locale when useDefaultLocale is set, otherwise the current
	 * pack position. Number and datetime classes get numberKeypads whatever their flags or
	 * variation, and phone fields get phoneKeypads. Must precede applyKeypad, because auto-caps
	 * and the IME action read editorInfo.
	 */
	void startInput(final EditorInfo editorInfo)
	{
		this.editorInfo = editorInfo;
		mode = MODE_DEFAULT;
		final int type = editorInfo.inputType & InputType.TYPE_MASK_CLASS;
		final int variation = editorInfo.inputType & InputType.TYPE_MASK_VARIATION;
		final int flags = editorInfo.inputType & InputType.TYPE_MASK_FLAGS;
		
		switch(type)
		{
		case InputType.TYPE_CLASS_TEXT:
			KeypadLayout keypad = null;
			
			if(variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
				keypad = getKeypadForLocale("en_US");
			else if(variation == InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT)
				keypad = getKeypadForLocale("en_US");
			else if(variation == InputType.TYPE_TEXT_VARIATION_PASSWORD)
			{
				keypad = getKeypadForLocale("en_US");
			}
			else if(variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
			{
				keypad = getKeypadForLocale("en_US");
			}
			else if(variation == InputType.TYPE_TEXT_VARIATION_URI)
				keypad = getKeypadForLocale("en_US");
			else if(variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)
				keypad = getKeypadForLocale("en_US");
			else if(variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
			{
				keypad = getKeypadForLocale("en_US");
			}
			else
			{
				if(useDefaultLocale)
					keypad = getKeypadForLocale(Locale.getDefault().toString());
				else
					keypad = getCurrentLanguageKeypad();
			}
			
			// Password variations force auto-completion off. Other text fields reload the user's
			// preference, but only when Svc.getContext() is non-null; otherwise the previous value
			// stays.
			if(variation == InputType.TYPE_TEXT_VARIATION_PASSWORD)
				setOption("opAutoCompletion", "false");
			else if(variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
				setOption("opAutoCompletion", "false");
			else if(variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
				setOption("opAutoCompletion", "false");
			else
			{
				if(Svc.getContext() != null)
				{
					setOption("opAutoCompletion", PreferenceManager.
							getDefaultSharedPreferences(Svc.getContext()).getString("opAutoCompletion", "false"));
				}
			}
			
			currentKeypad = keypad;
			applyKeypad();
			
			break;
			
		// Signed, decimal and plain numbers all end on the same keypad; the branches differ only
		// in the flag tested.
		case InputType.TYPE_CLASS_NUMBER:
			if((flags & InputType.TYPE_NUMBER_FLAG_SIGNED) != 0)
			{
				currentKeypad = numberKeypads[Conf.orientIdx()];
			}
			else if((flags & InputType.TYPE_NUMBER_FLAG_DECIMAL) != 0)
			{
				currentKeypad = numberKeypads[Conf.orientIdx()];
			}
			else
				currentKeypad = numberKeypads[Conf.orientIdx()];
			
			break;
			
		case InputType.TYPE_CLASS_DATETIME:
			if(variation == InputType.TYPE_DATETIME_VARIATION_DATE)
				currentKeypad = numberKeypads[Conf.orientIdx()];
			else if(variation == InputType.TYPE_DATETIME_VARIATION_TIME)
				currentKeypad = numberKeypads[Conf.orientIdx()];
			else
				currentKeypad = numberKeypads[Conf.orientIdx()];
			
			break;
			
		case InputType.TYPE_CLASS_PHONE:
			currentKeypad = phoneKeypads[Conf.orientIdx()];
			applyKeypad();
			break;
			
		// Because mode was reset to MODE_DEFAULT above, applyKeypad takes its default branch for
		// every keypad chosen here, including number and phone keypads.
		default:
			if(useDefaultLocale)
				currentKeypad = getKeypadForLocale(Locale.getDefault().toString());
			else
				currentKeypad = getCurrentLanguageKeypad();
			
			break;
		}
		
		applyKeypad();
	}
	
	/**
	 * Dispatches on name. Names containing "opLanguagePack." add or remove a pack.
	 * "opAutoCompletion", "opSymbolKeypadScroll" and "opNumberAndSymbol" are handled here. Any
	 * other name is forwarded to every pack. All exceptions, including NumberFormatException from
	 * parseInt, are caught and logged, so a bad value leaves the earlier state.
	 */
	void setOption(final String name, final String value)
	{
		if(name == null || value == null || languagePacks == null)
			return;
		
		try
		{
			if(name.contains("opLanguagePack."))
			{
				// "true" adds the pack unless one whose getName() equals the option name is
				// already loaded; any other value releases and removes the first such pack.
				if(value.equals("true"))
				{
					@SuppressWarnings("unchecked")
					final List<ILanguagePack> packs = (List<ILanguagePack>)(List)languagePacks;
					for(ILanguagePack pack : packs)
					{
						if(pack.getName().equals(name))
							return;
					}
					loadLanguagePack(name);
				}
				else
				{
					for(int index = 0; index < languagePacks.size();++index)
					{
						final ILanguagePack pack = (ILanguagePack)languagePacks.get(index);
						if(pack.getName().equals(name))
						{
							pack.release();
							// Removal shifts later packs down by one and leaves languageIndex
							// unchanged; getCurrentLanguageKeypad clamps it if it now points past
							// the end.
							languagePacks.remove(index);
							break;
						}
					}
				}
			}
			else if(name.equals("opAutoCompletion"))
			{
				// Set per field by startInput; the automata read it from Op.
				Op.opAutoCompletion = Boolean.parseBoolean(value);
			}
			else if(name.equals("opSymbolKeypadScroll"))
			{
				// Scrolling: one layout serves all four orientations with a new SuggestAutomata.
				// Non-scrolling: slots 0 to 2 share ak_symbol, and slot 3 loads a separate layout
				// that reuses slot 0's automata object.
				if(Boolean.parseBoolean(value))
				{
					symbolKeypads = new KeypadLayout[4];
					symbolKeypads[0] = loadKeypad(R.raw.ak_symbol_scrolling_dynamic);
					symbolKeypads[1] = symbolKeypads[0];
					symbolKeypads[2] = symbolKeypads[0];
					symbolKeypads[3] = symbolKeypads[0];
					symbolKeypads[0].setAutomata(new SuggestAutomata());
				}
				else
				{
					symbolKeypads = new KeypadLayout[4];
					symbolKeypads[0] = loadKeypad(R.raw.ak_symbol);
					symbolKeypads[1] = symbolKeypads[0];
					symbolKeypads[2] = symbolKeypads[0];
					symbolKeypads[3] = loadKeypad(R.raw.ak_symbol_division);
					symbolKeypads[0].setAutomata(new SuggestAutomata());
					symbolKeypads[3].setAutomata(symbolKeypads[0].automata());
				}
			}
			else if(name.equals("opNumberAndSymbol"))
			{
				// Values 0 and 1 load the same layouts and 2 loads the "_center" variants; any
				// other value leaves all three arrays as they were. In both branches the number
				// keypad gets SlashAutomata and the other two get NoopAutomata.
				if(Integer.parseInt(value) == 0 || Integer.parseInt(value) == 1)
				{
					symbolNumberKeypads = new KeypadLayout[4];
					symbolNumberKeypads[0] = loadKeypad(R.raw.ak_symbol_number);
					symbolNumberKeypads[1] = symbolNumberKeypads[0];
					symbolNumberKeypads[2] = symbolNumberKeypads[0];
					symbolNumberKeypads[3] = symbolNumberKeypads[0];
					symbolNumberKeypads[0].setAutomata(new NoopAutomata());
					
					phoneKeypads = new KeypadLayout[4];
					phoneKeypads[0] = loadKeypad(R.raw.ak_phone);
					phoneKeypads[1] = phoneKeypads[0];
					phoneKeypads[2] = phoneKeypads[0];
					phoneKeypads[3] = phoneKeypads[0];
					phoneKeypads[0].setAutomata(new NoopAutomata());
					
					numberKeypads = new KeypadLayout[4];
					numberKeypads[0] = loadKeypad(R.raw.ak_number);
					numberKeypads[1] = numberKeypads[0];
					numberKeypads[2] = numberKeypads[0];
					numberKeypads[3] = numberKeypads[0];
					numberKeypads[0].setAutomata(new SlashAutomata());
				}
				else if(Integer.parseInt(value) == 2)
				{
					symbolNumberKeypads = new KeypadLayout[4];
					symbolNumberKeypads[0] = loadKeypad(R.raw.ak_symbol_number_center);
					symbolNumberKeypads[1] = symbolNumberKeypads[0];
					symbolNumberKeypads[2] = symbolNumberKeypads[0];
					symbolNumberKeypads[3] = symbolNumberKeypads[0];
					symbolNumberKeypads[0].setAutomata(new NoopAutomata());
					
					phoneKeypads = new KeypadLayout[4];
					phoneKeypads[0] = loadKeypad(R.raw.ak_phone_center);
					phoneKeypads[1] = phoneKeypads[0];
					phoneKeypads[2] = phoneKeypads[0];
					phoneKeypads[3] = phoneKeypads[0];
					phoneKeypads[0].setAutomata(new NoopAutomata());
					
					numberKeypads = new KeypadLayout[4];
					numberKeypads[0] = loadKeypad(R.raw.ak_number_center);
					numberKeypads[1] = numberKeypads[0];
					numberKeypads[2] = numberKeypads[0];
					numberKeypads[3] = numberKeypads[0];
					numberKeypads[0].setAutomata(new SlashAutomata());
				}
			}
			else
			{
				@SuppressWarnings("unchecked")
				final List<ILanguagePack> packs = (List<ILanguagePack>)(List)languagePacks;
				for(ILanguagePack pack : packs)
				{
					pack.setOption(name, value);
				}
			}
		}
		catch(Exception e)
		{
			Log.e("", "e: " + getClass().getName());
			e.printStackTrace();
		}
	}
	
	/**
	 * Read by startInput for non-special text fields and for unknown input classes.
	 */
	void setUseDefaultLocale(final boolean useDefault)
	{
		useDefaultLocale = useDefault;
	}
	
	/**
	 * Always returns to MODE_DEFAULT. With useDefault, keepPosition steps back with
	 * previousKeypad, otherwise forward with nextKeypad. Without useDefault, from default mode it
	 * calls advanceKeypad, which may jump to a remembered position. From a symbol or number mode
	 * it only returns to the current language keypad without moving.
	 */
	void switchKeypad(boolean useDefault, boolean keepPosition)
	{
		final int lastMode = mode;
		mode = MODE_DEFAULT;
		if(useDefault)
		{
			currentKeypad = keepPosition ? previousKeypad() : nextKeypad();
		}
		else
		{
			if(lastMode == MODE_DEFAULT)
				currentKeypad = advanceKeypad();
			else
				currentKeypad = getCurrentLanguageKeypad();
		}
		
		applyKeypad();
	}
	
	/**
	 * Records only in default mode, so a position is never taken while a symbol or number keypad
	 * is shown; applyKeypad then promotes it to slot 0.
	 */
	void rememberPosition()
	{
		if(mode == MODE_DEFAULT)
		{
			pendingPositions[1] = languageIndex;
			pendingActiveIndices[1] = activeIndex;
		}
	}
	
	/**
	 * Needs currentKeypad to be non-null and at least one loaded pack; with none,
	 * getCurrentLanguageKeypad clamps languageIndex to -1 and the list lookup throws. Only default
	 * and symbol modes update the divider items; MODE_SECONDARY skips both branches.
	 */
	public void applyKeypad()
	{
		// Promotes a position taken by rememberPosition since the last apply into slot 0 and
		// empties slot 1. advanceKeypad therefore jumps only if another rememberPosition happens
		// before it.
		if(pendingPositions[1] >= 0)
		{
			pendingPositions[0] = pendingPositions[1];
			pendingActiveIndices[0] = pendingActiveIndices[1];
			pendingPositions[1] = -1;
			pendingActiveIndices[1] = -1;
		}
		
		// Called for its clamping of languageIndex and activeIndex, so the lookup on the next line
		// stays in range; the returned keypad is not used here.
		getCurrentLanguageKeypad();
		if(((ILanguagePack)languagePacks.get(languageIndex)).getLocale().equals(Locale.getDefault().toString()))
			savedActiveIndex = activeIndex;
		
		currentKeypad.setMode(0);
		if(mode == MODE_DEFAULT)
		{
			currentKeypad.updateDivItems(null, -78, currentKeypad.automata().getSymbols(1));
			currentKeypad.applyInputType(editorInfo);
		}
		else if(mode == MODE_SYMBOL)
		{
			// Scrolling symbols come from the language keypad's automata, not from the symbol
			// keypad's own, so they follow the current language.
			if(Op.opSymbolKeypadScroll)
				currentKeypad.updateDivItems("divScrollingSymbols", -78, getCurrentLanguageKeypad().automata().getSymbols(0));
			boolean state = getCurrentLanguageKeypad().automata().ask(60) == 60;
			currentKeypad.setToggleState(state, true);
		}
		
		currentKeypad.applySpacebarLabels(getLanguageLabels());
		currentKeypad.setDigitLabels(Op.getRepresentSymbols());
		currentKeypad.applyImeAction(Svc.getContext(), editorInfo);
		
		updateAutoCapsMode();
	}
	
	KeypadLayout getCurrentKeypad()
	{
	    return currentKeypad;
	}
	
	/**
	 * Clamps before reading. If languageIndex is past the end, as after a pack is removed, it
	 * moves to the last pack and that pack's last active set. For example, with 2 packs and
	 * languageIndex 2, it becomes index 1 with activeIndex at size-1. Otherwise, only an
	 * out-of-range activeIndex is pulled back to the pack's last set.
	 */
	KeypadLayout getCurrentLanguageKeypad()
	{
		if(languageIndex >= languagePacks.size())
		{
			languageIndex = languagePacks.size() - 1;
			activeIndex = Math.max(0, ((ILanguagePack)languagePacks.get(languageIndex)).getActives().size() - 1);
		}
		else if(activeIndex >= ((ILanguagePack)languagePacks.get(languageIndex)).getActives().size())
		{
			activeIndex = Math.max(0, ((ILanguagePack)languagePacks.get(languageIndex)).getActives().size() - 1);
		}
		
		return (KeypadLayout)((IKeypad[])((ILanguagePack)languagePacks.get(languageIndex)).getActives().get(activeIndex))[Conf.orientIdx()];
	}

	/**
	 * With pack A holding 2 active sets and pack B holding 1, repeated calls move through (A,0),
	 * (A,1), (B,0) and back to (A,0).
	 */
	KeypadLayout nextKeypad()
	{
		/*
		 * In the same language pack, show the next keypad
		 */
		if(activeIndex + 1 >= ((ILanguagePack)languagePacks.get(languageIndex)).getActives().size())
		{
			/*
			 * Move to the next language pack
			 */
			languageIndex = (languageIndex + 1) % languagePacks.size();
			activeIndex = 0;
		}
		else
			activeIndex++;
		
		/*
		 * Get the current keyboard from the specified language pack
		 */
		return (KeypadLayout)((IKeypad[])((ILanguagePack)languagePacks.get(languageIndex)).getActives().get(activeIndex))[Conf.orientIdx()];
	}
	
	/**
	 * Mirrors nextKeypad. With A holding 2 active sets and B holding 1, calls from (A,0) go to
	 * (B,0), then (A,1), then (A,0); a wrap always lands on the target pack's last active set.
	 */
	KeypadLayout previousKeypad()
	{
		/*
		 * In the same language pack, show the previous keypad
		 */
		if(activeIndex - 1 < 0)
		{
			/*
			 * Move to the previous language pack
			 */
			languageIndex = languageIndex - 1 < 0 ? languagePacks.size() - 1 : languageIndex - 1;
			activeIndex =  ((ILanguagePack)languagePacks.get(languageIndex)).getActives().size() - 1;
		}
		else
			activeIndex--;
		
		/*
		 * Get the current keyboard from the specified language pack
		 */
		return (KeypadLayout)((IKeypad[])((ILanguagePack)languagePacks.get(languageIndex)).getActives().get(activeIndex))[Conf.orientIdx()];
	}
	
	/**
	 * Calls nextKeypad unless both slots hold a position and slot 0 differs from where the keypad
	 * is now. For example, remember (A,0), apply, move to (B,0), remember again: the next call
	 * jumps straight back to (A,0).
	 */
	KeypadLayout advanceKeypad()
	{
		if(pendingPositions[0] < 0 || pendingPositions[1] < 0 || (pendingPositions[0] == languageIndex && pendingActiveIndices[0] == activeIndex))
			return nextKeypad();
		
		languageIndex = pendingPositions[0];
		activeIndex = pendingActiveIndices[0];
		
		return getCurrentLanguageKeypad();
	}
	
	/**
	 * Returns three {long, short} name pairs. Row 0 names the pack previousKeypad would land in,
	 * row 1 the current pack, and row 2 the pack nextKeypad would land in. A neighbour inside the
	 * same pack repeats the current pack's names. With A holding 2 sets and B holding 1, at (A,0)
	 * the rows are B, A, A, and at (A,1) they are A, A, B.
	 */
	String[][] getLanguageLabels()
	{
		final String[][] labels = new String[3][2];
		
		if(activeIndex - 1 < 0)
		{
			if(languageIndex - 1 < 0)
			{
				labels[0][0] = ((ILanguagePack)languagePacks.get(languagePacks.size() - 1)).getLongLanguage();
				labels[0][1] = ((ILanguagePack)languagePacks.get(languagePacks.size() - 1)).getShortLanguage();
			}
			else
			{
				labels[0][0] = ((ILanguagePack)languagePacks.get(languageIndex - 1)).getLongLanguage();
				labels[0][1] = ((ILanguagePack)languagePacks.get(languageIndex - 1)).getShortLanguage();
			}
		}
		else
		{
			labels[0][0] = ((ILanguagePack)languagePacks.get(languageIndex)).getLongLanguage();
			labels[0][1] = ((ILanguagePack)languagePacks.get(languageIndex)).getShortLanguage();
		}
		
		labels[1][0] = ((ILanguagePack)languagePacks.get(languageIndex)).getLongLanguage();
		labels[1][1] = ((ILanguagePack)languagePacks.get(languageIndex)).getShortLanguage();
		
		if(activeIndex + 1 >= ((ILanguagePack)languagePacks.get(languageIndex)).getActives().size())
		{
			if(languageIndex + 1 >= languagePacks.size())
			{
				labels[2][0] = ((ILanguagePack)languagePacks.get(0)).getLongLanguage();
				labels[2][1] = ((ILanguagePack)languagePacks.get(0)).getShortLanguage();
			}
			else
			{
				labels[2][0] = ((ILanguagePack)languagePacks.get(languageIndex + 1)).getLongLanguage();
				labels[2][1] = ((ILanguagePack)languagePacks.get(languageIndex + 1)).getShortLanguage();
			}
		}
		else
		{
			labels[2][0] = ((ILanguagePack)languagePacks.get(languageIndex)).getLongLanguage();
			labels[2][1] = ((ILanguagePack)languagePacks.get(languageIndex)).getShortLanguage();
		}
		
		return labels;
	}
	
    int getMode()
    {
        return mode;
    }
	
	int getAutoCapsMode()
	{
		return autoCapsMode;
	}
	
	/**
	 * Releases every pack and drops all keypad references. Afterwards setOption and
	 * loadLanguagePack return early because languagePacks is null.
	 */
	void release()
	{
		currentKeypad = null;
		editorInfo = null;
		numberKeypads = null;
		phoneKeypads = null;
		symbolNumberKeypads = null;
		symbolKeypads = null;
		
		if(languagePacks != null)
		{
			@SuppressWarnings("unchecked")
			final List<ILanguagePack> packs = (List<ILanguagePack>)(List)languagePacks;
			
			for(ILanguagePack p : packs)
			{
				p.release();
			}
			
			languagePacks.clear();
			languagePacks = null;
		}
	}
	
	/**
	 * Values switchMode, rememberPosition and applyKeypad compare mode against.
	 */
	static final int MODE_DEFAULT = 0;
	static final int MODE_SECONDARY = 1;
	static final int MODE_SYMBOL = 2;
}
