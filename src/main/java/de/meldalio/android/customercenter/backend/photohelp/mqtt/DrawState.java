/*
 * Holds one drawing-state message from the agent, which Gson builds from JSON. The JSON has a
 * top-level state string and a nested message with line width, color, an operation string, a start
 * point and a list of moves. Callers read everything through the outer getters, which reach into
 * the private nested message. getOperation maps the op string to DrawOperation, getCursorPosition
 * picks a point based on that operation, and getLineColor expands short hex colors. Every getter
 * that touches the message needs the JSON to have carried a message object, and the move-based
 * getters also need a moves array.
 */
package de.meldalio.android.customercenter.backend.photohelp.mqtt;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DrawState {


    @SerializedName("state")
    private String state;

    @SerializedName("message")
    private DrawMessage drawMessage;

    /**
     * Operations recognized in the message's op field; UNKNOWN covers every other string.
     */
    public enum DrawOperation {
        RESET,
        LINEWIDTH,
        COLOR,
        CURSOR_ENTER,
        CURSOR_MOVE,
        CURSOR_LEAVE,
        UNKNOWN;
    }

    private class DrawMessage {

        @SerializedName("width")
        private int lineWidth;

        @SerializedName("color")
        private String lineColor;

        @SerializedName("op")
        private String operation;

        @SerializedName("x")
        private float startXPos;

        @SerializedName("y")
        private float startYPos;

        @SerializedName("moves")
        private List<DrawMove> drawMoves;

        public String getLineColor() {
            // A four-character color such as "#abc" is widened by doubling each digit, giving
            // "#aabbcc". The result is written back to the field, so later calls return the long
            // form directly; colors of any other length pass through unchanged.
            if (lineColor.length() == 4) {
                lineColor = "#" + StringUtils.repeat(lineColor.substring(1, 2), 2) +
                        StringUtils.repeat(lineColor.substring(2, 3), 2) +
                        StringUtils.repeat(lineColor.substring(3, 4), 2);
            }
            return lineColor;
        }
    }

    public class DrawMove {

        @SerializedName("dr")
        private boolean draw;

        @SerializedName("x")
        private float xPos;

        @SerializedName("y")
        private float yPos;

        public float getXPosition() {
            return xPos;
        }

        public float getYPosition() {
            return yPos;
        }

        public boolean shouldDrawn() {
            return draw;
        }
    }

    public String getState() {
        return state;
    }

    public DrawOperation getOperation() {
        String op = drawMessage.operation;

        // Matching is exact and case-sensitive: "cursorEnter" gives CURSOR_ENTER, but
        // "cursorenter" gives UNKNOWN.
        if (op.equals("reset")) {
            return DrawOperation.RESET;
        } else if (op.equals("linewidth")) {
            return DrawOperation.LINEWIDTH;
        } else if (op.equals("color")) {
            return DrawOperation.COLOR;
        } else if (op.equals("cursorEnter")) {
            return DrawOperation.CURSOR_ENTER;
        } else if (op.equals("cursorMove")) {
            return DrawOperation.CURSOR_MOVE;
        } else if (op.equals("cursorLeave")) {
            return DrawOperation.CURSOR_LEAVE;
        } else {
            return DrawOperation.UNKNOWN;
        }
    }

    public int getLineWidth() {
        return drawMessage.lineWidth;
    }

    public String getLineColor() {
        return drawMessage.getLineColor();
    }

    public Pair<Float, Float> getCursorPosition(DrawOperation operation) {
        Pair<Float, Float> position;

        // CURSOR_ENTER uses the message's x/y start point, CURSOR_MOVE uses the last move, and any
        // other operation yields (0, 0).
        if (operation == DrawOperation.CURSOR_ENTER) {
            position = new Pair<>(drawMessage.startXPos, drawMessage.startYPos);
        } else if (operation == DrawOperation.CURSOR_MOVE) {
            // Only the final move sets the cursor, so moves [(1,2),(5,6)] give (5,6); the list
            // must hold at least one move.
            DrawMove move = drawMessage.drawMoves.get(drawMessage.drawMoves.size()-1);
            position = new Pair<>(move.xPos, move.yPos);
        } else {
            position = new Pair<>(0.0f, 0.0f);
        }

        return position;
    }

    public List<DrawMove> getDrawMoves() {
        return drawMessage.drawMoves;
    }

    public boolean containsDrawnEntries() {
        boolean anyDraws = false;

        // Stops at the first move flagged dr=true; an empty list yields false.
        for (DrawMove move : drawMessage.drawMoves) {
            if (move.draw) {
                anyDraws = true;
                break;
            }
        }

        return anyDraws;
    }

}
