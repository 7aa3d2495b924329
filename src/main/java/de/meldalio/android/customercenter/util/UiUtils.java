package de.meldalio.android.customercenter.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;

import de.meldalio.android.customercenter.R;

/**
 * 
 * UI helper class
 */
public class UiUtils
{
	/**
	 * Hides the soft keyboard for the view that has focus. It does nothing if the input service is
	 * missing or no view has focus.
	 */
	public static void hideKeyboard(Activity context)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
		{
			if (context.getCurrentFocus() != null)
			{
				// HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
				imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * Hides the keyboard like the one-argument version, but any failure, including having no
	 * focused view, is swallowed.
	 */
	public static void hideKeyboard(Activity context, boolean hideAlways)
	{
		try
		{
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		catch (Throwable t)
		{
		}
	}

	/**
	 * The keyboard is requested only if the view accepted focus, because the input method attaches
	 * to the focused view.
	 */
	public static void showKeyboard(View editText, Activity input)
	{
		if (editText.requestFocus())
		{
			InputMethodManager imm = (InputMethodManager) input.getSystemService(Context.INPUT_METHOD_SERVICE);
			// SHOW_IMPLICIT marks this as an implicit request, not one the user made explicitly.
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * Shows the keyboard without asking for focus first. Any failure is swallowed.
	 */
	public static void showKeyboard(View editText, Activity input, boolean showAlways)
	{
		try
		{
			InputMethodManager imm = (InputMethodManager) input.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
		catch (Throwable t)
		{
		}
	}

	/**
	 * Returns <code>true</code> if the soft keyboard is in front
	 */
	public static boolean isKeyboardInFront(Activity context)
	{
		try
		{
			InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Returns true while an editor is connected to the input method. That is the test used
			// here for a keyboard in front.
			return inputManager.isAcceptingText();
		}
		catch (Exception e)
		{
		}
		// Reached only when the service lookup or the query throws.
		return false;
	}

	/**
	 * 
	 * Starts a rotation animation on the given view
	 * 
	 * @param theView
	 *            the view to apply the rotation animation on
	 * @param setOn
	 *            set <code>true</code>, the visibility will be set to visible,
	 *            otherwise nothing will be changed
	 */
	public static void startRotationAnimation(View theView, boolean setOn)
	{
		if (theView == null)
			return;

		if (setOn)
			theView.setVisibility(View.VISIBLE);

		// Any running animation is ended before the new one starts.
		if (theView.getAnimation() != null)
			theView.clearAnimation();

		Animation rotation = AnimationUtils
				.loadAnimation(theView.getContext(), R.anim.indeterminate_progress_rotation);
		// A linear interpolator keeps the speed constant, so repeated cycles join without easing
		// at the ends.
		rotation.setInterpolator(new LinearInterpolator());
		theView.startAnimation(rotation);
	}

	/**
	 * Stops the rotation animation on the given view
	 * 
	 * @param theView
	 *            the view to stop the rotation animation from
	 * @param setOff
	 *            set <code>true</code>, the visibility will be set to gone,
	 *            otherwise nothing will be changed
	 */

	public static void stopRotationAnimation(View theView, boolean setOff)
	{
		if (theView == null)
			return;

		if (setOff)
			theView.setVisibility(View.GONE);

		// The visibility change above happens whether or not an animation is running.
		if (theView.getAnimation() != null)
			theView.clearAnimation();
	}

	/**
	 * 
	 * Starts a pulse animation on the given view
	 * 
	 * @param theView
	 *            the view to apply the pulse animation on
	 * @param setOn
	 *            set <code>true</code>, the visibility will be set to visible,
	 *            otherwise nothing will be changed
	 */
	public static void startPulseAnimation(View theView, boolean setOn)
	{
		if (theView == null)
			return;

		if (setOn)
			theView.setVisibility(View.VISIBLE);

		if (theView.getAnimation() != null)
			theView.clearAnimation();

		Animation pulseAnimation = AnimationUtils
				.loadAnimation(theView.getContext(), R.anim.speedtest_button_pulse);
		pulseAnimation.setInterpolator(new LinearInterpolator());
		theView.startAnimation(pulseAnimation);
	}

	/**
	 * Stops the pulse animation on the given view
	 * 
	 * @param theView
	 *            the view to stop the pulse animation from
	 * @param setOff
	 *            set <code>true</code>, the visibility will be set to gone,
	 *            otherwise nothing will be changed
	 */

	public static void stopPulseAnimation(View theView, boolean setOff)
	{
		if (theView == null)
			return;

		if (setOff)
			theView.setVisibility(View.GONE);

		if (theView.getAnimation() != null)
			theView.clearAnimation();
	}

	/**
	 * Create a new {@link ColorDrawable} with <code>colorId</code> as color
	 * value
	 */
	public static ColorDrawable getColor(int colorId)
	{
		// 255 is full opacity, so the colour is drawn with its own alpha unchanged.
		return getColor(colorId, 255);
	}

	/**
	 * Create a new {@link ColorDrawable} with <code>colorId</code> as color
	 * value with an Alpha channel
	 */
	public static ColorDrawable getColor(int colorId, int alphaValue)
	{
		// The argument is used directly as a packed ARGB colour value. It is not resolved as a
		// resource id.
		ColorDrawable colorDrawable = new ColorDrawable(colorId);
		// The alpha is in the range 0..255 and scales the colour's own alpha.
		colorDrawable.setAlpha(alphaValue);
		return colorDrawable;
	}

	/**
	 * Return the visible rectangle for the given {@link View}. The returned
	 * rectangle is the corresponding rectangle on screen
	 * 
	 * @param view
	 *            the view to calculate the rectangle
	 * @return a {@link Rect} which specifies the visible rectangle
	 */
	public static Rect getViewVisibleRect(View view)
	{
		Rect tmpRect = new Rect();
		Point tmpPoint = new Point();
		view.getGlobalVisibleRect(tmpRect, tmpPoint);

		// The rectangle is anchored at the view's global top-left and sized to its visible part. A
		// visible 100x50 area at origin (20,300) gives (20,300,120,350). If the view is clipped at
		// its top or left, the result still starts at the view's origin.
		return new Rect(tmpPoint.x, tmpPoint.y, tmpPoint.x + tmpRect.width(), tmpPoint.y + tmpRect.height());
	}

	/**
	 * Returns the corresponding dp value for the given px value
	 * 
	 * @param px
	 *            the value to convert in dp
	 * @return the converted value of <code>px</code> in dp
	 */
	public static float pxToDp(float px)
	{
		// Density is the scale against 160 dpi. At 480 dpi it is 3.0, so 300 px becomes 100 dp.
		return px / Resources.getSystem().getDisplayMetrics().density;
	}

	/**
	 * Returns the px value for the given dp value
	 * 
	 * @param dp
	 *            the value to convert in px
	 * @return the converted value of <code>dp</code> in px
	 */
	public static int dpToPx(int dp)
	{
		// The cast truncates. At density 1.5, 3 dp is 4.5 px and is returned as 4.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * Returns the px value for the given dp value
	 * 
	 * @param dp
	 *            the value to convert in px
	 * @return the converted value of <code>dp</code> in px
	 */
	public static float dpToPx(float dp)
	{
		return (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public static int getDpAsPixels(Context ctx, float dp)
	{
		// densityDpi / 160 matches density. The result is rounded rather than truncated, so 3 dp
		// at 240 dpi gives 5.
		return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F));
	}

	/**
	 * Finds a resource id by its field name in the generated R class. 0 means the name was not
	 * found.
	 */
	public static int getImageId (String filename)

	{
		int id = 0;

		try
		{
			// getInt(null) works because the R fields are static.
			id =  R.drawable.class.getField(filename).getInt(null);
		}
		catch (Exception e)
		{

		}

		// The raw resources are searched only if no drawable matched, so a drawable wins when both
		// names exist.
		if (id==0)
		{
			try
			{
				id =  R.raw.class.getField(filename).getInt(null);
			}
			catch (Exception e)
			{
				id=0;
			}
		}

		return id;
	}


}
