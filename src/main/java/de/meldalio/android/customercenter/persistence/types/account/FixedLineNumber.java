package de.meldalio.android.customercenter.persistence.types.account;

/**
 * A phone number of a fixed-line contract (the contract's repository id is its owner).
 */
public class FixedLineNumber {

    private Long id;
    private String phoneNumber;
    private String displayPhoneNumber;
    private long ownerId;

    public FixedLineNumber(Long id, String phoneNumber, String displayPhoneNumber, long ownerId) {
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.displayPhoneNumber = displayPhoneNumber;
        this.ownerId = ownerId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayPhoneNumber() {
        return displayPhoneNumber;
    }
}
