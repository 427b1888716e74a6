package worker;

import unnamed.ab;
import unnamed.ae;
import unnamed.al;
import unnamed.am;
import unnamed.as;
import unnamed.bg;
import unnamed.bt;
import unnamed.x;

public final class PlaceSearchScreen extends am implements
		ae {
	private as placeInput;
	private al promptLabel;
	private ab hintText;
	private bt searchCommand, backCommand;

	public PlaceSearchScreen() {
		super("Tra cứu địa điểm");
		bg db = new bg();
		promptLabel = new al("Nhập địa điểm : ");
		a_8(promptLabel);
		placeInput = new as("");
		a_8(placeInput);
		hintText = new ab("Dựa vào địa điểm bạn nhập vào chương trình sẽ đưa ra tất cả các tuyến xe đi qua địa điểm đó");
		a_8(hintText);
		searchCommand = new bt("Tra cứu", 0);
		backCommand = new bt("Quay Lại", 1);
		e(backCommand);
		e(searchCommand);
		a((ae) this);

	}

	public void a(x action) {
		bt command = action.a_2();
		switch (command.a()) {
		case 0: {
			String placename = placeInput.d_4();
			placename = bg.a_2(placename);
			am form = new RouteListScreen(placename);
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
