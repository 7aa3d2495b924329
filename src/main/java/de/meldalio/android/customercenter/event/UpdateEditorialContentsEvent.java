package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.EditorialContentResult;

import java.util.List;

/**
 * Contains data related to snippets displayed in {@link de.meldalio.android.customercenter.view.JsonInfoDialogActivity}
 */
public class UpdateEditorialContentsEvent extends UpdateEvent {

    /**
     * All six fields are public and reassignable; the constructor stores each list by reference.
     */
    public List<EditorialContentResult.FAQType> faqs;
    public List<EditorialContentResult.ContactType> contacts;
    public List<EditorialContentResult.TopicDialogMappingType> topicDialogMappings;
    /**
     * Imprint, privacy and second privacy snippets are separate; any may be null since no check is
     * made.
     */
    public EditorialContentResult.SnippetType imprintSnippet;
    public EditorialContentResult.SnippetType privacySnippet;
    public EditorialContentResult.SnippetType privacySecondSnippet;

    /**
     * Creates new event
     * @param faqs List with all FAQ
     * @param contacts List with all contacts
     * @param topicDialogMappings List with all topic mappings
     * @param imprintSnippet All data related to imprint
     * @param privacySnippet All data related to privacy snippet
     * @param privacySecondSnippet All data related to second privacy snippet
     */
    public UpdateEditorialContentsEvent(List<EditorialContentResult.FAQType> faqs,
            List<EditorialContentResult.ContactType> contacts,
            List<EditorialContentResult.TopicDialogMappingType> topicDialogMappings,
            EditorialContentResult.SnippetType imprintSnippet,
            EditorialContentResult.SnippetType privacySnippet,
            EditorialContentResult.SnippetType privacySecondSnippet) {
        // Parameter order must match the fields; swapping the two privacy snippets compiles
        // silently since they share a type.
        this.faqs = faqs;
        this.contacts = contacts;
        this.topicDialogMappings = topicDialogMappings;
        this.imprintSnippet = imprintSnippet;
        this.privacySnippet = privacySnippet;
        this.privacySecondSnippet = privacySecondSnippet;
    }
}
