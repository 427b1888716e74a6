/*
 * Wraps an lcdui Font so that widgets measure text width and line height through one type.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class TextFont {
   final Font font;

   TextFont(Font font) {
      this.font = font;
   }

   public final int stringWidth(String text) {
      return this.font.stringWidth(text);
   }

   public final int getHeight() {
      return this.font.getHeight();
   }
}
