package de.meldalio.android.customercenter.view.currentcostlist;

/**
 * Defines all current cost content types in order of appearance in the list. It also holds 
 * the number of predefined sub topics for specific types.
 * 
 */
public enum CurrentCostViewType {
	//topic number is index in list
	CUSTOMER_NUMBER(0),
	/**
	 * The count fixes how many subtopic rows the factory inflates. The adapter fills exactly those
	 * indices, so changing a count means changing the matching fill method.
	 */
	CONTRACT_DATA(0),
	BASIC_CHARGE(0),
	PHONE(0),
	MESSAGES(2),
	DATA(2),
	/**
	 * Never used for inflation, because the adapter passes the tariff option count instead.
	 */
	OPTIONS(-1), //the actual number corresponds to the number of tariff options
	OTHER(3),
	TOTAL_AMOUNT(0);
	
	public int numberOfSubtopics;
	
	CurrentCostViewType(int numberOfSubtopics) {
		this.numberOfSubtopics = numberOfSubtopics;
	}
}
