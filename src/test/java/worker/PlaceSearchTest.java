/*
 * Drives the place search, the main-menu entry at index 2, through the emulator: lookUp types a
 * place into the first field, submits with the left soft key and returns whatever screen follows,
 * and the tests check that screen's title and component texts. The first test also opens routes
 * both by tapping a row and by keys, returning with the right soft key.
 */
package worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.Form;

public class PlaceSearchTest extends PhoneTest {
   private static Form lookUp(String place) throws Exception {
      // open presses UP six times to reach the top entry, then DOWN twice.
      Form form = open(2);
      type(0, place);
      press(LEFT);
      // The form is captured before submitting, so any change of screen ends the wait.
      waitFor(() -> current() != form);
      return current();
   }

   @Test
   public void listsTheRoutesThroughAPlaceAndOpensOne() throws Exception {
      Form routes = lookUp("Cầu Giấy");
      assertTrue(routes instanceof RouteListScreen);
      assertEquals("Xe đi qua :Cau Giay", title(routes));
      assertEquals(Arrays.asList("Click xem lộ trình chi tiết", "Xe số : 32", "Xe số : 34", "Xe số : 09"), texts(routes));
      List<?> components = (List<?>) field(routes, "components");
      Object second = components.get(2);
      // Adds the title label's height to the row's y, plus 10 to land inside the row, giving a
      // point on the component at index 2, the "Xe số : 34" row.
      int y = (Integer) field(field(routes, "titleLabel"), "height") + (Integer) field(second, "y") + 10;
      display().pointerPressed(100, y);
      pause(300);
      // The first tap only moves the focus to that row; the screen stays.
      assertSame(routes, current());
      assertSame(second, routes.getFocused());
      // A second tap on the already focused row opens its route.
      display().pointerPressed(100, y);
      waitFor(() -> current() != routes);
      assertEquals("Lộ trình xe : 34", title(current()));
      press(RIGHT);
      waitFor(() -> current() == routes);
      // From route 34, UP focuses route 32 and FIRE opens it.
      press(UP, FIRE);
      waitFor(() -> current() != routes);
      assertEquals("Lộ trình xe : 32", title(current()));
   }

   @Test
   public void findsAPlaceOnTheReturnStopsOnly() throws Exception {
      assertEquals(Arrays.asList("Click xem lộ trình chi tiết", "Xe số : 34"), texts(lookUp("cho dem dong xuan")));
   }

   @Test
   public void saysWhenNoRoutePassesThePlace() throws Exception {
      assertEquals(Arrays.asList("Không tìm được kết quả nào phù hợp với địa điểm bạn nhập", "Version 0.1 Beta"),
            texts(lookUp("Hồ Tây")));
   }
}
