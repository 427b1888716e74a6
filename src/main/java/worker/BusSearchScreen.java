package worker;

import unnamed.ae;
import unnamed.al;
import unnamed.am;
import unnamed.as;
import unnamed.bk;
import unnamed.bt;
import unnamed.x;

/**
 * This theForm lets the user enter a bus number and open its route details
 * 
 */
public final class BusSearchScreen extends am implements
		ae {
	private al promptLabel;
	private as busNoInput;
	private bt searchCommand, backCommand;

	public BusSearchScreen() {
		super("Tra cứu số xe");
		promptLabel = new al("Nhập số xe : ");
		busNoInput = new as();
		busNoInput.f("123");
		busNoInput.a(2);
		searchCommand = new bt("Tìm", 0);
		backCommand = new bt("Quay Lại", 1);
		a_8(promptLabel);
		a_8(busNoInput);
		e(backCommand);
		e(searchCommand);
		a((ae) this);
	}

	public void a(x action) {
		bt command = action.a_2();
		switch (command.a()) {
		case 0: {
			String busNo = busNoInput.d_4().trim();
			if (busNo.equals("")) {
				bk noBus = new bk(
						"Bạn phải nhập vào số xe", "Alert",
						120);
			} else {
				am form = new BusDetailScreen(busNo);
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
