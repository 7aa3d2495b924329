/*
 * Holds one router's connection state, WAN address, stream rates and host list as a serializable
 * model that callers fill through setters and read back through getters. Status strings become
 * enum constants through the nested getValue parsers, and each parser falls back to a fixed
 * constant on unknown input. The host list supports a MAC lookup, counts of active hosts by guest
 * flag or Wi-Fi band, and a MAC-based set difference. Uptime is stored together with the moment it
 * was set, so the time elapsed since then can be added when it is read.
 */
package de.meldalio.tr064communication.model;

import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.ui.PhysInterfaceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Data model for a router
 */
public class NetworkModel implements Serializable {

    public enum CONNECTIONTYPE implements Serializable{
        DSL,FIBER;

        CONNECTIONTYPE()
        {
        }
    }

    /**
     * Link states keyed by the upper-case labels that getValue compares against.
     */
    public enum PhysicalLinkStatus implements Serializable{
        UP("UP"), DOWN("DOWN"),INITIALIZING("INITIALIZING"), UNAVAILABLE("UNAVAILABLE");

        private PhysicalLinkStatus(String name)
        {
            this.name = name;
        }

        private final String name;

        public String toString()
        {
            return this.name;
        }

        /**
         * Matches val case-insensitively against each label, so "up" yields UP; null or an unknown
         * label such as "Idle" yields UNAVAILABLE because equalsIgnoreCase returns false for both.
         */
        public static PhysicalLinkStatus getValue(String val)
        {
            for(PhysicalLinkStatus status : PhysicalLinkStatus.values())
            {
                if(status.toString().equalsIgnoreCase(val))
                {
                    return status;
                }
            }
            return UNAVAILABLE;
        }
    }

    public enum ConnectionStatus implements Serializable {

        /**
         * The labels are the mixed-case strings that getValue compares against, and toString
         * returns them unchanged.
         */
        UNCONFIGURED("Unconfigured"), CONNECTING("Connecting"), AUTHENTICATING("Authenticating"), CONNECTED("Connected"), PENDING_DISCONNECT("PendingDisconnect"), DISCONNECTING("Disconnecting"), DISCONNECTED("Disconnected");

        private ConnectionStatus(String name)
        {
            this.name = name;
        }

        private final String name;

        @Override
        public String toString() {
            return name;
        }

        /**
         * Case-insensitive lookup by label, so "pendingdisconnect" gives PENDING_DISCONNECT; null
         * or unmatched input gives UNCONFIGURED, which differs from the DISCONNECTED that a new
         * model starts with.
         */
        public static ConnectionStatus getValue(String val)
        {
            for(ConnectionStatus status : ConnectionStatus.values())
            {
                if(status.toString().equalsIgnoreCase(val))
                {
                    return status;
                }
            }
            return NetworkModel.ConnectionStatus.UNCONFIGURED;
        }
    }

    private CONNECTIONTYPE connectionType = CONNECTIONTYPE.DSL;
    private ConnectionStatus connectionStatus = ConnectionStatus.DISCONNECTED;
    private String lastConnectionError;
    private boolean authenticationFailure;
    private boolean userDisconnectedRouter;
    /**
     * Kept separately from hosts, since nothing here ties it to hosts.size(), so callers must set
     * it themselves.
     */
    private int numberOfHosts = 0;
    private ArrayList<GenericHostEntry> hosts = new ArrayList<>();
    private boolean onlineByConnectionStatus;
    /**
     * Null until set, and while it is null, hasPhysicalLink and hasFiberConnection depend on
     * physicalLink alone.
     */
    private PhysicalLinkStatus physicalLinkStatus;
    /**
     * Moment onlineUptime was last set; null means it has never been set.
     */
    private Date onlineUpdateSetTime = null;
    /**
     * Uptime in seconds as reported at the time it was set, or 0 after a failed parse.
     */
    private long onlineUptime;
    private boolean physicalLink;
    private String externalIPAddress;
    private String wanStatus;


