package unnamed;

/**
 * Tells a listener which command was chosen; a combo's selection event carries none.
 */
public final class ActionEvent {
   private final Command command;

   public ActionEvent(Command command) {
      this.command = command;
   }

   public final Command getCommand() {
      return this.command;
   }
}
