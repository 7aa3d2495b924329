/*
 * Lets the user pick one of the given accounts, or choose to add a new one, in a dialog of radio
 * buttons with OK and Cancel. Results go to the SelectAccountListener. OK on an account upgrades
 * it through AuthenticatorTools and reports it; OK on the add entry hands the options to
 * SSOUtils.addAccount; cancelling reports CANCELLED_BY_USER. saveState and the Bundle constructor
 * form a pair: one writes and the other reads the accounts, options and current selection under
 * the three keys, so the picker can be rebuilt with the same choice.
 */
package de.meldalio.auth.sso;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import de.meldalio.auth.sso.lib.ErrorCode;
import de.meldalio.auth.sso.lib.SSOUtils;
import de.meldalio.auth.sso.view.SSOCustomizedRadioButton;

public class AccountPicker extends Dialog {

	public static final String KEY_ACCOUNTS = "de.meldalio.auth.sso.AccountPicker.accounts";
	public static final String KEY_OPTIONS = "de.meldalio.auth.sso.AccountPicker.options";
	public static final String KEY_SELECTED_ACCOUNT = "de.meldalio.auth.sso.AccountPicker.selectedAccount";
	
	private SSOUtils utils;
    private Context context;
    private SSOUtils.SelectAccountListener listener;
    private RadioGroup radioGroup;
    private Account[] accounts;
    private Bundle options;

    /**
     * Shared setup for both public constructors. Each of them must then fill accounts before
     * calling init, because init builds one button per account.
     */
    private AccountPicker(Context context, SSOUtils utils, SSOUtils.SelectAccountListener listener) {
        super(context, R.style.TIMAppTheme_DialogTheme);
        this.context = context;
        this.listener = listener;
        this.utils = utils;
    }

    @Override
    public void cancel() {
    	listener.onSelectAccountCancelled(
    			ErrorCode.CANCELLED_BY_USER, 
    			context.getString(R.string.sso_error_cancelled_by_user), 
    			null);
    	super.cancel();
    }
    
    public AccountPicker(
			Context context, 
			SSOUtils utils,
			Account[] availableAccounts, 
			Account lastSelectedAccount,
			Bundle options,
			SSOUtils.SelectAccountListener listener) {
    	this(context, utils, listener);
		
		this.accounts = availableAccounts;
		this.options = options;
		init(lastSelectedAccount);
	}

    public AccountPicker(
			Context context, 
			SSOUtils utils,
			Bundle savedInstanceState,
			SSOUtils.SelectAccountListener listener) {
    	this(context, utils, listener);
    	// init runs only after restoreStateAndGetSelected has refilled accounts and options.
    	init(restoreStateAndGetSelected(savedInstanceState));
    }

    private Account restoreStateAndGetSelected(Bundle savedInstanceState) {
    	// The bundle must hold KEY_ACCOUNTS, because a missing array makes the length read throw.
    	// The elements are cast one at a time because the array comes back typed as Parcelable[].
    	Parcelable[] storedAccounts = savedInstanceState.getParcelableArray(KEY_ACCOUNTS);
    	
		accounts = new Account[storedAccounts.length];
        for (int i = 0; i < storedAccounts.length; i++)
			accounts[i] = (Account)storedAccounts[i];
        
        options = savedInstanceState.getBundle(KEY_OPTIONS);
        
        return (Account)savedInstanceState.getParcelable(KEY_SELECTED_ACCOUNT);
    }

    private void init(Account lastSelectedAccount) {
        this.setContentView(R.layout.sso_account_picker);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        
        radioGroup = (RadioGroup)this.findViewById(R.id.accountPickerRadioGroup);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RadioButton lastSelectedAccountRadioButton = null;
        for (Account account : accounts) {
            SSOCustomizedRadioButton radioButton = (SSOCustomizedRadioButton) inflater.inflate(R.layout.sso_radio_button, null);
            radioButton.setAccount(account);
            // Account.equals compares name and type, so a restored copy still matches its account.
            // A null lastSelectedAccount matches nothing.
            if (account.equals(lastSelectedAccount)) {
                lastSelectedAccountRadioButton = radioButton;
            }
            radioGroup.addView(radioButton);
        }

        // Extra entry without an account; selecting it starts adding a new account
        SSOCustomizedRadioButton addAccountRadioButton = (SSOCustomizedRadioButton) inflater.inflate(R.layout.sso_radio_button, null);
        addAccountRadioButton.setText(R.string.sso_account_picker_add_account);
        // With no match, the add entry is checked, so a button is checked from the start and
        // getSelected has a button to read.
        if(lastSelectedAccountRadioButton == null)
        	lastSelectedAccountRadioButton = addAccountRadioButton;
        radioGroup.addView(addAccountRadioButton);
        radioGroup.check(lastSelectedAccountRadioButton.getId());

        Button okButton = (Button)this.findViewById(R.id.accountPickerButtonOk);
        Button cancelButton = (Button)this.findViewById(R.id.accountPickerButtonCancel);
        
        okButton.setOnClickListener(new android.view.View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The dialog is dismissed rather than cancelled, so the cancellation callback in
				// cancel() is not sent for OK. A null selection means the add entry was chosen,
				// and it starts adding an account with the picker's options.
				AccountPicker.this.dismiss();
				Account acc = getSelected();
				if(acc != null){
					AuthenticatorTools at = new AuthenticatorTools(context, null);
					acc = at.upgrade(acc, null);
					listener.onAccountSelected(acc);
				} else {
					utils.addAccount(options, listener);
				}
			}        	
        });

        cancelButton.setOnClickListener(new android.view.View.OnClickListener(){
			@Override
			public void onClick(View v) {
				AccountPicker.this.cancel();
			}        	
        });
    }

    public Account getSelected() {
        SSOCustomizedRadioButton radioButton = (SSOCustomizedRadioButton)this.findViewById(radioGroup.getCheckedRadioButtonId());
    	return radioButton.getAccount();
    }
    
    public void saveState(Bundle outState) {
    	if(outState == null)
    		throw new IllegalArgumentException("Bundle outState must not be null.");
    	
        outState.putParcelableArray(KEY_ACCOUNTS, accounts);
        // The selection may be null when the add entry is checked. On restore, that null matches
        // no account, so the add entry is checked again.
        outState.putParcelable(KEY_SELECTED_ACCOUNT, getSelected());
        outState.putBundle(KEY_OPTIONS, options);
    }

}
