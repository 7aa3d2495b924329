/*
 * Keeps a local inbox of messages received through push, stored through InboxMessageGateway, and
 * reports changes to an optional delegate and to an InboxEventReporter. Each public operation
 * enqueues a callback on SQLiteDatabaseController. Its run method does the work with the gateway,
 * and its onFail method logs and, where a listener exists, calls onError. Updates and removals are
 * wrapped in MessageTask subclasses and handed to MessageProcessingTask. Each subclass records its
 * outcome in isSuccess during startProcessing, and onProcessingFinished turns that flag into a
 * listener callback. As a PushCallbackInterface, a tapped notification marks its stored message
 * read, and dismissAction checks whether a notification belongs to a stored inbox message.
 */
package com.zenleren.sdk.tracking.d360.inbox;

import android.content.Context;
import android.os.AsyncTask;

import com.zenleren.sdk.D360InboxFetchRequest;
import com.zenleren.sdk.D360InboxMessage;
import com.zenleren.sdk.D360InboxService.OnMessageCompletionListener;
import com.zenleren.sdk.D360InboxService.OnMessagesFetchListener;
import com.zenleren.sdk.D360InboxServiceDelegate;
import com.zenleren.sdk.D360Options;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.action.ActionCallback;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.notification.NotificationController;
import com.zenleren.sdk.tracking.d360.notification.model.Notification;
import com.zenleren.sdk.tracking.d360.push.PushCallbackInterface;
import com.zenleren.sdk.tracking.d360.storage.InboxMessageEntity;
import com.zenleren.sdk.tracking.d360.storage.InboxMessageGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class InboxController implements PushCallbackInterface {
	
	private static final String TAG = "InboxController";

	private ActionController mActionController;
	/**
	 * May be null; onMessageReceived then skips purging entirely.
	 */
	private D360Options.InboxOptions mOptions;
	private Context mContext;
	/**
	 * Stays null until setDelegate is called; every use checks for null, so events raised while no
	 * delegate is set are dropped.
	 */
	private D360InboxServiceDelegate mDelegate = null;
	private SQLiteDatabaseController mDatabaseController;
	private InboxEventReporter mEventReporter;

	public InboxController(Context context, D360Options.InboxOptions options, ActionController actionController,
	                       SQLiteDatabaseController databaseController, InboxEventReporter inboxEventReporter) {

		mContext = context;
		mOptions = options;
		mActionController = actionController;
		mEventReporter = inboxEventReporter;
		mDatabaseController = databaseController;
	}

	/**
	 * Returns this so calls can be chained. Queued callbacks read mDelegate when they run, not
	 * when they are enqueued, so a delegate set later still receives their events.
	 */
	public InboxController setDelegate(D360InboxServiceDelegate delegate) {
		mDelegate = delegate;
		return this;
	}

	public D360Options.InboxOptions getOptions() {
		return mOptions;
	}

	D360InboxServiceDelegate getDelegate() {
		return mDelegate;
	}

	/**
	 * Persists a newly received inbox message.
	 *
	 * @param inboxMessage new incoming message
	 */
	public void onMessageReceived(final InboxMessage inboxMessage) {
		// If no connection is available, onFail only logs, and the delegate never hears of the
		// message.
		mDatabaseController.enqueueTask(InboxMessageGateway.class, new SQLiteDatabaseController.TaskCallback<InboxMessageGateway>() {
			@Override
			public void run(InboxMessageGateway inboxDatabase) {

				// Check if the message has the same pushId. If so - it already exists! Do nothing!
				if (inboxMessage.getPushId() != null && findMessageByPushId(inboxDatabase, inboxMessage.getPushId()) != null) {
					D360Logger.d("[InboxController#onMessageReceived()] A message with the same pushId already exists. Skipping");

					return;
				}

				// Save the new message
				InboxMessageEntity entity = (InboxMessageEntity) inboxDatabase.create(new InboxMessageEntity(inboxMessage));
				// Purge until we've reached the max number of messages allowed by application options
				long currentMessageCount = inboxDatabase.countAll();
				// A maximum of zero or less disables purging. Example: with a maximum of 50 and 52
				// rows after the insert, purgeUntilMaxCount is asked to delete 2 rows.
				if (mOptions != null && mOptions.getMaxMessagesCount() > 0 && currentMessageCount > mOptions.getMaxMessagesCount()) {
					List<D360InboxMessage> purgedMessages = purgeUntilMaxCount(inboxDatabase, currentMessageCount, mOptions.getMaxMessagesCount(),
							mOptions.getMaxMessageAge());

					// Removals are reported before the new message, so the delegate sees the purge
					// first.
					if (mDelegate != null && purgedMessages.size() > 0) {
						mDelegate.didRemoveInboxMessages(purgedMessages);
					}
				}

				// The new message is reported only when the insert produced a positive id. Its
				// date is replaced with the stored createdAt, so the delegate sees the persisted
				// time.
				if (mDelegate != null && entity != null && entity.getId() > 0) {
					inboxMessage.setDate(entity.getCreatedAt());
					mDelegate.didReceiveInboxMessage(inboxMessage);
				}
			}

			@Override
			public void onFail() {

				D360Logger.w("[InboxController#onMessageReceived()] Unable to save the message received. No DB connection while processing the message: " +
						inboxMessage);
			}
		});
	}

	public void fetch(final D360InboxFetchRequest fetchRequest, final OnMessagesFetchListener fetchListener) {
		mDatabaseController.enqueueTask(InboxMessageGateway.class, new SQLiteDatabaseController.TaskCallback<InboxMessageGateway>() {
			@Override
			public void run(InboxMessageGateway dbGateway) {
				// The FetchMessagesTask is given the gateway handed to this callback and does the
				// query in its own background step.
				FetchMessagesTask fetchTask = new FetchMessagesTask(fetchRequest, dbGateway, fetchListener);
				fetchTask.execute();
			}

			@Override
			public void onFail() {
				D360Logger.w("[InboxController#fetch()] Unable to fetch inbox messages. No DB connection");

				if (fetchListener != null) {
					fetchListener.onError();
				}
			}
		});
	}

	public void update(final InboxMessage message, final D360InboxMessage.State newState, final OnMessageCompletionListener completionListener) {
		mDatabaseController.enqueueTask(InboxMessageGateway.class, new SQLiteDatabaseController.TaskCallback<InboxMessageGateway>() {
			@Override
			public void run(InboxMessageGateway dbGateway) {
				// This mutates the caller's message object before the DB task runs, so the caller
				// sees the new state even if the write later fails.
				message.setState(newState);

				MessageUpdateTask updateTask = new MessageUpdateTask(mContext, message, dbGateway, mEventReporter, completionListener);

				new MessageProcessingTask().execute(updateTask);
			}

			@Override
			public void onFail() {
				D360Logger.w("[InboxController#update()] Unable to update the inbox message. No DB connection while processing the message: " + message);
				if (completionListener != null) {
					completionListener.onError();
				}
			}
		});
	}

	public void batchUpdateReadState(final List<InboxMessage> messages, final boolean isRead, final OnMessageCompletionListener listener) {

		mDatabaseController.enqueueTask(InboxMessageGateway.class, new SQLiteDatabaseController.TaskCallback<InboxMessageGateway>() {
			@Override
			public void run(InboxMessageGateway dbGateway) {

				// Only the read flag is set here; the deleted flag stays null, so
				// BatchMessageUpdateState leaves it untouched.
				BatchMessageUpdateState batchTask = new BatchMessageUpdateState(mContext, messages, dbGateway, mEventReporter, listener);
				batchTask.setRead(isRead);
				new MessageProcessingTask().execute(batchTask);
			}

			@Override
			public void onFail() {
				D360Logger.w("[InboxController#batchUpdateReadState()] Unable to save the message received. No DB connection");
				if (listener != null) {
					listener.onError();
				}
			}
		});
	}

	public void batchUpdateDeletedState(final List<InboxMessage> messages, final boolean isDeleted, final OnMessageCompletionListener listener) {
		mDatabaseController.enqueueTask(InboxMessageGateway.class, new SQLiteDatabaseController.TaskCallback<InboxMessageGateway>() {
			@Override
			public void run(InboxMessageGateway dbGateway) {

				BatchMessageUpdateState batchTask = new BatchMessageUpdateState(mContext, messages, dbGateway, mEventReporter, listener);
				// Only the deleted flag is set; the read flag stays null.
				batchTask.setDeleted(isDeleted);
				new MessageProcessingTask().execute(batchTask);
			}

			@Override
			public void onFail() {
				D360Logger.w("[InboxController#batchUpdateDeletedStae()] Unable to update inbox messages. No DB connection");

				if (listener != null) {
					listener.onError();
				}
			}
		});
	}

	public void remove(final InboxMessage message, final OnMessageCompletionListener completionListener) {
		mDatabaseController.enqueueTask(InboxMessageGateway.class, new SQLiteDatabaseController.TaskCallback<InboxMessageGateway>() {
			@Override
			public void run(InboxMessageGateway inboxDatabase) {

				MessageRemoveTask task = new MessageRemoveTask(mContext, message, inboxDatabase, mEventReporter, completionListener);

				new MessageProcessingTask().execute(task);
			}

			@Override
			public void onFail() {
				D360Logger.w("[InboxController#remove()] Unable to remove inbox message. No DB connection while processing the message: " + message);

				if (completionListener != null) {
					completionListener.onError();
				}
			}
		});
	}

	public void remove(final List<InboxMessage> messages, final OnMessageCompletionListener listener) {
		mDatabaseController.enqueueTask(InboxMessageGateway.class, new SQLiteDatabaseController.TaskCallback<InboxMessageGateway>() {
			@Override
			public void run(InboxMessageGateway inboxDatabase) {

				BatchMessageRemoveTask task = new BatchMessageRemoveTask(mContext, messages, inboxDatabase, mEventReporter, listener);

				new MessageProcessingTask().execute(task);
			}

			@Override
			public void onFail() {
				D360Logger.w("[InboxController#remove()] Unable to remove inbox messages. No DB connection");
				if (listener != null) {
					listener.onError();
				}
			}
		});
	}

	public void execute(final InboxMessage message, final OnMessageCompletionListener completionListener) {
		// A message that is not executable is ignored, and the listener receives neither onSuccess
		// nor onError.
		if(message.isExecutable()) {
			Action action = message.getAction();

			// The action is routed as if it arrived on ActionChannel.PUSH, and its success or
			// failure is passed straight to the listener.
			mActionController.onActionReceived(action, ActionChannel.PUSH, new ActionCallback() {
				@Override
				public void onExecutionSuccess() {
					if (completionListener != null) {
						D360Logger.d("[InboxController#execute()] Action executed successfully! Calling public listener");
						completionListener.onSuccess();
					}
				}

				@Override
				public void onExecutionFailure() {
					if (completionListener != null) {
						D360Logger.d("[InboxController#execute()] Action failed. Calling public listener");
						completionListener.onError();
					}
				}
			});
		}
	}

	/**
	 * Deletes rows until messagesCount falls to maxMessagesCount and returns the converted deleted
	 * messages. Example: 53 rows, maximum 50. The first request finds 2 rows, and both are deleted
	 * (51 left). The second finds 5, and after reversal only its first row is deleted (50 left),
	 * which stops both loops. If the requests run out first, the count stays above the maximum.
	 */
	List<D360InboxMessage> purgeUntilMaxCount(InboxMessageGateway inboxDatabase, long messagesCount, long maxMessagesCount, long maxMessageAge) {
		D360Logger.d("[InboxController#purgeUntilMaxCount()] Purging inbox maxMessagesCount: " + maxMessagesCount +
				", currentCount: " + messagesCount);
		ArrayList<D360InboxMessage> purgedMessages = new ArrayList<>();

		// The order of these requests decides which messages are purged first.
		List<D360InboxFetchRequest> purgeRequests = InboxFetchRequest.purgeRequestsWithMaxAge(maxMessageAge);
		Iterator<D360InboxFetchRequest> purgeRequestIterator = purgeRequests.iterator();
		// Iterate the purge requests until the count drops to the allowed maximum
		while (messagesCount > maxMessagesCount && purgeRequestIterator.hasNext()) {
			D360InboxFetchRequest currentRequest = purgeRequestIterator.next();
			ArrayList<InboxMessageEntity> messagesToBePurged = inboxDatabase.findBy(currentRequest);
			Collections.reverse(messagesToBePurged); // delete in reverse of the fetched order

			Iterator<InboxMessageEntity> messagesIterator = messagesToBePurged.iterator();
			D360Logger.d("[InboxController#purgeUntilMaxCount()] Executing purge request: " + currentRequest + ", has: " + messagesToBePurged.size() +
					" entries");
			while (messagesCount > maxMessagesCount && messagesIterator.hasNext()) {
				InboxMessageEntity persistedMessage = messagesIterator.next();
				// The counter drops once per delete call, whatever that call returns.
				inboxDatabase.delete(persistedMessage);
				messagesCount--;
				// Add purged message to storage array
				try {
					// A row that fails conversion has still been deleted but is missing from the
					// returned list, so the delegate is not told of it.
					purgedMessages.add(InboxMessage.fromDatabaseEntity(persistedMessage));
				} catch (InvalidModelException ex) {
					D360Logger.d("[InboxController#purgeUntilMaxCount()] Invalid InboxMessage model received. Message: " + ex.getMessage());
				} catch (JSONException e) {
					D360Logger.d("[InboxController#purgeUntilMaxCount()] Invalid JSON model. Message: " + e.getMessage());
				}
			}
		}

		return purgedMessages;
	}

	/**
	 * Writes the state already set on mInboxMessage into its stored row and reports the
	 * transition.
	 */
	private static class MessageUpdateTask extends SingleMessageTask {

		MessageUpdateTask(Context context, InboxMessage inboxMessage, InboxMessageGateway dbGateway, InboxEventReporter eventReporter, OnMessageCompletionListener completionListener) {
			super(context, inboxMessage, dbGateway, eventReporter, completionListener);
		}

		@Override
		public void startProcessing() {
			InboxMessageEntity entity = prepareEntity();
			if (entity != null) {
				// The old state is copied before the entity is changed, so the reporter receives
				// the state as it was before the change.
				InboxState oldState = new InboxState(entity.getState());
				// Update entity state
				entity.setState(this.mInboxMessage.getState().getValue());
				entity = mDbGateway.update(entity);
				// Success is judged by reading back the state value returned from update and
				// comparing it with the requested value.
				if (entity.getState() == this.mInboxMessage.getState().getValue()) {
					isSuccess = true;
					mEventReporter.updateInboxMessageState(mInboxMessage, oldState, mInboxMessage.getState());
				} else {
					isSuccess = false;
					mErrorMessage = "Error while updating the InboxMessage in DB";
				}
			} else {
				// isSuccess stays false here, either as set by prepareEntity or as its default, so
				// the listener receives onError.
				D360Logger.d("[InboxController.MessageUpdateTask.startProcessing()] Massage with ID=" + this.mInboxMessage
						.getDbId() + " was not found");
			}
		}
	}

	/**
	 * A null flag means that state bit is left as it is; the controller sets exactly one of the
	 * two flags.
	 */
	private static class BatchMessageUpdateState extends BatchMessageTask {
		private Boolean mSetRead = null;
		private Boolean mSetDeleted = null;

		BatchMessageUpdateState(Context context, List<InboxMessage> messages, InboxMessageGateway dbGateway, InboxEventReporter eventReporter,
		                        OnMessageCompletionListener listener) {
			super(context, messages, dbGateway, eventReporter, listener);
		}

		public BatchMessageUpdateState setRead(Boolean mSetRead) {
			this.mSetRead = mSetRead;
			return this;
		}

		public BatchMessageUpdateState setDeleted(Boolean mSetDeleted) {
			this.mSetDeleted = mSetDeleted;
			return this;
		}

		@Override
		public void startProcessing() {
			List<InboxMessageEntity> entities = this.mDbGateway.findRecordsForMessages(this.mMessages);

			// The result of the update is judged against the number of messages passed in, not
			// against the number of rows found.
			int numberMessagesToBeHandled = this.mMessages.size();

			// Update entities (state flag 1 = read, 2 = deleted)
			List<InboxMessageEntity> updatedEntities = null;
			if (this.mSetRead != null) {
				if (this.mSetRead) {
					updatedEntities = mDbGateway.batchUpdateByAddingState(entities, 1);
				} else {
					updatedEntities = mDbGateway.batchUpdateByRemovingState(entities, 1);
				}
			}

			// If both flags were set, this result would replace the read result in the success
			// check below.
			if (this.mSetDeleted != null) {
				if (this.mSetDeleted) {
					updatedEntities = mDbGateway.batchUpdateByAddingState(entities, 2);
				} else {
					updatedEntities = mDbGateway.batchUpdateByRemovingState(entities, 2);
				}
			}

			// Example: with 4 messages of which only 3 rows are updated, isSuccess stays false and
			// the listener receives onError.
			if (updatedEntities != null && updatedEntities.size() == numberMessagesToBeHandled) {
				isSuccess = true;
			}

			// Events are reported for every message whatever the database outcome was.
			boolean dismiss = false;
			for (InboxMessage message : this.mMessages) {
				D360InboxMessage.State oldState = message.getState();
				// oldState is the message's own state object and newState is a copy. Every event is
				// reported before dismissNotificationsForMessages, after this loop, sets flags on
				// that same state object.
				D360InboxMessage.State newState = new InboxState(message.getState());
				if (this.mSetRead != null) {
					newState.setRead(this.mSetRead);
				}
				if (this.mSetDeleted != null) {
					newState.setDeleted(this.mSetDeleted);
				}

				this.mEventReporter.updateInboxMessageState(message, oldState, newState);

				if (newState.isRead() || newState.isDeleted()) {
					dismiss = true;
				}
			}
			// When any message ends up read or deleted, dismissNotificationsForMessages runs for
			// the whole list, and a null flag leaves that field alone.
			if (dismiss) {
				dismissNotificationsForMessages(this.mSetRead, this.mSetDeleted);
			}
		}
	}

	private static class MessageRemoveTask extends SingleMessageTask {

		MessageRemoveTask(Context context, InboxMessage message, InboxMessageGateway database, InboxEventReporter eventReporter, OnMessageCompletionListener completionListener) {
			super(context, message, database, eventReporter, completionListener);
		}

		@Override
		public void startProcessing() {
			InboxMessageEntity entity = prepareEntity();
			if (entity != null) {
				// The notification is dismissed and the removal reported even when delete returns
				// false. On success, the finishing step of SingleMessageTask calls
				// dismissNotification a second time.
				isSuccess = mDbGateway.delete(entity);
				dismissNotification(this.mInboxMessage);
				this.mEventReporter.removeInboxMessage(this.mInboxMessage);
			} else {
				D360Logger.d("[InboxController.MessageRemoveTask.startProcessing()] No DB entry found for ID=" + this.mInboxMessage.getDbId());
			}
		}
	}

	private static class BatchMessageRemoveTask extends BatchMessageTask {
		/**
		 * This field hides MessageTask.isSuccess, so the base onProcessingFinished would read the
		 * base field, which stays false. That is why this class overrides onProcessingFinished.
		 */
		private boolean isSuccess = false;

		BatchMessageRemoveTask(Context context, List<InboxMessage> messages, InboxMessageGateway dbGateway, InboxEventReporter eventReporter,
		                       OnMessageCompletionListener listener) {
			super(context, messages, dbGateway, eventReporter, listener);
		}

		@Override
		public void startProcessing() {
			// An empty list does nothing and leaves isSuccess false, so the listener receives
			// onError.
			if (!this.mMessages.isEmpty()) {
				int numberMessagesToBeHandled = this.mMessages.size();

				List<Long> messageIds = new ArrayList<>();

				for (InboxMessage message : this.mMessages) {
					messageIds.add(message.getDbId());
				}

				int numberHandledMessages = this.mDbGateway.delete(messageIds);

				// Runs before the count check: every message's state is set to read and deleted,
				// and its notification is dismissed, even if some rows were not removed.
				this.dismissNotificationsForMessages(true, true);

				// Example: 3 ids with 2 rows deleted means no removal events are reported and the
				// listener receives onError.
				if (numberMessagesToBeHandled == numberHandledMessages) {
					for (InboxMessage message : this.mMessages) {
						this.mEventReporter.removeInboxMessage(message);
					}

					isSuccess = true;
				}
			}
		}

		@Override
		public void onProcessingFinished() {
			if (mCompletionListener != null) {
				if (isSuccess) {
					mCompletionListener.onSuccess();
				} else {
					mCompletionListener.onError();
				}
			}
		}
	}

	/**
	 * AsyncTask runs doInBackground on a worker thread and delivers the result to onPostExecute on
	 * the main thread.
	 */
	private static class FetchMessagesTask extends AsyncTask<Void, Void, ArrayList<D360InboxMessage>> {

		private D360InboxFetchRequest mFetchRequest;
		private OnMessagesFetchListener mFetchListener;
		private InboxMessageGateway mDbGateway;

		FetchMessagesTask(D360InboxFetchRequest fetchRequest, InboxMessageGateway dbGateway, OnMessagesFetchListener listener) {
			this.mFetchRequest = fetchRequest;
			this.mFetchListener = listener;
			this.mDbGateway = dbGateway;
		}

		@Override
		protected ArrayList<D360InboxMessage> doInBackground(Void... voids) {
			ArrayList<InboxMessageEntity> entities = this.mDbGateway.findBy(this.mFetchRequest);

			ArrayList<D360InboxMessage> messages = new ArrayList<>();

			// Entities that cannot be turned into an InboxMessage are logged and left out, so the
			// list can be shorter than the query result.
			for (InboxMessageEntity entity : entities) {
				try {
					InboxMessage message = InboxMessage.fromDatabaseEntity(entity);
					messages.add(message);
				} catch (InvalidModelException | JSONException e) {
					D360Logger.d("[InboxController.MessageHandler#doInBackground()] Can't create proper InboxMessage from persisted entity." +
							" Persisted payload dump:\n" + entity.getPayload() + "\n\nMessage: " + e.getMessage());
				}
			}

			return messages;
		}

		@Override
		protected void onPostExecute(ArrayList<D360InboxMessage> d360InboxMessages) {

			// A null or empty result calls neither onSuccess nor onError, so the listener hears
			// nothing.
			if (this.mFetchListener != null && d360InboxMessages != null && d360InboxMessages.size() > 0) {
				this.mFetchListener.onSuccess(d360InboxMessages);
			}
		}
	}

	/**
	 * Returns null both when no row has the pushId and when the stored row cannot be parsed.
	 */
	private InboxMessage findMessageByPushId(InboxMessageGateway inboxDatabase, String pushId) {
		InboxMessage inboxMessage = null;

		InboxMessageEntity result = inboxDatabase.findOneByPushId(pushId);

		if (result != null) {
			try {
				inboxMessage = InboxMessage.fromDatabaseEntity(result);
			} catch (InvalidModelException e) {
				D360Logger.d("[InboxController#findMessageByPushId()] The inbox message found in DB is incorrect! " + e.getMessage());
			} catch (JSONException e) {
				D360Logger.d("[InboxController#findMessageByPushId()] Unable to create an inbox message from JSON payload found in DB! " + e.getMessage());
			}
		}

		return inboxMessage;
	}

	@Override
	public void onPushNotificationTapped(final Context context, final String pushId) {

		mDatabaseController.enqueueTask(InboxMessageGateway.class, new SQLiteDatabaseController.TaskCallback<InboxMessageGateway>() {
			@Override
			public void run(InboxMessageGateway inboxDatabase) {
				InboxMessage inboxMessage = findMessageByPushId(inboxDatabase, pushId);

				if (inboxMessage != null) {
					// The read flag is set on the loaded state object, which update then applies
					// unchanged. update enqueues a second DB task from inside this one.
					inboxMessage.getState().setRead(true);

					update(inboxMessage, inboxMessage.getState(), createListener(inboxMessage));
				}
			}

			@Override
			public void onFail() {
				D360Logger.w("[InboxController#onPushNotificationTapped()] Unable to update the inbox message related to the Push Notification id: " +
						pushId + ". No DB connection");
			}
		});

	}

	@Override
	public boolean dismissAction(Notification notification, final String pushId) {
		// Unlike the other operations, this lookup runs at once on the caller's thread rather than
		// through enqueueTask.
		InboxMessageGateway database = (InboxMessageGateway) mDatabaseController.getGatewayForClass(InboxMessageGateway.class);
		// The && short-circuits, so a notification that is not an inbox notification causes no
		// database lookup.
		return notification.isInbox() && database.findOneByPushId(pushId) != null;
	}

	/**
	 * On success, the delegate (if any) receives didUpdateInboxMessage for the tapped message;
	 * errors are only logged.
	 */
	private OnMessageCompletionListener createListener(final InboxMessage message) {
		return new OnMessageCompletionListener() {
			@Override
			public void onSuccess() {
				if (getDelegate() != null && message != null) {
					getDelegate().didUpdateInboxMessage(message);
				}
			}

			@Override
			public void onError() {
				D360Logger.w("[InboxController#onPushNotificationTapped()] Message completion listener called with an error whe updating the message: " + message +
						". Unable to update the message's state after tapping on related notification.");
			}
		};
	}

	/**
	 * Shared state for queued work: startProcessing sets isSuccess and mErrorMessage, and
	 * onProcessingFinished reads isSuccess to choose the listener callback.
	 */
	private static abstract class MessageTask implements MessageProcessingTask.MessageProcessInterface {

		boolean isSuccess = false;
		String mErrorMessage = "";

		Context mContext;
		InboxMessageGateway mDbGateway;
		OnMessageCompletionListener mCompletionListener;
		InboxEventReporter mEventReporter;

		MessageTask(Context context, InboxMessageGateway dbGateway, InboxEventReporter eventReporter, OnMessageCompletionListener listener) {
			mContext = context;
			mDbGateway = dbGateway;
			mCompletionListener = listener;
			mEventReporter = eventReporter;
		}

		protected void dismissNotification(InboxMessage inboxMessage) {
			// A notification id of zero or less means there is no notification to dismiss.
			if (inboxMessage.getNotificationId() > 0) {
				NotificationController.dismissNotification(this.mContext, inboxMessage.getNotificationId());
			}
		}

		@Override
		public abstract void startProcessing();

		@Override
		public void onProcessingFinished() {
			if (mCompletionListener != null) {
				if (isSuccess) {
					mCompletionListener.onSuccess();
				} else {
					mCompletionListener.onError();
				}
			}
		}
	}

	private static abstract class BatchMessageTask extends MessageTask {
		List<InboxMessage> mMessages;

		BatchMessageTask(Context context, List<InboxMessage> messages, InboxMessageGateway messageDatabase, InboxEventReporter eventReporter, OnMessageCompletionListener listener) {
			super(context, messageDatabase, eventReporter, listener);

			this.mMessages = messages;
		}

		/**
		 * A null flag leaves that state field unchanged; every message in the list has its
		 * notification dismissed whatever the flag values are.
		 */
		void dismissNotificationsForMessages(Boolean flagOne, Boolean flagTwo) {
			for (InboxMessage message : this.mMessages) {

				if (flagOne != null) {
					message.getState().setRead(flagOne);
				}

				if (flagTwo != null) {
					message.getState().setDeleted(flagTwo);
				}

				dismissNotification(message);
			}
		}
	}

	private static abstract class SingleMessageTask extends MessageTask {
		InboxMessage mInboxMessage;

		SingleMessageTask(Context context, InboxMessage message, InboxMessageGateway messageDatabase, InboxEventReporter eventReporter, OnMessageCompletionListener listener) {
			super(context, messageDatabase, eventReporter, listener);
			mInboxMessage = message;
		}

		/**
		 * Returns null without touching the gateway when the message has no positive DB id, after
		 * setting isSuccess to false. Otherwise it returns whatever findOneById finds, which may
		 * be null.
		 */
		protected InboxMessageEntity prepareEntity() {
			if (mInboxMessage.getDbId() <= 0) {
				mErrorMessage = "The inbox message does not have DB ID. Aborting";
				D360Logger.w("[InboxController.MessageTask.startProcessing()] " + mErrorMessage);
				isSuccess = false;
				return null;
			}

			return mDbGateway.findOneById(mInboxMessage.getDbId());
		}

		@Override
		public void onProcessingFinished() {
			// The notification is dismissed only after a successful operation, and before the
			// listener is called.
			if (isSuccess) {
				dismissNotification(mInboxMessage);
			}

			super.onProcessingFinished();
		}
	}
}
