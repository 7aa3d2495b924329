/*
 * Maps the reply to X_AVM-DE_GetNumbers, where NewNumberList holds a second XML document as text.
 * Parsing takes two passes. The outer reply is read into MyBody and MyResponseValues. Then the
 * NumberList constructor receives the element's text and parses it with its own Persister into
 * ItemList. ItemList holds GetNumbersEntry items taken from Item elements.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.XVoip.BaseResponseXVoip;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.Text;
import org.simpleframework.xml.core.Persister;

public class GetNumbers_Response extends BaseResponseXVoip {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    public static String getActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#X_AVM-DE_GetNumbers";
    }

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    /**
     * Target of the inner parse: the text of NewNumberList is read into it as a separate document.
     */
    @ElementList(name = "List")
    public static class ItemList {
        /**
         * inline = true means the Item elements sit directly under the root with no wrapper. Each
         * one becomes a GetNumbersEntry.
         */
        @ElementList(inline=true,entry="Item")
        public List<GetNumbersEntry> items;
    }

    public static class NumberList {

        @Text
        String text;

        public ItemList itemList;

        /**
         * For example, text like <List><Item>…</Item></List> is parsed here, so itemList.items
         * holds one entry per Item.
         */
        public NumberList(@Text String text) {
            Serializer serializer = new Persister();
            try {
                itemList = serializer.read(ItemList.class, text);
            } catch (Exception e) {
                // A parse error is only printed, so the outer parse still succeeds and itemList
                // stays null; callers must check for that.
                e.printStackTrace();
            }
        }
    }

    @Root(strict = false)
    public static class MyBody extends BaseResponse.Body {
        @Element(name = "X_AVM-DE_GetNumbersResponse", required = false)
        public MyResponseValues responseValues;
    }

    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {
        /**
         * Required, so a reply without NewNumberList fails the outer parse before NumberList is
         * ever built.
         */
        @Element(name = "NewNumberList")
        public NumberList numberList;
    }
}
