/*
 * A soft-key command whose action calls dispose on the dialog it was built for.
 */
package unnamed;

/**
 * Closes its dialog.
 */
class AlertOkCommand extends Command {
   final NoticeDialog dialog;

   AlertOkCommand(NoticeDialog dialog, String name) {
      super(name);
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialog.dispose();
   }
}
