/*
 * Asks for a phone number, normalises it to the 84 country-code form and checks it against fixed
 * mobile prefixes and lengths. Only a number that passes is sent the stored text through
 * SmsSender; otherwise an alert is shown. Cancel returns to the previous screen.
 */
package worker;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.Command;
import unnamed.Form;
import unnamed.Label;
import unnamed.NoticeDialog;
import unnamed.SmsSender;
import unnamed.TextField;

/**
 * This form lets the user send the bus information to a phone number by SMS
 * 
 */
public final class SmsScreen extends Form implements ActionListener {

	private TextField phoneInput;
	private Label promptLabel;
	private String smsText;
	private SmsSender smsSender;

	public SmsScreen(String info) {
		super("Gửi qua SMS");
		smsText = info;
		promptLabel = new Label("Nhập số điện thoại : ");
		phoneInput = new TextField("");
		phoneInput.setInputMode("123");
		phoneInput.setConstraint(2);
		addComponent(promptLabel);
		addComponent(phoneInput);
		Command send = new Command("Gửi", 0);
		Command cancel = new Command("Huỷ", 1);
		addCommand(send);
		addCommand(cancel);
		addCommandListener(this);
	}

	public void actionPerformed(ActionEvent action) {
		Command command = action.getCommand();
		switch (command.getId()) {
		case 0: {
			// Starts as invalid; only a number that passes a prefix and length check below clears
			// it.
			boolean sign = true;
			String phone = phoneInput.getText();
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
				// The guard requiring at least 8 characters keeps both substring calls in range.
				String temp = phoneNo.substring(0, 4);
				if (temp.equals("8490") || temp.equals("8493")
						|| temp.equals("8497") || temp.equals("8498")) {
					// Four-digit prefixes need 11 digits in total, e.g. "84901234567"; the
					// five-digit prefixes below need 12, e.g. "841211234567" from "01211234567".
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
			// Numbers under 8 characters skip both blocks and stay invalid.
			if (sign) {
				NoticeDialog alert = new NoticeDialog(
						"Bạn nhập sai SĐT", "Alert",
						120);
			} else {
				smsSender = new SmsSender("0");
				smsSender.send(smsText, phoneNo);
				NoticeDialog alert = new NoticeDialog(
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
