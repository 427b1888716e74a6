package worker;

import java.util.Vector;

import unnamed.ab;
import unnamed.ae;
import unnamed.aj;
import unnamed.al;
import unnamed.am;
import unnamed.as;
import unnamed.bg;
import unnamed.bt;
import unnamed.x;

/**
 * Shows the route details of a bus number and lets the user send them by SMS
 * 
 */
public final class BusDetailScreen extends am implements
		ae {
	private bg busDatabase;
	private aj[] routeArray;
	private Vector routeList;
	private bt backCommand, sendCommand;
	private as noBusEntry;
	private ab busName, detail, road1, road2;
	private al busNoLabel, busNameLabel, busDetailLabel, road1Label,
			road2Label;
	private int found = 0;
	private String museInfo = "";

	/**
	 * @param busNo the bus number to show
	 */
	public BusDetailScreen(String busNo) {
		super("Lộ trình xe : " + busNo);
		backCommand = new bt("Quay Lại", 0);
		sendCommand = new bt("Gửi Cho Bạn", 2);
		busDatabase = new bg();
		routeList = busDatabase.a();
		routeArray = new aj[routeList.size()];
		for (int i = 0; i < routeList.size(); i++) {
			aj route = (aj) routeList.elementAt(i);
			routeArray[i] = route;
		}
		for (int i = 1; i < routeArray.length; i++) {
			int routeNo = Integer.parseInt(routeArray[i].a().trim());
			if (routeNo == Integer.parseInt(busNo)) {
				busNoLabel = new al("Xe : \n");
				as busNoLabels = new as(busNo);
				a_8(busNoLabel);
				busNoLabels.a(false);
				a_8(busNoLabels);
				busNameLabel = new al("\nTên Tuyến : \n");
				a_8(busNameLabel);
				busName = new ab();
				busName.e(routeArray[i].b());
				busName.a(false);
				a_8(busName);
				road1Label = new al("Lượt đi : ");
				a_8(road1Label);
				road1 = new ab();
				road1.e(routeArray[i].c());
				road1.a(false);
				a_8(road1);
				road2Label = new al("Lượt về : ");
				a_8(road2Label);
				road2 = new ab();
				road2.e(routeArray[i].e());
				road2.a(false);
				a_8(road2);
				busDetailLabel = new al("Chi tiết : ");
				a_8(busDetailLabel);
				detail = new ab();
				detail.e(routeArray[i].d());
				detail.a(false);
				a_8(detail);
				found = 1;
				museInfo = "Xe số:\n" + routeArray[i].a() + "" + "\n"
						+ "Tên tuyến:\n" + routeArray[i].b();
			}

		}
		if (found == 0) {
			noBusEntry = new as();
			noBusEntry.e("Số xe bạn nhập không có trong CSDL");
			noBusEntry.a(false);
			a_8(noBusEntry);
		}
		a_8(new al(" Bus For Students\tVersion 3.0"));
		e(backCommand);
		e(sendCommand);
		a((ae) this);
		a_16(3);
	}

	public void a(x action) {
		bt command = action.a_2();
		switch (command.a()) {
		case 0: {
			MainMenu.showPreviousScreen();
			break;
		}
		case 1: {
			am busSearch = new BusSearchScreen();
			MainMenu.pushScreen(busSearch);
			break;
		}
		case 2: {
			am smsForm = new SmsScreen(bg.a_2(museInfo));
			MainMenu.pushScreen(smsForm);
			break;
		}
		default:
			break;
		}
	}
}
