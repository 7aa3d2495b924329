/*
 * Loads and parses one UPnP description document. loadDevice derives a control base URL and port
 * from descUrl, fetches descUrl synchronously with OkHttp, and parses a 200 body into an
 * UpnpDevice. It then stamps the control values and source address on the device and hands it to
 * the callback on the calling thread. The devCallActive and devCallError flags expose the state of
 * the request to BaseUpnpDiscovery, which polls them after loadDevice returns to decide whether to
 * wait or retry.
 */
package de.meldalio.tr064communication.upnp;

import android.text.TextUtils;

import de.meldalio.tr064communication.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

public class LoadDeviceTask
{

    private String descUrl;
    private String sourceAddress;
    /**
     * True only while a request is being made. Every exit path of loadDevice sets it back to
     * false.
     */
    private boolean devCallIsActive = false;
    /**
     * Read by BaseUpnpDiscovery to decide whether to make its single retry. It is cleared at the
     * start of each request.
     */
    private boolean devCallError = false;
    /**
     * Reused for the single parse this task makes.
     */
    private Serializer serializer = new Persister(new Format("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>"));

    private BaseUpnpDiscovery.DeviceDataReadyCallback dataReadyCallback;

    public LoadDeviceTask(String descriptionUrl, String sourceAddress, BaseUpnpDiscovery.DeviceDataReadyCallback deviceDataReadyCallback)
    {
        this.descUrl = descriptionUrl;
        this.sourceAddress = sourceAddress;
        this.dataReadyCallback = deviceDataReadyCallback;
    }

    public void loadDevice()
    {
        String ctrlUrl;
        String ctrlPort;
        String[] parsed = descUrl.split(":");

        // A URL without an explicit port splits into only two parts, so the method returns without
        // calling the callback.
        if(parsed.length < 3)
        {
            LogUtils.logDebugMessage(this,"Unknown descUrl format or empty descUrl: " + (!TextUtils.isEmpty(descUrl) ? descUrl : "NULL"));
            devCallIsActive = false;
            return;
        }

        try
        {
            // With no slash after the port, indexOf returns -1 and substring throws, which the
            // IndexOutOfBoundsException handler catches.
            ctrlPort = parsed[2].substring(0, parsed[2].indexOf("/"));
            ctrlUrl = parsed[0] + ":" + parsed[1] + ":" + ctrlPort;

            devCallIsActive = true;
            devCallError = false;

            //Overwrite Connection header in order to disable persistent connections
            Request request = new Request.Builder()
                    .addHeader("Connection", "close")
                    .url(descUrl)
                    .build();

            // Builds a new client for every load. Together with the Connection close header, no
            // connection is reused between descriptions.
            Response response = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .build()
                    .newCall(request)
                    .execute();

            ResponseBody body = response.body();

            int status = response.code();

            // Any other status leaves the device unreported and is not logged.
            if (status == 200)
            {
                try
                {
                    InputStream responseData = body.byteStream();
                    // Parse errors, including a missing device element, are logged and the
                    // callback is skipped.
                    UpnpDevice upnpDevice = serializer.read(UpnpDevice.class, responseData);
                    
                    upnpDevice.setCtrlPort(ctrlPort);
                    upnpDevice.setCtrlUrl(ctrlUrl);
                    upnpDevice.setSourceAddress(sourceAddress);

                    devCallIsActive = false;

                    if (dataReadyCallback != null)
                    {
                        // Called before the response body is closed, so the listeners run while
                        // the connection is still open.
                        dataReadyCallback.onDataReady(upnpDevice);
                    }
                }

                catch (Exception e)
                {
                    devCallIsActive = false;
                    LogUtils.logError(e);
                }
            }
            else
            {
                devCallIsActive = false;
            }

            body.close();
        }
        catch (IOException e)
        {
            LogUtils.logDebugMessage(this,"IOException: " + (!TextUtils.isEmpty(descUrl) ? descUrl : "NULL"));
            devCallIsActive = false;
        }
        catch (IndexOutOfBoundsException e)
        {
            LogUtils.logDebugMessage(this,"descUrl parse error: " + (!TextUtils.isEmpty(descUrl) ? descUrl : "NULL"));
            devCallIsActive = false;
        }
    }

    public boolean devCallActive()
    {
        return devCallIsActive;
    }

    public boolean devCallError()
    {
        return devCallError;
    }
}
