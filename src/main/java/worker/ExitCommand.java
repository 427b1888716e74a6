/*
 * A command bound to the MIDlet that, when fired, tells the platform the application has ended.
 */
package worker;

import unnamed.ActionEvent;
import unnamed.Command;

final class ExitCommand extends Command {

	private final MainMenu midlet;

	ExitCommand(MainMenu midlet, String label) {
		super(label);
		this.midlet = midlet;
	}

	public void actionPerformed(ActionEvent action) {
		midlet.notifyDestroyed();
		midlet.destroyApp(true);
	}
}
