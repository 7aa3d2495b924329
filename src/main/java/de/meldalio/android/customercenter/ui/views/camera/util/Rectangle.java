package de.meldalio.android.customercenter.ui.views.camera.util;

/**
 * A rectangle of pixels: its top left corner, its width and its height.
 */
public class Rectangle {

    public int x;
    public int y;
    public int width;
    public int height;

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The same rectangle with x and y, and width and height, swapped (a rotated camera image). */
    public Rectangle transpose() {
        return new Rectangle(y, x, height, width);
    }
}
