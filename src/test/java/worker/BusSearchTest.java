/*
 * Drives the bus-number search through PhoneTest's helpers. search types a number on menu entry 1
 * and presses the left soft key. The tests then check the route screen and its scrolling, sending
 * the route by SMS and the number checks on the SMS form. They also check the notices for an
 * unknown number and for an empty field. Because the screen works on its own event thread, each
 * step polls the current form instead of reading it at once.
 */
package worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.Form;
import unnamed.NoticeDialog;
import unnamed.TextField;

public class BusSearchTest extends PhoneTest {
   private static Form search(String busNo) throws Exception {
      Form form = open(1);
      type(0, busNo);
      assertEquals(busNo, ((TextField) field(form, "busNoInput")).getText());
      press(LEFT);
      // The result form appears on a later event turn, so the test waits until the current form
      // changes.
      waitFor(() -> current() != form);
      return current();
   }

   // sends with the number in the field and answers the notice
   private static String send(Form sms, String number) {
      ((TextField) field(sms, "phoneInput")).setText(number);
      // On the SMS form the right soft key sends; on the notice that follows, it closes the notice
      // and returns to the form.
      press(RIGHT);
      waitFor(() -> current() instanceof NoticeDialog);
      String notice = texts(current()).get(0);
      press(RIGHT);
      waitFor(() -> current() == sms);
      return notice;
   }

   @Test
   public void showsTheRouteOfABusNumberAndScrollsToItsLastLine() throws Exception {
      Form detail = search("32");
      assertTrue(detail instanceof BusDetailScreen);
      assertEquals("Lộ trình xe : 32", title(detail));
      List<String> texts = texts(detail);
      assertEquals("32", texts.get(1));
      assertEquals("Bến xe Giáp Bát - Nhổn", texts.get(3));
      assertTrue(texts.get(5).startsWith("Bến xe Giáp Bát-Giải Phóng"));
      assertTrue(texts.get(7).startsWith("Nhổn-Đại học Quốc gia"));
      assertTrue(texts.get(9).startsWith("Tần suất"));
      // Twenty downs are meant to reach the end of the route. After a pause for the event thread,
      // the last component must end within the view, which runs from scrollY down by viewHeight.
      for (int i = 0; i < 20; i++) {
         press(DOWN);
      }
      pause(300);
      // Indexing components with texts.size() - 1 relies on each component giving one text.
      Object last = ((List<?>) field(detail, "components")).get(texts.size() - 1);
      int scrollY = (Integer) field(detail, "scrollY");
      int viewHeight = (Integer) invoke(detail, "getViewHeight");
      assertTrue(scrollY > 0);
      assertTrue((Integer) field(last, "y") + (Integer) field(last, "height") <= scrollY + viewHeight);
   }

   @Test
   public void sendsTheRouteBySms() throws Exception {
      Form detail = search("32");
      press(LEFT);
      waitFor(() -> current() instanceof SmsScreen);
      Form sms = current();
      PrintStream out = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      // Captures standard output as UTF-8 to read the message that sending prints; finally
      // restores it even if the wait fails.
      System.setOut(new PrintStream(printed, true, "UTF-8"));
      try {
         type(0, "0981234567");
         press(RIGHT);
         waitFor(() -> current() instanceof NoticeDialog);
      } finally {
         System.setOut(out);
      }
      assertEquals(Arrays.asList("Gửi thành công"), texts(current()));
      // The expected line shows 0981234567 sent as 84981234567 on port 0, with the accents dropped
      // from the text.
      assertTrue(printed.toString("UTF-8").contains("SMS to sms://84981234567:0: Xe so:\n32\nTen tuyen:\nBen xe Giap Bat - Nhon"));
      press(RIGHT);
      waitFor(() -> current() == sms);
      press(LEFT);
      waitFor(() -> current() == detail);
   }

   @Test
   public void acceptsOnlyTheKnownMobileNumbers() {
      Form sms = new SmsScreen("Xe so: 32");
      MainMenu.pushScreen(sms);
      String sent = "Gửi thành công";
      String wrong = "Bạn nhập sai SĐT";
      // Accepted here: ten-digit numbers starting 09 and eleven-digit ones starting 01, written
      // with 0, 84 or +84. Rejected: the 091 and 0124 prefixes, nine or twelve digits, and an
      // empty field.
      String[][] cases = {{"0901234567", sent}, {"84931234567", sent}, {"+84971234567", sent},
            {"01201234567", sent}, {"841681234567", sent}, {"+841271234567", sent},
            {"0911234567", wrong}, {"01241234567", wrong}, {"098123456", wrong}, {"012312345678", wrong}, {"", wrong}};
      for (String[] number : cases) {
         // The number is the assertion message, so a failure names the case.
         assertEquals(number[0], number[1], send(sms, number[0]));
      }
   }

   @Test
   public void saysWhenTheNumberIsNotInTheData() throws Exception {
      Form detail = search("99");
      assertEquals("Lộ trình xe : 99", title(detail));
      assertTrue(texts(detail).contains("Số xe bạn nhập không có trong CSDL"));
   }

   @Test
   public void asksForANumberWhenTheFieldIsEmpty() {
      Form form = open(1);
      Object focused = form.getFocused();
      press(LEFT);
      waitFor(() -> current() instanceof NoticeDialog);
      Form notice = current();
      assertEquals(Arrays.asList("Bạn phải nhập vào số xe"), texts(notice));
      // The notice keeps the search form as previous, and closing the notice returns there.
      assertSame(form, field(notice, "previous"));
      // Down and fire leave the notice showing; the right soft key closes it.
      press(DOWN, FIRE);
      assertSame(notice, current());
      press(RIGHT);
      waitFor(() -> current() == form);
      assertSame(focused, form.getFocused());
      assertEquals("", ((TextField) focused).getText());
   }

   /**
    * Looks the method up on Form itself, so it must be declared there and not only in a subclass;
    * setAccessible lets a private one be called.
    */
   private static Object invoke(Object owner, String name) throws Exception {
      java.lang.reflect.Method method = Form.class.getDeclaredMethod(name);
      method.setAccessible(true);
      return method.invoke(owner);
   }
}
