package unnamed;

/**
 * Paints for the toolkit what the widgets leave to it: the colours and font of a widget's current
 * style, and which soft key takes a form's first command.
 */
public final class Renderer {
   private boolean reverseSoftButtons;

   public final void applyColors(Painter g, Widget widget) {
      Style style = widget.getStyle();
      g.setColor(style.fgColor);
      g.setFont(style.font);
   }

   /**
    * Not reversed, a form's first command takes the left soft key and its second the right one;
    * reversed, the first takes the right.
    */
   public final void setReverseSoftButtons(boolean reverse) {
      this.reverseSoftButtons = reverse;
   }

   final boolean isReverseSoftButtons() {
      return this.reverseSoftButtons;
   }
}