    /**
     * All four rates start at zero until a setter stores a value.
     */
    private long downstreamCurrent = 0l;
    private long upStreamCurrent = 0l;
    private long downStreamMax = 0l;
    private long upStreamMax = 0l;

    public ConnectionStatus getConnectionStatus()
    {
        return connectionStatus;
    }

    public void setConnectionStatus(ConnectionStatus connectionStatus)
    {
        this.connectionStatus = connectionStatus;
    }

    public String getLastConnectionError()
    {
        return lastConnectionError;
    }

    public void setLastConnectionError(String lastConnectionError)
    {
        this.lastConnectionError = lastConnectionError;
    }

    public boolean isAuthenticationFailure()
    {
        return authenticationFailure;
    }

    public void setAuthenticationFailure(boolean authenticationFailure)
    {
        this.authenticationFailure = authenticationFailure;
    }

    public boolean isUserDisconnectedRouter()
    {
        return userDisconnectedRouter;
    }

    public void setUserDisconnectedRouter(boolean userDisconnectedRouter)
    {
        this.userDisconnectedRouter = userDisconnectedRouter;
    }

    public CONNECTIONTYPE getConnectionType()
    {
        return connectionType;
    }

    public void setConnectionType(CONNECTIONTYPE connectionType)
    {
        this.connectionType = connectionType;
    }

    public ArrayList<GenericHostEntry> getHosts()
    {
        return hosts;
    }

    public void setHosts(ArrayList<GenericHostEntry> hosts)
    {
        this.hosts = hosts;
    }

    /**
     * Linear search that returns the first entry whose MAC matches case-insensitively, or null;
     * MAC itself must not be null because equalsIgnoreCase is called on it.
     */
    public GenericHostEntry getHostByMAC(String MAC)
    {
        for(GenericHostEntry entry : hosts)
        {
            if(MAC.equalsIgnoreCase(entry.macAddress))
                return entry;
        }
        return  null;
    }

    /**
     * Counts every entry with active set, wired or wireless alike.
     */
    public int getNumberOfActiveHosts()
    {
        int count = 0;
        for(GenericHostEntry entry : hosts)
        {
            if(entry.active)
                count++;
        }
        return count;
    }

    /**
     * Only Wi-Fi entries whose guest flag equals the argument are counted, so wired hosts never
     * count here.
     */
    public int getNumberOfActiveHosts(boolean guest)
    {
        int count = 0;
        for(GenericHostEntry entry : hosts)
        {
            if(entry.connectionType == PhysInterfaceType.WIFI && entry.guest == guest)
            {
                if(entry.active)
                    count++;
            }
        }
        return count;
    }

    /**
     * Counts active non-guest Wi-Fi hosts on the given band; each such entry needs a non-null
     * frequency, because equals is called on it.
     */
    public int getNumberOfActiveHosts(RouterWlan.Frequency frequency)
    {
        int count = 0;
        for(GenericHostEntry entry : hosts)
        {
            if(entry.connectionType == PhysInterfaceType.WIFI && !entry.guest)
            {
                if(entry.frequency.equals(frequency) )
                {
                    if(entry.active)
                        count++;
                }
            }
        }
        return count;
    }

    public int getNumberOfHosts()
    {
        return numberOfHosts;
    }

    public void setNumberOfHosts(int numberOfHosts)
    {
        this.numberOfHosts = numberOfHosts;
    }

    public PhysicalLinkStatus getPhysicalLinkStatus()
    {
        return physicalLinkStatus;
    }

    public void setPhysicalLinkStatus(PhysicalLinkStatus physicalLinkStatus)
    {
        this.physicalLinkStatus = physicalLinkStatus;
    }

    public boolean isOnlineByConnectionStatus()
    {
        return onlineByConnectionStatus;
    }

    public void setOnlineByConnectionStatus(boolean onlineByConnectionStatus)
    {
        this.onlineByConnectionStatus = onlineByConnectionStatus;
    }

