/*
 * A button that makes itself its own click listener in every constructor and, on each click, posts
 * a ButtonClickEvent carrying the clicked view's id to the default EventBus, so subscribers tell
 * buttons apart by id.
 */
package de.meldalio.android.customercenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.ButtonClickEvent;

/**
 * Click event button notifies the event bus about click and passes clicked view's id.
 */
public class ClickEventButton extends AppCompatButton implements View.OnClickListener {

    public ClickEventButton(Context context) {
        super(context);
        init();

    }

    public ClickEventButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickEventButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Any later setOnClickListener call on this button replaces this listener, and the events
     * stop.
     */
    private void init() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ButtonClickEvent(v.getId()));
    }

}
