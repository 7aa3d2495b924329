/*
 * Keeps the app's stored settings behind one set of static methods, and most of them hand each
 * value straight to or from the ApplicationPreferencesManager singleton. Contract display names
 * are the exception among these: they are looked up under the current login toid, then under the
 * contract's own toid, then under several legacy key forms, and a name found anywhere but the
 * first place is moved under the current toid. Viewed recommendations and viewed messages are each
 * held as a Gson JSON map from an int key to a first-view time, and entries older than seven days
 * are dropped whenever the map is read. Discovery properties and teasers are also stored as Gson
 * JSON. Nearly every public method is static synchronized, so calls through this class are
 * serialized on the class lock, but code that calls the manager directly does not take that lock.
 */
package de.meldalio.android.customercenter.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.DiscoveryKeyValueItem;
import de.meldalio.android.customercenter.backend.dds.parsertypes.LoginHints;
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.Teaser;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.persistence.types.Message;
import de.meldalio.android.customercenter.persistence.types.Offer;
import de.meldalio.android.customercenter.persistence.types.Recommendation;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Has no fields of its own, so nothing is cached between calls; each value comes from the
 * preferences manager or the repository every time.
 */
public class SharedPreferencesModel {

	/**
	 * Returns "" rather than throwing when the repository lookup fails with any Throwable or finds
	 * no contract, so callers cannot tell those cases apart from a contract whose name is empty.
	 */
	public synchronized static String getContractName(String contractId, boolean isMobile) {		
		ContractType contract;
		try {
			// The source is passed as ContractSource.ordinal(), so the stored value depends on the
			// enum's declaration order; the int overload below expects the same ordinal form.
			contract = App.getModule().getRepository().getContractByContractIdAndSource(contractId, (isMobile? ContractSource.MOBILE : ContractSource.FIXED_LINE).ordinal());
		} catch (Throwable t) {
			//unexpected for the time being
			return "";
		}
		if (contract == null) {
			//unexpected
			return "";
		}
		return getContractName(contract);
	}
	
	/**
	 * Same as the boolean overload, except the caller passes the source value directly; it must be
	 * a ContractSource ordinal to match what the boolean overload passes.
	 */
	public synchronized static String getContractName(String contractId, int contractSource) {		
		ContractType contract;
		try {
			contract = App.getModule().getRepository().getContractByContractIdAndSource(contractId, contractSource);
		} catch (Throwable t) {
			//unexpected for the time being
			return "";
		}
		if (contract == null) {
			//unexpected
			return "";
		}
		return getContractName(contract);
	}
	
	/**
	 * Looks in three places in order and stops at the first hit: the current toid key, the
	 * contract's own toid key, then the legacy keys. When nothing is found it returns "" from the
	 * legacy step, not null. contract must be non-null, because its fields are read straight away.
	 */
	public synchronized static String getContractName(ContractType contract) {
		
		//look up the name stored under the current toid
		String currentToid = App.getModule().getRepository().getGeneralInfo("login_toid");
		String name = ApplicationPreferencesManager.getInstance().getPrefContractUsernameForContract(currentToid, contract.contractId, ContractUtil.isMobile(contract));
		if (name != null) {
			return name;
		}
		
		/*
		 * Fall back to a name stored under the contract's own toid.
		 */
		name = ApplicationPreferencesManager.getInstance().getPrefContractUsernameForContract(contract.toid, contract.contractId, ContractUtil.isMobile(contract));
		// This branch is reached only when contract.toid differs from the current toid; if they
		// were equal, this lookup would repeat the first one and return null again.
		if (name != null) {
			//found a stored name with another toid. So move this to the current toid.
			ApplicationPreferencesManager.getInstance().setPrefContractUsernameForContract(contract.toid, contract.contractId, null, ContractUtil.isMobile(contract));
			setContractName(contract.contractId, name, ContractUtil.isMobile(contract));
			return name;
		}
		
		// Used only when neither toid key holds a name.
		return getContractNameFromOldWayAndRekey(contract);
	}
	
