package de.eltavan.empathy.sdk

/**

A data class representing the bounds of a rectangle as four points.
@property upperLeft The upper-left corner of the rectangle.
@property upperRight The upper-right corner of the rectangle.
@property bottomRight The bottom-right corner of the rectangle.
@property bottomLeft The bottom-left corner of the rectangle.
@constructor Create an instance of Bounds with the specified corner points.
 */
data class Bounds(var upperLeft: Point, var upperRight: Point, var bottomRight: Point, var bottomLeft: Point) {
    /**
     * Corners are listed in the order upperLeft, upperRight, bottomRight, bottomLeft, matching the
     * constructor.
     */
    companion object {
        /**

        Create a new Bounds instance from a given point and size.
        @param p The origin point of the rectangle.
        @param size The size of the rectangle (width and height).
        @return A new Bounds instance representing the specified rectangle.
         */
        fun fromPointAndSize(p: Point, size: Size): Bounds {
            // For p = (10, 20) and size 30×40, the corners are (10,20), (40,20), (40,60) and
            // (10,60).
            return Bounds(
                p,
                p.withX(p.x + size.width),
                p.withX(p.x + size.width).withY(p.y + size.height),
                p.withY(p.y + size.height)
            )
        }
    }
}
