/*
 * Lets a java.net.HttpCookie go through Java object serialization by wrapping it and writing its
 * fields by hand. writeObject and readObject must handle the same fields in the same order.
 * AppCookieStore serializes these wrappers and keeps the bytes as hex strings.
 */
package de.meldalio.android.customercenter.application.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

public class AppCookie implements Serializable {

    /**
     * ObjectInputStream checks this value against the one in the stream, so changing it makes
     * streams that were encoded earlier unreadable.
     */
    private static final long serialVersionUID = 2532101328282342578L;
    /**
     * Not written by default serialization, because writeObject never calls defaultWriteObject;
     * its state travels only through the explicit field writes.
     */
    private HttpCookie mHttpCookie;

    public AppCookie(HttpCookie aCookie) {
        mHttpCookie = aCookie;
    }

    public HttpCookie getCookie() {
        return mHttpCookie;
    }

    /**
     * Reads values back in exactly the order writeObject wrote them. Name and value come first
     * because the HttpCookie constructor needs both, and the constructor throws
     * IllegalArgumentException for an invalid name.
     */
    private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException {
        String name = (String) aInputStream.readObject();
        String value = (String) aInputStream.readObject();

        mHttpCookie = new HttpCookie(name, value);
        mHttpCookie.setComment((String) aInputStream.readObject());
        mHttpCookie.setCommentURL((String) aInputStream.readObject());
        mHttpCookie.setDiscard(aInputStream.readBoolean());
        mHttpCookie.setDomain((String) aInputStream.readObject());
        mHttpCookie.setMaxAge(aInputStream.readLong());
        mHttpCookie.setPath((String) aInputStream.readObject());
        mHttpCookie.setPortlist((String) aInputStream.readObject());
        mHttpCookie.setSecure(aInputStream.readBoolean());
        mHttpCookie.setVersion(aInputStream.readInt());
    }

    /**
     * Any reordering, addition or removal here must be mirrored in readObject, or decoding of
     * existing streams breaks.
     */
    private void writeObject(ObjectOutputStream aOutputStream) throws IOException {
        aOutputStream.writeObject(mHttpCookie.getName());
        aOutputStream.writeObject(mHttpCookie.getValue());
        aOutputStream.writeObject(mHttpCookie.getComment());
        aOutputStream.writeObject(mHttpCookie.getCommentURL());
        aOutputStream.writeBoolean(mHttpCookie.getDiscard());
        aOutputStream.writeObject(mHttpCookie.getDomain());
        aOutputStream.writeLong(mHttpCookie.getMaxAge());
        aOutputStream.writeObject(mHttpCookie.getPath());
        aOutputStream.writeObject(mHttpCookie.getPortlist());
        aOutputStream.writeBoolean(mHttpCookie.getSecure());
        aOutputStream.writeInt(mHttpCookie.getVersion());
    }

}
