package worker;

import unnamed.Border;
import unnamed.BoxLayout;
import unnamed.Form;
import unnamed.Label;
import unnamed.Screen;
import unnamed.TextArea;

public final class SplashScreen extends Form {
	private Label logoLabel;

	public SplashScreen() {

		super(null);
		setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		getStyle().setBgColor(0xffffff);
		logoLabel = new Label(MainMenu.resource.getImage("splash.jpg"));
		logoLabel.getStyle().setFgColor(0x000000);
		// The margin is half the display height minus 80, so a display 320 high gives 80, and
		// heights under 160 give a negative value.
		logoLabel.getStyle().setMargin(0,
				Screen.getInstance().getDisplayHeight() / 2 - 80);
		logoLabel.setAlignment(4);
		logoLabel.setFocusable(false);
		addComponent(logoLabel);
		TextArea copyright = new TextArea("Copyright 2011 by Minh Khoa Le");
		copyright.setAlignment(4);
		copyright.getStyle().setBorder((Border) null);
		copyright.getStyle().setMargin(0, 20);
		copyright.setEditable(false);
		copyright.setScrollVisible(false);
		copyright.setFocusable(false);
		copyright.getStyle().setFont(
				MainMenu.theme.getFont("smallFont"));
		addComponent(copyright);
		show();

	}

}
