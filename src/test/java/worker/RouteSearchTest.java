/*
 * Drives the route search, the main-menu entry at index 3: search types the start into the first
 * field and the end into the second, submits with the left soft key, and returns the screen that
 * follows. Tests compare the listed rows with routes(), and follow the connecting-route and
 * transfer-point screens reached with the right soft key and fire. Each case names stops so that a
 * direct route, a connection, the return direction, accented input or no match is chosen.
 */
package worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.Form;
import unnamed.NoticeDialog;

public class RouteSearchTest extends PhoneTest {
   private static Form search(String from, String to) throws Exception {
      Form form = open(3);
      type(0, from);
      type(1, to);
      press(LEFT);
      waitFor(() -> current() != form);
      return current();
   }

   /**
    * routes("32", "09") gives the header line followed by "Xe số : 32" and "Xe số : 09".
    */
   private static List<String> routes(String... names) {
      List<String> texts = new java.util.ArrayList<>(Arrays.asList("Click xem lộ trình chi tiết"));
      for (String name : names) {
         texts.add("Xe số : " + name);
      }
      return texts;
   }

   @Test
   public void listsTheDirectRoutesAndOpensOne() throws Exception {
      Form result = search("GIAP BAT", "BACH KHOA");
      assertEquals("Kết Quả", title(result));
      assertEquals(routes("32"), texts(result));
      // Fire opens route 32 without moving the focus first.
      press(FIRE);
      waitFor(() -> current() != result);
      assertEquals("Lộ trình xe : 32", title(current()));
   }

   @Test
   public void findsConnectingRoutesAndTheirTransferPoints() throws Exception {
      Form result = search("GIA LAM", "THU LE");
      // No direct route joins these stops, so only a hint is shown; the right soft key then asks
      // for connecting routes.
      assertEquals(Arrays.asList("Không có tuyến xe đi trực tiếp .Bạn có thể chọn Tìm Liên Tuyến"), texts(result));
      press(RIGHT);
      waitFor(() -> current() instanceof ConnectingRouteForm);
      Form pairs = current();
      assertEquals("Liên Tuyến", title(pairs));
      assertEquals(Arrays.asList("Click xem điểm chuyển", "Đi xe 34 và xe 09"), texts(pairs));
      press(FIRE);
      waitFor(() -> current() instanceof TransferPointsForm);
      assertEquals("Điểm chuyển", title(current()));
      // containsAll is used, so the order of the points and any extra listed ones do not matter.
      assertTrue(texts(current()).containsAll(Arrays.asList("KIM MA", "CAU GIAY")));
   }

   @Test
   public void asksForTheStartAndEndWhenBothAreEmpty() throws Exception {
      // With neither field typed into, submitting shows a notice, and the right key closes it back
      // to the same form.
      Form form = open(3);
      press(LEFT);
      waitFor(() -> current() instanceof NoticeDialog);
      assertEquals(Arrays.asList("Nhập điểm đi và đến"), texts(current()));
      press(RIGHT);
      waitFor(() -> current() == form);
   }

   @Test
   public void takesAnyOfTheEndAlternatives() throws Exception {
      assertEquals(routes("32", "09"), texts(search("CAU GIAY", "NHON-THU LE")));
   }

   @Test
   public void matchesNamesTypedWithAccents() throws Exception {
      assertEquals(routes("32"), texts(search("Giáp Bát", "Bách Khoa")));
   }

   @Test
   public void matchesTheReturnDirection() throws Exception {
      assertEquals(routes("34"), texts(search("DONG XUAN", "GIA LAM")));
   }

   @Test
   public void saysWhenNoTwoRoutesConnect() throws Exception {
      // The result screen is not checked; the right key goes straight to the connecting search.
      search("PHAM HUNG", "THU LE");
      press(RIGHT);
      waitFor(() -> current() instanceof ConnectingRouteForm);
      assertEquals(Arrays.asList("Không tìm được lộ trình nào phù hợp với đường đi của bạn", "Version 1.0"), texts(current()));
   }
}
