package unnamed;

import java.util.Vector;

/**
 * The items of a combo and which one is selected; -1 while there is none.
 */
public final class ListModel {
   private final Vector items = new Vector();
   private int selectedIndex = -1;

   final void addItem(Object item) {
      this.items.addElement(item);
      if (this.selectedIndex < 0) {
         this.selectedIndex = 0;
      }
   }

   /**
    * The selection stays on its item, or moves to the one before when its item goes and it was
    * the last.
    */
   public final void removeItem(int index) {
      this.items.removeElementAt(index);
      if (this.selectedIndex > index || this.selectedIndex >= this.items.size()) {
         --this.selectedIndex;
      }
   }

   final int getSize() {
      return this.items.size();
   }

   final Object getItemAt(int index) {
      return this.items.elementAt(index);
   }

   final int getSelectedIndex() {
      return this.selectedIndex;
   }

   final void setSelectedIndex(int index) {
      this.selectedIndex = index;
   }
}
