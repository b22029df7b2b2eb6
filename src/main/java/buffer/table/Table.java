/*
 * Reads a table stored in a ByteBuffer through relative int offsets: init finds the table and its
 * vtable, and the getters turn table-relative offsets into absolute buffer positions.
 */
package buffer.table;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

public class Table {
  protected int tableOffset;
  protected ByteBuffer buffer;
  private int vtableStart;
  private int vtableLength;
  Utf8 defaults = Utf8.getDefault();

  protected int getIndirect(int offset) {
    return offset + buffer.getInt(offset);
  }

  /**
   * Any index at or past vtableLength yields 0 rather than reading past the vtable.
   */
  protected int getVtableOffset(int index) {
    return index < vtableLength ? buffer.getShort(vtableStart + index) : 0;
  }


  protected void init(int position, ByteBuffer bb) {
    buffer = bb;
    if (bb != null) {
      tableOffset = position;
      vtableStart = position - bb.getInt(tableOffset);
      vtableLength = buffer.getShort(vtableStart);
    } else {
      tableOffset = 0;
      vtableStart = 0;
      vtableLength = 0;
    }
  }

  /**
   * Example: tableOffset 100, offset 8 and an int of 20 stored at 108 put the vector's length int
   * at 128 and its first element at 132.
   */
  protected int getVector(int offset) {
    offset += tableOffset;
    return offset + buffer.getInt(offset) + 4;
  }


  protected int getVectorLength(int offset) {
    offset += tableOffset;
    offset += buffer.getInt(offset);
    return buffer.getInt(offset);
  }
}
