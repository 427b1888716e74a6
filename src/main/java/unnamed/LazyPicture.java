/*
 * Wraps encoded image bytes and turns them into a Picture through Picture.fromBytes only when a
 * call needs it; drawing, frames, scaling, transforms and loading all go to that delegate. The
 * delegate is held only through a WeakReference, so once it is collected the next call decodes the
 * bytes again. Width and height are copied into fields the first time they are read and survive
 * that reclaiming. getGraphics and isAnimated answer without decoding. Instances come only from
 * of, which rejects a null array.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class LazyPicture extends Picture {
   private byte[] data;
   /**
    * The value -1 means not read yet. Once the delegate reports a size of zero or more, later
    * calls return the cached field without decoding.
    */
   private int width = -1;
   private int height = -1;
   private boolean widthKnown = false;
   private boolean loaded = false;
   private WeakReference delegateRef;

   private LazyPicture(byte[] image) {
      super(null);
      this.data = image;
   }

   public static LazyPicture of(byte[] image) {
      if (image == null) {
         throw new NullPointerException();
      } else {
         return new LazyPicture(image);
      }
   }

   // decodes the bytes on demand; the decoded picture is only weakly cached
   private Picture getDelegate() {
      if (this.delegateRef != null) {
         Picture existing = (Picture)this.delegateRef.get();
         if (existing != null) {
            return existing;
         }
      }

      // Runs on the first call and again after each collection, so every call here can decode the
      // whole byte array afresh.
      Picture image = Picture.fromBytes(this.data, 0, this.data.length);
      this.delegateRef = new WeakReference(image);
      return image;
   }

   public final Picture getSubImage(int offsetX, int offsetY, int right, int bottom, boolean anchor) {
      return this.getDelegate().getSubImage(offsetX, offsetY, right, bottom, anchor);
   }

   public final Picture getFrame(int index) {
      return this.getDelegate().getFrame(index);
   }

   public final Painter getGraphics() {
      return null;
   }

   public final int getWidth() {
      if (this.width >= 0) {
         return this.width;
      } else {
         this.width = this.getDelegate().getWidth();
         return this.width;
      }
   }

   public final int getHeight() {
      if (this.height >= 0) {
         return this.height;
      } else {
         this.height = this.getDelegate().getHeight();
         return this.height;
      }
   }

   protected final void drawTo(Painter g, Object buffer, int x, int y) {
      this.getDelegate().drawTo(g, buffer, x, y);
   }

   final void fillPixels(int[] rgb, int offset, int stride, int x, int y, int w) {
      this.getDelegate().fillPixels(rgb, offset, stride, x, y, w);
   }

   public final Picture transformed(int value) {
      return this.getDelegate().transformed(value);
   }

   public final Picture adjusted(int value) {
      return this.getDelegate().adjusted(value);
   }

   public final Picture getScaled(int width, int height) {
      return this.getDelegate().getScaled(width, height);
   }

   public final void setPosition(int x, int y) {
      this.getDelegate().setPosition(x, y);
   }

   public final boolean isAnimated() {
      return false;
   }

   public final boolean load() {
      this.loaded = this.getDelegate().load();
      return this.loaded;
   }
}
