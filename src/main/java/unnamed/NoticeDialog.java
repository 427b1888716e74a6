/*
 * Builds and shows a popup entirely inside its constructor, choosing content and commands from the
 * kind string. "Timer" and "TimerSMS" get a countdown title label, a scrolling single-line message
 * and a 10000 ms timeout. "Alert" gets a read-only text area and one OK command, and any other
 * kind gets a read-only text area with OK and decline commands. Every branch passes the display
 * height minus 120 as the first argument to show. markDismissed sets the flag that isDismissed
 * reads; it takes the dialog as an argument and ignores its boolean.
 */
package unnamed;

public final class NoticeDialog extends PopupDialog {
   private boolean dismissed;

   public NoticeDialog(String message, String kind, int reserved) {
      super("Thông báo");
      this.dismissed = false;
      this.setScrollable(false);
      this.getTitleStyle().setMargin(0, 0, 0, 0);
      this.getBodyStyle().setBgColor(3355647, true);
      this.getBodyStyle().setFgColor(16777215, true);
      this.getBodyStyle().setMargin(0, 0, 0, 0);
      this.getTitleStyle().setBorder(Border.line(1, 7238509), true);
      this.getBodyStyle().setBorder(Border.line(1, 7238509), true);
      Label label;
      // compareTo == 0 is an exact, case-sensitive match, so "timer" falls through to the confirm
      // branch. A null kind throws NullPointerException.
      if (kind.compareTo("Timer") == 0) {
         // Only the "Timer" branch adds a command; "TimerSMS" shows its countdown with no command.
         this.addCommand(new Command("Thoát"));
         label = new TimerTitleLabel(this, "Thông báo(7)");
         this.getBodyStyle().setPadding(0, 0, 0, 0);
         label.getStyle().setBgColor(3355647, true);
         label.getStyle().setFgColor(16777215, true);
         label.setPreferredWidth(Screen.getInstance().getDisplayWidth() - 10);
         label.getStyle().setMargin(0, 0, 0, 0);
         label.getStyle().setBorder(Border.line(1, 7238509), true);
         label.setAlignment(4);
         this.setTitleLabel(label);
         this.setTimeout(10000L);
         // The label variable is reused: the title label is already set, and this new label holds
         // the message body.
         label = new Label(message);
         label.getStyle().setBgTransparency(0);
         label.setPreferredWidth(Screen.getInstance().getDisplayWidth() - 10);
         label.startScrolling(40L, true);
         this.addComponent(label);
         this.show(Screen.getInstance().getDisplayHeight() - 120, 0, 0, 0, true);
      } else if (kind.compareTo("TimerSMS") == 0) {
         label = new SmsTimerTitleLabel(this, "Thông báo(10)");
         this.getBodyStyle().setPadding(0, 0, 0, 0);
         label.getStyle().setBgColor(3355647, true);
         label.getStyle().setFgColor(16777215, true);
         label.getStyle().setMargin(0, 0, 0, 0);
         label.getStyle().setBorder(Border.line(1, 7238509), true);
         label.setAlignment(4);
         this.setTitleLabel(label);
         this.setTimeout(10000L);
         label = new Label(message);
         label.getStyle().setBgTransparency(0);
         // Scrolls with 60 here, compared with 40 in the "Timer" branch. Unlike that branch, no
         // preferred width is set.
         label.startScrolling(60L, true);
         this.addComponent(label);
         this.show(Screen.getInstance().getDisplayHeight() - 120, 0, 0, 0, true);
      } else if (kind.compareTo("Alert") == 0) {
         this.addCommand(new AlertOkCommand(this, "OK"));
         TextArea alertText = new TextArea(message);
         alertText.setEditable(false);
         alertText.setFocusable(false);
         alertText.setScrollVisible(false);
         alertText.getStyle().setBgTransparency(0);
         alertText.setPreferredWidth(Screen.getInstance().getDisplayWidth() - 10);
         alertText.setColumns(100);
         this.addComponent(alertText);
         this.show(Screen.getInstance().getDisplayHeight() - 120, 0, 0, 0, true);
      } else {
         this.addCommand(new ConfirmOkCommand(this, "OK"));
         this.addCommand(new DeclineCommand(this, "Từ chối"));
         TextArea confirmText = new TextArea(message);
         confirmText.setEditable(false);
         confirmText.getStyle().setBgTransparency(0);
         confirmText.setPreferredWidth(Screen.getInstance().getDisplayWidth() - 10);
         confirmText.setColumns(100);
         confirmText.setFocusable(false);
         confirmText.setScrollVisible(false);
         this.addComponent(confirmText);
         this.show(Screen.getInstance().getDisplayHeight() - 120, 0, 0, 0, true);
      }
   }

   public final boolean isDismissed() {
      return this.dismissed;
   }

   /**
    * Sets dismissed to true and returns true on every call.
    */
   static boolean markDismissed(NoticeDialog dialog, boolean isShown) {
      return dialog.dismissed = true;
   }
}
