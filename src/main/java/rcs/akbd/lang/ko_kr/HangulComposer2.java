/*
 * Turns single key presses into composed Hangul text in an IComposer buffer, one syllable at a
 * time. appendChar classifies each key as an initial, medial, final or other key, advances a small
 * state machine over the three-entry slots array, and hands the chosen jamo to applyJamo.
 * applyJamo replaces the character still being composed at the end of the buffer and appends
 * anything that has become final. The fields state, slots and current are shared by the instance
 * methods and are rebuilt by reset, loadJamo and delete. After edits the whole buffer text is
 * posted as a query to the worker: on every delete, and on appends when Op.opAutoCompletion is
 * set.
 */
package rcs.akbd.lang.ko_kr;

import java.util.Arrays;

import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Work;

public class HangulComposer2 extends KoreanAutomata
{
	/**
	 * Role values double as indexes into slots, so slots[state] is the jamo being edited while
	 * state is 0, 1 or 2. The TYPE_ values below use the same numbers and are compared against the
	 * same state field.
	 */
	public static final int ROLE_INITIAL = 0;
	public static final int ROLE_MEDIAL = 1;
	public static final int ROLE_FINAL = 2;
	public static final int ROLE_OTHER = 3;
	
	public static final int NO_JAMO = -1;
	
	public static final int TYPE_INITIAL	= 0;
	public static final int TYPE_MEDIAL		= 1;
	public static final int TYPE_FINAL		= 2;
	public static final int TYPE_OTHER		= 3;
	
	/**
	 * Pending states lie outside 0..2 so they never serve as a slot index; applyJamo uses them to
	 * emit the held character before starting the next one.
	 */
	public static final int STATE_INITIAL_PENDING	= 6;
	public static final int STATE_MEDIAL_PENDING	= 7;
	public static final int STATE_FINAL_PENDING	= 8;
	
	/**
	 * Each outer entry is a group and each inner array a row. An other key steps along a row
	 * through nextInTable, and a key in the same group jumps to the next row's first entry through
	 * nextRowHead.
	 */
	private static final int initialCombinations[][][] =
	{
		{
			{ 0x3145, 0x3146 },
			{ 0x3148, 0x314a, 0x3149 },
		},
		{
			{ 0x3147, 0x314e },
			{ 0x3141, 0x314d, 0x3143 },
			{ 0x3142 },
		},
		{
			{ 0x3134, 0x314c, 0x3138 },
			{ 0x3137 },
		},
		{
			{ 0x3131, 0x314b, 0x3132 },
			{ 0x3139 },
		},
	};
	
	private static final int medialCombinations[][][] = 
	{
		{
			{ 0x3157, 0x315b },
			{ 0x315c, 0x3160 },
		},
		{
			{ 0x314F, 0x3151 },
			{ 0x3153, 0x3155 },
		},
		{
			{ 0x3163, 0x3162 },
			{ 0x3161 },
		},
	};
	
	private static final int finalCombinations[][][] =
	{
		{
			{ 0x3146, 0x3145 },
			{ 0x3148, 0x314a },
		},
		{
			{ 0x3134, 0x3136 },
			{ 0x3147, 0x314e },
		},
		{
			{ 0x3139, 0x313b, 0x313e },
			{ 0x3141 },
			{ 0x3137, 0x314c },
		},
		{
			{ 0x3131, 0x3132, 0x314b },
			{ 0x3142, 0x314d },
		},
	};
	
	/**
	 * Positions in these three lists are the index numbers used by composeSyllable and loadJamo,
	 * so the lists hold 19, 21 and 27 entries to fit the multipliers 21*28 and 28.
	 */
	private static final int[] INITIAL_JAMOS =
	{
		0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141, 0x3142,0x3143, 0x3145, 0x3146,
		0x3147, 0x3148, 0x3149, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e,
	};
	
