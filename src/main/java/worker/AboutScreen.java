package worker;

import unnamed.ab;
import unnamed.ae;
import unnamed.al;
import unnamed.am;
import unnamed.bt;
import unnamed.x;

/**
 * This theForm, displaying information about the midlet, includes software
 * name, version and some other information
 * 
 */
public final class AboutScreen extends am implements ae {

	private al softwareLabel, versionLabel, authorLabel, emailLabel,
			websiteLabel;
	private ab creditsText = new ab(
			"Xin cảm ơn  các bạn: member_one,member_two,member_three... và các thành viên tại diễn đàn forum.example đã giúp mình hoàn thành ứng dụng này!");
	private bt backCommand;

	public AboutScreen() {
		super();
		creditsText.a(false);
		softwareLabel = new al("Phần mềm: Bus For Student     ");
		versionLabel = new al("Version: 3.0  ");
		authorLabel = new al("Tác giả: Lê Minh Khoa");
		emailLabel = new al("author@mail.example ");
		websiteLabel = new al("http://transit-app.example");
		a_8(softwareLabel);
		a_8(versionLabel);
		a_8(authorLabel);
		a_8(emailLabel);
		a_8(websiteLabel);
		a_8(creditsText);
		backCommand = new bt("Quay Lại");
		e(backCommand);
		a((ae) this);

	}

	public void a(x action) {
		bt command = action.a_2();
		if (command == backCommand) {
			MainMenu.showPreviousScreen();
		}
	}
}
