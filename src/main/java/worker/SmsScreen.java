package worker;

import unnamed.ae;
import unnamed.al;
import unnamed.am;
import unnamed.as;
import unnamed.bk;
import unnamed.bt;
import unnamed.v;
import unnamed.x;

/**
 * This theForm lets the user send the bus information to a phone number by SMS
 * 
 */
public final class SmsScreen extends am implements ae {

	private as phoneInput;
	private al promptLabel;
	private String busNo;
	private v smsSender;

	public SmsScreen(String info) {
		super("Gửi qua SMS");
		busNo = info;
		promptLabel = new al("Nhập số điện thoại : ");
		phoneInput = new as("");
		phoneInput.f("123");
		phoneInput.a(2);
		a_8(promptLabel);
		a_8(phoneInput);
		bt send = new bt("Gửi", 0);
		bt cancel = new bt("Huỷ", 1);
		e(send);
		e(cancel);
		a((ae) this);
	}

	public void a(x action) {
		bt command = action.a_2();
		switch (command.a()) {
		case 0: {
			boolean sign = true;
			String phone = phoneInput.d_4();
			// normalise the number to the 84 country prefix
			if (phone.length() >= 8) {
				String temp = phone.substring(0, 1);
				if (temp.equals("+")) {
					phone = phone.substring(1);
				}
				temp = phone.substring(0, 1);
				if (temp.equals("0")) {
					phone = "84" + phone.substring(1);
				}
			}
			String phoneNo = phone;
			System.out.println(phoneNo);
			// accept only the known mobile prefixes with their matching length
			if (phoneNo.length() >= 8) {
				String temp = phoneNo.substring(0, 4);
				if (temp.equals("8490") || temp.equals("8493")
						|| temp.equals("8497") || temp.equals("8498")) {
					if (phoneNo.length() == 11) {
						sign = false;
					}
				} else {
					temp = phoneNo.substring(0, 5);
					if (temp.equals("84121") || temp.equals("84122")
							|| temp.equals("84126") || temp.equals("84128")
							|| temp.equals("84120") || temp.equals("84167")
							|| temp.equals("84168") || temp.equals("84127")
							|| temp.equals("84123")) {
						if (phoneNo.length() == 12) {
							sign = false;
						}
					}
				}
			}
			if (sign) {
				bk alert = new bk(
						"Bạn nhập sai SĐT", "Alert",
						120);
			} else {
				smsSender = new v("0");
				smsSender.a(busNo, phoneNo);
				bk alert = new bk(
						"Gửi thành công", "Alert",
						120);
			}
			break;
		}
		case 1: {
			MainMenu.showPreviousScreen();
			break;
		}
		}
	}
}