	private static final int[] MEDIAL_JAMOS =
	{
		0x314F, 0x3150, 0x3151, 0x3152, 0x3153, 0x3154, 0x3155, 0x3156,0x3157, 0x3158, 
		0x3159, 0x315a, 0x315b, 0x315c, 0x315d, 0x315e, 0x315f,0x3160,0x3161, 0x3162, 0x3163,
	};
	
	private static final int[] FINAL_JAMOS =
	{
		0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136, 0x3137, 0x3139,0x313a, 0x313b, 
		0x313c, 0x313d, 0x313e, 0x313f, 0x3140, 0x3141,0x3142, 0x3144, 0x3145, 
		0x3146, 0x3147, 0x3148, 0x314a,0x314b, 0x314c, 0x314d, 0x314e,
	};
	
	/**
	 * Built once so loadJamo can test membership with String.contains.
	 */
	private static final String initialJamoChars = new String(INITIAL_JAMOS, 0, INITIAL_JAMOS.length);
	private static final String medialJamoChars = new String(MEDIAL_JAMOS, 0, MEDIAL_JAMOS.length);
	
	/**
	 * current is the character at the end of the buffer that is still open to change, or NO_JAMO
	 * when there is none.
	 */
	private int	current;
	private int	state = -1;
	private int[] slots = { -1, -1, -1 };
	
	
	
	public HangulComposer2()
	{
		reset();
	}
	
	/**
	 * In the final role two key values are replaced by others before any table lookup; every other
	 * type and value passes through unchanged.
	 */
	public static int normalizeJamo( int type, int jamo )
	{
		if( type == ROLE_FINAL )
		{
			if( jamo == 0x314e )
			{
				jamo = 0x3134;
			}
			else if( jamo == 0x3142 )
			{
				jamo = 0x3131;
			}
		}
		return jamo;
	}
	
