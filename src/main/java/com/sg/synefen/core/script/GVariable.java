package com.sg.synefen.core.script;

/**
 * Base of the game's global script variables. Each define* hook reads or writes the variable
 * named by key: with isSet the given value is stored, without it the stored value is read; the
 * hook returns the variable's value afterwards.
 */
public abstract class GVariable {

	protected abstract boolean defineBool(String key, boolean value, boolean isSet);

	protected abstract String defineString(String key, String value, boolean isSet);

	protected abstract int defineInt(String key, int value, boolean isSet);

	/** One element of the array variable key. */
	protected abstract int defineArray(String key, int index, int value, boolean isSet);

	/** A boolean computed by the check methodID with the arguments args. */
	protected abstract boolean defineBoolEX(int methodID, short[] args);

	protected abstract float defineFloat(String key, float value, boolean isSet);
}