    public boolean hasPhysicalLink()
    {
        // True when either the boolean flag or the parsed status reports a link.
        return  physicalLink || physicalLinkStatus == PhysicalLinkStatus.UP;
    }

    public void setPhysicalLink(boolean physicalLink)
    {
        this.physicalLink = physicalLink;
    }

    public boolean hasFiberConnection()
    {
        // Requires a fiber connection type plus the same link test that hasPhysicalLink uses.
        return  connectionType == CONNECTIONTYPE.FIBER && (physicalLink || physicalLinkStatus == PhysicalLinkStatus.UP);
    }

    public long getRouterOnlineUptime()
    {
        return onlineUptime;
    }

    public void setRouterOnlineUptime(String onlineUptime)
    {
        // The time is stamped before parsing, so a non-numeric value such as "abc" still updates
        // the stamp while storing 0.
        onlineUpdateSetTime = new Date();
        try {
            this.onlineUptime = Long.parseLong(onlineUptime);
        }
        catch (NumberFormatException ex)
        {
            this.onlineUptime = 0;
        }
    }


    public long getCalculatedRouterOnlineUptime()
    {
        // Returns 0 when no value has been set or the stored uptime is 0, so a failed parse is
        // never extrapolated.
        if(onlineUpdateSetTime == null || onlineUptime == 0)
            return 0;

        Date now = new Date();
        long diff =  now.getTime()  - onlineUpdateSetTime.getTime();
        // For example, an uptime of 3600 set 90500 ms ago gives diffSeconds 90 through integer
        // division and a result of 3690.
        long diffSeconds = diff / 1000;
        return onlineUptime + diffSeconds;
    }

    public String getExternalIPAddress()
    {
        return externalIPAddress;
    }

    public void setExternalIPAddress(String externalIPAddress)
    {
        this.externalIPAddress = externalIPAddress;
    }


    public String getWanStatus()
    {
        return wanStatus;
    }

    public void setWanStatus(String wanStatus)
    {
        this.wanStatus = wanStatus;
    }

    //(A) - (A∩B) , A \ B
    public ArrayList<GenericHostEntry> subtractHostList(ArrayList<GenericHostEntry> hostsToSubtract)
    {
        // Works on a shallow copy, so the model's own hosts list stays unchanged; entries are
        // removed through the iterator to avoid a ConcurrentModificationException.
        ArrayList<GenericHostEntry> resultList = new ArrayList<>(hosts);
        Iterator<GenericHostEntry> entryIterator = resultList.iterator();

        while(entryIterator.hasNext())
        {
            GenericHostEntry entry = entryIterator.next();
            for(GenericHostEntry otherEntry : hostsToSubtract)
            {
                // The MAC comparison here is case-sensitive, unlike in getHostByMAC; hosts A, B, C
                // minus B leaves A, C, and the break stops scanning after the first match.
                if(entry.macAddress.equals(otherEntry.macAddress))
                {
                    entryIterator.remove();
                    break;
                }
            }
        }
        return resultList;
    }

    public long getDownstreamCurrent()
    {
        return downstreamCurrent;
    }

    public void setDownstreamCurrent(long downstreamCurrent)
    {
        this.downstreamCurrent = downstreamCurrent;
    }

    public long getUpStreamCurrent()
    {
        return upStreamCurrent;
    }

    public void setUpStreamCurrent(long upStreamCurrent)
    {
        this.upStreamCurrent = upStreamCurrent;
    }

    public long getDownStreamMax()
    {
        return downStreamMax;
    }

    public void setDownStreamMax(long downStreamMax)
    {
        this.downStreamMax = downStreamMax;
    }

    public long getUpStreamMax()
    {
        return upStreamMax;
    }

    public void setUpStreamMax(long upStreamMax)
    {
        this.upStreamMax = upStreamMax;
    }

    public String getConnectionTypeFriendlyName(GenericRouter router)
    {
        return null;
    }
}
