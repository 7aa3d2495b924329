/*
 * Radio button that stands for one Android account: it always uses the bundled fonts/nor.ttf
 * typeface, asks to fill the width of its RadioGroup, and keeps the Account whose name it shows.
 */
package de.meldalio.auth.sso.view;

import android.accounts.Account;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class SSOCustomizedRadioButton extends RadioButton {
    private Account account;

    public SSOCustomizedRadioButton(Context context) {
        super(context);
        init();
    }

    public SSOCustomizedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SSOCustomizedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        Typeface myTypeface= Typeface.createFromAsset(getContext().getAssets(), "fonts/nor.ttf");
        setTypeface(myTypeface);
        // These params apply to a button added to a group in code; params given when the view is
        // added from a layout replace them.
        setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Account getAccount() {
        return account;
    }

    /**
     * The account must not be null, since its name is read at once and becomes the button's label.
     */
    public void setAccount(Account account) {
        this.account = account;
        setText(account.name);
    }
}
