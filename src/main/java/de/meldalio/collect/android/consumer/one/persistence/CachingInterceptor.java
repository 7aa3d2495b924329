/*
 * An OkHttp interceptor that reads each request body as UTF-8 text and stores it in the
 * MessageCache when the call throws or gets a 5xx answer. After a successful answer it replays
 * every cached body through the same chain, oldest first, and deletes each one that succeeds. Each
 * replayed body is posted with the current request's URL, headers and content type.
 */
package de.meldalio.collect.android.consumer.one.persistence;

import de.meldalio.collect.android.consumer.one.persistence.model.MessageEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Keeps a message whose sending failed (no connection or a server error) in the cache, and sends
 * the cached ones after the next message that goes through.
 */
public class CachingInterceptor implements Interceptor {

    private static final int SERVER_ERROR_START = 500;
    private static final int SERVER_ERROR_END = 600;

    private final MessageCache mMessageCache;

    private CachingInterceptor(MessageCache messageCache) {
        mMessageCache = messageCache;
    }

    public static CachingInterceptor getInstance(MessageCache messageCache) {
        return new CachingInterceptor(messageCache);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read before proceeding so the text is still at hand when proceed throws.
        String body = bodyOf(request);
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The body stays cached and the exception is still rethrown, so the caller sees the
            // failure.
            cache(body);
            throw e;
        }
        // 4xx answers are neither cached nor followed by a replay.
        if (response.code() >= SERVER_ERROR_START && response.code() < SERVER_ERROR_END) {
            cache(body);
        } else if (response.isSuccessful()) {
            // The body is buffered in memory and the original response closed before the chain is
            // reused, so the caller still gets a readable body.
            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
            response.close();
            response = response.newBuilder().body(responseBody).build();
            sendCached(chain, request);
        }
        return response;
    }

    private void sendCached(Chain chain, Request request) {
        MediaType mediaType = request.body() == null ? null : request.body().contentType();
        // Replay stops at the first failure. That message and all later ones wait for the next
        // success.
        for (MessageEntity message : mMessageCache.getAll()) {
            Request cachedRequest = request.newBuilder().post(RequestBody.create(mediaType, message.getBody())).build();
            try (Response response = chain.proceed(cachedRequest)) {
                if (!response.isSuccessful()) {
                    return;
                }
                mMessageCache.delete(message);
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Requests without a body are never cached.
     */
    private void cache(String body) {
        if (body != null) {
            mMessageCache.insert(new MessageEntity(System.currentTimeMillis(), body));
        }
    }

    private static String bodyOf(Request request) throws IOException {
        if (request.body() == null) {
            return null;
        }
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }
}
