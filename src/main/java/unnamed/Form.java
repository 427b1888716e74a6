/*
 * Lays its components out again on every paint, key and tap, then paints them translated by the
 * scroll offset and clipped to the band between title and soft-key bar. Keys are routed three
 * ways: soft keys dispatch the first or second command, up and down move focus or scroll, and any
 * other key goes to the focused component. scrollTo starts a Tween toward a clamped target, and
 * animate copies the Tween's value into scrollY each tick while also ticking the registered
 * Animated objects.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * A screen of components under an optional title, with its commands on the soft keys at the
 * bottom. Up and down move the focus to the next focusable component within reach and scroll to
 * it; with none in reach they scroll the view a step: the scroll lines in text lines when set,
 * else a page. Scrolling runs on the animation tick by a Tween.
 */
public class Form extends Widget {
   // the phone's soft keys
   private static final int LEFT_SOFT_KEY = -6;
   private static final int RIGHT_SOFT_KEY = -7;
   /**
    * Their order is the layout order, the paint order and the focus order.
    */
   private final Vector components = new Vector();
   private final Vector commands = new Vector();
   private final Vector listeners = new Vector();
   /**
    * Ticked by animate; registerAnimated keeps each object only once.
    */
   private final Vector animated = new Vector();
   /**
    * Style of the soft-key bar, read from the same Title. theme keys as the title.
    */
   private final Style softStyle;
   private BoxLayout layout;
   private Widget focused;
   /**
    * The running scroll animation; null once it has finished.
    */
   private Tween scrollTween;
   /**
    * Where scrolling is heading; moveFocus measures reach from this rather than scrollY, so
    * presses during a Tween build on the destination.
    */
   private int scrollTarget;
   /**
    * Zero makes up and down scroll a whole view height.
    */
   private int scrollLines;
   /**
    * Height of the laid-out content including top and bottom padding; set by layout and used by
    * scrollTo as its bound.
    */
   private int contentHeight;
   Label titleLabel;
   boolean titleShown = true;
   boolean scrollable = true;
   /**
    * The drawn scroll offset in content pixels, advanced by animate from the Tween.
    */
   int scrollY;
   // how far the form stands in from the screen's edges: top, bottom, left, right
   final int[] inset = new int[4];

   public Form() {
      this(null);
   }

   public Form(String title) {
      if (title != null) {
         this.titleLabel = new Label(title);
         this.titleLabel.setStyle(LookManager.getInstance().createStyle("Title."));
         // Alignment 4 centres the title text.
         this.titleLabel.setAlignment(4);
      }

      this.softStyle = LookManager.getInstance().createStyle("Title.");
      this.getStyle().setBgTransparency(255);
   }

   public final void addComponent(Widget component) {
      this.components.addElement(component);
      component.setParentForm(this);
      // The parent form is set before initComponent because that step may need it, as a ticker
      // Label registers itself with its form.
      component.initComponent();
   }

   public final void addCommand(Command command) {
      this.commands.addElement(command);
   }

   public final void addCommandListener(ActionListener listener) {
      this.listeners.addElement(listener);
   }

   public final void setLayout(BoxLayout layout) {
      this.layout = layout;
   }

   // how many text lines up and down scroll when no focusable component is in reach
   public final void setScrollLines(int lines) {
      this.scrollLines = lines;
   }

   public final void registerAnimated(Animated animation) {
      if (!this.animated.contains(animation)) {
         this.animated.addElement(animation);
      }
   }

   public final Widget getFocused() {
      return this.focused;
   }

   /**
    * The index must be in range, since elementAt throws otherwise.
    */
   final void setFocused(int index) {
      this.focused = (Widget)this.components.elementAt(index);
   }

   final int indexOf(Widget component) {
      return this.components.indexOf(component);
   }

   public final int getAvailableWidth() {
      return this.width - this.getStyle().padding[2] - this.getStyle().padding[3];
   }

   public void show() {
      // Focuses the first focusable component when nothing has focus yet; the loop ends as soon as
      // focused is set.
      for(int i = 0; this.focused == null && i < this.components.size(); ++i) {
         if (((Widget)this.components.elementAt(i)).isFocusable()) {
            this.setFocused(i);
         }
      }

      Screen.getInstance().setCurrent(this);
   }

   private int getTitleHeight() {
      return this.titleShown && this.titleLabel != null ? this.titleLabel.calcPreferredSize().height : 0;
   }

   private int getSoftHeight() {
      return this.commands.isEmpty() ? 0 : this.softStyle.font.getHeight() + 4;
   }

   final int getViewHeight() {
      // The visible content height is the form's bottom or the top of the soft-key bar, whichever
      // is higher, minus the title; e.g. a 320-high full-screen form with a 20 px bar and a 24 px
      // title gives min(320, 300) - 0 - 24 = 276.
      return Math.min(this.y + this.height, Screen.getInstance().getDisplayHeight() - this.getSoftHeight()) - this.y - this.getTitleHeight();
   }

