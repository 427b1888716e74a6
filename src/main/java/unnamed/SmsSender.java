/*
 * Sends each text as a JSR 120 text message to a number on the port fixed at construction, opening
 * and closing a connection on every send.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends text messages through the phone's messaging (JSR 120), to one port.
 */
public final class SmsSender {
   private final String port;

   public SmsSender(String port) {
      this.port = port;
   }

   public final void send(String text, String number) {
      try {
         MessageConnection connection = (MessageConnection)Connector.open("sms://" + number + ":" + this.port);
         TextMessage message = (TextMessage)connection.newMessage(MessageConnection.TEXT_MESSAGE);
         message.setPayloadText(text);
         connection.send(message);
         connection.close();
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
}
