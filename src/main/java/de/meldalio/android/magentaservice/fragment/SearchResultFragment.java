/*
 * Shows help-search results and starts voice search for a search screen, talking to the rest of
 * the app only through EventBus. While the fragment is resumed it takes sticky SearchResult
 * events, switches between the empty, no-result and result views, and passes the result's list
 * elements to a ListElementAdapter. Tapping an item posts a ContactScope and then either an
 * OpenVideoEventParam or the tapped content itself. The microphone buttons ask once for
 * voice-search consent and then launch the system speech recognizer. The recognized text comes
 * back as a sticky SearchInputVoiceText, and a sticky close trigger is posted when the fragment is
 * destroyed.
 */
package de.meldalio.android.magentaservice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.persistence.db.help.DeepLink;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;
import de.meldalio.android.customercenter.persistence.db.help.ListElement;
import de.meldalio.android.customercenter.persistence.db.help.ListObject;
import de.meldalio.android.customercenter.persistence.db.help.Video;
import de.meldalio.android.customercenter.view.OpenVideoEventParam;
import de.meldalio.android.magentaservice.bean.TrackingHelper;
import de.meldalio.android.magentaservice.eventbus.ClearListViewSelectionMessage;
import de.meldalio.android.magentaservice.eventbus.ContactScope;
import de.meldalio.android.magentaservice.eventbus.SearchInputVoiceText;
import de.meldalio.android.magentaservice.eventbus.TriggerEvent;
import de.meldalio.android.magentaservice.pref.ServicePreferencesManager;
import de.meldalio.android.magentaservice.search.SearchResult;
import de.meldalio.android.magentaservice.util.AndroidUtil;
import de.meldalio.android.magentaservice.util.MsaLogger;

import java.util.List;