	/**
	 * Legacy keys are the contract id followed directly by a suffix. With toid "T" and contract id
	 * "C", the first candidates are "CT", "CT0001" and "CT-0001". These are followed by usernames
	 * and emails, then phone numbers, then the mail-domain forms, in that order. The first
	 * candidate that yields a non-empty name wins.
	 */
	private static String getContractNameFromOldWayAndRekey(ContractType contract) {
		//this is the oldway
		String toid = App.getModule().getRepository().getGeneralInfo("login_toid");
		// List order is the search order, so inserting a candidate earlier changes which legacy
		// key wins when more than one holds a name.
		List<String> strategies = new ArrayList<String>();
		strategies.add(toid); //var1
		strategies.add(toid + "0001"); //var2
		strategies.add(toid + "-0001"); //var3
		
		LoginHints loginHints = App.getModule().getRepository().getLoginHints();
		if (loginHints != null) {
			//var4 - var n (+1) for each username
			strategies.addAll(loginHints.getUsernamesAndEmails());
			
			//(+ 1 or 2) for each phone number
			List<String> phoneNumbers = loginHints.getPhoneNumbers();
			// A number starting with "+" adds a second candidate without the plus, so "+123"
			// yields "+123" and then "123".
			if ((phoneNumbers != null) && (phoneNumbers.size() >0)) {
				for (int i=0; i< phoneNumbers.size(); i++) {
					String phoneNumber = phoneNumbers.get(i);
					strategies.add(phoneNumber);
					if (phoneNumber.startsWith("+")) {
						strategies.add(phoneNumber.substring(1));
					}
				}
			}
			
			//var m - var m+n
			if (StringUtils.notBlank(loginHints.mailDomain)) {
				strategies.add(toid + "@" + loginHints.mailDomain);
				strategies.add(toid + "0001@" + loginHints.mailDomain);
				strategies.add(toid + "-0001@" + loginHints.mailDomain);
			}
		}
		
		String result = "";
		String checkedName;
		// The lookup runs only while result is still empty. Once a name is found at index k, the
		// branch below runs for k and for every later index: it stores the same name under the
		// current toid again and clears each of those legacy keys. Earlier candidates had no name,
		// so no legacy entry is left behind.
		for (int i=0; i< strategies.size(); i++) {
			if (result.length() <= 0) {
				checkedName = contract.contractId + strategies.get(i);
				result = ApplicationPreferencesManager.getInstance().getPrefContractUsernameForContractWithOldKey(checkedName);
			}
			if (result.length() > 0) {
				//found a name, so store it under the current toid
				SharedPreferencesModel.setContractName(contract.contractId, result, ContractUtil.isMobile(contract));
				//rekey! delete the old stored name
				ApplicationPreferencesManager.getInstance().setPrefContractUsernameForContractDEPRECATED(contract.contractId + strategies.get(i), null);
				//do not break the loop here. We want to delete all wrong names.
			}
		}
		
		return result;
	}
	
	/**
	 * Writes under the legacy key form, which is the given id followed by the account name.
	 */
	private synchronized static void setContractNameDEPRECATED(String uid, String name) {
		ApplicationPreferencesManager.getInstance().setPrefContractUsernameForContractDEPRECATED(uid + getAccountName(), name);
	}
	
	/**
	 * The name is stored under whatever toid the repository holds at call time, so a call made
	 * before login_toid is set or after it changes lands under a different key.
	 */
	public synchronized static void setContractName(String contractId, String name, boolean isMobile) {
		String toid = App.getModule().getRepository().getGeneralInfo("login_toid");
		ApplicationPreferencesManager.getInstance().setPrefContractUsernameForContract(toid, contractId, name, isMobile);
	}
	
	/**
	 * This getter and the plain getters and setters below delegate straight to the manager with no
	 * validation. The synchronized modifier only orders them against other calls into this class.
	 */
	public synchronized static boolean getNotificationsMessages() {
		return ApplicationPreferencesManager.getInstance().getPrefNotificationsMessages();
	}

	/**
	 * Backed by the manager's bills preference.
	 */
	public synchronized static boolean getNotificationsInvoices() {
		return ApplicationPreferencesManager.getInstance().getPrefNotificationsBills();
	}

	public synchronized static boolean getNotificationsRecommendations() {
		return ApplicationPreferencesManager.getInstance().getPrefNotificationsRecommendations();
	}
	
