/*
 * Builds a read-only about form of fixed labels and a credits text area, and returns to the
 * previous screen when its single back command fires, through the shared screen stack in MainMenu.
 */
package worker;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.Command;
import unnamed.Form;
import unnamed.Label;
import unnamed.TextArea;

/**
 * This form, displaying information about the midlet, includes software
 * name, version and some other information
 * 
 */
public final class AboutScreen extends Form implements ActionListener {

	private Label softwareLabel, versionLabel, authorLabel, emailLabel,
			websiteLabel;
	private TextArea creditsText = new TextArea(
			"Xin cảm ơn  các bạn: member_one,member_two,member_three... và các thành viên tại diễn đàn forum.example đã giúp mình hoàn thành ứng dụng này!");
	private Command backCommand;

	public AboutScreen() {
		super();
		// The credits area is set read-only so the user can scroll through it but cannot change
		// the text.
		creditsText.setEditable(false);
		softwareLabel = new Label("Phần mềm: Bus For Student     ");
		versionLabel = new Label("Version: 3.0  ");
		authorLabel = new Label("Tác giả: Lê Minh Khoa");
		emailLabel = new Label("author@mail.example ");
		websiteLabel = new Label("http://transit-app.example");
		addComponent(softwareLabel);
		addComponent(versionLabel);
		addComponent(authorLabel);
		addComponent(emailLabel);
		addComponent(websiteLabel);
		addComponent(creditsText);
		backCommand = new Command("Quay Lại");
		addCommand(backCommand);
		addCommandListener(this);

	}

	public void actionPerformed(ActionEvent action) {
		Command command = action.getCommand();
		// The command is matched by reference because it was created without an id; any other
		// command is ignored.
		if (command == backCommand) {
			MainMenu.showPreviousScreen();
		}
	}
}
