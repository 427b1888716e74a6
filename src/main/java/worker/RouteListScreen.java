package worker;

import java.util.Vector;

import unnamed.ab;
import unnamed.ae;
import unnamed.aj;
import unnamed.al;
import unnamed.am;
import unnamed.aq;
import unnamed.bg;
import unnamed.bl;
import unnamed.bt;
import unnamed.x;

/**
 * Lists the bus routes passing through the entered place; each entry opens
 * the route details
 * 
 */
public final class RouteListScreen extends am implements
		ae {
	private bt backCommand;
	private bg busDatabase = new bg();
	private aj[] routeArray;
	private aj[] matchedArray;
	private Vector routeList;
	private Vector matchedList;

	/**
	 * @param placeName the place to search for
	 */
	public RouteListScreen(String placeName) {
		super("Xe đi qua :" + placeName);
		backCommand = new bt("Quay Lại", 0);
		e(backCommand);
		a((ae) this);
		routeList = busDatabase.a();
		matchedList = new Vector();
		routeArray = new aj[routeList.size()];
		for (int i = 0; i < routeList.size(); i++) {
			aj route = (aj) routeList.elementAt(i);
			routeArray[i] = route;
		}
		for (int i = 1; i < routeArray.length; i++) {
			int pos1 = bg.a_2(routeArray[i].c()).toUpperCase().indexOf(
					placeName.toUpperCase());
			int pos2 = bg.a_2(routeArray[i].e()).toUpperCase().indexOf(
					placeName.toUpperCase());
			if (pos1 != -1 || pos2 != -1) {
				matchedList.addElement(routeArray[i]);
			}
		}
		if (matchedList.isEmpty()) {
			ab noBus = new ab();
			noBus
					.e("Không tìm được kết quả nào phù hợp với địa điểm bạn nhập");
			a_8(noBus);
			al versionLabel = new al("Version 0.1 Beta");
			versionLabel.a(4);
			a_8(versionLabel);
			return;
		}
		al infoLabel = new al("Click xem lộ trình chi tiết");
		a_8(infoLabel);
		aq icon = MainMenu.resource.a_3("1.png");
		matchedArray = new aj[matchedList.size()];
		for (int i = 0; i < matchedList.size(); i++) {
			aj route = (aj) matchedList.elementAt(i);
			matchedArray[i] = route;
		}
		int i = 0;
		while (i < matchedArray.length) {
			String label = "Xe số : " + matchedArray[i].a();
			bl temp = new bl(icon, "detailID|"
					+ matchedArray[i].a(), label, "");
			a_8(temp);
			i++;
		}
	}

	public void a(x action) {
		bt command = action.a_2();
		if (command.a() == 0) {
			MainMenu.showPreviousScreen();
		}
	}
}
