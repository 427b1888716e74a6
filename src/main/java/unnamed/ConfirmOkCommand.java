package unnamed;

/**
 * Accepts a confirm dialog: marks it dismissed, which its caller reads, and closes it.
 */
final class ConfirmOkCommand extends AlertOkCommand {
   ConfirmOkCommand(NoticeDialog dialog, String name) {
      super(dialog, name);
   }

   public final void actionPerformed(ActionEvent event) {
      NoticeDialog.markDismissed(this.dialog, true);
      super.actionPerformed(event);
   }
}
