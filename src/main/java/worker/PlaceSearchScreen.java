/*
 * Takes a free-text place name and, on search, strips its Vietnamese accents and pushes a
 * RouteListScreen listing the routes that pass through it; back returns to the previous screen.
 */
package worker;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.Command;
import unnamed.DataReader;
import unnamed.Form;
import unnamed.Label;
import unnamed.TextArea;
import unnamed.TextField;

public final class PlaceSearchScreen extends Form implements
		ActionListener {
	private TextField placeInput;
	private Label promptLabel;
	private TextArea hintText;
	private Command searchCommand, backCommand;

	public PlaceSearchScreen() {
		super("Tra cứu địa điểm");
		DataReader db = new DataReader();
		promptLabel = new Label("Nhập địa điểm : ");
		addComponent(promptLabel);
		placeInput = new TextField("");
		addComponent(placeInput);
		hintText = new TextArea("Dựa vào địa điểm bạn nhập vào chương trình sẽ đưa ra tất cả các tuyến xe đi qua địa điểm đó");
		addComponent(hintText);
		searchCommand = new Command("Tra cứu", 0);
		// Ids 0 and 1 select the search and back cases in actionPerformed.
		backCommand = new Command("Quay Lại", 1);
		addCommand(backCommand);
		addCommand(searchCommand);
		addCommandListener(this);

	}

	public void actionPerformed(ActionEvent action) {
		Command command = action.getCommand();
		switch (command.getId()) {
		case 0: {
			// The text is not trimmed, and an empty entry matches every route compared in
			// RouteListScreen, because indexOf of an empty string returns 0.
			String placename = placeInput.getText();
			placename = DataReader.removeVietnameseAccents(placename);
			Form form = new RouteListScreen(placename);
			MainMenu.pushScreen(form);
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
