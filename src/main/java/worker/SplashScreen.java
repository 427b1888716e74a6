package worker;

import unnamed.ab;
import unnamed.al;
import unnamed.am;
import unnamed.at;
import unnamed.bc;
import unnamed.s;

public final class SplashScreen extends am {
	private al logoLabel;

	public SplashScreen() {

		super(null);
		a(new at(2));
		a_13().a(0xffffff);
		logoLabel = new al(MainMenu.resource.a_3("splash.jpg"));
		logoLabel.a_13().c(0x000000);
		logoLabel.a_13().b(0,
				s.a().c_2() / 2 - 80);
		logoLabel.a(4);
		logoLabel.i(false);
		a_8(logoLabel);
		ab copyright = new ab("Copyright 2011 by Minh Khoa Le");
		copyright.o(4);
		copyright.a_13().a((bc) null);
		copyright.a_13().b(0, 20);
		copyright.a(false);
		copyright.o(false);
		copyright.i(false);
		copyright.a_13().a(
				MainMenu.theme.a_4("smallFont"));
		a_8(copyright);
		x();

	}

}
