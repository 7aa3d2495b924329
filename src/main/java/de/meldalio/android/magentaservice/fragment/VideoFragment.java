/*
 * Shows one help video: the Video from the arguments is refreshed from the help-content database
 * to fill the title and description, then a posted task builds a YouTube player fragment, adds it
 * as a child into videoContainer and fetches a snippet whose title and description overwrite the
 * stored ones. The player callbacks cue the video, track the first playback and switch fullscreen,
 * which moves videoContainer between contentLinearLayout and rootLayout. The isClosing flag is
 * shared between the lifecycle methods and the snippet callback. onPause releases the player, and
 * onResume asks for a new one when the old one no longer answers.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.persistence.db.help.Video;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.model.youtube.PlaybackEventListenerAdapter;
import de.meldalio.android.magentaservice.model.youtube.YoutubeVideoSnippet;
import de.meldalio.android.magentaservice.rest.YoutubeHelper;
import de.meldalio.android.magentaservice.util.MsaLogger;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFragment extends AbstractHelpMenuContentFragment implements
        YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener {

    /**
     * Argument key written by newInstance and read back in onCreate; its value is a serialized
     * Video.
     */
    public static final String VIDEO_ARG = "video";

    /**
     * Request code handed to the recovery dialog and matched in onActivityResult to retry player
     * initialization.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private static final String YOUTUBE_PLAYER_API_KEY = "YOUR_YOUTUBE_PLAYER_API_KEY";
    private static final String YOUTUBE_DATA_API_KEY = "YOUR_YOUTUBE_DATA_API_KEY";
    Video video;
    TextView title;
    TextView description;
    View contentView;
    FrameLayout videoContainer;
    LinearLayout contentLinearLayout;
    LinearLayout rootLayout;
    /**
     * The handle used for every later initialize call and for the add transaction; playerFragment
     * below keeps the referent reachable.
     */
    private WeakReference<YouTubePlayerSupportFragment> youTubePlayerSupportFragment;
    private YouTubePlayerSupportFragment playerFragment;
    /**
     * Null until onInitializationSuccess stores the player; onResume and onPause skip their player
     * work while it is null.
     */
    private YouTubePlayer youTubePlayer;
    private YoutubePlayerFullscreenListener youtubePlayerFullscreenListener;
    /**
     * True from onPause until the next onResume; the snippet callback checks it and then leaves
     * the views untouched.
     */
    private boolean isClosing;

    /**
     * Putting the Video into the arguments lets it come back when the system re-creates the
     * fragment and calls onCreate.
     */
    public static VideoFragment newInstance(Video video) {
        Bundle bundle = new Bundle();
        VideoFragment videoFragment = new VideoFragment();
        bundle.putSerializable(VIDEO_ARG, video);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    public void setYoutubePlayerFullscreenListener(YoutubePlayerFullscreenListener youtubePlayerFullscreenListener) {
        this.youtubePlayerFullscreenListener = youtubePlayerFullscreenListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The video is read before super.onCreate runs; without the argument it stays null, and
        // initViews dereferences it, so callers must go through newInstance.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(VIDEO_ARG)) {
            video = (Video) bundle.getSerializable(VIDEO_ARG);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view supplied by the base class takes precedence, and fragment_video is inflated only
        // when it returns null; either layout must hold every id looked up in onViewCreated.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_video, container, false);
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // title is looked up through de.meldalio.android.R, while the other views use this app's R.
        title = (TextView) view.findViewById(de.meldalio.android.R.id.title);
        description = (TextView) view.findViewById(R.id.description);
        videoContainer = (FrameLayout) view.findViewById(R.id.videoContainer);
        contentLinearLayout = (LinearLayout) view.findViewById(R.id.contentLinearLayout);
        rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);

        // initViews runs only after all the lookups, because it writes into title and description
        // and later moves videoContainer.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        isClosing = false;

        if (youTubePlayer != null) {
            try {
                // The call serves only as a probe: once the player has been released, as in
                // onPause, it throws IllegalStateException, and the catch asks the same fragment
                // for a fresh player, which arrives through onInitializationSuccess.
                youTubePlayer.isPlaying();
            } catch (IllegalStateException e) {
                youTubePlayerSupportFragment.get().initialize(YOUTUBE_PLAYER_API_KEY, this);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Set before the release so that a snippet response still arriving in the background no
        // longer writes into the views.
        isClosing = true;

        if (youTubePlayer != null) {
            try {
                // Fullscreen is turned off before the release; any IllegalStateException from a
                // player that is already released is ignored.
                youTubePlayer.setFullscreen(false);
                youTubePlayer.release();
            } catch (IllegalStateException e) {
            }
        }
    }

    void initViews() {
        // Reloads the entity from the DAO session so the text shown first is the stored one, until
        // the snippet response replaces it.
        App.getModule().getHelpContentDatabase().getDaoSession().getVideoDao().refresh(video);
        title.setText(video.getTitle());
        description.setText(video.getDescription());

        initBackground();
    }

    void initBackground() {

        // Posting to the current looper runs the setup after onViewCreated has returned; any
        // throwable is handed to the default uncaught-exception handler, so it is reported as a
        // crash.
        final Handler handler = new Handler(Looper.myLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    initBackgroundRun();
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });

    }

    void initBackgroundRun() {
        try {
            // Blocks the thread running the posted task for 500 ms before the player is built; an
            // interrupt only prints the stack trace, and setup goes on.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A strong reference is kept in playerFragment so the fragment survives until the posted
        // add transaction; after it the child fragment manager also holds the fragment.
        playerFragment = YouTubePlayerSupportFragment.newInstance();
        youTubePlayerSupportFragment = new WeakReference<>(playerFragment);
        // Initialization is requested before the add transaction is even posted; the outcome comes
        // back through onInitializationSuccess or onInitializationFailure.
        youTubePlayerSupportFragment.get().initialize(YOUTUBE_PLAYER_API_KEY, this);

        initYoutubeFragment();

        // The snippet is fetched asynchronously. A non-2xx reply is tracked with its code, for
        // example "Status 404". A successful reply replaces only the fields that are not null, so
        // a missing title keeps the database text.
        YoutubeHelper.getInstance().getService().retrieveSnippet(video.getYoutubeId(), YOUTUBE_DATA_API_KEY).enqueue(new Callback<YoutubeVideoSnippet>() {
            @Override
            public void onResponse(Call<YoutubeVideoSnippet> call, Response<YoutubeVideoSnippet> response) {

                if (!response.isSuccessful()) {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfe_und_kontakt.video_fehler",
                            TrackingManager.parseParameterArray("YoutubeID", video.getYoutubeId(), "HTTPError", "Status " + response.code()));
                } else {
                    if (isClosing) {
                        return;
                    }

                    if (response.body().getTitle() != null) {
                        title.setText(response.body().getTitle());
                    }
                    if (response.body().getDescription() != null) {
                        description.setText(response.body().getDescription());
                    }
                }
            }

            @Override
            public void onFailure(Call<YoutubeVideoSnippet> call, Throwable t) {
                // A transport failure has no HTTP code, so the exception message follows "Status "
                // in the tracked parameter.
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfe_und_kontakt.video_fehler",
                        TrackingManager.parseParameterArray("YoutubeID", video.getYoutubeId(), "HTTPError", "Status " + t.getMessage()));
            }
        });

    }

    void initYoutubeFragment() {

        // Runs on the main looper, which fragment transactions need. commitAllowingStateLoss still
        // commits after the state has been saved, and that add may then be missing after a
        // restore. Failures are only logged.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.videoContainer, youTubePlayerSupportFragment.get());
                    fragmentTransaction.commitAllowingStateLoss();
                } catch (Throwable t) {
                    MsaLogger.v(t, "can't init YoutubeFragment");
                }
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // The player is kept for the probe in onResume and the release in onPause.
        youTubePlayer = player;
        // The player's own fullscreen button is hidden, and this fragment listens for fullscreen
        // changes so it can rearrange the layout itself.
        player.setShowFullscreenButton(false);
        player.addFullscreenControlFlag(8);
        player.setOnFullscreenListener(this);

        player.setPlaybackEventListener(new TrackerPlaybackEventListener());

        // cueVideo loads the video without starting it; a restored player keeps its current video
        // and position.
        if (!wasRestored) {
            player.cueVideo(this.video.getYoutubeId());
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
        // Recoverable errors show the library's dialog, whose result returns in onActivityResult
        // under RECOVERY_DIALOG_REQUEST; other errors are logged and, while the fragment is still
        // attached, also shown as a toast.
        if (error.isUserRecoverableError()) {
            error.getErrorDialog(getActivity(), RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format("There was an error initializing the YouTubePlayer (%1$s)", error.toString());
            MsaLogger.e(errorMessage);
            if (getActivity() != null) {
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The player fragment is looked up in the child manager by its container id rather than
        // taken from the fields. It is initialized again whatever resultCode is.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            YouTubePlayerSupportFragment youTubePlayerFragment =
                    (YouTubePlayerSupportFragment) getChildFragmentManager().findFragmentById(R.id.videoContainer);
            youTubePlayerFragment.initialize(YOUTUBE_PLAYER_API_KEY, this);
        }
    }


    @Override
    public void onFullscreen(boolean isInFullscreen) {

        // The same LayoutParams instance is changed in place in both branches and travels with
        // videoContainer to its new parent.
        LinearLayout.LayoutParams videoContainerLayout = (LinearLayout.LayoutParams) videoContainer.getLayoutParams();

        if (youtubePlayerFullscreenListener != null) {
            // The outside listener hears the new state before the views are moved.
            youtubePlayerFullscreenListener.onFullscreen(isInFullscreen);
        }

        if (isInFullscreen) {

            contentLinearLayout.removeView(videoContainer);

            // Removing the view from both possible parents first leaves it detached whatever its
            // current parent is; addView throws if the child still has a parent.
            rootLayout.removeView(videoContainer);
            rootLayout.addView(videoContainer, 0);

            title.setVisibility(View.GONE);
            description.setVisibility(View.GONE);

            // With rootLayout as parent and both sizes MATCH_PARENT, the player fills the whole
            // fragment while the text is hidden.
            videoContainerLayout.width = LinearLayout.LayoutParams.MATCH_PARENT;
            videoContainerLayout.height = LinearLayout.LayoutParams.MATCH_PARENT;

        } else {

            rootLayout.removeView(videoContainer);

            contentLinearLayout.removeView(videoContainer);
            contentLinearLayout.addView(videoContainer, 0);

            // Show text fields
            title.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);

            // Back at index 0 of the content layout, the height returns to WRAP_CONTENT so the
            // title and description fit below.
            videoContainerLayout.width = LinearLayout.LayoutParams.MATCH_PARENT;
            videoContainerLayout.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

    }

    /**
     * Sends the usage event on the first onPlaying only. A new listener is created on every
     * onInitializationSuccess, so after a re-initialization the event can be sent again.
     */
    private final class TrackerPlaybackEventListener extends PlaybackEventListenerAdapter {

        private boolean tagSent;

        @Override
        public void onPlaying() {
            if (!tagSent) {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.video",
                        TrackingManager.parseParameterArray("HierarchyNumber", video.getCorrespondingListHierarchyId(),
                                "Title", video.getTitle(), "YoutubeID", video.getYoutubeId()));
                tagSent = true;
            }
        }
    }

    void trackContentShared() {

        // Uses the same posting pattern as initBackground: the tracking call runs after the share
        // intent has started, and a throwable goes to the default handler.
        final Handler handler = new Handler(Looper.myLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.inhalt_teilen",
                            TrackingManager.parseParameterArray("HierarchyNumber", video.getCorrespondingListHierarchyId(),
                                    "Title", video.getTitle(),
                                    "DocType", ObjectType.video.name()));
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }

    @Override
    public void onSharedButtonClicked() {
        try {
            ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(getActivity()).setType("text/plain").setChooserTitle(getResources().getString(R.string.menu_share)).setText(video.getTitle() + ":\n" + "https://www.youtube.com/watch?v=" + video.getYoutubeId());
            startActivity(builder.getIntent());
            // Tracking happens only when startActivity returned without throwing.
            trackContentShared();
        } catch (Exception e) {
            MsaLogger.e(e, "Could not execute share action");
        }
    }

    @Override
    public boolean isShareButtonEnabled() {
        return true;
    }
}
