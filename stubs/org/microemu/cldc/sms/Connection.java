/*
 * Stand-in for the phone's SMS: the emulator's Connector opens "sms://" addresses through this
 * class. It sends nothing; it prints the address and the text of each message it is given.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
   private String address;

   public javax.microedition.io.Connection open(String name) {
      Connection connection = new Connection();
      connection.address = name;
      return connection;
   }

   public Message newMessage(String type) {
      if (!TEXT_MESSAGE.equals(type)) {
         throw new IllegalArgumentException(type);
      }

      final String to = this.address;
      return new TextMessage() {
         private String text;

         public String getAddress() {
            return to;
         }

         public String getPayloadText() {
            return this.text;
         }

         public void setPayloadText(String text) {
            this.text = text;
         }
      };
   }

   public void send(Message message) throws IOException {
      if (this.address == null) {
         throw new IOException("connection closed");
      }

      System.out.println("SMS to " + message.getAddress() + ": " + ((TextMessage) message).getPayloadText());
   }

   public void close() {
      this.address = null;
   }
}
