package unnamed;

/**
 * A dialog title that counts the seconds down from the number in its text, as in "Notice(7)",
 * and closes its dialog at 0.
 */
class TimerTitleLabel extends Label {
   private final PopupDialog dialog;
   private final String prefix;
   private int seconds;
   private long lastTick;

   TimerTitleLabel(PopupDialog dialog, String text) {
      super(text);
      this.dialog = dialog;
      this.prefix = text.substring(0, text.indexOf('('));
      this.seconds = Integer.parseInt(text.substring(text.indexOf('(') + 1, text.indexOf(')')));
      dialog.registerAnimated(this);
   }

   public final boolean animate() {
      long now = System.currentTimeMillis();
      if (this.lastTick == 0L) {
         this.lastTick = now;
      }

      if (now - this.lastTick < 1000L) {
         return super.animate();
      }

      this.lastTick += 1000L;
      --this.seconds;
      this.setText(this.prefix + "(" + this.seconds + ")");
      if (this.seconds <= 0) {
         this.dialog.dispose();
      }

      return true;
   }
}
