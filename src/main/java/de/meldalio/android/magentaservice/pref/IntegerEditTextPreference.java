/*
 * Stores an EditTextPreference's value in SharedPreferences as an int instead of a string. Text is
 * parsed into an int when saved, and the stored int is turned back into text when read.
 */
package de.meldalio.android.magentaservice.pref;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * Extends EditTextPreference for handling Integer values.
 */
public class IntegerEditTextPreference extends EditTextPreference
{

	public IntegerEditTextPreference(Context context)
	{
		super(context);
	}

	public IntegerEditTextPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public IntegerEditTextPreference(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public String getText()
	{
		// An absent key reads as "0" rather than as empty text.
		return String.valueOf(getSharedPreferences().getInt(getKey(), 0));
	}

	@Override
	public void setText(String text)
	{
		// Non-numeric or out-of-int-range text, such as an emptied field, keeps the stored value.
		// commit writes synchronously.
		try
		{
			getSharedPreferences().edit().putInt(getKey(), Integer.parseInt(text)).commit();
		}
		catch (NumberFormatException e)
		{
		}
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue)
	{
		// When restoring, the stored int is shown in the field. Otherwise the superclass hands
		// defaultValue to setText above, so the default is stored only if it parses as an int.
		if (restore)
			getEditText().setText(getText());
		else
			super.onSetInitialValue(restore, defaultValue);
	}
}
