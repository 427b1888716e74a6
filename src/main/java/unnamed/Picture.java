package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A picture on an lcdui image. The position set on it shifts where it is drawn.
 */
public class Picture {
   private final Image image;
   private int positionX;
   private int positionY;

   protected Picture(Object image) {
      this.image = (Image)image;
   }

   public static Picture fromBytes(byte[] data, int offset, int length) {
      return new Picture(Image.createImage(data, offset, length));
   }

   public int getWidth() {
      return this.image.getWidth();
   }

   public int getHeight() {
      return this.image.getHeight();
   }

   protected void drawTo(Painter g, Object buffer, int x, int y) {
      ((Graphics)buffer).drawImage(this.image, x + this.positionX, y + this.positionY, Graphics.TOP | Graphics.LEFT);
   }

   /**
    * The part from (offsetX, offsetY) to (right, bottom); anchored, it keeps its place in this
    * picture when drawn.
    */
   public Picture getSubImage(int offsetX, int offsetY, int right, int bottom, boolean anchor) {
      Picture part = new Picture(Image.createImage(this.image, offsetX, offsetY, right - offsetX, bottom - offsetY, 0));
      if (anchor) {
         part.setPosition(offsetX, offsetY);
      }

      return part;
   }

   // a still picture is its only frame
   public Picture getFrame(int index) {
      return this;
   }

   // a Painter on the picture itself, which only a mutable image has
   public Painter getGraphics() {
      return this.image.isMutable() ? new Painter(this.image.getGraphics()) : null;
   }

   // value is an lcdui Sprite transform such as Sprite.TRANS_MIRROR
   public Picture transformed(int value) {
      return new Picture(Image.createImage(this.image, 0, 0, this.getWidth(), this.getHeight(), value));
   }

   // value is the opacity, 0 to 255, laid over the opacity each pixel has
   public Picture adjusted(int value) {
      int[] rgb = new int[this.getWidth() * this.getHeight()];
      this.fillPixels(rgb, 0, this.getWidth(), 0, 0, this.getWidth());
      for(int i = 0; i < rgb.length; ++i) {
         rgb[i] = (rgb[i] >>> 24) * value / 255 << 24 | rgb[i] & 16777215;
      }

      return new Picture(Image.createRGBImage(rgb, this.getWidth(), this.getHeight(), true));
   }

   public Picture getScaled(int width, int height) {
      int[] rgb = new int[this.getWidth() * this.getHeight()];
      this.fillPixels(rgb, 0, this.getWidth(), 0, 0, this.getWidth());
      int[] scaled = new int[width * height];
      for(int i = 0; i < scaled.length; ++i) {
         scaled[i] = rgb[i / width * this.getHeight() / height * this.getWidth() + i % width * this.getWidth() / width];
      }

      return new Picture(Image.createRGBImage(scaled, width, height, true));
   }

   public void setPosition(int x, int y) {
      this.positionX = x;
      this.positionY = y;
   }

   public boolean isAnimated() {
      return false;
   }

   // the image is decoded already
   public boolean load() {
      return true;
   }

   // copies rows of w pixels from (x, y) down into rgb, as many as it holds past offset
   void fillPixels(int[] rgb, int offset, int stride, int x, int y, int w) {
      this.image.getRGB(rgb, offset, stride, x, y, w, (rgb.length - offset) / stride);
   }
}
