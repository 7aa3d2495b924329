/*
 * Turns a list of call forwarding entries into display rows under one section header at row 0.
 * Each entry's type picks its label and icon, and its mode picks the target text. Its source falls
 * back to an all-numbers label when empty. The last row has its divider hidden.
 */
package de.meldalio.android.customercenter.ui.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RedirectionStatusResult;
import de.meldalio.android.customercenter.persistence.types.CallForwardingMode;
import de.meldalio.android.customercenter.persistence.types.CallForwardingType;
import de.meldalio.android.customercenter.ui.adapter.items.AbstractListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.CallForwardingInfoListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.ContractDetailHeaderListAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class CallForwardingSetupListAdapter extends AbstractListAdapter<List<RedirectionStatusResult.ForwardType>> {
    public CallForwardingSetupListAdapter(Context context, FragmentManager fragmentManager)
    {
        super(context);
    }

    /**
     * An entry whose type is none of the three handled ones gets an empty label and icon -1, and
     * these are passed to the item unchanged.
     */
    private AbstractListAdapterItem createCallForwardingListItem(RedirectionStatusResult.ForwardType forward)
    {
        CallForwardingType callForwardingType = CallForwardingType.get(forward);
        String target = this.determineTarget(forward);
        String source = this.determineSource(forward);

        String type = "";
        int icon = -1;

        if(callForwardingType == CallForwardingType.UNCONDITIONAL)
        {
            type = context.getString(R.string.application_item_call_forwarding_unconditional);
            icon = R.drawable.ic_application_item_call_forwarding_unconditional;
        }
        else if(callForwardingType == CallForwardingType.BUSY)
        {
            type = context.getString(R.string.application_item_call_forwarding_busy);
            icon = R.drawable.ic_application_item_call_forwarding_busy;
        }
        else if(callForwardingType == CallForwardingType.NO_ANSWER)
        {
            // For no-answer forwarding, the entry's timeout is formatted into the label.
            type = context.getString(R.string.application_item_call_forwarding_noanswer_format, forward.timeout);
            icon = R.drawable.ic_application_item_call_forwarding_noanswer;
        }

        return new CallForwardingInfoListAdapterItem(source, type, target, icon);
    }

    @Override
    protected List<AbstractListAdapterItem> createListItems(List<RedirectionStatusResult.ForwardType> forwards)
    {
        List<AbstractListAdapterItem> items = new ArrayList<>();
        // Replaced on every build so that headers from earlier data do not remain; an empty or
        // null list leaves it empty and returns no rows.
        stickyHeader = new ArrayList<>();

        if(forwards != null && !forwards.isEmpty())
        {
            // The header is added at items.size(), which is 0 at this point, so the single section
            // starts at the first row; its second argument is null.
            stickyHeader.add(new StickyHeaderBean(items.size(), new ContractDetailHeaderListAdapterItem(context.getString(R.string.call_forwarding_setup_fragment_call_forward_header), null)));

            for(RedirectionStatusResult.ForwardType forward : forwards)
            {
                items.add(createCallForwardingListItem(forward));
            }

            removeLastDivider(items);
        }

        return items;
    }

    /**
     * Empty or missing source text means the forwarding applies to all numbers, and a fixed string
     * is shown for it.
     */
    private String determineSource(RedirectionStatusResult.ForwardType forward)
    {
        if (TextUtils.isEmpty(forward.displaySource))
        {
            return context.getString(R.string.application_item_call_forwarding_source_all);
        }
        else
        {
            return forward.displaySource;
        }
    }

    /**
     * Custom mode shows the entry's own target text; modes other than the three listed return
     * null.
     */
    private String determineTarget(RedirectionStatusResult.ForwardType forward)
    {
        String target = null;

        CallForwardingMode callForwardingMode = CallForwardingMode.get(forward);

        if(callForwardingMode == CallForwardingMode.CUSTOM)
        {
            target = forward.displayTarget;
        }
        else if(callForwardingMode == CallForwardingMode.T_NET_BOX)
        {
            target = context.getString(R.string.application_item_call_forwarding_target_tnetbox);
        }
        else if(callForwardingMode == CallForwardingMode.VOICE_MAIL)
        {
            target = context.getString(R.string.application_item_call_forwarding_target_voicemail);
        }

        return target;
    }

    /**
     * Hides the divider under the final row so the list ends without a trailing line.
     */
    private void removeLastDivider(List<AbstractListAdapterItem> items)
    {
        if(items != null && !items.isEmpty())
        {
            items.get(items.size() - 1).showElementDivider(false);
        }
    }
}
