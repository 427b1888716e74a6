package unnamed;

/**
 * Something a form ticks on its animation clock while it is on the screen.
 */
public interface Animated {
   /**
    * One tick; true asks for a repaint.
    */
   boolean animate();
}
