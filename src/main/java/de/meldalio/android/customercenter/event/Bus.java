/*
 * Defines the event types, nested into dialog events, UI events and Backend events. Many of them
 * carry meaning only through their class: several are empty or add nothing to their parent, so the
 * class alone tells one event from another. Value carriers share DataEvent, ResultEvent or
 * DownloadEvent. The two dialog event kinds keep static registries keyed by an increasing int id,
 * so a dialog can store the plain int and later look up the same object. Each registry is shared
 * by all instances and guarded by synchronizing on its map.
 */
package de.meldalio.android.customercenter.event;

import android.util.SparseArray;

import de.meldalio.android.customercenter.backend.dds.parsertypes.DiscoveryResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RefreshResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.SendMessageResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.StartChatResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.StartTypingResult;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.ui.dialog.LogoutDialogFragment;

/**
 * The events that the app posts on the EventBus, grouped by where they come from.
 */
public final class Bus {

    /**
     * Private and never called here, so Bus is only a namespace for the nested classes.
     */
    private Bus() {
    }

    /** An event that carries one value. */
    public static class DataEvent<T> {
        /**
         * Final and set once; it may be null, as FailEvent's Throwable constructor shows.
         */
        private final T data;

        public DataEvent(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    /**
     * A dialog's button event. Dialog fragments keep only the event's id in their arguments and
     * fetch the event again by id when a button is pressed; the type tells the button
     * (1 positive, 2 negative or cancel, 3 neutral).
     */
    public static class AlertDialogEvent {
        /**
         * A static field lives in the declaring class, so this one map and counter serve every
         * subclass, and ids are unique across all dialog types. For example, a
         * RootedDeviceDialogEvent created first gets id 0, and an UpdateAppDialogEvent created
         * next gets id 1. Nothing in this class removes entries, so an id keeps resolving to its
         * event.
         */
        private static final SparseArray<AlertDialogEvent> EVENTS = new SparseArray<>();
        /**
         * Read and incremented only inside synchronized (EVENTS), so events created on two threads
         * can't get the same id.
         */
        private static int nextId = 0;

        private final int id;
        /**
         * Not final, because getById overwrites it with the pressed button each time the event is
         * fetched.
         */
        private int type;

        public AlertDialogEvent() {
            // Registering in the constructor makes each event findable by id as soon as it exists;
            // the lock keeps the increment and the put together.
            synchronized (EVENTS) {
                id = nextId++;
                EVENTS.put(id, this);
            }
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /** The event of that id with the given button type, or null. */
        public static AlertDialogEvent getById(int id, int type) {
            // Only the lookup is under the lock; type is written afterwards on the one shared
            // instance, so a later lookup of the same id replaces the earlier type.
            AlertDialogEvent event;
            synchronized (EVENTS) {
                event = EVENTS.get(id);
            }
            // An id that was never registered gives null and sets nothing.
            if (event != null) {
                event.type = type;
            }
            return event;
        }

        /**
         * These subclasses add no state; their class alone tells which dialog's button was
         * pressed.
         */
        public static class RootedDeviceDialogEvent extends AlertDialogEvent {
        }

        public static class UpdateAppDialogEvent extends AlertDialogEvent {
        }

        public static class MaintenanceModeActiveEvent extends AlertDialogEvent {
        }

        public static class OpenAppOrStoreDialogEvent extends AlertDialogEvent {
        }

        public static class OpenBrowserDialogEvent extends AlertDialogEvent {
        }

        public static class InvoiceNonFatalConnectionFailure extends AlertDialogEvent {
        }
    }

    /** Cancelling a progress dialog; fetched again by id like {@link AlertDialogEvent}. */
    public static class ProgressDialogCancleEvent {
        /**
         * A separate map with its own counter that also starts at 0, so its ids overlap with
         * AlertDialogEvent ids and must be looked up here.
         */
        private static final SparseArray<ProgressDialogCancleEvent> EVENTS = new SparseArray<>();
        private static int nextId = 0;

        private final int id;

        public ProgressDialogCancleEvent() {
            synchronized (EVENTS) {
                id = nextId++;
                EVENTS.put(id, this);
            }
        }

        public int getId() {
            return id;
        }

        /**
         * Returns null for an id never created; unlike AlertDialogEvent, there is no button type
         * to record.
         */
        public static ProgressDialogCancleEvent getById(int id) {
            synchronized (EVENTS) {
                return EVENTS.get(id);
            }
        }
    }

    /**
     * The events with no fields signal by their class alone.
     */
    public static final class UI {
        private UI() {
        }

        public static class HelpContextChanged extends DataEvent<HelpContext> {
            public HelpContextChanged(HelpContext helpContext) {
                super(helpContext);
            }
        }

        public static class ShowLoginAccountPicker {
        }

        public static class ShowLogoutDialog {
        }

        /**
         * Carries a LogoutDialogFragment.Result as its data.
         */
        public static class LogoutDialogResult extends DataEvent<LogoutDialogFragment.Result> {
            public LogoutDialogResult(LogoutDialogFragment.Result result) {
                super(result);
            }
        }

        public static class ScrollingActive {
        }

        public static class ScrollingHitsBottom {
        }
    }

    /**
     * Grouped into Loaded, Fail, Post and Cancel. Some names repeat across groups, e.g.
     * InvoiceOverviewPdfDownload in both Loaded and Fail.Load, so the enclosing class is part of
     * which type is meant.
     */
    public static final class Backend {
        private Backend() {
        }

        /** A PDF download's answer, for the download of that id. */
        public static class DownloadEvent {
            /**
             * Final; subclasses pass it through unchanged.
             */
            private final int downloadId;

            public DownloadEvent(int downloadId) {
                this.downloadId = downloadId;
            }

            public int getDownloadId() {
                return downloadId;
            }
        }

        /** A failed call: the backend's first error message, or the exception. */
        public static class FailEvent extends DataEvent<MessageType> {
            /**
             * The message constructor sets error to null and the Throwable constructor sets the
             * data to null, so a listener checks which of the two is present.
             */
            private final Throwable error;

            public FailEvent(MessageType message) {
                super(message);
                error = null;
            }

            public FailEvent(Throwable error) {
                super(null);
                this.error = error;
            }

            public Throwable getError() {
                return error;
            }
        }

        /** A call's result. */
        public static class ResultEvent<T> {
            private final T result;

            public ResultEvent(T result) {
                this.result = result;
            }

            public T getResult() {
                return result;
            }
        }

        public static final class Loaded {
            private Loaded() {
            }

            /**
             * Extends UpdateEvent and sets its inherited answerReceivedFromServer flag.
             */
            public static class Discovery extends UpdateEvent {
                public final DiscoveryResult discoveryResult;

                public Discovery(DiscoveryResult discoveryResult) {
                    this.discoveryResult = discoveryResult;
                    // A null result sets the flag to false; any result sets it to true.
                    this.answerReceivedFromServer = discoveryResult != null;
                }
            }

            /**
             * Stores both strings as given, without checks, so either may be null.
             */
            public static class GetBankName {
                public final String bankName;
                public final String bic;

                public GetBankName(String bankName, String bic) {
                    this.bankName = bankName;
                    this.bic = bic;
                }
            }

            /**
             * Carries no data; the class itself is the whole event.
             */
            public static class InvoiceItems {
            }

            public static class InvoiceItemsSums {
            }

            /**
             * Both load events only pass the download id through.
             */
            public static class InvoiceOverviewPdfDownload extends DownloadEvent {
                public InvoiceOverviewPdfDownload(int downloadId) {
                    super(downloadId);
                }
            }

            public static class InvoiceDetailsPdfDownload extends DownloadEvent {
                public InvoiceDetailsPdfDownload(int downloadId) {
                    super(downloadId);
                }
            }
        }

        public static final class Fail {
            private Fail() {
            }

            public static final class Load {
                private Load() {
                }

                public static class InvoiceItems {
                    /**
                     * Exposed as public final fields, unlike FailEvent's getters.
                     */
                    public final Throwable error;

                    public InvoiceItems(Throwable error) {
                        this.error = error;
                    }
                }

                public static class InvoiceItemsSums {
                    /**
                     * The document id is kept next to the error, so a listener can tell whose sums
                     * failed.
                     */
                    public final String documentId;
                    public final Throwable error;

                    public InvoiceItemsSums(String documentId, Throwable error) {
                        this.documentId = documentId;
                        this.error = error;
                    }
                }

                /**
                 * Extends DownloadEvent, so the success and failure events of one download carry
                 * the same id.
                 */
                public static class PdfDownloadFailure extends DownloadEvent {
                    public final Throwable error;
                    public final String errorTitle;
                    public final String errorMessage;

                    public PdfDownloadFailure(int downloadId, Throwable error, String errorTitle, String errorMessage) {
                        super(downloadId);
                        this.error = error;
                        this.errorTitle = errorTitle;
                        this.errorMessage = errorMessage;
                    }
                }

                /**
                 * This class and Loaded.InvoiceOverviewPdfDownload share a simple name but are
                 * unrelated classes, apart from the common DownloadEvent parent.
                 */
                public static class InvoiceOverviewPdfDownload extends PdfDownloadFailure {
                    public InvoiceOverviewPdfDownload(int downloadId, Throwable error, String errorTitle, String errorMessage) {
                        super(downloadId, error, errorTitle, errorMessage);
                    }
                }

                public static class InvoiceDetailsPdfDownload extends PdfDownloadFailure {
                    public InvoiceDetailsPdfDownload(int downloadId, Throwable error, String errorTitle, String errorMessage) {
                        super(downloadId, error, errorTitle, errorMessage);
                    }
                }
            }

            /**
             * Each Fail type repeats both FailEvent constructors, so a call can report either the
             * backend's message or an exception.
             */
            public static class Refresh extends FailEvent {
                public Refresh(MessageType message) {
                    super(message);
                }

                public Refresh(Throwable error) {
                    super(error);
                }
            }

            public static class EndChat extends FailEvent {
                public EndChat(MessageType message) {
                    super(message);
                }

                public EndChat(Throwable error) {
                    super(error);
                }
            }

            public static class StartChat extends FailEvent {
                public StartChat(MessageType message) {
                    super(message);
                }

                public StartChat(Throwable error) {
                    super(error);
                }
            }

            public static class SendMessage extends FailEvent {
                public SendMessage(MessageType message) {
                    super(message);
                }

                public SendMessage(Throwable error) {
                    super(error);
                }
            }

            public static class RegisterChannel extends FailEvent {
                public RegisterChannel(MessageType message) {
                    super(message);
                }

                public RegisterChannel(Throwable error) {
                    super(error);
                }
            }
        }

        /**
         * Each type here extends ResultEvent with its own result class, except EndChat.
         */
        public static final class Post {
            private Post() {
            }

            public static class StartChat extends ResultEvent<StartChatResult> {
                public StartChat(StartChatResult result) {
                    super(result);
                }

                public String getClientTimeZoneOffset() {
                    // Delegates to the result, so it throws NullPointerException if the event was
                    // created with null.
                    return getResult().getClientTimeZoneOffset();
                }
            }

            public static class SendMessage extends ResultEvent<SendMessageResult> {
                public SendMessage(SendMessageResult result) {
                    super(result);
                }
            }

            public static class Refresh extends ResultEvent<RefreshResult> {
                public Refresh(RefreshResult result) {
                    super(result);
                }
            }

            /**
             * Carries no result, unlike the other Post events.
             */
            public static class EndChat {
            }

            public static class StartTyping extends ResultEvent<StartTypingResult> {
                public StartTyping(StartTypingResult result) {
                    super(result);
                }
            }
        }

        public static final class Cancel {
            private Cancel() {
            }

            /**
             * Holds no download id, so it can't name one download.
             */
            public static class PdfDownload {
            }
        }
    }
}
