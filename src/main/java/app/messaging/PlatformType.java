/*
 * Numbered enum of client platforms; getNumber returns each constant's declared number, from 0 for
 * unknown to 3.
 */
package app.messaging;

import proto.NumberedEnum;

public enum PlatformType implements NumberedEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3),
  ;

  @Override
  public final int getNumber() {
    return value;
  }

  PlatformType(int value) {
    this.value = value;
  }

  public final int value;


}
