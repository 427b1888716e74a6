package worker;

import unnamed.bt;
import unnamed.x;

final class ExitCommand extends bt {

	private final MainMenu midlet;

	ExitCommand(MainMenu midlet, String label) {
		super(label);
		this.midlet = midlet;
	}

	public void a(x action) {
		midlet.notifyDestroyed();
		midlet.destroyApp(true);
	}
}