	/**
	 * Unlike its neighbours, this method is not synchronized, and it reads the name field of the
	 * account object the manager returns.
	 */
	public static String getAccountName() {
		return ApplicationPreferencesManager.getInstance().getPrefAccount().name;
	}

	public synchronized static boolean getDontAskAgainForRanking() {
		return ApplicationPreferencesManager.getInstance().getPrefDontAskAgainForRanking();
	}
	
	public synchronized static void setDontAskAgainForRanking(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefDontAskAgainForRanking(value);
	}

	public synchronized static boolean getUserWasAskedForRanking() {
		return ApplicationPreferencesManager.getInstance().getPrefUserWasAskedForRanking();
	}
	
	public synchronized static void setUserWasAskedForRanking(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefUserWasAskedForRanking(value);
	}

	/**
	 * Paired with setPreloadingInProgress further down.
	 */
	public synchronized static boolean getPreloadingInProgress() {
		return ApplicationPreferencesManager.getInstance().getPrefPreloadingInProgress();
	}

	public synchronized static long getRankingTimestampOfAppStart() {
		return ApplicationPreferencesManager.getInstance().getPrefRankingTimestampOfAppStart();
	}
	
	public synchronized static void setRankingTimestampOfAppStart(long value) {
		ApplicationPreferencesManager.getInstance().setPrefRankingTimestampOfAppStart(value);
	}
	
	public synchronized static void setPreloadingInProgress(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefPreloadingInProgress(value);
	}

	public synchronized static boolean getUserDidAlreadyRanking() {
		return ApplicationPreferencesManager.getInstance().getUserDidAlreadyRanking();
	}
	
	public synchronized static void setUserDidAlreadyRanking(boolean value) {
		ApplicationPreferencesManager.getInstance().setUserDidAlreadyRanking(value);
	}

	public synchronized static int getLastStartVersionCodeForRankingPromo() {
		return ApplicationPreferencesManager.getInstance().getPrefLastStartVersionCodeForRankingPromo();
	}
	
	public synchronized static void setLastStartVersionCodeForRankingPromo(int value) {
		ApplicationPreferencesManager.getInstance().setPrefLastStartVersionCodeForRankingPromo(value);
	}

	public synchronized static int getAppStartCounter() {
		return ApplicationPreferencesManager.getInstance().getAppStartCounter();
	}
	
	public synchronized static void setAppStartCounter(int value) {
		ApplicationPreferencesManager.getInstance().setAppStartCounter(value);
	}

	public synchronized static int getAppCutOverPercentage() {
		return ApplicationPreferencesManager.getInstance().getAppCutOverPercentage();
	}
	
	public synchronized static void setAppCutOverPercentage(int value) {
		ApplicationPreferencesManager.getInstance().setAppCutOverPercentage(value);
	}

	public synchronized static boolean getKekApproved() {
		return ApplicationPreferencesManager.getInstance().getPrefKekApproved();
	}
	
	public synchronized static void setKekApproved(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefKekApproved(value);
	}

	public synchronized static long getKek40Timestamp() {
		return ApplicationPreferencesManager.getInstance().getPrefKek40Timestamp();
	}
	
	public synchronized static void setKek40Timestamp(long value) {
		ApplicationPreferencesManager.getInstance().setPrefKek40Timestamp(value);
	}

	/**
	 * The read, increment and write all happen under the class lock, so two callers of this method
	 * cannot lose an increment to each other; writes made through the manager directly are outside
	 * that lock.
	 */
	public synchronized static void increaseAppStartCounter() {
		int counter = ApplicationPreferencesManager.getInstance().getAppStartCounter();
		counter = counter + 1;
		ApplicationPreferencesManager.getInstance().setAppStartCounter(counter);
	}
	
	/**
	 * Same read-increment-write pattern as increaseAppStartCounter, applied to the separate
	 * info-flash counter.
	 */
	public synchronized static void increaseInfoFlashAppStartCounter() {
		int counter = ApplicationPreferencesManager.getInstance().getInfoFlashAppStartCounter();
		counter = counter + 1;
		ApplicationPreferencesManager.getInstance().setInfoFlashAppStartCounter(counter);
	}

	public synchronized static int getInfoFlashAppStartCounter() {
		return ApplicationPreferencesManager.getInstance().getInfoFlashAppStartCounter();
	}
	
