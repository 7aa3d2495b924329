/*
 * Screen for entering a new bank connection for an existing bank info and contract. Its view model
 * is held in a static field, so the entered data survives when the view is rebuilt. onCreateView
 * reads the ids and flags from the argument bundle and creates or reuses that model. It also
 * prepares a date picker limited to today through 90 days ahead. While resumed, the fragment
 * listens on the default EventBus: a date click opens the picker, whose choice goes back into the
 * view model, and a summary event pushes BankDataSummaryFragment onto the back stack.
 */
package de.meldalio.android.customercenter.bankdata.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.event.BankDataDateClickedEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataNewBankInfoSummaryEvent;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel;
import de.meldalio.android.customercenter.databinding.BankdataNewBankinfoFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.InvoiceOverviewFragment;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BankDataNewBankInfoFragment extends MenuContentFragment
{
	private final static String ARG_OLD_BANK_INFO_ID = "oldBankInfoId";
	private final static String ARG_OLD_BANK_INFO_CONTRACT_ID = "oldBankInfoContractId";
	private final static String ARG_CLEAN_INSTANCE = "cleanInstance";
	private final static String ARG_OPENED_FROM_MORE_MENU = "openedFromMoreMenu";

	/**
	 * Static, so one model is shared by every instance of this fragment and outlives each view;
	 * onCreateView decides whether to replace or reuse it.
	 */
	private static BankDataNewBankInfoViewModel bankDataNewBankInfoViewModel;
	private RecyclerView recyclerView;
	private DatePickerDialog datePickerDialog;
    /**
     * Also stored in the arguments, because a recreated fragment starts with this field at false
     * and only the bundle survives; onCreateView restores it from there.
     */
    public boolean openedFromMoreMenu = false;

	public BankDataNewBankInfoFragment()
	{
	}

	public static Fragment newInstance(long bankInfoId, long bankInfoContractId, boolean openedFromMoreMenu)
	{
		BankDataNewBankInfoFragment fragment = new BankDataNewBankInfoFragment();

		Bundle args = new Bundle();
		args.putLong(ARG_OLD_BANK_INFO_ID, bankInfoId);
		args.putLong(ARG_OLD_BANK_INFO_CONTRACT_ID, bankInfoContractId);
		// Makes the first onCreateView of this fragment build a fresh view model; onCreateView
		// sets it to false afterwards.
		args.putBoolean(ARG_CLEAN_INSTANCE, true);
		args.putBoolean(ARG_OPENED_FROM_MORE_MENU, openedFromMoreMenu);

		fragment.setArguments(args);
        fragment.openedFromMoreMenu = openedFromMoreMenu;
		return fragment;
	}

	@Override
	public String getFragmentTitle()
	{
		return getString(R.string.bankdata_fragment_title);
	}

	@Override
	public HelpContext getHelpContext()
	{
		return HelpContext.NONE;
	}

	@Override
	public boolean onClosePressed()
	{
        // When not opened from the More menu, close returns to the invoice overview; otherwise it
        // goes back to the More tab. Both paths clear the back stack.
        if (!openedFromMoreMenu)
        {
            FragmentUtil.showFragmentAndClearBackStackAnimated(InvoiceOverviewFragment.newInstance(), getFragmentManager());
        }
        else
        {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.neue_bankverbindung.schliessen");
            FragmentUtil.showFragmentAndClearBackStackAnimated(TabbarMoreFragment.newInstanceWithoutTrackView(), getFragmentManager());
        }
		return true; //we handled the event
	}
	
    @Override
    public boolean onBackPressed()
    {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.neue_bankverbindung.zurueck");
        return super.onBackPressed();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final long bankInfoId = getArguments().getLong(ARG_OLD_BANK_INFO_ID);
		final long bankInfoContractId = getArguments().getLong(ARG_OLD_BANK_INFO_CONTRACT_ID);
		openedFromMoreMenu = getArguments().getBoolean(ARG_OPENED_FROM_MORE_MENU, openedFromMoreMenu);
		boolean doCleanInstance = getArguments().getBoolean(ARG_CLEAN_INSTANCE, true);
		// Written back into the same bundle, so later view creations reuse the static view model
		// with the user's input instead of resetting it. An example is returning from the summary
		// screen through the back stack.
		getArguments().putBoolean(ARG_CLEAN_INSTANCE, false);

		BankdataNewBankinfoFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.bankdata_new_bankinfo_fragment, container, false);

        Calendar calendar = Calendar.getInstance();

        // Shared by the initial date and the picker callback, so both hand the view model the same
        // dd.MM.yyyy text.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy");
        if (doCleanInstance || bankDataNewBankInfoViewModel == null)
		{
			//create for a clean instance or when none exists yet
			bankDataNewBankInfoViewModel = new BankDataNewBankInfoViewModel(bankInfoId, bankInfoContractId, dateFormatter.format(calendar.getTime()));
		}
		// Called on every view creation, whether the model is new or reused; it is paired with
		// terminate in onDestroyView.
		bankDataNewBankInfoViewModel.start();

		datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				Calendar selected = Calendar.getInstance();
                // monthOfYear is zero-based like Calendar's own month field, so 2 yields March and
                // formats as 03. The time of day stays from getInstance, and the dd.MM.yyyy output
                // ignores it.
                selected.set(year, monthOfYear, dayOfMonth);

                bankDataNewBankInfoViewModel.setDate(dateFormatter.format(selected.getTime()));

			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		//Disable past
		datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

		//Disable future more than 90 days
        calendar.add(Calendar.DAY_OF_YEAR, 90);
		// The same calendar was moved 90 days ahead just above, after the minimum was taken from
		// it. Swapping the two steps would set the minimum to the far end as well.
		datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

		binding.setViewModel(bankDataNewBankInfoViewModel);
		return binding.getRoot();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Events are received only between onResume and onPause, so a date click or summary
		// request posted while this screen is paused is not handled here.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView()
	{
		if(bankDataNewBankInfoViewModel != null)
		{
			bankDataNewBankInfoViewModel.terminate();
		}
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	/**
	 * EventBus finds this method by its onEventMainThread name and calls it on the main thread,
	 * which showing a dialog requires.
	 */
	public void onEventMainThread(BankDataDateClickedEvent event)
	{
		UiUtils.hideKeyboard(getActivity());
		datePickerDialog.show();
	}

	public void onEventMainThread(BankDataNewBankInfoSummaryEvent event)
	{
		UiUtils.hideKeyboard(getActivity());
		// Added to the back stack, so going back from the summary returns here, where the kept
		// view model still holds the entered data.
		FragmentUtil.showFragmentAndAddToBackStack(BankDataSummaryFragment.newInstance(event.bankDataInfoId, event.bankDataContractId, event.newIban, event.newAccountHolder, event.targetChangeDate, event.bankName), getFragmentManager(), true);
	}

    @Override
    protected String getTrackingViewId()
    {
        return "kundencenter-app.bankdaten_aendern.neue_bankverbindung";
    }

	@Override
	public boolean isClosableFragment()
	{
		return true;
	}

	@Override
	public boolean isSubFragment()
	{
		return true;
	}
}
