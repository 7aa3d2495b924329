/*
 * Loads the marketing teasers: a teaser list is fetched at most every two hours, and each teaser
 * it references is either reused from the previous round or fetched on its own background thread.
 * Every result arrives through onTeaserReceived or onTeaserError. Once each reference is accounted
 * for, the teasers are sorted into list order, stored as JSON without their bitmaps, and handed to
 * the superclass. A round must begin with startUpdateTeasers, which saves the previous round and
 * resets the failure count.
 */
package de.meldalio.android.customercenter.model;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.backend.vespaPico.commands.GetTeaserCommand;
import de.meldalio.android.customercenter.backend.vespaPico.commands.GetTeaserListCommand;
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.Teaser;
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.TeaserList;
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.TeaserReference;

import java.util.ArrayList;
import java.util.List;

public class MarketingTeaserModel extends MarketingModel {
	private TeaserListDataHandler teaserListDataHandler;

	private TeaserList teaserList;
	/**
	 * Previous round's list and teasers, taken from memory or from the stored JSON, so teasers
	 * with a known id are not requested again.
	 */
	private TeaserList oldTeaserList;
	private List<Teaser> teasers;
	private List<Teaser> oldTeasers;
	/**
	 * Teasers of the current round that failed; together with the size of teasers it decides in
	 * sendTeaser when the round is complete.
	 */
	private int failedTeaser;
	/**
	 * Time of the last list request; it starts at 0, so the first check always asks for a new
	 * list.
	 */
	private long teaserTimestamp;

	public final String TAG = "Marketing-Teaser";

	public MarketingTeaserModel() {
		super();
		teasers = new ArrayList<>();
		oldTeasers = new ArrayList<>();
	}

	// Startpunkt für das Aktualisieren der Teaser
	void startUpdateTeasers() {
		// Vorherige Teaser zwischenspeichern, falls nicht
		// doch eine neue Liste anzuzeigen ist
		if (teaserList == null || teasers == null || teasers.isEmpty()) {
			// With nothing in memory, the cache comes from stored JSON, whose teasers carry no
			// bitmaps, so onTeaserReceived must load their images again.
			loadTeasers();
		} else {
			oldTeaserList = teaserList;
			// A copy is kept because teasers is cleared next and refilled during this round.
			oldTeasers = new ArrayList<>(teasers);
			teasers.clear();
		}
		// Resetting here makes the completion check in sendTeaser count only this round's
		// failures.
		failedTeaser = 0;
		// Checken ob 2 Stunden vorbei sind
		if (teaserList == null || needToRequestTeaserList()) {
			// Neue Teaser-Liste abrufen
			teaserTimestamp = System.currentTimeMillis();
			Log.i(TAG, "Teaser-Liste wird neu abgerufen. (Wartezeit ist abgelaufen)");
			sendGetTeaserListCommand();
		} else {
			Log.i(TAG, "Teaser-Liste wird aus Speicher geladen. Die Wartezeit ist noch nicht abelaufen.");
			// Zwischengespeicherte Teaser anzeigen
			fetchTeasers();
		}
	}

	// Wird vom Command aufgerufen, wenn die Teaser-Liste geladen wurde
	public void onTeaserListReceived(TeaserList teaserList) {
		this.teaserList = teaserList;
		fetchTeasers();
	}

	private void fetchTeasers() {
		Log.i(TAG, "Beginne Laden der Teaser");
		// Teaser rauspicken, die vom Command nachgeladen werden müssen
		for (TeaserReference teaserReference : teaserList.getTeasersReferences()) {
			boolean loaded = false;
			// Falls schon im Speicher, dann aus Speicher laden
			if (oldTeaserList != null) {
				// A saved teaser with a matching id is passed to onTeaserReceived directly on the
				// calling thread, while unmatched references are fetched on their own threads.
				for (int i = 0; i < oldTeasers.size(); i++) {
					// The saved teasers are looked up by their own id, since teasers that failed
					// are missing from the saved list.
					if (teaserReference.getId().equals(oldTeasers.get(i).getId())) {
						Log.i(TAG, "Teaser wird aus Speicher geladen.");
						onTeaserReceived(oldTeasers.get(i));
						loaded = true;
					}
				}
			}
			// Nicht im Speicher, dann neu abrufen
			if (!loaded) {
				Log.i(TAG, "Teaser wird neu abgerufen");
				sendGetTeaserCommand(teaserReference.getSelf(), teaserReference.getId());
			}
		}
	}

	/**
	 * Synchronized because teaser threads and the calling thread all add to the shared list. A
	 * teaser without an image loads it from its icon, and a failed load is counted as an error
	 * instead of being added.
	 */
	public synchronized void onTeaserReceived(Teaser teaser) {
		if (teaser.getImage() == null) {
			Bitmap image = getImage(teaser.getIcon(), TAG);
			if (image == null) {
				onTeaserError();
				return;
			}
			teaser.setImage(image);
		}
		teasers.add(teaser);
		sendTeaser();
	}

	public void onTeaserError() {
		// Each failure lowers the number of teasers expected, so the round can still finish.
		failedTeaser++;
		sendTeaser();
	}

