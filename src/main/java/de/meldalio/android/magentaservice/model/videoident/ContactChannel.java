/*
 * Splits a transaction id of the form prefix-orderNumber, finds the help Contact whose Param2
 * equals the prefix (falling back to the contact stored under key 2), and checks the whole id
 * against that contact's Param3 regex. The constructor does every lookup once, and the getters
 * only read the stored results.
 */
package de.meldalio.android.magentaservice.model.videoident;

import de.meldalio.android.customercenter.persistence.db.help.Contact;
import de.meldalio.android.customercenter.persistence.db.help.ContactDao;
import de.meldalio.android.magentaservice.util.MsaLogger;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ContactChannel
{
    private final static String DIVIDER = "-";
    private final String transactionId;
    private String orderNumber;
    private Contact contact;

    public ContactChannel(String transactionId, ContactDao contactDao)
    {
        this.transactionId = StringUtils.trimToEmpty(transactionId);
        init(contactDao);
    }

    private void init(ContactDao contactDao)
    {
        if(StringUtils.isNotBlank(this.transactionId))
        {
            // String.split drops trailing empty parts, so "ABC-" gives one part and is rejected.
            // "ABC-12345" gives prefix "ABC" and order number "12345". "-123" sets the order
            // number but leaves contact null, because the prefix is blank.
            String transactionIdParts[] = this.transactionId.split(DIVIDER);
            if(transactionIdParts.length != 2)
            {
                return;
            }

            String contactPrefix = transactionIdParts[0];
            this.orderNumber = transactionIdParts[1];

            if (StringUtils.isNotBlank(contactPrefix))
            {
                contact = getContactByPrefixOrDefaultContact(contactPrefix, contactDao);
            }
        }
    }

    public boolean isValid()
    {
        if(this.contact == null || this.orderNumber == null)
        {
            return false;
        }

        final String regex = this.contact.getParam3();

        // A blank Param3 skips the check. Otherwise matches requires the entire transaction id to
        // fit the regex.
        return !StringUtils.isNotBlank(regex) || this.transactionId.matches(regex);
    }

    public Contact getContact()
    {
        return this.contact;
    }

    public String getOrderNumber()
    {
        return this.orderNumber;
    }

    Contact getContactByPrefixOrDefaultContact(String contactPrefix, ContactDao contactDao)
    {
        // The key-2 contact is always loaded first and is returned when no Param2 matches. When
        // several contacts match, the first row of the query wins.
        Contact contact = contactDao.load(2L);
        final List<Contact> contacts = contactDao.queryBuilder().where(ContactDao.Properties.Param2.eq(contactPrefix)).list();

        if (!contacts.isEmpty())
        {
            contact = contacts.get(0);
            MsaLogger.d("using non default contact");
        }
        else
        {
            MsaLogger.d("using default contact");
        }

        return contact;
    }

    /**
     * Needs a found contact, so call it only when getContact is non-null.
     */
    public String getSkill()
    {
        return this.contact.getParam1();
    }
}
