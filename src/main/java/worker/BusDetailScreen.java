/*
 * Looks up one bus number among the routes loaded by DataReader and shows its name, outbound and
 * return stops and note as read-only fields, or a not-found message if there is no match. The
 * constructor also builds a short SMS text from the match. The send command strips Vietnamese
 * accents from that text and pushes a new SmsScreen with it onto MainMenu's screen stack, while
 * back pops this screen.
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
import unnamed.TextArea;
import unnamed.TextField;

/**
 * Shows the route details of a bus number and lets the user send them by SMS
 * 
 */
public final class BusDetailScreen extends Form implements
		ActionListener {
	private DataReader busDatabase;
	private BusRoute[] routeArray;
	private Vector routeList;
	private Command backCommand, sendCommand;
	private TextField noBusEntry;
	private TextArea busName, detail, road1, road2;
	private Label busNoLabel, busNameLabel, busDetailLabel, road1Label,
			road2Label;
	/**
	 * Set to 1 once any route matches, so the not-found message is added only when the loop found
	 * nothing.
	 */
	private int found = 0;
	/**
	 * Stays empty when nothing matches, so sending then passes an empty message.
	 */
	private String smsText = "";

	/**
	 * @param busNo the bus number to show
	 */
	public BusDetailScreen(String busNo) {
		super("Lộ trình xe : " + busNo);
		backCommand = new Command("Quay Lại", 0);
		sendCommand = new Command("Gửi Cho Bạn", 2);
		busDatabase = new DataReader();
		routeList = busDatabase.loadBusEntries();
		routeArray = new BusRoute[routeList.size()];
		for (int i = 0; i < routeList.size(); i++) {
			BusRoute route = (BusRoute) routeList.elementAt(i);
			routeArray[i] = route;
		}
		// Starts at index 1, so the first loaded entry is never compared; every later match
		// appends its own block of fields, and smsText keeps the text of the last match.
		for (int i = 1; i < routeArray.length; i++) {
			// Both sides are parsed as integers, so "07" matches a route named "7"; a route name
			// or busNo that is not a decimal integer throws NumberFormatException.
			int routeNo = Integer.parseInt(routeArray[i].getName().trim());
			if (routeNo == Integer.parseInt(busNo)) {
				busNoLabel = new Label("Xe : \n");
				TextField busNoField = new TextField(busNo);
				addComponent(busNoLabel);
				busNoField.setEditable(false);
				addComponent(busNoField);
				busNameLabel = new Label("\nTên Tuyến : \n");
				addComponent(busNameLabel);
				busName = new TextArea();
				busName.setText(routeArray[i].getDetail());
				busName.setEditable(false);
				addComponent(busName);
				road1Label = new Label("Lượt đi : ");
				addComponent(road1Label);
				road1 = new TextArea();
				road1.setText(routeArray[i].getOutboundStops());
				road1.setEditable(false);
				addComponent(road1);
				road2Label = new Label("Lượt về : ");
				addComponent(road2Label);
				road2 = new TextArea();
				road2.setText(routeArray[i].getReturnStops());
				road2.setEditable(false);
				addComponent(road2);
				busDetailLabel = new Label("Chi tiết : ");
				addComponent(busDetailLabel);
				detail = new TextArea();
				detail.setText(routeArray[i].getNote());
				detail.setEditable(false);
				addComponent(detail);
				found = 1;
				// For a route named "12" this gives the lines "Xe số:", "12", "Tên tuyến:" and the
				// route detail, joined by newlines.
				smsText = "Xe số:\n" + routeArray[i].getName() + "" + "\n"
						+ "Tên tuyến:\n" + routeArray[i].getDetail();
			}

		}
		if (found == 0) {
			noBusEntry = new TextField();
			noBusEntry.setText("Số xe bạn nhập không có trong CSDL");
			noBusEntry.setEditable(false);
			addComponent(noBusEntry);
		}
		addComponent(new Label(" Bus For Students\tVersion 3.0"));
		addCommand(backCommand);
		addCommand(sendCommand);
		addCommandListener(this);
		setScrollLines(3);
	}

	public void actionPerformed(ActionEvent action) {
		Command command = action.getCommand();
		switch (command.getId()) {
		case 0: {
			MainMenu.showPreviousScreen();
			break;
		}
		case 1: {
			Form busSearch = new BusSearchScreen();
			MainMenu.pushScreen(busSearch);
			break;
		}
		case 2: {
			Form smsForm = new SmsScreen(DataReader.removeVietnameseAccents(smsText));
			MainMenu.pushScreen(smsForm);
			break;
		}
		default:
			break;
		}
	}
}
