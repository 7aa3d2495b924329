package de.meldalio.android.customercenter.ui.views;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import de.meldalio.android.customercenter.R;

/**
 * Toast with the app's own layout. Every factory inflates application_toast and writes the text
 * into application_toast_text.
 */
public class ApplicationToast extends Toast {

    private ApplicationToast(Context context) {
        super(context);
    }

    public static ApplicationToast makeText(Context context, int resId, int duration) {
        ApplicationToast applicationToast = new ApplicationToast(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the toast hosts this view itself.
        View layout = inflater.inflate(R.layout.application_toast, null);


        TextView t = (TextView) layout.findViewById(R.id.application_toast_text);
        t.setText(resId);

        applicationToast.setView(layout);
        applicationToast.setDuration(duration);

        return applicationToast;
    }

    public static ApplicationToast makeText(Context context, CharSequence text, int duration) {
        ApplicationToast applicationToast = new ApplicationToast(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.application_toast, null);


        TextView t = (TextView) layout.findViewById(R.id.application_toast_text);
        t.setText(text);

        applicationToast.setView(layout);
        applicationToast.setDuration(duration);

        return applicationToast;
    }

    /**
     * Creates a positioned toast. An axis value of -1 centers the toast on that axis,
     * any other value is used as offset from the start or top edge.
     *
     * @param context  the Context
     * @param resId    the text resource to show
     * @param duration the toast duration
     * @param xAxis    horizontal offset or -1
     * @param yAxis    vertical offset or -1
     * @return the configured toast
     */
    public static ApplicationToast makeText(Context context, int resId, int duration, int xAxis, int yAxis) {
        ApplicationToast applicationToast = new ApplicationToast(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.application_toast, null);


        TextView t = (TextView) layout.findViewById(R.id.application_toast_text);
        t.setText(resId);

        applicationToast.setView(layout);
        applicationToast.setDuration(duration);

        // -1 means "center on this axis", and the offset is then reset to 0 so centering is not
        // shifted. Example: xAxis -1 and yAxis 40 give CENTER_HORIZONTAL|TOP with offsets (0, 40).
        int horizontalGravity;
        if (xAxis == -1) {
            horizontalGravity = Gravity.CENTER_HORIZONTAL;
            xAxis = 0;
        } else {
            horizontalGravity = Gravity.START;
        }


        int verticalGravity;
        if (yAxis == -1) {
            verticalGravity = Gravity.CENTER_VERTICAL;
            yAxis = 0;
        } else {
            verticalGravity = Gravity.TOP;
        }

        // The two axes are decided independently and their gravity bits are OR-ed together.
        applicationToast.setGravity(verticalGravity | horizontalGravity, xAxis, yAxis);

        return applicationToast;
    }

    /**
     * Creates a positioned toast. An axis value of -1 centers the toast on that axis,
     * any other value is used as offset from the start or top edge.
     *
     * @param context  the Context
     * @param text     the text to show
     * @param duration the toast duration
     * @param xAxis    horizontal offset or -1
     * @param yAxis    vertical offset or -1
     * @return the configured toast
     */
    public static ApplicationToast makeText(Context context, CharSequence text, int duration, int xAxis, int yAxis) {
        ApplicationToast applicationToast = new ApplicationToast(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.application_toast, null);


        TextView t = (TextView) layout.findViewById(R.id.application_toast_text);
        t.setText(text);

        applicationToast.setView(layout);
        applicationToast.setDuration(duration);

        // Same positioning rule as the resource-id overload; the two must be changed together.
        int horizontalGravity;
        if (xAxis == -1) {
            horizontalGravity = Gravity.CENTER_HORIZONTAL;
            xAxis = 0;
        } else {
            horizontalGravity = Gravity.START;
        }


        int verticalGravity;
        if (yAxis == -1) {
            verticalGravity = Gravity.CENTER_VERTICAL;
            yAxis = 0;
        } else {
            verticalGravity = Gravity.TOP;
        }

        applicationToast.setGravity(verticalGravity | horizontalGravity, xAxis, yAxis);

        return applicationToast;
    }

    public static View makeView(Activity activity, int layoutResourceId) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The decor view is the root only so the layout's own layout params are built;
        // attachToRoot is false, so the view is not added to the window.
        return inflater.inflate(layoutResourceId, (ViewGroup) activity.getWindow().getDecorView(), false);

    }


    /**
     * The constant for setting a short toast.
     */
    public static final int LENGTH_SHORT = 0;

    /**
     * The constant for setting a long toast.
     */
    public static final int LENGTH_LONG = 1;

}
