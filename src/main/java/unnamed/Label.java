package unnamed;

/**
 * One line of text, or a picture. Alignment 4 centres it and 3 puts it at the right; any other
 * value at the left.
 */
public class Label extends Widget {
   private String text;
   private Picture icon;
   private int alignment;
   private long tickerDelay;
   private boolean rightToLeft;
   private long lastShift;
   private int shift;

   public Label(String text) {
      this.text = text;
      this.setFocusable(false);
   }

   public Label(Picture icon) {
      this("");
      this.icon = icon;
   }

   public final String getText() {
      return this.text;
   }

   public final void setText(String text) {
      this.text = text;
   }

   public final void setAlignment(int alignment) {
      this.alignment = alignment;
   }

   /**
    * Makes the text a ticker while it is wider than the label: it moves a pixel every delay ms,
    * towards the left when rightToLeft, and comes round again.
    */
   public final void startScrolling(long delay, boolean rightToLeft) {
      this.tickerDelay = delay;
      this.rightToLeft = rightToLeft;
   }

   protected void initComponent() {
      if (this.tickerDelay > 0L) {
         this.getParentForm().registerAnimated(this);
      }
   }

   public boolean animate() {
      long now = System.currentTimeMillis();
      if (this.tickerDelay == 0L || this.getStyle().font.stringWidth(this.text) <= this.room() || now - this.lastShift < this.tickerDelay) {
         return false;
      }

      this.lastShift = now;
      ++this.shift;
      return true;
   }

   protected Size calcPreferredSize() {
      Style style = this.getStyle();
      int width = this.icon != null ? this.icon.getWidth() : style.font.stringWidth(this.text);
      int height = this.icon != null ? this.icon.getHeight() : style.font.getHeight();
      return new Size(this.preferredWidth > 0 ? this.preferredWidth : width + style.padding[2] + style.padding[3], height + style.padding[0] + style.padding[1]);
   }

   // the width inside the padding
   private int room() {
      return this.width - this.getStyle().padding[2] - this.getStyle().padding[3];
   }

   static int align(int alignment, int room, int size) {
      return alignment == 4 ? (room - size) / 2 : (alignment == 3 ? room - size : 0);
   }

   public void paint(Painter g) {
      LookManager.getInstance().getRenderer().applyColors(g, this);
      Style style = this.getStyle();
      int left = this.x + style.padding[2];
      int top = this.y + style.padding[0];
      if (this.icon != null) {
         g.drawImage(this.icon, left + align(this.alignment, this.room(), this.icon.getWidth()), top);
         return;
      }

      int textWidth = style.font.stringWidth(this.text);
      if (this.tickerDelay > 0L && textWidth > this.room()) {
         // the text comes round after a 20 px gap
         int period = textWidth + 20;
         int offset = this.rightToLeft ? this.shift % period : period - this.shift % period;
         g.drawString(this.text, left - offset, top);
         g.drawString(this.text, left - offset + period, top);
      } else {
         g.drawString(this.text, left + align(this.alignment, this.room(), textWidth), top);
      }
   }
}
