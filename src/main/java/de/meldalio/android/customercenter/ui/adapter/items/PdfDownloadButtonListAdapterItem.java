package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.listener.ShowPdfButtonClickListener;

/**
 *         <p>
 *         Represents a button in a {@link android.widget.ListView}.
 *         This button is to open the pdf representation of the bill.
 */
public class PdfDownloadButtonListAdapterItem extends AbstractListAdapterItem {

    /**
     * parentFragment
     * <p>
     * The parent fragment passed to the click listener.
     */
    private Fragment parentFragment;


    /**
     * Constructor
     *
     * @param parentFragment       The parent fragment passed to the click listener.
     * @param isEnabled Whether the button is enabled and therefore a download of the pdf is possible
     */
    public PdfDownloadButtonListAdapterItem(Fragment parentFragment, boolean isEnabled) {
        super();
        this.parentFragment = parentFragment;
        // isEnabled decides whether the button can start the download; the field is declared at
        // the end of the class.
        this.isEnabled = isEnabled;
    }

    /**
     *
     * @param inflater    The {@link LayoutInflater} to use to inflate or reuse views.
     * @param convertView The old view of this {@link AbstractListAdapterItem} object in the list {@link android.widget.ListView}.
     * @return The inflated or reused view.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.application_item_pdf_download_button, null);
        }

        //Button
        Button showPdfButton = (Button) convertView.findViewById(R.id.show_pdf_button);
        // A new listener on every bind ties the button to this item's fragment, even on a reused
        // view.
        showPdfButton.setOnClickListener(new ShowPdfButtonClickListener(this.parentFragment));
        // Set on every call, because a reused view may come from an item with the other value.
        showPdfButton.setEnabled(this.isEnabled);
        return convertView;
    }

    /**
     * isEnabled
     * <p>
     * Flag whether the download button should be enabled.
     */
    private boolean isEnabled;

}
