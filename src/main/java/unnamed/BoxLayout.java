package unnamed;

/**
 * Lays a form out along one axis. On Y_AXIS each component takes a row of its own, as wide as the
 * form; a form without a layout places its components left to right and wraps.
 */
public final class BoxLayout {
   public static final int Y_AXIS = 2;
   final int axis;

   public BoxLayout(int axis) {
      this.axis = axis;
   }
}