	/**
	 * groupId is the state chosen by appendChar and type is the key's class from classifyJamo.
	 * Every path returns 1.
	 */
	private int applyJamo( int groupId, int jamo, int type, IComposer buffer )
	{
		int ch = -1;

		// The open character already sits at the end of the buffer, so it is removed here and
		// re-appended in its new form below. A non-Hangul current left by commitJamo is kept.
		if ( current != -1 && isHangul(current) && buffer.length() > 0 )
		{
			buffer.deleteAt(buffer.length()-1);
			history.backspace();
		}
		
		switch( groupId )
		{
		case ROLE_INITIAL:
			slots[0] = jamo;
			current = slots[0];
			break;
			
		// A medial with an initial held becomes a composed syllable; without one it shows as a
		// bare medial.
		case ROLE_MEDIAL:
			slots[1] = jamo;
			
			if( slots[0] != -1 )
			{
				current = composeSyllable(slots);
			}
			else
			{
				current = slots[1];
			}
			
			break;
			
		case ROLE_FINAL:
			slots[2] = jamo;

			// With initial and medial both held, the final joins them into one syllable.
			if( -1 != slots[0] && -1 != slots[1] )
			{
				current = composeSyllable( slots );
				
				if( current == -1 )
				{
					slots[0] = -1;
					ch = slots[1];
					current = jamo;
				}
				
			}
			else
			{
				// No syllable is held, so the final stands alone as a bare jamo, after a lone
				// medial if one is held.
				current = slots[2];
				ch = slots[1];
				slots[1] = NO_JAMO;
			}
			break;
						
		// The held initial is emitted as is. A new initial starts a fresh syllable, and a final or
		// unclassified key stands alone in the final slot.
		case STATE_INITIAL_PENDING:
			{
				ch = slots[0];
				if( type == ROLE_INITIAL )
				{
					slots[0] = jamo;
					current = slots[0];
					state = ROLE_INITIAL;
				}
				else if( type != ROLE_MEDIAL )
				{
					slots[0] = NO_JAMO;
					slots[1] = NO_JAMO;
					slots[2] = jamo;
					current = slots[2];
					state = ROLE_FINAL;
				}
			}
			break;
			
		// Whatever is held, a full syllable or a lone medial, is emitted and the new key starts
		// over in its own slot. For example, with initial and medial held, a new initial emits the
		// composed syllable and goes into slot 0.
		case STATE_MEDIAL_PENDING:
			{
				if( type == ROLE_INITIAL )
				{
					if( -1 != slots[0])
					{
						ch = composeSyllable( slots );
					}
					else if ( -1 != slots[1] )
					{
						ch = slots[1];
					}
					else
					{
						ch = -1; 
					}
					
					slots[0] = jamo;
					current = slots[0];
					state = ROLE_INITIAL;
				}
				else if( type == ROLE_MEDIAL )
				{
					if( -1 != slots[0])
					{
						ch = composeSyllable( slots );
						slots[0] = NO_JAMO;
					}
					else
					{
						ch = slots[1];
					}
					slots[1] = jamo;
					current = slots[1];
					state = ROLE_MEDIAL;
				}
				else
				{
					if( -1 != slots[0] && -1 != slots[1] )
					{
						ch = composeSyllable( slots );
						slots[0] = NO_JAMO;
						slots[1] = NO_JAMO;
					}
					else if( -1 != slots[1] )
					{
						ch = slots[1];
						slots[1] = NO_JAMO;
					}
					else
					{
						ch = -1;
					}
					
					slots[2] = jamo;
					current = slots[2];
					state = ROLE_FINAL;
				}
			}
			break;
			
		// The full syllable, or the lone final when no syllable is held, is emitted. All slots are
		// cleared and the key is placed in the slot for its type.
		case STATE_FINAL_PENDING:
			{
				if( -1 != slots[0] && -1 != slots[1] )
				{
					ch = composeSyllable( slots );
				}
				else
				{
					ch = slots[2];
				}
				
				slots[0] = NO_JAMO;
				slots[1] = NO_JAMO;
				slots[2] = NO_JAMO;
				
				if( type == ROLE_INITIAL )
				{
					slots[0] = jamo;
					current = slots[0];
					state = ROLE_INITIAL;
				}
				else if( type == ROLE_MEDIAL )
				{
					slots[1] = jamo;
					current = slots[1];
					state = ROLE_MEDIAL;
				}
				else
				{
					slots[2] = jamo;
					current = slots[2];
					state = ROLE_FINAL;
				}
			}
			break;
		}
		
		// ch is the finished character; it is written before current so the buffer reads committed
		// text followed by the open character.
		if( ch != -1 )
		{
			if( ch == -2 )
			{
				if( buffer.length() > 0 )
					buffer.deleteAt(buffer.length()-1);	
			}
			else
			{
				buffer.append( (char)ch );
				history.append( (char)ch );
			}
		}
		
		if ( -1 != current )
		{
			buffer.append( (char)current );
			history.append( (char)current );
		}

		// Work.getInstance() may return null, in which case the query is set but not posted.
		if( Op.opAutoCompletion )
		{
			
			worker.setSingleQuery(0, buffer.string());
			IWorker work = Work.getInstance();
			if( work != null )
			{
				work.post(worker);	
			}
			
		}

		return 1;
	}

	// Unicode syllable: 0xAC00 + initial * 21 * 28 + medial * 28 + (final + 1, or 0 without final)
	private int composeSyllable(int[] arr)
	{
		if( arr.length != 3 ) return -1;
		
		int prefix = 0xAC00;
		int initialIdx = 0;
		int medialIdx = 0;
		int finalIdx = 0;
		
		// Example: initial index 1, medial index 0 and no final give 0xAC00 + 588 = 0xAE4C.
		// Initial 0, medial 0 and final FINAL_JAMOS[0] give 0xAC01.
		initialIdx = indexInInitials( arr[0] );
		medialIdx = indexInMedials( arr[1] );
		
		if( -1 != arr[2] )
		{
			finalIdx = indexInFinals( arr[2] ) + 1;
		}
			
		return prefix + ( initialIdx * 21 * 28 ) + ( medialIdx * 28 ) + finalIdx;
	}
	
