/*
 * Runs the MIDlet. startApp loads the resource bundles and theme, shows a splash screen for four
 * seconds, then builds the main menu and pushes it. Every screen is navigated through the static
 * screens stack: pushScreen adds and shows a form, and showPreviousScreen pops back to the form
 * below it. getForm turns an action string into the matching form, or for update calls
 * checkUpdate, which fetches the server version over HTTP and compares it with ver.
 */
package worker;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Stack;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

import unnamed.CanvasFactory;
import unnamed.Command;
import unnamed.DataReader;
import unnamed.Form;
import unnamed.LookManager;
import unnamed.MenuEntry;
import unnamed.MidpCanvasFactory;
import unnamed.NoticeDialog;
import unnamed.Picture;
import unnamed.Renderer;
import unnamed.Resources;
import unnamed.Screen;

public class MainMenu extends MIDlet {
	/**
	 * Compared as a string with the trimmed server reply in checkUpdate, and shown in the menu
	 * title as "3.0".
	 */
	public final String ver = "3";
	public static Resources theme, resource;
	/**
	 * Set at the start of startApp so static code such as getForm can reach the running instance.
	 */
	public static MainMenu bus;
	public Form mainForm = null;
	public Picture image1, image2, image3, image4, image5, university, update;
	private Command exitCommand;
	private MenuEntry searchUniItem, searchNoBusItem, searchPlaceItem,
			searchStreetItem, searchTourItem, infoItem, updateItem;
	public static Stack screens = new Stack();

