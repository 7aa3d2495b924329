/*
 * Shows the child elements of one help list object and turns taps on them into event-bus messages.
 * The list object and a first-fragment flag arrive through the arguments bundle that
 * FragmentBuilder fills. onCreate reads them and starts loading data, and onViewCreated looks up
 * the views, wires the listeners and attaches the adapter. Loading refreshes the list object,
 * reads its elements from the help-content database and hands both to the adapter on the main
 * thread. While resumed, the fragment listens on the default EventBus so it can clear the
 * selection and reload after a help-content update finishes.
 */
package de.meldalio.android.magentaservice.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.HelpContentUpdateEvents;
import de.meldalio.android.customercenter.event.ShowServiceOverviewEvent;
import de.meldalio.android.customercenter.model.HelpContentModel;
import de.meldalio.android.customercenter.persistence.db.help.ListElement;
import de.meldalio.android.customercenter.persistence.db.help.ListObject;
import de.meldalio.android.customercenter.ui.activities.ContextSensitiveHelpActivity;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.magentaservice.eventbus.ClearListViewSelectionMessage;
import de.meldalio.android.magentaservice.eventbus.ContactScope;
import de.meldalio.android.magentaservice.eventbus.TriggerEvent;
import de.meldalio.android.magentaservice.util.MsaLogger;
import de.meldalio.android.magentaservice.view.MagentaServiceViewManager;

import java.sql.SQLException;
import java.util.List;

public class ListFragment extends AbstractHelpMenuContentFragment {
    public final static String LIST_OBJECT_ARG = "listObject";
    public final static String FIRST_FRAGMENT_ARG = "firstFragment";

    FrameLayout listRootLayout;
    ListView listView;
    ListElementAdapter adapter;
    /**
     * Read from the isSmartphone resource; when it is false the adapter makes rows selectable.
     */
    boolean isSmartphone;

    // last click time to filter multiple clicks
    private long lastClickTime = 0;


    // views for status indicating the running update process
    View helpUpdateStatus;
    View helpUpdateSpinner;


    ImageView contactButton;

    boolean firstFragment;

    /**
     * Filled by initData and null until the first load succeeds; click handling indexes into it.
     */
    private List<ListElement> listElements;

    ListObject listObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSmartphone = getActivity().getResources().getBoolean(R.bool.isSmartphone);
        adapter = new ListElementAdapter(getActivity());