public class SearchResultFragment extends Fragment
{
    public static final String TAG = SearchResultFragment.class.getSimpleName();
    /**
     * Passed to startActivityForResult and checked in onActivityResult, so only the recognizer's
     * reply is handled there.
     */
    private static final int SPEECH_REQUEST_CODE = 0;
    ListView listView;
    ViewGroup searchRootLayout;
    ViewGroup noResultView;
    ViewGroup startSearchView;
    ViewGroup resultsView;
    ViewGroup smallMicrophoneButton;
    View imageSpeechToTextBig;
    View noResultContact;
    /**
     * Created in onCreate, before any view exists, so initView can attach it. listElements keeps
     * the last result's elements so onResume can tell whether the no-result view must stay hidden.
     */
    ListElementAdapter adapter;
    TrackingHelper trackingHelper;
    private List<ListElement> listElements;
    /**
     * Replaced on every delivered SearchResult and read on item clicks, where its tracking flag
     * limits search tracking to one event per result object.
     */
    private SearchResult lastSearchResult;
    /**
     * Read from a resource boolean. Only non-smartphone layouts get a selectable list, which is
     * what ClearListViewSelectionMessage later clears.
     */
    boolean isSmartphone;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isSmartphone = getActivity().getResources().getBoolean(R.bool.isSmartphone);
        adapter = new ListElementAdapter(getActivity());
        trackingHelper = TrackingHelper.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates fragment_search when the base class supplies no view. attachToRoot is false
        // because the fragment manager adds the returned view to the container itself.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (v == null)
        {
            v = inflater.inflate(R.layout.fragment_search, container, false);
        }
        return v;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        super.onViewCreated(rootView, savedInstanceState);
        // Order matters: setClickListener and initView both use the fields that findViews fills
        // in.
        findViews(rootView);
        setClickListener();
        initView();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        Fragment parentFragment = getParentFragment();
        // When this fragment leaves only because its parent is being removed, a one-second alpha
        // animation from 1 to 1 keeps it fully visible while the parent animates out, rather than
        // letting it vanish first.
        if (!enter && parentFragment != null && parentFragment.isRemoving())
        {
            // parent is closing => don't animate anything
            Animation doNothingAnimation = new AlphaAnimation(1f, 1f);
            doNothingAnimation.setDuration(1000);
            return doNothingAnimation;
        } else
        {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    /**
     * A view id missing from the layout leaves its field null. setClickListener checks for that,
     * but initView and the event handlers do not.
     */
    void findViews(View rootView)
    {
        listView = (ListView) rootView.findViewById(R.id.listView);
        noResultView = (ViewGroup) rootView.findViewById(R.id.noResultView);
        searchRootLayout = (ViewGroup) rootView.findViewById(R.id.searchRootLayout);
        startSearchView = (ViewGroup) rootView.findViewById(R.id.startSearchView);
        resultsView = (ViewGroup) rootView.findViewById(R.id.resultsView);
        smallMicrophoneButton = (ViewGroup) rootView.findViewById(R.id.smallMicrophoneButton);
        imageSpeechToTextBig = rootView.findViewById(R.id.imageSpeechToTextBig);
        noResultContact = rootView.findViewById(R.id.noResultContact);
    }

    void initView()
    {
        // Caps the adapter at 6 help items and 4 videos. Both branches below hide the same five
        // views, so the screen starts blank until the first SearchResult arrives.
        adapter.setSelectableList(!isSmartphone);
        adapter.setMaxHelpCount(6);
        adapter.setMaxVideoCount(4);
        listView.setAdapter(adapter);
        if (isSmartphone)
        {
            noResultView.setVisibility(View.GONE);
            startSearchView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            resultsView.setVisibility(View.GONE);
            smallMicrophoneButton.setVisibility(View.GONE);
        }
        else
        {
            noResultView.setVisibility(View.GONE);
            startSearchView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            resultsView.setVisibility(View.GONE);
            smallMicrophoneButton.setVisibility(View.GONE);
        }
    }


    void setClickListener()
    {
        if (noResultView != null)
        {
            noResultView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    noResultViewClicked(v);
                }
            });
        }
        if (startSearchView != null)
        {
            startSearchView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startSearchViewClicked(v);
                }
            });
        }

        if (imageSpeechToTextBig != null)
        {
            imageSpeechToTextBig.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    speechToTextClicked();
                }
            });
        }
        if (smallMicrophoneButton != null)
        {
            smallMicrophoneButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    speechToTextClicked();
                }
            });
        }

        if (noResultContact != null)
        {
            noResultContact.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    noResultContactClicked();
                }
            });
        }
        if (searchRootLayout != null)
        {
            searchRootLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    searchRootLayoutClicked();
                }
            });
        }
        if (listView != null)
        {
            listView.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent event)
                {
                    // Hides the keyboard and returns false, so the touch is not consumed and the
                    // list still scrolls and reports item clicks.
                    return listViewToucheded(view);
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View v, int position, long id)
                {
                    // Every adapter item is cast to HelpContent; divider rows are filtered out
                    // later in listViewItemClicked.
                    listViewItemClicked((HelpContent) adapterView.getAdapter().getItem(position));
                }
            });
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // registerSticky delivers at once the latest sticky SearchResult posted while the fragment
        // was paused. onPause unregisters, so no results are handled while the fragment is not
        // resumed.
        EventBus.getDefault().registerSticky(this);
        // Keeps the no-result view hidden when the previous result had elements.
        if (listElements != null && listElements.size() > 0)
        {
            noResultView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    void updateAdapter()
    {
        // Posting to the main looper runs adapter.configure on the UI thread, after the current
        // message finishes, even when this is called from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                adapter.configure(listElements);
            }
        });
    }


    public void showGreyOverlay()
    {
        noResultView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        resultsView.setVisibility(View.GONE);
    }


    /**
     * EventBus calls this on the main thread. Removing the sticky event stops the same result from
     * being delivered again when onResume registers next time. An empty result whose text was too
     * short hides all three views, any other empty result shows only the no-result view, and a
     * non-empty result shows the list and results views.
     */
    public void onEventMainThread(SearchResult searchResult)
    {
        MsaLogger.v("got searchresult");
        EventBus.getDefault().removeStickyEvent(searchResult);
        if (searchResult.isEmpty())
        {
            listView.setVisibility(View.GONE);
            resultsView.setVisibility(View.GONE);
            if (searchResult.isSearchTextToShort())
            {
                noResultView.setVisibility(View.GONE);
            } else
            {
                noResultView.setVisibility(View.VISIBLE);
            }
        } else
        {
            noResultView.setVisibility(View.GONE);
            resultsView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
        // Stored even when empty, so the adapter is reconfigured with the empty list and old
        // entries disappear.
        lastSearchResult = searchResult;
        listElements = searchResult.getSearchResultListElements();
        updateAdapter();
    }

    boolean listViewToucheded(View v)
    {
        AndroidUtil.hideSoftInputFromWindow(getActivity(), v);
        return false;
    }

    void listViewItemClicked(HelpContent content)
    {
        // Taps on divider rows are ignored entirely: no tracking, no events.
        if (content.getObjectType().isListDividerType())
        {
            return;
        }
        // The flag lives on the result object, so only the first tap on an item of a given result
        // sends the search tracking event. The parameters are the query text, the content format
        // version, the result count as a string and the input method.
        if (!lastSearchResult.isAlreadyTracked())
        {
            lastSearchResult.setAlreadyTracked(true);
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.suche", TrackingManager.parseParameterArray("Query", lastSearchResult.getSearchInput().getSearchText(), "Contentversion", trackingHelper.getFormatVersion(), "ResultCount", lastSearchResult.getSearchResultListElements().size() + "", "QueryType", lastSearchResult.getSearchInput().getInputMethod()));
        }

        // The ContactScope for the tapped content is posted before the content event itself.
        ListObject listObject = App.getModule().getHelpContentDatabase().findListObjectWithContact(content);
        EventBus.getDefault().post(new ContactScope(listObject));
        // Videos are wrapped in an OpenVideoEventParam with a null responseCode; any other content
        // is posted as it is.
        if (content instanceof Video)
        {
            OpenVideoEventParam param = new OpenVideoEventParam();
            param.video = (Video) content;
            param.responseCode = null;
            EventBus.getDefault().post(param);
        } else
        {
            EventBus.getDefault().post(content);
        }
    }

    void speechToTextClicked()
    {
        // Until the user has accepted, each tap shows the consent dialog. Only the positive button
        // stores the acceptance and starts recognition, so aborting leaves the flag unset and the
        // dialog appears again next time.
        if (!ServicePreferencesManager.getVoiceSearchTermsAccepted())
        {
            Dialog dialog = new Dialog();
            dialog.setTitleResourceId(R.string.search_voice_popup_title);
            dialog.setMessageResourceId(R.string.search_voice_popup_text);
            dialog.setPositiveButtonTextResourceId(R.string.general_ok);
            dialog.setNegativeButtonTextResourceId(R.string.general_abort);
            dialog.setDialogActionListener(new DialogActionListener()
            {
                @Override
                public void onPositiveButton()
                {

                    ServicePreferencesManager.setVoiceSearchTermsAccepted(true);
                    startSpeechToText();
                }
            });
            DialogModel.INSTANCE.showDialog(dialog);
        } else
        {
            startSpeechToText();
        }
    }

    private void startSpeechToText()
    {
        // Asks for free-form recognition. The reply returns through onActivityResult under
        // SPEECH_REQUEST_CODE.
        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        startActivityForResult(speechIntent, SPEECH_REQUEST_CODE);
    }

    void noResultContactClicked()
    {
        // Only the first deep link stored under "nosearchresults" is used. If none exists, an
        // error tracking event is sent and nothing is opened.
        List<DeepLink> deepLinks = App.getModule().getHelpContentDatabase().findDeepLinksWithKey("nosearchresults");
        DeepLink deepLink = null;
        if (deepLinks.size() > 0)
        {
            deepLink = deepLinks.get(0);
        }
        if (deepLink != null)
        {
            EventBus.getDefault().post((deepLink));
        } else
        {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfe_und_kontakt.deeplink_fehler", TrackingManager.parseParameterArray("URL", "nosearchresults", "Contentversion", trackingHelper.getFormatVersion(), "Error", "No search result deeplink found."));
        }
    }

    void noResultViewClicked(View v)
    {
        AndroidUtil.hideSoftInputFromWindow(getActivity(), v);
    }

    void startSearchViewClicked(View v)
    {
        AndroidUtil.hideSoftInputFromWindow(getActivity(), v);
    }

    /**
     * A tap on the background outside the results asks the host to close the search.
     */
    void searchRootLayoutClicked()
    {
        EventBus.getDefault().post(TriggerEvent.closeSearch);
    }

    public void onEventMainThread(ClearListViewSelectionMessage message)
    {
        // Clears the checked item of the list; this only has an effect where the adapter made the
        // list selectable.
        listView.clearChoices();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Posted sticky so that subscribers registering after this fragment is gone still receive
        // it.
        EventBus.getDefault().postSticky(TriggerEvent.workaroundSearchResultFragmentClosed);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            // The first entry of the recognizer's results is used, since the list is ordered by
            // decreasing confidence. A missing or empty list only logs a warning.
            List<String> recognizedTextsList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String recognizedText = null;
            if (recognizedTextsList != null && recognizedTextsList.size() > 0)
            {
                recognizedText = recognizedTextsList.get(0);
            }
            if (recognizedText != null)
            {
                // Sticky so the search input receives the text even if it registers after this
                // post.
                EventBus.getDefault().postSticky(new SearchInputVoiceText(recognizedText));
            }
            else
            {
                MsaLogger.w("Text to speech was not returning any results...");
            }
        }
        // The base class is called for every request code, including the handled speech one.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