	public void startApp() {
		bus = this;
		CanvasFactory.setInstance(new MidpCanvasFactory());
		Screen.init(this);

		// If opening a bundle or image throws IOException, startup stops silently and no menu is
		// pushed.
		try {
			theme = Resources.open("/ovi.res");
			resource = Resources.open("/resources.res");

			image1 = resource.getImage("0.png"); // search bus
			image2 = resource.getImage("2.png"); // search place
			image3 = resource.getImage("3.png"); // search street
			image4 = resource.getImage("4.png"); // info
			image5 = resource.getImage("5.png"); // search tour
			university = resource.getImage("university.png");
			update = resource.getImage("update.png");

			LookManager.getInstance().setResourceBundle(theme.getL10N("vi", "en"));
			Renderer renderer = LookManager.getInstance().getRenderer();
			renderer.setReverseSoftButtons(true);
			LookManager.getInstance().setThemeProps(theme.getTheme(theme.getThemeResourceNames()[0]));

			// The splash form shows itself from its constructor and reads resource and theme, so
			// it must come after both bundles are opened; the sleep keeps it visible for 4000 ms.
			new SplashScreen();
			Thread.sleep(4000);
			searchUniItem = new MenuEntry(university, "searchUni",
					"Tìm đường đến trường", "");
			searchNoBusItem = new MenuEntry(image1, "searchNoBus",
					"Tra cứu số xe", "");
			searchPlaceItem = new MenuEntry(image2, "searchPlace",
					"Tra cứu địa điểm", "");
			searchStreetItem = new MenuEntry(image3, "searchStreet",
					"Tìm đường", "");
			searchTourItem = new MenuEntry(image5, "searchTour",
					"Điểm tham quan", "");
			updateItem = new MenuEntry(update, "update", "Cập nhật", "");
			infoItem = new MenuEntry(image4, "info", "Thông tin", "");
			exitCommand = new ExitCommand(this, "Thoát");
			mainForm = new Form("Bus For Student " + ver + ".0");
			mainForm.addComponent(searchUniItem);
			mainForm.addComponent(searchNoBusItem);
			mainForm.addComponent(searchPlaceItem);
			mainForm.addComponent(searchStreetItem);
			mainForm.addComponent(searchTourItem);
			mainForm.addComponent(updateItem);
			mainForm.addComponent(infoItem);
			mainForm.addCommand(exitCommand);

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

	public static void pushScreen(Form form) {
		screens.addElement(form);
		form.show();
	}

	public static void showPreviousScreen() {
		// Keeps at least one form on the stack, so back on the main menu does nothing.
		if (screens.size() > 1) {
			screens.pop();
			Form screen = (Form) screens.elementAt(screens.size() - 1);
			screen.show();
		}
	}

	/**
	 * Each action is tested separately rather than in an else-if chain; an unknown action does
	 * nothing.
	 */
	public static void getForm(String action) throws ClassNotFoundException {
		if (action.equalsIgnoreCase("searchNoBus")) {
			Form form = new BusSearchScreen();
			pushScreen(form);
		}
		if (action.equalsIgnoreCase("searchPlace")) {
			Form form = new PlaceSearchScreen();
			pushScreen(form);
		}
		if (action.equalsIgnoreCase("searchStreet")) {
			Form form = new RouteSearchForm();
			pushScreen(form);
		}
		if (action.equalsIgnoreCase("searchTour")) {
			Form form = new PlaceSearchForm();
			pushScreen(form);
		}
		if (action.equalsIgnoreCase("searchUni")) {
			Form form = new SchoolRouteForm();
			pushScreen(form);
		}
		if (action.equalsIgnoreCase("update")) {
			bus.checkUpdate(true);
		}
		if (action.equalsIgnoreCase("info")) {
			Form form = new AboutScreen();
			pushScreen(form);
		}
		if (action.indexOf("detailID") != -1) {
			// Takes the text after the first '|', so "detailID|12" yields "12"; without a '|',
			// indexOf gives -1 and the whole action is used.
			String busNo = action.substring(action.indexOf("|") + 1);
			Form form = new BusDetailScreen(busNo);
			pushScreen(form);
		}
		if (action.indexOf("detailBusLink") != -1) {
			String busNo = action.substring(action.indexOf("|") + 1);
			Form form = new TransferPointsForm(busNo);
			pushScreen(form);
		}

	}

	public void checkUpdate( boolean showAlert) {
		DataReader db = new DataReader();
		String currentVer = ver;

		String netVer = null;

		String url = "http://transit-app.example/update/getver.php";

		HttpConnection hc = null;
		InputStream in = null;
		OutputStream os = null;
		int i;
		try {
			// Opens an HTTP connection and sends a GET; the whole reply body is read as the
			// version string.
			hc = (HttpConnection) Connector.open(url);
			hc.setRequestMethod(HttpConnection.GET);
			hc.setRequestProperty("IF-Mofified-Since",
					"10 Nov 2006 17:29:12 GMT");
			hc.setRequestProperty("User-Agent",
					"Profile/MIDP-2.0 Configuration/CLDC-1.1");
			hc.setRequestProperty("Content-Language", "en-US");
			in = hc.openDataInputStream();
			// Any status other than 200 becomes an IOException, which the catch below rethrows
			// unchecked.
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

			// A reply of "3", after surrounding whitespace is trimmed, matches ver and shows the
			// up-to-date notice; any other text, including an older number, is treated as an
			// available update.
			if (netVer == null || netVer.compareTo(currentVer) == 0) {
				NoticeDialog alert = new NoticeDialog("Bạn đang sử dụng phiên bản phần mềm mới nhất",
						"Alert", 120);
			} else {
				NoticeDialog alert = new NoticeDialog("Có cập nhật cho phiên bản mới, bạn có muốn tải về ko","Confirm", 120);
					if (alert.isDismissed()) {
						try {
							platformRequest("http://transit-app.example/update/Bus.jar");
						} catch (Exception ex) {
						}
					} else {
						return; // EXIT
					}
			}

		} catch (IOException ex) {
			// Lets the IOException leave a method that does not declare it; the throw keyword here
			// only satisfies Java's flow analysis.
			throw MainMenu.<RuntimeException> rethrowUnchecked(ex);
		}

	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
		// the same checked exception object is thrown unchanged.
		throw (T) thrown;
	}
}
