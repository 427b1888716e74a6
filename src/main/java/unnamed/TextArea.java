package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * Text that wraps at spaces to the width of its row, and grows to show every line. While it is
 * editable it takes the focus, and fire opens the phone's own text box on it.
 */
public class TextArea extends Widget {
   private String text;
   private boolean editable = true;
   private int alignment;
   private boolean scrollVisible = true;
   private int columns;
   int constraint;
   String inputMode;

   public TextArea() {
      this("");
   }

   public TextArea(String text) {
      this.text = text;
   }

   public final String getText() {
      return this.text;
   }

   public final void setText(String text) {
      this.text = text;
   }

   public final void setEditable(boolean editable) {
      this.editable = editable;
      this.setFocusable(editable);
   }

   public final void setAlignment(int alignment) {
      this.alignment = alignment;
   }

   /**
    * Whether a thumb at the right edge shows where the form's view stands in a text taller than
    * that view.
    */
   public final void setScrollVisible(boolean visible) {
      this.scrollVisible = visible;
   }

   // the most characters a line takes; 0 sets no bound
   public final void setColumns(int columns) {
      this.columns = columns;
   }

   public void onKeyPressed(int keyCode) {
      if (this.editable && Screen.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
         Screen.getInstance().editText(this);
      }
   }

   protected Size calcPreferredSize() {
      Style style = this.getStyle();
      int width = this.getRowWidth();
      return new Size(width, this.rows(width).size() * style.font.getHeight() + style.padding[0] + style.padding[1]);
   }

   private Vector rows(int width) {
      Style style = this.getStyle();
      int room = width - style.padding[2] - style.padding[3];
      Vector rows = new Vector();
      String[] paragraphs = new StringSplitter().split('\n', this.text);
      for(int i = 0; i < paragraphs.length; ++i) {
         String rest = paragraphs[i];
         do {
            int end = 0;
            int lastSpace = 0;
            while(end < rest.length() && (this.columns == 0 || end < this.columns) && style.font.stringWidth(rest.substring(0, end + 1)) <= room) {
               if (rest.charAt(end) == ' ') {
                  lastSpace = end;
               }

               ++end;
            }

            // break at the last space that fits; a word wider than the row is cut
            if (end < rest.length() && lastSpace > 0) {
               end = lastSpace;
            }

            end = Math.min(Math.max(end, 1), rest.length());
            rows.addElement(rest.substring(0, end));
            rest = rest.substring(end).trim();
         } while(rest.length() > 0);
      }

      return rows;
   }

   public void paint(Painter g) {
      LookManager.getInstance().getRenderer().applyColors(g, this);
      Style style = this.getStyle();
      Vector rows = this.rows(this.width);
      int room = this.width - style.padding[2] - style.padding[3];
      for(int i = 0; i < rows.size(); ++i) {
         String row = (String)rows.elementAt(i);
         g.drawString(row, this.x + style.padding[2] + Label.align(this.alignment, room, style.font.stringWidth(row)), this.y + style.padding[0] + i * style.font.getHeight());
      }

      Form form = this.getParentForm();
      int view = form.getViewHeight();
      if (this.scrollVisible && this.height > view) {
         // the thumb is as much of the view as the view is of the text
         int thumb = view * view / this.height;
         int top = Math.max(this.y, form.scrollY);
         int thumbTop = top + (top - this.y) * (view - thumb) / (this.height - view);
         g.drawLine(this.x + this.width - 2, thumbTop, this.x + this.width - 2, thumbTop + thumb);
      }
   }
}
