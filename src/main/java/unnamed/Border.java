/*
 * Paints an outline as nested rectangles, one per pixel of thickness, each a further pixel inside
 * the last. A rounded border is always one pixel thick.
 */
package unnamed;

/**
 * A line around a widget, square or with rounded corners; a widget's background follows its
 * corners.
 */
public final class Border {
   private final int thickness;
   final int arcWidth;
   final int arcHeight;
   private final int color;

   private Border(int thickness, int arcWidth, int arcHeight, int color) {
      this.thickness = thickness;
      this.arcWidth = arcWidth;
      this.arcHeight = arcHeight;
      this.color = color;
   }

   public static Border line(int thickness, int color) {
      return new Border(thickness, 0, 0, color);
   }

   public static Border createRounded(int arcWidth, int arcHeight, int color) {
      return new Border(1, arcWidth, arcHeight, color);
   }

   final void paint(Painter g, int x, int y, int width, int height) {
      g.setColor(this.color);
      for(int i = 0; i < this.thickness; ++i) {
         // Width and height lose 1 because drawRoundRect covers one pixel more than its size; e.g.
         // thickness 2 on a 100-wide widget draws widths 99 and 97 from x and x + 1.
         g.drawRoundRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i, this.arcWidth, this.arcHeight);
      }
   }
}
