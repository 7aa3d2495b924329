/*
 * Carries editorial content from the backend: FAQs, contacts, text snippets, invoice help texts
 * and topic mappings, plus a server timestamp. Each list getter replaces a null field with a new
 * empty list and keeps it, so repeated calls return the same list.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.ArrayList;
import java.util.List;

public class EditorialContentResult extends BackendResult {
	private long currentTimestamp;
	private List<FAQType> faqs;
	private List<ContactType> contacts;
	private List<SnippetType> snippets;
	private List<HelpTextInvoiceItemsType> helpTextsInvoiceItems;
	private List<TopicDialogMappingType> topicDialogMappings;

	public long getCurrentTimestamp() {
		return currentTimestamp;
	}

	public List<FAQType> getFaqs() {
		if(faqs == null) {
			faqs = new ArrayList<FAQType>();
		}
		return faqs;
	}

	public List<ContactType> getContacts() {
		if(contacts == null) {
			contacts = new ArrayList<ContactType>();
		}
		return contacts;
	}

	public List<SnippetType> getSnippeds() {
		if(snippets == null) {
			snippets = new ArrayList<SnippetType>();
		}
		return snippets;
	}

	public List<HelpTextInvoiceItemsType> getHelpTextInvoiceItems() {
		if(helpTextsInvoiceItems == null) {
			helpTextsInvoiceItems = new ArrayList<HelpTextInvoiceItemsType>();
		}
		return helpTextsInvoiceItems;
	}

	public List<TopicDialogMappingType> getTopicDialogMappings() {
		if(topicDialogMappings == null) {
			topicDialogMappings = new ArrayList<TopicDialogMappingType>();
		}
		return topicDialogMappings;
	}

	/**
	 * FAQ, contact and snippet entries carry an isRemoved flag; help text and topic mapping
	 * entries do not.
	 */
	public class FAQType {
		public String id;
		public String question;
		public String answer;
		public String link;
		public String tags;
		public boolean isRemoved;
	}

	public class ContactType {
		public String id;
		public String title;
		public String phoneNumber;
		public boolean isRemoved;
	}

	public class SnippetType {
		public String id;
		public String value;
		public boolean isRemoved;
	}

	public class HelpTextInvoiceItemsType {
		public String id;
		public String helpText;
	}

	/**
	 * Unlike the other entries, it extends BackendResult and so inherits that type's members.
	 */
	public class TopicDialogMappingType extends BackendResult {
		public String id;
		public String subtopics_MF;
		public String subtopics_FN;
	}
}
