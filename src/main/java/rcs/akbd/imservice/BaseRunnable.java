/*
 * Runnable base holding a clearable payload object; getType defaults to 0.
 */
package rcs.akbd.imservice;

abstract class BaseRunnable implements Runnable 
{
	Object payload;
	
	int getType()
	{
		return 0;
	}
	
	void clearPayload()
	{
		payload = null;
	}
}
