package unnamed;

/**
 * An editable text in a box; its input mode and constraint go to the phone's text box.
 */
public class TextField extends TextArea {
   public TextField() {
      this("");
   }

   public TextField(String text) {
      super(text);
      this.getStyle().setBorder(Border.line(1, 10066329));
      this.getSelectedStyle().setBorder(Border.line(1, 10066329));
   }

   // an lcdui input mode name, such as "123" for digits
   public final void setInputMode(String inputMode) {
      this.inputMode = inputMode;
   }

   // an lcdui TextField constraint, such as 2 for NUMERIC
   public final void setConstraint(int constraint) {
      this.constraint = constraint;
   }
}
