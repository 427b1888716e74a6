/*
 * Keeps its items in a ListModel and draws the selected item with a down arrow. On fire it builds
 * a one-column PopupDialog of focusable labels, focuses the current selection and shows the popup
 * modally. The popup's own key handler records the focused index before disposing, so once show
 * returns the combo applies the pick and notifies each listener with a command-less event. Other
 * keys inside the popup go to the Form's focus navigation.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * Shows its selected item; fire opens the list of items over the form, and fire on one there
 * selects it and tells the selection listeners.
 */
public final class ComboBox extends Widget {
   private final ListModel model = new ListModel();
   private final Vector listeners = new Vector();

   public ComboBox(Object[] items) {
      for(int i = 0; i < items.length; ++i) {
         this.model.addItem(items[i]);
      }
   }

   public final ListModel getModel() {
      return this.model;
   }

   public final void addItem(Object item) {
      this.model.addItem(item);
   }

   public final int getItemCount() {
      return this.model.getSize();
   }

   public final int getSelectedIndex() {
      return this.model.getSelectedIndex();
   }

   public final void addSelectionListener(ActionListener listener) {
      this.listeners.addElement(listener);
   }

   public final void onKeyPressed(int keyCode) {
      if (Screen.getInstance().getGameAction(keyCode) != Canvas.FIRE || this.model.getSize() == 0) {
         return;
      }

      // A one-element array lets the anonymous popup write the pick back; it stays -1 if the popup
      // closes without fire.
      final int[] picked = new int[]{-1};
      PopupDialog list = new PopupDialog(null) {
         void keyPressed(int key) {
            if (Screen.getInstance().getGameAction(key) == Canvas.FIRE) {
               picked[0] = this.indexOf(this.getFocused());
               this.dispose();
            } else {
               super.keyPressed(key);
            }
         }
      };
      list.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
      list.getStyle().setBorder(Border.line(1, 0));
      for(int i = 0; i < this.model.getSize(); ++i) {
         Label item = new Label(this.model.getItemAt(i).toString());
         item.setFocusable(true);
         list.addComponent(item);
      }

      // Labels are added in model order, so a selection index is also a component index in the
      // popup.
      list.setFocused(this.model.getSelectedIndex());
      // Blocks until the popup is disposed; it stands 20 px from the top and bottom and 10 px from
      // the sides, with no title.
      list.show(20, 20, 10, 10, false);
      if (picked[0] >= 0) {
         this.model.setSelectedIndex(picked[0]);
         for(int i = 0; i < this.listeners.size(); ++i) {
            ((ActionListener)this.listeners.elementAt(i)).actionPerformed(new ActionEvent(null));
         }
      }
   }

   protected Size calcPreferredSize() {
      Style style = this.getStyle();
      return new Size(this.getRowWidth(), style.font.getHeight() + style.padding[0] + style.padding[1]);
   }

   // the selected item, and a small arrow at the right
   public final void paint(Painter g) {
      LookManager.getInstance().getRenderer().applyColors(g, this);
      Style style = this.getStyle();
      int middle = this.y + style.padding[0] + style.font.getHeight() / 2;
      // The arrow's left edge sits 8 px inside the right padding; its four rows shrink from 7
      // pixels to 1, drawing a downward triangle centred on the text line.
      int arrow = this.x + this.width - style.padding[3] - 8;
      if (this.model.getSelectedIndex() >= 0) {
         g.drawString(this.model.getItemAt(this.model.getSelectedIndex()).toString(), this.x + style.padding[2], this.y + style.padding[0]);
      }

      for(int i = 0; i < 4; ++i) {
         g.drawLine(arrow + i, middle - 2 + i, arrow + 6 - i, middle - 2 + i);
      }
   }
}
