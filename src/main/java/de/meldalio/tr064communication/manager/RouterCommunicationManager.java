/*
 * Serializes request objects to XML with Simple XML, posts them as SOAP actions through
 * HttpClientOk and parses each response body into a class the caller chooses. The single enum
 * instance holds the HTTP client and serializer that every call shares, and resetOkHttpClient
 * swaps the client. Every shorter postParameterValues overload passes to the eight-argument
 * version with isRetry false. That version calls itself once more with isRetry true after a bad
 * status, a parse failure or an I/O error, so a request makes at most two attempts. simpleRequest
 * makes a plain request and retries only on one specific socket error.
 */
package de.meldalio.tr064communication.manager;

import android.text.TextUtils;
import android.util.Log;

import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.misc.HttpClientOk;
import de.meldalio.tr064communication.utils.InternetAccessUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

public enum RouterCommunicationManager
{
    INSTANCE;
    public static final String TAG = RouterCommunicationManager.class.getSimpleName();

    /**
     * Nothing in this class assigns it again, so every check against "debug" below passes and that
     * logging always runs.
     */
    private static String BUILD_TYPE = "debug";

    /**
     * Set before each attempt, retries included, so it holds the SOAP body most recently sent.
     */
    public String lastRequest;

    private String lastKnownRouterInfos;
    private String lastKnownUPnPInfos;

    private HttpClientOk okHttpClient = new HttpClientOk();
    /**
     * The Format prolog makes every serialized request start with this XML declaration.
     */
    private Serializer serializer = new Persister(new Format("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>"));


    /**
     * Writes parameterObject as XML into a StringWriter and returns the text. Returns null when
     * the object is null, or when serialization throws, after the stack trace is printed.
     */
    public String createRequest(Object parameterObject)
    {
        StringWriter writer = new StringWriter();
        if (parameterObject != null)
        {
            try
            {
                serializer.write(parameterObject, writer);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }

            return new String(writer.getBuffer());
        }
        return null;
    }

    /**
     * Makes at most two attempts. After a failure on the first attempt (isRetry false) it calls
     * itself with isRetry true. On the second attempt a bad status or parse failure throws, and a
     * socket or I/O failure returns null.
     */
    public <T> T postParameterValues(Class<? extends T> container, String url, String envelopName, String request, String encoding, String username, String password, boolean isRetry) throws RouterCommunicationException
    {
        this.lastRequest = request;
        // Only a retry waits 50 ms first; an interrupt is printed and the request still goes out.
        if (isRetry)
        {
            // short pause before retrying the request
                    try
                    {
                        Thread.sleep(50);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }


        }

        int statusCode;
        BufferedReader reader = null;
        Response response = null;
        try
        {
            response = okHttpClient.postSoapAction(url, envelopName, request, username, password);
            statusCode = response.code();

            // A 500 body is parsed just like a 200 body. Example: a 401 on the first attempt is
            // logged and retried; a second 401 throws an exception built from ErrorManager's
            // mapping of 401.
            if (!(statusCode == 200 || statusCode == 500))
            {
                Log.d(TAG, url+request+"STATUS CODE ERROR: "+statusCode);
                if (isRetry)
                {
                    throw new RouterCommunicationException(ErrorManager.INSTANCE.getErrorFromResponse(statusCode));
                }


                // This frame's finally still closes the first response once the retry has
                // returned.
                return postParameterValues(container, url, envelopName, request, encoding, username, password, true);
            }


            try
            {
                InputStream stream = response.body().byteStream();

                // An encoding name the platform does not support falls back to the default charset
                // instead of failing.
                if (!TextUtils.isEmpty(encoding))
                {
                   try
                   {
                       reader = new BufferedReader(new InputStreamReader(stream, encoding));
                   }
                   catch (UnsupportedEncodingException exception)
                   {
                       reader = new BufferedReader(new InputStreamReader(stream));
                   }

                }
                else
                {
                    reader = new BufferedReader(new InputStreamReader(stream));
                }

                // A parse failure or any other exception while reading lands in the catch below,
                // where statusCode is either 200 or 500.
                T parsedResponse = this.serializer.read(container, reader);
                if (BUILD_TYPE.equals("debug"))
                {
                    Log.d(TAG, url+request+parsedResponse);
                }

                return parsedResponse;
            }
            catch (Exception exception)
            {
                Log.d(TAG, url+request+exception.getMessage());
                Log.e(TAG, exception.getMessage(), exception);
                if (isRetry)
                    throw new RouterCommunicationException(ErrorManager.INSTANCE.getErrorFromResponse(statusCode));
                else
                    return postParameterValues(container, url, envelopName, request, encoding, username, password, true);


            }
        }
        catch (SocketException exception)
        {
            Log.d(TAG, url+request+exception.getMessage());


            if (!isRetry)
            {

                // Only on the first attempt: when the message contains this text, the transport is
                // switched to Wi-Fi (argument 10000) before retrying.
                if (exception.getMessage().contains("Machine is not on the network"))
                {
                    InternetAccessUtils.getInstance().changeTransportTypeToWifi(10000);
                }
                return postParameterValues(container, url, envelopName, request, encoding, username, password, true);
            }
            else
            {
                Log.e(TAG, exception.getMessage(), exception);
                return null;
            }

        }
        catch (IOException exception)
        {
            Log.e(TAG, exception.getMessage(), exception);
            Log.d(TAG, url+request+exception.getMessage());
            if (!isRetry)
                return this.postParameterValues(container, url, envelopName, request, encoding, username, password, true);

            return null;
        }
        finally
        {
            // Runs on every path, including recursive retries, so each attempt's response is
            // closed.
            if (response != null)
                response.close();
        }
    }