	/**
	 * Returns the entry after ch in its row, wrapping: in a row {a, b, c}, c returns a. A
	 * single-entry row returns ch itself, and a value absent from the table comes back unchanged.
	 * One value is answered directly before the search.
	 */
	public static int nextInTable(int[][][] hmap, int ch)
	{
		
		if( ch == 0x313c )
		{
			return 0x313f;
		}
		for (int i = 0; i < hmap.length; i++)
		{
			for (int j = 0; j < hmap[i].length; j++)
			{
				for (int k = 0; k < hmap[i][j].length; k++)
				{
					if (hmap[i][j][k] == ch)
					{
						ch = hmap[i][j][(k + 1) % hmap[i][j].length];
						return ch;
					}
				}
			}
		}
		
		return ch;
	}

	/**
	 * Writes a non-Hangul character straight through and clears the composition. current is then
	 * set to that character so the next applyJamo sees a non-Hangul value and does not delete it.
	 */
	private void commitJamo( int type, int ch, IComposer buffer )
	{		
		buffer.append( (char)ch );
		history.append( (char)ch );
		
		reset();
		
		current = ch;
	}
	
	/**
	 * Two values that are both absent from the table both give -1 and so count as the same group.
	 * An unknown type returns false.
	 */
	public static boolean isSameGroup( int x, int y, int type )
	{
		int gx, gy;
		switch( type )
		{
		case ROLE_INITIAL:
			gx = groupIndexOf(initialCombinations, x);
			gy = groupIndexOf(initialCombinations, y);
			break;
			
		case ROLE_MEDIAL:
			gx = groupIndexOf(medialCombinations, x);
			gy = groupIndexOf(medialCombinations, y);
			break;
			
		case ROLE_FINAL:
			gx = groupIndexOf(finalCombinations, x);
			gy = groupIndexOf(finalCombinations, y);
			break;
			
		default:
			return false;
		}
		
		return (gx == gy);
	}
	
	public static int nextInGroup(int areaType, int ch)
	{
		switch( areaType )
		{
		case ROLE_INITIAL:
			ch = nextInTable(initialCombinations, ch);
			break;
			
		case ROLE_MEDIAL:
			ch = nextInTable(medialCombinations, ch);
			break;
			
		case ROLE_FINAL:
			ch = nextInTable(finalCombinations, ch);
			break;
		}
		return ch;
	}
	
	/**
	 * Only matches the first entry of a row and returns the first entry of the next row in the
	 * same group, wrapping. A value that is not a row head, such as one reached by cycling, is
	 * returned unchanged.
	 */
	public static int nextRowHead(int[][][] hmap, int ch)
	{
		for (int i = 0; i < hmap.length; i++)
		{
			for (int j = 0; j < hmap[i].length; j++)
			{
				if (hmap[i][j][0] == ch)
				{
					ch = hmap[i][(j + 1) % hmap[i].length][0];
					return ch;
				}
			}
		}
		
		return ch;
	}
	
	/**
	 * Twelve key values are recognized and anything else gives -1. appendChar then treats that key
	 * like a final key in every state.
	 */
	public static int classifyJamo( int jamo )
	{			
		if( jamo == 0x3145
				|| jamo == 0x3147
				|| jamo == 0x3134
				|| jamo == 0x3131)
			return HangulComposer2.TYPE_INITIAL;
		else if( jamo == 0x3157
			|| jamo == 0x314F
			|| jamo == 0x3163 )
			return HangulComposer2.TYPE_MEDIAL;
		else if ( jamo == 0x3146
			|| jamo == 0x314e
			|| jamo == 0x3139
			|| jamo == 0x3142)
			return HangulComposer2.TYPE_FINAL;
		else if( jamo == 0x318d )
			return HangulComposer2.TYPE_OTHER;
		
		return -1;
	}
	
