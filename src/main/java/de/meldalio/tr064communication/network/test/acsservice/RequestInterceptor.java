/*
 * Spring client interceptor that hands every request on to the execution chain with its body
 * unchanged. Around it sit helpers that log a request's headers, method, URI and body and a
 * response's status, plus three ways of reading an InputStream into a String.
 */
package de.meldalio.tr064communication.network.test.acsservice;

import de.meldalio.tr064communication.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Scanner;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

public class RequestInterceptor implements ClientHttpRequestInterceptor {

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws
        IOException {
        // The request continues down the chain as it came in, and nothing is logged on this path.
        return execution.execute(request, body);
    }

    private void logRequest(HttpRequest request, byte[] body) {
        LogUtils.logDebugMessage(this, "logRequest Header: " + request.getHeaders().toString());
        LogUtils.logDebugMessage(this, "logRequest Method: " + request.getMethod().toString());
        LogUtils.logDebugMessage(this, "logRequest Path: " + request.getURI().toString());
        // new String(body) decodes with the platform default charset.
        LogUtils.logDebugMessage(this, "logRequest Body: " + new String(body));
    }

    private void logResponse(ClientHttpResponse response) {
        // getStatusText and getStatusCode can throw IOException, so a failure only prints a stack
        // trace instead of breaking the caller.
        try {
            LogUtils.logDebugMessage(this, "logResponse StatusText: " + response.getStatusText());
            LogUtils.logDebugMessage(this,
                "logResponse StatusCode: " + response.getStatusCode().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    private static String stringOf(InputStream inputStream) {
        // mark followed by reset lets the stream be read again afterwards. This only works on
        // streams that support mark; otherwise reset throws, and that exception is swallowed.
        inputStream.mark(Integer.MAX_VALUE);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder out = new StringBuilder();
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined without separators.
                out.append(line);
            }
        } catch (IOException ignored) {
        }
        try {
            inputStream.reset();
        } catch (IOException ignored) {
        }
        return out.toString();
    }

    private String convertStreamToString(InputStream is) {
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token. An empty stream has no token and yields "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    /**
     * A null stream gives "". Otherwise text is read in chunks of 4096 chars until read returns
     * -1. The stream is left open for the caller to close.
     */
    public static String copyToString(InputStream inputStream, Charset charset) throws IOException {
        if (inputStream == null) {
            return "";
        } else {
            StringBuilder out = new StringBuilder();
            InputStreamReader in = new InputStreamReader(inputStream, charset);
            char[] buffer = new char[4096];

            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                out.append(buffer, 0, bytesRead);
            }

            return out.toString();
        }
    }
}