	public synchronized static void setInfoFlashAppStartCounter(int value) {
		ApplicationPreferencesManager.getInstance().setInfoFlashAppStartCounter(value);
	}



	public synchronized static boolean getUserWasAskedForOptInInfoFlash() {
		return ApplicationPreferencesManager.getInstance().getPrefUserWasAskedForOptInInfoFlash();
	}

	public synchronized static void setUserWasAskedForOptInInfoFlash(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefUserWasAskedForOptInInfoFlash(value);
	}
	
	public synchronized static boolean getInfoFlashDeactivated() {
		return ApplicationPreferencesManager.getInstance().getInInfoFlashDeactivated();
	}
	
	public synchronized static void setInInfoFlashDeactivated(boolean value) {
		ApplicationPreferencesManager.getInstance().setInfoFlashDeactivated(value);
	}

	public synchronized static boolean getInfoFlashIgnoreMaintenance() {
		return ApplicationPreferencesManager.getInstance().getInfoFlashIgnoreMaintenance();
	}
	
	public synchronized static void setInfoFlashIgnoreMaintenance(boolean ignore) {
		ApplicationPreferencesManager.getInstance().setInfoFlashIgnoreMaintenance(ignore);
	}
	
	/*****************************************************************
	 *                                                               *
	 *   Recommendation section                                      *
	 *****************************************************************/
	public synchronized static void markAllRecommendationAsViewed(List<Offer> offerList) {
		// Starts from the stored map with expired entries already removed, then adds the current
		// time for each offer key not yet present and saves the whole map before recounting. An
		// offer that is already present keeps its original time, so its seven-day expiry runs from
		// when it was first viewed.
		HashMap<Integer, Long> viewedList = getViewedRecommendations();
		for (Offer offer: offerList) {
			// The key is String.hashCode of title, ":" and description, so "A" and "B" give
			// "A:B".hashCode(). Two offers with equal title and description share one key, and a
			// null part becomes the text "null" through string concatenation.
			int hash = (offer.getContentTitle() + ":" + offer.getContentDescription()).hashCode();
			if (viewedList.containsKey(hash)) {
				//already read offer
				continue;
			}
			else {
				//new offer to set as read
				viewedList.put(hash, System.currentTimeMillis());
			}
		}
		// Gson writes the Integer keys as JSON object member names, so the stored text starts with
		// "{", which is the format getViewedRecommendations accepts.
		String viewedRecommendations = new Gson().toJson(viewedList);
		ApplicationPreferencesManager.getInstance().setPrefViewedRecommendations(viewedRecommendations);
		// Runs after the save, so the recount happens with the updated map already stored.
		RecommendationsModel.countUnreadOffers();
	}

	/**
	 * Storing an empty array instead of null means the stored JSON is "[]", and the getter then
	 * returns an empty array rather than null.
	 */
	public synchronized static void setDiscoveryPropertyList(DiscoveryKeyValueItem[] discoveryProperties) {
		if (discoveryProperties == null) {
			//store empty array
			discoveryProperties = new DiscoveryKeyValueItem[0];
		}
		String discoveryJSonString = new Gson().toJson(discoveryProperties);
		ApplicationPreferencesManager.getInstance().setDiscoveryPropertyList(discoveryJSonString);
	}

	public synchronized static DiscoveryKeyValueItem[] getDiscoveryPropertyList() {
		Gson gson = new Gson();
		String content = ApplicationPreferencesManager.getInstance().getDiscoveryPropertyList();
		// Only empty content is short-circuited; a non-empty string that Gson cannot parse makes
		// fromJson throw, and this method does not catch it.
		if (StringUtils.isEmpty(content)) {
			return new DiscoveryKeyValueItem[0];
		}
		return gson.fromJson(content, new TypeToken<DiscoveryKeyValueItem[]>(){}.getType());
	}
	
