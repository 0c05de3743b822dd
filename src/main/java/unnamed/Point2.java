package unnamed;

/** The name CityMap and BusSprite2 use for the grid point {@link Hit}. */
public class Point2 extends Hit {

    public Point2() {
    }

    public Point2(int x, int y) {
        super(x, y);
    }

    public Point2(int x, int y, int frame) {
        super(x, y, frame);
    }
}