	public static int groupHead(int areaType, int ch)
	{
		switch( areaType )
		{
		case ROLE_INITIAL:
			ch = nextRowHead(initialCombinations, ch);
			break;
			
		case ROLE_MEDIAL:
			ch = nextRowHead(medialCombinations, ch);
			break;
			
		case ROLE_FINAL:
			ch = nextRowHead(finalCombinations, ch);
			break;
		}
		return ch;
	}
	
	public static int groupIndexOf(int[][][] hmap, int ch)
	{
		for (int i = 0; i < hmap.length; i++)
		{
			for (int j = 0; j < hmap[i].length; j++)
			{
				for (int k = 0; k < hmap[i][j].length; k++)
				{
					if (hmap[i][j][k] == ch)
					{
						return i;
					}
				}
			}
		}
		
		return -1;
	}
	
	private int indexInInitials(int ch)
	{	
		for(int x = 0; x < INITIAL_JAMOS.length; x++)
		{
			if(ch == INITIAL_JAMOS[x])
				return x;			
		}

		return -1;
	}
	
	/**
	 * Offsets are from the first medial. With tail base+20, heads such as base give head+1 (0x314F
	 * becomes 0x3150), and heads base+8 or base+13 give head+3. With tail base, only base+8 and
	 * base+13 combine, to head+1. Any other pair returns -1, which sends appendChar to the pending
	 * state.
	 */
	public static int combineMedial(int head, int tail)
	{
		int r = -1;
		if( 0x314F + 20 == tail )
		{
			switch( head )
			{
			case 0x314F:
			case 0x314F + 2:
			case 0x314F + 4:
			case 0x314F + 6:
			case 0x314F + 9:
			case 0x314F + 14:
			case 0x314F + 18:
				r = head + 1;
				break;
			
				
			case 0x314F + 8:
			case 0x314F + 13:
				r = head + 3;
				break;
			}
		}
		else if( 0x314F == tail )
		{
			switch( head )
			{
			case 0x314F + 8:
			case 0x314F + 13:
				r = head + 1;
				break;
			}
		}
		
		return r;
	}
	
	private int indexInMedials(int ch)
	{
		for(int x = 0; x < MEDIAL_JAMOS.length; x++)
		{
			if(ch == MEDIAL_JAMOS[x])
				return x;
		}

		return -1;
	}
	
	/**
	 * Unlike combineMedial, a pair with no combination returns head unchanged, so the held final
	 * stays. A result made with tail 0x3131 can combine again with the same tail.
	 */
	public static int combineFinal( int head, int tail  )
	{
		int ch = head;
		
		if( tail == 0x3146 )
		{
			switch( head ) 
			{
			case 0x3131:
				ch = 0x3133;
				break;
				
			case 0x3134:
				ch = 0x3135;
				break;
				
			case 0x3139:
				ch = 0x313d;
				break;
				
			case 0x3142:
				ch = 0x3144;
				break;
			}
		}
		else if( tail == 0x3134 )
		{
			switch( head )
			{
			case 0x3139:
				ch = 0x3140;
				break;
			}
		}
		else if( tail == 0x3131 )
		{
			switch( head )
			{
			case 0x3139: ch = 0x313a; break;
			case 0x313a: ch = 0x313c; break;
			}
		}
		
		return ch;
	}
	
	private int indexInFinals(int ch)
	{
		for(int x = 0; x < FINAL_JAMOS.length; x++)
		{
			if(ch == FINAL_JAMOS[x])
				return x;
		}

		return -1;
	}
	
	
	
