/*
 * Exercises the update check, the about screen, and the confirm and timer notice dialogs, then
 * exits the MIDlet. Update checks reach UpdateServer through the JVM proxy properties set in
 * serve, and every emulator message text is gathered into requests, which shows whether a download
 * was asked for. JUnit runs the methods in name order, so the a to f prefixes fix the sequence and
 * the exit test comes last. Notice dialogs are built on their own threads, and the tests join
 * those threads to learn when a dialog has closed.
 */
package worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

import com.sun.net.httpserver.HttpServer;

import unnamed.Form;
import unnamed.NoticeDialog;
import update.UpdateServer;

// the exit test ends the MIDlet, so it runs last
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UpdateAboutTest extends PhoneTest {
   /**
    * Synchronized because the listener adds entries from emulator threads while the test thread
    * reads and clears the list.
    */
   private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

   @BeforeClass
   public static void listenForRequests() {
      Message.addListener((level, title, text, thrown) -> requests.add(text));
   }

   private static HttpServer serve(String version) throws Exception {
      // Port 0 lets the system pick a free port, which is read back for the proxy port.
      HttpServer server = UpdateServer.start(version, 0);
      System.setProperty("http.proxyHost", "127.0.0.1");
      System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
      return server;
   }

   private static List<String> commandNames(Form form) {
      List<String> names = new ArrayList<>();
      for (Object command : (List<?>) field(form, "commands")) {
         names.add(((unnamed.Command) command).getName());
      }
      return names;
   }

   @Test
   public void aUpdateChecksTheVersionOnTheServer() throws Exception {
      Form menu = MainMenu.bus.mainForm;
      // With the server reporting 3 the app says it is up to date; with 4 it offers a download.
      HttpServer server = serve("3");
      try {
         assertEquals(Arrays.asList("Bạn đang sử dụng phiên bản phần mềm mới nhất"), texts(open(5)));
         press(RIGHT);
         waitFor(() -> current() == menu);
      } finally {
         server.stop(0);
      }
      server = serve("4");
      try {
         Form confirm = open(5);
         assertEquals(Arrays.asList("Có cập nhật cho phiên bản mới, bạn có muốn tải về ko"), texts(confirm));
         assertEquals(Arrays.asList("OK", "Từ chối"), commandNames(confirm));
         // The right soft key takes OK here, so a message naming the jar to fetch appears; the
         // left key below refuses and must record nothing.
         press(RIGHT);
         waitFor(() -> current() == menu);
         waitFor(() -> requests.toString().contains("http://transit-app.example/update/Bus.jar"));
         requests.clear();
         open(5);
         press(LEFT);
         waitFor(() -> current() == menu);
         // Gives a late request half a second to show up before asserting the list stayed empty.
         pause(500);
         assertEquals(Collections.emptyList(), requests);
      } finally {
         server.stop(0);
      }
   }

   @Test
   public void bUpdateWithoutTheServerPrintsTheErrorAndGoesOn() throws Exception {
      // Starting and stopping at once leaves the proxy properties pointing at a closed port, so
      // the connection is refused.
      serve("3").stop(0);
      PrintStream err = System.err;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      // System.err is captured to see the printed exception and restored in finally so later tests
      // print normally.
      System.setErr(new PrintStream(printed, true));
      try {
         // Six UPs reach the top entry and five DOWNs the update entry, as open(5) does, but
         // without waiting for a new screen, since none comes.
         press(UP, UP, UP, UP, UP, UP, DOWN, DOWN, DOWN, DOWN, DOWN, FIRE);
         waitFor(() -> printed.toString().contains("java.net.ConnectException"));
      } finally {
         System.setErr(err);
      }
      assertSame(MainMenu.bus.mainForm, current());
      // One DOWN from the update entry reaches the about entry, index 6.
      press(DOWN, FIRE);
      waitFor(() -> current() instanceof AboutScreen);
      press(RIGHT);
      waitFor(() -> current() == MainMenu.bus.mainForm);
   }

   @Test
   public void cAboutShowsTheCredits() {
      Form about = open(6);
      List<String> texts = texts(about);
      assertEquals(Arrays.asList("Phần mềm: Bus For Student     ", "Version: 3.0  ", "Tác giả: Lê Minh Khoa",
            "author@mail.example ", "http://transit-app.example"), texts.subList(0, 5));
      assertTrue(texts.get(5).startsWith("Xin cảm ơn"));
      press(RIGHT);
      waitFor(() -> current() == MainMenu.bus.mainForm);
   }

   @Test
   public void dConfirmIsDismissedOnlyByOk() throws Exception {
      // The first pass presses left and the second right; only the right key marks the dialog
      // dismissed, and both return to the main menu.
      for (boolean ok : new boolean[]{false, true}) {
         NoticeDialog[] notice = new NoticeDialog[1];
         // The one-element array lets the lambda hand the built dialog back to the test thread.
         Thread shown = new Thread(() -> notice[0] = new NoticeDialog("Tải về?", "Confirm", 120));
         shown.start();
         waitFor(() -> current() instanceof NoticeDialog);
         press(ok ? RIGHT : LEFT);
         shown.join(5000);
         assertEquals(ok, notice[0].isDismissed());
         assertSame(MainMenu.bus.mainForm, current());
      }
   }

   @Test
   public void eTimerNoticesCountDownAndCloseByThemselves() throws Exception {
      String message = "Đang gửi tin nhắn tới số điện thoại bạn đã chọn, xin vui lòng chờ trong giây lát";
      long start = System.currentTimeMillis();
      Thread shown = new Thread(() -> new NoticeDialog(message, "Timer", 120));
      shown.start();
      waitFor(() -> current() instanceof NoticeDialog);
      Form timer = current();
      // A "Timer" notice counts down from 7 with one exit command and closes by itself, so the
      // elapsed time must fall between 6.5 and 9 seconds.
      assertEquals("Thông báo(7)", title(timer));
      assertEquals(Arrays.asList("Thoát"), commandNames(timer));
      waitFor(() -> "Thông báo(5)".equals(title(timer)));
      assertTrue((Integer) field(((List<?>) field(timer, "components")).get(0), "shift") > 0);
      shown.join(6000);
      assertFalse(shown.isAlive());
      long took = System.currentTimeMillis() - start;
      assertTrue(took + " ms", took > 6500 && took < 9000);
      assertSame(MainMenu.bus.mainForm, current());

      // A "TimerSMS" notice counts from 10 and has no commands, so only its own countdown can
      // close it.
      shown = new Thread(() -> new NoticeDialog(message, "TimerSMS", 120));
      shown.start();
      waitFor(() -> current() instanceof NoticeDialog);
      Form sms = current();
      assertEquals("Thông báo(10)", title(sms));
      assertEquals(Collections.emptyList(), commandNames(sms));
      waitFor(() -> "Thông báo(9)".equals(title(sms)));
      shown.join(11000);
      assertFalse(shown.isAlive());
   }

   @Test
   public void fExitEndsTheMidlet() {
      // The MIDlet is the current one until the right key on the main menu ends it.
      assertSame(MainMenu.bus, MIDletBridge.getCurrentMIDlet());
      press(RIGHT);
      waitFor(() -> MIDletBridge.getCurrentMIDlet() != MainMenu.bus);
      assertNotSame(MainMenu.bus, MIDletBridge.getCurrentMIDlet());
   }
}