        // Both keys are optional in the bundle, and a missing firstFragment leaves the flag false.
        // listObject must be present, because init reads its id straight away.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(LIST_OBJECT_ARG)) {
                listObject = (ListObject) args.getSerializable(LIST_OBJECT_ARG);
            }
            if (args.containsKey(FIRST_FRAGMENT_ARG)) {
                firstFragment = args.getBoolean(FIRST_FRAGMENT_ARG);
            }
        }

        // Data loading starts here, before any view exists; the adapter receives the elements
        // later through updateAdapter.
        init();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Uses the view the superclass supplies if there is one; otherwise it inflates the plain
        // list layout.
        if (view == null) {
            //inflate view
            view = inflater.inflate(R.layout.fragment_list, container, false);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViews(view);
        setClickListener();
        initViews();
    }


    /**
     * Do some processing that has to be done before the views are inflated,
     * i.e. retrieve data from local storage.
     */
    void init() {
        MsaLogger.v("show lists with id" + listObject.getId());
        initData();
    }

    /**
     * Assign references of inflated views to class members.
     *
     * @param v Parent view.
     */
    void findViews(View v) {
        listView = (ListView) v.findViewById(R.id.listView);
        listRootLayout = (FrameLayout) v.findViewById(R.id.listRootLayout);
        helpUpdateStatus = v.findViewById(R.id.helpUpdateStatus);
        helpUpdateSpinner = v.findViewById(R.id.helpUpdateSpinner);
        contactButton = (ImageView) v.findViewById(R.id.contactButton);

    }

    /**
     * Set initial view values.
     */
    void initViews() {
        adapter.setSelectableList(!isSmartphone);
        listView.setAdapter(adapter);

        // post the contact scope of this list
        EventBus.getDefault().post(new ContactScope(listObject));

        // On mobile devices the root layout's existing layout params get zero side margins.
        if (DeviceUtils.isMobile(activity)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listRootLayout.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
        }

        if (listObject.getDisableContactButton()) {
            contactButton.setVisibility(View.GONE);
        }

        // If an update is already running when the view appears, the status row and spinner stay
        // visible until the UpdateProcessFinished event hides them.
        if (HelpContentModel.isUpdateInProgress()) {
            helpUpdateStatus.setVisibility(View.VISIBLE);

            // start spinning
            UiUtils.startRotationAnimation(helpUpdateSpinner, true);
        }
    }


    /**
     * Set click listeners for the contact button and the list items.
     */
    void setClickListener() {
        if (contactButton != null) {
            contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactButtonClicked();
                }
            });
        }

        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listViewItemClicked(position);
                }
            });
        }
    }


    /**
     * Fills the fragment with dynamically retrieved data.
     */
    void initData() {

        // Looper.myLooper() binds the handler to the calling thread. That is the main thread when
        // this is called from onCreate or a main-thread event, so the database work runs later on
        // that thread rather than inside the caller.
        Handler uiHandler = new Handler(Looper.myLooper());
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Refreshing reloads the list object's fields from the database, so later
                    // reads of the object see the stored values.
                    App.getModule().getHelpContentDatabase().getDaoSession().getListObjectDao().refresh(listObject);

                    try {
                        long currentListObjectId = listObject.getId();

                        listElements = App.getModule().getHelpContentDatabase().getListElementsByParentID(currentListObjectId);

                    } catch (SQLException e) {
                        MsaLogger.e(e);
                    }


                    updateAdapter();

                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }


    /**
     * Return the title to be displayed as a tab-title.
     *
     * @return List object title, or null when further fragments are on the back stack.
     */
    @Override
    public String getFragmentTitle() {

        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            return listObject.getTitle();
        } else {
            return null;
        }
    }

    @Override
    public boolean isSubFragment() {
        // A fragment built with firstFragment(true) is never reported as a sub-fragment, whatever
        // the superclass decides.
        return !firstFragment && super.isSubFragment();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        // When fragment animations are switched off, an empty animation with zero duration makes
        // the transition instant.
        if (MagentaServiceViewManager.fragmentAnimationDisabled) {
            Animation anim = new Animation() {
            };
            anim.setDuration(0);
            return anim;
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the fragment registers only while resumed, the onEventMainThread handlers below
        // receive nothing while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    void updateAdapter() {
        // Posts to the main looper so the adapter is configured on the UI thread whatever the
        // caller's thread is.
        Handler uiHandler = new Handler(Looper.getMainLooper());

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                adapter.configure(listObject, listElements);
            }
        });
    }


    void listViewItemClicked(int i) {

        // A tap less than one second after the last accepted tap is dropped without updating the
        // timestamp. After a tap at 10,000 ms, one at 10,600 ms is ignored and one at 11,000 ms is
        // handled.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // The last element opens the help dashboard, position 0 does nothing, and other positions
        // post their element unless it is a divider. With five elements, index 4 opens the
        // dashboard and indices 1 to 3 post.
        if (i == listElements.size() - 1) {

            // open dashboard for help
            // if running inside the context sensitive help activity, close the activity here
            if (getActivity() instanceof ContextSensitiveHelpActivity) {
                // A sticky post keeps the event available after this activity finishes, so a
                // subscriber that registers later still receives it.
                EventBus.getDefault().postSticky(new ShowServiceOverviewEvent());
                getActivity().finish();
            } else {
                EventBus.getDefault().post(TriggerEvent.showHelpDashboard);
            }

        } else if (i > 0 && isNotListDivider(i)) {
            EventBus.getDefault().post(listElements.get(i));

        }
    }

    void contactButtonClicked() {
        EventBus.getDefault().post(TriggerEvent.openHelpContact);
    }


    private boolean isNotListDivider(int i) {
        return !listElements.get(i).getObjectType().isListDividerType();
    }

    public void onEventMainThread(ClearListViewSelectionMessage message) {
        listView.clearChoices();
    }


    public void onEventMainThread(HelpContentUpdateEvents.UpdateProcessFinished updateProcessFinished) {
        helpUpdateStatus.setVisibility(View.GONE);

        // stopping spinning
        if (helpUpdateSpinner != null && helpUpdateSpinner.getAnimation() != null) {
            helpUpdateSpinner.clearAnimation();
        }
        // Reloads the list so elements changed by the finished update are shown.
        initData();
    }

    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    /**
     * Collects arguments into a Bundle. Call listObject before build, because onCreate needs it.
     */
    public static class FragmentBuilder {
        Bundle args = new Bundle();

        public ListFragment build() {
            ListFragment fragment = new ListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder listObject(ListObject listObject) {
            args.putSerializable(LIST_OBJECT_ARG, listObject);
            return this;
        }

        public FragmentBuilder firstFragment(boolean firstFragment) {
            args.putBoolean(FIRST_FRAGMENT_ARG, firstFragment);
            return this;
        }
    }



}