	/**
	 * The key is classified before normalizing, so the class reflects the key pressed. Non-Hangul
	 * input bypasses the state machine.
	 */
	@Override
	public int appendChar( char ch, IComposer buffer )
	{
		int type = classifyJamo((int)ch);
	
		ch = (char) normalizeJamo(type, (int)ch);
		if( !isHangul( ch ) )
		{	
			commitJamo(state, ch, buffer);	
			return 1;
		}
		
		// An other key cycles the open slot. A key of the same kind moves within its group or
		// combines. A key of another kind advances to the next slot, or switches to a pending
		// state so applyJamo emits what is held.
		switch( state )
		{
		case -1:
			// With nothing held, an other key is not consumed and 2 is returned to the caller.
			if( type == TYPE_OTHER )
				return 2;
			else
			{	
				if( type == TYPE_INITIAL )
				{
					state = TYPE_INITIAL;
				}
				else if( type == TYPE_MEDIAL )
				{
					state = TYPE_MEDIAL;
				}
				else
				{
					state = TYPE_FINAL;
				}
			}
			break;
			
		case ROLE_INITIAL:
			if( type == TYPE_OTHER )
			{
				ch = (char) nextInGroup(state, slots[state]);
			}
			else
			{
				if( type == TYPE_INITIAL )
				{
					if( isSameGroup(slots[state], ch, type) )
					{
						ch = (char) groupHead(state, slots[state]);
					}
					else
					{
						state = STATE_INITIAL_PENDING;
					}
				}
				else if( type == TYPE_MEDIAL )
				{
					state = ROLE_MEDIAL;
				}
				else
				{
					state = STATE_INITIAL_PENDING;
				}
			}
			
			break;
			
		case ROLE_MEDIAL:
			if( type == TYPE_OTHER )
			{
				ch = (char) nextInGroup(state, slots[state]);
			}
			else
			{
				if( type == TYPE_INITIAL )
				{
					state = STATE_MEDIAL_PENDING;
				}
				else if( type == TYPE_MEDIAL )
				{
					if( isSameGroup(slots[state], ch, type) )
					{
						ch = (char) groupHead(state, slots[state]);
					}
					else
					{
						int tmp = combineMedial(slots[state], ch);
						if( tmp == -1 )
						{
							state = STATE_MEDIAL_PENDING;
						}
						else
							ch = (char) tmp;
					}
				}
				else
				{
					state = ROLE_FINAL;
				}
			}
			break;
			
		case ROLE_FINAL:
			if( type == TYPE_OTHER )
			{
				ch = (char) nextInGroup(state, slots[state]);
			}
			else
			{
				if( type == TYPE_INITIAL )
				{
					state = STATE_FINAL_PENDING;
				}
				else if( type == TYPE_MEDIAL )
				{
					state = STATE_FINAL_PENDING;
				}
				else
				{
					if( isSameGroup(slots[state], ch, type) )
					{
						ch = (char) groupHead(state, slots[state]);
					}
					else 
					{
						ch = (char) combineFinal(slots[state], ch);
					}
				}
			}
			
			break;
		}
		
		return applyJamo( state, ch, type, buffer);
	}

	@Override
	public int appendSeparator(char ch, IComposer buffer) 
	{
		// Resetting afterwards makes the next key begin a new syllable instead of editing one
		// before the separator.
		int ret = super.appendSeparator(ch, buffer);
		
		reset();
		
		return ret;
	}
	
	/**
	 * Rebuilds state and slots from one character already in the buffer, so editing can resume on
	 * it after delete; every path ends with current set to that character.
	 */
	public void loadJamo( int ch )
	{
		reset();
		
		if( !isHangul( ch ) )
		{	
			current = ch;
			return;
		}
		else if( ( ch >= 0x3131 && ch <= 0x3163 )
				|| ch == 0x318d )
		{
			CharSequence jamo = new String( new int[]{ch}, 0, 1 ).subSequence(0, 1);

			if( initialJamoChars.contains(jamo) )
			{
				state = ROLE_INITIAL;
				slots[state] = ch;
			}
			else if( medialJamoChars.contains(jamo) )
			{
				state = ROLE_MEDIAL;
				slots[state] = ch;
			}
			else if ( ch == 0x318d )
			{
				state = ROLE_MEDIAL;
				slots[state] = ch;
			}
			else
			{
				// A jamo that is neither initial nor medial fills the final slot, so that delete
				// can take it.
				state = ROLE_FINAL;
				slots[2] = ch;
			}
		}
		else if( ch >= 0xAC00 && ch <= 0xD7A3 )
		{
			// Reverses composeSyllable: 0xAC01 gives tmp 1, final index 1 and so FINAL_JAMOS[0],
			// medial 0, initial 0 and state 2. A syllable without a final leaves state 1.
			int tmp = ch - 0xAC00;
						
			int jong 	= tmp % 28;
			tmp 		= tmp / 28;
			int jung 	= tmp % 21;
			int cho 	= tmp / 21;
			
			if( jong > 0 )
			{
				slots[2] = FINAL_JAMOS[jong-1];
			}
			else
				slots[2] = NO_JAMO;
			
			slots[1] = MEDIAL_JAMOS[jung];
			state = TYPE_MEDIAL;
			
			cho = cho % 19;
			slots[0] = INITIAL_JAMOS[cho];
			
			if( NO_JAMO != slots[2] )
				state = 2;
			else if( NO_JAMO != slots[1] )
				state = 1;
		}
		
		current = ch;
	}
	
