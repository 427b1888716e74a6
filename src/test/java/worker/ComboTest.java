/*
 * Tests the combo boxes on menu entries 4 and 0. pick moves the focus with the arrows, opens a
 * combo's list with fire and chooses an item. items reads a combo's model by reflection. The tests
 * check that choosing a category refills the place combo, that the place selection resets, and
 * that a search lands on the route results.
 */
package worker;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import unnamed.ComboBox;
import unnamed.Form;

public class ComboTest extends PhoneTest {
   // focuses the combo at the given place among the focusable ones, opens its list and picks an item
   private static void pick(Form form, int downs, int item) {
      // Three ups return the focus to the first focusable widget before the downs are counted from
      // it.
      press(UP, UP, UP);
      for (int i = 0; i < downs; i++) {
         press(DOWN);
      }
      press(FIRE);
      waitFor(() -> current() != form);
      // Nine ups reach the list's first item, so item counts from 0.
      press(UP, UP, UP, UP, UP, UP, UP, UP, UP);
      for (int i = 0; i < item; i++) {
         press(DOWN);
      }
      press(FIRE);
      waitFor(() -> current() == form);
   }

   private static Object[] items(ComboBox combo) {
      Object[] items = new Object[combo.getItemCount()];
      for (int i = 0; i < items.length; i++) {
         // Reads each item from the model's private items Vector by reflection.
         items[i] = ((java.util.Vector<?>) field(field(combo, "model"), "items")).get(i);
      }
      return items;
   }

   @Test
   public void searchesFromAStartToAPlaceOfTheChosenCategory() throws Exception {
      Form form = open(4);
      ComboBox places = (ComboBox) field(form, "placeList");
      assertEquals("Đại Học", items((ComboBox) field(form, "categoryList"))[0]);
      assertEquals("Đại học Bách Khoa", items(places)[0]);
      pick(form, 0, 1);
      assertEquals(Arrays.asList("Công viên Thống Nhất", "Công viên Thủ Lệ"), Arrays.asList(items(places)));
      pick(form, 1, 1);
      assertEquals(1, places.getSelectedIndex());
      type(2, "kim ma");
      press(LEFT);
      waitFor(() -> current() instanceof RouteResultForm);
      assertEquals(Arrays.asList("Click xem lộ trình chi tiết", "Xe số : 09"), texts(current()));
   }

   @Test
   public void leavesNoPlaceOfTheFormerCategory() {
      Form form = open(4);
      // A second category leaves only its own place and resets the selection to 0.
      pick(form, 0, 1);
      pick(form, 0, 6);
      ComboBox places = (ComboBox) field(form, "placeList");
      assertEquals(Arrays.asList("Bảo tàng Dân tộc học"), Arrays.asList(items(places)));
      assertEquals(0, places.getSelectedIndex());
   }

   @Test
   public void findsTheRoutesFromTheChosenStationToTheChosenUniversity() {
      Form form = open(0);
      pick(form, 0, 1);
      pick(form, 1, 3);
      press(LEFT);
      waitFor(() -> current() instanceof RouteResultForm);
      assertEquals(Arrays.asList("Click xem lộ trình chi tiết", "Xe số : 34"), texts(current()));
   }
}
