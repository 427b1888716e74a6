package unnamed;

/**
 * How a widget looks in one state. Sides are numbered top 0, bottom 1, left 2, right 3. A
 * transparency of 0 leaves the background unpainted.
 */
public final class Style {
   int bgColor;
   int fgColor;
   int bgTransparency;
   TextFont font;
   Border border;
   final int[] margin = new int[4];
   final int[] padding = new int[4];

   Style(int bgColor, int fgColor, int bgTransparency, int margin, int padding, TextFont font) {
      this.bgColor = bgColor;
      this.fgColor = fgColor;
      this.bgTransparency = bgTransparency;
      this.setMargin(margin, margin, margin, margin);
      this.setPadding(padding, padding, padding, padding);
      this.font = font;
   }

   public final void setBgColor(int color) {
      this.bgColor = color;
   }

   // override marks a value set over the theme; the theme is applied once, so it always holds
   public final void setBgColor(int color, boolean override) {
      this.setBgColor(color);
   }

   public final void setFgColor(int color) {
      this.fgColor = color;
   }

   public final void setFgColor(int color, boolean override) {
      this.setFgColor(color);
   }

   public final void setBgTransparency(int transparency) {
      this.bgTransparency = transparency;
   }

   public final void setBorder(Border border) {
      this.border = border;
   }

   public final void setBorder(Border border, boolean override) {
      this.setBorder(border);
   }

   public final void setFont(TextFont font) {
      this.font = font;
   }

   public final void setMargin(int side, int gap) {
      this.margin[side] = gap;
   }

   public final void setMargin(int top, int bottom, int left, int right) {
      set(this.margin, top, bottom, left, right);
   }

   public final void setPadding(int top, int bottom, int left, int right) {
      set(this.padding, top, bottom, left, right);
   }

   private static void set(int[] sides, int top, int bottom, int left, int right) {
      sides[0] = top;
      sides[1] = bottom;
      sides[2] = left;
      sides[3] = right;
   }
}
