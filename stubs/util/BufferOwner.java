// Stand-in for a library object that writes through a buffer.
package util;

import java.io.PrintWriter;

public class BufferOwner {
    public PrintWriter buffer;
}
