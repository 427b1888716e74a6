package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * The phone's screen: one canvas, the form on it, and the event thread. That thread holds this
 * object's lock except while it waits between turns; on each turn it hands the queued keys and
 * taps to the form, ticks the form's animations and paints the form into a buffer that the canvas
 * shows.
 */
public final class Screen implements Runnable {
   private static Screen instance;
   private final Display display;
   private final Canvas canvas;
   private final Thread eventThread;
   private final Vector events = new Vector();
   private Image buffer;
   private Form current;
   private boolean dirty;

   private Screen(MIDlet midlet) {
      this.display = Display.getDisplay(midlet);
      this.canvas = CanvasFactory.getInstance().createCanvas(this);
      this.canvas.setFullScreenMode(true);
      this.display.setCurrent(this.canvas);
      this.eventThread = new Thread(this);
      this.eventThread.start();
   }

   public static void init(MIDlet midlet) {
      instance = new Screen(midlet);
   }

   public static Screen getInstance() {
      return instance;
   }

   public final int getDisplayWidth() {
      return this.canvas.getWidth();
   }

   public final int getDisplayHeight() {
      return this.canvas.getHeight();
   }

   public final int getGameAction(int keyCode) {
      return this.canvas.getGameAction(keyCode);
   }

   public final synchronized Form getCurrent() {
      return this.current;
   }

   final synchronized void setCurrent(Form form) {
      this.current = form;
      this.dirty = true;
   }

   // type 0 is a key, 1 a tap
   final void post(int type, int x, int y) {
      this.events.addElement(new int[]{type, x, y});
   }

   final void flush(Graphics g) {
      Image shown = this.buffer;
      if (shown != null) {
         g.drawImage(shown, 0, 0, Graphics.TOP | Graphics.LEFT);
      }
   }

   public final void run() {
      synchronized(this) {
         while(true) {
            this.step();
         }
      }
   }

   /**
    * Returns once the dialog is disposed. On the event thread it runs the turns itself meanwhile.
    */
   final synchronized void showModal(PopupDialog dialog) {
      while(dialog.isShowing()) {
         this.step();
      }
   }

   private void step() {
      if (Thread.currentThread() == this.eventThread) {
         while(this.current != null && !this.events.isEmpty()) {
            int[] event = (int[])this.events.elementAt(0);
            this.events.removeElementAt(0);
            if (event[0] == 0) {
               this.current.keyPressed(event[1]);
            } else {
               this.current.pointerPressed(event[1], event[2]);
            }

            this.dirty = true;
         }

         if (this.current != null && (this.current.animate() || this.dirty)) {
            if (this.buffer == null || this.buffer.getWidth() != this.getDisplayWidth() || this.buffer.getHeight() != this.getDisplayHeight()) {
               this.buffer = Image.createImage(this.getDisplayWidth(), this.getDisplayHeight());
            }

            this.dirty = false;
            this.current.paint(new Painter(this.buffer.getGraphics()));
            this.canvas.repaint();
         }
      }

      try {
         this.wait(40L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }
   }

   /**
    * Opens the phone's own text box on the field: OK puts its text in the field, Cancel leaves
    * the field as it was.
    */
   final void editText(final TextArea field) {
      final TextBox box = new TextBox(null, field.getText(), 255, field.constraint);
      if (field.inputMode != null) {
         box.setInitialInputMode(field.inputMode);
      }

      final javax.microedition.lcdui.Command ok = new javax.microedition.lcdui.Command(LookManager.getInstance().localize("ok"), javax.microedition.lcdui.Command.OK, 1);
      box.addCommand(ok);
      box.addCommand(new javax.microedition.lcdui.Command(LookManager.getInstance().localize("cancel"), javax.microedition.lcdui.Command.CANCEL, 1));
      box.setCommandListener(new CommandListener() {
         public void commandAction(javax.microedition.lcdui.Command command, Displayable shown) {
            synchronized(Screen.this) {
               if (command == ok) {
                  field.setText(box.getString());
               }

               Screen.this.display.setCurrent(Screen.this.canvas);
               Screen.this.dirty = true;
            }
         }
      });
      this.display.setCurrent(box);
   }
}
