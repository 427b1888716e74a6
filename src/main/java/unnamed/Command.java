package unnamed;

/**
 * A soft key of a form. The id lets one listener tell the commands of its form apart.
 */
public class Command {
   private final String name;
   private final int id;

   public Command(String name) {
      this(name, 0);
   }

   public Command(String name, int id) {
      this.name = name;
      this.id = id;
   }

   public final String getName() {
      return this.name;
   }

   public final int getId() {
      return this.id;
   }

   /**
    * Runs first when the command is chosen, before the form's listeners; a plain command leaves
    * the work to them.
    */
   public void actionPerformed(ActionEvent event) {
   }
}
