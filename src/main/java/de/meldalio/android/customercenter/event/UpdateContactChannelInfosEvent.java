package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ChannelType;

import java.util.List;

/**
 * Event send for update of contact channel (phone + call in message data)
 */

public class UpdateContactChannelInfosEvent extends UpdateEvent {

    /**
     * Final and exposed only through a getter, yet the list itself is shared, not copied.
     */
    private final List<ChannelType> channelInfos;

    public List<ChannelType> getChannelInfos() {

        return channelInfos;
    }

    public UpdateContactChannelInfosEvent(List<ChannelType> channelInfos) {
        this.channelInfos = channelInfos;
    }
}