	public int getState()
	{
		return state;
	}
	
	/**
	 * Steps back one jamo. The last buffer character is removed, the state falls back one slot,
	 * and the remaining slots are recomposed and appended again.
	 */
	@Override
	public int delete( IComposer buffer )
	{
		history.backspace();
		
		if ( -1 != current )
		{
			if( buffer.length() > 0 )
				buffer.deleteAt( buffer.length() - 1 );
			
			if( !isHangul( current ) )
				current = NO_JAMO;
		}
		else if( buffer.length() > 0 )
		{
			buffer.deleteAt( buffer.length() - 1 );
		}
		
		switch( state )
		{
		case TYPE_INITIAL:
		{
			state = -1;
			slots[0] = NO_JAMO;	
			current = NO_JAMO;
		}
		break;
		
		case TYPE_MEDIAL:
			
			slots[1] = NO_JAMO;	
			if( NO_JAMO != slots[0] )
			{
				state = TYPE_INITIAL;
				current = slots[0];
			}
			else
			{
				state = -1;
				slots[0] = NO_JAMO;	 
				current = NO_JAMO;
			}
		break;
		
		// A final falls back to medial, initial or empty depending on which earlier slots are
		// filled. With an initial present, the syllable is recomposed without the final.
		case TYPE_FINAL:
			if( NO_JAMO != slots[1] )
				state = TYPE_MEDIAL;
			else if( NO_JAMO != slots[0] )
				state = TYPE_INITIAL;
			else
				state = -1;
			slots[2] = NO_JAMO;
			
			if( slots[0] != NO_JAMO )
				current = composeSyllable( slots );
			else
				current = NO_JAMO;
		break;
		}
		
		if( current != NO_JAMO )
		{
			buffer.append((char)current);
			
			history.append((char)current);

			worker.setSingleQuery(0, buffer.string());
			
			IWorker work = Work.getInstance();
			if( work != null )
			{
				work.post(worker);
			}
		}
		else
		{
			// Returns 0 when the buffer is empty after the delete, after still posting the empty
			// query.
			if( buffer.length() <= 0 )
			{
				worker.setSingleQuery(0, buffer.string());
				
				IWorker work = Work.getInstance();
				if( work != null )
				{
					work.post(worker);
				}
				return 0;
			}

			// Reload the composing state from the character now at the end of the buffer
			char tmp = buffer.charAt( buffer.length()-1 );
			reset();
			loadJamo( tmp );

			worker.setSingleQuery(0, buffer.string());
			IWorker work = Work.getInstance();
			if( work != null )
			{
				work.post(worker);
			}
		}
		
		return 1;
	}
	
	@Override
	public int getBarType()
	{
		int barType = 7;
		if( Conf.orientIdx() == 3 )
		{
			barType = 6;
		}
		return barType;
	}

	/**
	 * Also called by the constructor, commitJamo, appendSeparator, loadJamo and delete to start a
	 * fresh syllable.
	 */
	@Override
	public void reset()
	{
		state = -1;
		
		Arrays.fill(slots, NO_JAMO);
		
		current = NO_JAMO;
	}
	
}