	/**
	 * Prunes the stored map and never adds to it. An entry survives only when its key is still in
	 * the map after the seven-day expiry and a recommendation in the list has that hash. An empty
	 * list therefore stores "{}".
	 */
	public synchronized static void updateViewedRecommendations(List<Recommendation> recommendationsList) {
		HashMap<Integer, Long> oldList = getViewedRecommendations();
		
		HashMap<Integer, Long> list = new HashMap<>();
		for (Recommendation rec : recommendationsList) {
			// The id is the Recommendation's hashCode, matched against the keys of the stored
			// map.
			int id = rec.hashCode();
			if (oldList.containsKey(id)) {
				list.put(id, oldList.get(id));
			}
		}
		
		// Stores the kept entries as a JSON map, the format getViewedRecommendations reads.
		ApplicationPreferencesManager.getInstance().setPrefViewedRecommendations(new Gson().toJson(list));
	}
	
	/**
	 * Always returns a new mutable map. It is empty when the stored text is empty, does not start
	 * with "{", or fails to parse. Expired entries are dropped only from the returned map; the
	 * stored text keeps them until a caller saves the map.
	 */
	public synchronized static HashMap<Integer, Long> getViewedRecommendations() {
		String viewedRecommendations = ApplicationPreferencesManager.getInstance().getPrefViewedRecommendations();
		HashMap<Integer, Long> viewedList = new HashMap<>();
		try {
			Gson gson = new Gson();
			if (StringUtils.isEmpty(viewedRecommendations)) {
				//return the empty new map
				return viewedList;
			}
			
			if (!viewedRecommendations.startsWith("{")) {
				//old format, do not return the old list! An overwrite will happen with the next storage.
				return viewedList;
			}
			
			viewedList = gson.fromJson(viewedRecommendations, new TypeToken<HashMap<Integer, Long>>(){}.getType());
		} catch (Exception e) {
			return viewedList;
		}
		
		try {
			Iterator<Map.Entry<Integer, Long>> iterator = viewedList.entrySet().iterator();   
			while (iterator.hasNext()) {
				Map.Entry<Integer, Long> entry = iterator.next();
				// 604800000 ms is 7 × 24 × 60 × 60 × 1000. An entry stamped at t is kept at
				// exactly t + 604800000 and removed one millisecond later, because the test is a
				// strict greater-than.
				if ((System.currentTimeMillis() - entry.getValue()) > 604800000L) {
					//older than 7 days -> remove
					iterator.remove();
				}
			}
		} catch (Exception e) {
			//do not care
		}
		
		return viewedList;
	}

	/**
	 * This single value is shared by messages and recommendations; both reset methods below set it
	 * to 0.
	 */
	public synchronized static int getLastNotifiedOffers() {
		return ApplicationPreferencesManager.getInstance().getLastNotifiedOffers();
	}
	
	public synchronized static void setLastNotifiedOffers(int offerId) {
		ApplicationPreferencesManager.getInstance().setLastNotifiedOffers(offerId);
	}
	
	/*****************************************************************
	 *                                                               *
	 *   Message section                                             *
	 *****************************************************************/
	public synchronized static void markAllMessagesAsViewed(List<Offer> offerList) {
		// Works the same way as markAllRecommendationAsViewed, with the same title:description
		// key, but reads and writes the viewed-messages store and then recounts through
		// MessagesModel.
		HashMap<Integer, Long> viewedList = getViewedMessages();
		for (Offer offer: offerList) {
			int hash = (offer.getContentTitle() + ":" + offer.getContentDescription()).hashCode();
			if (viewedList.containsKey(hash)) {
				//already read offer
				continue;
			}
			else {
				//new offer to set as read
				viewedList.put(hash, System.currentTimeMillis());
			}
		}
		String viewedMessages = new Gson().toJson(viewedList);
		ApplicationPreferencesManager.getInstance().setPrefViewedMessages(viewedMessages);
		MessagesModel.countUnreadOffers();
	}
	
	/**
	 * Parses and expires entries exactly as getViewedRecommendations does, but reads the
	 * viewed-messages preference.
	 */
	public synchronized static HashMap<Integer, Long> getViewedMessages() {
		String viewedMessages = ApplicationPreferencesManager.getInstance().getPrefViewedMessages();
		HashMap<Integer, Long> viewedList = new HashMap<>();
		try {
			Gson gson = new Gson();
			if (StringUtils.isEmpty(viewedMessages)) {
				//return the empty new map
				return viewedList;
			}
			
			if (!viewedMessages.startsWith("{")) {
				//old format, do not return the old list! An overwrite will happen with the next storage.
				return viewedList;
			}
			
			viewedList = gson.fromJson(viewedMessages, new TypeToken<HashMap<Integer, Long>>(){}.getType());
		} catch (Exception e) {
			return viewedList;
		}
		
		try {
			Iterator<Map.Entry<Integer, Long>> iterator = viewedList.entrySet().iterator();   
			while (iterator.hasNext()) {
				Map.Entry<Integer, Long> entry = iterator.next();
				if ((System.currentTimeMillis() - entry.getValue()) > 604800000L) {
					//older than 7 days -> remove
					iterator.remove();
				}
			}
		} catch (Exception e) {
			//do not care
		}
		
		return viewedList;
	}
	
