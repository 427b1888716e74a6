package unnamed;

/**
 * A modal form shown over the current one, standing in from the screen's edges. show returns only
 * once the dialog is disposed: by a command, which closes it once it has acted, by its timeout or
 * by dispose.
 */
public class PopupDialog extends Form {
   private boolean showing;
   private long timeout;
   private long deadline;
   private Form previous;

   public PopupDialog(String title) {
      super(title);
   }

   public final void setScrollable(boolean scrollable) {
      this.scrollable = scrollable;
   }

   public final Style getTitleStyle() {
      return this.titleLabel.getStyle();
   }

   public final Style getBodyStyle() {
      return this.getStyle();
   }

   public final void setTitleLabel(Label titleLabel) {
      this.titleLabel = titleLabel;
   }

   // ms from show to the dialog closing by itself; 0 leaves it open
   public final void setTimeout(long timeout) {
      this.timeout = timeout;
   }

   public final void show(int top, int bottom, int left, int right, boolean includeTitle) {
      this.inset[0] = top;
      this.inset[1] = bottom;
      this.inset[2] = left;
      this.inset[3] = right;
      this.titleShown = includeTitle;
      this.previous = Screen.getInstance().getCurrent();
      this.deadline = this.timeout > 0L ? System.currentTimeMillis() + this.timeout : 0L;
      this.showing = true;
      this.show();
      Screen.getInstance().showModal(this);
      Screen.getInstance().setCurrent(this.previous);
   }

   public final void dispose() {
      this.showing = false;
   }

   final boolean isShowing() {
      return this.showing;
   }

   public boolean animate() {
      if (this.deadline > 0L && System.currentTimeMillis() >= this.deadline) {
         this.dispose();
      }

      return super.animate();
   }

   final void dispatchCommand(Command command) {
      super.dispatchCommand(command);
      this.dispose();
   }

   public final void paint(Painter g) {
      this.previous.paint(g);
      super.paint(g);
   }
}
