/*
 * Gives an int that moves from start to end over time in one of three modes set by the factory
 * methods. Mode 0 is linear, mode 1 speeds up over the first half and slows over the second, and
 * mode 2 starts at a speed that constant deceleration wears down, clamped at end. Time is
 * wall-clock time since start(), unless setFixedTime supplies the elapsed time directly; then
 * startTime becomes an offset subtracted from it. getValue stores each result in current, and
 * isFinished also checks current. Call start() or setFixedTime before getValue.
 */
package unnamed;

public final class Tween {
   private int mode;
   private int start;
   private int end;
   private int duration;
   private long startTime;
   private float acceleration;
   private float deceleration;
   private int current;
   private long fixedTime = -1L;

   private Tween(int start, int end, int duration) {
      this.start = start;
      this.end = end;
      this.duration = duration;
      this.current = start;
   }

   /**
    * Duration is the time for the starting speed to fall to zero. With acceleration 0.5 and
    * deceleration 0.001 it is 500 ms. A deceleration of zero gives infinity, which the int cast
    * turns into Integer.MAX_VALUE.
    */
   private Tween(int start, float acceleration, float deceleration) {
      this.start = start;
      this.acceleration = acceleration;
      this.deceleration = deceleration;
      this.duration = (int)(Math.abs(acceleration) / deceleration);
   }

   public static Tween createLinear(int start, int end, int duration) {
      Tween tween = new Tween(start, end, duration);
      tween.mode = 0;
      return tween;
   }

   public static Tween createSmooth(int start, int end, int duration) {
      Tween tween = new Tween(start, end, duration);
      tween.mode = 1;
      return tween;
   }

   public static Tween createAccelerated(int start, int end, float acceleration, float deceleration) {
      Tween tween = new Tween(start, acceleration, deceleration);
      tween.end = end;
      tween.mode = 2;
      return tween;
   }

   public final void start() {
      this.startTime = System.currentTimeMillis();
   }

   public final long getElapsed() {
      return this.fixedTime < 0L ? System.currentTimeMillis() - this.startTime : this.fixedTime;
   }

   /**
    * If the last computed value had reached end, current goes back to start, so a finished tween
    * can be stepped through again by time.
    */
   public final void setFixedTime(long time) {
      this.fixedTime = time;
      if (this.current == this.end) {
         this.current = this.start;
      }

   }

   public final void setStartTime(long time) {
      this.startTime = time;
   }

   public final boolean isFinished() {
      if (this.fixedTime < 0L) {
         if (this.getElapsed() > this.duration || this.end == this.current) {
            return true;
         }
      } else if (this.getElapsed() > this.duration || this.end == this.current) {
         return true;
      }

      return false;
   }

   public final int getValue() {
      // In fixed-time mode, any time before startTime still gives start.
      if (this.fixedTime > -1L && this.startTime > this.getElapsed()) {
         return this.start;
      }

      switch(this.mode) {
      case 1: {
         // accelerate over the first half, decelerate over the second half
         int value;
         if (this.isFinished()) {
            value = this.end;
         } else {
            float total = this.duration;
            float elapsed = (int)this.getElapsed();
            if (this.fixedTime > -1L) {
               elapsed -= this.startTime;
               total -= this.startTime;
            }

            float time = Math.min(elapsed, total);
            int distance = Math.abs(this.end - this.start);
            float half = total / 2.0F;
            // factor is chosen so each half covers half the distance. For 0 to 100 over 1000 ms,
            // half is 500 and factor is 0.0004. At time 250 the value is 0.0004 * 62500 / 2 = 12,
            // at 750 it is 0.0004 * 218750 = 87, and at 1000 it reaches 100.
            float factor = distance / (half * half);
            if (this.start < this.end) {
               if (time > half) {
                  value = this.start + (int)(factor * (-half * half + half * 2.0F * time - time * time / 2.0F));
               } else {
                  value = this.start + (int)(factor * time * time / 2.0F);
               }
            } else {
               // Moving downward mirrors the upward curve by measuring from end with the time
               // remaining. For 100 to 0, time 250 leaves 750 remaining, which gives 87.
               float remaining = total - time;
               if (remaining > half) {
                  value = this.end + (int)(factor * (-half * half + half * 2.0F * remaining - remaining * remaining / 2.0F));
               } else {
                  value = this.end + (int)(factor * remaining * remaining / 2.0F);
               }
            }
         }

         this.current = value;
         break;
      }
      case 2: {
         int elapsed = (int)this.getElapsed();
         if (this.fixedTime > -1L) {
            elapsed -= (int)this.startTime;
         }

         // The offset is |acceleration| * t - deceleration * t² / 2, given the sign of
         // acceleration. With 0.5, 0.001 and t = 200, it is 100 - 20 = 80.
         int offset = (int)(Math.abs(this.acceleration) * elapsed - this.deceleration * ((float)elapsed * (float)elapsed / 2.0F));
         if (this.acceleration < 0.0F) {
            offset = -offset;
         }

         int value = offset + this.start;
         this.current = this.end > this.start ? Math.min(value, this.end) : Math.max(value, this.end);
         break;
      }
      default: {
         int value;
         if (this.isFinished()) {
            value = this.end;
         } else {
            float total = this.duration;
            float elapsed = (int)this.getElapsed();
            if (this.fixedTime > -1L) {
               elapsed -= this.startTime;
               total -= this.startTime;
            }

            int distance = this.end - this.start;
            // For 0 to 100 over 1000 ms, 250 ms elapsed gives 25. The next line keeps the value
            // from passing end.
            int position = (int)(this.start + elapsed / total * distance);
            value = this.end < this.start ? Math.max(this.end, position) : Math.min(this.end, position);
         }

         this.current = value;
         break;
      }
      }

      return this.current;
   }
}
