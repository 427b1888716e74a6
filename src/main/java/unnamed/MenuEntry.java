/*
 * Draws a list row of fixed 50-pixel height holding a picture, a hint line and a title. When the
 * row has focus and is activated, it passes its form name to MainMenu.getForm. initComponent
 * registers the row with its parent form for animation. animate counts frames while the row is
 * focused, and paint uses that count to scroll a title that is too wide; without focus, such a
 * title is cut short with "...". A row whose form name is the string "null" ignores both key and
 * pointer presses.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

import worker.MainMenu;

public final class MenuEntry extends Widget {
   private int frameCount;
   private String formName;
   private String text;
   private String hint;
   private Picture image;

   public MenuEntry(Picture img, String form, String lable, String hint) {
      this.frameCount = 0;
      this.text = lable;
      this.hint = hint;
      this.image = img;
      this.formName = form;
      this.getStyle().setMargin(0, 0, 0, 0);
      this.getStyle().setPadding(0, 0, 0, 0);
      this.getSelectedStyle().setMargin(0, 0, 0, 0);
      this.getSelectedStyle().setPadding(0, 0, 0, 0);
   }

   protected final void initComponent() {
      this.getParentForm().registerAnimated(this);
   }

   /**
    * Each tick while focused adds one to frameCount and reports a change. Losing focus sets the
    * count back to zero, so the scroll starts over from the beginning.
    */
   public final boolean animate() {
      boolean changed = super.animate();
      if (this.getParentForm().getFocused().equals(this)) {
         ++this.frameCount;
         return true;
      } else {
         this.frameCount = 0;
         return changed;
      }
   }

   public final void onKeyPressed(int keyCode) {
      // Acts only when formName is not the literal "null", this row has focus, and the key maps to
      // the FIRE game action. Any exception from getForm is printed and then dropped.
      if (this.formName.compareTo("null") == 0 || !this.getParentForm().getFocused().equals(this) || Screen.getInstance().getGameAction(keyCode) != Canvas.FIRE) {
         return;
      }

      try {
         MainMenu.getForm(this.formName);
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void onPointerPressed(int x, int y) {
      // Unlike the key path, the press position is not checked, so any press while focused goes on
      // to getForm.
      if (this.formName.compareTo("null") == 0 || !this.getParentForm().getFocused().equals(this)) {
         return;
      }

      try {
         MainMenu.getForm(this.formName);
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   protected final Size calcPreferredSize() {
      return new Size(this.getParentForm().getAvailableWidth(), 50);
   }

   public final void paint(Painter g) {
      TextFont buttonSelFont = MainMenu.theme.getFont("buttonSelFont");
      TextFont buttonSmallFont = MainMenu.theme.getFont("smallFont");
      MainMenu.theme.getFont("midFont");
      g.drawImage(this.image, this.getX(), this.getY());
      this.getStyle().setFont(buttonSmallFont);
      LookManager.getInstance().getRenderer().applyColors(g, this);
      g.setColor(13421772);
      g.drawString(this.hint, this.getX() + 55, this.getY() + 28);
      String lable = this.text;
      // The 55 pixels on the left hold the picture, and 10 more are kept free on the right. A
      // 240-wide row leaves 175 pixels for the title.
      int lableSpace = this.getWidth() - 55 - 10;
      this.getStyle().setFont(buttonSelFont);
      LookManager.getInstance().getRenderer().applyColors(g, this);
      g.setColor(0);
      if (buttonSelFont.stringWidth(lable) > lableSpace) {
         int shift;
         int clipX;
         int clipY;
         int clipWidth;
         int clipHeight;
         if (this.getParentForm().getFocused().equals(this)) {
            // scroll the text sideways while focused, drawing it twice to wrap around
            shift = this.frameCount % (buttonSelFont.stringWidth(lable) + 20 + 55);
            clipX = g.getClipX();
            clipY = g.getClipY();
            clipWidth = g.getClipWidth();
            clipHeight = g.getClipHeight();
            g.setClip(this.getX() + 55, this.getY(), clipWidth, clipHeight);
            g.translate(-shift, 0);
            g.drawString(lable, this.getX() + 55, this.getY() + 25 - 3 - buttonSelFont.getHeight());
            g.translate(buttonSelFont.stringWidth(lable) + 20 + 55, 0);
            g.drawString(lable, this.getX() + 55, this.getY() + 25 - 3 - buttonSelFont.getHeight());
            // These translations cancel out, restoring the origin before the clip is put back.
            g.translate(-buttonSelFont.stringWidth(lable) - 20 - 55 + shift, 0);
            g.setClip(clipX, clipY, clipWidth, clipHeight);
         } else {
            // Removes two chars at a time until the text plus "..." fits in lableSpace.
            for(; buttonSelFont.stringWidth(lable + "...") > lableSpace; lable = lable.substring(0, lable.length() - 2)) {
            }

            lable = lable + "...";
            g.drawString(lable, this.getX() + 55, this.getY() + 25 - 3 - buttonSelFont.getHeight());
         }
      } else {
         g.drawString(lable, this.getX() + 55, this.getY() + 25 - 3 - buttonSelFont.getHeight());
      }

      g.setColor(13421772);
      // The divider sits on the last pixel row of the 50-high row and spans the full form width.
      g.drawLine(0, this.getY() + 49, this.getParentForm().getWidth(), this.getY() + 49);
   }
}
