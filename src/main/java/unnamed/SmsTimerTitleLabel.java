package unnamed;

/**
 * The counting title of the SMS kind of notice.
 */
final class SmsTimerTitleLabel extends TimerTitleLabel {
   SmsTimerTitleLabel(PopupDialog dialog, String text) {
      super(dialog, text);
   }
}
