/*
 * Read-only confirmation step showing the new IBAN, account holder, change date and bank name
 * handed over in the argument bundle. They are shown through a view model built fresh on each view
 * creation. Links in the SEPA hint text are routed to that view model. While resumed, the fragment
 * listens on the default EventBus: a result event pushes BankDataChangeResultFragment and a
 * go-back event returns to the previous screen. Close, back and go-back are each tracked before
 * navigating.
 */
package de.meldalio.android.customercenter.bankdata.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.event.BankDataShowChangeResultEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataSummaryGoBackEvent;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataSummaryViewModel;
import de.meldalio.android.customercenter.databinding.BankdataSummaryFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.view.HtmlLinkMovementMethod;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;

public class BankDataSummaryFragment extends MenuContentFragment
{
	private final static String ARG_OLD_BANK_INFO_ID = "oldBankInfoId";
	private final static String ARG_OLD_BANK_INFO_CONTRACT_ID = "oldBankInfoContractId";
	private final static String ARG_NEW_IBAN = "newIban";
	private final static String ARG_NEW_ACCOUNT_HOLDER = "newAccountHolder";
	private final static String ARG_CHANGE_DATE = "targetChangeDate";
	private final static String ARG_BANK_NAME = "bankName";

	/**
	 * Rebuilt from the arguments in every onCreateView and terminated in onDestroyView; the inner
	 * link handler reads this field at click time.
	 */
	private BankDataSummaryViewModel bankDataSymmaryViewModel;

	public BankDataSummaryFragment()
	{
	}

	/**
	 * All values go into the argument bundle so they survive fragment recreation; onCreateView
	 * reads them back under the same keys.
	 */
	public static Fragment newInstance(long bankInfoId, long bankInfoContractId, String newIban, String newAccountHolder, String changeDate, String bankName)
	{
		BankDataSummaryFragment fragment = new BankDataSummaryFragment();

		Bundle args = new Bundle();
		args.putLong(ARG_OLD_BANK_INFO_ID, bankInfoId);
		args.putLong(ARG_OLD_BANK_INFO_CONTRACT_ID, bankInfoContractId);
		args.putString(ARG_NEW_IBAN, newIban);
		args.putString(ARG_NEW_ACCOUNT_HOLDER, newAccountHolder);
		args.putString(ARG_CHANGE_DATE, changeDate);
		args.putString(ARG_BANK_NAME, bankName);

		fragment.setArguments(args);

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
		App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.zusammenfassung.schliessen");
		// Close always goes to the More tab with a cleared back stack, unlike the entry screen,
		// which picks its target by where it was opened.
		FragmentUtil.showFragmentAndClearBackStackAnimated(TabbarMoreFragment.newInstanceWithoutTrackView(), getFragmentManager());
		return true; //we handled the event
	}
	
    @Override
    public boolean onBackPressed()
    {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.zusammenfassung.zurueck");
        return super.onBackPressed();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final long bankInfoId = getArguments().getLong(ARG_OLD_BANK_INFO_ID);
		final long bankInfoContractId = getArguments().getLong(ARG_OLD_BANK_INFO_CONTRACT_ID);
		final String newIban = getArguments().getString(ARG_NEW_IBAN);
		final String newAccountHolder = getArguments().getString(ARG_NEW_ACCOUNT_HOLDER);
		final String changeDate = getArguments().getString(ARG_CHANGE_DATE);
		final String bankName = getArguments().getString(ARG_BANK_NAME);

		BankdataSummaryFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.bankdata_summary_fragment, container, false);

		// Not reused across view creations: each view gets a model built only from the arguments.
		bankDataSymmaryViewModel = new BankDataSummaryViewModel(bankInfoId, bankInfoContractId, newIban, newAccountHolder, changeDate, bankName);
		binding.setViewModel(bankDataSymmaryViewModel);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Done in onViewCreated because the sepa_hint view exists only once onCreateView has
		// returned the inflated layout.
		setupHtmlTextView(view, R.id.sepa_hint);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Registered only while resumed and unregistered in onPause, so the result and go-back
		// events reach this screen only while it is in front.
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
		if(bankDataSymmaryViewModel != null)
		{
			bankDataSymmaryViewModel.terminate();
		}
		super.onDestroyView();
	}

	public void onEventMainThread(BankDataShowChangeResultEvent event)
	{
		// Added to the back stack above this summary, carrying the return code and texts from the
		// event.
		FragmentUtil.showFragmentAndAddToBackStack(BankDataChangeResultFragment.newInstance(event.returnCode, event.titleText, event.messageText, true), getFragmentManager(), true);
	}

	public void onEventMainThread(BankDataSummaryGoBackEvent event)
	{
		App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.zusammenfassung.aendern");
		// Delegates to the activity's back handling rather than popping directly, so the same
		// navigation as a system back press takes place.
		getActivity().onBackPressed();
	}

	private void setupHtmlTextView(View view, int viewId)
	{
		TextView textView = (TextView)view.findViewById(viewId);
		textView.setLinkTextColor(Color.BLUE);
		// Clicks on links in this text go to CustomLinkMovementMethod, which hands the URL to the
		// view model.
		textView.setMovementMethod(new CustomLinkMovementMethod());
	}

	/**
	 * A non-static inner class, so onClick can reach the fragment's current view model field.
	 */
	public class CustomLinkMovementMethod extends HtmlLinkMovementMethod
	{
		@Override
		protected void onClick(String url) {
			bankDataSymmaryViewModel.onSepaHintClicked(url);
		}
	}

    @Override
    protected String getTrackingViewId()
    {
        return "kundencenter-app.bankdaten_aendern.zusammenfassung";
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