    /**
     * Sends a SOAP request and reads the response into the given container class
     * @param container
     * @param url (is Url we connect to)
     * @param envelopName
     * @param request
     * @return Object read from the response
     * @throws RouterCommunicationException
     */
    public <T> T postParameterValues(Class<? extends T> container, String url, String envelopName, String request) throws RouterCommunicationException
    {
        // No encoding, username or password, first attempt.
        return postParameterValues(container, url, envelopName, request, null, null, null, false);
    }


    /**
     * First attempt with a response charset and no credentials.
     */
    public <T> T postParameterValues(Class<? extends T> container, String url, String envelopName, String request, String encoding) throws RouterCommunicationException
    {
        return postParameterValues(container, url, envelopName, request, encoding, null, null, false);
    }

    /**
     * First attempt with credentials and the default charset.
     */
    public <T> T postParameterValues(Class<? extends T> container, String url, String envelopName, String request, String username, String password) throws RouterCommunicationException
    {
        return postParameterValues(container, url, envelopName, request, null, username, password, false);
    }

    /**
     * First attempt with charset and credentials.
     */
    public <T> T postParameterValues(Class<? extends T> container, String url, String envelopName, String request, String encoding, String username, String password) throws RouterCommunicationException
    {
        return postParameterValues(container, url, envelopName, request, encoding, username, password, false);
    }

    /**
     * Parses a 200 or 500 body into container. A parse failure on those codes, or any other code,
     * ends in a RouterCommunicationException mapped from the status. There is no retry on status
     * or parse errors.
     */
    public <T> T simpleRequest(Class<? extends T> container, String url, String username, String password, boolean isRetry) throws RouterCommunicationException
    {
        Response response = null;
        try
        {
            response = okHttpClient.simpleRequest(url, username, password);
            ResponseBody body = response.body();
            int statusCode = response.code();
            if (statusCode == 200 || statusCode == 500)
            {
                try
                {
                    InputStream stream = body.byteStream();
                    // Reads the raw byte stream with no charset choice, unlike
                    // postParameterValues.
                    return this.serializer.read(container, stream);
                }
                catch (Exception exception)
                {
                    if(BUILD_TYPE.equals("debug"))
                    {
                        Log.d(TAG, "RouterCommunicationManager -> simpleRequest -> Exception: "+exception.getMessage());
                    }

                    Log.e(TAG, exception.getMessage(), exception);
                }
            }
            if(BUILD_TYPE.equals("debug"))
            {
                // Logs the whole Response object, not just the numeric code.
                Log.d(TAG, "RouterCommunicationManager -> simpleRequest -> statusCode: "+response);
            }

            throw new RouterCommunicationException(ErrorManager.INSTANCE.getErrorFromResponse(statusCode));
        }
        catch (SocketException exception)
        {
            if(BUILD_TYPE.equals("debug"))
            {
                Log.e(TAG, exception.getMessage());
            }




            // Unlike postParameterValues, the message must equal this text exactly, and only the
            // first attempt retries.
            if (!isRetry && exception.getMessage().equals("Machine is not on the network") )
            {
                InternetAccessUtils.getInstance().changeTransportTypeToWifi(10000);

                return simpleRequest(container, url, username, password, true);
            }

            Log.e(TAG, exception.getMessage(), exception);


        }
        catch (IOException exception)
        {
            if(BUILD_TYPE.equals("debug"))
            {
                Log.e(TAG, exception.getMessage());
            }
            Log.e(TAG, exception.getMessage(), exception);
        }
        finally
        {
            if (response != null)
                response.close();
        }
        // Reached after an IOException, or a SocketException that is not retried.
        return null;
    }

    public <T> T simpleRequest(Class<? extends T> container, String url, String username, String password) throws RouterCommunicationException
    {
           // Starts as a first attempt, so the Wi-Fi retry above is still possible.
           return   simpleRequest(container, url, username, password, false);
    }

    /**
     * Later requests go through the new client.
     */
    public void resetOkHttpClient()
    {
        this.okHttpClient = new HttpClientOk();
    }

    public void setLastKnownRouterInfos(String lastKnownRouterInfos)
    {
        this.lastKnownRouterInfos = lastKnownRouterInfos;
    }

    public void setLastKnownUPnPInfos(String lastKnownUPnPInfos)
    {
        this.lastKnownUPnPInfos = lastKnownUPnPInfos;
    }
}
