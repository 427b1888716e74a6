/*
 * Receives the event when a form dispatches a command or a combo's selection changes.
 */
package unnamed;

public interface ActionListener {
   void actionPerformed(ActionEvent event);
}
