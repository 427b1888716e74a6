package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Makes a full-screen lcdui Canvas that hands its keys and taps to the Screen's queue and shows
 * what the Screen painted.
 */
public final class MidpCanvasFactory extends CanvasFactory {
   final Canvas createCanvas(final Screen screen) {
      return new Canvas() {
         protected void paint(Graphics g) {
            screen.flush(g);
         }

         protected void keyPressed(int keyCode) {
            screen.post(0, keyCode, 0);
         }

         protected void pointerPressed(int x, int y) {
            screen.post(1, x, y);
         }
      };
   }
}
