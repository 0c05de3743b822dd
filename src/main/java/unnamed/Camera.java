package unnamed;

/** Another BC name of the camera Viewport (CropTile). */
public class Camera extends Viewport {
}