   final void layout() {
      Screen screen = Screen.getInstance();
      // The insets fix the form's rectangle; a plain form has zero insets and fills the display.
      this.x = this.inset[2];
      this.y = this.inset[0];
      this.width = screen.getDisplayWidth() - this.inset[2] - this.inset[3];
      this.height = screen.getDisplayHeight() - this.inset[0] - this.inset[1];
      // Stacked mode gives every component the full available width and a row of its own.
      boolean stacked = this.layout != null && this.layout.axis == BoxLayout.Y_AXIS;
      int left = this.getStyle().padding[2];
      int available = this.getAvailableWidth();
      int rowX = left;
      int rowY = this.getStyle().padding[0];
      int rowHeight = 0;
      for(int i = 0; i < this.components.size(); ++i) {
         Widget component = (Widget)this.components.elementAt(i);
         int[] margin = component.getStyle().margin;
         Size size = component.calcPreferredSize();
         // Outer width includes the margins and is capped at the available width.
         int outerWidth = stacked ? available : Math.min(size.width + margin[2] + margin[3], available);
         // A full row wraps only if something is already on it, so an over-wide component is still
         // placed at the start of a row; e.g. with 100 px available and rowX at left + 70, a 40 px
         // component starts a new row below the tallest item so far.
         if (rowX > left && (stacked || rowX + outerWidth > left + available)) {
            rowX = left;
            rowY += rowHeight;
            rowHeight = 0;
         }

         // Positions are relative to the form's content origin, not the screen, which is why paint
         // and pointerPressed translate.
         component.x = rowX + margin[2];
         component.y = rowY + margin[0];
         component.width = outerWidth - margin[2] - margin[3];
         // Height is always the preferred height; only the width is stretched or capped.
         component.height = size.height;
         rowHeight = Math.max(rowHeight, size.height + margin[0] + margin[1]);
         rowX += outerWidth;
      }

      // The last row's height plus the bottom padding closes the content height.
      this.contentHeight = rowY + rowHeight + this.getStyle().padding[1];
   }

   protected Size calcPreferredSize() {
      return new Size(this.width, this.contentHeight);
   }

   // the form's whole area: background, components, title, then the soft keys over the bottom
   public void paint(Painter g) {
      // Layout runs on each paint so that sizes follow changes to text and style.
      this.layout();
      int titleHeight = this.getTitleHeight();
      int top = this.y + titleHeight;
      int view = this.getViewHeight();
      g.setClip(this.x, this.y, this.width, this.height);
      this.paintBackground(g, this.x, this.y, this.width, this.height);
      // Moves the origin to content coordinates: the content top sits under the title and rises by
      // scrollY.
      g.translate(this.x, top - this.scrollY);
      for(int i = 0; i < this.components.size(); ++i) {
         Widget component = (Widget)this.components.elementAt(i);
         // Skips any component wholly outside the visible band.
         if (component.y + component.height > this.scrollY && component.y < this.scrollY + view) {
            // The clip is reset for each component because clipRect only narrows it; it is then
            // narrowed to that component.
            g.setClip(0, this.scrollY, this.width, view);
            g.clipRect(component.x, component.y, component.width, component.height);
            component.paintBackground(g, component.x, component.y, component.width, component.height);
            component.paint(g);
         }
      }

      // Undoes the translation exactly, so the title and soft keys paint in screen coordinates.
      g.translate(-this.x, this.scrollY - top);
      if (titleHeight > 0) {
         this.titleLabel.x = this.x;
         this.titleLabel.y = this.y;
         this.titleLabel.width = this.width;
         this.titleLabel.height = titleHeight;
         g.setClip(this.x, this.y, this.width, titleHeight);
         this.titleLabel.paintBackground(g, this.x, this.y, this.width, titleHeight);
         this.titleLabel.paint(g);
      }

      if (!this.commands.isEmpty()) {
         int screenWidth = Screen.getInstance().getDisplayWidth();
         // The soft-key bar sits at the display's bottom whatever the form's insets are.
         int barTop = Screen.getInstance().getDisplayHeight() - this.getSoftHeight();
         g.setClip(0, barTop, screenWidth, this.getSoftHeight());
         g.setColor(this.softStyle.bgColor);
         g.fillRoundRect(0, barTop, screenWidth, this.getSoftHeight(), 0, 0);
         g.setColor(this.softStyle.fgColor);
         g.setFont(this.softStyle.font);
         Command left = this.getSoftCommand(true);
         Command right = this.getSoftCommand(false);
         if (left != null) {
            g.drawString(left.getName(), 2, barTop + 2);
         }

         if (right != null) {
            g.drawString(right.getName(), screenWidth - 2 - this.softStyle.font.stringWidth(right.getName()), barTop + 2);
         }
      }
   }

