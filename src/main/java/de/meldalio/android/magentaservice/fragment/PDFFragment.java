/*
 * Shows one help PDF: it reads the Pdf argument, then a background task works out the file name
 * and the public Downloads folder and decides whether to show the cached copy, report that it is
 * offline, or download it. Downloads use a conditional request, follow redirects and embedded-PDF
 * HTML pages, and write to a "partial_" file that is renamed only when the loop ends without
 * cancelling. The volatile cancelled flag is set on the main thread and read by the download loop.
 * All view updates are posted to the main looper, and the reopen button hands the file to an
 * external viewer through a FileProvider.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.persistence.db.help.Pdf;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.util.AndroidUtil;
import de.meldalio.android.magentaservice.util.MsaLogger;
import de.meldalio.android.magentaservice.view.MagentaServiceViewManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Displays/Opens pdfs. If the pdf does not exist yet, it will be downloaded.
 * The action shows a progress bar which can be cancelled by pushing the cancel button.
 */

public class PDFFragment extends AbstractHelpMenuContentFragment {

    /**
     * Bundle key under which newInstance stores the Pdf and onCreate reads it back.
     */
    public static final String PDF_ARG = "pdf";

    /**
     * Both are set on the background thread in init and read later by renameTempPdf, downloadPdf
     * and openPdf, so openPdf depends on init having reached this point.
     */
    private File downloadDirectory;
    private String pdfFilename;

    /**
     * Written on the main thread by onPause and btnCancel and read by the background download
     * loop, so volatile makes the change visible there; init resets it to false for each new
     * attempt.
     */
    private volatile boolean cancelled;

    /**
     * Prefix for the temporary file that downloadPdf writes into, so a half-written download never
     * sits under the real file name.
     */
    private static final String PARTIAL = "partial_";

    Pdf pdf;

    ProgressBar progressBarUpdate;
    AppCompatImageView btnCancel;
    Button btnReopen;
    TextView pdfInfo;
    View pdfSubInfo;

    MenuItem menuItemShare;

