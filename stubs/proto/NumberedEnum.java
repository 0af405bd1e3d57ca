// Stand-in for protobuf's enum interface: each constant has a wire number.
package proto;

public interface NumberedEnum {
    int getNumber();
}
