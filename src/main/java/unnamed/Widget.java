package unnamed;

/**
 * The base of every component. Its place is in its form's content coordinates and excludes the
 * margins; the padding lies inside it. A form takes it in with addComponent, lays it out at the
 * size calcPreferredSize asks for, paints its background and border, then lets it paint itself.
 */
public abstract class Widget implements Animated {
   private Style style;
   private final Style selectedStyle;
   private Form parentForm;
   private boolean focusable = true;
   int preferredWidth;
   int x;
   int y;
   int width;
   int height;

   protected Widget() {
      this.style = LookManager.getInstance().createStyle("");
      this.selectedStyle = LookManager.getInstance().createStyle("sel#");
   }

   // the style of the widget's current state: the selected style while it holds the focus
   public final Style getStyle() {
      return this.parentForm != null && this.parentForm.getFocused() == this ? this.selectedStyle : this.style;
   }

   final void setStyle(Style style) {
      this.style = style;
   }

   public final Style getSelectedStyle() {
      return this.selectedStyle;
   }

   public final Form getParentForm() {
      return this.parentForm;
   }

   final void setParentForm(Form form) {
      this.parentForm = form;
   }

   public final int getX() {
      return this.x;
   }

   public final int getY() {
      return this.y;
   }

   public final int getWidth() {
      return this.width;
   }

   public final void setFocusable(boolean focusable) {
      this.focusable = focusable;
   }

   final boolean isFocusable() {
      return this.focusable;
   }

   public final void setPreferredWidth(int width) {
      this.preferredWidth = width;
   }

   // the width the form offers a widget that fills its row
   final int getRowWidth() {
      return this.preferredWidth > 0 ? this.preferredWidth : this.parentForm.getAvailableWidth() - this.style.margin[2] - this.style.margin[3];
   }

   /**
    * Called when a form takes the widget in.
    */
   protected void initComponent() {
   }

   public boolean animate() {
      return false;
   }

   public void onKeyPressed(int keyCode) {
   }

   public void onPointerPressed(int x, int y) {
   }

   /**
    * The size the widget asks its form for.
    */
   protected abstract Size calcPreferredSize();

   public abstract void paint(Painter g);

   final void paintBackground(Painter g, int x, int y, int width, int height) {
      Style current = this.getStyle();
      int arcWidth = current.border == null ? 0 : current.border.arcWidth;
      int arcHeight = current.border == null ? 0 : current.border.arcHeight;
      if (current.bgTransparency != 0) {
         g.setColor(current.bgColor);
         g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
      }

      if (current.border != null) {
         current.border.paint(g, x, y, width, height);
      }
   }
}
