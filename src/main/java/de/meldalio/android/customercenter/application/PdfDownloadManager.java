/*
 * Fetches PDF documents into one cache file per PdfType and opens them in an external viewer.
 * Invoice documents are chosen by index from a PdfDocumentList set up for a calling fragment.
 * startDownload schedules a backend command tagged with a fresh download id, and the base64
 * content later arrives through savePdfFile. Documents given by URL are copied over HTTP in an
 * AsyncTask, after which either a viewer is launched or a connection-error toast is posted. The
 * static pdfType decides the file name for every read and write, so all instances share it and it
 * must be set before the file is deleted or written.
 */
package de.meldalio.android.customercenter.application;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.FileProvider;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.commands.PostInvoicePdfDownloadCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.ToastEvent;
import de.meldalio.android.customercenter.invoices.event.InvoiceDetailsPdfDownloadStarted;
import de.meldalio.android.customercenter.invoices.event.InvoiceOverviewPdfDownloadStarted;
import de.meldalio.android.customercenter.invoices.view.InvoiceDetailsFragment;
import de.meldalio.android.customercenter.ui.dialog.data.PdfDocumentList;
import de.meldalio.android.customercenter.view.InvoiceOverviewFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class PdfDownloadManager {

	/**
	 *	Manages the download and view of pdf files. Distinguishes between several types of pdfs. They each get saved with a different filename (see {@link PdfType}).
	 */
	
	public final static String PDF_DOWNLOAD_DIRNAME = "pdfdownloads";
    public final static String PDF_DOWNLOAD_FILENAME = "rechnung.pdf";
    public final static String RETOURE_PDF_DOWNLOAD_FILENAME = "retoure.pdf";
   	/**
   	 * Replaced by each setup call; startDownload indexes into its parallel lists.
   	 */
   	private PdfDocumentList pdfDocumentList = new PdfDocumentList(); 
   	/**
   	 * Class name of the calling fragment; the empty default matches neither fragment, so no start
   	 * event and no tracking result from it.
   	 */
   	private String fragmentName = "";
   	 
    /**
     * Starts at 0 and is incremented for each download and each cancellation, so only the newest
     * request's id passes isCurrentDownloadId.
     */
    private int currentDownloadId;

    /**
     * Static, so the file name in use is shared and not kept per instance.
     */
    private static PdfType pdfType = PdfType.INVOICE;


    /**
    	Initialize PdfDownloadManager with a list of pdfs
    	@param callingFragment FragmentName of calling Fragment (pdf download is registered under this Fragment)
    	@param dataList List of available documents
    */
    public void setup (String callingFragment, List <ReoDocListType> dataList, String bktoNumber, String contractNumber) {
    	// Cancels first, so responses for the previous list carry an outdated id.
    	terminateCurrentDownloads ();
    	fragmentName = callingFragment;
    	pdfDocumentList = new PdfDocumentList(dataList, bktoNumber, contractNumber);
        pdfType = PdfType.INVOICE;
    }

    public void setup (String callingFragment, ReoDocListType data, String bktoNumber, String contractNumber) {
        List<ReoDocListType> dataList = Arrays.asList(data); // Arrays.asList creates a fixed-size list
        setup (callingFragment, dataList, bktoNumber, contractNumber);
        pdfType = PdfType.INVOICE;
    }

    /**
     * True when at least one activity resolves ACTION_VIEW for the PDF MIME type with
     * MATCH_DEFAULT_ONLY.
     */
    public static boolean isPdfViewerAvailable (Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setType("application/pdf");
        List list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    
    /**************** Getter/Setter ******************/

    public int getCurrentDownloadId() {
    	return currentDownloadId;
    }

    public boolean isCurrentDownloadId (int downloadId) {
        // Callers pass the id carried by a response; any id issued before the latest increment
        // returns false.
        return (downloadId == getCurrentDownloadId());
    }
    
    public List <String[]> getPdfDocumentLabels (Context context) {
        return pdfDocumentList.getPdfDocumentLabels(context);
    }

    /**
     * The file URI is served through a FileProvider with authority packageName + ".fileprovider".
     * The read-permission flag lets the viewer open a file in the app's cache. The file chosen is
     * the one for the current pdfType.
     */
    public Intent getPdfViewerIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Context context = App.getModule().getAppContext();
        intent.setDataAndType(FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".fileprovider",
                getPdfFile()),
                "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }


    /**
     * @param pdfBase64 a String of encoded pdf content
	 * Decodes the pdf and writes it to a file
	 */
	public void savePdfFile (String pdfBase64) {
		// Null or empty input only logs. Otherwise the old file for the current pdfType is removed
		// before the decoded bytes are written to the same path.
		if ( pdfBase64!=null && pdfBase64.length() != 0) {
			final File pdfFile = deleteOldPdfFile();
			writePdfFile (pdfBase64, pdfFile);
			
		} else
            Log.e (getClass().getSimpleName(), "Received empty PDF File");
	}

	/**
     *	Deletes previously downloaded pdf file
     *	@return File Object with new file name
     */
    public File deleteOldPdfFile () {

        // Delete previously downloaded pdf
        final File pdfFile = getPdfFile();
        if ( pdfFile.exists() ) {
            pdfFile.delete();
        }
        // The returned File is the path to write next, whether or not a file existed before.
        return pdfFile;
    }


    /**
     * Instantiates filename and downloads file
     * @param pdfIndex Index that identifies the file in the document list
     */
    public void startDownload (int pdfIndex){
        // pdfIndex must be valid for all three parallel lists; otherwise List.get throws
        // IndexOutOfBoundsException.
        String recipientBktoNumber = pdfDocumentList.bktoNumbers.get(pdfIndex);
        ReoDocumentType documentType = pdfDocumentList.selectableDocumentList.get(pdfIndex);
        boolean isMobile = pdfDocumentList.isMobile.get(pdfIndex);
        // Incremented before scheduling so the command carries the new id and older responses no
        // longer match.
        currentDownloadId++;

        trackEventStartDownload(documentType, isMobile);

        new PostInvoicePdfDownloadCommand(fragmentName, recipientBktoNumber, 
                                          documentType, getCurrentDownloadId(), isMobile).schedule();

        notifyFragmentAboutDownloadStart();
    }

    public void startDownload (Context context, String url) {
        // Use different file names depending on the url
        if (url.endsWith("pdf")){
            pdfType = PdfType.OTHER;
            // Writes into the shared enum constant, so OTHER keeps this name until the next URL
            // download.
            pdfType.fileName = url.substring(url.lastIndexOf('/') + 1);
        } else {
            pdfType = PdfType.RETOURE;
        }

        // Runs on the caller's thread before the task starts, against the file of the newly chosen
        // type.
        deleteOldPdfFile();
        new DownloadFile(context).execute(url);
    }


    /**
     * Buffer size for the copy loop: 1 MiB.
     */
    private static final int MEGABYTE = 1024 * 1024;
    /**
     * Written on the background thread by downloadFile and read in onPostExecute; starts as true.
     */
    private boolean isSuccess = true;

    /**
     * Copies the response body into outputFile until read returns 0 or -1. Any IOException,
     * including one from connecting or from getInputStream, is printed and sets isSuccess to
     * false. The streams and the connection are closed in finally.
     */
    private void downloadFile(String url, File outputFile) {
        HttpURLConnection c = null;
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            URL u = new URL(url);
            c = (HttpURLConnection) u.openConnection();
            c.connect();
            in = c.getInputStream();
            fos = new FileOutputStream(outputFile);

            byte[] buffer = new byte[MEGABYTE];
            int len1 = 0;
            while ((len1 = in.read(buffer)) > 0) {
                fos.write(buffer, 0, len1);
            }
            // Closed again in finally; closing an already closed FileOutputStream has no effect.
            fos.close();
            isSuccess = true;

        } catch (IOException e) {
            e.printStackTrace();
            isSuccess = false;
        } finally {
            if (fos != null) {
                try { fos.close(); } catch (IOException ignored) { }
            }
            if (in != null) {
                try { in.close(); } catch (IOException ignored) { }
            }
            if (c != null) {
                c.disconnect();
            }
        }
    }

    /**
     * An inner class so it can use the enclosing isSuccess and getPdfFile. The target file is
     * resolved in the background from pdfType as it is at that moment.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void > {
        Context context;

        public DownloadFile (Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Only the first URL argument is used.
            downloadFile(strings[0], getPdfFile());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (isSuccess) {
                context.startActivity(getPdfViewerIntent());
            } else {
                EventBus.getDefault().post(
                        new ToastEvent(
                                App.getInstance().getApplicationContext().getString(R.string.general_connection_error)
                        )
                );
            }
        }
    }

    public void terminateCurrentDownloads() {
    	// The increment makes the id of any pending download stale before the cancel event is
    	// posted.
    	currentDownloadId++;
        EventBus.getDefault().post(new Bus.Backend.Cancel.PdfDownload());
    }

    public void removeVouchers() {
        pdfDocumentList.removeVouchers();
    }
    
    /**************  Private Methods **************/

    private static File getPdfFile() {
    	 Context context = App.getModule().getAppContext();
    	 
    	 // Get Directory to store the PDFs in
    	 File cacheDir = new File (context.getCacheDir(), PDF_DOWNLOAD_DIRNAME);
    	 // mkdir creates this one folder below getCacheDir.
    	 if ( !cacheDir.exists() )
    	     cacheDir.mkdir();
    	
    	 // The name comes from the static pdfType, e.g. rechnung.pdf for INVOICE.
    	 return new File (cacheDir, pdfType.fileName);    	 
     }
    
    private void writePdfFile (String pdfBase64, final File pdfFile) {
    	FileOutputStream pdfFileOutputStream = null;
		try {
			pdfFileOutputStream = new FileOutputStream (pdfFile);
			// Invalid base64 makes Base64.decode throw IllegalArgumentException, which this catch
			// does not handle, so it reaches the caller.
			pdfFileOutputStream.write(Base64.decode (pdfBase64, Base64.DEFAULT));
	        pdfFileOutputStream.flush();
	        pdfFileOutputStream.close();
	
		} catch (IOException e) {
			Log.e (getClass().getSimpleName() , "Exception transferring PDF File", e); 
		} finally {
			if (pdfFileOutputStream != null) {
				try { pdfFileOutputStream.close(); } catch (IOException ignored) { }
			}
		}
    }

    private void notifyFragmentAboutDownloadStart() {
        // A compareTo result of 0 means the stored name equals the full class name; any other name
        // posts nothing.
        if (fragmentName.compareTo(InvoiceOverviewFragment.class.getName()) == 0) {
            EventBus.getDefault().post(new InvoiceOverviewPdfDownloadStarted());

        } else if (fragmentName.compareTo(InvoiceDetailsFragment.class.getName()) == 0) {
            EventBus.getDefault().post(new InvoiceDetailsPdfDownloadStarted());
        }
    }

    private void trackEventStartDownload(ReoDocumentType documentType, boolean isMobile) {
        if (fragmentName.compareTo(InvoiceOverviewFragment.class.getName()) == 0) {
            // Document types are compared trimmed and case-insensitively. "B" has one event, "R"
            // has one event per mobile flag, and any other type is not tracked.
            if (documentType.getDocumentType().trim().equalsIgnoreCase("B")) {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.rechnung.rechnungsuebersicht.download_layer.download_gutschrift");

            } else if (documentType.getDocumentType().trim().equalsIgnoreCase("R")) {
                if (isMobile) {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.rechnung.rechnungsuebersicht.download_layer.download_rechnung_mobile");

                } else {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.rechnung.rechnungsuebersicht.download_layer.download_rechnung_fixline");
                }
            }
        } else if (fragmentName.compareTo(InvoiceDetailsFragment.class.getName()) == 0) {
            // From the details fragment the event depends only on isMobile, not on the document
            // type.
            if (isMobile) {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.rechnung.details.download_rechnung_mobile");

            } else {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.rechnung.details.download_rechnung_fixline");
            }
        }
    }

    /**
     * Maps each download kind to its file name in the cache folder.
     */
    public enum PdfType {
        INVOICE(PDF_DOWNLOAD_FILENAME),

        RETOURE(RETOURE_PDF_DOWNLOAD_FILENAME),

        /**
         * Starts with an empty name; startDownload(Context, String) sets it from the URL before
         * use.
         */
        OTHER("");

        /**
         * Not final, so the name of OTHER can be replaced at run time.
         */
        String fileName;

        private PdfType(String fileName) {
            this.fileName = fileName;
        }
    }

}
