package worker;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Stack;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

import unnamed.ak;
import unnamed.am;
import unnamed.aq;
import unnamed.bg;
import unnamed.bk;
import unnamed.bl;
import unnamed.bt;
import unnamed.cd;
import unnamed.ce;
import unnamed.s;
import unnamed.t;

public class MainMenu extends MIDlet {
	public final String ver = "3";
	public static ak theme, resource;
	public static MainMenu bus;
	public am mainForm = null;
	public aq image1, image2, image3, image4, image5, university, update;
	private bt exitCommand;
	private bl searchUniItem, searchNoBusItem, searchPlaceItem,
			searchStreetItem, searchTourItem, infoItem, updateItem;
	public static Stack screens = new Stack();

	public void startApp() {
		bus = this;
		ce.a(new cd());
		s.a(this);

		try {
			theme = ak.a("/ovi.res");
			resource = ak.a("/resources.res");

			image1 = resource.a_3("0.png"); // search bus
			image2 = resource.a_3("2.png"); // search place
			image3 = resource.a_3("3.png"); // search street
			image4 = resource.a_3("4.png"); // info
			image5 = resource.a_3("5.png"); // search tour
			university = resource.a_3("university.png");
			update = resource.a_3("update.png");

			t.a().c(theme.a("vi", "en"));
			unnamed.f info = t.a().a_2();
			info.a(true);
			t.a().a(theme.a_5(theme.a_2()[0]));

			new SplashScreen();
			Thread.sleep(4000);
			searchUniItem = new bl(university, "searchUni",
					"Tìm đường đến trường", "");
			searchNoBusItem = new bl(image1, "searchNoBus",
					"Tra cứu số xe", "");
			searchPlaceItem = new bl(image2, "searchPlace",
					"Tra cứu địa điểm", "");
			searchStreetItem = new bl(image3, "searchStreet",
					"Tìm đường", "");
			searchTourItem = new bl(image5, "searchTour",
					"Điểm tham quan", "");
			updateItem = new bl(update, "update", "Cập nhật", "");
			infoItem = new bl(image4, "info", "Thông tin", "");
			exitCommand = new ExitCommand(this, "Thoát");
			mainForm = new am("Bus For Student " + ver + ".0");
			mainForm.a_8(searchUniItem);
			mainForm.a_8(searchNoBusItem);
			mainForm.a_8(searchPlaceItem);
			mainForm.a_8(searchStreetItem);
			mainForm.a_8(searchTourItem);
			mainForm.a_8(updateItem);
			mainForm.a_8(infoItem);
			mainForm.e(exitCommand);

			pushScreen(mainForm);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	public static void pushScreen(am form) {
		screens.addElement(form);
		form.x();
	}

	public static void showPreviousScreen() {
		if (screens.size() > 1) {
			screens.pop();
			am screen = (am) screens.elementAt(screens.size() - 1);
			screen.x();
		}
	}

	public static void getForm(String action) {
		if (action.equalsIgnoreCase("searchNoBus")) {
			am form = new BusSearchScreen();
			pushScreen(form);
		}
		if (action.equalsIgnoreCase("searchPlace")) {
			am form = new PlaceSearchScreen();
			pushScreen(form);
		}
		if (action.equalsIgnoreCase("searchStreet")) {
			am form = new RouteSearchForm();
			pushScreen(form);
		}
		if (action.equalsIgnoreCase("searchTour")) {
			am form = new PlaceSearchForm();
			pushScreen(form);
		}
		if (action.equalsIgnoreCase("searchUni")) {
			am form = new SchoolRouteForm();
			pushScreen(form);
		}
		if (action.equalsIgnoreCase("update")) {
			bus.checkUpdate(true);
		}
		if (action.equalsIgnoreCase("info")) {
			am form = new AboutScreen();
			pushScreen(form);
		}
		if (action.indexOf("detailID") != -1) {
			String busNo = action.substring(action.indexOf("|") + 1);
			am form = new BusDetailScreen(busNo);
			pushScreen(form);
		}
		if (action.indexOf("detailBusLink") != -1) {
			String busNo = action.substring(action.indexOf("|") + 1);
			am form = new TransferPointsForm(busNo);
			pushScreen(form);
		}

	}

	public void checkUpdate( boolean showAlert) {
		bg db = new bg();
		String currentVer = ver;

		String netVer = null;

		String url = "http://transit-app.example/update/getver.php";

		HttpConnection hc = null;
		InputStream in = null;
		OutputStream os = null;
		int i;
		try {
			hc = (HttpConnection) Connector.open(url);
			hc.setRequestMethod(HttpConnection.GET);
			hc.setRequestProperty("IF-Mofified-Since",
					"10 Nov 2006 17:29:12 GMT");
			hc.setRequestProperty("User-Agent",
					"Profile/MIDP-2.0 Configuration/CLDC-1.1");
			hc.setRequestProperty("Content-Language", "en-US");
			in = ((InputStream) (hc.openDataInputStream()));
			os = ((OutputStream) (hc.openDataOutputStream()));
			final int rc = hc.getResponseCode();
			if (rc != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP response code: " + rc);
			}
			// lấy nội dung php trực tuyến
			StringBuffer buff = new StringBuffer();
			while ((i = in.read()) != -1) {
				buff.append((char) i);
			}

			netVer = buff.toString();
			if (in != null) {
				in.close();
			}

			if (os != null) {
				os.close();
			}

			if (hc != null) {
				hc.close();
			}
			if (netVer != null) {
				netVer = netVer.trim();
			}

			if (netVer == null || netVer.compareTo(currentVer) == 0) {
				bk alert = new bk("Bạn đang sử dụng phiên bản phần mềm mới nhất",
						"Alert", 120);
			} else {
				bk alert = new bk("Có cập nhật cho phiên bản mới, bạn có muốn tải về ko","Confirm", 120);
					if (alert.x_2()) {
						try {
							platformRequest("http://transit-app.example/update/Bus.jar");
						} catch (Exception ex) {
						}
					} else {
						return; // EXIT
					}
			}

		} catch (IOException ex) {
			throw MainMenu.<RuntimeException> rethrowUnchecked(ex);
		}

	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
