package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Makes the MIDP canvas the Screen paints on; one is set before Screen.init.
 */
public abstract class CanvasFactory {
   private static CanvasFactory instance;

   public static void setInstance(CanvasFactory factory) {
      instance = factory;
   }

   static CanvasFactory getInstance() {
      return instance;
   }

   abstract Canvas createCanvas(Screen screen);
}
