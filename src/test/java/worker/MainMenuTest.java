/*
 * Checks the main menu's title, its entry texts and their 48-pixel icons. It then opens each
 * entry's screen in turn and returns with the right soft key, expecting the focus back on a menu
 * entry each time.
 */
package worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import unnamed.Form;
import unnamed.MenuEntry;

public class MainMenuTest extends PhoneTest {
   @Test
   public void reachesTheMainMenuAndOpensEachScreen() {
      Form menu = current();
      assertEquals("Bus For Student 3.0", title(menu));
      assertEquals(Arrays.asList("Tìm đường đến trường", "Tra cứu số xe", "Tra cứu địa điểm", "Tìm đường",
            "Điểm tham quan", "Cập nhật", "Thông tin"), texts(menu));
      for (Object entry : (java.util.Vector<?>) field(menu, "components")) {
         assertEquals(48, ((unnamed.Picture) field(entry, "image")).getWidth());
      }
      // Two downs from the first entry focus the third.
      press(DOWN, DOWN);
      assertEquals("Tra cứu địa điểm", field(menu.getFocused(), "text"));
      // Indexed like the menu entries; entry 5 is null, so its screen is never opened here.
      Class<?>[] screens = {SchoolRouteForm.class, BusSearchScreen.class, PlaceSearchScreen.class,
            RouteSearchForm.class, PlaceSearchForm.class, null, AboutScreen.class};
      for (int i = 0; i < screens.length; i++) {
         if (screens[i] != null) {
            assertTrue(screens[i].isInstance(open(i)));
            press(RIGHT);
            waitFor(() -> current() == menu);
            assertTrue(menu.getFocused() instanceof MenuEntry);
         }
      }
      assertSame(menu, current());
   }
}
