package de.meldalio.android.customercenter.viewmodel;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionRulesModel;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Monitors the preloading process by collecting the callbacks from model layer and detects when the monitoring
 * can be considered to be finished with success or error.
 */
public class PreloadingMonitor {

	/** list of error codes that do not stop the preloading */
	final static List<ErrorResponseCode> errorCodesWhiteList = Arrays.asList(ErrorResponseCode.HTTP_419);

	/**
	 * contractDetailsReceived maps each contract repositoryId to whether its details have arrived.
	 */
	private boolean preloadingInProgress;
	private boolean contractsReceived;
	private HashMap<Long, Boolean> contractDetailsReceived;
	private boolean invoiceOverviewReceived;
	private boolean editorialContentsReceived;
	private boolean errorReceived;

	/**
	 * Must run before any callback. Until then contractDetailsReceived is null, and a contract
	 * callback would throw a NullPointerException.
	 */
	public void restart() {
		preloadingInProgress = true;
		RankingPromotionRulesModel.checkForVersionUpgrade();
		RankingPromotionRulesModel.preloadingInProgress();
		contractDetailsReceived = new HashMap<>();
		contractsReceived = false;
		invoiceOverviewReceived = false;
		editorialContentsReceived = false;
		errorReceived = false;
	}

	/**
	 * Callback when contracts were received and stored to database
	 */
	public void onContractsReceived( List<ContractType> contract ) {
		ContractUtil.containsFixlineMaster(contract);

		contractsReceived = true;
		for (ContractType contractType : contract) {
			contractDetailsReceived.put(contractType.repositoryId, false);
		}
		checkPreloadingFinished();
	}

	/**
	 * Callback when contracts details were received and stored to database. NOTE: called for all contracts of the user
	 */
	public void onContractDetailsReceived( ContractType contractDetails ) {
		// A details callback for an id missing from the contract list adds a true entry, which
		// never blocks finishing.
		contractDetailsReceived.put( contractDetails.repositoryId, true );
		checkPreloadingFinished();
	}

	/**
	 * Callback when invoice overview data was received
	 */
	public void onInvoiceOverviewReceived() {
		invoiceOverviewReceived = true;
		checkPreloadingFinished();
	}

	public void onEditorialContentsReceived() {
		editorialContentsReceived = true;
		checkPreloadingFinished();
	}

	public void onErrorReceived( ErrorResponseCode errorResponse ) {
		// HTTP_419 is ignored and preloading goes on. Any other error ends it without a success
		// notice.
		if(!errorCodesWhiteList.contains(errorResponse)) {
			errorReceived = true;
			preloadingInProgress = false;
			RankingPromotionRulesModel.errorDuringPreloading(errorResponse);
		}
	}

	public void onAnonymousLogin() {
		// Anonymous users finish at once, without waiting for any user data.
		onSuccessfullPreloading();
	}

	/**
	 * Method triggers decision logic if preloading has been finished successfully. The outcome of this
	 * call is to notify model layer.
	 */
	private synchronized void checkPreloadingFinished() {
		if(preloadingOfUserDataFinished()) {
			onSuccessfullPreloading();
		}
	}

	/**
	 * logic to determine when user specific general preloading was finished successfully
	 * @return true if all required callbacks were received successfully
	 */
	private boolean preloadingOfUserDataFinished() {
		// With an empty contract list, no false value exists, so contract details never hold back
		// finishing.
		return !errorReceived && contractsReceived && invoiceOverviewReceived && editorialContentsReceived &&
				!contractDetailsReceived.values().contains(false);
	}

	private void onSuccessfullPreloading() {
		// The guard makes the success notices fire at most once per restart, and never after an
		// error.
		if(preloadingInProgress) {
			preloadingInProgress 	= false;
			RankingPromotionRulesModel.preloadingWasSuccessfull();
			RankingPromotionRulesModel.sendUpdateRankingPromotionActionEvent();
		}
	}
}