	/**
	 * After the loaded-messages string is cleared, the next updateLoadedMessages call finds no id
	 * in "", so it returns true for any non-empty list.
	 */
	public synchronized static void resedViewedMessages() {
		ApplicationPreferencesManager.getInstance().setPrefViewedMessages("");
		ApplicationPreferencesManager.getInstance().setPrefLoadedMessages("");
		setLastNotifiedOffers(0);
	}
	
	/**
	 * The last-notified value is shared, so this reset also sets it to 0 for messages.
	 */
	public synchronized static void resedViewedRecommendations() {
		ApplicationPreferencesManager.getInstance().setPrefViewedRecommendations("");
		setLastNotifiedOffers(0);
	}

	/**
	 * Compare the list of messages with the stored list of loaded messages and store the current list.
	 * Delivers true back if some not known messages were found.
	 */
	public synchronized static boolean updateLoadedMessages(List<Message> messagesList) {
		// The stored form is ":" followed by each message hash in list order, so hashes 12 and -5
		// give ":12:-5". An id counts as known when its decimal text occurs anywhere in the old
		// string; for example "12" is found inside ":123".
		String oldList = ApplicationPreferencesManager.getInstance().getPrefLoadedMessages();
		
		boolean foundNewOffers = false;
		String list = "";
		for (Message message : messagesList) {
			String id = Integer.toString(message.hashCode());
			list += ":" + id;
			if (oldList.indexOf(id) < 0) {
				foundNewOffers = true;
			}
		}
		// An identical string means the same hashes in the same order, so nothing is written and
		// false is returned. The same messages in a different order store a new string, but still
		// return false when every id was found.
		if (oldList.equals(list)) {
			foundNewOffers = false;
		}
		else {
			ApplicationPreferencesManager.getInstance().setPrefLoadedMessages(list);
		}
		return foundNewOffers;
	}

	public synchronized static boolean getPrefScreenshotsAllowed() {
		return ApplicationPreferencesManager.getInstance().getPrefScreenshotsAllowed();
	}
	public synchronized static void setPrefScreenshotsAllowed(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefScreenshotsAllowed(value);
	}

	public synchronized static String getPrefSilentPushTestStream() {
		return ApplicationPreferencesManager.getInstance().getPrefSilentPushTestStream();
	}

	public synchronized static void setPrefSilentPushTestStream(String ontologyId) {
		ApplicationPreferencesManager.getInstance().setPrefSilentPushTestStream(ontologyId);
	}

	public synchronized static void setIFFHash(String iffHash) {
		ApplicationPreferencesManager.getInstance().setPrefIFFHash(iffHash);
	}
	public synchronized static String getIFFHash() {
		return ApplicationPreferencesManager.getInstance().getPrefIFFHash();
	}
	public synchronized static void setIFFCapable(String iffCapable) {
		ApplicationPreferencesManager.getInstance().setPrefIFFCapable(iffCapable);
	}
	public synchronized static String getIFFCapable() {
		return ApplicationPreferencesManager.getInstance().getPrefIFFCapable();
	}
	public synchronized static void setIFFHashTALogin(String iffHash) {
		ApplicationPreferencesManager.getInstance().setPrefIFFHashTALogin(iffHash);
	}
	public synchronized static String getIFFHashTALogin() {
		return ApplicationPreferencesManager.getInstance().getPrefIFFHashTALogin();
	}
	public synchronized static void setIFFCapableTALogin(String iffCapable) {
		ApplicationPreferencesManager.getInstance().setPrefIFFCapableTALogin(iffCapable);
	}
	public synchronized static String getIFFCapableTALogin() {
		return ApplicationPreferencesManager.getInstance().getPrefIFFCapableTALogin();
	}
	
