/*
 * Home screen of the help section: a grid of the chosen dashboard's help entries plus a search
 * field that opens a search result child fragment. onCreate resolves resources and the dashboard,
 * and onViewCreated wires the views and listeners. The entries load either at once or after a
 * running content update reports UpdateProcessFinished. Loading is posted to the current looper
 * and the adapter is fed on the main looper. Typing posts SearchInput events, and the closeable
 * flag tracks whether the search overlay is open, surviving recreation through the saved state.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.HelpContentUpdateEvents;
import de.meldalio.android.customercenter.event.StartDigitalAssistantEvent;
import de.meldalio.android.customercenter.model.HelpContentModel;
import de.meldalio.android.customercenter.persistence.db.help.ListElement;
import de.meldalio.android.customercenter.persistence.db.help.ListObject;
import de.meldalio.android.customercenter.ui.views.TelekomEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.magentaservice.eventbus.SearchInput;
import de.meldalio.android.magentaservice.eventbus.SearchInputVoiceText;
import de.meldalio.android.magentaservice.eventbus.TriggerEvent;
import de.meldalio.android.magentaservice.pref.ServicePreferencesManager;
import de.meldalio.android.magentaservice.search.SearchEngine;
import de.meldalio.android.magentaservice.util.AndroidUtil;
import de.meldalio.android.magentaservice.util.MsaLogger;
import de.meldalio.android.magentaservice.util.view.HomeListItemDecoration;
import de.meldalio.android.magentaservice.util.view.WrappableGridLayoutManager;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeListFragment extends AbstractHelpMenuContentFragment {

    public static HomeListFragment newInstance() {
        return new HomeListFragment();
    }

    @Override
    public boolean isSubFragment() {
        return false;
    }

    String homeListPaddingInPercent;
    int HOME_LIST_ITEM_COLUMN_COUNT;
    /**
     * True while the search result overlay is open. It is saved under "closeable" and reported by
     * isClosableFragment.
     */
    boolean closeable;
    private ListObject dashboardObject;
    float homeListItemImageSize;

    HomeListAdapter adapter;

    RecyclerView homeListRecyclerView;
    ViewGroup rootView;
    TelekomEditText homeListSearchInput;
    TelekomTextView digitalAssistantButton;
    View helpUpdateStatus;
    View helpUpdateSpinner;

    String fragment_title_help_contact;

    SearchEngine searchEngine;

    List<ListElement> listElements;

    View contentView;

    @Override
    public String getFragmentTitle() {
        // Uses the dashboard's own title unless its id equals the configured dashboard id.
        // Example: if configured id 5 has no object, fallback dashboard 1 is used, 1 differs from
        // 5, and dashboard 1's title is shown.
        return (dashboardObject != null && dashboardObject.getId() != ServicePreferencesManager.getDashboardId()) ? dashboardObject.getTitle() : getString(R.string.fragment_title_help_contact);
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.HELP;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.hilfe_und_service";
    }

    @Override
    public boolean isClosableFragment() {
        return closeable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence, and the fragment layout is inflated only
        // when it returns null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_home_list, container, false);
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters because setListener and initView both use the views found here.
        findViews(view);
        setListener();
        initView();
    }

    @Override
    public boolean onClosePressed() {
        return false;
    }

    void initView() {
        // The column count comes from a resource, so it can differ per device configuration. The
        // decoration's last argument is true when DeviceUtils does not report a mobile device.
        homeListRecyclerView.setLayoutManager(new WrappableGridLayoutManager(getContext(), HOME_LIST_ITEM_COLUMN_COUNT));
        homeListRecyclerView.addItemDecoration(new HomeListItemDecoration(getResources().getDimensionPixelSize(R.dimen.homeListItemDividerWidth),
                getResources().getColor(R.color.application_list_element_divider_color), getResources().getInteger(R.integer.HOME_LIST_ITEM_COLUMN_COUNT), !DeviceUtils.isMobile(getContext())));
        homeListRecyclerView.setNestedScrollingEnabled(false);
        homeListRecyclerView.setAdapter(adapter);

        // The clear icon starts hidden, and searchInputChanged adds it once text is entered.
        homeListSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        homeListSearchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if(homeListSearchInput.getCompoundDrawables()[2] != null) {
                        // The clear zone is the right edge, four icon widths wide. With a 600 px
                        // field and a 24 px icon, cancel is 504, so a release at x 504 or more
                        // clears the text and asks the result fragment to show its grey overlay.
                        int cancel = homeListSearchInput.getWidth() - homeListSearchInput.getCompoundDrawables()[2].getBounds().width() * 4;

                        if(event.getX() >= cancel) {
                            homeListSearchInput.setText("");

                            SearchResultFragment fragment = (SearchResultFragment)getChildFragmentManager().findFragmentByTag(SearchResultFragment.TAG);
                            if(fragment != null) {
                                fragment.showGreyOverlay();
                            }
                        }
                    }
                }
                // Returning false lets the field still handle the touch itself, such as focusing
                // and placing the cursor.
                return false;
            }
        });

        AbstractViewModel.showHeaderSpinner.set(false);

        // During a content update only the spinner is shown, and the list is loaded later from the
        // UpdateProcessFinished handler.
        if (HelpContentModel.isUpdateInProgress()) {
            helpUpdateStatus.setVisibility(View.VISIBLE);
            UiUtils.startRotationAnimation(helpUpdateSpinner, true);
        }
        else {
            initData();
        }
    }

    void init(Bundle savedInstanceState) {

        Resources resources = getActivity().getResources();
        homeListPaddingInPercent = resources.getString(R.string.homeListPaddingInPercent);
        fragment_title_help_contact = resources.getString(R.string.fragment_title_help_contact);

        homeListItemImageSize = resources.getDimension(R.dimen.homeListItemImageSize);

        HOME_LIST_ITEM_COLUMN_COUNT = resources.getInteger(R.integer.HOME_LIST_ITEM_COLUMN_COUNT);

        adapter = new HomeListAdapter();

        searchEngine = SearchEngine.getInstance(getActivity());
        // Only closeable is restored; everything else is rebuilt from resources and the database.
        restoreSavedInstanceState(savedInstanceState);

        dashboardObject = findListObjectById(ServicePreferencesManager.getDashboardId());
        // If the configured dashboard id has no list object, dashboard 1 is used and a warning is
        // logged.
        if (dashboardObject == null) {
            dashboardObject = findListObjectById(1);
            MsaLogger.w("Fallback to default dashboard.");
        }
    }

    void initData()
    {
        // Posting defers the database read to a later pass of the calling thread's looper instead
        // of running it inside view setup.
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        // On failure the error is logged, and the previous listElements, possibly
                        // null, are still passed to the adapter, which shows zero rows for null.
                        listElements = App.getModule().getHelpContentDatabase().getListElementsByParentID(dashboardObject.getId());
                    } catch (Exception e) {
                        MsaLogger.e(e, "Error retrieving dashboard elements.");
                    }

                    updateRecyclerView();
                }catch(Throwable t){
                    // Any other Throwable is handed to the default uncaught exception handler so
                    // it does not vanish inside the posted runnable.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }

    private void findViews(View view) {
        homeListRecyclerView = (RecyclerView)view.findViewById(R.id.homeListRecyclerView);
        rootView = (ViewGroup)view.findViewById(R.id.rootView);
        homeListSearchInput = (TelekomEditText)view.findViewById(R.id.homeListSearchInput);
        helpUpdateStatus = view.findViewById(R.id.helpUpdateStatus);
        helpUpdateSpinner = view.findViewById(R.id.helpUpdateSpinner);
        digitalAssistantButton = (TelekomTextView)view.findViewById(R.id.digitalAssistantButton);
    }

    private void setListener() {
        if (digitalAssistantButton != null) {
            digitalAssistantButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeListFragment.this.onDigitalAssistantClicked();
                }
            });
        }

        if (homeListSearchInput != null) {
            homeListSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    HomeListFragment.this.homeListSearchInputFocusChanged(hasFocus);
                }
            });
            homeListSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    HomeListFragment.this.homeListSearchInputSearchPressed();
                    // Returning true consumes every editor action, so the keyboard's default
                    // action handling does not run.
                    return true;
                }
            });
        }

        final TextView view = homeListSearchInput;
        if (view != null) {
            // Every change, including clearing to empty, goes through searchInputChanged and so
            // posts a search.
            view.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    HomeListFragment.this.searchInputChanged(view);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }

    private ListObject findListObjectById(long id) {
        return App.getModule().getHelpContentDatabase().findListObjectById(id);
    }

    void updateRecyclerView() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper, because the adapter and RecyclerView must be changed on
                // the UI thread.
                adapter.updateElements(listElements);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("closeable", closeable);
    }

    private void restoreSavedInstanceState(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            return;
        }

        closeable = savedInstanceState.getBoolean("closeable");
    }

    @Override
    public void onResume() {
        super.onResume();
        rootView.setClickable(true);
        // Paired with unregister in onPause, so the onEventMainThread handlers fire only while the
        // fragment is resumed.
        EventBus.getDefault().register(this);

        searchEngine.registerEventBus();

        // Re-sends a non-blank query after resuming so the search results match the field again.
        if(!StringUtils.isBlank(homeListSearchInput.getText().toString())) {
            executeSearch(homeListSearchInput.getText().toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UiUtils.hideKeyboard(getActivity(), true);
        rootView.setClickable(false);
        EventBus.getDefault().unregister(this);

        searchEngine.unregisterEventBus();
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open search, and only when none is open does the superclass handle
        // it.
        return reset() || super.onBackPressed();
    }

    @Override
    public boolean reset() {
        return closeSearch();
    }

    private boolean closeSearch() {
        // The overlay counts as open exactly when a child fragment with SearchResultFragment's tag
        // exists.
        if (getChildFragmentManager().findFragmentByTag(SearchResultFragment.TAG) != null) {
            // The field stays disabled for one second through enableSearchInputAsync, so it cannot
            // be touched or focused right after the overlay is popped.
            homeListSearchInput.setEnabled(false);
            enableSearchInputAsync();
            getChildFragmentManager().popBackStack();
            homeListSearchInput.setText("");
            homeListSearchInput.clearFocus();
            closeable = false;
            // Called after closeable changes so the activity is given this fragment with its new
            // state.
            activity.onFragmentResumed(this);
            return true;
        }
        return false;
    }

    void enableSearchInputAsync() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs one second later, when the view may already be gone, hence the null check.
                if(homeListSearchInput!=null) {
                    homeListSearchInput.setEnabled(true);
                }
            }
        }, 1000);
    }

    void searchInputChanged(TextView view) {
        executeSearch(view.getText().toString());
        // Adds the clear icon once text appears and removes it when the field is emptied. While
        // text stays non-empty, an existing icon is left as it is.
        if(StringUtils.isNotEmpty(view.getText()) && view.getCompoundDrawables()[2] == null) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.error_solid), null);
        }
        else if(StringUtils.isEmpty(view.getText())) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void executeSearch(String inputText) {
        EventBus.getDefault().post(new SearchInput(inputText, "keyboard"));
    }

    void homeListSearchInputSearchPressed() {
        if(!StringUtils.isBlank(homeListSearchInput.getText().toString())) {
            // Clearing focus on a non-blank query triggers the focus listener, which hides the
            // keyboard. A blank query leaves the field focused.
            homeListSearchInput.clearFocus();
        }
    }

    void homeListSearchInputFocusChanged(boolean hasFocus) {
        if(hasFocus) {
            // Gaining focus opens the search overlay, while losing it only hides the keyboard.
            showSearchFragment();
        }
        else {
            AndroidUtil.hideSoftInputFromWindow(getContext(), homeListSearchInput);
        }
    }

    public void onEventMainThread(final SearchInputVoiceText event) {
        if(!event.isEmpty()) {
            // Setting the spoken text fires the text watcher, so voice input is searched through
            // executeSearch with source "keyboard".
            homeListSearchInput.setText(event.getSpokenText());
        }
    }

    public void onEventMainThread(TriggerEvent event) {
        switch (event) {
            // Only the closeSearch trigger is acted on, and other values fall through with no
            // effect.
            case closeSearch:
                closeSearch();
        }
    }

    public void onEventMainThread(final HelpContentUpdateEvents.UpdateProcessFinished event) {
        // Stops the update indicator, then loads the dashboard entries that initView deferred.
        helpUpdateStatus.setVisibility(View.GONE);

        if (helpUpdateSpinner != null && helpUpdateSpinner.getAnimation() != null) {
            helpUpdateSpinner.clearAnimation();
        }

        initData();
    }

    void onDigitalAssistantClicked() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_service.digitalassistant");
        EventBus.getDefault().post(new StartDigitalAssistantEvent());
    }

    private void showSearchFragment() {
        if(getChildFragmentManager().findFragmentByTag(SearchResultFragment.TAG) == null) {
            // The result fragment is added only once and goes on the child back stack so
            // closeSearch can pop it. closeable is set and the activity notified first.
            closeable = true;
            this.activity.onFragmentResumed(this);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The same fade is used for entering, exiting and both back stack directions.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);

            transaction.add(R.id.searchResultFragmentContainer, new SearchResultFragment(), SearchResultFragment.TAG).addToBackStack(null);
            transaction.commit();
        }
    }
}
