package worker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.Form;
import unnamed.Screen;

/**
 * Runs MainMenu in the headless emulator, one a test class, and uses it as a user would: keys,
 * taps, the phone's text box, and what the current screen shows. Each test starts and ends at the
 * main menu.
 */
abstract class PhoneTest {
   static final int LEFT = -6;
   static final int RIGHT = -7;
   static final int FIRE = -5;
   static final int UP = -1;
   static final int DOWN = -2;

   @BeforeClass
   public static void startPhone() {
      Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "worker.MainMenu"});
      waitFor(() -> MainMenu.bus != null && current() == MainMenu.bus.mainForm);
   }

   @After
   public void backToTheMenu() {
      while (MainMenu.screens.size() > 1) {
         MainMenu.showPreviousScreen();
      }
   }

   static DisplayAccess display() {
      return MIDletBridge.getMIDletAccess().getDisplayAccess();
   }

   static Form current() {
      return Screen.getInstance() == null ? null : Screen.getInstance().getCurrent();
   }

   static void press(int... keys) {
      for (int key : keys) {
         display().keyPressed(key);
         pause(200);
      }
   }

   // from the main menu, fire on the entry at index and wait for its screen
   static Form open(int index) {
      press(UP, UP, UP, UP, UP, UP);
      for (int i = 0; i < index; i++) {
         press(DOWN);
      }
      Form menu = current();
      press(FIRE);
      waitFor(() -> current() != menu);
      return current();
   }

   // moves the focus down to the field at the given place among the focusable ones, and types into it
   static void type(int downs, String text) throws Exception {
      press(UP, UP, UP, UP);
      for (int i = 0; i < downs; i++) {
         press(DOWN);
      }
      press(FIRE);
      waitFor(() -> display().getCurrent() instanceof TextBox);
      TextBox box = (TextBox) display().getCurrent();
      box.setString(text);
      display().commandAction(command(box, Command.OK), box);
      waitFor(() -> !(display().getCurrent() instanceof TextBox));
      pause(200);
   }

   static Command command(Displayable shown, int type) throws Exception {
      Method commands = Displayable.class.getDeclaredMethod("getCommands");
      commands.setAccessible(true);
      for (Object command : (Vector<?>) commands.invoke(shown)) {
         if (((Command) command).getCommandType() == type) {
            return (Command) command;
         }
      }
      throw new AssertionError("no command of type " + type);
   }

   static Object field(Object owner, String name) {
      for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
         try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
         } catch (NoSuchFieldException e) {
            continue;
         } catch (IllegalAccessException e) {
            throw new AssertionError(e);
         }
      }
      throw new AssertionError("no field " + name);
   }

   static String title(Form form) {
      return (String) field(field(form, "titleLabel"), "text");
   }

   // the text of each component of the form, in order
   static List<String> texts(Form form) {
      List<String> texts = new ArrayList<>();
      for (Object component : (Vector<?>) field(form, "components")) {
         texts.add(String.valueOf(field(component, "text")));
      }
      return texts;
   }

   static void waitFor(BooleanSupplier condition) {
      long end = System.currentTimeMillis() + 10000;
      while (!condition.getAsBoolean()) {
         if (System.currentTimeMillis() > end) {
            throw new AssertionError("timed out; the screen shows " + current());
         }
         pause(50);
      }
   }

   static void pause(long ms) {
      try {
         Thread.sleep(ms);
      } catch (InterruptedException e) {
         throw new AssertionError(e);
      }
   }
}