    /**
     * The Pdf goes into the arguments as Serializable so the fragment can be recreated with it;
     * onCreate unpacks it.
     */
    public static PDFFragment newInstance(Pdf pdf) {
        Bundle b = new Bundle();
        PDFFragment f = new PDFFragment();
        b.putSerializable(PDF_ARG, pdf);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // If the argument is missing, pdf stays null and init fails when it reads the URL.
        if (null != arguments && arguments.containsKey(PDF_ARG)) {
            pdf = (Pdf) arguments.getSerializable(PDF_ARG);
        }

        // Without this the options-menu callback would not run and menuItemShare would never be
        // looked up.
        setHasOptionsMenu(true);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // rootView is null when switching activities e.g. from feedback back to help and contact
        // if, the rootView is available the inflate again would copy the views in the scroll viewgroup
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_pdf, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBarUpdate = (ProgressBar) view.findViewById(R.id.progressBarUpdate);

        btnReopen = (Button) view.findViewById(R.id.btnReopen);
        pdfInfo = (TextView) view.findViewById(R.id.pdfInfo);
        pdfSubInfo = view.findViewById(R.id.pdfSubInfo);
        btnCancel = view.findViewById(R.id.btnCancel);
        // The buttons are null-checked because the view may come from the superclass's
        // onCreateView rather than from fragment_pdf.
        if (null != btnReopen) {
            btnReopen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPdf();
                }
            });
        }
        if (null != btnCancel) {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnCancel();
                }
            });
        }

        // init runs only after the views are bound, because its background task posts updates that
        // touch them.
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the fragment stops a running download at its next read and stops init from
        // showing the error dialog.
        cancelled = true;
    }

    /**
     * disable animation
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // An anonymous Animation with zero duration replaces the transition when the global flag
        // is set.
        if (MagentaServiceViewManager.fragmentAnimationDisabled) {
            Animation animation = new Animation() {
            };
            animation.setDuration(0);
            return animation;
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menuItemShare = menu.findItem(R.id.menuItemShare);
        super.onCreateOptionsMenu(menu, inflater);
    }

    void init() {
        // Cleared so that an earlier cancel or pause does not stop this new attempt at once.
        cancelled = false;

        // File and network work runs on the AsyncTask thread pool; results come back through
        // Handler posts to the main looper.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // pdf is refreshed through the help content database's DAO before its URL is
                    // read.
                    App.getModule().getHelpContentDatabase().getDaoSession().getPdfDao().refresh(pdf);

                    try {
                        // The name is the last path segment without its query, e.g.
                        // ".../docs/guide.pdf?v=2" gives "guide.pdf".
                        pdfFilename = StringUtils.substringBefore(StringUtils.substringAfterLast(pdf.getUrl(), "/"), "?");

                        downloadDirectory = Environment.getExternalStoragePublicDirectory
                                (Environment.DIRECTORY_DOWNLOADS);
                        // mkdirs does nothing if the folder is already there.
                        downloadDirectory.mkdirs();

                        final File pdfFile = new File(downloadDirectory, pdfFilename);
                        // Only an uncached PDF needs the network. Offline, a cached file is shown
                        // as it is; online, it is checked against the server with a conditional
                        // request.
                        if (!pdfFile.exists() && !AndroidUtil.isOnline(getActivity())) {
                            // Not cached and offline: nothing can be shown, so ObjectType.pdf is
                            // posted on the EventBus for a subscriber to handle.
                            EventBus.getDefault().post(ObjectType.pdf);

                        } else if (!AndroidUtil.isOnline(getActivity())) {
                            // Cached but offline: the stored copy is shown as complete without
                            // checking the server.
                            updateProgress(1.0f);
                            updateViewDownloadDone();

                        } else {
                            MsaLogger.v("downloading pdf:\n" + pdf);
                            downloadPdf(pdfFile);
                            // downloadPdf returns normally both when it finishes and when it is
                            // cancelled, so the flag decides between keeping the temporary file
                            // and deleting it.
                            if (!cancelled) {
                                renameTempPdf();
                                updateProgress(1.0f);
                                updateViewDownloadDone();

                            } else {
                                new File(downloadDirectory, PARTIAL + pdfFilename).delete();
                                MsaLogger.v("pdf download cancelled, deleted file...");
                                updateViewDownloadCancelled();
                            }
                        }
                    } catch (Exception e) {
                        MsaLogger.e(e, "pdf download error");
                        updateViewDownloadCancelled();
                        // A failure seen after the user cancelled or left the fragment shows no
                        // dialog.
                        if (!cancelled) {
                            Dialog dialog = new Dialog();
                            dialog.setTitleResourceId(R.string.pdf_download_error_title);
                            dialog.setMessageResourceId(R.string.pdf_download_error_text);
                            dialog.setPositiveButtonTextResourceId(R.string.general_ok);
                            DialogModel.INSTANCE.showDialog(dialog);
                        }
                    }
                } catch (Throwable e) {
                    // forward any background error to the default uncaught exception handler
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    /**
     * After a 304 no partial file exists, File.renameTo just returns false and the cached file
     * under the real name is left as it is.
     */
    private void renameTempPdf() {
        File partialPdf = new File(downloadDirectory, PARTIAL + pdfFilename);
        File pdf = new File(downloadDirectory, pdfFilename);
        partialPdf.renameTo(pdf);
    }

    /**
     * Called from the background thread, so the view changes are posted to the main looper.
     */
    void updateViewDownloadDone() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                btnReopen.setVisibility(View.VISIBLE);
                pdfInfo.setText(pdf.getTitle());
                pdfSubInfo.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                progressBarUpdate.setVisibility(View.GONE);
            }
        });
    }

    void updateViewDownloadCancelled() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                // Skipped when the fragment is not visible, e.g. after onPause, so no view is
                // changed after it has been hidden.
                if (!isVisible()) {
                    return;
                }

                updateProgress(0f);
                btnReopen.setVisibility(View.GONE);
                pdfInfo.setText(getString(R.string.pdf_download_cancelled));
                pdfSubInfo.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                progressBarUpdate.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches pdf's URL into downloadDirectory/partial_<name>. It calls itself after an HTTP or
     * HTML redirect, and each call sends If-Modified-Since again. Any exception is tracked with
     * its status and thrown on to init.
     */
    private void downloadPdf(File pdfFile) throws IOException {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(pdf.getUrl());
            connection = (HttpURLConnection) url.openConnection();
            // The cached file's modification time makes the request conditional, so an unchanged
            // file costs only a 304.
            if (null != pdfFile && pdfFile.exists()) {
                connection.setIfModifiedSince(pdfFile.lastModified());
            }

            final int responseCode = connection.getResponseCode();
            // Not modified: progress goes to full and it returns before any partial file is
            // created, which leaves the cached copy to be shown.
            if (responseCode == 304) {
                // not modified
                updateProgress(1.0f);
                connection.disconnect();
                return;
            } else if (responseCode == HttpURLConnection.HTTP_OK) {
                // do nothing
            } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
                // The Location header replaces the URL on the shared pdf object itself, so later
                // tracking and sharing use the new address too.
                final String newUrl = connection.getHeaderField("Location");
                pdf.setUrl(newUrl);
                MsaLogger.v("redirect to new location: %s", newUrl);
                connection.disconnect();
                downloadPdf(pdfFile);
                return;
            }

            // Any status other than 200 that gets here, e.g. 404 or 500, is tracked and then
            // turned into an exception.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {

                App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfe_und_kontakt.pdf_fehler",
                        TrackingManager.parseParameterArray("URL", pdf.getUrl(),
                                "HTTPError", "Status " + connection.getResponseCode()));

                throw new IllegalStateException(
                        "Error downloading file from url: "
                                + connection.getURL() + "\n" +
                                "Response Code" + connection.getResponseCode() + " "
                                + connection.getResponseMessage());
            }

            // if the pdf is an html file with the pdf embedded, then follow that url, load the pdf
            // from there and write it into the same file
            String defaultUrl = readHTMLRedirection(connection);
            // An HTML page with an embedded PDF link is followed by a recursive call that writes
            // to the same partial file.
            if (defaultUrl != null) {
                pdf.setUrl(defaultUrl);
                MsaLogger.v("redirect to new location: %s", defaultUrl);
                connection.disconnect();
                downloadPdf(pdfFile);
                return;
            }
            final String contentType = connection.getContentType();
            // HTML with no embedded link is treated as an error instead of being saved as a PDF.
            if (contentType != null && contentType.contains("text/html")) {
                throw new IllegalStateException("No embedded pdf found at url: " + connection.getURL());
            }

            // fileLength is -1, if the information is not available for the file (server does not
            // send it)
            final int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            // Bytes go to the temporary name; init renames the file only if the loop ends without
            // being cancelled.
            output = new FileOutputStream(downloadDirectory + "/"
                    + PARTIAL + pdfFilename);

            byte data[] = new byte[2048];
            long total = 0;
            int count;

            // progressOld holds the last percentage published. With a 10000-byte file, 2048 bytes
            // give 20.48, floor 20 > 0 publishes; 4096 gives 40.96, floor 40 > 20.48 publishes
            // again, so at most about one update per whole percent.
            float progressOld = 0;
            float progressNew = 0;
            while ((count = input.read(data)) != -1) {
                // cancelled
                if (cancelled) {
                    // Cancellation returns early without error; the finally block closes the
                    // streams and init deletes the partial file.
                    return;
                }

                total += count;
                // publishing the progress
                if (fileLength > 0) {
                    // A length of 0 also falls to the else branch, which shows a fixed 1% instead
                    // of dividing.
                    final float progress = (float) total / fileLength;
                    progressNew = 100 * progress;
                    if (Math.floor(progressNew) > progressOld) {
                        progressOld = progressNew;
                        updateProgress(progress);
                    }
                } else {
                    // we do not know how long the download is going to take, so we show at least a
                    // little animation, which shows that there happens something
                    updateProgress(0.01f);
                }

                output.write(data, 0, count);
            }
        } catch (Exception e) {
            // "unknown" is kept if there is no connection or if asking it for the status throws
            // again.
            String status = "unknown";
            try {
                if (connection != null) {
                    status = String.valueOf(connection.getResponseCode());
                }
            } catch (Exception ignored) {
            }
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfe_und_kontakt.pdf_fehler",
                    TrackingManager.parseParameterArray("URL", pdf.getUrl(),
                            "HTTPError", "Status " + status));
            // Rethrown so that init shows the error dialog and resets the view.
            throw e;
        } finally {
            // Each close has its own try so that a failing output close still lets the input be
            // closed.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }

            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }

            }
        }
    }

    /**
     * Searches in the HTML for a embedded pdf and then creates a new url based on the found location.
     *
     * @param connection the open connection to the pdf url
     * @return new url String. Null, if no pdf to redirect has been found
     */
    private String readHTMLRedirection(HttpURLConnection connection) {
        // Returns null unless the response is HTML and contains a match; any exception along the
        // way is logged and also gives null.
        String newUrl = null;
        try {
            Map<String, List<String>> headers = connection.getHeaderFields();
            // The header is looked up under the exact lower-case key "content-type", and only its
            // first value is checked.
            if (headers.containsKey("content-type") &&
                    headers.get("content-type").get(0).contains("text/html")) {

                // Lines are joined without line breaks, so the pattern can match a tag that
                // spanned several lines in the source.
                BufferedReader stringReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder result = new StringBuilder();
                String inputLine;
                while ((inputLine = stringReader.readLine()) != null)
                    result.append(inputLine);
                String content = result.toString();

                // Group 1 captures either the value of a frame's src attribute, e.g. <frame
                // src="doc.pdf"> gives doc.pdf, or the text between [embed] and [/embed].
                Pattern p = Pattern.compile("(?:(?:<frame.*?src=\")|(?:\\[embed\\]))(.*?)(?:\"|(?=\\[\\/embed\\]))");
                Matcher m = p.matcher(content);
                // If find fails, group throws IllegalStateException, which the catch turns into a
                // null result.
                m.find();
                newUrl = m.group(1);
                newUrl = new URL(connection.getURL(), newUrl).toString();
            }
        } catch (Exception e) {
            Log.e("PDFFragment", e.getMessage());

        }
        return newUrl;
    }

    /**
     * Sets the flag for the background loop and resets the view at once instead of waiting for the
     * loop to notice.
     */
    void btnCancel() {
        MsaLogger.d("cancel download");
        cancelled = true;
        updateViewDownloadCancelled();
    }

    void openPdf() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The path relies on downloadDirectory and pdfFilename set by init; it opens the
                // final name, not the partial file.
                File file = new File(downloadDirectory + "/" + pdfFilename);
                Intent intent = createViewIntent(file);
                try {
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    // No app handles a PDF view intent: the dialog's positive button opens the
                    // store page for the package given to openAppInPlayStore.
                    Dialog dialog = new Dialog();
                    dialog.setTitleResourceId(R.string.pdf_viewer_missing_headline);
                    dialog.setMessageResourceId(R.string.pdf_viewer_missing_text);
                    dialog.setPositiveButtonTextResourceId(R.string.pdf_viewer_missing_download);
                    dialog.setNegativeButtonTextResourceId(R.string.pdf_viewer_missing_abort);
                    dialog.setDialogActionListener(new DialogActionListener() {
                        @Override
                        public void onPositiveButton() {
                            MsaLogger.d("download");
                            AndroidUtil.openAppInPlayStore("com.adobe.reader", getActivity());
                        }
                    });
                    DialogModel.INSTANCE.showDialog(dialog);
                }

                // The open is tracked whether or not a viewer was found.
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.pdf",
                        TrackingManager.parseParameterArray("HierarchyNumber", pdf.getCorrespondingListHierarchyId(),
                                "Title", pdf.getTitle(),
                                "URL", pdf.getUrl()));
            }
        });
    }

    /**
     * The file is exposed through the FileProvider authority "<package>.fileprovider", and the
     * read flag lets the receiving viewer open that content URI.
     */
    private Intent createViewIntent(File file) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        final Context context = App.getModule().getAppContext();
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;

    }

    void updateProgress(final Float progress) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Input is a fraction that is scaled here, e.g. 0.2048 gives a bar value of
                    // 20; errors are only logged, e.g. if the views are no longer there.
                    progressBarUpdate.setProgress((int) (progress * 100.0f));
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
            }
        });
    }

    /**
     * tracks that the pdf has been shared
     */
    void trackContentShared() {
        // Posts to the calling thread's looper, so the tracking runs after the current call, such
        // as starting the share chooser, has returned.
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.inhalt_teilen",
                            TrackingManager.parseParameterArray("HierarchyNumber", pdf.getCorrespondingListHierarchyId(),
                                    "Title", pdf.getTitle(),
                                    "DocType", ObjectType.pdf.name()));
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onSharedButtonClicked() {
        try {
            // Shares the title and URL as plain text instead of the file, so it works before any
            // download; sharing is tracked only if starting the activity did not throw.
            startActivity(ShareCompat.IntentBuilder.from(getActivity())
                    .setType("text/plain")
                    .setChooserTitle(getResources().getString(R.string.menu_share))
                    .setText(pdf.getTitle() + ":\n" + pdf.getUrl())
                    .getIntent());
            trackContentShared();
        } catch (Exception e) {
            MsaLogger.e(e, "Could not execute share action");
        }
    }

    @Override
    public boolean isShareButtonEnabled() {
        // Always true: the share action is offered for every PDF.
        return true;
    }
}
