package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenleren.integration.infoflash.R;
import com.zenleren.sdk.utils.D360Logger;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes how long a message stays visible, in seconds, and how it is hidden. It round-trips
 * through JSON and Parcel.
 */
public class MessageFadeOut implements Parcelable {

	public static final String TIMEOUT = "timeout";
	public static final String EFFECT = "effect";

	private static final String TAG = MessageFadeOut.class.getSimpleName();

	public enum Effect {
		DISAPPEAR,
		FADE_OUT
	}

	private final long mTimeout;

	private final Effect mEffect;

	public MessageFadeOut(long timeout) {
		mTimeout = timeout;
		mEffect = Effect.DISAPPEAR;
	}

	public MessageFadeOut(long timeout, Effect effect) {
		mTimeout = timeout;
		mEffect = effect;
	}

	/**
	 * The action will be hidden after the specified time, defined in seconds.
	 *
	 * @return Seconds to wait before hiding/fade-out the action.
	 */
	public long getTimeout() {
		return mTimeout;
	}

	/**
	 * Return timeout property as milliseconds.
	 *
	 * @return Milliseconds.
	 */
	public long getTimeoutMillis() {
		// Converts seconds to milliseconds. For example, a timeout of 5 becomes 5000.
		return mTimeout * 1000;
	}

	/**
	 * Will describe how the message is disappearing.
	 *
	 * @return {@link Effect}.
	 */
	public Effect getEffect() {
		return mEffect;
	}

	/**
	 * Create an instance from the given JSON. Unknown effects fall back to {@link Effect#DISAPPEAR}.
	 *
	 * @param fadeOutJson JSON holding timeout and effect.
	 * @return {@link MessageFadeOut} instance.
	 */
	public static MessageFadeOut parse(JSONObject fadeOutJson) {
		final String methodPrefix = String.format("[%s#parse()]", TAG);

		// A missing or non-numeric timeout yields 0. A fractional value such as 2.5 is truncated
		// to 2.
		long timeout = fadeOutJson.optInt(TIMEOUT, 0);
		// optString does not return null, so a missing or unknown effect name reaches the catch
		// below and falls back to DISAPPEAR.
		String effectString = fadeOutJson.optString(EFFECT);
		Effect effect = null;
		if (effectString != null) {
			try {
				// Names are upper-cased because toJson writes them lower-case. For example,
				// "fade_out" becomes FADE_OUT.
				effect = Effect.valueOf(effectString.toUpperCase(Locale.ROOT));
			} catch (IllegalArgumentException e) {
				D360Logger.d(String.format("%s Unknown effect name: %s. Falling back to default",
						methodPrefix,
						effectString));
			}
			if (effect != null) {
				return new MessageFadeOut(timeout, effect);
			}
		}
		return new MessageFadeOut(timeout);
	}

	/**
	 * Returns animation object based on specified animation in effect property. Animation object
	 * could be executed when used as {@link android.view.View#startAnimation(Animation)}.
	 *
	 * @param context Context.
	 * @return Animation object if the effect specified, {@code null} otherwise.
	 */
	public Animation getAnimation(Context context) {
		// Only FADE_OUT has an animation. DISAPPEAR yields null, so the caller hides the message
		// without animating it.
		switch (mEffect) {
			case FADE_OUT:
				return getFadeOutAnimation(context);
			default:
				// Skip creating animation
				return null;
		}
	}

	/**
	 * Create fade-out animation from resources
	 *
	 * @param context Context.
	 * @return Animation.
	 */
	private Animation getFadeOutAnimation(Context context) {
		return AnimationUtils.loadAnimation(context, R.anim.campaign_effect_fade_out);
	}

	/**
	 * Create JSON representation of this object.
	 *
	 * @return JSON object.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(TIMEOUT, mTimeout);
		jsonObject.put(EFFECT, mEffect.name().toLowerCase());
		return jsonObject;
	}

	/**
	 * Fields are read in the same order writeToParcel writes them: the long first, then the name.
	 * The name is stored as name(), so no case conversion is needed.
	 */
	private MessageFadeOut(Parcel parcel) {
		mTimeout = parcel.readLong();
		Effect effect = null;
		String effectName = parcel.readString();
		try {
			effect = Effect.valueOf(effectName);
		} catch (IllegalArgumentException e) {
			String methodPrefix = String.format("[%s#MessageFadeOut()]", TAG);
			D360Logger.d(String.format("%s Unknown effect name: %s. Falling back top default",
					methodPrefix,
					effectName));
		}
		mEffect = (effect != null) ? effect : Effect.DISAPPEAR;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(mTimeout);
		dest.writeString(mEffect.name());
	}

	public static final Parcelable.Creator<MessageFadeOut> CREATOR = new Parcelable.Creator<MessageFadeOut>() {
		public MessageFadeOut createFromParcel(Parcel parcel) {
			return new MessageFadeOut(parcel);
		}

		public MessageFadeOut[] newArray(int size) {
			return new MessageFadeOut[size];
		}
	};

	@Override
	public String toString() {
		// The timeout is shown in milliseconds here. A timeout of 3 prints as timeout=3000.
		return String.format(Locale.getDefault(), "%s@%s[%s=%d, %s=%s]",
				TAG, hashCode(),
				TIMEOUT, getTimeoutMillis(),
				EFFECT, getEffect().name());
	}
}
