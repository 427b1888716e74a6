/*
 * Finds the loaded routes whose outbound or return stop list contains the given place name. Each
 * match becomes a menu entry whose action string is "detailID|" plus the route name, the form that
 * MainMenu.getForm turns into a BusDetailScreen. With no match, the form shows a message and a
 * version label instead.
 */
package worker;

import java.util.Vector;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BusRoute;
import unnamed.Command;
import unnamed.DataReader;
import unnamed.Form;
import unnamed.Label;
import unnamed.MenuEntry;
import unnamed.Picture;
import unnamed.TextArea;

/**
 * Lists the bus routes passing through the entered place; each entry opens
 * the route details
 * 
 */
public final class RouteListScreen extends Form implements
		ActionListener {
	private Command backCommand;
	private DataReader busDatabase = new DataReader();
	private BusRoute[] routeArray;
	private BusRoute[] matchedArray;
	private Vector routeList;
	private Vector matchedList;

	/**
	 * @param placeName the place to search for
	 */
	public RouteListScreen(String placeName) {
		super("Xe đi qua :" + placeName);
		backCommand = new Command("Quay Lại", 0);
		addCommand(backCommand);
		addCommandListener(this);
		routeList = busDatabase.loadBusEntries();
		matchedList = new Vector();
		routeArray = new BusRoute[routeList.size()];
		for (int i = 0; i < routeList.size(); i++) {
			BusRoute route = (BusRoute) routeList.elementAt(i);
			routeArray[i] = route;
		}
		// Starts from index 1, so the first loaded entry is never tested.
		for (int i = 1; i < routeArray.length; i++) {
			// Stop lists are accent-stripped and both sides are upper-cased, making this a
			// case-insensitive substring test; the place name is expected to be accent-free
			// already, as PlaceSearchScreen passes it.
			int pos1 = DataReader.removeVietnameseAccents(routeArray[i].getOutboundStops()).toUpperCase().indexOf(
					placeName.toUpperCase());
			int pos2 = DataReader.removeVietnameseAccents(routeArray[i].getReturnStops()).toUpperCase().indexOf(
					placeName.toUpperCase());
			if (pos1 != -1 || pos2 != -1) {
				matchedList.addElement(routeArray[i]);
			}
		}
		if (matchedList.isEmpty()) {
			TextArea noBus = new TextArea();
			noBus
					.setText("Không tìm được kết quả nào phù hợp với địa điểm bạn nhập");
			addComponent(noBus);
			Label versionLabel = new Label("Version 0.1 Beta");
			versionLabel.setAlignment(4);
			addComponent(versionLabel);
			// Returns before the prompt label, icon and entries are built.
			return;
		}
		Label infoLabel = new Label("Click xem lộ trình chi tiết");
		addComponent(infoLabel);
		// One icon image is shared by every entry.
		Picture icon = MainMenu.resource.getImage("1.png");
		matchedArray = new BusRoute[matchedList.size()];
		for (int i = 0; i < matchedList.size(); i++) {
			BusRoute route = (BusRoute) matchedList.elementAt(i);
			matchedArray[i] = route;
		}
		int i = 0;
		while (i < matchedArray.length) {
			String label = "Xe số : " + matchedArray[i].getName();
			// A route named "12" gives the action "detailID|12" and the label "Xe số : 12".
			MenuEntry temp = new MenuEntry(icon, "detailID|"
					+ matchedArray[i].getName(), label, "");
			addComponent(temp);
			i++;
		}
	}

	public void actionPerformed(ActionEvent action) {
		Command command = action.getCommand();
		if (command.getId() == 0) {
			MainMenu.showPreviousScreen();
		}
	}
}
