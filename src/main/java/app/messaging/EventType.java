/*
 * Numbered enum of messaging event kinds; getNumber returns each constant's declared number, with
 * 0 meaning unknown.
 */
package app.messaging;

import proto.NumberedEnum;

public enum EventType implements NumberedEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2),
  ;

  @Override
  public final int getNumber() {
    return value;
  }

  EventType(int value) {
    this.value = value;
  }

  public final int value;


}
