/*
 * Collects a bus number in a numeric text field and, on search, opens a BusDetailScreen for it
 * through MainMenu's screen stack; back returns to the previous screen.
 */
package worker;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.Command;
import unnamed.Form;
import unnamed.Label;
import unnamed.NoticeDialog;
import unnamed.TextField;

/**
 * This form lets the user enter a bus number and open its route details
 * 
 */
public final class BusSearchScreen extends Form implements
		ActionListener {
	private Label promptLabel;
	private TextField busNoInput;
	private Command searchCommand, backCommand;

	public BusSearchScreen() {
		super("Tra cứu số xe");
		promptLabel = new Label("Nhập số xe : ");
		busNoInput = new TextField();
		busNoInput.setInputMode("123");
		// Commands are told apart by id: 0 searches and 1 goes back, matching the cases in
		// actionPerformed.
		busNoInput.setConstraint(2);
		searchCommand = new Command("Tìm", 0);
		backCommand = new Command("Quay Lại", 1);
		addComponent(promptLabel);
		addComponent(busNoInput);
		addCommand(backCommand);
		addCommand(searchCommand);
		addCommandListener(this);
	}

	public void actionPerformed(ActionEvent action) {
		Command command = action.getCommand();
		switch (command.getId()) {
		case 0: {
			String busNo = busNoInput.getText().trim();
			// Whitespace-only input trims to empty and gets an alert instead of a detail screen,
			// whose Integer.parseInt would throw on an empty string.
			if (busNo.equals("")) {
				NoticeDialog noBus = new NoticeDialog(
						"Bạn phải nhập vào số xe", "Alert",
						120);
			} else {
				Form form = new BusDetailScreen(busNo);
				MainMenu.pushScreen(form);
			}
			break;
		}
		case 1: {
			MainMenu.showPreviousScreen();
			break;
		}
		default:
			break;

		}
	}
}
