/*
 * Groups invoice documents with their contracts and account keys. validate fills bkto from bpid
 * when bkto is empty and links each document back to this list. Equality and hashing both derive
 * from toString. Each instance takes a sequential repositoryId.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

import org.codehaus.plexus.util.StringUtils;

public class ReoDocListType {

    public String bkto;
    public String bpid;
    private List<ReoDocContractType> contract;
    private List<ReoDocumentType> reoDocumentList;
    public String customerAccount;
    public boolean isMobile;

    public String getBkto() {
        return bkto;
    }

    public List<ReoDocContractType> getContracts() {
        return contract;
    }

    public List<ReoDocumentType> getReoDocumentList() {
        return reoDocumentList;
    }

    /**
     * Requires reoDocumentList to be non-null. Because it may change bkto, it also changes
     * toString and hashCode, so call it before storing the object in a hash-based collection.
     */
    public void validate() {
        if(StringUtils.isEmpty(this.bkto)) {
            this.bkto = this.bpid;
        }
        for(ReoDocumentType docType : reoDocumentList) {
            docType.validate();
            docType.documentList = this;
        }
    }

    @Override
    public boolean equals(Object that) {
        if(this == that) {
            return true;
        }
        if(!(that instanceof ReoDocListType)) {
            return false;
        }
        return this.toString().equals(that.toString());
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        // For bkto "A1", bpid "B2", customerAccount "C3" and isMobile true, the key is
        // "A1B2C3true"; null fields appear as "null".
        return bkto+bpid+customerAccount+isMobile;

    }


    public long repositoryId;
    private static long idCounter;

    public ReoDocListType()
    {
        synchronized (ReoDocListType.class)
        {
            repositoryId = idCounter++;
        }
    }
}