   private Command getSoftCommand(boolean left) {
      // The left key gets index 0 unless the renderer reverses the soft buttons, in which case it
      // gets the second command; commands after the second get no key.
      int index = left != LookManager.getInstance().getRenderer().isReverseSoftButtons() ? 0 : 1;
      return index < this.commands.size() ? (Command)this.commands.elementAt(index) : null;
   }

   void keyPressed(int keyCode) {
      // Layout runs first so that key handling sees current positions and view height.
      this.layout();
      if (keyCode == LEFT_SOFT_KEY || keyCode == RIGHT_SOFT_KEY) {
         Command command = this.getSoftCommand(keyCode == LEFT_SOFT_KEY);
         if (command != null) {
            this.dispatchCommand(command);
         }

         return;
      }

      int action = Screen.getInstance().getGameAction(keyCode);
      if (action == Canvas.UP || action == Canvas.DOWN) {
         this.moveFocus(action == Canvas.DOWN ? 1 : -1);
      } else if (this.focused != null) {
         this.focused.onKeyPressed(keyCode);
      }
   }

   // the component under a tap hears it first, then takes the focus
   final void pointerPressed(int pointerX, int pointerY) {
      this.layout();
      int top = this.y + this.getTitleHeight();
      // Only taps inside the view band are tested; each component hit hears the tap, and the last
      // focusable one hit takes focus.
      for(int i = 0; pointerY >= top && pointerY < top + this.getViewHeight() && i < this.components.size(); ++i) {
         Widget component = (Widget)this.components.elementAt(i);
         // Converts the tap to content coordinates the same way paint translates.
         int x = pointerX - this.x;
         int y = pointerY - top + this.scrollY;
         if (x >= component.x && x < component.x + component.width && y >= component.y && y < component.y + component.height) {
            component.onPointerPressed(x, y);
            if (component.isFocusable()) {
               this.focused = component;
            }
         }
      }
   }

   void dispatchCommand(Command command) {
      ActionEvent event = new ActionEvent(command);
      // The command's own action runs before the form's listeners, and all of them get the same
      // event.
      command.actionPerformed(event);
      for(int i = 0; i < this.listeners.size(); ++i) {
         ((ActionListener)this.listeners.elementAt(i)).actionPerformed(event);
      }
   }

   private void moveFocus(int direction) {
      int view = this.getViewHeight();
      // The step is in pixels; e.g. 3 scroll lines with a 16 px font give 48, and with no scroll
      // lines it is the view height.
      int step = this.scrollLines > 0 ? this.scrollLines * this.getStyle().font.getHeight() : view;
      Widget next = null;
      // Searches outward from the focused index; with nothing focused indexOf gives -1, so down
      // starts at 0 and up finds nothing.
      for(int i = this.components.indexOf(this.focused) + direction; next == null && i >= 0 && i < this.components.size(); i += direction) {
         if (((Widget)this.components.elementAt(i)).isFocusable()) {
            next = (Widget)this.components.elementAt(i);
         }
      }

      // The next focusable component is in reach going down if it starts before one step past the
      // target's view bottom, and going up if it ends after one step above the target top.
      if (next != null && (direction > 0 ? next.y < this.scrollTarget + view + step : next.y + next.height > this.scrollTarget - step)) {
         this.focused = next;
         int[] margin = next.getStyle().margin;
         // Scrolls just enough to show the new focus with its margins, never past its top; e.g.
         // view 200, target 0, y 230, height 20 and zero margins give min(max(0, 50), 230) = 50.
         this.scrollTo(Math.min(Math.max(this.scrollTarget, next.y + next.height + margin[1] - view), next.y - margin[0]));
      } else if (this.scrollable) {
         // With nothing in reach the view moves one step; scrollTo clamps it.
         this.scrollTo(this.scrollTarget + direction * step);
      }
   }

   private void scrollTo(int target) {
      // The target is clamped to 0 through contentHeight - view; when the content is shorter than
      // the view, the outer max keeps it at 0.
      target = Math.max(0, Math.min(target, this.contentHeight - this.getViewHeight()));
      // An unchanged target leaves any running Tween alone.
      if (target != this.scrollTarget) {
         this.scrollTarget = target;
         // The Tween starts from the current drawn offset, so redirecting mid-scroll causes no
         // jump.
         this.scrollTween = Tween.createSmooth(this.scrollY, target, 200);
         this.scrollTween.start();
      }
   }

   public boolean animate() {
      boolean changed = false;
      if (this.scrollTween != null) {
         // The end value is still copied on the last tick before the Tween is dropped.
         this.scrollY = this.scrollTween.getValue();
         if (this.scrollTween.isFinished()) {
            this.scrollTween = null;
         }

         changed = true;
      }

      for(int i = 0; i < this.animated.size(); ++i) {
         // The non-short-circuit |= ticks every animated object even after a repaint is already
         // requested.
         changed |= ((Animated)this.animated.elementAt(i)).animate();
      }

      return changed;
   }
}
