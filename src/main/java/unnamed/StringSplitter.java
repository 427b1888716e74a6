package unnamed;

import java.util.Vector;

/**
 * Splits a text into the pieces between a separator: n separators give n + 1 pieces.
 */
public final class StringSplitter {
   // the index of the last piece of the latest split
   public int lastIndex;

   public final String[] split(char separator, String text) {
      Vector pieces = new Vector();
      int start = 0;
      for(int end = text.indexOf(separator); end != -1; end = text.indexOf(separator, start)) {
         pieces.addElement(text.substring(start, end));
         start = end + 1;
      }

      pieces.addElement(text.substring(start));
      String[] result = new String[pieces.size()];
      pieces.copyInto(result);
      this.lastIndex = result.length - 1;
      return result;
   }
}
