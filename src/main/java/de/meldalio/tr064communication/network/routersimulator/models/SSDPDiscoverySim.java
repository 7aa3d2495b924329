/*
 * Maps the simulator's discovery XML onto plain fields through Simple XML annotations: one service
 * type, the UDP request text and a list of device entries. Elements are required unless marked
 * otherwise, so a missing one makes deserialization fail.
 */
package de.meldalio.tr064communication.network.routersimulator.models;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ssdp-discovery-sim")
public class SSDPDiscoverySim {

  @Element(name = "service-Type")
  public String serviceType;

  @Element(name = "udp-request")
  public String udpRequest;

  @ElementList(name = "device-list")
  public List<Device> deviceList;

  @Root(name = "device")
  public static class Device {

    @Element(name = "usn")
    public String usn;

    @Element(name = "location")
    public String location;

    @Element(name = "server")
    public String server;

    @Element(name = "st")
    public String st;

    /**
     * The only optional element, so it stays null when absent.
     */
    @Element(required = false,
        name = "raw")
    public String raw;
  }
}
