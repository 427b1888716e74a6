/*
 * Stand-in for the phone's Wireless Messaging API (JSR 120), which no registry serves: the part
 * that the program calls.
 */
package javax.wireless.messaging;

public interface Message {
   String getAddress();
}
