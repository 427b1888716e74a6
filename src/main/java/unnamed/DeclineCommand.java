package unnamed;

/**
 * Turns a confirm dialog down: closes it and leaves it undismissed.
 */
final class DeclineCommand extends AlertOkCommand {
   DeclineCommand(NoticeDialog dialog, String name) {
      super(dialog, name);
   }
}