	public synchronized static boolean getShowGuidedTour() {
		return ApplicationPreferencesManager.getInstance().getPrefShowGuidedTour();
	}

	public synchronized static void setShowGuidedTour(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefShowGuidedTour(value);
	}
	
	public synchronized static boolean getDiasDebugMode() {
		return ApplicationPreferencesManager.getInstance().getPrefDiasDebugMode();
	}

	public synchronized static void setDiasDebugMode(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefDiasDebugMode(value);
	}

	public synchronized static boolean getDiasRestoreSession() {
		return ApplicationPreferencesManager.getInstance().getPrefDiasRestoreSession();
	}

	public synchronized static boolean getDiasIDMLoginOn() {
		return ApplicationPreferencesManager.getInstance().getDiasIDMLoginOn();
	}

	public synchronized static void setDiasIDMLoginOn(boolean value) {
		ApplicationPreferencesManager.getInstance().setDiasIDMLogin(value);
	}
	public synchronized static void setDiasRestoreSession(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefDiasRestoreSession(value);
	}
	
	public synchronized static boolean getWebViewCacheEnabled() {
		return ApplicationPreferencesManager.getInstance().getPrefWebViewCacheEnabled();
	}

	public synchronized static void setWebViewCacheEnabled(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefWebViewCacheEnabled(value);
	}

	
	/**
	 * Returns a boxed Boolean, while the setter takes a primitive boolean.
	 */
	public synchronized static Boolean getUseITS() {
		return ApplicationPreferencesManager.getInstance().getPrefUseITS();
	}

	public synchronized static void setUseITS(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefUseITS(value);
	}

	public synchronized static boolean getUseDSLSimulator() {
		return ApplicationPreferencesManager.getInstance().getPrefUseDSLSimulator();
	}

	public synchronized static void setUseDSLSimulator(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefUseDSLSimulator(value);
	}

	/**
	 * Only a setter is exposed in this class for this flag.
	 */
	public synchronized static void setUseRouterPassword(boolean value) {
		ApplicationPreferencesManager.getInstance().setPrefUseRouterPassword(value);
	}

	public synchronized static long getTeaserCountdown() {
		return ApplicationPreferencesManager.getInstance().getPrefTeaserCountdown();
	}

	public synchronized static void setTeaserCountdown(long value) {
		ApplicationPreferencesManager.getInstance().setPrefTeaserCountdown(value);
	}

	/**
	 * Parses the stored JSON on every call. When Gson yields null, an empty list is returned
	 * instead; text that is not valid JSON makes Gson throw, and the exception is not caught here.
	 */
	public synchronized static ArrayList<Teaser> getTeasers() {
		String teaserData = ApplicationPreferencesManager.getInstance().getPrefTeasers();
		Gson gson = new Gson();
		ArrayList<Teaser> teaserList = gson.fromJson(teaserData, new TypeToken<ArrayList<Teaser>>(){}.getType());
		
		if (teaserList == null) {
			teaserList = new ArrayList<>();
		}

		return teaserList;
	}

	/**
	 * Stores the caller's text as is, with no check; getTeasers later expects it to be a JSON
	 * array of Teaser objects.
	 */
	public synchronized static void setTeasers(String teaserData) {
		ApplicationPreferencesManager.getInstance().setPrefTeasers(teaserData);
	}

	public synchronized static boolean getMobileUserNotificationState() {
		return ApplicationPreferencesManager.getInstance().getPrefMobileUserNotification();
	}

	public synchronized static void setMobileUserNotificationState(boolean notify) {
		ApplicationPreferencesManager.getInstance().setPrefMobileUserroleNotification(notify);
	}

	/**
	 * Reads the fixed-line no-master-user flag written by setFixedNoMasterUserNotificationState
	 * below.
	 */
	public synchronized static boolean getFixedNoMasterUserNotificationState() {
		return ApplicationPreferencesManager.getInstance().getPrefFixedNoMasterUserNotification();
	}

	public synchronized static void setFixedNoMasterUserNotificationState(boolean notify) {
		ApplicationPreferencesManager.getInstance().setPrefFixedNoMasterUserNotification(notify);
	}

}