	private void sendTeaser() {
		// The round completes once every reference is loaded or failed, e.g. 3 references, 1
		// failure and 2 loaded teasers gives 3 - 1 == 2; before that nothing is passed on.
		if (teaserList.getTeasersReferences().size() - failedTeaser == teasers.size()) {
			// Teaser sortieren lut der Teaser-Liste
			List<Teaser> teasersClone = new ArrayList<>(teasers);
			teasers.clear();
			// Loop über referenzen
			for (int i = 0; i < teaserList.getTeasersReferences().size(); i++) {
				// Loop über geladene teaser
				for (Teaser t : teasersClone) {
					if (teaserList.getTeasersReferences().get(i).getId().equals(t.getId())) {
						teasers.add(t);
						break;
					}
				}
			}
			saveTeasers();
			onTeasersLoaded(teasers);
		}
	}

	@Override
	public void onTeasersLoaded(List<Teaser> teaser) {
		Log.i(TAG, "Teaser fertig geladen");
		printTeaserList(teaserList);
		for (Teaser t : teaser) {
			printTeaser(t, TAG);
		}
		// The sorted list becomes the current set, so the next startUpdateTeasers caches it as the
		// previous round.
		this.teasers = teaser;
		super.onTeasersLoaded(teaser);
	}

	// Geladene Teaser speichern, keine Bitmaps rein!
	private void saveTeasers() {
		try {
			TeaserList saveList = new TeaserList(teaserList);
			//Bitmaps dürfen nicht mit rein
			saveList.setLoadedTeasers(teasers);
			List<Bitmap> images = new ArrayList<>();
			for (Teaser t : saveList.getLoadedTeasers()) {
				// Bitmaps are cleared so no image data ends up in the JSON, and put back afterwards.
				images.add(t.getImage());
				t.setImage(null);
			}
			String jsonTeaserList = new Gson().toJson(saveList);
			// Restoring by index works because images was filled in the same order as
			// getLoadedTeasers.
			for (int i = 0; i < images.size(); i++) {
				saveList.getLoadedTeasers().get(i).setImage(images.get(i));
			}
			SharedPreferencesModel.setTeasers(jsonTeaserList);
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.i(TAG, "Fehler beim Speichern der geladenen Teaser");
		}
	}

	private void loadTeasers() {
		try {
			String jsonTeaserList = SharedPreferencesModel.getTeasers();
			// If parsing throws, the previous old lists stay in place and the error is only
			// logged.
			oldTeaserList = new Gson().fromJson(jsonTeaserList, TeaserList.class);
			if (oldTeaserList != null) {
				oldTeasers = oldTeaserList.getLoadedTeasers();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.i(TAG, "Fehler beim Laden der gespeicherten Teaser");
		}
	}

	private long getTeaserCountdown() {
		return 7200000;
	}

	private boolean needToRequestTeaserList() {
		// Example: a list requested at time T is reused by a start at T plus one hour, while a
		// start 7200001 ms after T requests it again.
		return teaserTimestamp + getTeaserCountdown() < System.currentTimeMillis();
	}

	private void sendGetTeaserListCommand() {
		if (teaserListDataHandler == null) {
			teaserListDataHandler = new TeaserListDataHandler();
		}
		// One handler object is reused, so its model is set again before every start.
		teaserListDataHandler.model = this;
		new Thread(teaserListDataHandler).start();
	}

	private synchronized void sendGetTeaserCommand(String self, String id) {
		TeaserDataHandler teaserDataHandler = new TeaserDataHandler(this, self, id);
		new Thread(teaserDataHandler).start();
	}

	void printTeaserList(TeaserList teaserList) {
		Log.i(TAG, "TeaserList erhalten:");
		Log.i(TAG, "Headline: " + teaserList.getHeadline());
		for (int i = 0; i < teaserList.getTeasersReferences().size(); i++) {
			Log.i(TAG, "TeaserReference " + Integer.toString(i) + " ID: " + teaserList.getTeasersReferences().get(i).getId());
			Log.i(TAG, "TeaserReference " + Integer.toString(i) + " Self: " + teaserList.getTeasersReferences().get(i).getSelf());
		}
		Log.i(TAG, "===========================================================================================");
	}

	/**
	 * Errors here are only logged and never reach onTeaserError, so no teaser requests follow a
	 * failed list request.
	 */
	private static class TeaserListDataHandler implements Runnable {
		MarketingTeaserModel model;

		@Override
		public void run() {
			GetTeaserListCommand teaserListCommand;
			try {
				teaserListCommand = new GetTeaserListCommand(model);
				teaserListCommand.execute();
			} catch (Throwable throwable) {
				LogUtils.logError(throwable);
			}
		}
	}

	private static class TeaserDataHandler implements Runnable {
		MarketingTeaserModel model;
		String url, teaserID;

		public TeaserDataHandler(MarketingTeaserModel model, String url, String id) {
			this.model = model;
			this.url = url;
			this.teaserID = id;
		}

		@Override
		public void run() {
			GetTeaserCommand teaserCommand;
			try {
				teaserCommand = new GetTeaserCommand(url, model, teaserID);
				teaserCommand.execute();
			} catch (Throwable throwable) {
				LogUtils.logError(throwable);
				// Reporting the failure lets the count in sendTeaser still reach completion.
				model.onTeaserError();
			}
		}
	}
}
