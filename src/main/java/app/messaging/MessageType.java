/*
 * Numbered enum of message kinds; getNumber returns each constant's declared number, from 0 for
 * unknown to 3.
 */
package app.messaging;

import proto.NumberedEnum;

public enum MessageType implements NumberedEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3),
  ;

  @Override
  public final int getNumber() {
    return value;
  }

  MessageType(int value) {
    this.value = value;
  }

  public final int value;


}
