/*
 * A thin wrapper that forwards each drawing call to the one lcdui Graphics it holds, so widgets
 * draw through a single type. Translation and clip set through it affect every later call on that
 * Graphics. Pictures draw themselves and receive both this Painter and the raw Graphics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Paints on an lcdui Graphics; strings are placed by their top-left corner.
 */
public final class Painter {
   private final Graphics graphics;

   Painter(Graphics graphics) {
      this.graphics = graphics;
   }

   public final void drawImage(Picture picture, int x, int y) {
      // Hands the raw Graphics to the picture, whose drawTo casts it and draws there, offset by
      // the picture's position.
      picture.drawTo(this, this.graphics, x, y);
   }

   public final void setColor(int color) {
      this.graphics.setColor(color);
   }

   final void setFont(TextFont font) {
      this.graphics.setFont(font.font);
   }

   public final void drawString(String text, int x, int y) {
      this.graphics.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
   }

   public final void drawLine(int x1, int y1, int x2, int y2) {
      this.graphics.drawLine(x1, y1, x2, y2);
   }

   final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
      this.graphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
   }

   final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
      this.graphics.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
   }

   public final int getClipX() {
      return this.graphics.getClipX();
   }

   public final int getClipY() {
      return this.graphics.getClipY();
   }

   public final int getClipWidth() {
      return this.graphics.getClipWidth();
   }

   public final int getClipHeight() {
      return this.graphics.getClipHeight();
   }

   public final void setClip(int x, int y, int width, int height) {
      this.graphics.setClip(x, y, width, height);
   }

   /**
    * Intersects with the current clip, whereas setClip replaces it; Form relies on this to confine
    * each component to the view.
    */
   final void clipRect(int x, int y, int width, int height) {
      this.graphics.clipRect(x, y, width, height);
   }

   public final void translate(int x, int y) {
      this.graphics.translate(x, y);
   }
}
