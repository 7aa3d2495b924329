package de.meldalio.android.customercenter.util.html;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Shows HTML lists, which Html.fromHtml leaves flat: {@link #prepareHtml(String)} renames the list
 * tags so that they reach this handler, which writes a bullet ("•") or number before each item.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private static final String UL = "cc_ul";
    private static final String OL = "cc_ol";
    private static final String LI = "cc_li";

    /** Counter of each open list: -1 for an unordered list, else the next number. */
    private final Deque<Integer> lists = new ArrayDeque<>();

    public static String prepareHtml(String html) {
        return html.replaceAll("(?i)<(/?)ul\\b", "<$1" + UL)
                .replaceAll("(?i)<(/?)ol\\b", "<$1" + OL)
                .replaceAll("(?i)<(/?)li\\b", "<$1" + LI);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (UL.equalsIgnoreCase(tag) || OL.equalsIgnoreCase(tag)) {
            if (opening) {
                lists.push(UL.equalsIgnoreCase(tag) ? -1 : 1);
            } else if (!lists.isEmpty()) {
                lists.pop();
            }
            newLine(output);
        } else if (LI.equalsIgnoreCase(tag)) {
            if (opening) {
                newLine(output);
                int counter = lists.isEmpty() ? -1 : lists.pop();
                if (counter < 0) {
                    output.append("• ");
                    lists.push(counter);
                } else {
                    output.append(String.valueOf(counter)).append(". ");
                    lists.push(counter + 1);
                }
            } else {
                newLine(output);
            }
        }
    }

    private static void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
